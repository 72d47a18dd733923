/*
 * Toolbar strip drawn with the toolbar look-and-feel background. It holds a single transparent
 * grid panel, and setButtonsPanel swaps the widget's button panel into it.
 */
package com.dalralix.dds2.greed.gui.component.widget;

import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;

public class WidgetToolbar extends CommonPanel {
    private JComponent buttonsToolbar;


    public WidgetToolbar() {
        this.setLayout(new GridBagLayout());
        this.setLafPropertyBackground("CommonPanel.toolbar");

        GridBagConstraints gbc = new GridBagConstraints();
        buttonsToolbar = new TransparentPanel();
        buttonsToolbar.setLayout(new GridLayout());
        gbc.gridx = 0;
        gbc.gridy = 0;

        // The button holder fills the strip horizontally and stays anchored to the left edge.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        this.add(buttonsToolbar, gbc);
    }


    public void setButtonsPanel(JComponent buttonsPanel) {
        // A null panel is ignored; otherwise the previous buttons are removed so only one panel is
        // shown.
        if (buttonsPanel != null) {
            buttonsToolbar.removeAll();
            buttonsToolbar.add(buttonsPanel);
        }

    }
}
