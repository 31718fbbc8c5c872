// Stand-in for Minecraft 1.20.1's PlayerEntityRenderer (class_1007).
package net.minecraft;

/**
 * Players as a biped: the model posed by setAngles, then the item of each hand drawn in its arm (third-person modes).
 * The stand-in has no skins, so the model itself draws nothing.
 */
public class class_1007 extends class_922<class_1657, class_572<class_1657>> {
    private final class_918 itemRenderer;

    public class_1007(class_5617.class_5618 context, class_918 itemRenderer) {
        super(context, new class_572<>(bipedParts()), 0.5F);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public class_2960 method_3931(class_1657 player) { return null; } // getTexture

    @Override
    public void method_4054(class_1309 player, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        super.method_4054(player, yaw, tickDelta, matrices, vertexConsumers, light);
        boolean rightHanded = player.method_6068() == class_1306.field_6183;
        renderHeldItem(player, rightHanded ? player.method_6047() : player.method_6079(), false, matrices, vertexConsumers, light);
        renderHeldItem(player, rightHanded ? player.method_6079() : player.method_6047(), true, matrices, vertexConsumers, light);
    }

    /** The stack in the right or left arm, placed by that arm's pose. */
    private void renderHeldItem(class_1309 player, class_1799 stack, boolean left, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (stack.method_7960()) return;
        matrices.method_22903();
        (left ? this.field_4737.field_27433 : this.field_4737.field_3401).rotate(matrices);
        this.itemRenderer.method_23177(player, stack, left ? class_811.field_4323 : class_811.field_4320, left, matrices, vertexConsumers, player.method_37908(), light, class_4608.field_21444, 0);
        matrices.method_22909();
    }

    /** The biped's parts: head, body, arms and legs (64 × 64 texture). */
    private static class_630 bipedParts() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), class_5603.method_32090(0.0F, 0.0F, 0.0F));
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32097(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), class_5603.method_32090(0.0F, 0.0F, 0.0F));
        root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(-5.0F, 2.0F, 0.0F));
        root.method_32117("left_arm", class_5606.method_32108().method_32101(32, 48).method_32097(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(5.0F, 2.0F, 0.0F));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(-1.9F, 12.0F, 0.0F));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(16, 48).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(1.9F, 12.0F, 0.0F));
        return class_5607.method_32110(data, 64, 64).createModel();
    }
}
