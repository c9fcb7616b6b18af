/*
 * Defines a Brigadier command argument that accepts one of two lowercase words, surface or
 * dynamic, and turns it into an Algorithm enum value. Command trees get an instance from type().
 * parse() does the matching, listSuggestions() offers the words that extend what has been typed,
 * and getAlgorithm() reads the parsed value back out of the context. The argument type is tied to
 * the Forge command argument registry through a deferred register, which takes effect only once
 * register() has been called with the mod event bus. The nested info and template classes carry no
 * data.
 */
package net.rendavan.duskveil.command.argument;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rendavan.duskveil.Duskveil;

import org.jetbrains.annotations.NotNull;

public class AlgorithmArgument implements ArgumentType<AlgorithmArgument.Algorithm> {

    /**
     * Derived from the enum display names, so SURFACE is "surface" and DYNAMIC is "dynamic";
     * parsing and suggestions both compare against these lowercase forms.
     */
    public static final String SURFACE = Algorithm.SURFACE.name.toLowerCase();
    public static final String DYNAMIC = Algorithm.DYNAMIC.name.toLowerCase();
    /**
     * Must stay below SURFACE and DYNAMIC, because static fields initialise in textual order;
     * declared earlier, this list would hold two nulls.
     */
    private static final Collection<String> EXAMPLES = Lists.newArrayList(SURFACE, DYNAMIC);

    private static final DeferredRegister<ArgumentTypeInfo<?, ?>> ARGUMENT =
            DeferredRegister.create(ForgeRegistries.COMMAND_ARGUMENT_TYPES, Duskveil.MOD_ID);
    /**
     * The supplier runs when the deferred register fires and binds AlgorithmArgument.class to the
     * shared AlgorithmInfo instance.
     */
    private static final RegistryObject<ArgumentTypeInfo<AlgorithmArgument, ?>> ALGORITHM =
            ARGUMENT.register("algorithm",
                    () -> ArgumentTypeInfos.registerByClass(AlgorithmArgument.class, AlgorithmInfo.INSTANCE));

    /**
     * Must be called with the mod event bus during setup; until then ALGORITHM is never
     * registered.
     */
    public static void register(IEventBus mod) {
        ARGUMENT.register(mod);
    }

    private AlgorithmArgument() {
    }

    /**
     * Returns a fresh instance on each call; the type holds no state, so any instance behaves the
     * same.
     */
    public static AlgorithmArgument type() {
        return new AlgorithmArgument();
    }

    @Override
    public Algorithm parse(StringReader reader) throws CommandSyntaxException {
        // The start position is kept so that a failed match can rewind the reader and report the
        // error at the beginning of the word rather than after it.
        int cursor = reader.getCursor();
        String input = reader.readUnquotedString();
        // The comparison is case-sensitive: "surface" matches, while "Surface" falls through to
        // the error below.
        if (input.equals(SURFACE)) {
            return Algorithm.SURFACE;
        }
        if (input.equals(DYNAMIC)) {
            return Algorithm.DYNAMIC;
        }
        reader.setCursor(cursor);
        SimpleCommandExceptionType exception = CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument();
        // The error carries the built-in unknown-argument message, the rejected text and the start
        // cursor.
        throw new CommandSyntaxException(exception, exception.create().getRawMessage(), input, cursor);
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext context, SuggestionsBuilder builder) {
        String remaining = builder.getRemaining();
        // This is a prefix match on the unparsed remainder: empty input suggests both words, "dy"
        // suggests only dynamic, and "x" suggests nothing.
        if (SURFACE.startsWith(remaining)) {
            builder.suggest(SURFACE);
        }
        if (DYNAMIC.startsWith(remaining)) {
            builder.suggest(DYNAMIC);
        }
        return builder.buildFuture();
    }

    public Collection<String> getExamples() {
        return EXAMPLES;
    }

    /**
     * The name must be the one given to the argument node when the command was built; the value
     * returned is the Algorithm already produced by parse().
     */
    public static Algorithm getAlgorithm(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Algorithm.class);
    }

    /**
     * Stateless: the buffer and JSON hooks leave their arguments untouched, and both
     * template-producing methods return the single InfoTemplate, so nothing about an instance
     * needs to be carried.
     */
    private static class AlgorithmInfo implements ArgumentTypeInfo<AlgorithmArgument, InfoTemplate> {

        private static final AlgorithmInfo INSTANCE = new AlgorithmInfo();

        @Override
        public void m_214155_(@NotNull InfoTemplate infoTemplate, @NotNull FriendlyByteBuf buffer) {
        }

        @Override
        @NotNull
        public InfoTemplate m_213618_(@NotNull FriendlyByteBuf buffer) {
            return InfoTemplate.INSTANCE;
        }

        @Override
        @NotNull
        public InfoTemplate m_214163_(@NotNull AlgorithmArgument argument) {
            return InfoTemplate.INSTANCE;
        }

        @Override
        public void m_213719_(@NotNull InfoTemplate infoTemplate, @NotNull JsonObject json) {
        }
    }

    /**
     * Singleton template whose methods build a new argument through type() and point back to
     * AlgorithmInfo.INSTANCE, closing the loop from info to template to argument.
     */
    private static class InfoTemplate implements ArgumentTypeInfo.Template<AlgorithmArgument> {

        private static final InfoTemplate INSTANCE = new InfoTemplate();

        @Override
        @NotNull
        public AlgorithmArgument m_213879_(@NotNull CommandBuildContext context) {
            return AlgorithmArgument.type();
        }

        @NotNull
        public ArgumentTypeInfo<AlgorithmArgument, ?> m_213709_() {
            return AlgorithmInfo.INSTANCE;
        }
    }

    /**
     * surface is true only for SURFACE; name holds the capitalised display text from which the
     * lowercase constants above are derived.
     */
    public enum Algorithm {
        SURFACE(true, "Surface"),
        DYNAMIC(false, "Dynamic");

        public final boolean surface;
        public final String name;

        Algorithm(boolean surface, String name) {
            this.surface = surface;
            this.name = name;
        }
    }
}
