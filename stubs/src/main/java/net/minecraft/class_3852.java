// Stand-in for Minecraft 1.20.1's VillagerProfession (class_3852).
package net.minecraft;

public final class class_3852 {
    private static final java.util.Map<String, class_3852> BY_ID = new java.util.HashMap<>();
    public static final class_3852 field_17051 = new class_3852("none"); // NONE
    public static final class_3852 field_17058 = new class_3852("fletcher"); // FLETCHER

    private final String id;

    private class_3852(String id) {
        this.id = id;
        BY_ID.put("minecraft:" + id, this);
    }

    /** The profession with this id ("minecraft:fletcher", or without the namespace), or null. */
    public static class_3852 byId(String id) {
        return BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
    }

    @Override
    public String toString() {
        return this.id;
    }
}
