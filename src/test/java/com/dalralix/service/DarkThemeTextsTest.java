/*
 * Tests that the dark theme reaches text that is easy to miss: the rows of a calendar panel that
 * is in no window, the value area of a combo box whose renderer paints no background, and the list
 * in a combo box's popup. Each test switches to the dark theme through dark(), which waits for the
 * event dispatch thread, and tearDown goes back to the light theme the same way.
 */
package com.dalralix.service;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.gui.component.dowjones.calendar.DowJonesCalendarPanel;
import com.dalralix.dds2.greed.gui.component.dowjones.news.TimeFrameComboBox;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.service.IAppearanceThemeManager.AppearanceTheme;
import com.dalralix.ui.components.combobox.CommonComboBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.After;
import org.junit.Test;

/**
 * Texts that the dark theme has to reach: the calendar's rows, the value of a combo box whose
 * renderer paints no background, and the items of a combo box's list.
 */
public class DarkThemeTextsTest {

    private final IAppearanceThemeManager manager = UICoreServiceProvider.getAppearanceThemeManager();

    @After
    public void tearDown() throws Exception {
        // The empty task waits until the switch back to light has run, so the next test starts
        // from it.
        manager.changeAppearanceTheme(AppearanceTheme.LIGHT, null);
        SwingUtilities.invokeAndWait(() -> { });
    }

    private void dark() throws Exception {
        manager.changeAppearanceTheme(AppearanceTheme.DARK, null);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Depth-first search through nested containers; returns the first table found, or null if
     * there is none.
     */
    private static JTable findTable(Container container) {
        for (Component component : container.getComponents()) {
            JTable table = component instanceof JTable ? (JTable) component
                    : component instanceof Container ? findTable((Container) component) : null;
            if (table != null) {
                return table;
            }
        }
        return null;
    }

    @Test
    public void theCalendarTakesTheThemeWhileItsTabIsClosed() throws Exception {
        // the client form keeps the panel, in no window, while its tab is closed
        DowJonesCalendarPanel calendar = new DowJonesCalendarPanel();
        dark();
        // The table inside the panel takes the dark table foreground even though the panel was
        // never added to a window.
        assertEquals(UIManager.getColor("CommonTable.foreground"), findTable(calendar).getForeground());
    }

    @Test
    public void aValueDrawnWithoutBackgroundLiesOnTheComboBoxBackground() throws Exception {
        dark();
        BufferedImage image = new BufferedImage(400, 22, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            TimeFrameComboBox comboBox = new TimeFrameComboBox();
            // Size and layout are set by hand so that painting into the image works without a
            // window.
            comboBox.setSize(400, 22);
            comboBox.doLayout();
            comboBox.paint(image.getGraphics());
        });
        // right of the text, left of the arrow
        assertEquals(UIManager.getColor("CommonComboBox.background").getRGB(), image.getRGB(350, 11));
    }

    @Test
    public void theListShowsItsItemsInTheThemeColour() throws Exception {
        dark();
        CommonComboBox<PlatformThemeValue> comboBox = new CommonComboBox<PlatformThemeValue>(PlatformThemeValue.values());
        // The popup is read as the UI's first accessible child; its list must use the dark theme's
        // list foreground.
        ComboPopup popup = (ComboPopup) comboBox.getUI().getAccessibleChild(comboBox, 0);
        assertEquals(UIManager.getColor("CommonComboBox.listForeground"), popup.getList().getForeground());
    }
}
