// Stand-in for Minecraft 1.20.1's ModelData (class_5609).
package net.minecraft;

import java.util.ArrayList;

public class class_5609 {
    private final class_5610 root = new class_5610(new ArrayList<>(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

    public class_5610 method_32111() { // getRoot
        return this.root;
    }
}
