// Stand-in for Minecraft 1.20.1's InGameHud (class_329).
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** The in-game HUD: the player's health and experience bar backgrounds as fills, then the mods' HudRenderCallback. */
public class class_329 {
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

    /** One 7 × 7 fill per half-filled or full heart, left of the hotbar's middle. */
    private void method_1760(class_332 context) { // renderStatusBars
        int x = client.method_22683().method_4486() / 2 - 91;
        int y = client.method_22683().method_4502() - 39;
        int hearts = (int) Math.ceil(client.field_1724.method_6032() / 2.0F);
        for (int i = 0; i < hearts; i++) {
            context.method_25294(x + i * 8, y, x + i * 8 + 7, y + 7, 0xFFFF1313);
        }
    }

    /** The empty experience bar, 182 × 5 above the hotbar. */
    public void method_1754(class_332 context, int x) { // renderExperienceBar
        int y = client.method_22683().method_4502() - 29;
        context.method_25294(x, y, x + 182, y + 5, 0xFF000000);
    }
}
