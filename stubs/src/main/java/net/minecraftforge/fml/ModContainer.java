// Stand-in for Forge's ModContainer.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;

import net.minecraftforge.fml.config.ModConfig;

public class ModContainer {
    // Opens the config file; the spec fills in the defaults and comments and saves it.
    public void addConfig(ModConfig modConfig) {
        // Loads the file at once, unlike Forge, which loads it later.
        Path path = modConfig.getFullPath();
        path.getParent().toFile().mkdirs();
        Config.setInsertionOrderPreserved(true);
        CommentedFileConfig config = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().build();
        config.load();
        modConfig.setConfigData(config);
        modConfig.getSpec().acceptConfig(config);
    }
}
