/*
 * Reads and writes the platform appearance theme name, the zoom mode and the last used chart theme
 * under one java.util.prefs node, "AppearanceTheme" below JForexPreferences.systemRoot. When the
 * system property jnlp.useNewLoginDialog is true, the theme name and zoom mode are read from the
 * login dialog bean instead, with LIGHT and STANDARD as fallbacks. In that mode the chart theme
 * comes from a saved non-default name, or else from the default chart theme that matches the
 * current platform theme. The put and save methods write to preferences whatever the flag is.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.persistence.ChartThemeManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexPreferences;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.IAppearanceThemesSettingsStorage;
import com.dalralix.service.UICoreServiceProvider;

import java.awt.GraphicsEnvironment;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppearanceThemesSettingsStorage implements IAppearanceThemesSettingsStorage {

    private static Logger LOGGER = LoggerFactory.getLogger(AppearanceThemesSettingsStorage.class);

    private static final String APPEARANCE_THEME_ROOT_NODE_KEY = "AppearanceTheme";

    private static final String APPEARANCE_THEME_NAME = "appearanceThemeName";

    private static final String APPEARANCE_ZOOM_MODE = "appearanceFontMode";

    private static final String SELECTED_DEFAULT_THEME = "selectedDefaultTheme";

    /**
     * Cached preferences node, null until the first call to getAppearanceThemeRootNode; every read
     * and write goes through that method.
     */
    private Preferences appearanceThemeRoot;

    /**
     * Looks up the child node once and keeps it; Preferences.node creates the node if it does not
     * exist yet.
     */
    private Preferences getAppearanceThemeRootNode() {
        if (appearanceThemeRoot == null) {
            appearanceThemeRoot = JForexPreferences.systemRoot.node(APPEARANCE_THEME_ROOT_NODE_KEY);
        }

        return appearanceThemeRoot;
    }

    @Override
    public String loadAppearanceThemeNameOrPath() {
        // Boolean.getBoolean is true only when the property is set to "true", ignoring case, so an
        // absent property selects the preferences branch.
        if (Boolean.getBoolean("jnlp.useNewLoginDialog")) {
            try {
                ILoginDialogController             loginDialogController = GreedContext.getLoginDialogController();
                LoginDialogBean                    loginDialogBean = loginDialogController.getLoginDialogBean();
                PlatformThemeValue platformThemeValue = loginDialogBean.getPlatformThemeValue();
                // A null theme value makes the switch throw NullPointerException, which the catch
                // logs before the LIGHT fallback; an unlisted constant also falls through to
                // LIGHT.
                switch(platformThemeValue) {
                    case DARK_THEME:
                        return IAppearanceThemeManager.AppearanceTheme.DARK.name();
                    case DEFAULT_THEME:
                        return IAppearanceThemeManager.AppearanceTheme.LIGHT.name();
                }
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
            return IAppearanceThemeManager.AppearanceTheme.LIGHT.name();
        } else {
            Preferences appearanceNode = getAppearanceThemeRootNode();
            // Yields null when no name has been stored yet.
            return appearanceNode.get(APPEARANCE_THEME_NAME, null);
        }
    }
    
    @Override
    public void putAppearanceThemeNameOrPath(String data) {
        Preferences appearanceNode = getAppearanceThemeRootNode();
        // With the login-dialog flag set, the value written here is not read back by
        // loadAppearanceThemeNameOrPath.
        appearanceNode.put(APPEARANCE_THEME_NAME, data);
    }

    @Override
    public IAppearanceThemeManager.ZoomMode loadZoomMode() {
        if (Boolean.getBoolean("jnlp.useNewLoginDialog")) {
            try {
                ILoginDialogController             loginDialogController = GreedContext.getLoginDialogController();
                LoginDialogBean                    loginDialogBean = loginDialogController.getLoginDialogBean();
                PlatformZoomValue platformZoomValue = loginDialogBean.getPlatformZoomValue();
                // Each listed zoom step maps to its ZoomMode; a null value, after logging, or an
                // unlisted step ends at the STANDARD return below.
                switch(platformZoomValue) {
                    case x100:
                        return IAppearanceThemeManager.ZoomMode.STANDARD;
                    case x110:
                        return IAppearanceThemeManager.ZoomMode.LARGE_110;
                    case x125:
                        return IAppearanceThemeManager.ZoomMode.LARGE_125;
                    case x150:
                        return IAppearanceThemeManager.ZoomMode.LARGE_150;
                }
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
            return IAppearanceThemeManager.ZoomMode.STANDARD;
        } else {
            Preferences appearanceNode = getAppearanceThemeRootNode();
            IAppearanceThemeManager.ZoomMode defaultMode = getDefaultMode();
            // The screen-based default applies only when the key is absent; a stored string that
            // names no ZoomMode constant makes valueOf throw IllegalArgumentException.
            return IAppearanceThemeManager.ZoomMode.valueOf(appearanceNode.get(APPEARANCE_ZOOM_MODE, defaultMode.name()));
        }
    }

    private IAppearanceThemeManager.ZoomMode getDefaultMode() {
        // Chooses a zoom from the current width of the default screen: under 1900 gives STANDARD,
        // under 3000 gives LARGE_110, anything wider gives LARGE_125.
        int screenWidth = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().getDisplayMode().getWidth();
        // for 1680x1050 -> still standard
        // for 1920x1080 -> LARGE_110
        // for 2560x1600 -> LARGE_110
        // for 3840x2160 -> LARGE_125
        if (screenWidth < 1900) {
            return IAppearanceThemeManager.ZoomMode.STANDARD;
        } else if (screenWidth < 3000) {
            return IAppearanceThemeManager.ZoomMode.LARGE_110;
        } else {
            return IAppearanceThemeManager.ZoomMode.LARGE_125;
        }
    }

    @Override
    public void putZoomMode(IAppearanceThemeManager.ZoomMode zoomMode) {
        Preferences appearanceNode = getAppearanceThemeRootNode();
        // Stores the constant name, the same form that valueOf parses in loadZoomMode.
        appearanceNode.put(APPEARANCE_ZOOM_MODE, zoomMode.name());
    }

    @Override
    public void saveLastUsedChartTheme (String themeName) {
        Preferences themesRootNode = getAppearanceThemeRootNode();

        // Writes the key that loadLastUsedChartTheme reads in both of its branches.
        themesRootNode.put(SELECTED_DEFAULT_THEME, themeName);
    }

    @Override
    public String loadLastUsedChartTheme () {
        if (Boolean.getBoolean("jnlp.useNewLoginDialog")) {
            // Result used if anything below throws or no appearance theme manager is available.
            String themeName = IChartTheme.Predefined.RED_GREEN_ON_WHITE.getName();
            try {
                Preferences themesRootNode = getAppearanceThemeRootNode();
                String      savedChartThemeName = themesRootNode.get(SELECTED_DEFAULT_THEME, null);
                // A saved name wins only if ChartThemeManager does not count it as a default
                // theme; a saved default name is replaced by the default that matches the current
                // platform theme.
                if ((savedChartThemeName != null) && !ChartThemeManager.getInstance().isDefault(savedChartThemeName)) {
                    return savedChartThemeName;
                }
                IAppearanceThemeManager appThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
                if (appThemeManager != null) {
                    IAppearanceThemeManager.AppearanceTheme platformTheme = appThemeManager.getCurrentTheme();
                    // DARK selects the default dark chart theme; LIGHT and any other value select
                    // the default light one.
                    switch(platformTheme) {
                        case LIGHT:
                            themeName = ChartThemeManager.getDefaultLightTheme().getName();
                            break;
                        case DARK:
                            themeName = ChartThemeManager.getDefaultDarkTheme().getName();
                            break;
                        default:
                            themeName = ChartThemeManager.getDefaultLightTheme().getName();
                    }
                }
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
            return themeName;
        } else {
            Preferences themesRootNode = getAppearanceThemeRootNode();

            // Returns null when no chart theme has been saved.
            return themesRootNode.get(SELECTED_DEFAULT_THEME, null);
        }
    }
}
