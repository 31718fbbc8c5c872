/*
 * Records the packet channels the server sends while the Overmind is made, made again, sees a
 * birth, is removed and is made once more. The test wraps ServerPlayNetworking.clientSink so that
 * each packet's channel path is recorded and still forwarded to the previous sink. The finally
 * block restores that sink even when an assertion fails. drain returns what was recorded since its
 * last call and empties the list, so each assertion sees only the packets caused by the command
 * just typed.
 */
package com.calmera.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calmera.ConsoleHarness;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.ZerglingEntity;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import org.junit.jupiter.api.Test;

class ZergSupplySyncTest {

    @Test
    void supplySyncIsSentOnlyWhenTheValuesOrTheOvermindChanged() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-sync"));
        console.type("tick 20"); // the first hatchery's overlord adds its supply
        List<String> sent = new ArrayList<>();
        Consumer<ServerPlayNetworking.SentPacket> host = ServerPlayNetworking.clientSink;
        ServerPlayNetworking.clientSink = packet -> {
            sent.add(packet.channel().method_12832());
            host.accept(packet);
        };
        try {
            console.type("/zerg makeOvermind Player");
            // A first makeOvermind sends one supply_sync.
            assertEquals(List.of("supply_sync"), drain(sent));
            console.type("/zerg makeOvermind Player"); // same Overmind, same supply
            // Repeating it with the same Overmind and supply sends nothing at all.
            assertEquals(List.of(), drain(sent));

            ZerglingEntity zergling = console.spawn(ModEntitties.ZERGLING, 8.5, 65, 8.5);
            console.type("tick 1"); // a birth changes the used supply
            assertEquals(List.of("supply_sync"), drain(sent));

            console.type("/zerg removeOvermind Player");
            // Removal sends overmind_clear twice and no supply_sync.
            assertEquals(List.of("overmind_clear", "overmind_clear"), drain(sent));
            console.type("/zerg makeOvermind Player"); // values unchanged, but the cache was cleared
            // Values are unchanged, yet a sync goes out because removal cleared what was last
            // sent.
            assertEquals(List.of("supply_sync"), drain(sent));
        } finally {
            ServerPlayNetworking.clientSink = host;
        }
        console.stop();
    }

    private static List<String> drain(List<String> sent) {
        // List.copyOf takes an unmodifiable snapshot first, so clearing sent afterwards does not
        // empty the returned list.
        List<String> copy = List.copyOf(sent);
        sent.clear();
        return copy;
    }
}
