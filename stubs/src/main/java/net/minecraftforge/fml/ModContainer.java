// Stand-in for FML's ModContainer: one mod, whose configs are opened, corrected and saved when added.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.config.ModConfig;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public void addConfig(ModConfig modConfig) {
        Path path = modConfig.getFullPath();
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Config.setInsertionOrderPreserved(true);
        CommentedFileConfig config = CommentedFileConfig.builder(path, TomlFormat.instance()).build();
        config.load();
        modConfig.getSpec().correct(config);
        config.save();
        modConfig.setConfigData(config);
        modConfig.getSpec().acceptConfig(config);
    }
}
