/*
 * Fabric entry point that ties the server lifecycle to a Bukkit-style layer and a plugin feature
 * set. Injection runs while the server is starting. Command registration and plugin init run once
 * it has started, and plugin shutdown runs when it is stopping.
 */
package com.dorteza.silkard;

import com.dorteza.silkard.fabric.FabricInjectBukkit;
import com.dorteza.silkard.feature.SilkardPlugin;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.CraftServer;

public class SilkardMod implements ModInitializer {
    
    public static final String MOD_ID = "silkard";
    
    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
    
    @Override
    public void onInitialize() {
        LOGGER.info("Hello Silkard world!");
        
        // Registered for the starting phase so injection happens before the started callback below
        // runs.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            FabricInjectBukkit.init();
        });
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            final var cbServer = Bukkit.getServer();
            // With no Bukkit server, commands and plugin init are both skipped, but the stopping
            // hook still calls shutdown.
            if (cbServer != null) {
                // Commands go into the CraftServer command map before init is called.
                SilkardPlugin.registerAllCommands(((CraftServer) cbServer).getCommandMap());
                SilkardPlugin.init();
            }
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            SilkardPlugin.shutdown();
        });
    }
}
