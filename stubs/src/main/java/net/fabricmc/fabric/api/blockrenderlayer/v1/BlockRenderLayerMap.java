// Stand-in for Fabric API's BlockRenderLayerMap.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blocks = new HashMap<>();
    private final Map<class_3611, class_1921> fluids = new HashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 renderLayer) {
        this.blocks.put(block, renderLayer);
    }

    public void putFluids(class_1921 renderLayer, class_3611... fluids) {
        for (class_3611 fluid : fluids) this.fluids.put(fluid, renderLayer);
    }

    /** The layer put for the block, or null (vanilla's solid default). */
    public class_1921 getBlockLayer(class_2248 block) {
        return this.blocks.get(block);
    }

    /** The layer put for the fluid, or null (vanilla's solid default). */
    public class_1921 getFluidLayer(class_3611 fluid) {
        return this.fluids.get(fluid);
    }
}
