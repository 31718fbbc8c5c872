// Stand-in for Minecraft 1.20.1's HandledScreen (class_465).
package net.minecraft;

/** A screen over a screen handler: a centred background panel, its widgets, its title and the inventory's title. */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797; // handler
    protected final class_2561 field_29347; // playerInventoryTitle
    protected int field_2792 = 176; // backgroundWidth
    protected int field_2779 = 166; // backgroundHeight
    protected int field_25267 = 8; // titleX
    protected int field_25268 = 6; // titleY
    protected int field_25269 = 8; // playerInventoryTitleX
    protected int field_25270; // playerInventoryTitleY

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25270 = this.field_2779 - 94;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY); // drawBackground

    /** The background, the widgets, then both titles in dark grey, relative to the centred panel. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        class_327 font = class_310.method_1551().field_1772;
        context.method_51433(font, this.field_22785.getString(), x + field_25267, y + field_25268, 0x404040, false);
        context.method_51433(font, this.field_29347.getString(), x + field_25269, y + field_25270, 0x404040, false);
    }
}
