// Stand-in for Minecraft 1.20.1's PathNodeType (class_7).
package net.minecraft;

/**
 * The kind of a path node and its default pathfinding penalty (a negative penalty means a mob
 * avoids the node). The stand-in's node makers give nodes the types open, walkable, blocked,
 * water, lava and fire; the others exist for the mod's setPathfindingPenalty calls.
 */
public enum class_7 {
    field_22(-1.0F), // BLOCKED
    field_7(0.0F),   // OPEN
    field_12(0.0F),  // WALKABLE
    field_23(-1.0F), // closed wooden door (the mod lets zerglings path through it)
    field_19(-1.0F), // an impassable node the mod lets zerglings path through
    field_10(-1.0F), // FENCE
    field_14(-1.0F), // LAVA
    field_18(8.0F),  // WATER
    field_4(8.0F),   // WATER_BORDER
    field_9(8.0F),   // DANGER_FIRE
    field_3(16.0F);  // DAMAGE_FIRE

    private final float defaultPenalty;

    class_7(float defaultPenalty) {
        this.defaultPenalty = defaultPenalty;
    }

    public float getDefaultPenalty() {
        return this.defaultPenalty;
    }
}
