package com.calmera;

import net.fabricmc.loader.launch.MixinClassLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Loads the test classes, ConsoleHarness and all they reach through the launcher's MixinClassLoader, as the start does. */
public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(MixinClassLoader.get());
    }
}
