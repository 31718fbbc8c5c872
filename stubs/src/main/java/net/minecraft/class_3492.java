// Stand-in for Minecraft 1.20.1's StructurePlacementData (class_3492).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** How a template is placed: here only the processors, applied in the order added (no mirror or rotation). */
public class class_3492 {
    private final List<class_3491> processors = new ArrayList<>();

    public class_3492 method_16184(class_3491 processor) { // addProcessor
        processors.add(processor);
        return this;
    }

    public List<class_3491> getProcessors() {
        return processors;
    }
}
