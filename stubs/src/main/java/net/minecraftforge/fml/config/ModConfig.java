// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.nio.file.Path;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
    private final IConfigSpec<?> spec;
    private final String fileName;
    private CommentedConfig configData;

    /**
     * The type and container are ignored; Forge keeps both and tracks the config.
     */
    public ModConfig(Type type, IConfigSpec<?> spec, ModContainer container, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public CommentedConfig getConfigData() {
        return configData;
    }

    public void setConfigData(CommentedConfig configData) {
        this.configData = configData;
    }

    public Path getFullPath() {
        return FMLPaths.CONFIGDIR.get().resolve(fileName);
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
