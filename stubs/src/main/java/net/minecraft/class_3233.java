// Stand-in for Minecraft 1.20.1's ChunkRegion (class_3233).
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The world as seen while one chunk generates: blocks inside that chunk are read and written in the
 * chunk, everything else goes to the server world.
 */
public class class_3233 implements class_5425 {
    private final class_3218 world;
    private final class_2791 centerChunk;

    public class_3233(class_3218 world, class_2791 centerChunk) {
        this.world = world;
        this.centerChunk = centerChunk;
    }

    /**
     * Only the center chunk is local here; Minecraft's region also holds its neighbouring chunks
     * and does not fall back to the world.
     */
    private boolean inCenterChunk(class_2338 pos) {
        return (pos.method_10263() >> 4) == centerChunk.method_12004().field_9181
                && (pos.method_10260() >> 4) == centerChunk.method_12004().field_9180;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        return inCenterChunk(pos) ? centerChunk.method_8320(pos) : world.method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { // getBlockEntity
        return inCenterChunk(pos) ? centerChunk.method_8321(pos) : world.method_8321(pos);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
        if (inCenterChunk(pos)) {
            return centerChunk.method_12010(pos, state, false) != null;
        }
        return world.method_8652(pos, state, flags);
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) { // removeBlock
        return method_8652(pos, method_8316(pos).method_15759(), 3);
    }

    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) { // breakBlock
        // drop and breakingEntity are ignored, so nothing drops; Minecraft's region drops the
        // block's items when drop is true.
        if (method_8320(pos).method_26215()) {
            return false;
        }
        return method_8650(pos, false);
    }

    @Override
    public boolean method_8649(class_1297 entity) { // spawnEntity
        // Spawns straight into the world; Minecraft's region adds the entity to the generating
        // chunk.
        return world.method_8649(entity);
    }

    @Override
    public int method_31600() { // getTopY
        return world.method_31600();
    }

    @Override
    public int method_31607() { // getBottomY
        return world.method_31607();
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) { // getTopY
        for (int y = method_31600() - 1; y >= method_31607(); y--) {
            if (heightmap.counts(method_8320(new class_2338(x, y, z)))) {
                return y + 1;
            }
        }
        return method_31607();
    }

    @Override
    public boolean method_8608() { // isClient
        return false;
    }

    @Override
    public class_6880<?> method_23753(class_2338 pos) { // getBiome
        return world.method_23753(pos);
    }

    @Override
    public boolean method_22340(class_2338 pos) { // isChunkLoaded
        return inCenterChunk(pos) || world.method_22340(pos);
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { // getOtherEntities
        // Queries the live world; Minecraft's region returns an empty list for these entity and
        // player lookups.
        return world.method_8333(except, box, predicate);
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        return world.method_8390(entityClass, box, predicate);
    }

    @Override
    public List<? extends class_1657> method_18456() { // getPlayers
        return world.method_18456();
    }

    @Override
    public class_1657 method_18470(UUID uuid) { // getPlayerByUuid
        return world.method_18470(uuid);
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { // scheduleBlockTick
        world.method_39279(pos, block, delay);
    }

    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        world.method_43128(except, x, y, z, sound, category, volume, pitch);
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { // addParticle
        world.method_8406(particle, x, y, z, velocityX, velocityY, velocityZ);
    }

    @Override
    public class_1267 method_8407() { // getDifficulty
        return world.method_8407();
    }

    @Override
    public class_5819 method_8409() { // getRandom
        return world.method_8409();
    }

    @Override
    public net.minecraft.server.MinecraftServer method_8503() { // getServer
        return world.method_8503();
    }
}
