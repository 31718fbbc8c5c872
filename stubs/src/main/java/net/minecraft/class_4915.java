// Stand-in for Minecraft 1.20.1's ItemModelGenerator (class_4915).
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/** Handed to a model provider's generateItemModels with the collector item models go to; the mod asks for none. */
public class class_4915 {
    public final BiConsumer<class_2960, Supplier<JsonElement>> writer;

    public class_4915(BiConsumer<class_2960, Supplier<JsonElement>> writer) {
        this.writer = writer;
    }
}
