// Stand-in for Minecraft 1.20.1's EntityNavigation (class_1408).
package net.minecraft;

public abstract class class_1408 {
    public class_1937 field_6677; // world
    public class_8 field_6678; // nodeMaker
    public class_1308 field_6684; // entity
    public boolean method_23966() { throw new UnsupportedOperationException("stand-in: isFollowingPath"); } // isFollowingPath
    public boolean method_6333(class_2338 arg0) { throw new UnsupportedOperationException("stand-in: isValidPosition"); } // isValidPosition
    public boolean method_6334(class_11 arg0, double arg1) { throw new UnsupportedOperationException("stand-in: startMovingAlong"); } // startMovingAlong
    public boolean method_6335(class_1297 arg0, double arg1) { throw new UnsupportedOperationException("stand-in: startMovingTo"); } // startMovingTo
    protected class_13 method_6336(int arg0) { throw new UnsupportedOperationException("stand-in: createPathNodeNavigator"); } // createPathNodeNavigator
    public boolean method_6337(double arg0, double arg1, double arg2, double arg3) { throw new UnsupportedOperationException("stand-in: startMovingTo"); } // startMovingTo
    public void method_6340() { throw new UnsupportedOperationException("stand-in: stop"); } // stop
    public class_8 method_6342() { throw new UnsupportedOperationException("stand-in: getNodeMaker"); } // getNodeMaker
    public class_11 method_6348(class_2338 arg0, int arg1) { throw new UnsupportedOperationException("stand-in: findPathTo"); } // findPathTo
    protected boolean method_6351() { throw new UnsupportedOperationException("stand-in: isInLiquid"); } // isInLiquid
    public void method_6354(boolean arg0) { throw new UnsupportedOperationException("stand-in: setCanSwim"); } // setCanSwim
    public class_2338 method_6355() { throw new UnsupportedOperationException("stand-in: getTargetPos"); } // getTargetPos
    public boolean method_6357() { throw new UnsupportedOperationException("stand-in: isIdle"); } // isIdle
}
