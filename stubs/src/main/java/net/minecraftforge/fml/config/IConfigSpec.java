// Stand-in for FML's IConfigSpec: a spec that checks, corrects and accepts a loaded config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    void acceptConfig(CommentedConfig data);

    int correct(CommentedConfig data);
}
