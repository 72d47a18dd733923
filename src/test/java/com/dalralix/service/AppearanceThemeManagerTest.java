/*
 * Tests that the platform's components follow a change of appearance theme or zoom made through
 * the theme manager. Each change is followed by an empty invokeAndWait, which waits until the
 * updates queued on the event dispatch thread have run before colours or fonts are read. One test
 * uses the manager of this package, found by its simple name, to step the font mode. The others
 * use the login service's manager, and tearDown goes back to the default theme and standard zoom
 * so the tests do not affect each other.
 */
package com.dalralix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dalralix.login.service.IAppearanceThemeManager.AppearanceTheme;
import com.dalralix.login.service.IAppearanceThemeManager.ZoomMode;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.label.HighlightableLabel;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

/**
 * Theme and zoom as the advanced settings of the login dialog change them: the platform's
 * components take the new colours and font sizes.
 */
public class AppearanceThemeManagerTest {

    private final com.dalralix.login.service.IAppearanceThemeManager manager = com.dalralix.login.service.UICoreServiceProvider
            .getAppearanceThemeManager();

    @After
    public void tearDown() throws Exception {
        // Resets what any test may have changed; the empty task afterwards lets the queued updates
        // finish before the next test.
        manager.changeAppearanceTheme(AppearanceTheme.DEFAULT, null);
        manager.changeZoomMode(ZoomMode.STANDARD);
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void componentsFollowThemeAndZoom() throws Exception {
        HighlightableLabel label = new HighlightableLabel();
        // Colour and font size are read under the default theme and standard zoom that tearDown
        // leaves.
        Color light = label.getBackground();
        int size = label.getFont().getSize();

        manager.changeAppearanceTheme(AppearanceTheme.DARK, null);
        manager.changeZoomMode(ZoomMode.LARGE_150);
        SwingUtilities.invokeAndWait(() -> { });
        assertNotEquals(light, label.getBackground());
        // Under the dark theme the label's background is the text field background colour of the
        // current look and feel.
        assertEquals(UIManager.getColor("CommonTextField.background"), label.getBackground());
        // At 150 percent the font size is scaled and rounded: a size of 13 gives Math.round(19.5)
        // = 20.
        assertEquals(Math.round(size * 1.5f), label.getFont().getSize());
    }

    @Test
    public void fontSizeStepsStopAtTheLargestZoom() {
        IAppearanceThemeManager platform = UICoreServiceProvider.getAppearanceThemeManager();
        // A step of 10 goes past the largest zoom and stops at LARGE_150; one step back gives
        // LARGE_125.
        platform.changeFontMode(10);
        assertEquals(IAppearanceThemeManager.ZoomMode.LARGE_150, platform.getCurrentZoomMode());
        platform.changeFontMode(-1);
        assertEquals(IAppearanceThemeManager.ZoomMode.LARGE_125, platform.getCurrentZoomMode());
    }

    @Test
    public void tabTitlesFollowASwitchBackToTheDefaultTheme() throws Exception {
        manager.changeAppearanceTheme(AppearanceTheme.DARK, null);
        JFrame frame = new JFrame();
        CommonLabel title = new CommonLabel("tab");
        SwingUtilities.invokeAndWait(() -> {
            CommonTabbedPane pane = new CommonTabbedPane();
            pane.addTab("tab", new JPanel());
            // The label takes its foreground from this look-and-feel key, so a theme change can
            // set its colour again.
            title.setLafPropertyForeground("CommonTabbedPane.foreground");
            pane.setTabComponentAt(0, title);
            frame.add(pane);
            frame.pack();
        });
        manager.changeAppearanceTheme(AppearanceTheme.DEFAULT, null);
        // The frame is disposed before the check, so the label still gets the default theme colour
        // once its window has gone.
        SwingUtilities.invokeAndWait(frame::dispose);
        assertEquals(UIManager.getColor("CommonTabbedPane.foreground"), title.getForeground());
    }

    @Test
    public void itemsOfAClosedMenuFollowTheTheme() throws Exception {
        JFrame frame = new JFrame();
        CommonMenuItem item = new CommonMenuItem("item");
        // The menu is never opened, so the item is never shown when the theme changes.
        SwingUtilities.invokeAndWait(() -> {
            CommonMenu menu = new CommonMenu("menu");
            menu.add(item);
            frame.setJMenuBar(new JMenuBar());
            frame.getJMenuBar().add(menu);
        });
        manager.changeAppearanceTheme(AppearanceTheme.DARK, null);
        BufferedImage image = new BufferedImage(100, 26, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            frame.dispose();
            item.setSize(100, 26);
            // An armed item paints the selection background; the top-left pixel is expected to
            // have that colour.
            item.setArmed(true);
            item.paint(image.getGraphics());
        });
        assertEquals(UIManager.getColor("CommonMenu.foreground"), item.getForeground());
        assertEquals(UIManager.getColor("CommonMenu.selectionBackground").getRGB(), image.getRGB(0, 0));
    }
}
