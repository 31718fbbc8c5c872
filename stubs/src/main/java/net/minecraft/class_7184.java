// Stand-in for Minecraft 1.20.1's Animation (class_7184).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Bone name to its transformations, over lengthInSeconds, optionally looping. */
public record class_7184(float lengthInSeconds, boolean looping, Map<String, List<class_7179>> boneAnimations) {

    // Animation$Builder
    public static class class_7185 {
        private final float lengthInSeconds;
        private final Map<String, List<class_7179>> transformations = new LinkedHashMap<>();
        private boolean looping;

        private class_7185(float lengthInSeconds) {
            this.lengthInSeconds = lengthInSeconds;
        }

        public static class_7184.class_7185 method_41818(float lengthInSeconds) { // create
            return new class_7185(lengthInSeconds);
        }

        public class_7184.class_7185 method_41817() { // looping
            this.looping = true;
            return this;
        }

        public class_7184.class_7185 method_41820(String name, class_7179 transformation) { // addBoneAnimation
            this.transformations.computeIfAbsent(name, n -> new ArrayList<>()).add(transformation);
            return this;
        }

        public class_7184 method_41821() { // build
            Map<String, List<class_7179>> copy = new LinkedHashMap<>();
            this.transformations.forEach((name, list) -> copy.put(name, List.copyOf(list)));
            return new class_7184(this.lengthInSeconds, this.looping, copy);
        }
    }
}
