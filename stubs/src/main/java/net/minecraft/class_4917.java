// Stand-in for Minecraft 1.20.1's BlockStateSupplier (class_4917).
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

/** The blockstate JSON of one block. */
public interface class_4917 extends Supplier<JsonElement> {
    class_2248 method_25743(); // getBlock
}
