// Stand-in for Minecraft 1.20.1's PowderSnowBlock (class_5635).
package net.minecraft;

public class class_5635 extends class_2248 {
    private static final class_6862<class_1299<?>> WALKABLE_MOBS =
            class_6862.method_40092(class_7924.field_41266, new class_2960("minecraft", "powder_snow_walkable_mobs"));
    private static final class_2960 LEATHER_BOOTS = new class_2960("minecraft", "leather_boots");

    public class_5635(class_4970.class_2251 settings) {
        super(settings);
    }

    // target of the mod's PowderSnowBlockMixin (canWalkOnPowderSnow; the intermediary name is not in the table)
    public static boolean method_32355(class_1297 entity) { // canWalkOnPowderSnow
        if (entity.method_5864().method_20210(WALKABLE_MOBS)) return true;
        if (entity instanceof class_1309 living) {
            class_1799 feet = living.method_6118(class_1304.field_6166);
            return !feet.method_7960() && LEATHER_BOOTS.equals(class_7923.field_41178.method_10221(feet.method_7909()));
        }
        return false;
    }
}
