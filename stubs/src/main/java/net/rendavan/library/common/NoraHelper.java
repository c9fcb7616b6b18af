// Replacement for the maker's library: NoraHelper.
package net.rendavan.library.common;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.EnumUtils;

public final class NoraHelper {
    public static final StackWalker STACK_WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    // The constant named by the config value, or the first constant when the name is unknown.
    public static <E extends Enum<E>> E getEnum(Class<E> type, ForgeConfigSpec.ConfigValue<String> value) {
        return EnumUtils.getEnum(type, value.get(), type.getEnumConstants()[0]);
    }
}
