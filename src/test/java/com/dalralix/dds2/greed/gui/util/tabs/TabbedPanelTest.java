package com.dalralix.dds2.greed.gui.util.tabs;

import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * A tab whose content its listener hides while it loads, as the strategy open dialog's server tab
 * does, shows alone once it is shown again.
 */
public class TabbedPanelTest {

    @Test
    public void aContentHiddenWhileLoadingLeavesTheOtherTabHidden() {
        TabbedPanel panel = new TabbedPanel();
        JPanel local = new JPanel();
        JPanel remote = new JPanel();
        panel.addTab(local, "jstore/local.png", "chooser.computer", "chooser.computer");
        panel.addTab(remote, "jstore/vforex.png", "chooser.vjfx", "chooser.vjfx");
        panel.setSelected(0);
        panel.addSelectionListener(e -> remote.setVisible(false));
        JFrame frame = new JFrame();
        frame.add(panel);
        frame.pack();
        ((AbstractButton) panel.getHeadersPanel().getComponent(1)).doClick();
        frame.validate();
        remote.setVisible(true);
        frame.validate();
        frame.dispose();
        assertTrue(remote.isVisible() && remote.getParent() != null);
        assertTrue(local.getParent() == null || !local.isVisible());
    }
}
