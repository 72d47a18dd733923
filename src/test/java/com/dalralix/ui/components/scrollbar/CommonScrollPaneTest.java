/*
 * Checks that clearing a theme background property on a CommonScrollPane, after one was set,
 * leaves the pane opaque. Both the pane and its viewport must then take the background of the
 * panel that holds the pane.
 */
package com.dalralix.ui.components.scrollbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CommonScrollPaneTest {

    /**
     * A null background property keeps the pane opaque and lets it take its parent's background.
     */
    @Test
    public void nullBackgroundPropertyTakesTheParentsBackground() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JPanel parent = new JPanel();
            parent.setBackground(Color.RED);
            CommonScrollPane pane = new CommonScrollPane(new JPanel());
            parent.add(pane);
            // A property is set first, so the null that follows clears an existing setting rather
            // than the initial state.
            pane.setThemePropertyBackground("CommonPanel.background");
            pane.setThemePropertyBackground(null);
            assertTrue(pane.isOpaque());
            assertEquals(Color.RED, pane.getBackground());
            assertEquals(Color.RED, pane.getViewport().getBackground());
        });
    }
}
