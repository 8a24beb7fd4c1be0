/*
 * Attaches an empty handler to the head of NetherFortressPieces.findAndCreateBridgePieceFactory
 * and never cancels, so the vanilla method runs unchanged.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen.structure.structures;

import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.structures.NetherFortressPieces;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Because of require = 0, the injection is skipped instead of failing the mixin load if the target
 * method is absent.
 */
@Mixin(NetherFortressPieces.class)
public class MixinNetherFortressPieces {

    // Intentionally a no-op hook.
    @Inject(method = "findAndCreateBridgePieceFactory", at = @At("HEAD"), require = 0)
    private static void silkard_addPiece(CallbackInfoReturnable<StructurePiece> cir) {
    }
}
