// Stand-in for Minecraft's ArgumentTypeInfos.
package net.minecraft.commands.synchronization;

import java.util.HashMap;
import java.util.Map;

public class ArgumentTypeInfos {
    private static final Map<Class<?>, ArgumentTypeInfo<?, ?>> BY_CLASS = new HashMap<>();

    public static <A, I extends ArgumentTypeInfo<A, ?>> I registerByClass(Class<A> infoClass, I info) {
        BY_CLASS.put(infoClass, info);
        return info;
    }
}
