/*
 * Registers the mod's client-side rendering, input handling and supply-data syncing during client
 * start-up. Each custom entity type is paired with a renderer factory and a textured model layer,
 * and render layers are set for one block and both acid fluid states, which share one fluid render
 * handler. Two end-of-tick handlers react while the attack binding is held. The first repeats
 * attacks for the kerambit item. The second hit-tests drones against their custom hurtbox and
 * sends the attack packet itself, rate-limited by the shared attackCooldownTicks field. Two packet
 * receivers and the disconnect event keep OvermindSupplyClientData in step with the server.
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
import com.calmera.ui.OvermindSupplyClientData;
import com.calmera.ui.OvermindSupplyHud;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2824;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

@Environment(EnvType.CLIENT)
public class CalmeraModClient implements ClientModInitializer {
    /**
     * Ticks left before the drone hit-test may fire again. Only the second tick handler touches
     * it: a hit sets it to 5 and each tick lowers it by one, so at most one drone attack goes out
     * every five ticks.
     */
    private static int attackCooldownTicks = 0;

    @Override
    public void onInitializeClient() {

        // Each renderer is registered next to the model layer it is paired with, so a new entity
        // needs both lines.
        EntityRendererRegistry.register(ModEntitties.ZERGLING, ZerglingRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.ZERGLING, ZerglingModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.HYDRALISK, HydraliskRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.HYDRALISK, HydraliskModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntitties.DRONE, DroneRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.DRONE, DroneModel::getTexturedModelData);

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
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ZERG_STRUCTURE_SOFT_FLESH_BLOCK, class_1921.method_23581());

        // Runs after every client tick, but only while field_1724 is set and
        // field_1886.method_1434 returns true, so holding the binding keeps this path active tick
        // after tick.
        ClientTickEvents.END_CLIENT_TICK.register((ClientTickEvents.EndTick) client -> {
            if (client.field_1724 != null && client.field_1690.field_1886.method_1434()) {
                class_1799 handItem = client.field_1724.method_6047();

                // Only ZERG_KERAMBIT in the stack from method_6047 triggers the repeat. The 1.0
                // threshold on method_7261(0.5F) means an attack is issued only when that value is
                // full; a value of 0.8 skips this tick and waits.
                if (handItem.method_31574(ModItems.ZERG_KERAMBIT)) {
                    float attackStrength = client.field_1724.method_7261(0.5F);
                    if (attackStrength >= 1.0F) {
                        // With no entity in field_1692, the held binding does nothing this tick.
                        if (client.field_1761 != null && client.field_1692 != null) {
                            client.field_1761.method_2918(client.field_1724, client.field_1692);
                            client.field_1724.method_6104(class_1268.field_5808);
                        }
                    }
                }
            }
        });

        OvermindSupplyHud.register();
        // Supply values arrive as integers at twice their displayed value
        ClientPlayNetworking.registerGlobalReceiver(ZergPackets.SUPPLY_SYNC, (client, handler, buf, responseSender) -> {
            // The reads must keep the sender's order, used then max. Halving gives half-unit
            // values, so raw 7 and 20 become 3.5 used of 10.0.
            int usedRaw = buf.readInt();
            int maxRaw = buf.readInt();
            // Packet receivers run off the client thread, so the update is passed to
            // client.execute instead of writing the shared data here.
            client.execute(() -> OvermindSupplyClientData.set(usedRaw / 2.0f, maxRaw / 2.0f));
        });

        ClientTickEvents.END_CLIENT_TICK.register((ClientTickEvents.EndTick) client -> {
            // The countdown comes before the early returns, so the cooldown keeps draining on
            // ticks when the binding is released or no world is loaded.
            if (attackCooldownTicks > 0) {
                attackCooldownTicks--;
            }

            if (client.field_1724 == null || client.field_1687 == null || !client.field_1690.field_1886.method_1434()) {
                return;
            }

            if (attackCooldownTicks > 0) {
                return;
            }

            // Builds a segment from the camera position along the look vector. Reach is 4.5 when
            // method_7337 is true and 3.0 otherwise, so a look vector (0,0,1) from (0,64,0) ends
            // at (0,64,3).
            class_243 cameraPos = client.field_1724.method_5836(1.0F);
            class_243 rotationVec = client.field_1724.method_5828(1.0F);
            double reach = client.field_1724.method_7337() ? 4.5D : 3.0D;
            class_243 targetVector = cameraPos.method_1031(rotationVec.field_1352 * reach, rotationVec.field_1351 * reach, rotationVec.field_1350 * reach);

            // Living drones inside the player's box widened by reach are the candidates, a coarse
            // filter before the exact hurtbox test.
            List<DroneEntity> nearbyDrones = client.field_1687.method_8390(DroneEntity.class,
                    client.field_1724.method_5829().method_1014(reach),
                    drone -> drone.method_5805()
            );

            // Hit drones through their custom hurtbox instead of the regular bounding box
            for (DroneEntity drone : nearbyDrones) {
                class_238 wideHurtbox = drone.getCustomCombatHurtbox();

                // A drone counts as hit if the camera-to-reach segment meets its hurtbox, or if
                // the point 0.5 along the look vector already lies inside it, which covers a drone
                // pressed right against the camera.
                if (wideHurtbox.method_992(cameraPos, targetVector).isPresent() ||
                        wideHurtbox.method_1006(cameraPos.method_1019(rotationVec.method_1021(0.5D)))) {

                    // The attack packet is built and sent here with the current sneak state, so
                    // the hit does not depend on field_1692 targeting.
                    client.field_1724.field_3944.method_2883(
                            class_2824.method_34206(drone, client.field_1724.method_5715())
                    );

                    client.field_1724.method_6104(class_1268.field_5808);

                    // After the first hit the loop stops and the cooldown starts, so one tick
                    // never attacks several overlapping drones.
                    attackCooldownTicks = 5;

                    break;
                }
            }
        });

        // Still and flowing acid share this handler. The identifiers give the still and flowing
        // textures in the calmera namespace, and 0x00FFFFFF is passed as the tint.
        FluidRenderHandlerRegistry.INSTANCE.register(ModFluids.STILL_ACID, ModFluids.FLOWING_ACID,
                new SimpleFluidRenderHandler(
                        new class_2960("calmera", "block/spawning_pool_acid_still"),
                        new class_2960("calmera", "block/spawning_pool_acid_flowing"),
                        0x00FFFFFF
                )
        );

        // Both fluid states are listed so each renders on the class_1921.method_23583 layer.
        BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23583(), ModFluids.STILL_ACID, ModFluids.FLOWING_ACID);

        // The payload is never read, and clearing is again deferred to the client thread.
        ClientPlayNetworking.registerGlobalReceiver(
                ZergPackets.OVERMIND_CLEAR,
                (client, handler, buf, responseSender) ->
                        client.execute(OvermindSupplyClientData::clear)
        );

        // Clearing on disconnect stops supply values from one session from carrying over into the
        // next.
        ClientPlayConnectionEvents.DISCONNECT.register((class_634 handler, class_310 client) ->
                OvermindSupplyClientData.clear()
        );



    }
}
