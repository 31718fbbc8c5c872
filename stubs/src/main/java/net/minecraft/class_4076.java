// Stand-in for Minecraft 1.20.1's ChunkSectionPos (class_4076).
package net.minecraft;

public class class_4076 extends class_2382 {
    public class_4076(int sectionX, int sectionY, int sectionZ) {
        super(sectionX, sectionY, sectionZ);
    }

    public static int method_18675(int blockCoord) { return blockCoord >> 4; } // getSectionCoord

    public static class_4076 method_18681(class_1923 chunk, int sectionY) { // from
        return new class_4076(chunk.field_9181, sectionY, chunk.field_9180);
    }
}
