/*
 * Builds CommonTabbedPane instances on the event dispatch thread and sends synthetic mouse events
 * straight to their tab components. It checks selection after applyNewTheme, and that presses and
 * drags on a tab reach listeners on the pane. It also checks that a tab added without a tab
 * component paints, and that inserting a tab whose title repeats an earlier one gives the new tab
 * its own component.
 */
package com.dalralix.ui.components.tabbedpane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CommonTabbedPaneUITest {

    /**
     * Two titled tabs with default tab components, the first selected, so that a press on the
     * second shows up as a change of the selected index.
     */
    private static CommonTabbedPane paneWithTwoTabs() {
        CommonTabbedPane pane = new CommonTabbedPane();
        pane.addTabWithDefaultTabComponent("first", new JPanel());
        pane.addTabWithDefaultTabComponent("second", new JPanel());
        pane.setSelectedIndex(0);
        return pane;
    }

    private static void send(Component tab, int id) {
        // A left-button event at (2, 2) inside the tab component with a click count of 1.
        // dispatchEvent delivers it to that component straight away, so the assertions can follow
        // at once.
        tab.dispatchEvent(new MouseEvent(tab, id, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void afterAThemeChangeAPressOnATabSelectsItThroughTheNewUIOnly() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonTabbedPane pane = paneWithTwoTabs();
            pane.applyNewTheme();
            // Lays the tabs out under the UI installed by applyNewTheme before the press reaches
            // the second tab.
            pane.doLayout();
            send(pane.getTabComponentAt(1), MouseEvent.MOUSE_PRESSED);
            assertEquals(1, pane.getSelectedIndex());
        });
    }

    @Test
    public void aRightPressAndADragOnATabReachThePanesListeners() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonTabbedPane pane = paneWithTwoTabs();
            List<Integer> heard = new ArrayList<>();
            // Presses record their button number and drags record their event id, so the expected
            // list [BUTTON3, MOUSE_DRAGGED] also checks that each arrived once and in order.
            MouseAdapter listener = new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    heard.add(e.getButton());
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    heard.add(e.getID());
                }
            };
            pane.addMouseListener(listener);
            pane.addMouseMotionListener(listener);
            Component second = pane.getTabComponentAt(1);
            // A right-button press with the popup-trigger flag set.
            second.dispatchEvent(new MouseEvent(second, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 2, 2, 1, true,
                MouseEvent.BUTTON3));
            send(second, MouseEvent.MOUSE_DRAGGED);
            assertEquals("presses on a tab reach the pane's listeners (its users' tab menus), drags its tab dragger",
                Arrays.asList(MouseEvent.BUTTON3, MouseEvent.MOUSE_DRAGGED), heard);
        });
    }

    @Test
    public void aSelectedTabAddedWithoutATabComponentIsPainted() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // as a docked pane whose dockable has no header: a plain tab, shown by its title
            CommonTabbedPane pane = new CommonTabbedPane();
            pane.addTab("Positions", new JPanel());
            pane.setSize(300, 200);
            pane.doLayout();
            // Painting into an image must finish without an exception; the test asserts nothing
            // beyond that.
            Graphics g = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).getGraphics();
            pane.paint(g);
        });
    }

    @Test
    public void aTabInsertedWithTheTitleOfAnEarlierTabGetsItsOwnTabComponent() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonTabbedPane pane = paneWithTwoTabs();
            Component first = pane.getTabComponentAt(0);
            // The new tab is inserted at index 1 with the same title as tab 0. Tab 0 must keep its
            // original component, and the new tab must get one of its own.
            pane.insertTabWithDefaultTabComponent("first", null, new JPanel(), null, 1);
            assertSame(first, pane.getTabComponentAt(0));
            assertNotNull(pane.getTabComponentAt(1));
        });
    }
}
