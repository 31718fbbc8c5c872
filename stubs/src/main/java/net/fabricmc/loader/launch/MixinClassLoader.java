// Stand-in for Fabric Loader's Knot class loader: loads the game and the mods with their mixins applied.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Child-first over its parent's class path for the game, the stand-in's Fabric, brigadier and DataFixerUpper, the
 * launcher and the mods; each of those classes goes through Mixin's transformer before it is defined. Everything else
 * (the JDK, Mixin, ASM, the libraries, JUnit, this loader and the mixin service) comes from the parent.
 */
public final class MixinClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "com.mojang.", "net.fabricmc.", "com.calmera."};
    private static MixinClassLoader instance;

    private final IMixinTransformer transformer;

    static {
        ClassLoader.registerAsParallelCapable();
    }

    private MixinClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("mixin", parent);
        this.transformer = transformer;
    }

    /**
     * The one loader of the process: on first use Mixin starts with this launcher's service, takes the configs named by
     * {@code "mixins"} in every fabric.mod.json on the class path and moves to its DEFAULT phase.
     */
    public static synchronized MixinClassLoader get() {
        if (instance == null) {
            ClassLoader parent = MixinClassLoader.class.getClassLoader();
            MixinBootstrap.init();
            // The launcher runs the client, with the server in the same process: the configs' client mixins apply too.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            try {
                Enumeration<URL> files = parent.getResources("fabric.mod.json");
                while (files.hasMoreElements()) {
                    try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonElement mixins = JsonParser.parseReader(reader).getAsJsonObject().get("mixins");
                        if (mixins == null) continue;
                        for (JsonElement entry : mixins.getAsJsonArray()) {
                            Mixins.addConfiguration(entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
                        }
                    }
                }
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start Mixin", e);
            }
            instance = new MixinClassLoader(parent, ((LauncherMixinService) MixinService.getService()).createTransformer());
        }
        return instance;
    }

    /** Whether this loader defines the class itself (transformed) rather than asking its parent. */
    static boolean isOwn(String name) {
        if (name.startsWith("net.fabricmc.loader.launch.")) {
            return name.equals("net.fabricmc.loader.launch.Launcher");
        }
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isOwn(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = readClass(getParent(), name);
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = transformer.transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The bytes of the class file as the loader's class path holds them, or null. */
    static byte[] readClass(ClassLoader loader, String name) throws ClassNotFoundException {
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
