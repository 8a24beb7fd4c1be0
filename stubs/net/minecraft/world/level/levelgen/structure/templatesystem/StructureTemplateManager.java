// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.dorteza.silkard.injected.world.level.levelgen.structure.templatesystem.ContextStructureTemplateManager;

public class StructureTemplateManager implements ContextStructureTemplateManager {
}
