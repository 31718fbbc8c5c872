// Stand-in for Minecraft 1.20.1's Keyframe (class_7186).
package net.minecraft;

import org.joml.Vector3f;

/** A target vector reached at a time (in seconds), approached with the given interpolation. */
public record class_7186(float timestamp, Vector3f target, class_7179.class_7180 interpolation) {
}
