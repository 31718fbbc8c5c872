// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * A LinkedHashMap keeps insertion order for the key set, write and toString, whereas
     * Minecraft's NbtCompound keeps its entries in a HashMap with no set order.
     */
    private final Map<String, class_2520> entries;

    public class_2487() { this.entries = new LinkedHashMap<>(); }

    @Override
    public byte method_10711() { return 10; } // getType

    public Set<String> method_10541() { return this.entries.keySet(); } // getKeys
    public class_2520 method_10580(String key) { return this.entries.get(key); } // get

    public byte method_10540(String key) { // getType
        class_2520 e = this.entries.get(key);
        return e == null ? 0 : e.method_10711();
    }

    public boolean method_10545(String key) { return this.entries.containsKey(key); } // contains

    /** Type 99 stands for any number, as in Minecraft. */
    public boolean method_10573(String key, int type) { // contains
        int t = this.method_10540(key);
        if (t == type) return true;
        return type == 99 && t >= 1 && t <= 6;
    }

    public class_2520 method_10566(String key, class_2520 element) { // put
        if (element == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        return this.entries.put(key, element);
    }

    private void putPrimitive(String key, int type, Object value) { this.entries.put(key, new class_2520.Primitive((byte) type, value)); }

    public void method_10567(String key, byte value) { this.putPrimitive(key, 1, value); } // putByte
    public void method_10569(String key, int value) { this.putPrimitive(key, 3, value); } // putInt
    public void method_10544(String key, long value) { this.putPrimitive(key, 4, value); } // putLong
    public void method_10548(String key, float value) { this.putPrimitive(key, 5, value); } // putFloat
    public void method_10549(String key, double value) { this.putPrimitive(key, 6, value); } // putDouble
    public void method_10582(String key, String value) { this.putPrimitive(key, 8, value); } // putString
    public void method_10539(String key, int[] value) { this.putPrimitive(key, 11, value); } // putIntArray
    public void method_10564(String key, long[] value) { this.putPrimitive(key, 12, value); } // putLongArray
    public void method_10556(String key, boolean value) { this.method_10567(key, (byte) (value ? 1 : 0)); } // putBoolean

    public void method_25927(String key, UUID uuid) { // putUuid
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        this.method_10539(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    private Number number(String key) {
        return this.entries.get(key) instanceof class_2520.Primitive p ? p.number() : 0;
    }

    private Object primitive(String key, int type) {
        return this.entries.get(key) instanceof class_2520.Primitive p && p.method_10711() == type ? p.value() : null;
    }

    public byte method_10571(String key) { return this.number(key).byteValue(); } // getByte
    public int method_10550(String key) { return this.number(key).intValue(); } // getInt
    public long method_10537(String key) { return this.number(key).longValue(); } // getLong
    public float method_10583(String key) { return this.number(key).floatValue(); } // getFloat
    public double method_10574(String key) { return this.number(key).doubleValue(); } // getDouble
    public boolean method_10577(String key) { return this.method_10571(key) != 0; } // getBoolean

    public String method_10558(String key) { // getString
        Object v = this.primitive(key, 8);
        return v == null ? "" : (String) v;
    }

    public int[] method_10561(String key) { // getIntArray
        Object v = this.primitive(key, 11);
        return v == null ? new int[0] : (int[]) v;
    }

    public long[] method_10565(String key) { // getLongArray
        Object v = this.primitive(key, 12);
        return v == null ? new long[0] : (long[]) v;
    }

    public class_2487 method_10562(String key) { // getCompound
        return this.entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under key if it holds elements of the given type (or is empty); otherwise a new empty list. */
    public class_2499 method_10554(String key, int type) { // getList
        if (this.entries.get(key) instanceof class_2499 list) {
            if (!list.isEmpty() && list.method_10601() != type) return new class_2499();
            return list;
        }
        return new class_2499();
    }

    public boolean method_25928(String key) { // containsUuid
        Object v = this.primitive(key, 11);
        return v != null && ((int[]) v).length == 4;
    }

    public UUID method_25926(String key) { // getUuid
        int[] a = this.method_10561(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public class_2487 method_10553() { // copy
        class_2487 copy = new class_2487();
        this.entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() { return this.method_10553(); } // copy

    /** Copies every entry of other into this one, merging nested compounds. */
    public class_2487 method_10543(class_2487 other) { // copyFrom
        for (Map.Entry<String, class_2520> e : other.entries.entrySet()) {
            if (e.getValue() instanceof class_2487 c && this.entries.get(e.getKey()) instanceof class_2487 mine) {
                mine.method_10543(c);
            } else {
                this.entries.put(e.getKey(), e.getValue().method_10707());
            }
        }
        return this;
    }

    @Override
    public void method_10713(java.io.DataOutput out) throws java.io.IOException { // write
        for (Map.Entry<String, class_2520> e : this.entries.entrySet()) {
            out.writeByte(e.getValue().method_10711());
            out.writeUTF(e.getKey());
            e.getValue().method_10713(out);
        }
        out.writeByte(0);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2487 c && this.entries.equals(c.entries);
    }

    @Override
    public int hashCode() { return this.entries.hashCode(); }

    @Override
    public String toString() {
        // Minecraft's string form sorts the keys, wraps a key containing a double quote in single
        // quotes, and adds type suffixes to numbers; here keys keep insertion order, always get
        // escaped double quotes, and values print with their own toString.
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : this.entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String k = e.getKey();
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : "\"" + k.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
            sb.append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
