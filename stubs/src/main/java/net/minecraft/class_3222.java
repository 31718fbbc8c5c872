// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public final net.minecraft.server.ServerPlayerInteractionManager interactionManager = new net.minecraft.server.ServerPlayerInteractionManager(this);
    private int permissionLevel;

    /** A player named name standing at the world's origin at y 64 (the launcher moves it where it belongs). */
    public class_3222(class_3218 world, String name) {
        super(class_1299.field_6097, world, new class_2338(0, 64, 0), 0.0F, name);
    }

    public class_3218 method_51469() { return (class_3218) this.method_37908(); } // getServerWorld

    /** Prints the message's plain text to the console; overlay (action bar) messages are marked as such. */
    @Override
    public void method_7353(class_2561 message, boolean overlay) { // sendMessage
        System.out.println((overlay ? "[actionbar] " : "") + message.getString());
    }

    public void setPermissionLevel(int level) { this.permissionLevel = level; }

    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), sound, category, volume, pitch);
    }
}
