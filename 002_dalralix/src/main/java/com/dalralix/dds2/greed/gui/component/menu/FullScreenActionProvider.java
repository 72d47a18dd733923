/*
 * Lazily creates and caches one shared full-screen action and one shared widget full-screen
 * action. It picks the adapter-based subclasses when running on macOS with the Apple Java
 * extension available, and the default classes otherwise.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.gui.component.menu.osx.BaseOSXAdapter;
import com.dalralix.util.OperatingSystemType;

public class FullScreenActionProvider {

    /**
     * Volatile so the double-checked locking below publishes a fully built instance to other
     * threads.
     */
    private volatile static FullScreenAction fullScreenAction;

    private volatile static FullScreenWidgetAction fullScreenWidgetAction;

    /**
     * The class object itself is the monitor, so both providers lock on the same object as any
     * static synchronized method of this class would.
     */
    private final static Object LOCK = FullScreenActionProvider.class;

    public static FullScreenAction provideFullScreenAction() {
        if (fullScreenAction == null) {
            synchronized (LOCK) {
                if (fullScreenAction == null) {
                    if (OperatingSystemType.MACOSX && BaseOSXAdapter.isAppleJavaExtensionAvailable()) {
                        fullScreenAction = new FullScreenActionOSX();
                    } else {
                        fullScreenAction = new FullScreenAction();
                    }
                }
            }
        }
        return fullScreenAction;
    }

    public static FullScreenWidgetAction provideFullScreenWidgetAction() {
        if (fullScreenWidgetAction == null) {
            synchronized (LOCK) {
                if (fullScreenWidgetAction == null) {
                    if (OperatingSystemType.MACOSX && BaseOSXAdapter.isAppleJavaExtensionAvailable()) {
                        fullScreenWidgetAction = new FullScreenWidgetActionOSX();
                    } else {
                        fullScreenWidgetAction = new FullScreenWidgetAction();
                    }
                }
            }
        }
        return fullScreenWidgetAction;
    }

}
