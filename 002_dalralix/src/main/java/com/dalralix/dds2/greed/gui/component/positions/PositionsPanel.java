package com.dalralix.dds2.greed.gui.component.positions;

import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

/**
 * The positions table in a scroll pane above its status bar; the client form keeps one and the
 * positions widget shows it.
 */
public class PositionsPanel extends CommonPanel {

    private static final long serialVersionUID = -1317339283930960766L;

    private final PositionsTable table = new PositionsTable(new PositionsTableModel());

    public PositionsPanel() {
        super(new BorderLayout());
        JScrollPane scrollPane = new CommonScrollPane(table);
        scrollPane.getViewport().setOpaque(false);
        add(scrollPane, BorderLayout.CENTER);
        add(table.getPositionsStatusBar(), BorderLayout.SOUTH);
    }

    public PositionsTable getTable() {
        return table;
    }
}
