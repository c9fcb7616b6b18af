// Stand-in for Forge's mod launcher: a Java agent that boots Mixin and applies the mixin configs at class load.
package host.agent;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Agent implements ClassFileTransformer {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "host/agent/", "com/google/", "org/apache/", "org/junit/", "com/electronwill/"};

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : new String[] {"duskveil.mixins.json", "nora.mixins.json"})
            if (HostMixinService.LOADER.getResource(config) != null) Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new Agent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || redefined != null) return null;
        for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
        if ("DEDICATED_SERVER".equals(System.getProperty("duskveil.dist")) && clientOnly(name, bytes)) {
            // a dedicated server has no client classes: their loading fails
            System.err.println("Attempted to load class " + name + " for invalid dist DEDICATED_SERVER");
            // Forge throws a RuntimeException with this message at this point; here the one-byte
            // array instead makes class definition fail with ClassFormatError, a LinkageError,
            // which Host.run catches and prints.
            return new byte[] {0};
        }
        try {
            String dotted = name.replace('/', '.');
            return HostMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
        } catch (Throwable t) {
            System.err.println("[mixin] failed to transform " + name);
            t.printStackTrace();
            return null;
        }
    }

    private static boolean clientOnly(String name, byte[] bytes) {
        if (name.startsWith("net/minecraft/client/") || name.startsWith("com/mojang/blaze3d/")) return true;
        boolean[] client = {false};
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return !descriptor.equals("Lnet/minecraftforge/api/distmarker/OnlyIn;") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitEnum(String key, String type, String value) {
                        client[0] = value.equals("CLIENT");
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        return client[0];
    }
}
