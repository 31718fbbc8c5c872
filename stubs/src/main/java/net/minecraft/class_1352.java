// Stand-in for Minecraft 1.20.1's Goal (class_1352).
package net.minecraft;

public abstract class class_1352 {
    public boolean method_38846() { throw new UnsupportedOperationException("stand-in: shouldRunEveryTick"); } // shouldRunEveryTick
    public int method_38847(int arg0) { throw new UnsupportedOperationException("stand-in: getTickCount"); } // getTickCount
    public int method_38848(int arg0) { throw new UnsupportedOperationException("stand-in: toGoalTicks"); } // toGoalTicks
    public boolean method_6264() { throw new UnsupportedOperationException("stand-in: canStart"); } // canStart
    public void method_6265(java.util.EnumSet arg0) { throw new UnsupportedOperationException("stand-in: setControls"); } // setControls
    public boolean method_6266() { throw new UnsupportedOperationException("stand-in: shouldContinue"); } // shouldContinue
    public void method_6268() { throw new UnsupportedOperationException("stand-in: tick"); } // tick
    public void method_6269() { throw new UnsupportedOperationException("stand-in: start"); } // start
    public void method_6270() { throw new UnsupportedOperationException("stand-in: stop"); } // stop
    // Goal$Control
    public enum class_4134 {
        field_18405, field_18406, field_18407, field_18408;
    }
}
