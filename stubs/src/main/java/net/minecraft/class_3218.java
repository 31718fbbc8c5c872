// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218).
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongLinkedOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in's overworld: flat terrain (bedrock at y -64, stone, dirt, grass block at y 64, air
 * above, one land biome) plus a map of the blocks that differ from it; the entities in spawn order;
 * the clock; forced chunks and scheduled block ticks. {@link #save()} writes {@code level.dat} (clock,
 * difficulty, game rules, forced chunks, changed blocks, the entities other than players) and the
 * persistent states under {@code data/} of the save folder; a new world on the same folder reads them
 * back (the entities are spawned again, firing ENTITY_LOAD).
 */
public class class_3218 extends class_1937 implements class_5425 {
    public static final int BOTTOM_Y = -64;
    public static final int TOP_Y = 320;
    public static final int SURFACE_Y = 64;
    /** Chunks within this many chunks of chunk 0,0 count as loaded, like the spawn chunks. */
    static final int SPAWN_CHUNK_RADIUS = 16;
    /** Chunks within this many chunks of a player count as loaded. */
    static final int PLAYER_CHUNK_RADIUS = 10;

    private static final class_6880<Object> PLAINS = new class_6880.class_6883<>(
            class_5321.method_29179(class_5321.method_29180(new class_2960("worldgen/biome")), new class_2960("plains")), "plains");

    private final MinecraftServer server;
    private final File saveDir;
    private final Map<Long, class_2680> changedBlocks = new HashMap<>();
    /** Highest changed y per column (packed as a block position with y 0), to start heightmap scans. */
    private final Map<Long, Integer> columnTops = new HashMap<>();
    private final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    private final List<class_3222> players = new ArrayList<>();
    private final LongSet forcedChunks = new LongLinkedOpenHashSet();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long tickOrder;
    private final class_26 persistentStateManager;
    private final class_3215 chunkManager;
    private class_1267 difficulty = class_1267.field_5802;
    private class_2499 savedEntities;

    /** Opens the overworld saved in {@code saveDir} (reading its {@code level.dat} if there is one). */
    public class_3218(MinecraftServer server, File saveDir, long seed) {
        super(class_1937.field_25179, false, seed);
        this.server = server;
        this.saveDir = saveDir;
        this.persistentStateManager = new class_26(new File(saveDir, "data"));
        this.chunkManager = new class_3215(this);
        load();
    }

    /** The block the flat terrain has at height y. */
    public static class_2680 flatStateAt(int y) {
        if (y == BOTTOM_Y) {
            return class_2246.field_9987.method_9564();
        }
        if (y > BOTTOM_Y && y < SURFACE_Y - 3) {
            return class_2246.field_10340.method_9564();
        }
        if (y >= SURFACE_Y - 3 && y < SURFACE_Y) {
            return class_2246.field_10566.method_9564();
        }
        if (y == SURFACE_Y) {
            return class_2246.field_10219.method_9564();
        }
        return class_2246.field_10124.method_9564();
    }

    private static long columnKey(int x, int z) {
        return new class_2338(x, 0, z).method_10063();
    }

    @Override
    public MinecraftServer method_8503() { // getServer
        return server;
    }

    public class_3485 method_14183() { // getStructureTemplateManager
        return server.method_27727();
    }

    public class_26 method_17983() { // getPersistentStateManager
        return persistentStateManager;
    }

    public class_3215 method_14178() { // getChunkManager
        return chunkManager;
    }

    /** True for a position between the bottom and the top of the world. */
    public static boolean isInBuildLimit(class_2338 pos) {
        return pos.method_10264() >= BOTTOM_Y && pos.method_10264() < TOP_Y;
    }

    @Override
    public class_1267 method_8407() { // getDifficulty
        return difficulty;
    }

    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    // ---- height ----

    @Override
    public int method_31607() { // getBottomY
        return BOTTOM_Y;
    }

    @Override
    public int method_31600() { // getTopY
        return TOP_Y;
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) { // getTopY
        int start = Math.max(SURFACE_Y, columnTops.getOrDefault(columnKey(x, z), BOTTOM_Y));
        for (int y = start; y >= BOTTOM_Y; y--) {
            if (heightmap.counts(method_8320(new class_2338(x, y, z)))) {
                return y + 1;
            }
        }
        return BOTTOM_Y;
    }

    @Override
    public class_6880<?> method_23753(class_2338 pos) { // getBiome
        return PLAINS;
    }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= TOP_Y) {
            return class_2246.field_10124.method_9564();
        }
        class_2680 changed = changedBlocks.get(pos.method_10063());
        return changed != null ? changed : flatStateAt(y);
    }

    /**
     * Stores the state; when it differs from what was there, the old block's onStateReplaced and the
     * new block's onBlockAdded run (flag 64 is "moved"). Neighbour updates are not sent.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= TOP_Y) {
            return false;
        }
        class_2680 previous = method_8320(pos);
        if (previous == state) {
            return false;
        }
        long key = pos.method_10063();
        class_2338 immutable = pos.method_10062();
        if (state.equals(flatStateAt(y))) {
            changedBlocks.remove(key);
        } else {
            changedBlocks.put(key, state);
            columnTops.merge(columnKey(pos.method_10263(), pos.method_10260()), y, Math::max);
        }
        boolean moved = (flags & 64) != 0;
        previous.method_26204().method_9536(previous, this, immutable, state, moved);
        if (method_8320(immutable) == state) {
            state.method_26204().method_9615(state, this, immutable, previous, moved);
        }
        return true;
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) { // removeBlock
        return method_8652(pos, method_8320(pos).method_26227().method_15759(), 3 | (move ? 64 : 0));
    }

    /** Replaces the block with air (or its fluid); with {@code drop} the block's drops are spawned first. */
    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) { // breakBlock
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        class_2338 immutable = pos.method_10062();
        record("break " + class_7923.field_41175.method_10221(state.method_26204()) + " at "
                + immutable.method_10263() + " " + immutable.method_10264() + " " + immutable.method_10260());
        if (drop) {
            class_2248.method_9610(state, this, immutable, method_8321(immutable));
        }
        return method_8652(immutable, state.method_26227().method_15759(), 3);
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { // scheduleBlockTick
        class_2338 immutable = pos.method_10062();
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.pos.equals(immutable) && tick.block == block) {
                return;
            }
        }
        scheduledTicks.add(new ScheduledTick(immutable, block, time + Math.max(delay, 0), tickOrder++));
    }

    private void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.triggerTime <= time) {
                due.add(tick);
            }
        }
        if (due.isEmpty()) {
            return;
        }
        scheduledTicks.removeAll(due);
        due.sort((a, b) -> a.triggerTime != b.triggerTime ? Long.compare(a.triggerTime, b.triggerTime) : Long.compare(a.order, b.order));
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos);
            if (state.method_27852(tick.block)) {
                tick.block.method_9588(state, this, tick.pos, field_9229);
            }
        }
    }

    private record ScheduledTick(class_2338 pos, class_2248 block, long triggerTime, long order) {
    }

    // ---- entities ----

    /** Adds the entity (a player too) and fires ENTITY_LOAD; false when it is removed or already here. */
    @Override
    public boolean method_8649(class_1297 entity) { // spawnEntity
        if (entity.method_31481() || entities.containsKey(entity.method_5667())) {
            return false;
        }
        entities.put(entity.method_5667(), entity);
        if (entity instanceof class_3222 player) {
            players.add(player);
        }
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public class_1297 method_14190(UUID uuid) { // getEntity
        class_1297 entity = entities.get(uuid);
        return entity == null || entity.method_31481() ? null : entity;
    }

    public class_1297 method_8469(int id) { // getEntityById
        for (class_1297 entity : entities.values()) {
            if (entity.method_5628() == id && !entity.method_31481()) {
                return entity;
            }
        }
        return null;
    }

    /** Every entity in the world that is not removed, players included, in spawn order. */
    public Iterable<class_1297> method_27909() { // iterateEntities
        List<class_1297> result = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (!entity.method_31481()) {
                result.add(entity);
            }
        }
        return result;
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { // getOtherEntities
        List<class_1297> result = new ArrayList<>();
        for (class_1297 entity : method_27909()) {
            if (entity != except && entity.method_5829().method_994(box) && predicate.test(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> result = new ArrayList<>();
        for (class_1297 entity : method_27909()) {
            if (entityClass.isInstance(entity)) {
                T cast = entityClass.cast(entity);
                if (entity.method_5829().method_994(box) && predicate.test(cast)) {
                    result.add(cast);
                }
            }
        }
        return result;
    }

    @Override
    public List<class_3222> method_18456() { // getPlayers
        return new ArrayList<>(players);
    }

    /**
     * One world tick: the clock advances (the day clock only while doDaylightCycle is on), due block
     * ticks run, then every entity not riding another ticks, and the removed entities leave the world.
     */
    public void tick() {
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        time++;
        if (method_8450().method_8355(class_1928.field_19396)) {
            timeOfDay++;
        }
        runScheduledTicks();
        for (class_1297 entity : new ArrayList<>(entities.values())) {
            if (!entity.method_31481() && !entity.method_5765()) {
                entity.method_5773();
            }
        }
        List<class_1297> removed = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (entity.method_31481()) {
                removed.add(entity);
            }
        }
        for (class_1297 entity : removed) {
            entities.remove(entity.method_5667());
            players.remove(entity);
        }
    }

    /** Takes the player out of the world without marking it removed (it left the game). */
    void removePlayer(class_3222 player) {
        entities.remove(player.method_5667());
        players.remove(player);
    }

    // ---- effects ----

    /** Records the particles; returns how many players are within 32 blocks to see them. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { // spawnParticles
        record("particles " + particle + " x" + count + " at " + format(x, y, z));
        int seen = 0;
        for (class_3222 player : players) {
            if (player.method_5649(x, y, z) < 32.0 * 32.0) {
                seen++;
            }
        }
        return seen;
    }

    // ---- chunks ----

    /** Forces (or releases) the chunk; true when that changed something. */
    public boolean method_17988(int x, int z, boolean forced) { // setChunkForced
        long key = class_1923.method_8331(x, z);
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }

    /** Loaded: near chunk 0,0, forced, holding a ticket or near a player. */
    @Override
    public boolean method_22340(class_2338 pos) { // isChunkLoaded
        int chunkX = pos.method_10263() >> 4;
        int chunkZ = pos.method_10260() >> 4;
        if (Math.max(Math.abs(chunkX), Math.abs(chunkZ)) <= SPAWN_CHUNK_RADIUS) {
            return true;
        }
        long key = class_1923.method_8331(chunkX, chunkZ);
        if (forcedChunks.contains(key) || chunkManager.hasTicket(key)) {
            return true;
        }
        for (class_3222 player : players) {
            class_2338 playerPos = player.method_24515();
            if (Math.max(Math.abs((playerPos.method_10263() >> 4) - chunkX), Math.abs((playerPos.method_10260() >> 4) - chunkZ)) <= PLAYER_CHUNK_RADIUS) {
                return true;
            }
        }
        return false;
    }

    // ---- saving ----

    private File levelFile() {
        return new File(saveDir, "level.dat");
    }

    /** Writes the persistent states and level.dat. */
    public void save() {
        persistentStateManager.method_125();
        class_2487 root = new class_2487();
        root.method_10544("Time", time);
        root.method_10544("DayTime", timeOfDay);
        root.method_10569("Difficulty", difficulty.method_5461());
        root.method_10566("GameRules", method_8450().toNbt());
        root.method_10564("ForcedChunks", forcedChunks.toLongArray());
        List<class_2680> palette = new ArrayList<>();
        Map<class_2680, Integer> paletteIndex = new HashMap<>();
        long[] positions = new long[changedBlocks.size()];
        int[] states = new int[changedBlocks.size()];
        int i = 0;
        for (Map.Entry<Long, class_2680> entry : changedBlocks.entrySet()) {
            positions[i] = entry.getKey();
            states[i] = paletteIndex.computeIfAbsent(entry.getValue(), state -> {
                palette.add(state);
                return palette.size() - 1;
            });
            i++;
        }
        class_2499 paletteNbt = new class_2499();
        for (class_2680 state : palette) {
            paletteNbt.add(class_2512.method_10686(state));
        }
        root.method_10566("Palette", paletteNbt);
        root.method_10564("BlockPositions", positions);
        root.method_10539("BlockStates", states);
        class_2499 entitiesNbt = new class_2499();
        for (class_1297 entity : method_27909()) {
            class_2487 entityNbt = new class_2487();
            if (!(entity instanceof class_3222) && entity.method_5662(entityNbt)) {
                entitiesNbt.add(entityNbt);
            }
        }
        root.method_10566("Entities", entitiesNbt);
        try {
            saveDir.mkdirs();
            class_2507.method_30614(root, levelFile());
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save " + levelFile(), e);
        }
    }

    /** Spawns the entities {@link #save()} wrote (once; the server calls it after the world is set up). */
    public void loadEntities() {
        class_2499 entitiesNbt = savedEntities;
        savedEntities = null;
        if (entitiesNbt == null) {
            return;
        }
        for (int i = 0; i < entitiesNbt.size(); i++) {
            class_2487 entityNbt = entitiesNbt.method_10602(i);
            class_2960 id = class_2960.method_12829(entityNbt.method_10558("id"));
            class_1299<?> type = id == null ? null : class_7923.field_41177.method_10223(id);
            class_1297 entity = type == null ? null : type.method_5883(this);
            if (entity != null) {
                entity.method_5651(entityNbt);
                method_8649(entity);
            }
        }
    }

    private void load() {
        File file = levelFile();
        if (!file.exists()) {
            return;
        }
        class_2487 root;
        try {
            root = class_2507.method_10633(file);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load " + file, e);
        }
        time = root.method_10537("Time");
        timeOfDay = root.method_10537("DayTime");
        difficulty = class_1267.method_5462(root.method_10550("Difficulty"));
        method_8450().readNbt(root.method_10562("GameRules"));
        for (long chunk : root.method_10565("ForcedChunks")) {
            forcedChunks.add(chunk);
        }
        class_2499 paletteNbt = root.method_10554("Palette", 10);
        List<class_2680> palette = new ArrayList<>();
        for (int i = 0; i < paletteNbt.size(); i++) {
            palette.add(class_2512.method_10681(class_7923.field_41175.method_46771(), paletteNbt.method_10602(i)));
        }
        long[] positions = root.method_10565("BlockPositions");
        int[] states = root.method_10561("BlockStates");
        for (int i = 0; i < positions.length && i < states.length; i++) {
            class_2338 pos = class_2338.method_10092(positions[i]);
            changedBlocks.put(positions[i], palette.get(states[i]));
            columnTops.merge(columnKey(pos.method_10263(), pos.method_10260()), pos.method_10264(), Math::max);
        }
        savedEntities = root.method_10554("Entities", 10);
    }
}
