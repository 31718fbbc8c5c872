// Stand-in for Minecraft 1.20.1's TameableEntity (class_1321).
package net.minecraft;

/** A mob a player can tame; it remembers whether it is tamed, in its NBT too. */
public abstract class class_1321 extends class_1314 {
    private boolean tamed;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() { // isTamed
        return this.tamed;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Tame", this.tamed);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.tamed = nbt.method_10577("Tame");
    }
}
