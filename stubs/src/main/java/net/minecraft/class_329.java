// Stand-in for Minecraft 1.20.1's InGameHud (class_329).
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** The in-game HUD: the player's hearts and experience bar from the icons texture, then the mods' HudRenderCallback. */
public class class_329 {
    private static final class_2960 ICONS = new class_2960("minecraft", "textures/gui/icons.png");
    private final class_310 client;

    public class_329(class_310 client) {
        this.client = client;
    }

    /** One HUD frame; nothing but the callbacks is drawn without a player. */
    public void method_1753(class_332 context, float tickDelta) { // render
        if (client.field_1724 != null) {
            this.method_1760(context);
            this.method_1754(context, client.method_22683().method_4486() / 2 - 91);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }

    /** One 9 × 9 heart icon per half-filled or full heart, left of the hotbar's middle. Mixins target this. */
    private void method_1760(class_332 context) { // renderStatusBars
        int x = client.method_22683().method_4486() / 2 - 91;
        int y = client.method_22683().method_4502() - 39;
        int hearts = (int) Math.ceil(client.field_1724.method_6032() / 2.0F);
        for (int i = 0; i < hearts; i++) {
            context.method_25290(ICONS, x + i * 8, y, 52.0F, 0.0F, 9, 9, 256, 256);
        }
    }

    /** The empty experience bar, 182 × 5 above the hotbar. Mixins target this. */
    public void method_1754(class_332 context, int x) { // renderExperienceBar
        int y = client.method_22683().method_4502() - 29;
        context.method_25290(ICONS, x, y, 0.0F, 64.0F, 182, 5, 256, 256);
    }
}
