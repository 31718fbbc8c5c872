// Stand-in for Fabric API's FabricDataOutput: where a mod's generated files go.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataOutput {
    private final String modId;
    private final Path path;

    /** path is the root of the generated resources (it gets the data/ and assets/ folders). */
    public FabricDataOutput(String modId, Path path) {
        this.modId = modId;
        this.path = path;
    }

    public Path getPath() {
        return path;
    }
}
