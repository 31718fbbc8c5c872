// Stand-in for Minecraft 1.20.1's TrackedData (class_2940).
package net.minecraft;

public class class_2940<T> {
    /**
     * No getter returns it, unlike TrackedData.getId.
     */
    private final int id;
    private final class_2941<T> dataType;

    public class_2940(int id, class_2941<T> dataType) {
        this.id = id;
        this.dataType = dataType;
    }

    public class_2941<T> method_12712() { return dataType; } // getType

    @Override
    public String toString() { return "<entity data: " + id + ">"; }
}
