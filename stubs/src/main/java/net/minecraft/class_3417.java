// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417).
package net.minecraft;

/** The vanilla sounds the mod names, each registered in Registries.SOUND_EVENT under its vanilla id. */
public class class_3417 {
    /**
     * Only these nine sounds exist here; Minecraft's SoundEvents declares every vanilla sound.
     */
    public static final class_6880.class_6883<class_3414> field_14564 = registerReference("ambient.cave"); // AMBIENT_CAVE
    public static final class_3414 field_14862 = register("item.armor.equip_iron"); // ITEM_ARMOR_EQUIP_IRON
    public static final class_3414 field_15081 = register("block.glass.break"); // BLOCK_GLASS_BREAK
    public static final class_3414 field_15151 = register("entity.arrow.hit"); // ENTITY_ARROW_HIT
    public static final class_3414 field_15150 = register("item.shield.block"); // ITEM_SHIELD_BLOCK
    public static final class_3414 field_15213 = register("item.trident.hit"); // ITEM_TRIDENT_HIT
    public static final class_3414 field_19198 = register("entity.fox.spit"); // ENTITY_FOX_SPIT
    public static final class_3414 field_20613 = register("item.honey_bottle.drink"); // ITEM_HONEY_BOTTLE_DRINK
    public static final class_3414 field_38830 = register("entity.warden.sonic_boom"); // ENTITY_WARDEN_SONIC_BOOM

    private static class_3414 register(String path) {
        class_2960 id = new class_2960("minecraft", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    private static class_6880.class_6883<class_3414> registerReference(String path) {
        class_3414 sound = register(path);
        return class_7923.field_41172.method_40264(class_7923.field_41172.method_29113(sound).orElseThrow()).orElseThrow();
    }
}
