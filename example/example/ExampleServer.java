// Example host: plays the game, another mod, Fabric's loader and the dedicated server for Silkard,
// none of which can be fetched here (see README). It is no part of the mod.
package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.stats.StatType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;

public final class ExampleServer {

    /**
     * Serves both as the namespace of the mod's registry entries and as the mod id added to the
     * loader's mod list, so those two stay in step.
     */
    public static final String MOD_ID = "examplemod";

    /**
     * Order matters here: registries are filled, the Bukkit server is set, mods are listed, the
     * mod's entrypoint runs, and only then do lifecycle events fire and commands get read.
     */
    public static void main(String[] args) throws Exception {
        registerContent();
        // Set before any command is read, because the console loop reaches the command map through
        // Bukkit.getServer().
        Bukkit.setServer(new CraftServer());

        // Fabric's loader: the mod list, then the mod's main entrypoint.
        FabricLoader.getInstance().addMod("silkard");
        FabricLoader.getInstance().addMod(MOD_ID);
        JsonObject modJson;
        // If the resource is absent, getResourceAsStream gives null and building the reader throws
        // NullPointerException, ending main before any server event.
        try (var in = ExampleServer.class.getResourceAsStream("/fabric.mod.json")) {
            modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Only the first main entrypoint is used: with "main": ["com.example.Init"] this yields
        // com.example.Init, which must implement ModInitializer and have an accessible no-argument
        // constructor.
        String main = modJson.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();

        // The dedicated server.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(null);
        // Both events pass null as the server; every starting listener runs before any started
        // listener.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(null);
        System.out.println("Done: type a command, or stop");
        // Console replies go to standard output under the name CONSOLE.
        CommandSender console = new CommandSender() {
            @Override public void sendMessage(String message) { System.out.println(message); }
            @Override public String getName() { return "CONSOLE"; }
        };
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Input ends at end of stream or at a line that trims to stop, so "  stop " ends it while
        // "stop now" is dispatched as a command.
        for (String line; (line = reader.readLine()) != null && !line.trim().equals("stop"); ) {
            // Lines of only spaces are skipped, others are dispatched trimmed ("  help " becomes
            // "help"), and a false result from the command map prints the unknown-command message.
            if (!line.isBlank() && !Bukkit.getServer().getCommandMap().dispatch(console, line.trim())) {
                console.sendMessage("Unknown command. Type \"/help\" for help.");
            }
        }
        // Fires once after the loop ends, whether by stop or by end of input; an exception thrown
        // by a command escapes main and skips it.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(null);
    }

    // The game's own entries, then those of a mod.
    public static void registerContent() {
        // Game entries use the default namespace, so stone is registered as both an item and a
        // block under the same path.
        Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("stone"), new Item());
        Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("apple"), new Item());
        Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace("stone"), new Block());
        Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("pig"), new EntityType<>());
        Registry.register(BuiltInRegistries.MENU, Identifier.withDefaultNamespace("generic_9x3"), new MenuType<>());

        // Mod entries sit under MOD_ID, covering each registry the game section uses plus potions,
        // particles and stats.
        Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "ruby"), new Item());
        Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "ruby_block"), new Block());
        Registry.register(BuiltInRegistries.POTION, Identifier.fromNamespaceAndPath(MOD_ID, "glow"), new Potion());
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.fromNamespaceAndPath(MOD_ID, "spark"), new ParticleType<>());
        Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MOD_ID, "golem"), new EntityType<>());
        Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath(MOD_ID, "crate"), new MenuType<>());
        // This stat type counts over the item registry filled above.
        Registry.register(BuiltInRegistries.STAT_TYPE, Identifier.fromNamespaceAndPath(MOD_ID, "polished"), new StatType<>(BuiltInRegistries.ITEM));
        // A custom stat's registered value is its own identifier.
        Registry.register(BuiltInRegistries.CUSTOM_STAT, Identifier.fromNamespaceAndPath(MOD_ID, "rubies_found"), Identifier.fromNamespaceAndPath(MOD_ID, "rubies_found"));
    }
}
