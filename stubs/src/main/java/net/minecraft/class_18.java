// Stand-in for Minecraft 1.20.1's PersistentState (class_18).
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt); // writeNbt

    public void method_80() { // markDirty
        method_78(true);
    }

    public void method_78(boolean dirty) { // setDirty
        this.dirty = dirty;
    }

    /** Writes {"data": writeNbt(...), "DataVersion": 3465} gzipped to the file and clears the dirty flag. */
    public void method_17919(File file) { // save
        if (!dirty) {
            return;
        }
        class_2487 root = new class_2487();
        root.method_10566("data", method_75(new class_2487()));
        root.method_10569("DataVersion", 3465);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            class_2507.method_30614(root, file);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save state " + file, e);
        }
        method_78(false);
    }
}
