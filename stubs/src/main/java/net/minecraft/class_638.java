// Stand-in for Minecraft 1.20.1's ClientWorld (class_638).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/**
 * The client's view of the server's overworld: in this single process, blocks, entities, heights and time are
 * answered from the server world itself; the client changes nothing in it. Sounds and particles it is asked to show
 * go to its own event log.
 */
public class class_638 extends class_1937 {
    private final class_3218 serverWorld;

    public class_638(class_3218 serverWorld) {
        super(serverWorld.method_27983(), true, 0L);
        this.serverWorld = serverWorld;
    }

    @Override
    public long method_8510() { return serverWorld.method_8510(); } // getTime

    @Override
    public long method_8532() { return serverWorld.method_8532(); } // getTimeOfDay

    @Override
    public class_2680 method_8320(class_2338 pos) { return serverWorld.method_8320(pos); } // getBlockState

    @Override
    public class_2586 method_8321(class_2338 pos) { return serverWorld.method_8321(pos); } // getBlockEntity

    @Override
    public int method_31607() { return serverWorld.method_31607(); } // getBottomY

    @Override
    public int method_31600() { return serverWorld.method_31600(); } // getTopY

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) { return serverWorld.method_8624(heightmap, x, z); } // getTopY

    @Override
    public class_6880<?> method_23753(class_2338 pos) { return serverWorld.method_23753(pos); } // getBiome

    @Override
    public boolean method_22340(class_2338 pos) { return serverWorld.method_22340(pos); } // isChunkLoaded

    @Override
    public class_1267 method_8407() { return serverWorld.method_8407(); } // getDifficulty

    /** A client world has no server. */
    @Override
    public MinecraftServer method_8503() { return null; } // getServer

    public class_1297 method_8469(int id) { return serverWorld.method_8469(id); } // getEntityById

    /** The entities to draw: the server world's, with the client's own player standing in for its server player. */
    public Iterable<class_1297> method_18112() { // getEntities
        class_746 player = class_310.method_1551().field_1724;
        List<class_1297> entities = new java.util.ArrayList<>();
        for (class_1297 entity : serverWorld.method_27909()) {
            entities.add(player != null && entity == player.getServerPlayer() ? player : entity);
        }
        return entities;
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { // getOtherEntities
        return serverWorld.method_8333(except, box, predicate);
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        return serverWorld.method_8390(entityClass, box, predicate);
    }

    @Override
    public List<? extends class_1657> method_18456() { return serverWorld.method_18456(); } // getPlayers

    // ---- the client does not change the server's world ---------------------------------------------------------

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return false; } // setBlockState

    @Override
    public boolean method_8650(class_2338 pos, boolean move) { return false; } // removeBlock

    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) { return false; } // breakBlock

    @Override
    public boolean method_8649(class_1297 entity) { return false; } // spawnEntity

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { } // scheduleBlockTick
}
