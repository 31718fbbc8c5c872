/*
 * Turns scouting results into chat messages for the player stored as Overmind in the persistent
 * state. Both public entry points find that player through the server's player list and do nothing
 * when the server, the stored UUID or the online player is missing. Terrain reports are graded by
 * a count of unnatural blocks. Entity reports name the intel type with the highest
 * count-times-weight score. Each message ends with aqua coordinates that carry a click command
 * with that position and a hover hint.
 */
package com.calmera.overmind;

import com.calmera.data.ZergPersistentState;
import com.calmera.strategy.ZergIntelType;

import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class OvermindIntel {

    /**
     * Reports terrain-construction intel to the Overmind, graded by the number
     * of unnatural blocks found.
     */
    public static void report(MinecraftServer server, class_2338 pos, int unnaturalCount) {
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);
        if (state.getOvermind() == null) return;

        class_3222 overmind =
                server.method_3760().method_14602(state.getOvermind());
        // A null lookup means the Overmind is not online, so this report is dropped.
        if (overmind == null) return;

        class_2561 message = buildMessage(unnaturalCount, pos);
        // buildMessage returns null for counts below 8, so small finds send nothing.
        if (message != null) {
            // The false flag sends the text to chat rather than to the action bar.
            overmind.method_7353(message, false);
        }
    }

    /**
     * The weights rank intel types against each other. The switch covers every constant, so adding
     * a ZergIntelType without a case here stops compilation.
     */
    private static int getThreatWeight(ZergIntelType type) {
        return switch (type) {
            case COMMANDER    -> 10;
            case DEFENDER     -> 6;
            case ECONOMIC     -> 4;
            case TAME_SUPPORT -> 3;
        };
    }

    /**
     * Reports entity intel to the Overmind.
     */
    public static void reportEntityIntel(MinecraftServer server, class_2338 location,
                                         Map<ZergIntelType, Integer> intel) {
        if (server == null) return;

        ZergPersistentState state = ZergPersistentState.get(server);
        if (state.getOvermind() == null) return;

        class_3222 overmind =
                server.method_3760().method_14602(state.getOvermind());
        if (overmind == null) return;

        class_2561 message = buildEntityMessage(intel, location);
        if (message != null) {
            overmind.method_7353(message, false);
        }
    }

    private static class_2561 buildEntityMessage(
            Map<ZergIntelType, Integer> intel,
            class_2338 pos) {

        // An empty map gives null, and the caller then sends nothing.
        if (intel.isEmpty()) return null;

        ZergIntelType primary = null;
        // Precondition: at least one entry must have a positive count, because highestScore starts
        // at zero and only a strictly greater score sets primary.
        int highestScore = 0;

        for (var entry : intel.entrySet()) {
            int score = entry.getValue() * getThreatWeight(entry.getKey());
            // The strict comparison keeps the first-seen type on a tie, so map iteration order
            // decides it. Example: {COMMANDER=1, ECONOMIC=3} scores 10 against 12 and ECONOMIC
            // wins, while {DEFENDER=2, ECONOMIC=3} scores 12 against 12 and whichever comes first
            // wins.
            if (score > highestScore) {
                highestScore = score;
                primary = entry.getKey();
            }
        }

        assert primary != null;
        String prefix = switch (primary) {
            case COMMANDER    -> "player spotted";
            case DEFENDER     -> "defensive constructs spotted";
            case ECONOMIC     -> "economic organisms spotted";
            case TAME_SUPPORT -> "domesticated lifeforms spotted";
        };

        // The coordinates are styled aqua and carry a click event with the "/zerg aMove x y z"
        // command and a hover hint, so the Overmind can dispatch with one click.
        class_2561 clickablePos = class_2561.method_43470(posToString(pos))
                .method_27694(style -> style
                        .method_10977(class_124.field_1075)
                        .method_10958(new class_2558(
                                class_2558.class_2559.field_11745,
                                "/zerg aMove " + posToString(pos)))
                        .method_10949(new class_2568(
                                class_2568.class_5247.field_24342,
                                class_2561.method_43470("Dispatch Zerg to this location"))));

        // The clickable coordinates are appended after the plain prefix, so both sit on one chat
        // line.
        return class_2561.method_43470(prefix + " at ").method_10852(clickablePos);
    }

    /**
     * Tiers are checked from the highest down, so each count matches exactly one tier: 45 gives
     * the confirmed title, 25 the likely one, 10 the minor one, and 7 returns null.
     */
    private static class_2561 buildMessage(int unnaturalCount, class_2338 pos) {

        String title;

        // The formatting code is joined into the string itself, which colours the title by tier.
        if (unnaturalCount >= 40) {
            title = class_124.field_1079 + "Confirmed artificial structure detected at ";
        } else if (unnaturalCount >= 20) {
            title = class_124.field_1065 + "Likely foreign construction near ";
        } else if (unnaturalCount >= 8) {
            title = class_124.field_1080 + "Minor terrain anomaly detected near ";
        } else {
            return null; // ignore tiny structures
        }

        // Clickable position
        class_2561 clickablePos =
                class_2561.method_43470(
                                pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                        )
                        .method_27694(style -> style
                                .method_10977(class_124.field_1075)
                                .method_10958(new class_2558(
                                        class_2558.class_2559.field_11745,
                                        "/overmind aMove " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                                ))
                                .method_10949(new class_2568(
                                        class_2568.class_5247.field_24342,
                                        class_2561.method_43470("Dispatch Zerg to this location")
                                ))
                        );

        // The title and the clickable coordinates are joined the same way as in
        // buildEntityMessage, but the click command uses the /overmind prefix.
        return class_2561.method_43470(title)
                .method_10852(clickablePos);
    }


    /**
     * Produces space-separated x y z, the same layout that buildMessage builds inline.
     */
    private static String posToString(class_2338 pos) {
        return pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
    }
}
