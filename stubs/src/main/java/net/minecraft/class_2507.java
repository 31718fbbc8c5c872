// Stand-in for Minecraft 1.20.1's NbtIo (class_2507).
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Binary NBT: a root compound with an empty name, gzip-compressed in the "compressed" variants. */
public class class_2507 {
    private static final int MAX_DEPTH = 512;

    public static class_2487 method_10629(InputStream stream) throws IOException { // readCompressed
        DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
        return method_10627(in);
    }

    public static class_2487 method_10633(File file) throws IOException { // readCompressed
        try (InputStream in = new FileInputStream(file)) {
            return method_10629(in);
        }
    }

    public static void method_10634(class_2487 nbt, OutputStream stream) throws IOException { // writeCompressed
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
        method_10628(nbt, out);
        out.flush();
        out.close();
    }

    public static void method_30614(class_2487 nbt, File file) throws IOException { // writeCompressed
        try (OutputStream out = new FileOutputStream(file)) {
            method_10634(nbt, out);
        }
    }

    public static class_2487 method_10627(DataInput in) throws IOException { // read
        byte type = in.readByte();
        if (type != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (class_2487) readPayload(in, type, 0);
    }

    public static void method_10628(class_2487 nbt, DataOutput out) throws IOException { // write
        out.writeByte(10);
        out.writeUTF("");
        nbt.method_10713(out);
    }

    private static class_2520 readPayload(DataInput in, byte type, int depth) throws IOException {
        if (depth > MAX_DEPTH) throw new IOException("Tried to read NBT tag with too high complexity, depth > " + MAX_DEPTH);
        switch (type) {
            case 1: return new class_2520.Primitive(type, in.readByte());
            case 2: return new class_2520.Primitive(type, in.readShort());
            case 3: return new class_2520.Primitive(type, in.readInt());
            case 4: return new class_2520.Primitive(type, in.readLong());
            case 5: return new class_2520.Primitive(type, in.readFloat());
            case 6: return new class_2520.Primitive(type, in.readDouble());
            case 7: {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                return new class_2520.Primitive(type, a);
            }
            case 8: return new class_2520.Primitive(type, in.readUTF());
            case 9: {
                byte held = in.readByte();
                int n = in.readInt();
                if (held == 0 && n > 0) throw new IOException("Missing type on ListTag");
                // The held type read above is dropped, so an empty list comes back with held type
                // 0; the game's reader builds the list with the type from the stream.
                class_2499 list = new class_2499();
                for (int i = 0; i < n; i++) list.add(readPayload(in, held, depth + 1));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                byte t;
                while ((t = in.readByte()) != 0) {
                    String key = in.readUTF();
                    compound.method_10566(key, readPayload(in, t, depth + 1));
                }
                return compound;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new class_2520.Primitive(type, a);
            }
            case 12: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new class_2520.Primitive(type, a);
            }
            default: throw new IOException("Unknown NBT type " + type);
        }
    }
}
