/*
 * Holds what the sub-panels share: one renderer for their combos, the list of base periods they
 * offer, and the panel to notify. Any action or change event, whatever its source or content,
 * calls paramChanged on that panel.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListCellRenderer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SubPanelContext implements ActionListener, ChangeListener {
    ListCellRenderer<Object> cellRenderer;
    Period[] basePeriods;
    FeedDescriptorPanel panel;

    SubPanelContext(FeedDescriptorPanel panel, ListCellRenderer<Object> cellRenderer, Period[] basePeriods) {
        this.panel = panel;
        this.cellRenderer = cellRenderer;
        this.basePeriods = basePeriods;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.paramChanged();
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        panel.paramChanged();
    }

}
