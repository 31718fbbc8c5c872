// Stand-in for Minecraft 1.20.1's EntityAttributes (class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = make("generic.max_health", 20.0, 1.0, 1024.0); // MAX_HEALTH
    public static final class_1320 field_23717 = make("generic.follow_range", 32.0, 0.0, 2048.0); // FOLLOW_RANGE
    public static final class_1320 field_23718 = make("generic.knockback_resistance", 0.0, 0.0, 1.0); // KNOCKBACK_RESISTANCE
    public static final class_1320 field_23719 = make("generic.movement_speed", 0.7, 0.0, 1024.0); // MOVEMENT_SPEED
    public static final class_1320 field_23720 = make("generic.flying_speed", 0.4, 0.0, 1024.0); // FLYING_SPEED
    public static final class_1320 field_23721 = make("generic.attack_damage", 2.0, 0.0, 2048.0); // ATTACK_DAMAGE
    public static final class_1320 field_23722 = make("generic.attack_knockback", 0.0, 0.0, 5.0); // ATTACK_KNOCKBACK
    public static final class_1320 field_23723 = make("generic.attack_speed", 4.0, 0.0, 1024.0); // ATTACK_SPEED
    public static final class_1320 field_23724 = make("generic.armor", 0.0, 0.0, 30.0); // ARMOR
    public static final class_1320 field_23725 = make("generic.armor_toughness", 0.0, 0.0, 20.0); // ARMOR_TOUGHNESS
    public static final class_1320 field_23726 = make("generic.luck", 0.0, -1024.0, 1024.0); // LUCK

    /**
     * Unlike Minecraft, which registers each attribute in the attribute registry and marks some as
     * tracked, this stub only builds the object.
     */
    private static class_1320 make(String id, double fallback, double min, double max) {
        return new class_1320("attribute.name." + id, fallback, min, max) {};
    }
}
