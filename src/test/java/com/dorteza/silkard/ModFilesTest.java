/*
 * Checks the packaged mod metadata against the compiled code. fabric.mod.json must give the mod
 * id, the main entrypoint class and the mixin config. The mixin config's server list must match
 * exactly the compiled classes under its package that carry @Mixin. Class files are found by
 * walking the directory the mod classes were loaded from, and ASM reads them for the annotation
 * without loading them.
 */
package com.dorteza.silkard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

class ModFilesTest {

    private static JsonObject json(String resource) throws IOException {
        // A missing resource gives a null stream, and the test then fails with an exception
        // instead of an assertion.
        try (InputStream in = ModFilesTest.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    void modJsonStartsSilkardModAndNamesTheMixinConfig() throws IOException {
        JsonObject mod = json("/fabric.mod.json");
        assertEquals("silkard", mod.get("id").getAsString());
        // Only the first main entrypoint and the first mixin config entry are checked; any further
        // entries are not.
        assertEquals(SilkardMod.class.getName(), mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString());
        assertEquals("silkard.mixins.json", mod.getAsJsonArray("mixins").get(0).getAsString());
    }

    @Test
    void mixinConfigListsEveryMixinInTheBuildAndNothingElse() throws Exception {
        JsonObject config = json("/silkard.mixins.json");
        String pkg = config.get("package").getAsString();
        Set<String> listed = new TreeSet<>();
        for (JsonElement name : config.getAsJsonArray("server")) {
            // Each listed name is prefixed with the config's package, so it can be compared with
            // the fully qualified names built from class files.
            listed.add(pkg + "." + name.getAsString());
        }
        // The location SilkardMod was loaded from, as a path. Files.walk below needs it to be a
        // directory of class files.
        Path classes = Path.of(SilkardMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Set<String> built = new TreeSet<>();
        try (Stream<Path> files = Files.walk(classes.resolve(pkg.replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                if (isMixin(Files.readAllBytes(file))) {
                    String name = classes.relativize(file).toString();
                    // Drops the 6-character ".class" suffix and turns slashes into dots, so
                    // com/x/MixinA.class becomes com.x.MixinA.
                    built.add(name.substring(0, name.length() - 6).replace('/', '.'));
                }
            }
        }
        // Comparing sets catches both directions: a listed class that was not built, and a built
        // mixin that is not listed.
        assertEquals(built, listed);
    }

    private static boolean isMixin(byte[] bytes) {
        // A one-element array, because the anonymous visitor can only change a captured variable
        // through a holder like this.
        boolean[] found = {false};
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                // A ClassVisitor only gets class-level annotations here, and SKIP_CODE spares the
                // parse of method bodies.
                found[0] |= descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;");
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return found[0];
    }
}
