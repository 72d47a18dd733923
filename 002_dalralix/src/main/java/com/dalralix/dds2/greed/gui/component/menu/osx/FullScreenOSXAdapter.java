/*
 * Adds Mac OS X full screen support on top of the reflection base class. Static helpers ask the
 * shared Application to toggle full screen for a window, and mark a window as able to go full
 * screen through FullScreenUtilities. checkFullScreenClasses loads the full screen Apple classes
 * and the event's getWindow method lazily into static fields, and both the constructor and
 * setFullScreedEnable call it first. A static map records the last WindowState that callers set
 * for each window, through setWindowState and getWindowState.
 */
package com.dalralix.dds2.greed.gui.component.menu.osx;

import java.awt.Window;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FullScreenOSXAdapter extends BaseOSXAdapter {

    protected static final String CLASS_NAME_FULL_SCREEN_LISTENER = "com.apple.eawt.FullScreenListener";
    protected static final String CLASS_NAME_FULL_SCREEN_EVENT = "com.apple.eawt.AppEvent$FullScreenEvent";
    protected static final String CLASS_NAME_FULL_SCREEN_HANDLER = "com.apple.eawt.FullScreenHandler";

    protected static final String METHOD_NAME_TOGGLE_FULL_SCREEN = "requestToggleFullScreen";
    protected static final String METHOD_NAME_ADD_FULL_SCREEN_LISTENER = "addFullScreenListenerTo";
    protected static final String METHOD_NAME_WINDOW_ENTERING_FS = "windowEnteringFullScreen";
    protected static final String METHOD_NAME_WINDOW_ENTERED_FS = "windowEnteredFullScreen";
    protected static final String METHOD_NAME_EXITING_FS = "windowExitingFullScreen";
    protected static final String METHOD_NAME_EXITED_FS = "windowExitedFullScreen";
    protected static final String METHOD_NAME_GET_WINDOW = "getWindow";


    /**
     * Cached by checkFullScreenClasses and shared by all instances; each stays null until it is
     * loaded successfully.
     */
    protected static Class fullScreenHandlerClass;
    protected static Class fullScreenListenerClass;
    protected static Class fullScreenEventClass;
    protected static Method getWindowMethod;


    /**
     * The four phases of a window's full screen transition, matching the entering, entered,
     * exiting and exited callback names above.
     */
    public static enum WindowState {ENTERING, ENTERED, EXITING, EXITED}
    /**
     * Plain HashMap keyed by the window object: setWindowState adds or replaces the entry, and
     * getWindowState returns null for a window that was never recorded.
     */
    protected static Map<Window, WindowState> windowStates = new HashMap<Window, WindowState>();

    /**
     * @param proxySignature window method name.
     * @param target - target to which proxy is redirecting.
     * @param handlerMethod - method without arguments called on the target; its boolean result (or none)
     * tells whether the call was handled.
     */
    public FullScreenOSXAdapter(String proxySignature, Object target, Method handlerMethod) {
        super(proxySignature, target, handlerMethod);
        // A loading failure is only logged, so the adapter is still constructed, and the static
        // fields it could not fill stay null.
        try {
            checkFullScreenClasses();
        } catch (Exception exc) {
            LOGGER.error("Error while initialization the FullScreenOSXAdapter", exc);
        }
    }

    /**
     * Toggles full screen mode of the window on Mac OS X.
     */
    public static boolean toggleFullScreen(Window window) {
        try {
            checkAplication();
            // Returns true once the Apple call has been made, and false on any reflection failure,
            // for example when the class or method is missing.
            Method method = macOSXApplicationClass.getDeclaredMethod(METHOD_NAME_TOGGLE_FULL_SCREEN, new Class[] { Window.class });
            method.invoke(macOSXApplication, window);
            return true;
        } catch (Exception exc) {
            LOGGER.error("Full screen mode is not supported", exc);
            return false;
        }
    }

    public static void setFullScreedEnable(Window window) {
        try {
            checkFullScreenClasses();
            Class[] params = { Window.class, Boolean.TYPE };
            Method method = fullScreenUtilsClass.getMethod(BaseOSXAdapter.METHOD_NAME_SET_WINDOW_CAN_FULL_SCR, params);
            // The flag is always true, so this helper can only enable full screen for the window,
            // never disable it.
            method.invoke(fullScreenUtilsClass, window, true);
        } catch (Exception exc) {
            LOGGER.error("OSXAdapter could not access the {}", CLASS_NAME_FULL_SCREEN_UTILS, exc);
        }
    }


    public static void setWindowState(Window window, WindowState screenState) {
        windowStates.put(window, screenState);
    }

    public static WindowState getWindowState(Window window) {
        return windowStates.get(window);
    }


    /**
     * Loads each missing class once; the first ClassNotFoundException stops the sequence, leaving
     * the later fields null until the next call retries.
     */
    protected static void checkFullScreenClasses() throws Exception {
        if (fullScreenUtilsClass == null) {
            fullScreenUtilsClass = Class.forName(BaseOSXAdapter.CLASS_NAME_FULL_SCREEN_UTILS);
        }
        if (fullScreenHandlerClass == null) {
            fullScreenHandlerClass = Class.forName(CLASS_NAME_FULL_SCREEN_HANDLER);
        }
        if (fullScreenListenerClass == null) {
            fullScreenListenerClass = Class.forName(CLASS_NAME_FULL_SCREEN_LISTENER);
        }
        if (fullScreenEventClass == null) {
            fullScreenEventClass = Class.forName(CLASS_NAME_FULL_SCREEN_EVENT);
        }
        if (fullScreenUtilsClass == null) {
            fullScreenUtilsClass = Class.forName(BaseOSXAdapter.CLASS_NAME_FULL_SCREEN_UTILS);
        }

        if (getWindowMethod == null) {
            // getWindow is taken from the event class, so fullScreenEventClass must already be
            // loaded, which the order of the checks above ensures.
            getWindowMethod = fullScreenEventClass.getDeclaredMethod(METHOD_NAME_GET_WINDOW);
        }
    }
}
