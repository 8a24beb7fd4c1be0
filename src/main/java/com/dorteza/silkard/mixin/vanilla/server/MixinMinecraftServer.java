/*
 * Extends the vanilla server through mixins with Bukkit-side state: a CraftServer, launch options,
 * console, terminal, a cross-thread task queue and an autosave period, all reached through the
 * ContextMinecraftServer interface. The constructor injection takes options and the world loader
 * from MainHook, registers vanilla commands and sets up a terminal and shutdown hook. At the head
 * of loadLevel, STARTUP plugins are loaded once. createLevels then builds each enabled dimension
 * as its own Bukkit world folder, initialises and preloads them, enables POSTWORLD plugins and
 * only then accepts connections. Every tick updates the tick clock and TPS averages, and
 * tickChildren drains the task queue before ticking levels. stopServer runs at most once,
 * disabling plugins before players and worlds are saved and storage is closed.
 */
package com.dorteza.silkard.mixin.vanilla.server;

import com.google.common.collect.ImmutableList;
import com.google.common.io.Files;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.dorteza.silkard.bukkit.BukkitUtils;
import com.dorteza.silkard.bukkit.MainHook;
import com.dorteza.silkard.commands.SilkardCommands;
import com.dorteza.silkard.fabric.FabricInjectBukkit;
import com.dorteza.silkard.injected.server.ContextMinecraftServer;
import com.dorteza.silkard.injected.server.level.ContextServerLevel;
import com.dorteza.silkard.injected.server.network.ContextServerConnectionListener;
import com.dorteza.silkard.injected.world.level.ContextLevel;
import com.dorteza.silkard.injected.world.level.storage.ContextLevelStorageAccess;
import com.mojang.datafixers.DataFixer;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.Lifecycle;

import io.izzel.arclight.mixin.TransformAccess;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import joptsimple.OptionSet;

import net.minecraft.CrashReport;
import net.minecraft.ReportedException;
import net.minecraft.commands.Commands;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestTicker;
import net.minecraft.nbt.NbtException;
import net.minecraft.nbt.ReportedNbtException;
import net.minecraft.nbt.Tag;
import net.minecraft.network.PacketProcessor;
import net.minecraft.network.protocol.game.ClientboundSetDefaultSpawnPositionPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.RegistryLayer;
import net.minecraft.server.ServerFunctionManager;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.ServerTickRateManager;
import net.minecraft.server.Services;
import net.minecraft.server.TickTask;
import net.minecraft.server.WorldLoader;
import net.minecraft.server.WorldStem;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.dedicated.DedicatedServerProperties;
import net.minecraft.server.level.ChunkLoadCounter;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.progress.LevelLoadListener;
import net.minecraft.server.network.ServerConnectionListener;
import net.minecraft.server.notifications.NotificationManager;
import net.minecraft.server.notifications.ServerActivityMonitor;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.ModCheck;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.Util;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.util.debug.ServerDebugSubscribers;
import net.minecraft.util.profiling.Profiler;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.util.profiling.metrics.profiling.MetricsRecorder;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;
import net.minecraft.util.worldupdate.UpgradeProgress;
import net.minecraft.world.Stopwatches;
import net.minecraft.world.entity.ai.village.VillageSiege;
import net.minecraft.world.entity.npc.CatSpawner;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.TicketStorage;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.PatrolSpawner;
import net.minecraft.world.level.levelgen.PhantomSpawner;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.level.storage.CommandStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.LevelDataAndDimensions;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.LevelSummary;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.SavedDataStorage;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.level.storage.WorldData;
import net.minecraft.world.level.validation.ContentValidationException;
import net.minecraft.world.scores.ScoreboardSaveData;
import net.minecrell.terminalconsole.TerminalConsoleAppender;

import org.apache.commons.io.FileUtils;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.generator.CraftWorldInfo;
import org.bukkit.craftbukkit.scoreboard.CraftScoreboardManager;
import org.bukkit.craftbukkit.util.CraftLocation;
import org.bukkit.craftbukkit.util.ServerShutdownThread;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.event.world.SpawnChangeEvent;
import org.bukkit.event.world.WorldInitEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.generator.WorldInfo;
import org.bukkit.plugin.PluginLoadOrder;
import org.jline.terminal.Terminal;
import org.jline.terminal.TerminalBuilder;
import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spigotmc.SpigotConfig;
import org.spigotmc.WatchdogThread;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority 900 is below the Mixin default of 1000, so this mixin is applied before
 * default-priority mixins on the same target class.
 */
@Mixin(value = MinecraftServer.class, priority = 900)
public abstract class MixinMinecraftServer extends ReentrantBlockableEventLoop<TickTask> implements ContextMinecraftServer {

    /**
     * Needed only so the class compiles against ReentrantBlockableEventLoop; Mixin does not merge
     * a mixin's constructor into the target class.
     */
    protected MixinMinecraftServer(String name, boolean propagatesCrashes) {
        super(name, propagatesCrashes);
    }


    private static final Logger silkard$LOGGER = LoggerFactory.getLogger(MixinMinecraftServer.class);
    /**
     * Data-load context, filled from MainHook at construction and read by createLevels for
     * datapack dimensions and registries; silkard_worldLoader refills it lazily if it is still
     * null.
     */
    public WorldLoader.DataLoadContext worldLoader;
    /**
     * Attached through silkard$setServer after construction, so it can be null early on; the
     * plugin loader, stopServer and the empty-server heartbeat check for that, while createLevels,
     * setRespawnData and tickChildren use it directly and need it attached first.
     */
    public CraftServer server;
    public OptionSet options;
    public ConsoleCommandSender console;
    public Terminal terminal;

    @Override
    public void silkard$setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    @Override
    public Terminal terminal() {
        return this.terminal;
    }

    /**
     * Counts 50 ms slots of wall-clock time rather than executed ticks, so it moves on even when
     * ticks lag; one second later the value is 20 higher. It is static, so every server instance
     * in the JVM shares it, and the tickServer head injection refreshes it.
     */
    private static int currentTick = (int) (System.currentTimeMillis() / 50);

    @Override
    public int silkard$currentTick() {
        return currentTick;
    }

    /**
     * Concurrent queue so any thread may enqueue work; it is drained only on the server thread in
     * tickChildren, before the levels tick.
     */
    public Queue<Runnable> processQueue = new ConcurrentLinkedQueue<>();
    @Unique
    private static long silkard$tpsSampleStart = System.nanoTime();
    @Unique
    private static int silkard$tpsTickCount = 0;

    /**
     * Number of ticks between autosaves; autoSave copies it into the vanilla ticksUntilAutosave
     * countdown.
     */
    public int autosavePeriod;
    public Commands vanillaCommandDispatcher;
    private boolean forceTicks;
    /**
     * Static guard, shared by all instances, so plugins are loaded and enabled at most once per
     * JVM even if loadLevel runs again.
     */
    @Unique
    private static boolean silkard$pluginsLoaded;

    /**
     * Runs before vanilla loadLevel and does nothing unless this is a DedicatedServer with a
     * CraftServer attached. STARTUP plugins are therefore enabled before any level exists, and
     * POSTWORLD plugins are enabled later, at the end of createLevels.
     */
    @Inject(method = "loadLevel", at = @At("HEAD"))
    private void silkard$loadPlugins(CallbackInfo ci) {
        if (!((Object) this instanceof DedicatedServer)) {
            return;
        }
        var craftServer = this.server;
        if (craftServer == null || silkard$pluginsLoaded) {
            return;
        }
        silkard$pluginsLoaded = true;
        // Spigot settings are read from spigot.yml in the working directory and its commands
        // registered before any plugin is loaded.
        SpigotConfig.init(new File("spigot.yml"));
        SpigotConfig.registerCommands();
        craftServer.loadPlugins();
        craftServer.enablePlugins(PluginLoadOrder.STARTUP);
    }

    @Override
    public WorldLoader.DataLoadContext silkard_worldLoader() {
        // Falls back to MainHook when the constructor injection has not set the context yet; later
        // calls return the cached value.
        if (this.worldLoader == null) {
            this.worldLoader = MainHook.worldLoader();
        }
        return this.worldLoader;
    }

    @Override
    public CraftServer silkard$server() {
        return server;
    }

    @Override
    public void silkard$setServer(CraftServer server) {
        this.server = server;
    }

    @Override
    public void handleCustomClickAction(Identifier id, Optional<Tag> payload, ServerPlayer player) {
        ((MinecraftServer) (Object) this).handleCustomClickAction(id, payload);
        // Vanilla handling of the click action runs first, then the Bukkit event is fired with the
        // player that triggered it.
        CraftEventFactory.callPlayerCustomClickEvent(id, payload, player);
    }

    /**
     * Cached pool that grows on demand; its threads are daemons named "Async Chat Thread - #0",
     * "#1" and so on, so they do not keep the JVM alive on shutdown.
     */
    public final ExecutorService chatExecutor = Executors.newCachedThreadPool(
        new ThreadFactoryBuilder().setDaemon(true).setNameFormat("Async Chat Thread - #%d").build()
    );

    /**
     * Shadowed vanilla fields, bound by Mixin to the real fields of MinecraftServer so the
     * overwritten methods below can use them.
     */
    @Shadow @Final private PacketProcessor packetProcessor;

    @Shadow @Final private MetricsRecorder metricsRecorder;

    @Shadow private volatile boolean isSaving;

    @Shadow @Final private ServerConnectionListener connection;

    @Shadow public PlayerList playerList;

    @Shadow @Final private ServerTickRateManager tickRateManager;

    @Shadow private int tickCount;

    @Shadow @Final private List<Runnable> tickables;

    @Shadow @Final private ServerDebugSubscribers debugSubscribers;

    @Shadow @Final private ServerActivityMonitor serverActivityMonitor;

    @Shadow private int ticksUntilAutosave;

    @Shadow private boolean mayHaveDelayedTasks;

    @Shadow private long delayedTasksMaxNextTickTimeNanos;

    @Mutable
    @Shadow @Final private Map<ResourceKey<Level>, ServerLevel> levels;

    /**
     * Made reassignable so createLevels can install the overworld's PrimaryLevelData as the
     * server's world data.
     */
    @Mutable
    @Shadow @Final protected WorldData worldData;

    @Shadow @Final private LevelStorageSource.LevelStorageAccess storageSource;

    @Shadow @Final private LayeredRegistryAccess<RegistryLayer> registries;

    @Shadow @Final private Executor executor;

    @Shadow @Final private ServerScoreboard scoreboard;

    @Shadow private @Nullable CommandStorage commandStorage;

    @Shadow private @Nullable Stopwatches stopwatches;

    @Shadow @Final private LevelLoadListener levelLoadListener;

    @Shadow private long nextTickTimeNanos;

    @Override
    public boolean isDebugging() {
            return false;
    }

    /**
     * The vanilla no-argument form resolves the respawn level starting from the overworld.
     */
    @Overwrite
    public ServerLevel findRespawnDimension(){
        return findRespawnDimension(((MinecraftServer) (Object) this).overworld());
    }

    /**
     * Returns null only for a null world. Otherwise it looks up the dimension named in that
     * world's respawn data; if that dimension is not loaded, for example a removed custom world,
     * the overworld is returned instead.
     */
    public ServerLevel findRespawnDimension(ServerLevel world) {
        if (world == null) {
            return null;
        }
        ServerLevel respawnLevel = ((MinecraftServer) (Object) this).getLevel(world.getRespawnData().dimension());

        // Fall back to the overworld if the respawn dimension is not loaded
        return (respawnLevel != null) ? respawnLevel : ((MinecraftServer) (Object) this).overworld();
    }

    /**
     * The vanilla single-argument form always applies the change to the overworld.
     */
    @Overwrite
    public void setRespawnData(LevelData.RespawnData worldData) {
        setRespawnData(worldData, ((MinecraftServer) (Object) this).overworld());
    }

    /**
     * Does nothing when the new respawn data equals the current data, so no event or packet is
     * sent for an unchanged spawn. Otherwise the new spawn is stored first, then SpawnChangeEvent
     * is fired carrying the previous location, every player is sent the new default spawn, and the
     * effective respawn data is recomputed.
     */
    public void setRespawnData(LevelData.RespawnData worldData, ServerLevel world) {
        ServerLevelData worldServer = world.serverLevelData;
        LevelData.RespawnData old = worldServer.getRespawnData();
        if (!old.equals(worldData)) {
            worldServer.setSpawn(worldData);
            SpawnChangeEvent spawnChangeEvent = new SpawnChangeEvent(world.getWorld(), CraftLocation.toBukkit(old.pos(), world.getWorld(), old.yaw(), old.pitch()));
            server.getPluginManager().callEvent(spawnChangeEvent);
            ((MinecraftServer) (Object) this).getPlayerList().broadcastAll(new ClientboundSetDefaultSpawnPositionPacket(worldData));
            this.updateEffectiveRespawnData();
        }
    }

    @Override
    public void silkard$setRespawnData(LevelData.RespawnData worldData, ServerLevel world) {
        this.setRespawnData(worldData, world);
    }

    @Override
    public ServerLevel silkard$findRespawnDimension(ServerLevel world) {
        return this.findRespawnDimension(world);
    }

    @Override
    public Commands vanillaCommandDispatcher() {
        return this.vanillaCommandDispatcher;
    }

    @Override
    public OptionSet silkard_options() {
        return options;
    }

    @Override
    public ConsoleCommandSender silkard_console() {
        return console;
    }

    @Override
    public void silkard_console(ConsoleCommandSender console) {
        this.console = console;
    }

    @Override
    public Queue<Runnable> silkard_processQueue() {
        return processQueue;
    }

    @Override
    public int silkard_autosavePeriod() {
        return autosavePeriod;
    }

    @Override
    public void silkard_autosavePeriod(int autosavePeriod) {
        this.autosavePeriod = autosavePeriod;
    }

    /**
     * Static helpers that forward to BukkitUtils for the running server and its default registry
     * access.
     */
    @Unique
    @TransformAccess(9)
    private static MinecraftServer getServer() { return BukkitUtils.getServer(); }
    @Unique
    @TransformAccess(9)
    private static RegistryAccess getDefaultRegistryAccess() { return BukkitUtils.getDefaultRegistryAccess(); }
    /**
     * Shadow stubs: Mixin binds each to the same-named method of MinecraftServer, so these bodies
     * never run and the AssertionError would only show up if binding failed.
     */
    @Shadow public boolean saveAllChunks(boolean suppressLogs, boolean flush, boolean force) { throw new AssertionError(); }
    @Shadow public Iterable<ServerLevel> getAllLevels() { throw new AssertionError(); }
    @Shadow public ServerConnectionListener getConnection() { throw new AssertionError(); }
    @Shadow public void cancelRecordingMetrics() { throw new AssertionError(); }
    @Shadow public ServerFunctionManager getFunctions() { throw new AssertionError(); }
    @Shadow protected void forceGameTimeSynchronization() { throw new AssertionError(); }
    @Shadow protected void tickConnection() { throw new AssertionError(); }
    @Shadow public boolean saveEverything(boolean suppressLogs, boolean flush, boolean forced) { throw new AssertionError(); }
    @Shadow protected void forceDifficulty() { throw new AssertionError(); }
    @Shadow public DataFixer getFixerUpper() { throw new AssertionError(); }
    @Shadow public RegistryAccess.Frozen registryAccess() { throw new AssertionError(); }
    @Shadow public String getServerModName() { throw new AssertionError(); }
    @Shadow public ModCheck getModdedStatus() { throw new AssertionError(); }
    @Shadow public PlayerList getPlayerList() { throw new AssertionError(); }
    @Shadow public boolean isDemo() { throw new AssertionError(); }
    @Shadow public int getAbsoluteMaxWorldSize() { throw new AssertionError(); }
    @Shadow protected void waitUntilNextTick() { throw new AssertionError(); }
    @Shadow private void setupDebugLevel(WorldData worldData) { throw new AssertionError(); }
    @Shadow private static void setInitialSpawn(ServerLevel level, ServerLevelData levelData, boolean spawnBonusChest, boolean isDebug, LevelLoadListener levelLoadListener) { throw new AssertionError(); }

    /**
     * Refreshes the mob spawning flags and then the effective respawn data, the same pair
     * prepareLevels runs once chunks are loaded.
     */
    private void silkard$updateRespawnData() {
        this.updateMobSpawningFlags();
        this.updateEffectiveRespawnData();
    }

    @Shadow public void updateMobSpawningFlags() { throw new AssertionError(); }
    @Shadow private void updateEffectiveRespawnData() { throw new AssertionError(); }

    /**
     * Copy-on-write: the current map is copied into a LinkedHashMap, the level is put under its
     * dimension key and an unmodifiable view is published, so code iterating the old map is
     * unaffected. A level with an existing key replaces the old entry and keeps that entry's
     * position in iteration order.
     */
    @Override
    public void addLevel(ServerLevel level) {
        var oldLevels = this.levels;
        var newLevels = new LinkedHashMap<ResourceKey<Level>, ServerLevel>(oldLevels);
        newLevels.put(level.dimension(), level);
        this.levels = Collections.unmodifiableMap(newLevels);
    }

    /**
     * Same copy-on-write replacement as addLevel; removing a dimension that is not present
     * publishes an unchanged copy.
     */
    @Override
    public void removeLevel(ServerLevel level) {
        var oldLevels = this.levels;
        var newLevels = new LinkedHashMap<ResourceKey<Level>, ServerLevel>(oldLevels);
        newLevels.remove(level.dimension());
        this.levels = Collections.unmodifiableMap(newLevels);
    }

    /**
     * Tracks initial chunk loading for one level; the callback passed to track reactivates tickets
     * saved as deactivated in the level's TicketStorage, if that data exists. The do-while reports
     * progress and waits at least once, even when no chunks are pending, then repeats until
     * pendingChunks reaches 0.
     */
    @Override
    public void prepareLevels(ServerLevel level) {
        final ChunkLoadCounter counter = new ChunkLoadCounter();
        counter.track(level, () -> {
            TicketStorage ticketStorage = level.getDataStorage().get(TicketStorage.TYPE);
            if (ticketStorage != null) {
                ticketStorage.activateAllDeactivatedTickets();
            }
        });
        this.levelLoadListener.start(LevelLoadListener.Stage.LOAD_INITIAL_CHUNKS, counter.totalChunks());

        do {
            this.levelLoadListener.update(LevelLoadListener.Stage.LOAD_INITIAL_CHUNKS, counter.readyChunks(), counter.totalChunks());
            // A deadline 10,000,000 ns (10 ms) ahead makes waitUntilNextTick run queued tasks for
            // about 10 ms per pass instead of a full 50 ms tick, so progress is reported more
            // often.
            this.nextTickTimeNanos = Util.getNanos() + 10000000L;
            this.waitUntilNextTick();
        } while (counter.pendingChunks() > 0);

        this.levelLoadListener.finish(LevelLoadListener.Stage.LOAD_INITIAL_CHUNKS);
        this.updateMobSpawningFlags();
        this.updateEffectiveRespawnData();
    }

    /**
     * Adds the generator's default populators when a Bukkit generator is set, sets up the world
     * border and fires WorldInitEvent before any spawn work. Spawn setup happens only for world
     * data not yet marked initialized; the load listener is then focused on the spawn chunk.
     */
    @Override
    public void initWorld(ServerLevel level, ServerLevelData levelData, WorldData saveData, WorldOptions worldOptions) {
        boolean isDebug = saveData.isDebugWorld();
        if (((ContextServerLevel) level).silkard$generator() != null) {
            ((ContextLevel) level).getWorld().getPopulators().addAll(((ContextServerLevel) level).silkard$generator().getDefaultPopulators(((ContextLevel) level).getWorld()));
        }

        this.silkard$initWorldBorder(level);

        server.getPluginManager().callEvent(new WorldInitEvent(((ContextLevel) level).getWorld()));

        // Initial spawn placement runs once per world data. Any failure becomes a
        // ReportedException carrying a crash report; an error while adding level details to that
        // report is swallowed so the original cause is still the one reported.
        if (!levelData.isInitialized()) {
            try {
                setInitialSpawn(level, levelData, worldOptions.generateBonusChest(), isDebug, this.levelLoadListener);
                levelData.setInitialized(true);
                if (isDebug) {
                    this.setupDebugLevel(saveData);
                }
            } catch (Throwable throwable) {
                CrashReport crashreport = CrashReport.forThrowable(throwable, "Exception initializing level");

                try {
                    level.fillReportDetails(crashreport);
                } catch (Throwable ignored) {
                    ;
                }

                throw new ReportedException(crashreport);
            }

            levelData.setInitialized(true);
        }

        // Focus moves to the chunk containing the respawn position; for a spawn at block x=100,
        // z=-20 that is chunk (6, -2), because coordinates are floor-divided by 16.
        GlobalPos globalpos = new GlobalPos(level.dimension(), level.getRespawnData().pos());

        this.levelLoadListener.updateFocus(globalpos.dimension(), ChunkPos.containing(globalpos.pos()));
    }

    /**
     * Caps the border at the server's absolute maximum world size and registers the player list as
     * a listener, so border changes reach players.
     */
    private void silkard$initWorldBorder(ServerLevel level) {
        level.getWorldBorder().setAbsoluteMaxSize(this.getAbsoluteMaxWorldSize());
        this.getPlayerList().addWorldborderListener(level);
    }

    /**
     * Each enabled level stem becomes a separate Bukkit world with its own folder. With level name
     * "world" the overworld uses "world", the nether "world_nether", the end "world_the_end", and
     * another stem such as "mymod:sky" uses "world_mymod_sky". All worlds are built and
     * initialised first; only then are they preloaded, POSTWORLD plugins enabled and connections
     * opened.
     */
    @Overwrite
    protected void createLevels() {
        final String levelName = storageSource.getLevelId();

        LevelStorageSource.LevelStorageAccess worldSession = this.storageSource;
        RegistryAccess.Frozen registryHolder = this.registries.compositeAccess();
        Registry<LevelStem> iregistry = registryHolder.lookupOrThrow(Registries.LEVEL_STEM);
        // Modded dimensions get their Bukkit Environment constants before any world loads.
        FabricInjectBukkit.addEnumEnvironment(iregistry);

        for (LevelStem worldDimension : iregistry) {
            ResourceKey<LevelStem> dimensionKey = iregistry.getResourceKey(worldDimension).get();
            Identifier minecraftKey = dimensionKey.identifier();

            // Environment number: 0 for the overworld, -1 for the nether, 1 for the end, -999 for
            // any other stem. Nether and end are skipped entirely when CraftServer disallows them.
            int dimension = 0;
            if (dimensionKey == LevelStem.NETHER) {
                if (!server.getAllowNether()) continue;
                dimension = -1;
            } else if (dimensionKey == LevelStem.END) {
                if (!server.getAllowEnd()) continue;
                dimension = 1;
            } else if (dimensionKey != LevelStem.OVERWORLD) {
                dimension = -999;
            }
            String worldType = (dimension == -999) ? minecraftKey.getNamespace() + "_" + minecraftKey.getPath() : World.Environment.getEnvironment(dimension).toString().toLowerCase(Locale.ROOT);
            String name = (dimensionKey == LevelStem.OVERWORLD) ? levelName : levelName + "_" + worldType;
            // Only non-overworld worlds open their own storage access, under the CraftServer world
            // container; the overworld keeps the server's existing storageSource.
            if (dimension != 0) {
                Path newWorldFolder = Paths.get(name);
                File newWorld = DimensionType.getStorageFolder(Registries.levelStemToLevel(dimensionKey), newWorldFolder).toFile();
                File oldWorld = DimensionType.getStorageFolder(Registries.levelStemToLevel(dimensionKey), new File(levelName).toPath()).toFile();
                File oldLevelDat = new File(new File(levelName), "level.dat");

                // Move a dimension folder from inside the main world into its own world folder
                if (!newWorldFolder.toFile().isDirectory() && !newWorld.isDirectory() && oldWorld.isDirectory() && oldLevelDat.isFile()) {
                    silkard$LOGGER.info("---- Migration of old {} folder required ----", worldType);
                    silkard$LOGGER.info("Unfortunately due to the way that Minecraft implemented multiworld support in 1.6, Bukkit requires that you move your {} folder to a new location in order to operate correctly.", worldType);
                    silkard$LOGGER.info("We will move this folder for you, but it will mean that you need to move it back should you wish to stop using Bukkit in the future.");
                    silkard$LOGGER.info("Attempting to move {} to {}...", oldWorld, newWorld);

                    // A non-directory file at the target path also blocks the move.
                    if (newWorld.exists()) {
                        silkard$LOGGER.warn("A file or folder already exists at {}!", newWorld);
                        silkard$LOGGER.info("---- Migration of old {} folder failed ----", worldType);
                    } else if (newWorld.getParentFile().mkdirs()) {
                        // On a successful move, level.dat and the data folder are copied from the
                        // main world so the new world has its own copies; a copy failure only logs
                        // a warning and the moved folder stays in place.
                        if (oldWorld.renameTo(newWorld)) {
                            silkard$LOGGER.info("Success! To restore {} in the future, simply move {} to {}", worldType, newWorld, oldWorld);
                            // Migrate world data too.
                            try {
                                Files.copy(oldLevelDat, new File(new File(name), "level.dat"));
                                FileUtils.copyDirectory(new File(new File(levelName), "data"), new File(new File(name), "data"));
                            } catch (IOException exception) {
                                silkard$LOGGER.warn("Unable to migrate world data.");
                            }
                            silkard$LOGGER.info("---- Migration of old {} folder complete ----", worldType);
                        } else {
                            silkard$LOGGER.warn("Could not move folder {} to {}!", oldWorld, newWorld);
                            silkard$LOGGER.info("---- Migration of old {} folder failed ----", worldType);
                        }
                    } else {
                        silkard$LOGGER.warn("Could not create path for {}!", newWorld);
                        silkard$LOGGER.info("---- Migration of old {} folder failed ----", worldType);
                    }
                }

                try {
                    // Any failure to open or validate the world's storage is rethrown unchecked
                    // and aborts startup.
                    worldSession = LevelStorageSource.createDefault(server.getWorldContainer().toPath()).validateAndCreateAccess(name);
                } catch (IOException | ContentValidationException ex) {
                    throw new RuntimeException(ex);
                }
            }
            Dynamic<?> dynamic;
            // Saved data is read, its summary checked, and then upgraded with the file data fixer;
            // with no saved data, dynamic stays null and fresh settings are built below.
            if (worldSession.hasWorldData()) {
                LevelSummary worldinfo;

                try {
                    dynamic = worldSession.getUnfixedDataTagWithFallback();
                } catch (NbtException | ReportedNbtException | IOException ioexception) {
                    silkard$LOGGER.error("Failed to load world data. World files may be corrupted. Shutting down.", ioexception);
                    // Startup aborts, as it does when the session cannot be opened.
                    throw new RuntimeException(ioexception);
                }

                worldinfo = worldSession.fixAndGetSummaryFromTag(dynamic);
                // This and the check below return from createLevels as a whole. No later dimension
                // is created, POSTWORLD plugins are not enabled and connections are not accepted.
                if (worldinfo.requiresManualConversion()) {
                    silkard$LOGGER.info("This world must be opened in an older version (like 1.6.4) to be safely converted");
                    return;
                }

                if (!worldinfo.isCompatible()) {
                    silkard$LOGGER.info("This world was created by an incompatible version.");
                    return;
                }

                dynamic = DataFixers.getFileFixer().fix(worldSession, dynamic, new UpgradeProgress());
            } else {
                dynamic = null;
            }

            // Plugin-supplied generator and biome provider for this world name; either may be
            // null.
            ChunkGenerator gen = this.server.getGenerator(name);
            BiomeProvider biomeProvider = server.getBiomeProvider(name);
            WorldLoader.DataLoadContext dataLoadContext = this.worldLoader;
            Registry<LevelStem> datapackDimensions = dataLoadContext.datapackDimensions().lookupOrThrow(Registries.LEVEL_STEM);
            LevelDataAndDimensions.WorldDataAndGenSettings worldDataServer;

            // Saved settings are used only when level data was read and the world-gen settings
            // file exists in the data folder; otherwise settings come from the demo presets or
            // from server.properties, as for a new world.
            if (dynamic != null && java.nio.file.Files.exists(WorldGenSettings.TYPE.id().withSuffix(".dat").resolveAgainst(worldSession.getLevelPath(LevelResource.DATA)))) {
                worldDataServer = LevelStorageSource.getLevelDataAndDimensions(worldSession, dynamic, dataLoadContext.dataConfiguration(), datapackDimensions, dataLoadContext.datapackWorldRegistries()).worldDataAndGenSettings();
            } else {
                LevelSettings worldsettings;
                WorldOptions worldoptions;
                WorldDimensions worlddimensions;

                if (this.isDemo()) {
                    worldsettings = MinecraftServer.DEMO_SETTINGS;
                    worldoptions = WorldOptions.DEMO_OPTIONS;
                    worlddimensions = WorldPresets.createNormalWorldDimensions(dataLoadContext.datapackWorldRegistries());
                } else {
                    // Assumes a DedicatedServer here and again for the overworld's game mode
                    // below.
                    DedicatedServerProperties dedicatedserverproperties = ((DedicatedServer) (Object) this).getProperties();

                    worldsettings = new LevelSettings(dedicatedserverproperties.levelName, dedicatedserverproperties.gameMode.get(), new LevelSettings.DifficultySettings(dedicatedserverproperties.difficulty.get(), dedicatedserverproperties.hardcore, false), false, dataLoadContext.dataConfiguration());
                    // The bonusChest launch option turns on the bonus chest regardless of
                    // server.properties.
                    worldoptions = options.has("bonusChest") ? dedicatedserverproperties.worldOptions.withBonusChest(true) : dedicatedserverproperties.worldOptions;
                    worlddimensions = dedicatedserverproperties.createDimensions(dataLoadContext.datapackWorldRegistries());
                }

                WorldDimensions.Complete completeDimensions = worlddimensions.bake(datapackDimensions);
                // The resulting lifecycle combines that of the baked dimensions with that of all
                // datapack world registries.
                Lifecycle lifecycle = completeDimensions.lifecycle().add(dataLoadContext.datapackWorldRegistries().allRegistriesLifecycle());

                worldDataServer = new LevelDataAndDimensions.WorldDataAndGenSettings(new PrimaryLevelData(worldsettings, completeDimensions.specialWorldProperty(), lifecycle), new WorldGenSettings(worldoptions, worlddimensions));
            }

            PrimaryLevelData primaryLevelData = (PrimaryLevelData) worldDataServer.data();
            // Saved-data storage rooted in this world's own data folder; the overworld's
            // scoreboard, command storage and stopwatches are loaded from it.
            SavedDataStorage persistentCollection = new SavedDataStorage(worldSession.getLevelPath(LevelResource.DATA), this.getFixerUpper(), this.registryAccess());
            ServerLevelData iworlddataserver = primaryLevelData.overworldData();
            boolean isDebug = primaryLevelData.isDebugWorld();
            WorldOptions worldOptions = worldDataServer.genSettings().options();
            // Biome zoom seed derived from the world seed through BiomeManager.
            long biomeZoomSeed = BiomeManager.obfuscateSeed(worldOptions.seed());
            // Phantom, patrol, cat, siege and wandering-trader spawners are given only to the
            // overworld; other worlds get an empty list.
            List<CustomSpawner> customSpawners = ImmutableList.of(new PhantomSpawner(), new PatrolSpawner(), new CatSpawner(), new VillageSiege(), new WanderingTraderSpawner(persistentCollection));
            LevelStem worlddimension = iregistry.getValue(dimensionKey);
            WorldInfo worldInfo = new CraftWorldInfo(iworlddataserver, worldOptions, worldSession, World.Environment.getEnvironment(dimension), worlddimension.type().value());
            // The generator's default biome provider is used only when no biome provider was
            // configured.
            if (biomeProvider == null && gen != null) {
                biomeProvider = gen.getDefaultBiomeProvider(worldInfo);
            }

            // The level key reuses the stem's identifier, so a stem and its level share the same
            // id.
            ResourceKey<Level> worldKey = ResourceKey.create(Registries.DIMENSION, dimensionKey.identifier());

            ServerLevel world;
            // The overworld also becomes the server's worldData, has its game type reset from
            // server.properties on every start, and owns the scoreboard, the
            // CraftScoreboardManager, command storage and stopwatches.
            if (dimensionKey == LevelStem.OVERWORLD) {
                this.worldData = primaryLevelData;
                this.worldData.setGameType(((DedicatedServer) (Object) this).getProperties().gameMode.get());
                world = new ServerLevel(((MinecraftServer) (Object) this), executor, worldSession, primaryLevelData, worldKey, worlddimension, isDebug, biomeZoomSeed, customSpawners, true);

                this.scoreboard.load(persistentCollection.computeIfAbsent(ScoreboardSaveData.TYPE).getData());
                server.scoreboardManager = new CraftScoreboardManager(((MinecraftServer) (Object) this), world.getScoreboard());
                this.commandStorage = new CommandStorage(persistentCollection);
                this.stopwatches = persistentCollection.computeIfAbsent(Stopwatches.TYPE);
            } else {
                world = new ServerLevel(((MinecraftServer) (Object) this), executor, worldSession, primaryLevelData, worldKey, worlddimension, isDebug, biomeZoomSeed, ImmutableList.of(), true);
            }

            ((ContextLevelStorageAccess) worldSession).silkard$setDimType(dimensionKey);
            ((ContextServerLevel) world).silkard$setStorageSource(worldSession);
            ((ContextServerLevel) world).silkard$setEnvironment(World.Environment.getEnvironment(dimension));
            ((ContextServerLevel) world).silkard$setGenerator(gen, biomeProvider);
            // The Bukkit world is registered with CraftServer before initWorld fires
            // WorldInitEvent for it.
            server.addWorld(((ContextLevel) world).getWorld());
            primaryLevelData.setModdedInfo(this.getServerModName(), this.getModdedStatus().shouldReportAsModified());

            // Do initial spawn setup here for every loaded world
            initWorld(world, iworlddataserver, primaryLevelData, worldOptions);

            // Same copy-on-write publication as addLevel.
            var newLevels = new LinkedHashMap<ResourceKey<Level>, ServerLevel>(levels);
            newLevels.put(world.dimension(), world);
            levels = Collections.unmodifiableMap(newLevels);
        }

        // Difficulty is applied once, after every world has been created.
        this.forceDifficulty();

        // Iterates a snapshot of the levels, so listeners that add or remove levels during
        // WorldLoadEvent do not disturb the loop. Each level is preloaded and its entity manager
        // ticked before its WorldLoadEvent fires.
        for (ServerLevel serverLevel : List.copyOf(this.levels.values())) {
            this.prepareLevels(serverLevel);
            ((ContextServerLevel) serverLevel).silkard_tickEntityManager();
            server.getPluginManager().callEvent(new WorldLoadEvent(((ContextLevel) serverLevel).getWorld()));
        }
        // Players can only connect after POSTWORLD plugins are enabled and ServerLoadEvent has
        // been fired.
        server.enablePlugins(PluginLoadOrder.POSTWORLD);
        server.getPluginManager().callEvent(new ServerLoadEvent(ServerLoadEvent.LoadType.STARTUP));
        ((ContextServerConnectionListener) this.connection).acceptConnections();
    }

    /**
     * Lock guarding silkard$hasStopped, so the stop flag is seen consistently by the server thread
     * and any other thread that calls stopServer.
     */
    @Unique
    private final Object silkard$stopLock = new Object();
    @Unique
    private boolean silkard$hasStopped;
    @Unique
    private AutoCloseable silkard$resources;

    /**
     * Read under the same lock stopServer writes under, so another thread sees the flag once it is
     * set.
     */
    @Override
    public boolean hasStopped() {
        synchronized (silkard$stopLock) {
            return silkard$hasStopped;
        }
    }

    /**
     * The first caller sets the flag and does the shutdown; any later call returns at once.
     * Plugins are disabled while worlds and players are still loaded, then the network stops,
     * players are saved and removed, pending chunk work is drained, chunks saved, levels closed,
     * and finally the resources and storage are closed.
     */
    @Overwrite
    protected void stopServer() {
        synchronized (silkard$stopLock) {
            if (silkard$hasStopped) return;
            silkard$hasStopped = true;
        }
        this.packetProcessor.close();
        if (this.metricsRecorder.isRecording()) {
            this.cancelRecordingMetrics();
        }

        silkard$LOGGER.info("Stopping server");
        if (this.server != null) {
            this.server.disablePlugins();
        }
        this.getConnection().stop();
        this.isSaving = true;
        if (this.playerList != null) {
            silkard$LOGGER.info("Saving players");
            this.playerList.saveAll();
            this.playerList.removeAll();
            // Short pause after removing players; an interrupt only ends the pause early.
            try { Thread.sleep(100); } catch (InterruptedException ex) {}
        }

        silkard$LOGGER.info("Saving worlds");
        for (ServerLevel level : this.getAllLevels()) {
            // Clears noSave on every level so the final save writes data even where saving had
            // been turned off.
            if (level != null) level.noSave = false;
        }
        // Each pass sets a 1 ms deadline, deactivates tickets, ticks every chunk source with
        // unlimited time, and lets waitUntilNextTick run pending tasks, repeating while any chunk
        // map still has work.
        while (levels.values().stream().anyMatch(l -> l.getChunkSource().chunkMap.hasWork())) { // Wait for chunk tasks to complete before shutting down
            this.nextTickTimeNanos = Util.getNanos() + TimeUtil.NANOSECONDS_PER_MILLISECOND;
            for (ServerLevel serverLevel : this.getAllLevels()) {
                serverLevel.getChunkSource().deactivateTicketsOnClosing();
                serverLevel.getChunkSource().tick(() -> true, false);
            }
            this.waitUntilNextTick();
        }
        // Arguments: logs not suppressed, flush true, force false.
        this.saveAllChunks(false, true, false);
        for (ServerLevel serverLevel : this.getAllLevels()) {
            if (serverLevel != null) {
                try {
                    serverLevel.close();
                } catch (IOException ex) {
                    silkard$LOGGER.error("Exception closing the level", ex);
                }
            }
        }

        this.isSaving = false;
        try {
            // The vanilla resources field is private, so it is read by reflection; any failure
            // there is only logged and shutdown continues.
            Field resourcesField = MinecraftServer.class.getDeclaredField("resources");
            resourcesField.setAccessible(true);
            ((AutoCloseable) resourcesField.get(((MinecraftServer) (Object) this))).close();
        } catch (Exception e) {
            silkard$LOGGER.error("Failed to close resources", e);
        }
        try {
            // Closing the storage access releases the level's session lock; a failure is logged
            // with the level id.
            this.storageSource.close();
        } catch (IOException ioexception) {
            silkard$LOGGER.error("Failed to unlock level {}", this.storageSource.getLevelId(), ioexception);
        }

    }

    /**
     * Player connection flushing is suspended at the start and resumed only after chunks are sent,
     * so a tick's packets go out together. The Bukkit scheduler heartbeat runs before command
     * functions, and queued cross-thread tasks run before any level ticks.
     */
    @Overwrite
    protected void tickChildren(BooleanSupplier haveTime) {
        ProfilerFiller gameprofilerfiller = Profiler.get();
        this.getPlayerList().getPlayers().forEach(serverplayer -> serverplayer.connection.suspendFlushing());
        server.getScheduler().mainThreadHeartbeat();
        gameprofilerfiller.push("commandFunctions");
        this.getFunctions().tick();
        gameprofilerfiller.pop();
        if (this.tickRateManager.runsNormally()) {
            gameprofilerfiller.push("clocks");
            for (ServerLevel level : this.getAllLevels()) {
                level.clockManager().tick();
            }
            gameprofilerfiller.pop();
        }
        // Time sync every 20 ticks: tickCount 40 syncs, 41 through 59 do not.
        if (this.tickCount % 20 == 0) {
            gameprofilerfiller.push("timeSync");
            this.forceGameTimeSynchronization();
            gameprofilerfiller.pop();
        }
        gameprofilerfiller.push("levels");
        this.updateEffectiveRespawnData();
        // Run tasks that are waiting on processing
        while (!processQueue.isEmpty()) {
            processQueue.remove().run();
        }
        for (ServerLevel level : this.getAllLevels()) {
            // The label is built lazily by a supplier, only when the profiler needs it.
            gameprofilerfiller.push(() ->
                level
                    + " "
                    + level.dimension().identifier()
            );
            gameprofilerfiller.push("tick");
            try {
                level.tick(haveTime);
            } catch (Throwable throwable) {
                // Any error while ticking a level becomes a ReportedException with that level's
                // details.
                CrashReport crashreport = CrashReport.forThrowable(throwable, "Exception ticking world");
                level.fillReportDetails(crashreport);
                throw new ReportedException(crashreport);
            }
            gameprofilerfiller.pop();
            gameprofilerfiller.pop();
        }

        gameprofilerfiller.popPush("connection");
        this.tickConnection();
        gameprofilerfiller.popPush("players");
        this.playerList.tick();
        gameprofilerfiller.popPush("debugSubscribers");
        this.debugSubscribers.tick();
        if (this.tickRateManager.runsNormally()) {
            gameprofilerfiller.popPush("gameTests");
            GameTestTicker.SINGLETON.tick();
        }

        gameprofilerfiller.popPush("server gui refresh");

        // Extra tickables registered with the server, run once per tick.
        for (Runnable runnable : this.tickables) {
            runnable.run();
        }

        gameprofilerfiller.popPush("send chunks");

        // Each player gets its next chunk batch before flushing resumes, so chunk packets join the
        // same flush.
        for (ServerPlayer serverPlayer : this.playerList.getPlayers()) {
            serverPlayer.connection.chunkSender.sendNextChunks(serverPlayer);
            serverPlayer.connection.resumeFlushing();
        }

        gameprofilerfiller.pop();
        this.serverActivityMonitor.tick();
    }

    /**
     * Extra override flag: when true, haveTime always reports remaining time.
     */
    @Unique private boolean silkard$forceTicks;

    @Override
    public boolean silkard$forceTicks() {
        return silkard$forceTicks;
    }

    @Override
    public void silkard$forceTicks(boolean forceTicks) {
        silkard$forceTicks = forceTicks;
    }

    /**
     * Runs every queued task, then parks for about 1000 ns (1 µs) so the caller does not spin.
     */
    @Override
    public void executeModerately() {
        this.runAllTasks();
        LockSupport.parkNanos("executing tasks", 1000L);
    }

    @Overwrite
    private boolean haveTime() {
        // True when ticks are forced, while a task is running, or before the deadline; the
        // deadline is delayedTasksMaxNextTickTimeNanos when delayed tasks may be pending,
        // otherwise nextTickTimeNanos.
        return this.silkard$forceTicks || this.runningTask() || Util.getNanos() < (this.mayHaveDelayedTasks ? this.delayedTasksMaxNextTickTimeNanos : this.nextTickTimeNanos);
    }

    /**
     * Runs at the start of every tickServer call: refreshes the shared tick clock, signals the
     * watchdog and updates the TPS samples.
     */
    @Inject(method = "tickServer", at = @At("HEAD"))
    private void silkard$currentTick(BooleanSupplier haveTime, CallbackInfo ci) {
        currentTick = (int) (System.currentTimeMillis() / 50);
        WatchdogThread.tick();

        // Update the rolling TPS averages once per second
        final long now = System.nanoTime();
        ++silkard$tpsTickCount;
        // Once at least a second has passed, the rate is ticks times 1e9 over the elapsed
        // nanoseconds, capped at 20, and folded into three exponential averages with weights 0.08,
        // 0.017 and 0.005. With a prior average of 20 and 19 ticks in 1.0 s, recentTps[0] becomes
        // 20 × 0.92 + 19 × 0.08 = 19.92; 25 ticks in 1.0 s is capped to 20.
        if (now - silkard$tpsSampleStart >= 1_000_000_000L) {
            final double inst = Math.min(20.0, silkard$tpsTickCount * 1.0e9 / (now - silkard$tpsSampleStart));
            SpigotConfig.recentTps[0] = SpigotConfig.recentTps[0] * 0.92 + inst * 0.08;
            SpigotConfig.recentTps[1] = SpigotConfig.recentTps[1] * 0.983 + inst * 0.017;
            SpigotConfig.recentTps[2] = SpigotConfig.recentTps[2] * 0.995 + inst * 0.005;
            silkard$tpsSampleStart = now;
            silkard$tpsTickCount = 0;
        }
    }

    @Overwrite
    private void autoSave() {
        // The countdown to the next autosave restarts from autosavePeriod before saving begins.
        this.ticksUntilAutosave = this.autosavePeriod;
        silkard$LOGGER.debug("Autosave started");
        ProfilerFiller gameprofilerfiller = Profiler.get();

        gameprofilerfiller.push("save");
        // Arguments: suppress logs true, flush false, force false.
        this.saveEverything(true, false, false);
        gameprofilerfiller.pop();
        silkard$LOGGER.debug("Autosave finished");
    }

    /**
     * The scheduler heartbeat is injected where tickServer, paused while the server is empty,
     * ticks only the connections (a normal tick runs it in tickChildren), and runs only once a
     * CraftServer is attached.
     */
    @Inject(method = "tickServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/MinecraftServer;tickConnection()V"))
    private void silkard$emptyServerHeartbeat(BooleanSupplier haveTime, CallbackInfo ci) {
        if (this.server != null) {
            this.server.getScheduler().mainThreadHeartbeat();
        }
    }

    /**
     * Runs after the vanilla constructor. Options and the world loader come from MainHook; vanilla
     * commands are captured and extended only when a worldStem is given, so
     * vanillaCommandDispatcher stays null otherwise.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void silkard$bukkitServerInit(Thread serverThread, LevelStorageSource.LevelStorageAccess levelStorageSource, PackRepository packRepository, WorldStem worldStem, Optional<GameRules> gameRules, Proxy proxy, DataFixer fixerUpper, Services services, LevelLoadListener levelLoadListener, boolean propagatesCrashes, NotificationManager notificationManager, CallbackInfo ci) {
        this.options = MainHook.options();
        this.worldLoader = MainHook.worldLoader();
        if (worldStem != null) {
            this.vanillaCommandDispatcher = worldStem.dataPackResources().getCommands();
            SilkardCommands.registerVanilla(this.vanillaCommandDispatcher.getDispatcher());
        }

        this.terminal = TerminalConsoleAppender.getTerminal();

        // Fallback chain: with no console and no provider chosen, the dumb provider is forced and
        // jline turned off; building the full terminal is tried first, and on any failure the dumb
        // provider is forced and the build retried. If that retry throws an IOException, a warning
        // is logged and the terminal stays null.
        if (this.terminal == null) {
            // Disable jline if we're not actually running in a terminal
            if (System.console() == null && System.getProperty("org.jline.terminal.provider") == null) {
                System.setProperty("org.jline.terminal.provider", "dumb");
                Main.useJline = false;
            }
            try {
                terminal = TerminalBuilder.builder().dumb(false).build();
            } catch (Throwable throwable) {
                // Fall back to a dumb terminal
                try {
                    System.setProperty("org.jline.terminal.provider", "dumb");
                    Main.useJline = false;
                    this.terminal = TerminalBuilder.builder().build();
                } catch (IOException ex) {
                    silkard$LOGGER.warn("Failed to build terminal", ex);
                }
            }
        }

        // Register shutdown hook
        Runtime.getRuntime().addShutdownHook(new ServerShutdownThread((MinecraftServer) (Object) this));

    }
}
