// Stand-in for Minecraft 1.20.1's CreateWorldScreen (class_525).
package net.minecraft;

/** The world creation screen; the stand-in makes no worlds through it. */
public class class_525 extends class_437 {
    public class_525() {
        super(class_2561.method_43471("selectWorld.create"));
    }
}
