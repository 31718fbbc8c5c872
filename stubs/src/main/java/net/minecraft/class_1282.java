// Stand-in for Minecraft 1.20.1's DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    private final String name;
    private final class_1297 source;
    private final class_1297 attacker;
    private final class_243 position;
    private final boolean bypassesArmor;

    /**
     * name is the damage type's message id ("generic", "mob", "player", "arrow", ...); source is the entity that
     * touched the victim (the arrow), attacker the one responsible (its shooter).
     */
    public class_1282(String name, class_1297 source, class_1297 attacker, class_243 position, boolean bypassesArmor) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
        this.position = position;
        this.bypassesArmor = bypassesArmor;
    }

    public String method_5525() { return name; } // getName

    public class_1297 method_5526() { return source; } // getSource

    public class_1297 method_5529() { return attacker; } // getAttacker

    public class_243 method_5510() { // getPosition
        if (position != null) return position;
        return source != null ? source.method_19538() : null;
    }

    /** Whether armor leaves this damage unreduced (generic, magic, sonic boom, fall...). */
    public boolean bypassesArmor() { return bypassesArmor; }

    @Override
    public String toString() { return "DamageSource (" + name + ")"; }
}
