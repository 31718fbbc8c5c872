// Stand-in for Fabric API's FluidRenderHandler.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_2960;

public interface FluidRenderHandler {
    /** In place of the sprites: the texture ids of the still and flowing faces (and the overlay, if any). */
    class_2960[] getFluidTextures();
}
