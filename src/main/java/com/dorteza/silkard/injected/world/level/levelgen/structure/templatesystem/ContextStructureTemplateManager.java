package com.dorteza.silkard.injected.world.level.levelgen.structure.templatesystem;

/**
 * Declares no members yet. MixinStructureTemplateManager injects it into StructureTemplateManager.
 */
public interface ContextStructureTemplateManager {
}
