/*
 * Makes StructureTemplateManager implement ContextStructureTemplateManager so its instances can be
 * cast to that interface; this mixin adds no members itself.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen.structure.templatesystem;

import com.dorteza.silkard.injected.world.level.levelgen.structure.templatesystem.ContextStructureTemplateManager;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(StructureTemplateManager.class)
public class MixinStructureTemplateManager implements ContextStructureTemplateManager {
}
