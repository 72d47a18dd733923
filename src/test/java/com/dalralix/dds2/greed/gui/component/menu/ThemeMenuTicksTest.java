/*
 * Checks that the theme submenu's ticks follow a theme change made elsewhere, once the submenu is
 * selected again.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.login.service.IAppearanceThemeManager.AppearanceTheme;
import com.dalralix.login.service.UICoreServiceProvider;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Settings > Theme ticks the theme that the login dialog's advanced settings chose after the menu
 * was built.
 */
public class ThemeMenuTicksTest {

    /**
     * Resets to the default theme and drains the event queue, so the next test starts from the
     * default theme.
     */
    @After
    public void tearDown() throws Exception {
        UICoreServiceProvider.getAppearanceThemeManager().changeAppearanceTheme(AppearanceTheme.DEFAULT, null);
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void themeChosenInTheLoginDialogIsTickedWhenTheMenuOpens() throws Exception {
        JMenu themes = new MainMenuBuilder().buildChangeThemesSubMenu();
        assertTrue(themes.getItem(0).isSelected());

        UICoreServiceProvider.getAppearanceThemeManager().changeAppearanceTheme(AppearanceTheme.DARK, null);
        // Selecting the submenu, as opening it does, refreshes the ticks. Here item 0 is the
        // default theme and item 1 the dark one.
        SwingUtilities.invokeAndWait(() -> themes.setSelected(true));

        assertFalse(themes.getItem(0).isSelected());
        assertTrue(themes.getItem(1).isSelected());
    }
}
