// Stand-in for Fabric Loader's FabricLoader: the game directory is the working one.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    Path getGameDir();

    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("user.dir"));
    }
}
