// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplate {
    public static final class Palette {}
}
