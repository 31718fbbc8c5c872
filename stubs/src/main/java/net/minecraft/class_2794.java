// Stand-in for Minecraft 1.20.1's ChunkGenerator (class_2794).
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public abstract class class_2794 {
    /**
     * Any generator, as its own codec's fields plus "type": the id its codec has in the chunk
     * generator registry (RegistryKeys.CHUNK_GENERATOR), which also picks the codec when reading.
     */
    public static final Codec<class_2794> field_24746 = Codec.of(class_2794::encodeWithType, class_2794::decodeByType, "chunk_generator"); // CODEC

    protected final class_1966 biomeSource;

    public class_2794(class_1966 biomeSource) {
        this.biomeSource = biomeSource;
    }

    protected abstract Codec<? extends class_2794> method_28506(); // getCodec

    private static class_2378<Codec<? extends class_2794>> codecRegistry() {
        return class_7923.byKey(class_7924.field_41260);
    }

    @SuppressWarnings("unchecked")
    private static Object encodeWithType(class_2794 generator) {
        Codec<class_2794> codec = (Codec<class_2794>) generator.method_28506();
        class_2960 type = codecRegistry().method_10221(codec);
        if (type == null) {
            throw new IllegalStateException("The codec of " + generator + " is not registered");
        }
        Object fields = codec.encodeStart(generator).result().orElseThrow(() -> new IllegalStateException("Cannot encode " + generator));
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("type", type.toString());
        tree.putAll((Map<String, Object>) fields);
        return tree;
    }

    private static class_2794 decodeByType(Object tree) {
        if (!(tree instanceof Map<?, ?> map) || !(map.get("type") instanceof String type)) {
            return null;
        }
        class_2960 id = class_2960.method_12829(type);
        Codec<? extends class_2794> codec = id == null ? null : codecRegistry().method_10223(id);
        return codec == null ? null : codec.parse(tree).result().orElse(null);
    }

    public class_1966 method_12098() { // getBiomeSource
        return biomeSource;
    }

    /** Fills the chunk's blocks; the future completes with the same chunk. */
    public abstract CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk); // populateNoise

    public abstract void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep); // carve

    public abstract void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk); // buildSurface

    public abstract void method_12107(class_3233 region); // populateEntities

    public abstract int method_12104(); // getWorldHeight

    public abstract int method_16398(); // getSeaLevel

    public abstract int method_33730(); // getMinimumY

    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig); // getHeight

    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig); // getColumnSample

    public abstract void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos); // getDebugHudText

    /** The structure-starts step: each set that places a structure in the chunk tries to start it there. */
    void setStructureStarts(List<class_7059> structureSets, class_5138 structureAccessor, class_5455 registryManager, class_7138 noiseConfig, class_3485 structureTemplateManager, long seed, class_2791 chunk) {
        class_1923 pos = chunk.method_12004();
        for (class_7059 set : structureSets) {
            method_41044(set.entryFor(pos), structureAccessor, registryManager, noiseConfig, structureTemplateManager, seed, chunk, pos, new class_4076(pos.field_9181, 0, pos.field_9180));
        }
    }

    /** Records the structure entry as started in the chunk; false when there is no entry. The calmera mixin cancels it outside the world radius. */
    private boolean method_41044(class_7059.class_7060 weightedEntry, class_5138 structureAccessor, class_5455 dynamicRegistryManager, class_7138 noiseConfig, class_3485 structureTemplateManager, long seed, class_2791 chunk, class_1923 pos, class_4076 sectionPos) { // trySetStructureStart
        if (weightedEntry == null) {
            return false;
        }
        structureAccessor.recordStart(pos, weightedEntry);
        return true;
    }
}
