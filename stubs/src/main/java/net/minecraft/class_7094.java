// Stand-in for Minecraft 1.20.1's AnimationState (class_7094).
package net.minecraft;

public class class_7094 {
    public void method_41322(int arg0) { throw new UnsupportedOperationException("stand-in: start"); } // start
    public void method_41324(int arg0) { throw new UnsupportedOperationException("stand-in: startIfNotRunning"); } // startIfNotRunning
    public void method_41325() { throw new UnsupportedOperationException("stand-in: stop"); } // stop
    public boolean method_41327() { throw new UnsupportedOperationException("stand-in: isRunning"); } // isRunning
}
