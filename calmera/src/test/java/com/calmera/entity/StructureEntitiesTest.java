/*
 * Covers the structure core and the structure cocoon. A core made by /zerg build spawning_pool
 * must keep its structure HP through forty ticks, lose exactly 10 to a 10-point player blow, and
 * refuse a source built from a hydralisk spine. Cocoons are made directly and their MutationAge is
 * rewritten through an NBT write and read, so they start late in their growth. They are then
 * checked for turning into a core with nearby mobs pushed above the box, for refusing blows while
 * hurt and regrowing health, and for staying removed once killed.
 */
package com.calmera.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.HydraliskSpineProjectileEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergStructureCocoonEntity;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.CowEntity;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

/** zerg_structure_core and zerg_structure_cocoon. */
class StructureEntitiesTest {
    /**
     * Spans x and z from -60 to 60 and y from 40 to 120; every core search in these tests uses it,
     * so a core outside it would not be found.
     */
    private static final class_238 AROUND = new class_238(-60, 40, -60, 60, 120, 60);

    @Test
    void aCoreLosesStructureHpToBlowsButNotToSpines() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-core"));
        class_3218 world = console.world();
        console.type("/zerg build spawning_pool");
        console.type("tick 1");
        StructureCoreEntity core = world.method_8390(StructureCoreEntity.class, AROUND, e -> true).get(0);
        // Max structure HP is read one tick after the build, so the check below also catches a
        // later recount that changed the max.
        long placed = core.getMaxStructureHp();
        console.type("tick 40"); // structure HP counted again from the blocks, none of them lost
        long hp = core.getStructureHp();
        // All three must agree: current HP, max after the recount and max at placement, and HP
        // must be above zero.
        assertTrue(hp > 0 && hp == core.getMaxStructureHp() && hp == placed, hp + " / " + core.getMaxStructureHp() + ", placed " + placed);

        class_1657 player = world.method_18456().get(0);
        core.method_5643(world.method_48963().method_48802(player), 10f);
        // A 10-point player blow lowers structure HP by exactly 10; for example, 500 becomes 490.
        assertEquals(hp - 10, core.getStructureHp());

        HydraliskEntity hydralisk = ModEntitties.HYDRALISK.method_5883(world);
        // The source comes from method_48800 with a new spine and its hydralisk owner. The
        // hydralisk is never added to the world; it only serves as owner.
        class_1282 spine = world.method_48963().method_48800(new HydraliskSpineProjectileEntity(world, hydralisk), hydralisk);
        assertFalse(core.method_5643(spine, 10f));
        // HP stays at the value left by the earlier blow, so the spine source changed nothing.
        assertEquals(hp - 10, core.getStructureHp());
        console.stop();
    }

    @Test
    void aRipeCocoonTurnsIntoTheStructureAndItsCore() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-cocoon"));
        class_3218 world = console.world();
        ZergStructureCocoonEntity cocoon = ModEntitties.STRUCTURE_COCOON.method_5883(world);
        cocoon.method_5808(30.5, 65, 30.5, 0, 0);
        // init runs before method_5647, so the written NBT already holds the preset's MutationTime
        // for the rewrite below.
        cocoon.init("spawning_pool");
        // As a save would bring it back five ticks before it is done.
        class_2487 nbt = cocoon.method_5647(new class_2487());
        // MutationAge is set five below MutationTime; for example, 600 gives 595.
        nbt.method_10569("MutationAge", nbt.method_10550("MutationTime") - 5);
        // The NBT is read back into the same cocoon before it is added to the world, so it starts
        // from the rewritten age.
        cocoon.method_5651(nbt);
        world.method_8649(cocoon);
        // No core exists before the cocoon ripens, so the one found later must come from it.
        assertEquals(0, world.method_8390(StructureCoreEntity.class, AROUND, e -> true).size());
        CowEntity cow = console.spawn(class_1299.COW, 31.5, 65, 31.5); // stands in the box

        // Ten ticks cover the five that are left: the cocoon must be removed and exactly one
        // spawning_pool core present, and the cow, spawned one block off in x and z, must end at y
        // 66 or higher.
        console.type("tick 10");
        assertTrue(cocoon.method_31481());
        List<StructureCoreEntity> cores = world.method_8390(StructureCoreEntity.class, AROUND, e -> true);
        assertEquals(1, cores.size());
        assertEquals("spawning_pool", cores.get(0).getPreset().id());
        assertTrue(cow.method_23318() >= 66, "put above the box, not into the pool: " + cow.method_23318());
        console.stop();
    }

    @Test
    void aCocoonCountsOnlyTheHealthItLostAndStaysDeadOnceKilled() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-cocoon-hurt"));
        class_3218 world = console.world();
        class_1657 player = world.method_18456().get(0);
        ZergStructureCocoonEntity cocoon = ModEntitties.STRUCTURE_COCOON.method_5883(world);
        cocoon.method_5808(30.5, 65, 30.5, 0, 0);
        cocoon.init("spawning_pool");
        class_2487 nbt = cocoon.method_5647(new class_2487());
        // The age is set to half of MutationTime, e.g. 300 of 600, so the cocoon is far from ripe
        // during the checks below.
        nbt.method_10569("MutationAge", nbt.method_10550("MutationTime") / 2);
        cocoon.method_5651(nbt);
        world.method_8649(cocoon);
        console.type("tick 1");

        cocoon.method_5643(world.method_48963().method_48802(player), 10f); // its armor takes a part
        // Health after the first blow; the second blow must leave it unchanged.
        float health = cocoon.method_6032();
        cocoon.method_5643(world.method_48963().method_48802(player), 10f); // refused while it is hurt
        assertEquals(health, cocoon.method_6032());
        console.type("tick 1"); // grows by less than one point a tick
        // Only a strict rise is required, since a tick adds less than one point.
        assertTrue(cocoon.method_6032() > health, health + " -> " + cocoon.method_6032());

        // Twenty ticks pass before the 1000-point blow so that it is not refused as the second
        // blow was; after 25 more ticks the cocoon must be removed.
        console.type("tick 20");
        cocoon.method_5643(world.method_48963().method_48802(player), 1000f);
        console.type("tick 25");
        assertTrue(cocoon.method_31481());
        console.stop();
    }
}
