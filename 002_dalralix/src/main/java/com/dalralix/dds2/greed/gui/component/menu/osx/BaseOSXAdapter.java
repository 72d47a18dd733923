/*
 * Hooks the application into the Mac OS X application menu, Dock and attention request through
 * com.apple.eawt classes, reached only by reflection so that nothing here links to them at compile
 * time. Static helpers lazily create one shared Application object and call its setters.
 * setHandler wraps an adapter instance in a dynamic proxy of an Apple handler interface and
 * registers that proxy. When Apple calls the proxy, invoke checks the method name and argument
 * count, calls the stored no-argument target method and passes the boolean outcome to
 * procesResult, which subclasses override. Reflection failures are logged, not thrown.
 */
package com.dalralix.dds2.greed.gui.component.menu.osx;

import com.dalralix.dds2.greed.GreedContext;

import java.awt.Image;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to hook into the native OSX system menu for Java applications. All access to the Apple Java
 * Extensions is done using reflection. The QuitHandler, AboutHandler, and PreferencesHandler are implemented as
 * special cases here.
 */
public class BaseOSXAdapter implements InvocationHandler {

    protected static final Logger LOGGER = LoggerFactory.getLogger( BaseOSXAdapter.class );

    protected static final String CLASS_NAME_APPLICATION = "com.apple.eawt.Application";
    protected static final String CLASS_NAME_QUIT_HANDLER = "com.apple.eawt.QuitHandler";
    protected static final String CLASS_NAME_ABOUT_HANDLER = "com.apple.eawt.AboutHandler";
    protected static final String CLASS_NAME_PREFERENCES_HANDLER = "com.apple.eawt.PreferencesHandler";
    protected static final String CLASS_NAME_FULL_SCREEN_UTILS = "com.apple.eawt.FullScreenUtilities";


    protected static final String METHOD_NAME_SET_QUIT_HANDLER = "setQuitHandler";
    protected static final String METHOD_NAME_SET_ABOUT_HANDLER = "setAboutHandler";
    protected static final String METHOD_NAME_SET_PREFS_HANDLER = "setPreferencesHandler";
    protected static final String METHOD_NAME_HANDLE_QUIT_REQUEST = "handleQuitRequestWith";
    protected static final String METHOD_NAME_HANDLE_ABOUT = "handleAbout";
    protected static final String METHOD_NAME_HANDLE_PREFERENCES = "handlePreferences";
    protected static final String METHOD_NAME_SET_ENABLE_ABOUT_MENU = "setEnabledAboutMenu";
    protected static final String METHOD_NAME_SET_ENABLE_PREFS_MENU = "setEnabledPreferencesMenu";
    protected static final String METHOD_NAME_SET_WINDOW_CAN_FULL_SCR = "setWindowCanFullScreen";
    protected static final String METHOD_NAME_SET_DOCK_IMAGE = "setDockIconImage";
    protected static final String METHOD_NAME_SET_DOCK_BADGE = "setDockIconBadge";
    protected static final String METHOD_NAME_REQUEST_USER_ATTENTION = "requestUserAttention";

    /** Refers to owner. */
    protected Object targetObject;
    /** Method that will be called when the proxied handler method is invoked. */
    protected Method targetMethod;
    /** Name of one of apple methods that is called by proxied object. */
    protected String proxySignature;

    /**
     * Shared Application instance and class, filled lazily by checkAplication or
     * isAppleJavaExtensionAvailable; every adapter and static helper uses the same pair.
     */
    protected static Object macOSXApplication;
    protected static Class macOSXApplicationClass;
    /**
     * Set by isAppleJavaExtensionAvailable or by the full screen loader in the subclass, and null
     * until one of them runs.
     */
    protected static Class fullScreenUtilsClass;

    // Registers the adapter as a proxy of the given Apple handler class
    // through the given setter of the application.
    private static void setHandler(BaseOSXAdapter adapter, final String handlerClassName, final String methodName) {
        try {
            checkAplication();
            // The setter is looked up by exact parameter type, so handlerClassName must name the
            // interface that the Application setter declares.
            final Class handlerClass = Class.forName(handlerClassName);
            Method method = macOSXApplicationClass.getDeclaredMethod(methodName, handlerClass );
            // The proxy implements only the handler interface and forwards every call on it to
            // adapter.invoke.
            Object proxy = Proxy.newProxyInstance(BaseOSXAdapter.class.getClassLoader(),
                new Class[] { handlerClass },
                adapter);
            method.invoke(macOSXApplication, proxy);
        } catch (Exception exc) {
            // A missing class or method, or a failed invocation, ends here, and the handler is
            // then simply not registered.
            LOGGER.error("Apple Java Extension is not available", exc);
        }
    }


    /**
     * handler is later invoked on target with no arguments; instances are created by the static
     * setters or by subclasses.
     */
    protected BaseOSXAdapter(String proxySignature, Object target, Method handler) {
        this.proxySignature = proxySignature;
        this.targetObject = target;
        this.targetMethod = handler;
    }


    /**
     * Number of arguments the proxied Apple callback must carry: the base handlers expect one
     * event, and QuitOSXAdapter overrides this with 2.
     */
    protected int getHandlerCorrectArgumentNumber() {
        return 1;
    }

    /**
     * Matches only when a target method exists and the Apple call has the expected name and
     * argument count; for example handleAbout with one event argument passes, while any other call
     * on the proxy, such as toString with null args, is ignored.
     */
    protected boolean isCorrectMethod(Method method, Object[] args) {
        return (targetMethod != null && method != null && proxySignature.equals(method.getName()) &&
            args != null && args.length == getHandlerCorrectArgumentNumber());
    }


    /**
     * Hook run after the target; the base version does nothing with the outcome.
     */
    protected void procesResult(Object[] args, boolean handled) {
    }

    // If the method name and argument count match what we're proxying, the target is called;
    // other calls are ignored.
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // args[0] can be read here because isCorrectMethod has already rejected null or wrongly
        // sized argument arrays.
        if (isCorrectMethod(method, args)) {
            boolean handled = callTarget(args[0]);
            procesResult(args, handled);
        }
        // All of the proxied methods we care about return void.
        return null;
    }

    /**
     * Probes the five Apple classes, and any missing one makes the result false. As a side effect
     * it caches the Application and FullScreenUtilities classes for later calls.
     */
    public static boolean isAppleJavaExtensionAvailable() {
        boolean available = true;
        try {
            macOSXApplicationClass = Class.forName(CLASS_NAME_APPLICATION);
            Class.forName(CLASS_NAME_QUIT_HANDLER);
            Class.forName(CLASS_NAME_ABOUT_HANDLER);
            Class.forName(CLASS_NAME_PREFERENCES_HANDLER);
            fullScreenUtilsClass = Class.forName(CLASS_NAME_FULL_SCREEN_UTILS);
        } catch (Exception exc) {
            LOGGER.error("Apple Java Extension is not available");
            available = false;
        }
        return available;
    }

    /**
     * Registers a QuitOSXAdapter without the null checks of the about and preferences setters, so
     * the proxy expects handleQuitRequestWith with two arguments.
     */
    public static void setQuitHandler(Object target, Method quitHandler) {
        QuitOSXAdapter adapter = new QuitOSXAdapter(METHOD_NAME_HANDLE_QUIT_REQUEST, target, quitHandler);
        setHandler(adapter, CLASS_NAME_QUIT_HANDLER, METHOD_NAME_SET_QUIT_HANDLER);
    }

    public static void setAboutHandler(Object target, Method aboutHandler) {
        // Both target and method must be non-null for the handler to be installed; the same flag
        // then enables the About item, and otherwise disables it.
        boolean enableAboutMenu = (target != null && aboutHandler != null);
        if (enableAboutMenu) {
            BaseOSXAdapter adapter = new BaseOSXAdapter(METHOD_NAME_HANDLE_ABOUT, target, aboutHandler);
            setHandler(adapter, CLASS_NAME_ABOUT_HANDLER, METHOD_NAME_SET_ABOUT_HANDLER);
        }

        try {
            // Nothing here calls checkAplication, so when enableAboutMenu is false,
            // macOSXApplication must already exist from an earlier helper; otherwise the exception
            // is caught and logged.
            Method method = macOSXApplication.getClass().getDeclaredMethod(METHOD_NAME_SET_ENABLE_ABOUT_MENU, new Class[] { boolean.class });
            method.invoke(macOSXApplication, new Object[] { enableAboutMenu });
        }catch (Exception exc) {
            LOGGER.error("OSXAdapter could not access the About Menu", exc);
        }
    }

    public static void setPreferencesHandler(Object target, Method prefsHandler) {
        // showPrefsMenu only decides whether a handler is installed; whether the menu item is
        // enabled is decided separately below.
        boolean showPrefsMenu = (target != null && prefsHandler != null);
        if (showPrefsMenu) {
            BaseOSXAdapter adapter = new BaseOSXAdapter(METHOD_NAME_HANDLE_PREFERENCES, target, prefsHandler);
            setHandler(adapter, CLASS_NAME_PREFERENCES_HANDLER, METHOD_NAME_SET_PREFS_HANDLER);
        }

        try {
            // The item is disabled in read-only mode or during a strategy contest, even when a
            // handler was installed above.
            boolean enablePrefsMenu = !GreedContext.isReadOnly() && !GreedContext.isStrategyContest();
            Method method = macOSXApplicationClass.getDeclaredMethod(METHOD_NAME_SET_ENABLE_PREFS_MENU, Boolean.TYPE);
            method.invoke(macOSXApplication, enablePrefsMenu);
        }catch (Exception exc) {
            LOGGER.error("OSXAdapter could not access the Preferences Menu", exc);
        }
    }

    /**
     * Each Dock helper creates the Application on demand and looks up the setter by exact
     * parameter type before calling it.
     */
    public static void setDockIconImage(Image image) {
        try {
            checkAplication();
            Method setHandlerMethod = macOSXApplicationClass.getDeclaredMethod(METHOD_NAME_SET_DOCK_IMAGE, Image.class);
            setHandlerMethod.invoke(macOSXApplication, image);
        } catch (Exception exc) {
            LOGGER.error("Unable to set Dock Image", exc);
        }
    }

    public static void setDockIconBadge(String badge) {
        try {
            checkAplication();
            Method setHandlerMethod = macOSXApplicationClass.getDeclaredMethod(METHOD_NAME_SET_DOCK_BADGE, String.class);
            setHandlerMethod.invoke(macOSXApplication, badge);
        } catch (Exception exc) {
            LOGGER.error("Unable to set Dock Image", exc);
        }
    }

    public static void requestUserAttention(boolean critical) {
        try {
            checkAplication();
            Method setHandlerMethod = macOSXApplicationClass.getDeclaredMethod(METHOD_NAME_REQUEST_USER_ATTENTION, boolean.class);
            setHandlerMethod.invoke(macOSXApplication, critical);
        } catch (Exception exc) {
            LOGGER.error("Unable to set Dock Image", exc);
        }
    }

    /**
     * Lazily loads the Application class and creates one instance of it; later calls reuse both,
     * and any reflection error propagates to the caller's catch block.
     */
    protected static void checkAplication() throws Exception {
        if (macOSXApplicationClass == null) {
            macOSXApplicationClass = Class.forName(CLASS_NAME_APPLICATION);
        }
        if (macOSXApplication == null) {
            // The null arrays select and invoke the zero-parameter constructor.
            macOSXApplication = macOSXApplicationClass.getConstructor((Class<?>[]) null).newInstance((Object[]) null);
        }
    }

    // Actually calling the target Method.
    // A null result counts as handled, otherwise the result is read as a boolean.
    private boolean callTarget(Object appleEvent) throws InvocationTargetException, IllegalAccessException {
        // The target is always called with no arguments, so the Apple event passed in appleEvent
        // is not forwarded to it.
        Object result = targetMethod.invoke(targetObject);
        if (result == null) {
            return true;
        }
        // A non-null result is judged by its string form: a Boolean true, or the string "true" in
        // any letter case, gives true, while any other value, such as "yes" or the Integer 1,
        // gives false.
        return Boolean.valueOf(result.toString());
    }
}
