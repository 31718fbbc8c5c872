// Stand-in for Minecraft 1.20.1's LootContextTypes (class_173).
package net.minecraft;

import java.util.Set;

public class class_173 {
    /** A mob's death drops: the mob, where it died and how are required; who killed it is optional. */
    public static final class_176 field_1173 = new class_176( // ENTITY
            Set.of(class_181.field_1226, class_181.field_24424, class_181.field_1231),
            Set.of(class_181.field_1226, class_181.field_24424, class_181.field_1231,
                    class_181.field_1230, class_181.field_1227, class_181.field_1233));
}
