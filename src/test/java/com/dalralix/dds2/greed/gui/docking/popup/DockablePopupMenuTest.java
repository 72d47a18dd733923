/*
 * Shows a DockablePopupMenu twice in a visible frame on the event thread and logs both refresh
 * actions. Both are expected to run in the order they were added before each showing, with the
 * menu not yet visible when the first runs.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

public class DockablePopupMenuTest {

    @Test
    public void refreshActionsRunInOrderEachTimeBeforeTheMenuShows() throws Exception {
        // Showing a frame needs a display, so the test is skipped when running headless.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        final List<String> log = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.setSize(200, 200);
            frame.setVisible(true);
            final DockablePopupMenu menu = new DockablePopupMenu();
            // Logging isVisible shows whether the refresh runs before the menu appears.
            menu.addRefreshAction(() -> log.add("first:" + menu.isVisible()));
            menu.addRefreshAction(() -> log.add("second"));
            menu.show(frame.getContentPane(), 10, 10);
            menu.setVisible(false);
            menu.show(frame.getContentPane(), 10, 10);
            menu.setVisible(false);
            frame.dispose();
        });
        // Four entries prove the actions run again on the second show, not only once.
        assertEquals(java.util.Arrays.asList("first:false", "second", "first:false", "second"), log);
    }
}
