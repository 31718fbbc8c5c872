// Stand-in for Minecraft 1.20.1's Screen (class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A screen with a title and a size; it draws the drawables added to it, in order. */
public abstract class class_437 implements class_4068, class_364 {
    protected final class_2561 field_22785; // title
    public int field_22789; // width
    public int field_22790; // height
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        for (class_4068 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
