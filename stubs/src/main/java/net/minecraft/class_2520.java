// Stand-in for Minecraft 1.20.1's NbtElement (class_2520).
package net.minecraft;

public interface class_2520 {
    /** The binary type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[], 12 long[]. */
    byte method_10711(); // getType

    class_2520 method_10707(); // copy

    /** Writes the payload (no type id, no name) in the binary NBT form. */
    void method_10713(java.io.DataOutput output) throws java.io.IOException; // write

    /** A leaf element: a number, a string or a primitive array. */
    final class Primitive implements class_2520 {
        private final byte type;
        private final Object value;

        public Primitive(byte type, Object value) {
            this.type = type;
            this.value = value;
        }

        public Object value() { return this.value; }

        public boolean isNumber() { return this.type >= 1 && this.type <= 6; }

        public Number number() { return this.isNumber() ? (Number) this.value : 0; }

        @Override
        public byte method_10711() { return this.type; }

        @Override
        public class_2520 method_10707() {
            return switch (this.type) {
                case 7 -> new Primitive(this.type, ((byte[]) this.value).clone());
                case 11 -> new Primitive(this.type, ((int[]) this.value).clone());
                case 12 -> new Primitive(this.type, ((long[]) this.value).clone());
                default -> this;
            };
        }

        @Override
        public void method_10713(java.io.DataOutput out) throws java.io.IOException {
            switch (this.type) {
                case 1 -> out.writeByte((Byte) this.value);
                case 2 -> out.writeShort((Short) this.value);
                case 3 -> out.writeInt((Integer) this.value);
                case 4 -> out.writeLong((Long) this.value);
                case 5 -> out.writeFloat((Float) this.value);
                case 6 -> out.writeDouble((Double) this.value);
                case 7 -> { byte[] a = (byte[]) this.value; out.writeInt(a.length); out.write(a); }
                case 8 -> out.writeUTF((String) this.value);
                case 11 -> { int[] a = (int[]) this.value; out.writeInt(a.length); for (int v : a) out.writeInt(v); }
                case 12 -> { long[] a = (long[]) this.value; out.writeInt(a.length); for (long v : a) out.writeLong(v); }
                default -> throw new java.io.IOException("Bad primitive NBT type " + this.type);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Primitive p) || p.type != this.type) return false;
            return java.util.Objects.deepEquals(this.value, p.value);
        }

        @Override
        public int hashCode() { return java.util.Arrays.deepHashCode(new Object[]{this.value}) * 31 + this.type; }

        @Override
        public String toString() {
            return switch (this.type) {
                case 1 -> this.value + "b";
                case 2 -> this.value + "s";
                case 4 -> this.value + "L";
                case 5 -> this.value + "f";
                case 6 -> this.value + "d";
                // Elements print without suffixes, as [B;1,2], and long arrays below likewise lack
                // the L; the game's writer prints [B;1B,2B] and puts an L after each long.
                case 7 -> "[B;" + java.util.Arrays.toString((byte[]) this.value).replaceAll("[\\[\\] ]", "") + "]";
                // Always quotes with double quotes; the game's NbtString switches to single quotes
                // when the text holds a double quote but no single quote.
                case 8 -> "\"" + ((String) this.value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                case 11 -> "[I;" + java.util.Arrays.toString((int[]) this.value).replaceAll("[\\[\\] ]", "") + "]";
                case 12 -> "[L;" + java.util.Arrays.toString((long[]) this.value).replaceAll("[\\[\\] ]", "") + "]";
                default -> String.valueOf(this.value);
            };
        }
    }
}
