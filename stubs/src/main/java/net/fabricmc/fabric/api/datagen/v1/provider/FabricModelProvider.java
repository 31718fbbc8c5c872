// Stand-in for Fabric API's FabricModelProvider: writes the mod's block states and models from the two generators.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4917;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    /** Writes assets/<ns>/blockstates/<block>.json for each block state definition and assets/<ns>/models/<model>.json for each model. */
    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        List<class_4917> blockStates = new ArrayList<>();
        // A repeated model id quietly replaces the earlier one here, where Minecraft throws on a
        // duplicate model.
        Map<class_2960, Supplier<JsonElement>> models = new LinkedHashMap<>();
        // Exempted items are ignored and block items get no default item model in this stub,
        // unlike Minecraft, which generates one for each unexempted block item.
        generateBlockStateModels(new class_4910(blockStates::add, models::put, item -> { }));
        generateItemModels(new class_4915(models::put));
        try {
            for (class_4917 state : blockStates) {
                class_2960 id = class_7923.field_41175.method_10221(state.method_25743());
                write(writer, id, "blockstates", state.get());
            }
            for (Map.Entry<class_2960, Supplier<JsonElement>> model : models.entrySet()) {
                write(writer, model.getKey(), "models", model.getValue().get());
            }
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
        return CompletableFuture.completedFuture(null);
    }

    private void write(class_7403 writer, class_2960 id, String folder, JsonElement json) throws IOException {
        String full = id.toString();
        int colon = full.indexOf(':');
        Path file = output.getPath().resolve("assets").resolve(full.substring(0, colon)).resolve(folder)
                .resolve(full.substring(colon + 1) + ".json");
        byte[] bytes = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8);
        writer.method_10320(file, bytes, Hashing.sha1().hashBytes(bytes));
    }
}
