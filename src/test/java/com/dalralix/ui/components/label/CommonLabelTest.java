/*
 * Checks two behaviours of CommonLabel on the event dispatch thread. The first is that a tooltip
 * set after an empty one leaves the label registered with the shared tooltip manager. The second
 * is that a disabled label reports itself disabled and draws its text in the colour the theme
 * gives under CommonLabel.disabledForeground.
 */
package com.dalralix.ui.components.label;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import org.junit.Test;

public class CommonLabelTest {

    @Test
    public void aTooltipSetAfterAnEmptyOneIsShown() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonLabel label = new CommonLabel("price");
            // The empty text comes first, so the check covers a label whose tooltip went through
            // the empty case before it got a real one.
            label.setToolTipText("");
            label.setToolTipText("last price");
            // Registration shows in the mouse listeners, because ToolTipManager.registerComponent
            // adds the shared manager as one.
            assertTrue("registered with the tooltip manager",
                Arrays.asList(label.getMouseListeners()).contains(ToolTipManager.sharedInstance()));
        });
    }

    @Test
    public void aDisabledLabelIsDisabledAndPaintsInTheThemesDisabledColour() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Color disabled = new Color(0x12, 0x9A, 0x34);
            Object old = UIManager.get("CommonLabel.disabledForeground");
            // The old theme value is saved here and put back in the finally block, so the changed
            // colour does not carry into later tests in the same JVM.
            UIManager.put("CommonLabel.disabledForeground", disabled);
            try {
                CommonLabel label = new CommonLabel("WWWWWWWW");
                label.setBackground(Color.WHITE);
                label.setEnabled(false);
                // the amount label's popup opens only while the label is enabled
                assertFalse(label.isEnabled());
                // The label is sized to its preferred size first, because a label of size zero
                // would give a zero-sized BufferedImage, and that throws.
                label.setSize(label.getPreferredSize());
                BufferedImage image = new BufferedImage(label.getWidth(), label.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                label.paint(g);
                g.dispose();
                boolean found = false;
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        // found turns true at the first pixel of exactly the theme colour, and |=
                        // keeps it true while the scan finishes.
                        found |= image.getRGB(x, y) == disabled.getRGB();
                    }
                }
                assertTrue("the text is drawn in the theme's disabled colour", found);
            } finally {
                UIManager.put("CommonLabel.disabledForeground", old);
            }
        });
    }
}
