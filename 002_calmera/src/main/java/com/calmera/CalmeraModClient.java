/*
 * Sets up the client side of the mod. It registers renderers and model layers for the mod
 * entities, render layers for the soft flesh block and the acid fluids, three Overmind
 * keybindings, and receivers for the SUPPLY_SYNC and OVERMIND_CLEAR packets. Two END_CLIENT_TICK
 * handlers act while the attack key is held. One repeats attacks with the Zerg Kerambit whenever
 * the cooldown value is full. The other ray-tests nearby drones against their wide hurtbox and
 * sends an attack packet, limited by attackCooldownTicks. A START_CLIENT_TICK handler turns key
 * presses into calls on OvermindHotbarState and OverlordVisionManager, but only while
 * OvermindSupplyClientData says the player is the overmind; the packets fill that data, and it is
 * cleared on OVERMIND_CLEAR or on disconnect.
 */
package com.calmera;

import com.calmera.block.ModBlocks;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.client.DroneModel;
import com.calmera.entity.client.DroneRenderer;
import com.calmera.entity.client.HydraliskModel;
import com.calmera.entity.client.HydraliskRenderer;
import com.calmera.entity.client.HydraliskSpineModel;
import com.calmera.entity.client.HydraliskSpineRenderer;
import com.calmera.entity.client.LarvaModel;
import com.calmera.entity.client.LarvaRenderer;
import com.calmera.entity.client.ModModelLayers;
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
import com.calmera.ui.OverlordVisionManager;
import com.calmera.ui.OvermindHotbarState;
import com.calmera.ui.OvermindSupplyClientData;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2824;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CalmeraModClient implements ClientModInitializer {
    /**
     * Ticks left before the drone swipe may send another attack packet. The swipe handler lowers
     * it at the start of each run and sets it to 5 after a hit.
     */
    private static int attackCooldownTicks = 0;
    private static class_2338 lastOverlordPos = null;


    @Override
    public void onInitializeClient() {
        // Each entity type is registered as a pair: a renderer factory, plus a model layer from
        // ModModelLayers whose textured model data comes from the matching model class.
        EntityRendererRegistry.register(ModEntitties.ZERGLING, ZerglingRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.ZERGLING, ZerglingModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.HYDRALISK, HydraliskRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.HYDRALISK, HydraliskModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.DRONE, DroneRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.DRONE, DroneModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.OVERLORD, OverlordRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.OVERLORD, OverlordModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.HYDRALISK_SPINE, HydraliskSpineRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.HYDRALISK_SPINE, HydraliskSpineModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.LARVA, LarvaRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.LARVA, LarvaModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.ZERG_EGG, ZergEggRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.ZERG_EGG, ZergEggModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.ZERG_STRUCTURE_CORE, StructureCoreRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.STRUCTURE_CORE, StructureCoreModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.STRUCTURE_COCOON, ZergStructureCocoonRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.STRUCTURE_COCOON, ZergStructureCocoonModel::getTexturedModelData);

        // --- SPAWNING POOL BLOCK RENDERING ---
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK, class_1921.method_23581());

        // Handle the held attack key intercept loop
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // This runs on every client tick while the attack key field_1886 is held down
            // (method_1434), not only on the tick it is first pressed. Attacks therefore repeat
            // for as long as the key stays down.
            if (client.field_1724 != null && client.field_1690.field_1886.method_1434()) {
                // Check if player is wielding our Zerg Kerambit
                class_1799 handItem = client.field_1724.method_6047();
                if (handItem.method_31574(ModItems.ZERG_KERAMBIT)) {
                    // Manually verify attack cooldown readiness
                    if (client.field_1724.method_7261(0.5f) >= 1.0f) {
                        // Trigger the actual click processing sequence manually
                        if (client.field_1761 != null && client.field_1692 != null) {
                            // Both field_1761 and field_1692 must be non-null. The attack is aimed
                            // at field_1692, and then method_6104 is called with field_5808.
                            client.field_1761.method_2918(client.field_1724, client.field_1692);
                            client.field_1724.method_6104(class_1268.field_5808);
                        }
                    }
                }
            }
        });
        com.calmera.ui.OvermindSupplyHud.register();
        com.calmera.ui.OvermindHudRenderer.register();
        // The three bindings share "category.calmera.overmind": V for the hotbar and vision exit,
        // N for cycling overlords, and G for RTS mode. The handler below captures the returned
        // class_304 objects.
        class_304 toggleHotbarKey = KeyBindingHelper.registerKeyBinding(new class_304("key.calmera.toggle_overmind_hotbar", GLFW.GLFW_KEY_V, "category.calmera.overmind"));
        class_304 cycleOverlordKey = KeyBindingHelper.registerKeyBinding(new class_304("key.calmera.cycle_overlord", GLFW.GLFW_KEY_N, "category.calmera.overmind"));
        class_304 rtsModeKey = KeyBindingHelper.registerKeyBinding(new class_304("key.calmera.rts_mode", GLFW.GLFW_KEY_G, "category.calmera.overmind"));

        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Players who are not the overmind skip this whole handler. For them the three
            // Overmind keys and the hotbar key redirection below do nothing.
            if (!OvermindSupplyClientData.isOvermind()) return;
            // Each while loop uses method_1436 to drain every queued press, so two quick presses
            // within one tick both take effect.
            while (toggleHotbarKey.method_1436()) {
                // In any vision mode other than NORMAL, V leaves vision instead of toggling the
                // hotbar.
                if (OvermindHotbarState.getVisionMode() != OvermindHotbarState.VisionMode.NORMAL) {
                    OverlordVisionManager.exitVision();
                } else {
                    OvermindHotbarState.toggleHotbar();
                }
            }
            // N and G act only in OVERLORD mode, but their presses are consumed in other modes
            // too. Presses made earlier therefore do not fire later when that mode is entered.
            while (cycleOverlordKey.method_1436()) {
                if (OvermindHotbarState.getVisionMode() == OvermindHotbarState.VisionMode.OVERLORD) {
                    OverlordVisionManager.cycleOverlord();
                }
            }
            while (rtsModeKey.method_1436()) {
                if (OvermindHotbarState.getVisionMode() == OvermindHotbarState.VisionMode.OVERLORD) {
                    OverlordVisionManager.enterRtsMode();
                }
            }
            // While the overmind hotbar is active, presses on the nine hotbar keys (indices 0 to
            // 8) select an overmind slot, and presses on field_1904 activate the selected ability.
            if (OvermindHotbarState.isOvermindHotbarActive()) {
                for (int i = 0; i < 9; i++) {
                    while (client.field_1690.field_1852[i].method_1436()) {
                        OvermindHotbarState.setSelectedOvermindSlot(i);
                    }
                }
                while (client.field_1690.field_1904.method_1436()) {
                    OverlordVisionManager.activateSelectedAbility();
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(
                ZergPackets.SUPPLY_SYNC,
                (client, handler, buf, responseSender) -> {
                    // The two ints must be read in the order the sender writes them, used first
                    // and then max. Both are halved, so raw values 7 and 20 show as 3.5 and 10.0.
                    // client.execute applies the update on the client thread instead of in the
                    // packet handler.
                    int usedRaw = buf.readInt();
                    int maxRaw = buf.readInt();

                    client.execute(() ->
                            OvermindSupplyClientData.set(
                                    usedRaw / 2.0f,
                                    maxRaw / 2.0f
                            )
                    );
                }
        );
        // Client-Side Swarm Swipe Tracking
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The countdown runs before the check, so a hit that sets 5 allows the next packet
            // five ticks later. The value goes 4, 3, 2, 1, then 0 on the fifth tick, when the
            // check passes.
            if (attackCooldownTicks > 0) attackCooldownTicks--;

            if (client.field_1724 != null && client.field_1687 != null && client.field_1690.field_1886.method_1434() && attackCooldownTicks == 0) {
                // Determine target search bounds (matches server side)
                class_243 cameraPos = client.field_1724.method_5836(1.0F);
                class_243 rotationVec = client.field_1724.method_5828(1.0F);
                // Uses the same reach and segment as the server's AttackEntityCallback, so a hit
                // found here also passes the server's test for the same camera pose.
                double reach = client.field_1724.method_7337() ? 4.5 : 3.0;
                class_243 targetVector = cameraPos.method_1031(rotationVec.field_1352 * reach, rotationVec.field_1351 * reach, rotationVec.field_1350 * reach);

                // Locate living drones nearby
                List<DroneEntity> nearbyDrones = client.field_1687.method_8390(
                        DroneEntity.class, client.field_1724.method_5829().method_1014(reach), candidate -> candidate.method_5805());

                for (DroneEntity drone : nearbyDrones) {
                    class_238 wideHurtbox = drone.getCustomCombatHurtbox();

                    // If the crosshair ray hits the expanded hurtbox, or a point just ahead of the camera lies inside it
                    if (wideHurtbox.method_992(cameraPos, targetVector).isPresent() || wideHurtbox.method_1006(cameraPos.method_1019(rotationVec.method_1021(0.5)))) {
                        // Send the attack packet for this entity
                        client.field_1724.field_3944.method_2883(
                                class_2824.method_34206(drone, client.field_1724.method_5715())
                        );
                        client.field_1724.method_6104(class_1268.field_5808);
                        attackCooldownTicks = 5; // Prevent packet spam
                        return; // Stop searching after hitting the first valid target
                    }
                }
            }
        });
        // Still and flowing acid share one SimpleFluidRenderHandler, each with its own texture in
        // the calmera namespace through CalmeraMod.MOD_ID.
        FluidRenderHandlerRegistry.INSTANCE.register(
                ModFluids.STILL_ACID,
                ModFluids.FLOWING_ACID,
                new SimpleFluidRenderHandler(
                        new class_2960(CalmeraMod.MOD_ID, "block/spawning_pool_acid_still"),
                        new class_2960(CalmeraMod.MOD_ID, "block/spawning_pool_acid_flowing"),
                        0xFFFFFF // Color modulation (white keeps texture original hues)
                )
        );

        // Both acid fluid states are listed, so still and flowing acid use the same method_23583
        // render layer.
        BlockRenderLayerMap.INSTANCE.putFluids(
                class_1921.method_23583(),
                ModFluids.STILL_ACID,
                ModFluids.FLOWING_ACID
        );
        ClientPlayNetworking.registerGlobalReceiver(
                com.calmera.network.ZergPackets.OVERMIND_CLEAR,
                (client, handler, buf, responseSender) -> {
                    // Clearing is run through client.execute so it happens on the client thread,
                    // the same way as the supply update.
                    client.execute(OvermindSupplyClientData::clear);
                }
        );
        // Disconnecting also clears the data, so the overmind status and supply shown on one
        // server do not carry over to the next connection.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> OvermindSupplyClientData.clear());
    }
}
