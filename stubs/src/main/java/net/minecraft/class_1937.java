// Stand-in for Minecraft 1.20.1's World (class_1937).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * What server and client worlds share: the registry key, the random, the clock, the game rules and
 * a log of the sounds, particles and other effects the world was asked to show (kept for the last
 * {@value #EVENT_LOG_SIZE} events, since the stand-in has nobody to show them to).
 */
public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(new class_2960("dimension")), new class_2960("overworld")); // OVERWORLD
    static final int EVENT_LOG_SIZE = 256;

    public final class_5819 field_9229; // random
    public final boolean field_9236; // isClient
    private final class_5321<class_1937> registryKey;
    private final class_1928 gameRules = new class_1928();
    private final class_8109 damageSources = new class_8109();
    private final Deque<String> events = new ArrayDeque<>();
    protected long time;
    protected long timeOfDay;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient, long seed) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.field_9229 = class_5819.method_43049(seed);
    }

    public class_5321<class_1937> method_27983() { // getRegistryKey
        return registryKey;
    }

    @Override
    public boolean method_8608() { // isClient
        return field_9236;
    }

    @Override
    public class_5819 method_8409() { // getRandom
        return field_9229;
    }

    public class_1928 method_8450() { // getGameRules
        return gameRules;
    }

    public class_8109 method_48963() { // getDamageSources
        return damageSources;
    }

    /** Ticks the world has run. */
    public long method_8510() { // getTime
        return time;
    }

    /** The day clock: 0 is sunrise, 6000 noon, 24000 a full day. */
    public long method_8532() { // getTimeOfDay
        return timeOfDay;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { // setBlockState
        return method_8652(pos, state, 3);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { // getBlockEntity
        return null; // no block of the stand-in carries a block entity
    }

    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        record("sound " + class_7923.field_41172.method_10221(sound) + " " + category + " at " + format(x, y, z) + " volume " + volume + " pitch " + pitch);
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { // addParticle
        record("particle " + particle + " at " + format(x, y, z));
    }

    public void method_8421(class_1297 entity, byte status) { // sendEntityStatus
        record("status " + status + " of entity " + entity.method_5628());
    }

    public void method_8517(int entityId, class_2338 pos, int progress) { // setBlockBreakingInfo
        record("breaking " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " by entity " + entityId + " progress " + progress);
    }

    protected void record(String event) {
        synchronized (events) {
            if (events.size() == EVENT_LOG_SIZE) {
                events.removeFirst();
            }
            events.addLast(event);
        }
    }

    protected static String format(double x, double y, double z) {
        return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
    }
}
