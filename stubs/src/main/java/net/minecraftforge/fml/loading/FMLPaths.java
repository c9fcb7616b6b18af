// Stand-in for Forge's FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    // The config folder of the game folder: system property duskveil.gamedir, else the working directory.
    public Path get() {
        return Path.of(System.getProperty("duskveil.gamedir", ""), "config").toAbsolutePath();
    }
}
