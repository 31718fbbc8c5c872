// Stand-in for Minecraft 1.20.1's ServerChunkManager (class_3215).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Records the chunk tickets it is given; a chunk with a ticket counts as loaded. */
public class class_3215 {
    private final class_3218 world;
    private final List<Ticket> tickets = new ArrayList<>();

    public class_3215(class_3218 world) {
        this.world = world;
    }

    /** Adds a ticket that loads the chunks within {@code radius} of {@code pos}. */
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) { // addTicket
        tickets.add(new Ticket(type, pos, radius, argument));
    }

    boolean hasTicket(long chunkKey) {
        class_1923 chunk = new class_1923(chunkKey);
        for (Ticket ticket : tickets) {
            if (Math.max(Math.abs(ticket.pos.field_9181 - chunk.field_9181), Math.abs(ticket.pos.field_9180 - chunk.field_9180)) <= ticket.radius) {
                return true;
            }
        }
        return false;
    }

    private record Ticket(class_3230<?> type, class_1923 pos, int radius, Object argument) {
    }
}
