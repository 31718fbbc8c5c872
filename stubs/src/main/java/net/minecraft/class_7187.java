// Stand-in for Minecraft 1.20.1's AnimationHelper (class_7187).
package net.minecraft;

import java.util.List;
import java.util.Map;
import org.joml.Vector3f;

public class class_7187 {
    /** Applies the animation at runningTime (milliseconds) to the model's parts, each value times scale. */
    public static void animate(class_5597<?> model, class_7184 animation, long runningTime, float scale, Vector3f tempVec) {
        float seconds = runningTime / 1000.0F;
        if (animation.looping() && animation.lengthInSeconds() > 0.0F) seconds %= animation.lengthInSeconds();
        for (Map.Entry<String, List<class_7179>> bone : animation.boneAnimations().entrySet()) {
            class_630 part = model.getChild(bone.getKey()).orElse(null);
            if (part == null) continue;
            for (class_7179 transformation : bone.getValue()) {
                class_7186[] keyframes = transformation.keyframes();
                // A transformation without keyframes is skipped here; Minecraft's helper reads its
                // first keyframe regardless, which throws on an empty array.
                if (keyframes.length == 0) continue;
                int next = 0;
                while (next < keyframes.length && seconds > keyframes[next].timestamp()) next++;
                int start = Math.max(0, next - 1);
                int end = Math.min(keyframes.length - 1, start + 1);
                class_7186 from = keyframes[start];
                class_7186 to = keyframes[end];
                float delta = end != start
                        ? class_3532.method_15363((seconds - from.timestamp()) / (to.timestamp() - from.timestamp()), 0.0F, 1.0F)
                        : 0.0F;
                to.interpolation().apply(tempVec, delta, keyframes, start, end, scale);
                transformation.target().apply(part, tempVec);
            }
        }
    }

    public static Vector3f method_41823(float x, float y, float z) { // createTranslationalVector
        return new Vector3f(x, -y, z);
    }

    public static Vector3f method_41829(float x, float y, float z) { // createRotationalVector
        return new Vector3f(x * ((float) Math.PI / 180.0F), y * ((float) Math.PI / 180.0F), z * ((float) Math.PI / 180.0F));
    }

    public static Vector3f method_41822(double x, double y, double z) { // createScalingVector
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
