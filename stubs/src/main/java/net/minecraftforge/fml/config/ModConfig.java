// Stand-in for FML's ModConfig: a config file of a mod, its spec and its loaded data.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.nio.file.Path;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String fileName;
    private CommentedConfig configData;

    public ModConfig(Type type, IConfigSpec<?> spec, ModContainer container, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    @SuppressWarnings("unchecked")
    public <T extends IConfigSpec<T>> IConfigSpec<T> getSpec() {
        return (IConfigSpec<T>) spec;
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
