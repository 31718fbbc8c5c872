/*
 * Static helpers that map modular-arrow part ids (fletching, body, tip) to model numbers, damage
 * and speed, and to ingredient items and counts; they also build a modular arrow stack.
 * createArrow writes the three ids into an ArrowParts compound, and the readers here take that
 * compound back, so the key names Fletching, Body and Tip must match on both sides. Ids not listed
 * in a switch fall through to 0, 0.0 or null.
 */
package com.calmera.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;

public final class ModularArrowParts {
    private ModularArrowParts() {
    }

    /**
     * Holds the damage, which getStats computes as the sum of the body and tip values, and the
     * fletching's speed multiplier.
     */
    public record ArrowStats(double baseDamage, float speedMultiplier) {
    }

    /**
     * Packs the three model ids into decimal places: fletching in the thousands, body in the
     * hundreds and tip in the units. Feather, bone and iron give 1*1000 + 2*100 + 4 = 1204; body
     * and tip ids both stay below 10, so the digits never overlap.
     */
    public static int getCustomModelData(class_2487 parts) {
        int fletching = getFletchingModelId(getFletchingId(parts));
        int body = getBodyModelId(parts.method_10558("Body"));
        int tip = getTipModelId(parts.method_10558("Tip"));
        return fletching * 1000 + body * 100 + tip;
    }

    /**
     * Blazerod with tip "none" gives 2.0 + 0.0 = 2.0 damage, and blazerod with iron gives 1.0 +
     * 1.5 = 2.5. Any fletching other than feather yields a speed multiplier of 0.0.
     */
    public static ArrowStats getStats(class_2487 parts) {
        String body = parts.method_10558("Body");
        String tip = parts.method_10558("Tip");
        String fletching = getFletchingId(parts);
        return new ArrowStats(getBodyDamage(body, tip) + getTipDamage(tip), getFletchingSpeedMultiplier(fletching));
    }

    // Falls back to the older "Feathering" key when "Fletching" is absent
    public static String getFletchingId(class_2487 parts) {
        return parts.method_10573("Fletching", 8) ? parts.method_10558("Fletching") : parts.method_10558("Feathering");
    }

    /**
     * Reads ModItems.MODULAR_ARROW, so the items must be registered first. CustomModelData is
     * written only when at least one part has a nonzero model id; for example, three unknown ids
     * leave it out.
     */
    public static class_1799 createArrow(String fletching, String body, String tip) {
        class_1799 stack = new class_1799(ModItems.MODULAR_ARROW);
        class_2487 nbt = stack.method_7948();
        class_2487 parts = new class_2487();
        parts.method_10582("Fletching", fletching);
        parts.method_10582("Body", body);
        parts.method_10582("Tip", tip);
        nbt.method_10566("ArrowParts", parts);

        int customModelData = getCustomModelData(parts);
        if (customModelData != 0) {
            nbt.method_10569("CustomModelData", customModelData);
        }

        return stack;
    }

    /**
     * Returns how many items a slot needs for a given part. An unknown type or id, and the tip
     * "none", need 0.
     */
    public static int getRequiredAmount(String type, String id) {
        return switch (type) {
            case "fletching" -> switch (id) {
                case "feather" -> 9;
                default -> 0;
            };
            case "body" -> switch (id) {
                case "stick", "bone" -> 9;
                case "blazerod" -> 3;
                default -> 0;
            };
            case "tip" -> switch (id) {
                case "flint", "amethyst", "honeycomb", "iron", "prismarine", "echoshard" -> 1;
                case "redstone" -> 2;
                case "none" -> 0;
                default -> 0;
            };
            default -> 0;
        };
    }

    /**
     * Gives the same amount as getRequiredAmount for every type and id, so the two tables must be
     * changed together to stay in step.
     */
    public static int getConsumedAmount(String type, String id) {
        return switch (type) {
            case "fletching" -> switch (id) {
                case "feather" -> 9;
                default -> 0;
            };
            case "body" -> switch (id) {
                case "stick", "bone" -> 9;
                case "blazerod" -> 3;
                default -> 0;
            };
            case "tip" -> switch (id) {
                case "flint", "amethyst", "honeycomb", "iron", "prismarine", "echoshard" -> 1;
                case "redstone" -> 2;
                default -> 0;
            };
            default -> 0;
        };
    }

    /**
     * Maps the item in a stack to a part id that is valid for the given slot. An empty stack, an
     * unknown type, or an item not listed for that slot gives null, so callers must handle null.
     */
    public static String getPartId(String type, class_1799 stack) {
        if (stack.method_7960()) {
            return null;
        }

        class_1792 item = stack.method_7909();
        return switch (type) {
            case "fletching" -> item == class_1802.field_8153 ? "feather" : null;
            case "body" -> item == class_1802.field_8600 ? "stick"
                    : item == class_1802.field_8606 ? "bone"
                    : item == class_1802.field_8894 ? "blazerod"
                    : null;
            case "tip" -> item == class_1802.field_8145 ? "flint"
                    : item == class_1802.field_8620 ? "iron"
                    : item == class_1802.field_27063 ? "amethyst"
                    : item == class_1802.field_20414 ? "honeycomb"
                    : item == class_1802.field_8725 ? "redstone"
                    : item == class_1802.field_8662 ? "prismarine"
                    : item == class_1802.field_38746 ? "echoshard"
                    : null;
            default -> null;
        };
    }

    /**
     * Model ids used by getCustomModelData; "none" and any unlisted id both map to 0.
     */
    private static int getFletchingModelId(String fletching) {
        return switch (fletching) {
            case "feather" -> 1;
            case "none" -> 0;
            default -> 0;
        };
    }

    private static int getBodyModelId(String body) {
        return switch (body) {
            case "stick" -> 1;
            case "bone" -> 2;
            case "blazerod" -> 3;
            case "none" -> 0;
            default -> 0;
        };
    }

    private static int getTipModelId(String tip) {
        return switch (tip) {
            case "flint" -> 1;
            case "amethyst" -> 2;
            case "honeycomb" -> 3;
            case "iron" -> 4;
            case "redstone" -> 5;
            case "prismarine" -> 6;
            case "echoshard" -> 7;
            case "none" -> 0;
            default -> 0;
        };
    }

    /**
     * Only a blazerod with the exact tip "none" gets 2.0, so an empty tip string gives 1.0 here.
     */
    private static double getBodyDamage(String body, String tip) {
        return switch (body) {
            case "stick", "bone" -> 1.0;
            case "blazerod" -> "none".equals(tip) ? 2.0 : 1.0;
            default -> 0.0;
        };
    }

    private static double getTipDamage(String tip) {
        return switch (tip) {
            case "flint", "amethyst", "echoshard" -> 1.0;
            case "iron", "prismarine" -> 1.5;
            case "redstone", "honeycomb" -> 0.0;
            default -> 0.0;
        };
    }

    /**
     * Only feather gives 1.0; every other fletching, including an empty id, gives 0.0.
     */
    private static float getFletchingSpeedMultiplier(String fletching) {
        return switch (fletching) {
            case "feather" -> 1.0f;
            default -> 0.0f;
        };
    }
}
