// Stand-in for Fabric API's FluidRenderHandlerRegistry.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_3611;

public final class FluidRenderHandlerRegistry {
    public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();

    private final Map<class_3611, FluidRenderHandler> handlers = new HashMap<>();

    private FluidRenderHandlerRegistry() {
    }

    public void register(class_3611 fluid, FluidRenderHandler renderer) {
        this.handlers.put(fluid, renderer);
    }

    public void register(class_3611 still, class_3611 flow, FluidRenderHandler renderer) {
        this.register(still, renderer);
        this.register(flow, renderer);
    }

    /** The handler registered for the fluid, or null. */
    public FluidRenderHandler get(class_3611 fluid) {
        return this.handlers.get(fluid);
    }
}
