// Stand-in for Minecraft 1.20.1's WorldAccess (class_1936).
package net.minecraft;

public interface class_1936 extends class_4538, class_1924, class_1945, class_3746 {
    default void method_39279(class_2338 arg0, class_2248 arg1, int arg2) { throw new UnsupportedOperationException("stand-in: scheduleBlockTick"); } // scheduleBlockTick
    default void method_8396(class_1657 arg0, class_2338 arg1, class_3414 arg2, class_3419 arg3, float arg4, float arg5) { throw new UnsupportedOperationException("stand-in: playSound"); } // playSound
    default void method_8406(class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) { throw new UnsupportedOperationException("stand-in: addParticle"); } // addParticle
    default class_1267 method_8407() { throw new UnsupportedOperationException("stand-in: getDifficulty"); } // getDifficulty
    default class_5819 method_8409() { throw new UnsupportedOperationException("stand-in: getRandom"); } // getRandom
    default net.minecraft.server.MinecraftServer method_8503() { throw new UnsupportedOperationException("stand-in: getServer"); } // getServer
}
