// Stand-in for Minecraft 1.20.1's ModelPartBuilder (class_5606).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    /** One box as the builder recorded it; baked into a ModelPart cuboid by TexturedModelData. */
    record CuboidData(int u, int v, float offsetX, float offsetY, float offsetZ,
                      float sizeX, float sizeY, float sizeZ, class_5605 dilation, boolean mirror) {
    }

    final List<CuboidData> cuboids = new ArrayList<>();
    private int textureX;
    private int textureY;
    private boolean mirror;

    public static class_5606 method_32108() { // create
        return new class_5606();
    }

    public class_5606 method_32101(int textureX, int textureY) { // uv
        this.textureX = textureX;
        this.textureY = textureY;
        return this;
    }

    public class_5606 method_32096() { // mirrored
        return this.method_32106(true);
    }

    public class_5606 method_32106(boolean mirror) { // mirrored
        this.mirror = mirror;
        return this;
    }

    public class_5606 method_32097(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ) { // cuboid
        return this.method_32098(offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, new class_5605(0.0F));
    }

    public class_5606 method_32098(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ, class_5605 extra) { // cuboid
        this.cuboids.add(new CuboidData(this.textureX, this.textureY, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, extra, this.mirror));
        return this;
    }
}
