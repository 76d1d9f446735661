// Stand-in for Forge's mod launcher: defines the game's classes through the real Mixin transformer.
package launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher extends ClassLoader {
    /** Libraries and the launcher itself come from the parent loader; the rest is the game's. */
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "launch.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "io.netty."};
    static Launcher instance;
    private final IMixinTransformer transformer;

    private Launcher(IMixinTransformer transformer) {
        super("game", Launcher.class.getClassLoader());
        this.transformer = transformer;
    }

    /** Boots Mixin with the configs that the manifests' MixinConfigs name, once, and returns the game's loader. */
    public static synchronized ClassLoader boot() throws IOException, ReflectiveOperationException {
        if (instance == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (URL manifest : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = manifest.openStream()) {
                    String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    if (configs != null) {
                        Mixins.addConfigurations(configs.split(","));
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            instance = new Launcher(MixinService.factory.createTransformer());
        }
        return instance;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type != null) {
                return type;
            }
            // Classes under PARENT_FIRST, and any class whose file the parent's resources lack,
            // come from the parent untransformed. All others pass through Mixin and are defined in
            // this loader.
            byte[] bytes = Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith) ? null : MixinService.bytes(name);
            if (bytes == null) {
                return super.loadClass(name, resolve);
            }
            bytes = transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** Boots, then runs the given class's main (by default the host's start) inside the game's loader. */
    public static void main(String[] args) throws Throwable {
        Thread.currentThread().setContextClassLoader(boot());
        // With no arguments, the host's main runs with an empty array. Otherwise the first
        // argument names the class, and the rest become its arguments.
        Method main = Class.forName(args.length > 0 ? args[0] : "host.Host", true, instance).getMethod("main", String[].class);
        main.invoke(null, (Object) Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
    }
}
