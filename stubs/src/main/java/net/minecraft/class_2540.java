// Stand-in for Minecraft 1.20.1's PacketByteBuf (class_2540).
package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * A ByteBuf over the given one: reads and writes go to its memory (growing it as needed), with this
 * buffer's own reader and writer index, which start at the parent's.
 */
@SuppressWarnings("deprecation")
public class class_2540 extends io.netty.buffer.DuplicatedByteBuf {
    public class_2540(ByteBuf parent) {
        super(parent);
    }
}
