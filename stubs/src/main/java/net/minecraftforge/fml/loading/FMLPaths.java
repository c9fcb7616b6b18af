// Stand-in for FML's FMLPaths: the config folder under the game folder (system property duskveil.gamedir, else the working directory).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return Path.of(System.getProperty("duskveil.gamedir", System.getProperty("user.dir"))).toAbsolutePath().resolve(relative);
    }
}
