// Replacement for the maker's library net.rendavan.library: small reflection and enum helpers.
package net.rendavan.library.common;

import net.minecraftforge.common.ForgeConfigSpec;

public final class NoraHelper {
    public static final StackWalker STACK_WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private NoraHelper() {
    }

    // The constant named by the config value, or the first constant when the name is unknown.
    public static <E extends Enum<E>> E getEnum(Class<E> type, ForgeConfigSpec.ConfigValue<String> value) {
        String name = value.get();
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        return type.getEnumConstants()[0];
    }
}
