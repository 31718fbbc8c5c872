// Stand-in for Minecraft 1.20.1's Mouse (class_312).
package net.minecraft;

/** The mouse: cursor movement turns the player once a frame; the wheel scrolls the hotbar at once. */
public class class_312 {
    private final class_310 client;
    private double cursorDeltaX;
    private double cursorDeltaY;

    public class_312(class_310 client) {
        this.client = client;
    }

    /** The cursor moved by dx, dy (what the window's cursor callback reports); the next frame turns the player. */
    public void moveCursor(double dx, double dy) {
        this.cursorDeltaX += dx;
        this.cursorDeltaY += dy;
    }

    /** Once a frame: the cursor movement since the last frame, scaled by the sensitivity, turns the player. */
    public void method_1606() { // updateMouse
        double dx = this.cursorDeltaX, dy = this.cursorDeltaY;
        this.cursorDeltaX = 0.0;
        this.cursorDeltaY = 0.0;
        if (client.field_1724 == null || (dx == 0.0 && dy == 0.0)) return;
        double f = client.field_1690.method_42495().method_41753() * 0.6 + 0.2;
        double factor = f * f * f * 8.0;
        client.field_1724.method_5872(dx * factor, dy * factor);
    }

    /**
     * The wheel turned: with no screen open, each notch selects the previous (up) or next (down) hotbar slot, which the
     * server player takes; an open screen keeps the wheel (the stand-in's screens scroll nothing). Mixins target this.
     */
    public void method_1598(long window, double horizontal, double vertical) { // onMouseScroll
        if (client.field_1724 == null || client.field_1755 != null || vertical == 0.0) return;
        class_1661 inventory = client.field_1724.method_31548();
        inventory.field_7545 = Math.floorMod(inventory.field_7545 - (int) Math.signum(vertical), 9);
        client.field_1761.selectSlot(inventory.field_7545);
    }
}
