/*
 * Sets up the mod when it loads: onInitialize loads the config, caches a reflective handle to a
 * mob field, and registers entity attributes, commands, blocks, items, sounds, effects, trades,
 * structures, and strippable and flammable blocks, then hooks a set of event callbacks. Those
 * callbacks share ZergPersistentState, looked up per server, which holds the Overmind player's
 * UUID, the supply counters and a one-time flag for the initial hatchery. Server ticks drive
 * ZergAIManager on every tick and, at fixed tick intervals, supply reconciliation, squad groups
 * and world-edge checks. The nested OvermindManager reads and writes the same Overmind UUID and
 * marks the state for saving after each change.
 */
package com.calmera;

import com.mojang.serialization.Codec;
import com.calmera.block.ModBlocks;
import com.calmera.command.ModularArrowCommand;
import com.calmera.command.SetUpgradeCommands;
import com.calmera.command.OvermindCommands;
import com.calmera.command.ZergCommands;
import com.calmera.config.ZergConfig;
import com.calmera.data.WorldEdgeHandler;
import com.calmera.data.ZergPersistentState;
import com.calmera.effect.ModEffects;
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
import com.calmera.fluid.ModFluids;
import com.calmera.events.BracedSpearJabHandler;
import com.calmera.events.PassiveShieldBlockCallback;
import com.calmera.events.ShieldUseTickHandler;
import com.calmera.events.ZergStructureEvents;
import com.calmera.item.ModItems;
import com.calmera.network.ZergPackets;
import com.calmera.network.ZergSupplySync;
import com.calmera.screen.FletchingTableScreenHandler;
import com.calmera.screen.ModScreenHandlers;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergGroupManager;
import com.calmera.structures.EvolutionChamberStructure;
import com.calmera.structures.HatcheryStructure;
import com.calmera.structures.HydraliskDenStructure;
import com.calmera.structures.SpawningPoolStructure;
import com.calmera.structures.ZergStructureRegistry;
import com.calmera.village.ModVillagerTrades;
import com.calmera.world.ZergInvasionSpawning;

import java.lang.reflect.Field;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_747;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Declared as a ModInitializer, so Fabric calls onInitialize once when the mod loads.
 */
public class   CalmeraMod implements ModInitializer {
	public static final String MOD_ID = "calmera";

	/**
	 * Key calmera:void_ocean in the registry addressed by class_7924.field_41260, typed to codecs
	 * of class_2794 subclasses.
	 */
	public static final class_5321<Codec<? extends class_2794>> VOID_OCEAN =
			class_5321.method_29179(class_7924.field_41260, new class_2960(MOD_ID, "void_ocean"));


	/**
	 * Namespaces a path under MOD_ID; for example, id("hatchery") gives calmera:hatchery.
	 */
	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}
	/**
	 * The reflective field is cached first because the ENTITY_LOAD callback registered further
	 * down reads it and skips every golem while it is null.
	 */
	@Override
	public void onInitialize() {

		// Load the mod config
		ZergConfig.load();

		// Cache the reflective targetSelector field once, trying the named field first and the intermediary name second
		try {
			// The inner catch handles only NoSuchFieldException on the first name. Any other
			// failure, including the second name also being missing, reaches the outer catch and
			// leaves cachedTargetSelectorField null.
			try {
				cachedTargetSelectorField = class_1308.class.getDeclaredField("targetSelector");
			} catch (NoSuchFieldException e) {
				cachedTargetSelectorField = class_1308.class.getDeclaredField("field_6185");
			}
			// Needed so Field.get can read the field from outside its declaring class when the
			// field is not public.
			cachedTargetSelectorField.setAccessible(true);
			System.out.println("[CalmeRa] Reflection pointer successfully cached for targetSelector.");
		} catch (Exception e) {
			System.err.println("[CalmeRa] Failed to cache targetSelector reflection field on startup!");
			e.printStackTrace();
		}

		// --------------------------------------------------------------------
		// MOB ATTRIBUTES
		// --------------------------------------------------------------------
		FabricDefaultAttributeRegistry.register(ModEntitties.ZERGLING, ZerglingEntity.createZerglingAttributes());
		// Each entity type is paired with the attribute builder from its own entity class.
		FabricDefaultAttributeRegistry.register(ModEntitties.HYDRALISK, HydraliskEntity.createHydraliskAttributes());
		FabricDefaultAttributeRegistry.register(ModEntitties.DRONE, DroneEntity.createDroneAttributes());
		FabricDefaultAttributeRegistry.register(ModEntitties.OVERLORD, OverlordEntity.createOverlordAttributes());
		FabricDefaultAttributeRegistry.register(ModEntitties.LARVA, LarvaEntity.createLarvaAttributes());
		FabricDefaultAttributeRegistry.register(ModEntitties.ZERG_EGG, ZergEggEntity.createZergEggAttributes());
		FabricDefaultAttributeRegistry.register(ModEntitties.ZERG_STRUCTURE_CORE, StructureCoreEntity.createStructureCoreAttributes());
		FabricDefaultAttributeRegistry.register(
				ModEntitties.STRUCTURE_COCOON,
				ZergStructureCocoonEntity.createCocoonAttributes()
		);

		// --------------------------------------------------------------------
		// COMMANDS & BLOCKS
		// --------------------------------------------------------------------
		ZergCommands.register();
		OvermindCommands.register();
		ModularArrowCommand.register();
		// Unlike the three command classes above, which register themselves through their own
		// register methods, SetUpgradeCommands is hooked directly onto the Fabric command
		// callback.
		CommandRegistrationCallback.EVENT.register(SetUpgradeCommands::register);
		ModBlocks.register();
		ModScreenHandlers.register();
		ZergStructureEvents.register();

		// --------------------------------------------------------------------
		// REGISTRATIONS
		// --------------------------------------------------------------------
		ModFluids.registerFluids();
		ModItems.registerModItems();
		ModSounds.registerSounds();
		ModEffects.register();

		// VILLAGER
		ModVillagerTrades.register();
		PassiveShieldBlockCallback.register();
		BracedSpearJabHandler.register();
		ShieldUseTickHandler.register();

		// Only server-side main-hand clicks on the fletching table are consumed. Every other click
		// returns field_5811 and falls through to other handlers and vanilla behaviour.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// Only process on server side
			if (world.method_8608()) return class_1269.field_5811;

			// Ensure the player is interacting with the main hand
			if (hand != class_1268.field_5808) return class_1269.field_5811;

			// Check if the block targeted is the vanilla Fletching Table
			class_2680 state = world.method_8320(hitResult.method_17777());

			// method_27852 compares the block rather than the full state, so any state of the
			// table matches.
			if (state.method_27852(class_2246.field_16331)) {
				// Open our custom screen handler for the player
				player.method_17355(
						new class_747(
								(syncId, playerInventory, playerEntity) ->
										new FletchingTableScreenHandler(syncId, playerInventory),
								class_2561.method_43470("Fletching Table")
						)
				);

				return class_1269.field_21466; // Cancels vanilla menu execution
			}

			return class_1269.field_5811; // Let vanilla handle non-table interactions
		});
		// --------------------------------------------------------------------
		// LIFECYCLE EVENTS
		// --------------------------------------------------------------------

		// Tick the AI every server tick
		ServerTickEvents.START_SERVER_TICK.register((ServerTickEvents.StartTick) ZergAIManager::serverTick);

		// ZergAIManager is called statically, so its session state is cleared here and again on
		// stopping. This keeps a later server run in the same process from seeing data left over
		// from the previous one.
		ServerLifecycleEvents.SERVER_STARTING.register((ServerLifecycleEvents.ServerStarting) server -> {
			ZergAIManager.resetSessionState();
			ZergAIManager.restorePersistentStructureChunks(server);
		});
		ServerLifecycleEvents.SERVER_STOPPING.register((ServerLifecycleEvents.ServerStopping) server -> {
			ZergAIManager.resetSessionState();
		});


		ServerLifecycleEvents.SERVER_STARTED.register((ServerLifecycleEvents.ServerStarted) server -> {
			// The initial hatchery is spawned into the world returned by method_30002. If that
			// world is null, nothing below runs, including the flag update.
			class_3218 world = server.method_30002();
			if (world == null) {
				return;
			}

			// Called a second time here, after the server has finished starting; the same call
			// also runs in the SERVER_STARTING hook above.
			ZergAIManager.restorePersistentStructureChunks(server);

			//load ai hatchery
			ZergPersistentState state = ZergPersistentState.get(server);

			// The flag is set only after trySpawnInitialHatchery returns, and method_80 marks it
			// for saving. If the flag were not saved, the first-time spawn would run again on the
			// next start.
			if (!state.isAiHatcherySpawned()) {
				System.out.println("[CalmeRa] Initializing first-time world generation sequence for the Swarm...");
				ZergInvasionSpawning.trySpawnInitialHatchery(world);

				state.setAiHatcherySpawned(true);
				state.method_80(); // Mark the state for saving
			}
		});



		// Inject the Overmind attack goal into iron golems as they load
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			// The goal is added on every load event for a golem, at priority 1 in that golem's
			// target selector.
			if (entity instanceof class_1439 golem) {

				// If our reflection pointer failed to cache earlier, abort safely
				if (cachedTargetSelectorField == null) return;

				try {
					// Access the pre-cached pointer immediately
					class_1355 targetSelector = (class_1355) cachedTargetSelectorField.get(golem);

					if (targetSelector != null) {
						targetSelector.method_6277(1, new GolemAttackOvermindGoal(golem));
					}
				} catch (Exception e) {
					// Only this message is printed; the exception itself and its stack trace are
					// dropped.
					System.err.println("[CalmeRa] Dynamic injection failure into Iron Golem entity profile.");
				}
			}
		});
		ServerTickEvents.END_SERVER_TICK.register((ServerTickEvents.EndTick) server -> {
			// method_3780 is the server tick counter, and each modulo check below runs on its own
			// schedule. For example, at tick 1200 all three checks fire, because 1200 is divisible
			// by 10 and by 20.
			int ticks = server.method_3780();

			// Reconcile supply counters every 1200 ticks
			if (ticks % 1200 == 0) {
				ZergPersistentState state = ZergPersistentState.get(server);

				// The sync to the Overmind is sent only when reconcileSupply returns true, which
				// the log line treats as the counters having been corrected from live entities.
				if (state.reconcileSupply(server)) {
					System.out.println("[CalmeRa] Reconciled supply counters from live entities.");
					ZergSupplySync.syncToOvermind(server);
				}
			}

			// Tick all active squad groups
			if (ticks % 10 == 0) {
				// Every 10 ticks, which is twice a second at the normal 20 ticks per second.
				ZergGroupManager.tickAll();
			}

			// World edge checks for every player
			if (ticks % 20 == 0) {
				// Calls WorldEdgeHandler.onPlayerTick once a second for each player in the
				// server's player list.
				server.method_3760().method_14571().forEach(WorldEdgeHandler::onPlayerTick);
			}
		});
		//register structures
		ZergStructureRegistry.register("hatchery", new HatcheryStructure());
		// Registered under bare names without the calmera namespace; each string is the key the
		// registry stores.
		ZergStructureRegistry.register("hydralisk_den", new HydraliskDenStructure());
		ZergStructureRegistry.register("spawning_pool", new SpawningPoolStructure());
		ZergStructureRegistry.register("evolution_chamber", new EvolutionChamberStructure());


		// Only the Overmind is synced on join. If no Overmind is set, equals compares the player's
		// UUID against the lookup result and fails, so nothing is sent.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.field_14140;
			ZergPersistentState state = ZergPersistentState.get(server);

			// Check if the player UUID matches the Overmind UUID tracked by the persistent state
			if (player.method_5667().equals(state.getOvermind())) {
				ZergSupplySync.sync(player);
			}
		});

		// Lets a hit land on a Drone whenever the look ray crosses its wider combat hurtbox. The
		// damage is applied here, and a non-PASS result is returned so that vanilla attack
		// handling does not also run.
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			// Skip logic on the client-side (only handle damage calculations on the server)
			if (world.method_8608()) return class_1269.field_5811;

			// Check if the targeted entity is our custom Drone
			if (entity instanceof DroneEntity drone) {

				// 1. Fetch the drone's expanded combat hurtbox
				class_238 wideHurtbox = drone.getCustomCombatHurtbox();

				// 2. Build the player's look ray
				class_243 cameraPos = player.method_5836(1.0F);
				// cameraPos is the eye position and rotationVec is the look direction, both taken
				// at partial tick 1.0.
				class_243 rotationVec = player.method_5828(1.0F);

				// Reach distance: 3.0 blocks in survival, 4.5 in creative
				double reach = player.method_7337() ? 4.5 : 3.0;
				// For example, a survival player at eye position (0, 65, 0) looking straight along
				// +X gets the end point (3, 65, 0).
				class_243 targetVector = cameraPos.method_1031(
						rotationVec.field_1352 * reach,
						rotationVec.field_1351 * reach,
						rotationVec.field_1350 * reach
				);

				// 3. Intersect the player's line-of-sight ray with the expanded hurtbox
				java.util.Optional<class_243> hitVector = wideHurtbox.method_992(cameraPos, targetVector);

				// An empty Optional means the segment from eye to reach point misses the box,
				// including when the Drone is beyond reach; the attack then falls through to
				// normal handling.
				if (hitVector.isPresent()) {
					// 4. Apply the player's attack damage directly to the Drone
					drone.method_5643(world.method_48963().method_48802(player), (float) player.method_26825(class_5134.field_23721));
					return class_1269.field_5812;
				}
			}

			// Otherwise let the normal attack handling continue
			return class_1269.field_5811;
		});

		// Creepified logs strip into deadwood logs, which strip again into stripped deadwood logs,
		// so a creepified log needs two strips to reach the stripped form.
		StrippableBlockRegistry.register(ModBlocks.CREEPIFIED_LOG, ModBlocks.DEADWOOD_LOG);


		StrippableBlockRegistry.register(ModBlocks.DEADWOOD_LOG, ModBlocks.STRIPPED_DEADWOOD_LOG);
		StrippableBlockRegistry.register(ModBlocks.DEADWOOD_WOOD, ModBlocks.STRIPPED_DEADWOOD_WOOD);

		// Register Creep blocks as flammable
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_BLOCK, 2, 40);
		// The first number is Fabric's burn value and the second its spread value, so creep and
		// deadwood differ mainly in the second.
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_CARPET, 2, 40);
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_SLAB, 2, 40);
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.CREEP_STAIRS, 2, 40);

		// Register Deadwood as flammable
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.DEADWOOD_LOG, 5, 5);
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.DEADWOOD_WOOD, 5, 5);
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.STRIPPED_DEADWOOD_LOG, 5, 5);
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.STRIPPED_DEADWOOD_WOOD, 5, 5);
		FlammableBlockRegistry.getDefaultInstance().add(ModBlocks.DEADWOOD_PLANKS, 5, 20);
	}
	/**
	 * Set in onInitialize. It stays null when both field lookups fail, and the ENTITY_LOAD
	 * callback checks for that before each use.
	 */
	private static Field cachedTargetSelectorField = null;
	/**
	 * Resolves to calmera:spear_attack_held.
	 */
	public static final class_2960 SPEAR_ATTACK_PACKET =
			new class_2960(MOD_ID, "spear_attack_held");
	/**
	 * The persistent state exposes a single Overmind UUID through getOvermind, so addOvermind
	 * overwrites whatever UUID was stored before.
	 */
	public static class OvermindManager {
		public static void addOvermind(class_1657 player) {
			// method_5682 gives the player's server. When it is null, as for a client-side player,
			// nothing is stored.
			MinecraftServer server = player.method_5682();
			if (server != null) {
				ZergPersistentState state = ZergPersistentState.get(server);
				state.setOvermind(player.method_5667());
				// Marked for saving so the new UUID is written on the next world save.
				state.method_80();
			}
		}

		public static void removeOvermind(class_1657 player) {
			MinecraftServer server = player.method_5682();
			if (server == null) return;

			ZergPersistentState state = ZergPersistentState.get(server);
			state.clearOvermind();
			state.method_80();

			// The clear packet goes only to the player being removed, and only when that player is
			// a server player.
			if (player instanceof class_3222 serverPlayer) {
				ServerPlayNetworking.send(
						serverPlayer,
						ZergPackets.OVERMIND_CLEAR,
						PacketByteBufs.empty()
				);
			}
		}

		/**
		 * Reads the stored UUID on every call, so the result reflects add and remove immediately.
		 * A player with no server always gets false.
		 */
		public static boolean isOvermind(class_1657 player) {
			MinecraftServer server = player.method_5682();
			if (server != null) {
				ZergPersistentState state = ZergPersistentState.get(server);
				// Looked up from the persistent state
				return player.method_5667().equals(state.getOvermind());
			}
			return false;
		}
		/**
		 * Only one UUID is read, so at most one player receives the message. If the Overmind is
		 * offline, nothing is sent and nothing is queued.
		 */
		public static void notifyOverminds(MinecraftServer server, class_2561 message) {
			if (server == null || message == null) return;

			ZergPersistentState state = ZergPersistentState.get(server);
			UUID overmindUuid = state.getOvermind();

			if (overmindUuid != null) {
				class_3222 overmind = server.method_3760().method_14602(overmindUuid);
				if (overmind != null) {
					// Sends the alert only to the Overmind player
					overmind.method_7353(message, false);
				}
			}
		}
	}
}
