/*
 * Sets up the server side of the mod when onInitialize runs. It loads config, caches a reflective
 * handle to the targetSelector field of class_1308, and registers entity attributes, commands,
 * blocks, items, sounds and structures. It also hooks Fabric lifecycle, tick, entity-load, join
 * and attack events. Those hooks lead into ZergAIManager, ZergGroupManager, WorldEdgeHandler and
 * ZergPersistentState, which keeps the world's one-time hatchery flag and the overmind UUID.
 * OvermindManager is a static layer over that same persistent state, so every overmind check,
 * change and message reads the value saved for the running server.
 */
package com.calmera;

import com.mojang.serialization.Codec;
import com.calmera.block.ModBlocks;
import com.calmera.command.OvermindCommands;
import com.calmera.command.ZergCommands;
import com.calmera.config.ZergConfig;
import com.calmera.data.WorldEdgeHandler;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.ai.GolemAttackOvermindGoal;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZergStructureCocoonEntity;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.entity.sound.ModSounds;
import com.calmera.events.ZergStructureEvents;
import com.calmera.item.ModItems;
import com.calmera.network.ZergPackets;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergGroupManager;
import com.calmera.structures.HatcheryStructure;
import com.calmera.structures.HydraliskDenStructure;
import com.calmera.structures.SpawningPoolStructure;
import com.calmera.structures.ZergStructureRegistry;
import com.calmera.world.ZergInvasionSpawning;

import java.lang.reflect.Field;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class CalmeraMod implements ModInitializer {
    public static final String MOD_ID = "calmera";
    /**
     * Registry key for a chunk generator codec under the "calmera" namespace.
     */
    public static final class_5321<Codec<? extends class_2794>> VOID_OCEAN = class_5321.method_29179(class_7924.field_41260, new class_2960("calmera", "void_ocean"));

    /**
     * Set once in onInitialize and read by the ENTITY_LOAD hook. If neither field name resolves it
     * stays null, and the hook then skips injection for every entity.
     */
    private static Field cachedTargetSelectorField = null;

    @Override
    public void onInitialize() {
        ZergConfig.load();

        // --- LOAD REFLECTION CACHE AT STARTUP ---
        try {
            try {
                // The lookup tries the name "targetSelector" first and falls back to "field_6185".
                // If the fallback also throws, the outer catch logs the failure and the cache
                // keeps its null value.
                cachedTargetSelectorField = class_1308.class.getDeclaredField("targetSelector");
            } catch (NoSuchFieldException e) {
                cachedTargetSelectorField = class_1308.class.getDeclaredField("field_6185");
            }
            cachedTargetSelectorField.setAccessible(true);
            System.out.println("[CalmeRa] Reflection pointer successfully cached for targetSelector.");
        } catch (Exception e) {
            System.err.println("[CalmeRa] Failed to cache targetSelector reflection field on startup!");
            e.printStackTrace();
        }
        // Each entity type gets its default attributes from its own static factory. An entity type
        // in ModEntitties that is left out of this list gets no default attributes from this code.
        FabricDefaultAttributeRegistry.register(ModEntitties.ZERGLING, ZerglingEntity.createZerglingAttributes());
        FabricDefaultAttributeRegistry.register(ModEntitties.HYDRALISK, HydraliskEntity.createHydraliskAttributes());
        FabricDefaultAttributeRegistry.register(ModEntitties.DRONE, DroneEntity.createDroneAttributes());
        FabricDefaultAttributeRegistry.register(ModEntitties.OVERLORD, OverlordEntity.createOverlordAttributes());
        FabricDefaultAttributeRegistry.register(ModEntitties.LARVA, LarvaEntity.createLarvaAttributes());
        FabricDefaultAttributeRegistry.register(ModEntitties.ZERG_EGG, ZergEggEntity.createZergEggAttributes());
        FabricDefaultAttributeRegistry.register(ModEntitties.ZERG_STRUCTURE_CORE, StructureCoreEntity.createStructureCoreAttributes());
        FabricDefaultAttributeRegistry.register(ModEntitties.STRUCTURE_COCOON, ZergStructureCocoonEntity.createCocoonAttributes());

        ZergCommands.register();
        OvermindCommands.register();
        ModBlocks.register();
        ZergStructureEvents.register();
        ModItems.registerModItems();
        ModSounds.registerSounds();

        // ZergAIManager.serverTick runs at the start of every server tick. The group and
        // world-edge work further down runs only at the end of throttled ticks.
        ServerTickEvents.START_SERVER_TICK.register(ZergAIManager::serverTick);
        // Resetting on both start and stop clears any session state ZergAIManager kept during one
        // server run before another run in the same process begins.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> ZergAIManager.resetSessionState());
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> ZergAIManager.resetSessionState());

        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            class_3218 overworld = server.method_30002();
            if (overworld != null) {
                // The hatchery flag is stored in ZergPersistentState for this server, so it
                // survives restarts. The initial spawn therefore happens once per world, not once
                // per launch.
                ZergPersistentState state = ZergPersistentState.get(server);

                // Only trigger if it has never been generated in this world before
                if (!state.isAiHatcherySpawned()) {
                    System.out.println("[CalmeRa] Initializing first-time world generation sequence for the Swarm...");

                    // The flag is set right after this call returns, and no outcome is checked, so
                    // a spawn attempt that places nothing is not retried on a later start.
                    ZergInvasionSpawning.trySpawnInitialHatchery(overworld);

                    // Update world state flag to prevent duplicate generation
                    state.setAiHatcherySpawned(true);
                    state.method_80();
                }
            }
        });

        // --- REFLECTION INJECTION ---
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Each loaded class_1439 gets a new GolemAttackOvermindGoal passed to method_6277 with
            // the int 1, on the object read from its targetSelector field. A null field value or a
            // null cache skips the step quietly.
            if (entity instanceof class_1439 golem) {
                if (cachedTargetSelectorField != null) {
                    try {
                        class_1355 targetSelector = (class_1355) cachedTargetSelectorField.get(golem);
                        if (targetSelector != null) {
                            targetSelector.method_6277(1, new GolemAttackOvermindGoal(golem));
                        }
                    } catch (Exception ex) {
                        // Any exception from the reflective read or the add is caught here and
                        // logged once, so a failure affects only the one entity being loaded.
                        System.err.println("[CalmeRa] Dynamic injection failure into Iron Golem entity profile.");
                    }
                }
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The value from method_3780 is used as a tick count. With ticks % 10 and ticks % 20,
            // a count of 20 runs both blocks, 30 runs only the group tick, and 25 runs neither.
            int ticks = server.method_3780();
            if (ticks % 10 == 0) {
                ZergGroupManager.tickAll();
            }
            if (ticks % 20 == 0) {
                // WorldEdgeHandler.onPlayerTick is called once for each entry in the method_14571
                // list, every 20 ticks instead of every tick.
                server.method_3760().method_14571().forEach(WorldEdgeHandler::onPlayerTick);
            }
        });

        ZergStructureRegistry.register("hatchery", new HatcheryStructure());
        ZergStructureRegistry.register("hydralisk_den", new HydraliskDenStructure());
        ZergStructureRegistry.register("spawning_pool", new SpawningPoolStructure());

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            ZergPersistentState state = ZergPersistentState.get(server);
            // A player gets a supply sync on join only if their UUID equals the stored overmind.
            // When no overmind is stored, UUID.equals(null) is false, so no player is synced.
            if (player.method_5667().equals(state.getOvermind())) {
                ZergSupplySync.sync(player);
            }
        });
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only DroneEntity targets are handled, and only while method_8608 is false, which the
            // damage comment below ties to the server side. Every other case falls through to
            // field_5811.
            if (!world.method_8608() && entity instanceof DroneEntity drone) {
                class_238 wideHurtbox = drone.getCustomCombatHurtbox();

                // Replicate standard client-side attack trace using custom box bounds
                class_243 cameraPos = player.method_5836(1.0F);
                class_243 rotationVec = player.method_5828(1.0F);
                // Creative players reach further than survival players
                double reach = player.method_7337() ? 4.5 : 3.0;
                // The end point is the camera position plus the look vector scaled by reach. For
                // example, a camera at (10, 65, 10) with look vector (0, 0, 1) and reach 3.0 gives
                // (10, 65, 13). CalmeraModClient builds the same segment, so client and server
                // test the same line.
                class_243 targetVector = cameraPos.method_1031(rotationVec.field_1352 * reach, rotationVec.field_1351 * reach, rotationVec.field_1350 * reach);

                // The segment is tested against the drone's getCustomCombatHurtbox box, not its
                // ordinary bounds. method_992 returns an Optional that is present only when the
                // segment meets the box.
                boolean hitWings = wideHurtbox.method_992(cameraPos, targetVector).isPresent();

                if (hitWings) {
                    // Manually fire damage execution cycle on server side
                    drone.method_5643(world.method_48963().method_48802(player), (float) player.method_26825(class_5134.field_23721));
                    return class_1269.field_5812;
                }
            }
            // A ray that misses the hurtbox, a non-drone entity, and the method_8608 case all
            // return field_5811.
            return class_1269.field_5811;
        });
        // Each call maps an input block to the block it becomes when stripped. A CREEPIFIED_LOG
        // therefore becomes DEADWOOD_LOG, and stripping again gives STRIPPED_DEADWOOD_LOG.
        StrippableBlockRegistry.register(ModBlocks.CREEPIFIED_LOG, ModBlocks.DEADWOOD_LOG);
        StrippableBlockRegistry.register(ModBlocks.DEADWOOD_LOG, ModBlocks.STRIPPED_DEADWOOD_LOG);
        StrippableBlockRegistry.register(ModBlocks.DEADWOOD_WOOD, ModBlocks.STRIPPED_DEADWOOD_WOOD);

        // Register Creep serving as highly flammable alien biomass
        // Values: burn chance, spread chance
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_BLOCK, 2, 40);
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_CARPET, 2, 40);
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_SLAB, 2, 40);
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_STAIRS, 2, 40);

        // Register Deadwood logs and planks as solid tinder material
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.DEADWOOD_LOG, 5, 5);
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.DEADWOOD_WOOD, 5, 5);
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.STRIPPED_DEADWOOD_LOG, 5, 5);
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.STRIPPED_DEADWOOD_WOOD, 5, 5);
        // Planks keep the deadwood burn value of 5 but spread at 20. That sits between the logs' 5
        // and the creep blocks' 40, while creep burns at only 2.
        FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.DEADWOOD_PLANKS, 5, 20);
    }

    /**
     * Static helpers over the one overmind UUID in ZergPersistentState. Each method looks up the
     * state through the player's server, and does nothing or returns false when method_5682 gives
     * null.
     */
    public static class OvermindManager {
        public static void addOvermind(class_1657 player) {
            MinecraftServer server = player.method_5682();
            if (server != null) {
                ZergPersistentState state = ZergPersistentState.get(server);
                // Stores this player's UUID as the value later returned by getOvermind. Like every
                // change to the state in this class, it is followed by method_80.
                state.setOvermind(player.method_5667());
                state.method_80();
            }
        }

        public static void removeOvermind(class_1657 player) {
            MinecraftServer server = player.method_5682();
            if (server == null) return;
            ZergPersistentState state = ZergPersistentState.get(server);
            // The stored overmind is cleared no matter which player is passed in. The
            // OVERMIND_CLEAR packet, sent with an empty buffer, goes only to this player and only
            // when it is a class_3222.
            state.clearOvermind();
            state.method_80();

            if (player instanceof class_3222 serverPlayer) {
                ServerPlayNetworking.send(serverPlayer, ZergPackets.OVERMIND_CLEAR, PacketByteBufs.empty());
            }
        }

        public static boolean isOvermind(class_1657 player) {
            MinecraftServer server = player.method_5682();
            if (server != null) {
                ZergPersistentState state = ZergPersistentState.get(server);
                // The check compares UUIDs, so it still matches after a reconnect. A null stored
                // overmind makes it false.
                return player.method_5667().equals(state.getOvermind());
            }
            return false;
        }

        public static void notifyOverminds(MinecraftServer server, class_2561 message) {
            if (server == null || message == null) return;
            ZergPersistentState state = ZergPersistentState.get(server);
            UUID overmindUuid = state.getOvermind();

            if (overmindUuid != null) {
                // The stored UUID is looked up with method_14602. The message is sent only on a
                // non-null result, so an offline overmind receives nothing and nothing is kept for
                // later.
                class_3222 overmind = server.method_3760().method_14602(overmindUuid);
                if (overmind != null) {
                    overmind.method_7353(message, false);
                }
            }
        }
    }
}
