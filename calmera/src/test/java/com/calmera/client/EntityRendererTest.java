/*
 * Checks that the zergling renderer draws one zergling from a ConsoleHarness world, and that its
 * shadow radius drops from 0.5 to 0 once the zergling is set burrowed. The zergling is added to
 * the harness world and one tick is run. A camera is then set up from the client's fields, and
 * each radius check comes after a renderEntities call.
 */
package com.calmera.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import org.junit.jupiter.api.Test;

class EntityRendererTest {

    @Test
    void aZerglingCastsNoShadowWhileBurrowed() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-render"));
        // method_5883 is called with the harness world and hands back the zergling, which only
        // becomes part of that world at the following method_8649 call.
        ZerglingEntity zergling = ModEntitties.ZERGLING.method_5883(console.world());
        zergling.method_5808(0.5, 65, 4.5, 0, 0);
        console.world().method_8649(zergling);
        console.type("tick 1");
        class_310 client = class_310.method_1551();
        class_4184 camera = new class_4184();
        camera.method_19321(client.field_1687, client.field_1724, false, false, 1.0F);

        client.field_1769.renderEntities(camera, List.of(zergling), 1.0F);
        assertEquals(1, client.field_1769.getRenderedEntityCount());
        assertEquals(0.5F, EntityRendererRegistry.getRenderer(ModEntitties.ZERGLING).getShadowRadius());
        zergling.setBurrowed(true);
        // The zergling is rendered again between setting the burrowed flag and reading the radius,
        // in the same order as the first check.
        client.field_1769.renderEntities(camera, List.of(zergling), 1.0F);
        assertEquals(0.0F, EntityRendererRegistry.getRenderer(ModEntitties.ZERGLING).getShadowRadius());
        console.stop();
    }
}
