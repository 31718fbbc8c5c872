/*
 * Sets up the mod's client side once at startup. It pairs each custom entity with a renderer (and
 * a model layer for the modelled ones), sets block and fluid render layers, registers a screen and
 * an extra spear model, and adds a blocking predicate for the greatshield. It then hooks per-tick
 * input handlers that turn key presses into spear jabs, kerambit auto-attacks, Drone hits through
 * their wide hurtbox, and Overmind hotbar or Overlord vision actions. Supply and clear packets
 * from the server, plus disconnects, keep OvermindSupplyClientData current, and the Overmind key
 * handler reads it every tick.
 */
package com.calmera;

import com.calmera.block.ModBlocks;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.client.AmethystShardRenderer;
import com.calmera.entity.client.BlazeFlameEntityRenderer;
import com.calmera.entity.client.DroneModel;
import com.calmera.entity.client.DroneRenderer;
import com.calmera.entity.client.HydraliskModel;
import com.calmera.entity.client.HydraliskRenderer;
import com.calmera.entity.client.HydraliskSpineRenderer;
import com.calmera.entity.client.LarvaModel;
import com.calmera.entity.client.LarvaRenderer;
import com.calmera.entity.client.ModModelLayers;
import com.calmera.entity.client.ModularArrowEntityRenderer;
import com.calmera.entity.client.OverlordModel;
import com.calmera.entity.client.OverlordRenderer;
import com.calmera.entity.client.StructureCoreModel;
import com.calmera.entity.client.StructureCoreRenderer;
import com.calmera.entity.client.ZergEggModel;
import com.calmera.entity.client.ZergEggRenderer;
import com.calmera.entity.client.ZergStructureCocoonModel;
import com.calmera.entity.client.ZergStructureCocoonRenderer;
import com.calmera.entity.client.ZerglingModel;
import com.calmera.entity.client.ZerglingRenderer;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.fluid.ModFluids;
import com.calmera.item.ModItems;
import com.calmera.network.ZergPackets;
import com.calmera.screen.FletchingTableScreen;
import com.calmera.screen.ModScreenHandlers;
import com.calmera.ui.OverlordVisionManager;
import com.calmera.ui.OvermindHotbarState;
import com.calmera.ui.OvermindHudRenderer;
import com.calmera.ui.OvermindSupplyClientData;
import com.calmera.ui.OvermindSupplyHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_2824;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_6344;

@Environment(EnvType.CLIENT)
public class CalmeraModClient implements ClientModInitializer {
    /**
     * Ticks left before another Drone hit may be sent; it is set to 5 after a hit and counted down
     * once per client tick by the Drone attack handler.
     */
    private static int attackCooldownTicks = 0;
    public static int braceTicks = 0;
    public static final int MAX_BRACE_TICKS = 4; // 4 ticks = 0.2 s

    @Override
    public void onInitializeClient() {
        // Each renderer registration runs once here. Entities with a custom model also need their
        // model layer registered, or the renderer has no geometry to bake.
        EntityRendererRegistry.register(ModEntitties.ZERGLING, ZerglingRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.ZERGLING, ZerglingModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntitties.HYDRALISK, HydraliskRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.HYDRALISK, HydraliskModel::getTexturedModelData);

        // Drone
        EntityRendererRegistry.register(ModEntitties.DRONE, DroneRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.DRONE, DroneModel::getTexturedModelData);

        // Overlord
        EntityRendererRegistry.register(ModEntitties.OVERLORD, OverlordRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.OVERLORD, OverlordModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.HYDRALISK_SPINE, HydraliskSpineRenderer::new);
        EntityRendererRegistry.register(ModEntitties.PLAYER_HYDRALISK_SPINE, HydraliskSpineRenderer::new);
        EntityRendererRegistry.register(ModEntitties.MODULAR_ARROW, ModularArrowEntityRenderer::new);
        EntityRendererRegistry.register(ModEntitties.AMETHYST_SHARD, AmethystShardRenderer::new);
        EntityRendererRegistry.register(ModEntitties.BLAZE_FLAME, BlazeFlameEntityRenderer::new);
        EntityRendererRegistry.register(ModEntitties.PHALANX_BARRIER, class_6344::new);

        // Larva
        EntityRendererRegistry.register(ModEntitties.LARVA, LarvaRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.LARVA, LarvaModel::getTexturedModelData);
        // Zerg Egg
        EntityRendererRegistry.register(ModEntitties.ZERG_EGG, ZergEggRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.ZERG_EGG, ZergEggModel::getTexturedModelData);
        // Zerg Structure Core
        EntityRendererRegistry.register(ModEntitties.ZERG_STRUCTURE_CORE, StructureCoreRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.STRUCTURE_CORE, StructureCoreModel::getTexturedModelData);
        // Zerg Structure Cocoon
        EntityRendererRegistry.register(ModEntitties.STRUCTURE_COCOON, ZergStructureCocoonRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.STRUCTURE_COCOON, ZergStructureCocoonModel::getTexturedModelData);

        // Asks the model loader to load and bake the held spear model even though no item model
        // points at it, so it can be fetched by id at render time.
        ModelLoadingPlugin.register(pluginContext -> pluginContext.addModels(
                new net.minecraft.class_2960("calmera", "item/hydralisk_spine_spear_held")
        ));

        // Cutout layer: fully transparent texture pixels are drawn as holes instead of solid
        // faces.
        BlockRenderLayerMap.INSTANCE.putBlock(
                ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK,
                net.minecraft.class_1921.method_23581()
        );
        // Links the fletching table screen handler type to its screen, so the client opens
        // FletchingTableScreen when the server opens that handler.
        class_3929.method_17542(ModScreenHandlers.FLETCHING_TABLE, FletchingTableScreen::new);

        // Item model predicate "blocking" for the greatshield: it yields 1.0 while the shield
        // should look raised and 0.0 otherwise.
        class_5272.method_27879(
                ModItems.HYDRALISK_CREST_GREATSHIELD,
                new net.minecraft.class_2960("blocking"),
                (stack, world, entity, seed) -> {
                    // No holder, for example a stack drawn in a GUI, means the shield is never
                    // shown raised.
                    if (entity == null) return 0.0F;
                    // The normal case: the holder is actively using this very stack instance
                    // (reference equality, not an item match).
                    if (entity.method_6115() && entity.method_6030() == stack) return 1.0F;

                    // Modalità phalanx: mantieni lo scudo alzato mentre il tasto uso è premuto
                    net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
                    // Phalanx case, checked only for the local player: the use key is held,
                    // phalanx mode is on, and this exact stack sits in the main hand or the
                    // offhand. Other players' shields fall through to 0.0.
                    if (entity instanceof net.minecraft.class_1657 p
                            && p == client.field_1724
                            && client.field_1690.field_1904.method_1434()
                            && HydraliskSpearClient.isPhalanx(p)
                            && (p.method_6047() == stack || p.method_6079() == stack)) {
                        return 1.0F;
                    }
                    return 0.0F;
                }
        );

        // =====================================================================
        // 1. JAB DEGLI HYDRALISK IN FASE BRACE (A OGNI PRESSIONE DEL TASTO SINISTRO)
        // =====================================================================
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Nothing to do before a player exists, for example on the title screen or while
            // loading.
            if (client.field_1724 == null) return;

            if (HydraliskSpearClient.isBracing(client.field_1724)) {
                // Drains every queued attack press while bracing, so those clicks are not left for
                // the game's own attack handling later in the tick. Presses that come while the
                // cooldown is not full are dropped, not deferred.
                while (client.field_1690.field_1886.method_1436()) {
                    // Spara il Jab solo se il tempo di ricarica è pieno
                    if (client.field_1724.method_7261(0.0f) >= 1.0f) {
                        // Spedisci il pacchetto di attacco al server
                        net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send(
                                com.calmera.network.ZergPackets.SPEAR_JAB,
                                net.fabricmc.fabric.api.networking.v1.PacketByteBufs.empty()
                        );
                        // Fa partire l'animazione del jab nel client
                        HydraliskSpearClient.startJabAnimation();

                        // Oscilla il braccio che tiene la lancia
                        class_1268 spearHand = client.field_1724.method_6047().method_7909() instanceof com.calmera.item.HydraliskSpearItem
                                ? class_1268.field_5808 : class_1268.field_5810;
                        client.field_1724.method_6104(spearHand);
                    }
                }
                return;
            }
        });

        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The jab animation advances every tick, even with no player, so a running animation
            // always reaches its end.
            HydraliskSpearClient.tickJabAnimation();

            // --- GESTIONE COLPO (ZERG KERAMBIT) ---
            if (client.field_1724 == null) return;

            // Attacca finché il tasto di attacco resta premuto
            if (client.field_1690.field_1886.method_1434()) {
                // Only the main hand is checked, so a kerambit in the offhand does not
                // auto-attack.
                net.minecraft.class_1799 handItem = client.field_1724.method_6047();

                // Holding attack with the kerambit repeats hits on its own: each tick the cooldown
                // is full, the currently targeted entity is attacked again.
                if (handItem.method_31574(com.calmera.item.ModItems.ZERG_KERAMBIT)) {
                    // Esegue l'attacco solo quando la ricarica dell'attacco è piena
                    if (client.field_1724.method_7261(0.5f) >= 1.0f) {
                        // Both the interaction manager and a crosshair target are needed; with no
                        // entity under the crosshair nothing is sent.
                        if (client.field_1761 != null && client.field_1692 != null) {
                            client.field_1761.method_2918(client.field_1724, client.field_1692);
                            client.field_1724.method_6104(class_1268.field_5808);
                        }
                    }
                }
            }
        });

        // Same cutout treatment as the soft flesh block, for the head block.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.HYDRALISK_HEAD, net.minecraft.class_1921.method_23581());

        // Hydralisk placeable head blocks are cutout voxel art.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.HYDRALISK_HEAD_PART, net.minecraft.class_1921.method_23581());

        // Overmind supply HUD renderer
        OvermindSupplyHud.register();

        // Overmind hotbar/action HUD.
        OvermindHudRenderer.register();

        // --- Overmind top-hotbar keybinds ---
        net.minecraft.class_304 toggleHotbarKey = net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper.registerKeyBinding(
                new net.minecraft.class_304("key.calmera.toggle_overmind_hotbar",
                        86, // V
                        "category.calmera.overmind")
        );
        // Cycle through Overlords while in Overlord vision.
        net.minecraft.class_304 cycleOverlordKey = net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper.registerKeyBinding(
                new net.minecraft.class_304("key.calmera.cycle_overlord",
                        78, // N
                        "category.calmera.overmind")
        );
        // Enter Real Time Strategy mode from Overlord vision.
        net.minecraft.class_304 rtsModeKey = net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper.registerKeyBinding(
                new net.minecraft.class_304("key.calmera.rts_mode",
                        71, // G
                        "category.calmera.overmind")
        );

        // Overmind input handler. It does nothing unless the server has marked this client as an
        // Overmind through the supply data.
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (!OvermindSupplyClientData.isOvermind()) return;

            // V has two roles: in any vision mode it leaves vision, and only in normal mode does
            // it show or hide the Overmind hotbar.
            while (toggleHotbarKey.method_1436()) {
                if (OvermindHotbarState.getVisionMode() != OvermindHotbarState.VisionMode.NORMAL)
                    OverlordVisionManager.exitVision();
                else OvermindHotbarState.toggleHotbar();
            }
            // N and G act only in Overlord vision. Presses in other modes are still consumed and
            // discarded.
            while (cycleOverlordKey.method_1436()) {
                if (OvermindHotbarState.getVisionMode() == OvermindHotbarState.VisionMode.OVERLORD)
                    OverlordVisionManager.cycleOverlord();
            }
            while (rtsModeKey.method_1436()) {
                if (OvermindHotbarState.getVisionMode() == OvermindHotbarState.VisionMode.OVERLORD)
                    OverlordVisionManager.enterRtsMode();
            }

            // With the Overmind hotbar hidden, the number and use keys are left untouched for the
            // game's own handling.
            if (!OvermindHotbarState.isOvermindHotbarActive()) return;

            // While the Overmind hotbar is active, number keys select its action slot
            // instead of Minecraft's real hotbar slot.
            for (int i = 0; i < 9; i++) {
                // Draining each hotbar key keeps the real hotbar from changing slot. If several
                // are pressed in one tick, the highest index handled last wins.
                while (client.field_1690.field_1852[i].method_1436())
                    OvermindHotbarState.setSelectedOvermindSlot(i);
            }

            // Each use-key press fires the selected ability once; draining it also keeps the use
            // key from acting on the world.
            while (client.field_1690.field_1904.method_1436())
                OverlordVisionManager.activateSelectedAbility();
        });

        // Supply values arrive as two ints in half units.
        ClientPlayNetworking.registerGlobalReceiver(ZergPackets.SUPPLY_SYNC,
                (client, handler, buf, responseSender) -> {
                    int usedRaw = buf.readInt();
                    int maxRaw = buf.readInt();
                    // The ints are read on the network thread before the buffer is released; only
                    // the state update is handed to the client thread. Example: usedRaw 7 and
                    // maxRaw 20 become 3.5 used of 10.0 max.
                    client.execute(() -> OvermindSupplyClientData.set(usedRaw / 2.0f, maxRaw / 2.0f));
                }
        );

        // Left-click attacks on Drones using their custom wide hurtbox.
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The countdown runs before any early return, so it keeps going even while the key is
            // up or no world is loaded.
            if (attackCooldownTicks > 0) attackCooldownTicks--;

            if (client.field_1724 == null || client.field_1687 == null) return;
            if (!client.field_1690.field_1886.method_1434()) return;
            // After a hit at tick T the counter is 5. It reaches 0 at T+5, the first tick another
            // Drone hit is allowed.
            if (attackCooldownTicks != 0) return;

            net.minecraft.class_243 cameraPos = client.field_1724.method_5836(1.0f);
            net.minecraft.class_243 rotationVec = client.field_1724.method_5828(1.0f);
            // Reach is 4.5 blocks in creative and 3.0 otherwise. The look ray runs from the eye to
            // eye plus look direction times reach.
            double reach = client.field_1724.method_7337() ? 4.5 : 3.0;
            net.minecraft.class_243 targetVector = cameraPos.method_1031(rotationVec.field_1352 * reach, rotationVec.field_1351 * reach, rotationVec.field_1350 * reach);
            // Candidate Drones are the living ones inside the player's bounding box grown by reach
            // on every side. Their wide hurtboxes are then tested individually.
            java.util.List<DroneEntity> nearbyDrones = client.field_1687.method_8390(DroneEntity.class, client.field_1724.method_5829().method_1014(reach), drone -> drone.method_5805());

            for (DroneEntity drone : nearbyDrones) {
                net.minecraft.class_238 wideHurtbox = drone.getCustomCombatHurtbox();
                // A Drone counts as hit if the look ray crosses its wide hurtbox, or if the point
                // 0.5 blocks ahead of the eye lies inside it. The second test covers an eye
                // already inside the box, where the ray test finds no entry.
                if (!(wideHurtbox.method_992(cameraPos, targetVector).isPresent() || wideHurtbox.method_1006(cameraPos.method_1019(rotationVec.method_1021(0.5))))) continue;
                // Sends an attack packet for the Drone straight to the server, carrying the
                // sneaking flag, instead of going through the crosshair target, which ignores the
                // wide hurtbox.
                client.field_1724.field_3944.method_2883(class_2824.method_34206(drone, client.field_1724.method_5715()));
                client.field_1724.method_6104(class_1268.field_5808);
                // Only the first matching Drone in the list is hit per tick.
                attackCooldownTicks = 5;
                return;
            }
        });

        // Fluidi con texture a scorrere
        FluidRenderHandlerRegistry.INSTANCE.register(
                ModFluids.STILL_ACID,
                ModFluids.FLOWING_ACID,
                new SimpleFluidRenderHandler(
                        new class_2960("calmera", "block/spawning_pool_acid_still"),
                        new class_2960("calmera", "block/spawning_pool_acid_flowing"),
                        0xFFFFFF
                )
        );
        // Acid renders in the translucent layer so its texture alpha shows blocks behind it. The
        // 0xFFFFFF tint above leaves the textures uncoloured.
        BlockRenderLayerMap.INSTANCE.putFluids(
                net.minecraft.class_1921.method_23583(),
                ModFluids.STILL_ACID,
                ModFluids.FLOWING_ACID
        );

        // Receive clear packet from server.
        ClientPlayNetworking.registerGlobalReceiver(ZergPackets.OVERMIND_CLEAR,
                (client, handler, buf, responseSender) -> {
                    // Clearing on the client thread keeps it ordered with the HUD and tick
                    // handlers that read the same data.
                    client.execute(OvermindSupplyClientData::clear);
                }
        );

        // Also clear on any disconnect so the HUD vanishes on world change.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
                OvermindSupplyClientData.clear()
        );
    }
}
