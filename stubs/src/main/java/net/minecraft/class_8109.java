// Stand-in for Minecraft 1.20.1's DamageSources (class_8109).
package net.minecraft;

/**
 * Builds each source from a fixed name, where Minecraft's DamageSources looks up damage types in
 * the world's registry.
 */
public class class_8109 {
    private final class_1282 generic = new class_1282("generic", null, null, null, true);
    private final class_1282 magic = new class_1282("magic", null, null, null, true);
    private final class_1282 fall = new class_1282("fall", null, null, null, true);
    private final class_1282 onFire = new class_1282("onFire", null, null, null, true);
    private final class_1282 inWall = new class_1282("inWall", null, null, null, true);
    private final class_1282 outOfWorld = new class_1282("outOfWorld", null, null, null, true);

    public class_1282 method_48830() { return generic; } // generic
    public class_1282 method_48831() { return magic; } // magic
    public class_1282 fall() { return fall; }
    public class_1282 onFire() { return onFire; }
    public class_1282 inWall() { return inWall; }
    public class_1282 outOfWorld() { return outOfWorld; }

    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker, attacker, null, false); } // mobAttack

    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker, attacker, null, false); } // playerAttack

    public class_1282 arrow(class_1665 arrow, class_1297 attacker) { return new class_1282("arrow", arrow, attacker, null, false); }

    public class_1282 method_48800(class_1297 projectile, class_1309 attacker) { return new class_1282("mob", projectile, attacker, null, false); } // mobProjectile

    public class_1282 method_48811(class_1297 projectile, class_1297 attacker) { return new class_1282("thrown", projectile, attacker, null, false); } // thrown

    public class_1282 method_48821(class_1297 attacker) { return new class_1282("sonic_boom", attacker, attacker, null, true); } // sonicBoom
}
