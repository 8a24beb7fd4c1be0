/*
 * Changes how the dedicated server reads its properties file so that command-line options win over
 * file values, a missing file loads as empty, and an existing file that cannot be written is left
 * untouched. Typed lookups are replaced by silkard$safeGet. It reads the raw string through
 * getStringRaw, whose Properties.get call is redirected to consult the options first. It then
 * deserializes the value or falls back to the default, and writes the result back into properties.
 */
package com.dorteza.silkard.mixin.vanilla.server.dedicated;

import com.google.common.base.MoreObjects;
import com.dorteza.silkard.bukkit.MainHook;

import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Function;

import joptsimple.OptionSet;

import net.minecraft.server.dedicated.Settings;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Settings.class)
public class MixinSettings {

    @Shadow
    @Final
    public Properties properties;

    @Shadow
    private String getStringRaw(String key) {
        throw new AssertionError();
    }

    /**
     * Lets command line options override values read in getStringRaw.
     */
    @Redirect(method = "getStringRaw", at = @At(value = "INVOKE", target = "Ljava/util/Properties;get(Ljava/lang/Object;)Ljava/lang/Object;"))
    private Object silkard$getOverride(Properties properties, Object key) {
        // The key is cast to String because both the option lookup and getProperty take names.
        String name = (String) key;
        OptionSet options = MainHook.options();
        // The options are checked only when MainHook supplies a set; otherwise, or when the option
        // was not given, the file's value is used.
        if (options != null && options.has(name)) {
            return String.valueOf(options.valueOf(name));
        } else {
            return properties.getProperty(name);
        }
    }

    @Inject(method = "loadFromFile", at = @At(value = "HEAD"), cancellable = true)
    private static void silkard$skipMissingFile(Path file, CallbackInfoReturnable<Properties> cir) {
        // Returning an empty Properties cancels the load, so every lookup then falls back to its
        // default value.
        if (!file.toFile().exists())
            cir.setReturnValue(new Properties());
    }

    @Inject(method = "store", at = @At(value = "HEAD"), cancellable = true)
    private void silkard$skipReadOnlyFile(Path output, CallbackInfo ci) {
        // Only an existing, non-writable file cancels the store; a missing file falls through to
        // the original method.
        if (output.toFile().exists() && !output.toFile().canWrite())
            ci.cancel();
    }

    @Inject(
            method = "get(Ljava/lang/String;Ljava/util/function/Function;Ljava/util/function/Function;Ljava/lang/Object;)Ljava/lang/Object;",
            at = @At(value = "HEAD"),
            cancellable = true)
    private void silkard$safeGet(String key, Function<String, Object> deserializer, Function<Object, String> serializer, Object defaultValue, CallbackInfoReturnable<Object> cir) {
        try {
            String value = getStringRaw(key);
            // For example, a raw value "20" with a parsing deserializer gives 20, and an absent
            // key gives the default; if both are null, firstNonNull throws and the error is
            // wrapped below.
            Object result = MoreObjects.firstNonNull(value != null ? deserializer.apply(value) : null, defaultValue);
            // Storing the serialized effective value makes properties hold every queried key,
            // including defaults and command-line overrides.
            properties.put(key, serializer.apply(result));
            cir.setReturnValue(result);
        } catch (Exception ex) {
            // Failures from the deserializer, the serializer or firstNonNull all surface with the
            // offending key named.
            throw new RuntimeException("Could not load invalidly configured property '" + key + "'", ex);
        }
    }
}
