// Stand-in for Minecraft 1.20.1's ChunkSectionPos (class_4076).
package net.minecraft;

public class class_4076 extends class_2382 {
    public class_4076(int sectionX, int sectionY, int sectionZ) {
        super(sectionX, sectionY, sectionZ);
    }

    public static int method_18675(int blockCoord) { return blockCoord >> 4; } // getSectionCoord
}
