// Stand-in for Fabric API's FabricDataGenerator: packs of data providers that write the mod's generated resources.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2405;
import net.minecraft.class_7403;

public final class FabricDataGenerator {
    private final Path outputPath;
    private final String modId;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(Path outputPath, String modId) {
        this.outputPath = outputPath;
        this.modId = modId;
    }

    public Pack createPack() {
        Pack pack = new Pack(new FabricDataOutput(modId, outputPath));
        packs.add(pack);
        return pack;
    }

    /** Runs every provider of every pack in the order they were added; each writes its files under the output path. */
    public void run() {
        // The hash argument is ignored and every file is written outright, unlike Minecraft's
        // cached data writer, which compares hashes with its cache and skips unchanged files.
        class_7403 writer = (path, data, hashCode) -> {
            Path parent = path.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            Files.write(path, data);
        };
        for (Pack pack : packs) {
            for (class_2405 provider : pack.providers) {
                provider.method_10319(writer).join();
            }
        }
    }

    public final class Pack {
        private final FabricDataOutput output;
        private final List<class_2405> providers = new ArrayList<>();

        private Pack(FabricDataOutput output) {
            this.output = output;
        }

        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }
    }
}
