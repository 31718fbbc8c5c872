// Stand-in for Minecraft 1.20.1's DataProvider (class_2405).
package net.minecraft;

import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    /** Generates this provider's files and hands each to the writer. */
    CompletableFuture<?> method_10319(class_7403 writer); // run
}
