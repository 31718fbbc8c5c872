// Stand-in for Minecraft 1.20.1's ClampedModelPredicateProvider (class_6395).
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);

    /** The provider's value limited to 0..1, as item model overrides read it. */
    default float call(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return class_3532.method_15363(this.unclampedCall(stack, world, entity, seed), 0.0F, 1.0F);
    }
}
