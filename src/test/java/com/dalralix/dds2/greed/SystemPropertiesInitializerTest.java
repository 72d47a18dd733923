package com.dalralix.dds2.greed;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.gui.settings.AppearanceThemesSettingsStorage;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogControllerAdapter;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.service.AppearanceThemeManager;
import com.dalralix.service.IAppearanceThemeManager;

import java.util.Collections;

import org.junit.Test;

/**
 * The client's start reads the zoom that the login dialog keeps.
 */
public class SystemPropertiesInitializerTest {

    @Test
    public void theStartTakesTheLoginDialogsZoom() {
        SystemPropertiesInitializer.init();
        LoginDialogBean settings = new LoginDialogBean();
        settings.setPlatformThemeValue(PlatformThemeValue.DEFAULT_THEME);
        settings.setPlatformZoomValue(PlatformZoomValue.x125);
        GreedContext.putAll(Collections.singletonMap("loginDialogController", new LoginDialogControllerAdapter() {
            @Override
            public LoginDialogBean getLoginDialogBean() {
                return settings;
            }
        }));
        AppearanceThemeManager appearance = new AppearanceThemeManager();
        appearance.setSettingsStorage(new AppearanceThemesSettingsStorage());
        assertEquals(IAppearanceThemeManager.ZoomMode.LARGE_125, appearance.getCurrentZoomMode());
    }
}
