// Stand-in for Minecraft 1.20.1's DrawContext (class_332).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Draws nothing: it records, in order, the text, fills and textures it was asked to draw. */
public class class_332 {
    /** One drawing call: kind "text", "fill" or "texture"; text is the string drawn or the texture id. */
    public record Drawn(String kind, int x, int y, int width, int height, int color, String text) {
    }

    private final class_4587 matrices = new class_4587();
    private final List<Drawn> drawn = new ArrayList<>();

    /** What was drawn, in draw order. */
    public List<Drawn> getDrawn() {
        return Collections.unmodifiableList(drawn);
    }

    public class_4587 method_51448() { return matrices; } // getMatrices

    /** Draws a region of a texture of the given size at x, y. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // drawTexture
        drawn.add(new Drawn("texture", x, y, width, height, -1, texture.toString()));
    }

    /** Fills the rectangle between the two corners (in either order) with an ARGB color. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        drawn.add(new Drawn("fill", Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color, null));
    }

    /** Draws the text at x, y; returns the x where the text ends. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) { // drawText
        int width = textRenderer.method_1727(text);
        drawn.add(new Drawn("text", x, y, width, textRenderer.field_2000, color, text));
        return x + width + (shadow ? 1 : 0);
    }
}
