/*
 * Hooks the server's main method twice to feed MainHook: once with the parsed command-line options
 * right after parsing, and once with the world loader's data load context as the loading lambda
 * starts.
 */
package com.dorteza.silkard.mixin.vanilla.server;

import com.dorteza.silkard.bukkit.MainHook;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import joptsimple.OptionSet;

import net.minecraft.server.Main;
import net.minecraft.server.WorldLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands MainHook what the launch parsed and loaded, before MinecraftServer is constructed and
 * reads both.
 */
@Mixin(Main.class)
public class MixinMain {

    /**
     * Wraps the value that OptionParser.parse returns; the same OptionSet goes back unchanged, so
     * main carries on with exactly the options MainHook was given.
     */
    @ModifyExpressionValue(method = "main", at = @At(value = "INVOKE", target = "Ljoptsimple/OptionParser;parse([Ljava/lang/String;)Ljoptsimple/OptionSet;"))
    private static OptionSet silkard$configure(OptionSet options) {
        MainHook.configure(options);
        return options;
    }

    /**
     * The world loader context reaches only the lambda that main passes to WorldLoader.load, so the
     * lambda is matched by its DataLoadContext parameter.
     */
    @Inject(method = "/^lambda\\$main\\$/ desc=/WorldLoader\\$DataLoadContext;\\)/", at = @At("HEAD"))
    private static void silkard$captureWorldLoader(CallbackInfoReturnable<?> cir, @Local(argsOnly = true) WorldLoader.DataLoadContext context) {
        // Runs at the head of the lambda, before its body uses the context.
        MainHook.captureWorldLoader(context);
    }
}
