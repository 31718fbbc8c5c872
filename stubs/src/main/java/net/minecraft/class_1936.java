// Stand-in for Minecraft 1.20.1's WorldAccess (class_1936).
package net.minecraft;

public interface class_1936 extends class_4538, class_1924, class_1945, class_3746 {
    @Override
    default class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) { // getTopPosition
        return class_4538.super.method_8598(heightmap, pos);
    }

    /** Runs the block's scheduledTick at this position after {@code delay} world ticks. */
    void method_39279(class_2338 pos, class_2248 block, int delay); // scheduleBlockTick

    default void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch); // playSound

    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ); // addParticle

    class_1267 method_8407(); // getDifficulty

    class_5819 method_8409(); // getRandom

    net.minecraft.server.MinecraftServer method_8503(); // getServer
}
