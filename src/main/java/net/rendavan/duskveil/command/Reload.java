/*
 * Reloads one of the mod's config sources and reports the file name that was reloaded. server and
 * client resolve a ModConfig through Duskveil.getConfig and share execute. moblist reloads
 * MoblistConfig directly and always reports success.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.context.CommandContext;

import java.io.File;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.config.ModConfig;
import net.rendavan.duskveil.Duskveil;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.data.MoblistConfig;

/**
 * Reload modified config values.
 */
class Reload
{
    static int server(CommandContext<CommandSourceStack> context)
    {
        return execute(context, Duskveil.getConfig(ModConfig.Type.SERVER));
    }

    static int client(CommandContext<CommandSourceStack> context)
    {
        return execute(context, Duskveil.getConfig(ModConfig.Type.CLIENT));
    }

    static int moblist(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        // The null argument is passed to MoblistConfig.load as is; the success message names the
        // file at DuskveilConfig.MOBLIST_PATH.
        MoblistConfig.load(null);
        source.m_288197_(() -> Component.m_237110_("duskveil.command.reload.success", fileName(DuskveilConfig.MOBLIST_PATH)), true);

        return 1;
    }

    private static int execute(CommandContext<CommandSourceStack> context, ModConfig config)
    {
        CommandSourceStack source = context.getSource();
        // Only a true return from DuskveilConfig.reload produces the success message; false sends
        // the generic command.failed error and returns 0.
        if (DuskveilConfig.reload(config))
        {
            // client config reloads are not broadcast to other operators
            source.m_288197_(() -> Component.m_237110_("duskveil.command.reload.success",
                    fileName(config.getFileName())), config.getSpec() != DuskveilConfig.CLIENT_SPEC);
            return 1;
        }
        source.m_81352_(Component.m_237115_("command.failed"));
        return 0;
    }

    private static String fileName(String path)
    {
        // Keeps the text after the last separator, so "config/duskveil-server.toml" on a "/"
        // system becomes "duskveil-server.toml"; with no separator, lastIndexOf gives -1 and the
        // whole string is kept.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }
}
