/*
 * Chooses 125 % zoom and the Dark theme from the main menu, logs out, logs in again and shows a
 * new launcher's login. The appearance theme manager must still report both choices at that point.
 */
package com.dalralix.dds2.greed;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.actions.ApplicationLogOutEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.service.IAppearanceThemeManager.AppearanceTheme;
import com.dalralix.service.IAppearanceThemeManager.ZoomMode;
import com.dalralix.service.UICoreServiceProvider;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The zoom and the theme chosen from the main window's Settings > Zoom and Theme are those that the
 * next start takes, also when a Logout and a login came in between. Needs a display.
 */
public class GreedLauncherZoomTest {

    @Test
    public void theNextStartOpensAtTheZoomAndThemeChosenLast() throws Exception {
        StandInLogin standIn = StandInLogin.start();
        try {
            ClientForm clientForm = standIn.logIn();
            SwingUtilities.invokeAndWait(() -> {
                // Items are found by their visible text, so the labels "125 %" and "Dark" must
                // match; menuItem returns null when no item matches.
                menuItem(clientForm.getMainMenu(), "125 %").doClick();
                menuItem(clientForm.getMainMenu(), "Dark").doClick();
            });
            GreedContext.publishEvent(new ApplicationLogOutEvent());
            StandInLogin.waitFor(() -> !clientForm.isShowing());
            standIn.submitLogin();

            // A new launcher stands for the next start of the client.
            new GreedLauncher().showLogin();
            assertEquals(ZoomMode.LARGE_125, UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode());
            assertEquals(AppearanceTheme.DARK, UICoreServiceProvider.getAppearanceThemeManager().getCurrentTheme());
        } finally {
            standIn.stop();
        }
    }

    /**
     * Searches the menu tree depth first and returns the first item with exactly this text, or
     * null.
     */
    private static JMenuItem menuItem(MenuElement element, String text) {
        if (element instanceof JMenuItem && text.equals(((JMenuItem) element).getText())) {
            return (JMenuItem) element;
        }
        for (MenuElement child : element.getSubElements()) {
            JMenuItem item = menuItem(child, text);
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
