// Stand-in for Minecraft 1.20.1's VillagerProfession (class_3852).
package net.minecraft;

public final class class_3852 {
    public static final class_3852 field_17051 = new class_3852("none"); // NONE
    public static final class_3852 field_17058 = new class_3852("fletcher"); // FLETCHER

    private final String id;

    private class_3852(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
