// Stand-in for Fabric API's PacketByteBufs: PacketByteBufs over netty heap buffers.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;

public final class PacketByteBufs {
    private PacketByteBufs() {
    }

    /** A new, growable, empty buffer. */
    public static class_2540 create() {
        return new class_2540(Unpooled.buffer());
    }

    /** A buffer with no content that cannot be written to. */
    public static class_2540 empty() {
        return new class_2540(Unpooled.EMPTY_BUFFER);
    }
}
