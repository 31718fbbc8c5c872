// Stand-in for Minecraft 1.20.1's DrawContext (class_332).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.joml.Vector3f;

/** Draws nothing: it records, in order, the text, fills and textures it was asked to draw, placed by its matrices. */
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
        Vector3f at = place(x, y);
        drawn.add(new Drawn("texture", Math.round(at.x), Math.round(at.y), width, height, -1, texture.toString()));
    }

    /** Fills the rectangle between the two corners (in either order) with an ARGB color. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        Vector3f a = place(x1, y1), b = place(x2, y2);
        drawn.add(new Drawn("fill", Math.round(Math.min(a.x, b.x)), Math.round(Math.min(a.y, b.y)), Math.round(Math.abs(b.x - a.x)), Math.round(Math.abs(b.y - a.y)), color, null));
    }

    /** Draws the text at x, y; returns the x where the text ends. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) { // drawText
        int width = textRenderer.method_1727(text);
        Vector3f at = place(x, y);
        drawn.add(new Drawn("text", Math.round(at.x), Math.round(at.y), width, textRenderer.field_2000, color, text));
        return x + width + (shadow ? 1 : 0);
    }

    /** Where the point lands through the current matrix. */
    private Vector3f place(int x, int y) {
        return matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0.0F));
    }
}
