package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

/**
 * The orders table in a scroll pane; the client form keeps one and the orders widget shows it.
 */
public class OrdersPanel extends CommonPanel {

    private static final long serialVersionUID = 5436098744717474522L;

    private final OrderCommonTableModel model = new OrderCommonTableModel();
    private final OrdersTable ordersTable = new OrdersTable(model);

    public OrdersPanel() {
        super(new BorderLayout());
        JScrollPane scrollPane = new CommonScrollPane(ordersTable);
        scrollPane.getViewport().setOpaque(false);
        add(scrollPane, BorderLayout.CENTER);
    }

    public OrderCommonTableModel getModel() {
        return model;
    }

    public OrdersTable getOrdersTable() {
        return ordersTable;
    }
}
