// Stand-in for Minecraft 1.20.1's EntityAttributeModifier (class_1322).
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    private final UUID uuid;
    private final String name;
    private final double value;
    private final class_1322.class_1323 operation;

    public class_1322(String name, double value, class_1322.class_1323 operation) {
        this(UUID.randomUUID(), name, value, operation);
    }

    public class_1322(UUID uuid, String name, double value, class_1322.class_1323 operation) {
        this.uuid = uuid;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    public UUID method_6189() { return uuid; } // getId
    public String method_6185() { return name; } // getName
    public class_1322.class_1323 method_6182() { return operation; } // getOperation
    public double method_6186() { return value; } // getValue

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_1322 other && uuid.equals(other.uuid));
    }

    @Override
    public int hashCode() { return uuid.hashCode(); }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + value + ", operation=" + operation + ", name='" + name + "', id=" + uuid + "}";
    }

    // EntityAttributeModifier$Operation
    public enum class_1323 {
        field_6328, // ADDITION
        field_6330, // MULTIPLY_BASE
        field_6331; // MULTIPLY_TOTAL

        public int method_6191() { return ordinal(); } // getId

        /**
         * An id outside 0..2 throws ArrayIndexOutOfBoundsException here, whereas Minecraft's
         * Operation.fromId throws IllegalArgumentException.
         */
        public static class_1322.class_1323 method_6190(int id) { return values()[id]; } // fromId
    }
}
