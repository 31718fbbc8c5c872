// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746).
package net.minecraft;

/**
 * The client's player, standing for the server's player of the same name: each client tick it takes the server
 * player's position, motion, health, game mode, sneaking and inventory (the same stacks), and the look when the server
 * changed it, and answers item use and the attack cooldown from it. It reads its keyboard input and hands it, with its
 * look, to the server player, which does the moving.
 */
public class class_746 extends class_1657 {
    public class_744 field_3913; // input
    public final class_634 field_3944; // networkHandler
    private float sentYaw = Float.NaN;
    private float sentPitch = Float.NaN;

    public class_746(class_310 client, class_638 world, class_634 networkHandler) {
        super(class_1299.field_6097, world, networkHandler.getServerHandler().field_14140.method_24515(), 0.0F,
                networkHandler.getServerHandler().field_14140.method_5820());
        this.field_3944 = networkHandler;
        this.field_3913 = new class_743(client.field_1690);
        this.syncFromServer();
        this.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
    }

    /** The server's player this client player stands for. */
    public class_3222 getServerPlayer() {
        return field_3944.getServerHandler().field_14140;
    }

    /** Takes the server player's state; the position it had becomes the previous one (for tickDelta interpolation). */
    public void syncFromServer() {
        class_3222 server = getServerPlayer();
        this.field_6014 = this.method_23317();
        this.field_6036 = this.method_23318();
        this.field_5969 = this.method_23321();
        this.field_5982 = this.method_36454();
        this.field_6004 = this.method_36455();
        this.method_5814(server.method_23317(), server.method_23318(), server.method_23321());
        if (server.method_36454() != sentYaw || server.method_36455() != sentPitch) {
            this.method_36456(server.method_36454());
            this.method_36457(server.method_36455());
            this.sentYaw = server.method_36454();
            this.sentPitch = server.method_36455();
        }
        this.method_18799(server.method_18798());
        this.method_6033(server.method_6032());
        this.setGameMode(server.method_7337(), server.method_7325());
        this.method_5660(server.method_5715());
        class_1661 mine = this.method_31548();
        class_1661 theirs = server.method_31548();
        for (int i = 0; i < mine.method_5439(); i++) {
            mine.method_5447(i, theirs.method_5438(i));
        }
        mine.field_7545 = theirs.field_7545;
    }

    /** The client's tick of its player: the movement tick, which reads the input, then the look and input go to the server. */
    @Override
    public void method_5773() { // tick
        this.field_6012++;
        this.method_6007();
        this.sendMovement();
    }

    /** Reads the keyboard input, slowed while sneaking, as this player's movement input. Mixins target this. */
    @Override
    public void method_6007() { // tickMovement
        field_3913.method_225(this.method_5715(), 0.3F);
        this.field_6212 = field_3913.field_3907;
        this.field_6250 = field_3913.field_3905;
        this.field_6282 = field_3913.field_3904;
    }

    /** What the movement packets carry in-process: the server player takes this player's look and movement input. */
    private void sendMovement() {
        class_3222 server = getServerPlayer();
        server.method_36456(this.method_36454());
        server.method_36457(this.method_36455());
        this.sentYaw = this.method_36454();
        this.sentPitch = this.method_36455();
        server.field_6212 = this.field_6212;
        server.field_6250 = this.field_6250;
        server.method_6100(this.field_6282);
    }

    @Override
    public float method_7261(float baseTime) { return getServerPlayer().method_7261(baseTime); } // getAttackCooldownProgress

    @Override
    public boolean method_6115() { return getServerPlayer().method_6115(); } // isUsingItem

    @Override
    public class_1268 method_6058() { return getServerPlayer().method_6058(); } // getActiveHand

    @Override
    public class_1799 method_6030() { return getServerPlayer().method_6030(); } // getActiveItem

    @Override
    public int method_6014() { return getServerPlayer().method_6014(); } // getItemUseTimeLeft
}
