// Stand-in for Minecraft 1.20.1's PacketByteBuf (class_2540).
package net.minecraft;

public class class_2540 {
}
