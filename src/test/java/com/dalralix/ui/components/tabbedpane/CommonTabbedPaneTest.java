package com.dalralix.ui.components.tabbedpane;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CommonTabbedPaneTest {

    @Test
    public void aRightPressOnATabReachesThePanesListeners() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonTabbedPane pane = new CommonTabbedPane();
            pane.addTabWithDefaultTabComponent("first", new JPanel());
            pane.addTabWithDefaultTabComponent("second", new JPanel());
            List<Integer> buttons = new ArrayList<>();
            pane.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    buttons.add(e.getButton());
                }
            });
            Component second = pane.getTabComponentAt(1);
            second.dispatchEvent(new MouseEvent(second, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 2, 2, 1, true,
                MouseEvent.BUTTON3));
            assertEquals("presses on a tab reach the pane's listeners (its users' tab menus)", 1, buttons.size());
        });
    }
}
