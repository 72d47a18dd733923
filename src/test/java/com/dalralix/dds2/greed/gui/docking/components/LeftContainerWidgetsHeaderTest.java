/*
 * Checks which buttons LeftContainerWidgetsHeader shows in each of its states, by counting
 * AbstractButton instances anywhere in its component tree.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

import org.junit.Test;

public class LeftContainerWidgetsHeaderTest {

    /**
     * Recurses into containers but not into buttons, so a button nested inside another button is
     * not counted.
     */
    private static int buttons(Container container) {
        int count = 0;
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton) {
                count++;
            } else if (component instanceof Container) {
                count += buttons((Container) component);
            }
        }
        return count;
    }

    @Test
    public void theButtonsShownFollowTheState() {
        LeftContainerWidgetsHeader header = new LeftContainerWidgetsHeader();
        header.init("tab.header.instruments", true, true);

        header.setState(LeftContainerWidgetsHeader.NORMALIZED);
        assertEquals("menu and hide", 2, buttons(header));

        header.setState(LeftContainerWidgetsHeader.MINIMIZED);
        assertEquals("show only", 1, buttons(header));

        // In TABBED the count depends on selection: none when the tab is not selected, one when it
        // is.
        header.setState(LeftContainerWidgetsHeader.TABBED);
        header.setSelected(false);
        assertEquals("a tab that is not selected has no menu", 0, buttons(header));
        header.setSelected(true);
        assertEquals(1, buttons(header));
    }
}
