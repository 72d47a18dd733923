package com.dalralix.login.ui.components.tabbedpane;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Tests that the tabbed pane paints a selected tab added without a tab component, and that
 * inserting a tab whose title an earlier tab already has gives the new tab its own tab component
 * while the earlier tab keeps its own; both run on the event dispatch thread.
 */
public class CommonTabbedPaneTest {

    @Test
    public void aSelectedTabAddedWithoutATabComponentIsPainted() throws Exception {
        // The pane is built and painted on the event dispatch thread; any exception thrown there
        // comes back from invokeAndWait and fails the test.
        SwingUtilities.invokeAndWait(() -> {
            CommonTabbedPane pane = new CommonTabbedPane();
            pane.addTab("Login", new JPanel());
            pane.setSize(300, 200);
            // Layout sets the tab bounds that painting reads; the test passes if painting throws
            // nothing.
            pane.doLayout();
            Graphics g = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).getGraphics();
            pane.paint(g);
        });
    }

    @Test
    public void aTabInsertedWithTheTitleOfAnEarlierTabGetsItsOwnTabComponent() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonTabbedPane pane = new CommonTabbedPane();
            pane.addTabWithDefaultTabComponent("Login", new JPanel());
            pane.addTabWithDefaultTabComponent("Memory", new JPanel());
            Component first = pane.getTabComponentAt(0);
            // Index 1 puts the new tab between Login and Memory; its title matches tab 0, which
            // must not lose its component.
            pane.insertTabWithDefaultTabComponent("Login", null, new JPanel(), null, 1);
            assertSame(first, pane.getTabComponentAt(0));
            assertNotNull(pane.getTabComponentAt(1));
        });
    }
}
