// Stand-in for Fabric API's SimpleFluidRenderHandler.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_2960;

public class SimpleFluidRenderHandler implements FluidRenderHandler {
    protected final class_2960 stillTexture;
    protected final class_2960 flowingTexture;
    protected final class_2960 overlayTexture;
    /**
     * Only stored: nothing here reads it, while Fabric API's handler returns it as the fluid
     * colour.
     */
    protected final int tint;

    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture, class_2960 overlayTexture, int tint) {
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.overlayTexture = overlayTexture;
        this.tint = tint;
    }

    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture, int tint) {
        this(stillTexture, flowingTexture, null, tint);
    }

    @Override
    public class_2960[] getFluidTextures() {
        return this.overlayTexture == null
                ? new class_2960[]{this.stillTexture, this.flowingTexture}
                : new class_2960[]{this.stillTexture, this.flowingTexture, this.overlayTexture};
    }
}
