// Stand-in for Fabric API's FluidRenderHandler.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3610;

public interface FluidRenderHandler {
    /** In place of the sprites: the texture ids of the still and flowing faces (and the overlay, if any). */
    class_2960[] getFluidTextures();

    /** The tint as 0xRRGGBB, or -1 for none. */
    default int getFluidColor(class_1922 view, class_2338 pos, class_3610 state) {
        return -1;
    }
}
