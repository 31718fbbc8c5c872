// Stand-in for Minecraft 1.20.1's ModelPartData (class_5610).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<class_5606.CuboidData> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<class_5606.CuboidData> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    /** Adds (or replaces) the child of that name and returns it. */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { // addChild
        class_5610 child = new class_5610(new ArrayList<>(builder.cuboids), transform);
        // Replacing a child here drops that child's own children, unlike Minecraft, which carries
        // them over to the new child.
        this.children.put(name, child);
        return child;
    }

    /** Builds this part and its children into a fresh ModelPart tree. */
    class_630 createPart(int textureWidth, int textureHeight) {
        Map<String, class_630> parts = new LinkedHashMap<>();
        this.children.forEach((name, data) -> parts.put(name, data.createPart(textureWidth, textureHeight)));
        List<class_630.class_628> boxes = new ArrayList<>();
        for (class_5606.CuboidData c : this.cuboids) {
            boxes.add(new class_630.class_628(c.u(), c.v(), c.offsetX(), c.offsetY(), c.offsetZ(),
                    c.sizeX(), c.sizeY(), c.sizeZ(), c.dilation().radiusX, c.dilation().radiusY, c.dilation().radiusZ,
                    c.mirror(), textureWidth, textureHeight));
        }
        class_630 part = new class_630(boxes, parts);
        part.setDefaultTransform(this.transform);
        part.setTransform(this.transform);
        return part;
    }
}
