// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487).
package net.minecraft;

public class class_2487 implements class_2520 {
    public long method_10537(String arg0) { throw new UnsupportedOperationException("stand-in: getLong"); } // getLong
    public java.util.Set method_10541() { throw new UnsupportedOperationException("stand-in: getKeys"); } // getKeys
    public void method_10544(String arg0, long arg1) { throw new UnsupportedOperationException("stand-in: putLong"); } // putLong
    public boolean method_10545(String arg0) { throw new UnsupportedOperationException("stand-in: contains"); } // contains
    public void method_10548(String arg0, float arg1) { throw new UnsupportedOperationException("stand-in: putFloat"); } // putFloat
    public int method_10550(String arg0) { throw new UnsupportedOperationException("stand-in: getInt"); } // getInt
    public class_2499 method_10554(String arg0, int arg1) { throw new UnsupportedOperationException("stand-in: getList"); } // getList
    public void method_10556(String arg0, boolean arg1) { throw new UnsupportedOperationException("stand-in: putBoolean"); } // putBoolean
    public String method_10558(String arg0) { throw new UnsupportedOperationException("stand-in: getString"); } // getString
    public class_2487 method_10562(String arg0) { throw new UnsupportedOperationException("stand-in: getCompound"); } // getCompound
    public void method_10564(String arg0, long[] arg1) { throw new UnsupportedOperationException("stand-in: putLongArray"); } // putLongArray
    public long[] method_10565(String arg0) { throw new UnsupportedOperationException("stand-in: getLongArray"); } // getLongArray
    public class_2520 method_10566(String arg0, class_2520 arg1) { throw new UnsupportedOperationException("stand-in: put"); } // put
    public void method_10569(String arg0, int arg1) { throw new UnsupportedOperationException("stand-in: putInt"); } // putInt
    public boolean method_10573(String arg0, int arg1) { throw new UnsupportedOperationException("stand-in: contains"); } // contains
    public boolean method_10577(String arg0) { throw new UnsupportedOperationException("stand-in: getBoolean"); } // getBoolean
    public void method_10582(String arg0, String arg1) { throw new UnsupportedOperationException("stand-in: putString"); } // putString
    public float method_10583(String arg0) { throw new UnsupportedOperationException("stand-in: getFloat"); } // getFloat
    public java.util.UUID method_25926(String arg0) { throw new UnsupportedOperationException("stand-in: getUuid"); } // getUuid
    public void method_25927(String arg0, java.util.UUID arg1) { throw new UnsupportedOperationException("stand-in: putUuid"); } // putUuid
    public boolean method_25928(String arg0) { throw new UnsupportedOperationException("stand-in: containsUuid"); } // containsUuid
}
