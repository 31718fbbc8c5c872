// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

/**
 * The one client of the process, in the same process as the server. The launcher makes it join the server's player
 * ({@link #joinWorld}), then runs {@link #tick()} and {@link #render()} after each server tick, and
 * {@link #disconnect()} when it stops. Packets the server sent to the player arrive at the start of each client tick.
 */
public class class_310 implements Executor {
    private static class_310 instance;

    public class_638 field_1687; // world
    public final class_315 field_1690 = new class_315(); // options
    public class_1297 field_1692; // targetedEntity
    /** What the crosshair is on: an entity hit, a block hit, or a missed block hit. */
    public class_239 crosshairTarget;
    public class_746 field_1724; // player
    /** The open screen: it follows the player's open screen handler (see updateScreen). */
    public class_437 field_1755; // currentScreen
    private class_1703 screenHandler;
    public class_636 field_1761; // interactionManager
    public final class_761 field_1769 = new class_761(); // worldRenderer
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_329 field_1705 = new class_329(this); // inGameHud
    public final class_312 field_1729 = new class_312(this); // mouse

    /** 854 × 480 at GUI scale 2: the HUD is 427 × 240. */
    private final class_1041 window = new class_1041(854, 480, 2.0);
    private final class_1092 bakedModelManager = new class_1092();
    private final class_918 itemRenderer = new class_918(bakedModelManager);
    private final class_4184 camera = new class_4184();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final List<class_304> keysToRelease = new ArrayList<>();
    private boolean deliveringPackets;
    private class_1297 cameraEntity;
    private float tickDelta;
    private int itemUseCooldown;
    private boolean useKeyWasDown;
    private class_332 lastFrame;

    private class_310() {
    }

    /** The client, made on first use. */
    public static synchronized class_310 method_1551() { // getInstance
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    /** Runs the task on the client thread: at once, or, from the network side (packet receivers), after the packets. */
    @Override
    public void execute(Runnable task) {
        if (deliveringPackets) {
            tasks.add(task);
        } else {
            task.run();
        }
    }

    /** The frame's progress into the next tick; the stand-in draws one frame right after each tick, at 1. */
    public float method_1488() { return tickDelta; } // getTickDelta

    public void method_1504(class_1297 entity) { this.cameraEntity = entity; } // setCameraEntity

    public class_1092 method_1554() { return bakedModelManager; } // getBakedModelManager

    public class_918 method_1480() { return itemRenderer; } // getItemRenderer

    /** The camera the frames are drawn from (the game renderer's). */
    public class_4184 getCamera() { return camera; }

    public class_1041 method_22683() { return window; } // getWindow

    public class_634 method_1562() { return field_1724 == null ? null : field_1724.field_3944; } // getNetworkHandler

    /** What the last HUD frame drew, or null before the first frame. */
    public class_332 getLastFrame() {
        return lastFrame;
    }

    /**
     * The resource load: every registered model layer builds its model data, every registered renderer factory makes
     * its renderer (with those layers), as does the players' renderer, and the baked model manager loads the models the
     * plugins added.
     */
    public void reloadResources() {
        EntityModelLayerRegistry.bakeAll();
        class_5617.class_5618 context = new class_5617.class_5618(EntityModelLayerRegistry::createPart);
        EntityRendererRegistry.createAll(context);
        field_1769.playerRenderer = new class_1007(context, itemRenderer);
        bakedModelManager.loadModels();
    }

    /** The client joins as the player of that server-side handler: world, player and interaction manager are set, then JOIN fires. */
    public void joinWorld(class_3244 serverHandler) {
        disconnect();
        class_634 handler = new class_634(serverHandler);
        this.field_1687 = new class_638(serverHandler.field_14140.method_51469());
        this.field_1724 = new class_746(this, field_1687, handler);
        this.field_1761 = new class_636(handler);
        this.cameraEntity = field_1724;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ClientPlayNetworking.getSender(), this);
    }

    /** DISCONNECT fires, then the client forgets its world and player; packets still on their way to it are dropped. */
    public void disconnect() {
        if (field_1724 == null) {
            return;
        }
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(field_1724.field_3944, this);
        java.util.UUID uuid = field_1724.method_5667();
        ServerPlayNetworking.CLIENT_BOUND.removeIf(packet -> packet.player().method_5667().equals(uuid));
        tasks.clear();
        this.field_1687 = null;
        this.field_1724 = null;
        this.field_1761 = null;
        this.field_1692 = null;
        this.crosshairTarget = null;
        this.cameraEntity = null;
    }

    /** Presses the key binding for the next tick: held during it, and one press for wasPressed; it goes up after. */
    public void pressKey(class_304 key) {
        key.press();
        keysToRelease.add(key);
    }

    /**
     * One client tick: the packets the server sent to the player reach their receivers and the player takes the
     * server's state and finds its crosshair target, then the tasks handed to the client run; START_CLIENT_TICK; the
     * game's input handling; the player's tick; END_CLIENT_TICK. Keys pressed for this tick go up at the end.
     */
    public void tick() { // tick
        receivePackets();
        if (field_1724 != null) {
            field_1724.syncFromServer();
            updateCrosshairTarget();
        }
        updateScreen();
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        handleInputEvents();
        updateScreen();
        // The perspective key steps first person, third person back, third person front.
        while (field_1690.field_1824.method_1436()) {
            field_1690.method_31043(field_1690.method_31044().method_31036());
        }
        if (field_1724 != null) {
            field_1724.method_5773();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        for (class_304 key : keysToRelease) {
            key.method_23481(false);
        }
        keysToRelease.clear();
    }

    /**
     * One frame: the mouse turns the player; the camera takes its place from the camera entity (the player unless
     * another is set) and the perspective; the world's entities in view are drawn, then, in first person, the held
     * items; then the in-game HUD draws into a recording DrawContext, kept as the last frame.
     */
    public void render() {
        this.tickDelta = 1.0F;
        field_1729.method_1606();
        itemRenderer.clearDrawn();
        if (field_1687 != null && field_1724 != null) {
            class_5498 perspective = field_1690.method_31044();
            camera.method_19321(field_1687, cameraEntity, !perspective.method_31034(), perspective.method_31035(), tickDelta);
            field_1769.renderEntities(camera, field_1687.method_18112(), tickDelta);
            if (!camera.method_19333()) {
                renderHand();
            }
        }
        class_332 context = new class_332();
        field_1705.method_1753(context, tickDelta);
        this.lastFrame = context;
    }

    /** The first-person hands: the item of each hand drawn in its first-person mode. */
    private void renderHand() {
        class_4587 matrices = new class_4587();
        boolean rightHanded = field_1724.method_6068() == class_1306.field_6183;
        for (class_1268 hand : class_1268.values()) {
            boolean right = (hand == class_1268.field_5808) == rightHanded;
            itemRenderer.method_23177(field_1724, field_1724.method_5998(hand), right ? class_811.field_4322 : class_811.field_4321, !right,
                    matrices, null, field_1687, class_761.FULL_LIGHT, class_4608.field_21444, 0);
        }
    }

    private void receivePackets() {
        class_634 handler = method_1562();
        deliveringPackets = true;
        try {
            ServerPlayNetworking.SentPacket packet;
            while ((packet = ServerPlayNetworking.CLIENT_BOUND.poll()) != null) {
                if (handler != null && packet.player().method_5667().equals(field_1724.method_5667())) {
                    ClientPlayNetworking.receive(handler, packet.channel(), packet.buf());
                }
            }
        } finally {
            deliveringPackets = false;
        }
    }

    /**
     * When the player's screen handler opens, the screen its HandledScreens provider makes (a bare screen with the title
     * if none is registered) opens; when it closes, so does the screen.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateScreen() {
        class_3222 player = field_1724 == null ? null : field_1724.getServerPlayer();
        class_1703 handler = player == null ? null : player.field_7512;
        if (handler == screenHandler) return;
        screenHandler = handler;
        if (handler == null) {
            field_1755 = null;
            return;
        }
        class_3929.class_3930 provider = class_3929.getProvider((class_3917) handler.method_17358());
        class_2561 title = player.getScreenTitle();
        field_1755 = provider != null ? provider.create(handler, player.method_31548(), title) : new class_437(title) { };
    }

    /**
     * The game's input, with the presses the listeners left: hotbar keys select the slot, the swap-hands key swaps the
     * hands; with a screen open, nothing more; while an item is in use, letting go of the use key stops it (an item the
     * server player started using without the key runs on) and clicks do nothing; otherwise attack hits the
     * entity or starts mining the block under the crosshair, and use uses the held items on it (again every 4 ticks
     * while held); holding attack on a block mines it.
     */
    private void handleInputEvents() {
        for (int i = 0; i < 9; i++) {
            while (field_1690.field_1852[i].method_1436()) {
                if (field_1724 != null) field_1761.selectSlot(i);
            }
        }
        while (field_1690.swapHandsKey.method_1436()) {
            if (field_1724 != null) field_1761.swapHands();
        }
        boolean useKeyDown = field_1690.field_1904.method_1434();
        boolean released = useKeyWasDown && !useKeyDown;
        useKeyWasDown = useKeyDown;
        if (field_1724 == null || field_1724.getServerPlayer().field_7512 != null) { // no game input while a screen is open
            while (field_1690.field_1886.method_1436()) { }
            while (field_1690.field_1904.method_1436()) { }
            return;
        }
        if (itemUseCooldown > 0) itemUseCooldown--;
        if (field_1724.method_6115()) {
            if (released) field_1761.stopUsingItem(field_1724);
            while (field_1690.field_1886.method_1436()) { }
            while (field_1690.field_1904.method_1436()) { }
        } else {
            while (field_1690.field_1886.method_1436()) doAttack();
            while (field_1690.field_1904.method_1436()) doItemUse();
            if (field_1690.field_1904.method_1434() && itemUseCooldown == 0 && !field_1724.method_6115()) doItemUse();
        }
        if (field_1690.field_1886.method_1434() && !field_1724.method_6115() && crosshairTarget instanceof class_3965 hit
                && !field_1687.method_8320(hit.method_17777()).method_26215()) {
            field_1761.updateBlockBreakingProgress(hit.method_17777(), hit.method_17780());
        } else {
            field_1761.cancelBlockBreaking();
        }
    }

    private void doAttack() {
        if (crosshairTarget instanceof class_3966 hit) {
            field_1761.method_2918(field_1724, hit.method_17782());
        } else if (crosshairTarget instanceof class_3965 hit && !field_1687.method_8320(hit.method_17777()).method_26215()) {
            field_1761.attackBlock(hit.method_17777(), hit.method_17780());
        }
        field_1724.method_6104(class_1268.field_5808);
    }

    /** For each hand in turn: the entity or block under the crosshair, then the item in the air; the first that acts ends it. */
    private void doItemUse() {
        itemUseCooldown = 4;
        for (class_1268 hand : class_1268.values()) {
            class_1269 result = class_1269.field_5811;
            if (crosshairTarget instanceof class_3966 hit) {
                result = field_1761.interactEntity(field_1724, hit.method_17782(), hand);
            } else if (crosshairTarget instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
                result = field_1761.interactBlock(field_1724, hand, hit);
            }
            if (!result.isAccepted() && !field_1724.method_5998(hand).method_7960()) {
                result = field_1761.interactItem(field_1724, hand);
            }
            if (result.isAccepted()) {
                field_1724.method_6104(hand);
                return;
            }
        }
    }

    /** The crosshair target from the player's eyes: blocks within 4.5 (5 in creative), entities within 3 (6) before them. */
    public void updateCrosshairTarget() {
        class_239 blockHit = field_1724.method_5745(field_1724.method_7337() ? 5.0 : 4.5, 1.0F, false);
        this.field_1692 = findTargetedEntity(blockHit);
        this.crosshairTarget = field_1692 != null ? new class_3966(field_1692) : blockHit;
    }

    /**
     * The nearest entity (not the player, not a spectator, one that can be hit) whose box the look line from the eyes
     * meets within reach (3 blocks, 6 in creative) and before the block hit; null if none.
     */
    private class_1297 findTargetedEntity(class_239 blockHit) {
        class_746 player = field_1724;
        double reach = player.method_7337() ? 6.0 : 3.0;
        class_243 eyes = player.method_5836(1.0F);
        class_243 end = eyes.method_1019(player.method_5828(1.0F).method_1021(reach));
        double limit = blockHit.method_17783() == class_239.class_240.field_1333 ? reach * reach : Math.min(reach * reach, blockHit.method_17784().method_1025(eyes));
        class_238 area = player.method_5829().method_18804(end.method_1020(eyes)).method_1014(1.0);
        class_3966 hit = class_1675.method_18075(player.getServerPlayer(), eyes, end, area, e -> !e.method_7325() && e.method_5863(), limit);
        return hit == null ? null : hit.method_17782();
    }
}
