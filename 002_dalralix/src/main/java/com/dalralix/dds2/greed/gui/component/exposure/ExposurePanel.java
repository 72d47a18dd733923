package com.dalralix.dds2.greed.gui.component.exposure;

import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

/**
 * The exposure table in a scroll pane; the client form keeps one over its positions and the
 * summary widget shows it.
 */
public class ExposurePanel extends CommonPanel {

    private static final long serialVersionUID = -2590046990707009151L;

    private final ExposureTable table;

    public ExposurePanel(PositionsTableModel positionsModel) {
        super(new BorderLayout());
        table = new ExposureTable(new ExposureTableModel(positionsModel));
        JScrollPane scrollPane = new CommonScrollPane(table);
        scrollPane.getViewport().setOpaque(false);
        add(scrollPane, BorderLayout.CENTER);
    }

    public ExposureTable getTable() {
        return table;
    }
}
