// Stand-in for Minecraft 1.20.1's BlockStateModelGenerator (class_4910).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Builds the blockstate and block model JSON for the blocks it is asked about and hands them to
 * the collectors: block models are "<ns>:block/<path>" with the game's cube_all and cube_column
 * parents.
 */
public class class_4910 {
    final Consumer<class_4917> blockStateCollector;
    final BiConsumer<class_2960, Supplier<JsonElement>> modelCollector;
    private final Consumer<class_1792> simpleItemModelExemptionCollector;

    public class_4910(Consumer<class_4917> blockStateCollector, BiConsumer<class_2960, Supplier<JsonElement>> modelCollector,
            Consumer<class_1792> simpleItemModelExemptionCollector) {
        this.blockStateCollector = blockStateCollector;
        this.modelCollector = modelCollector;
        this.simpleItemModelExemptionCollector = simpleItemModelExemptionCollector;
    }

    /** "<ns>:block/<path>" of the block, plus a suffix. */
    static class_2960 modelId(class_2248 block, String suffix) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return new class_2960(id.method_12836(), "block/" + id.method_12832() + suffix);
    }

    /** Uploads a model with the given parent and textures and gives its id. */
    class_2960 upload(class_2960 modelId, String parent, String... textureKeysAndIds) {
        JsonObject textures = new JsonObject();
        for (int i = 0; i < textureKeysAndIds.length; i += 2) {
            textures.addProperty(textureKeysAndIds[i], textureKeysAndIds[i + 1]);
        }
        JsonObject model = new JsonObject();
        model.addProperty("parent", parent);
        model.add("textures", textures);
        this.modelCollector.accept(modelId, () -> model);
        return modelId;
    }

    static class_4917 blockState(class_2248 block, JsonObject variants) {
        JsonObject state = new JsonObject();
        state.add("variants", variants);
        return new class_4917() {
            @Override
            public class_2248 method_25743() { return block; }

            @Override
            public JsonElement get() { return state; }
        };
    }

    private static JsonObject variant(class_2960 model, int x, int y) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.toString());
        if (x != 0) {
            variant.addProperty("x", x);
        }
        if (y != 0) {
            variant.addProperty("y", y);
        }
        return variant;
    }

    /** A block with an axis property: upright model on y, the horizontal one turned onto x and z. */
    static class_4917 axisRotated(class_2248 block, class_2960 vertical, class_2960 horizontal) {
        JsonObject variants = new JsonObject();
        variants.add("axis=x", variant(horizontal, 90, 90));
        variants.add("axis=y", variant(vertical, 0, 0));
        variants.add("axis=z", variant(horizontal, 90, 0));
        return blockState(block, variants);
    }

    /** The block is the same texture on all six faces. */
    public void method_25641(class_2248 block) { // registerSimpleCubeAll
        class_2960 texture = modelId(block, "");
        class_2960 model = this.upload(modelId(block, ""), "minecraft:block/cube_all", "all", texture.toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant(model, 0, 0));
        this.blockStateCollector.accept(blockState(block, variants));
    }

    /** Starts a log and wood pair whose side is the log's texture and whose ends are "<log>_top". */
    public class_4910.class_4914 method_25676(class_2248 logBlock) { // registerLog
        return new class_4914(modelId(logBlock, "").toString(), modelId(logBlock, "_top").toString());
    }

    // BlockStateModelGenerator$LogTexturePool
    public class class_4914 {
        private final String side;
        private final String end;

        class_4914(String side, String end) {
            this.side = side;
            this.end = end;
        }

        /** A column: bark on the sides, the end texture on top and bottom; turned by its axis. */
        public class_4910.class_4914 method_25730(class_2248 logBlock) { // log
            class_2960 vertical = upload(modelId(logBlock, ""), "minecraft:block/cube_column", "end", this.end, "side", this.side);
            class_2960 horizontal = upload(modelId(logBlock, "_horizontal"), "minecraft:block/cube_column_horizontal", "end", this.end, "side", this.side);
            blockStateCollector.accept(axisRotated(logBlock, vertical, horizontal));
            return this;
        }

        /** Bark on all six faces, still turned by its axis. */
        public class_4910.class_4914 method_25728(class_2248 woodBlock) { // wood
            class_2960 model = upload(modelId(woodBlock, ""), "minecraft:block/cube_column", "end", this.side, "side", this.side);
            blockStateCollector.accept(axisRotated(woodBlock, model, model));
            return this;
        }
    }
}
