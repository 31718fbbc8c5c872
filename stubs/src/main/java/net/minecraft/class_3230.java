// Stand-in for Minecraft 1.20.1's ChunkTicketType (class_3230).
package net.minecraft;

public class class_3230<T> {
    public static final class_3230<class_1923> field_14032 = new class_3230<>("unknown"); // UNKNOWN

    /**
     * Only a name is kept; Minecraft's ticket types also carry a comparator and an expiry.
     */
    private final String name;

    private class_3230(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
