/*
 * Supplies a fixed set of login settings: English, the demo environment, PlatformMode.JFOREX,
 * system proxy detection on, a 1024 MB heap limit with heap display and the system heap size off,
 * the default theme and 100 % zoom. getLoginDialogBean copies these into a bean, and every value
 * comes from a constant or a getter, so nothing is read from or written to disk.
 */
package com.dalralix.login.settings;

import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogMode;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.controller.PlatformMode;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;

/**
 * The login form's settings before the user changes any: what the advanced settings' reset
 * returns to. They are fixed, so saving them does nothing.
 */
public class DefaultLoginFormSettins implements ILoginFormSettins {

    /**
     * A JVM option string: -Xmx caps the maximum heap, here at 1024 megabytes.
     */
    public static final String DEFAULT_MAX_HEAP_SIZE = "-Xmx1024m";

    /**
     * There is nothing to load, because every value is a constant returned by the getters below.
     */
    @Override
    public void loadProperties() {
    }

    @Override
    public void saveProperties(LoginDialogBean loginDialogBean, LoginDialogMode loginMode) {
    }

    @Override
    public LoginDialogBean getLoginDialogBean() {
        // A new bean is built on every call, so changes a caller makes to one bean never reach the
        // next reset.
        LoginDialogBean loginDialogBean = new LoginDialogBean();
        loginDialogBean.setPlatformLanguage(Language.ENGLISH);
        loginDialogBean.setPlatformEnvironment(PlatformEnvironment.DEMO);
        loginDialogBean.setPlatformMode(PlatformMode.JFOREX);
        // These fields go through the public getters, so a subclass that overrides one of them
        // changes the bean too.
        loginDialogBean.setSystemProxyDetecting(isSystemProxyDetecting());
        loginDialogBean.setMaxHeapSize(getMaxHeapSize());
        loginDialogBean.setShowJavaHeapSize(isShowJavaHeapSize());
        loginDialogBean.setUseSystemMaxHeapSize(isUseSystemMaxHeapSize());
        loginDialogBean.setPlatformThemeValue(getPlatformThemeValue());
        loginDialogBean.setPlatformZoomValue(getPlatformZoomValue());
        return loginDialogBean;
    }

    public String getMaxHeapSize() {
        return DEFAULT_MAX_HEAP_SIZE;
    }

    public boolean isShowJavaHeapSize() {
        return false;
    }

    public boolean isUseSystemMaxHeapSize() {
        return false;
    }

    public boolean isSystemProxyDetecting() {
        return true;
    }

    public PlatformThemeValue getPlatformThemeValue() {
        return PlatformThemeValue.DEFAULT_THEME;
    }

    public PlatformZoomValue getPlatformZoomValue() {
        return PlatformZoomValue.x100;
    }
}
