/*
 * Reads the fletcher's trade factories for levels 1 and 2 by reflection and runs each against the
 * first player and the world's random source. Every offer becomes one line giving counts and item
 * ids, plus the arrow body/tip parts where present. Only the last six level-1 lines and the last
 * five level-2 lines are asserted, so the vanilla trades listed ahead of them can change without
 * failing the test.
 */
package com.calmera.village;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calmera.ConsoleHarness;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_3218;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModVillagerTradesTest {

    /**
     * Produces "<count> <id>", with the id without its namespace as the expected strings show, for
     * example "12 modular_arrow". It appends "(Body/Tip)" from the ArrowParts compound only when
     * the stack has a tag that holds that key, giving "12 modular_arrow(stick/iron)".
     */
    private static String describe(class_1799 stack) {
        String text = stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        return stack.method_7985() && stack.method_7969().method_10545("ArrowParts")
                ? text + "(" + stack.method_7969().method_10562("ArrowParts").method_10558("Body") + "/"
                        + stack.method_7969().method_10562("ArrowParts").method_10558("Tip") + ")"
                : text;
    }

    private static List<String> offers(class_3218 world, int level) throws ReflectiveOperationException {
        List<String> offers = new ArrayList<>();
        // TradeOffers.PROFESSION_TO_LEVELED_TRADE, read as a plain Map (its fastutil type is not on the test path)
        Map<?, ?> professions = (Map<?, ?>) class_3853.class.getField("field_17067").get(null);
        Map<?, ?> fletcher = (Map<?, ?>) professions.get(class_3852.field_17058); // an Int2ObjectMap by level
        for (class_3853.class_1652 factory : (class_3853.class_1652[]) fletcher.get(level)) {
            class_1914 offer = factory.method_7246(world.method_18456().get(0), world.field_9229);
            // Each line reads "<bought> -> <sold> xp <experience>", for example "1 emerald -> 12
            // modular_arrow(stick/iron) xp 1".
            offers.add(describe(offer.method_8246()) + " -> " + describe(offer.method_8250()) + " xp " + offer.method_19279());
        }
        return offers;
    }

    @Test
    void theFletcherOffersTheModsTradesAfterTheVanillaOnesAtLevelsOneAndTwo() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-trades"));
        class_3218 world = console.world();
        List<String> level1 = offers(world, 1);
        // subList(size - 6, size) takes the last six entries, so the mod's trades must come after
        // the vanilla ones and in exactly this order. A level with fewer than six offers throws
        // instead of failing the comparison.
        assertEquals(List.of(
                "5 emerald -> 4 honeycomb xp 1",
                "3 emerald -> 9 feather xp 1",
                "32 bone -> 2 emerald xp 1",
                "1 emerald -> 12 modular_arrow(stick/iron) xp 1",
                "1 emerald -> 16 modular_arrow(stick/flint) xp 1",
                "1 emerald -> 32 modular_arrow(stick/none) xp 1"), level1.subList(level1.size() - 6, level1.size()));
        List<String> level2 = offers(world, 2);
        assertEquals(List.of(
                "5 emerald -> 4 amethyst_shard xp 2",
                "2 emerald -> 8 flint xp 2",
                "2 emerald -> 32 modular_arrow(bone/none) xp 2",
                "2 emerald -> 16 modular_arrow(stick/amethyst) xp 2",
                "2 emerald -> 16 modular_arrow(stick/honeycomb) xp 2"), level2.subList(level2.size() - 5, level2.size()));
        console.stop();
    }
}
