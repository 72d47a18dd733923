/*
 * Swing table over an ExposureTableModel with one row per instrument, a checkbox column for
 * selecting rows and a close column that closes all of an instrument's positions. The constructor
 * sets column identifiers, headers and renderers, and routes left clicks. On a cell, the checkbox
 * column toggles the model's selection and the close column calls closeExposure. On the header,
 * the checkbox column clicks the shared header checkbox. closeExposure publishes one closing order
 * group per position.
 */
package com.dalralix.dds2.greed.gui.component.exposure;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.component.dialog.PositionCloseConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.OrdersTablesUtils;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.dds2.greed.gui.component.table.CheckBoxHeaderItemListener;
import com.dalralix.dds2.greed.gui.component.table.ClosePositionCellRenderer;
import com.dalralix.dds2.greed.gui.component.table.ExposureHolderRenderer;
import com.dalralix.dds2.greed.gui.component.table.MoneyCellRenderer;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableTable;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Table of the exposure per instrument; the cross closes all positions of the instrument.
 */
public class ExposureTable extends JLocalizableTable {

    private static final long serialVersionUID = 4613372669224617624L;

    /**
     * The header renderer returns this live box, so its state persists between paints and the
     * header click handler can click it.
     */
    private final CommonCheckBox headerCheckBox = new CommonCheckBox();

    public ExposureTable(ExposureTableModel model) {
        super(model);
        // Once the sorter exists, view rows can differ from model rows, which is why row indexes
        // are converted with convertRowIndexToModel below.
        setAutoCreateRowSorter(true);
        ((TableRowSorter<?>) getRowSorter()).setSortable(ExposureTableModel.COLUMN_CHECK, false);
        ((TableRowSorter<?>) getRowSorter()).setSortable(ExposureTableModel.COLUMN_CLOSE, false);
        setTableHeaderPopupEnabled(true);
        TableColumnModel columns = getColumnModel();
        // Right after auto-creation, view and model column indexes coincide, so each column takes
        // its identifier from COLUMN_IDS by that index.
        for (int i = 0; i < columns.getColumnCount(); i++) {
            columns.getColumn(i).setIdentifier(ExposureTableModel.COLUMN_IDS[i]);
        }
        // translate reads each column's model index, so it still sets the right headers after
        // columns are reordered.
        translate();
        // One checkbox is reused for every cell and set to the cell's value each time it is
        // painted.
        columns.getColumn(ExposureTableModel.COLUMN_CHECK).setCellRenderer(new TableCellRenderer() {
            private final CommonCheckBox checkBox = new CommonCheckBox();

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                checkBox.setSelected(Boolean.TRUE.equals(value));
                return checkBox;
            }
        });
        headerCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        headerCheckBox.addActionListener(new CheckBoxHeaderItemListener(this));
        // A header renderer is only painted, never clicked, so the header mouse listener below
        // forwards clicks to headerCheckBox.
        columns.getColumn(ExposureTableModel.COLUMN_CHECK).setHeaderRenderer(new TableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                return headerCheckBox;
            }
        });
        columns.getColumn(ExposureTableModel.COLUMN_EXPOSURE).setCellRenderer(new ExposureHolderRenderer());
        columns.getColumn(ExposureTableModel.COLUMN_USED_MARGIN).setCellRenderer(new MoneyCellRenderer());
        columns.getColumn(ExposureTableModel.COLUMN_PL).setCellRenderer(new MoneyCellRenderer());
        columns.getColumn(ExposureTableModel.COLUMN_CLOSE).setCellRenderer(new ClosePositionCellRenderer());
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                // Clicks with other buttons, and clicks outside any cell, are ignored.
                if (!SwingUtilities.isLeftMouseButton(e) || row < 0 || column < 0) {
                    return;
                }
                int modelColumn = convertColumnIndexToModel(column);
                if (modelColumn == ExposureTableModel.COLUMN_CHECK) {
                    // JTable.setValueAt converts the view row and column to the model, where only
                    // the checkbox column is editable.
                    setValueAt(!Boolean.TRUE.equals(getValueAt(row, column)), row, column);
                } else if (modelColumn == ExposureTableModel.COLUMN_CLOSE) {
                    closeExposure(getModel().getHolder(convertRowIndexToModel(row)));
                }
            }
        });
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int column = getTableHeader().columnAtPoint(e.getPoint());
                if (SwingUtilities.isLeftMouseButton(e) && column >= 0
                        && convertColumnIndexToModel(column) == ExposureTableModel.COLUMN_CHECK) {
                    // doClick toggles the box and fires its action listeners, as a direct click
                    // would.
                    headerCheckBox.doClick();
                }
            }
        });
    }

    /**
     * Closes every position of the instrument at the market, after confirmation unless one
     * click trading is on.
     */
    void closeExposure(ExposureTableModel.ExposureHolder holder) {
        // Nothing happens when OrdersTablesUtils reports closing as not allowed for this holder,
        // or when the confirmation dialog is declined.
        if (!OrdersTablesUtils.isExposureCloseEnabled(holder)) {
            return;
        }
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        if (!storage.restoreOneClickState()
                && !new PositionCloseConfirmationDialog(OrdersTablesUtils.getFrame(this), holder).showDialog(this)) {
            return;
        }
        // A copy of the list is iterated, so the loop is unaffected if the holder's list changes
        // while orders are published. Each position gets its own group holding only its closing
        // order; positions for which no closing order can be built are skipped.
        for (Position position : new ArrayList<Position>(holder.positions)) {
            OrderMessageExt closing = ProtocolUtils.createClosingOrderModified(position.getOrderGroup(), PositionsTableModel.getClosePrice(position));
            if (closing == null) {
                continue;
            }
            OrderGroupMessage group = ProtocolUtils.get(closing);
            List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
            orders.add(closing);
            group.setOrders(orders);
            PlatformInitUtils.setExtSysIdForOrderGroup(group);
            GreedContext.publishEvent(new OrderEntryAction(this, group, false));
        }
    }

    @Override
    public ExposureTableModel getModel() {
        return (ExposureTableModel) super.getModel();
    }

    public ExposureTableModel.ExposureHolder getSelectedExposureHolder() {
        // Null unless exactly one row is selected.
        if (getSelectedRowCount() != 1) {
            return null;
        }
        return getModel().getHolder(convertRowIndexToModel(getSelectedRow()));
    }

    @Override
    public void translate() {
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            int modelIndex = columns.getColumn(i).getModelIndex();
            boolean iconColumn = modelIndex == ExposureTableModel.COLUMN_CHECK || modelIndex == ExposureTableModel.COLUMN_CLOSE;
            // The check and close columns get empty headers; the others show the COLUMN_KEYS text
            // for their model index.
            columns.getColumn(i).setHeaderValue(iconColumn ? "" : LocalizationManager.getText(ExposureTableModel.COLUMN_KEYS[modelIndex]));
        }
    }
}
