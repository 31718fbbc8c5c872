// Stand-in for Minecraft 1.20.1's SoundEvent (class_3414).
package net.minecraft;

public class class_3414 {
    /**
     * Holds just the id, without Minecraft's range fields.
     */
    private final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = id;
    }

    public static class_3414 method_47908(class_2960 id) { // of
        return new class_3414(id);
    }

    @Override
    public String toString() {
        return "SoundEvent{" + this.id + "}";
    }
}
