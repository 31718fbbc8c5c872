// Stand-in for Minecraft 1.20.1's ChunkTicketType (class_3230).
package net.minecraft;

public class class_3230<T> {
    public static class_3230 field_14032; // UNKNOWN
}
