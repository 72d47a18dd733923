/*
 * Table of instruments that are not subscribed, with a subscribe icon button in model column 1. A
 * single left click on that column subscribes the selected row's instrument. For an exotic
 * instrument it first shows the disclaimer dialog and passes this table to it as the
 * IExoticInstrSubscribable target. TickerUnsubscribedTableModel holds the rows. prepareRenderer
 * draws the name column in bold, and selected rows get the default rather than the disabled
 * foreground. The bold font is cached in a static field that all instances share, and
 * applyZoomMode clears it.
 */
package com.dalralix.dds2.greed.gui.component.ticker.table;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.dds2.greed.gui.component.table.IconButtonCellRenderer;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.table.CommonTable;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class TickerUnsubscribedTable extends CommonTable implements IExoticInstrSubscribable {

    /**
     * Built lazily by prepareRenderer from the first rendered cell's font family and size, then
     * reused by every instance until applyZoomMode resets it to null.
     */
    private static Font boldFont;

    /**
     * Holds the instrument last picked through the subscribe button; it is assigned before the
     * disclaimer dialog is shown.
     */
    Instrument instrument;

    public TickerUnsubscribedTable() {
        super(new TickerUnsubscribedTableModel());

        // Model column 1 is COLUMN_SUBSCRIBE_BUTTON, so this narrows the icon column and gives it
        // the icon renderer.
        getColumnModel().getColumn(1).setPreferredWidth(24);
        getColumnModel().getColumn(1).setCellRenderer(
                new IconButtonCellRenderer(
                        "button_add_level.png",
                        "tooltip.subscribe.instrument",
                        2
                )
        );
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {

                int firstSelectedIndex = getColumnModel().getSelectionModel().getMinSelectionIndex();
                int lastSelectedIndex = getColumnModel().getSelectionModel().getMaxSelectionIndex();

                // The column selection must span a single index, and exactly one row must be
                // selected, so multi-selections never trigger a subscription.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1 && getSelectedRowCount() == 1
                        && lastSelectedIndex != -1 && firstSelectedIndex != -1 && lastSelectedIndex == firstSelectedIndex) {

                    int row = rowAtPoint(e.getPoint());
                    int col = columnAtPoint(e.getPoint());

                    // rowAtPoint and columnAtPoint return -1 outside the cells. The view indices
                    // are then mapped to model indices, so sorting or moving columns cannot change
                    // which column counts as the button.
                    if (row != -1 && col != -1) {
                        col = convertColumnIndexToModel(col);
                        row = convertRowIndexToModel(row);

                        if (row >= 0) {
                            switch (col) {
                                case TickerUnsubscribedTableModel.COLUMN_SUBSCRIBE_BUTTON:
                                    instrument = getSelectedInstrument();
                                    if (instrument != null) {
                                        // Exotic instruments open the disclaimer dialog instead of
                                        // subscribing at once.
                                        if (checkForExoticInstrumentAcceptance(instrument)) {
                                            DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog()
                                                    .showDialog(TickerUnsubscribedTable.this);
                                        } else {
                                            subscribeInstrument();
                                        }
                                    }
                                    break;
                            }
                        }
                    }

                }
            }
        });
        // Registers this table to receive appearance theme change notifications.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    public void applyZoomMode() {
        super.applyZoomMode();
        // Clearing the cache makes the next prepareRenderer call rebuild the bold font from the
        // rescaled cell font.
        boldFont = null;
    }

    public TickerUnsubscribedTableModel getModel() {
        return (TickerUnsubscribedTableModel) super.getModel();
    }

    public Instrument getSelectedInstrument() {
        // The selected row is a view index, so it is converted to the model row before the list
        // lookup.
        return getModel().getInstrumentAt(convertRowIndexToModel(getSelectedRow()));
    }

    public void clearInstruments() {
        getModel().clearInstruments();
    }

    public void subscribeInstrument() {
        // Reads the current selection at call time, not the cached instrument field.
        InstrumentSubscriptionUtils.subscribeAndSelect(getSelectedInstrument());
    }

    private boolean checkForExoticInstrumentAcceptance(Instrument instrument) {
        // When no availability manager exists, this returns false, and the click subscribes
        // directly without the disclaimer.
        if (InstrumentAvailabilityManager.getInstance() != null && InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
            return true;
        }
        return false;
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component cell = super.prepareRenderer(renderer, row, column);
        // The cast requires every renderer used on this table to return a JLabel.
        JLabel label = (JLabel) cell;
        if (boldFont == null) {
            Font currentFont = cell.getFont();
            boldFont = UICoreServiceProvider.getAppearanceThemeManager().getCachedFont(
                    currentFont.getFamily(),
                    Font.BOLD,
                    currentFont.getSize()
            );
        }
        // Column here is a view index, so only whichever column is displayed first gets the bold
        // font and the selection colours.
        switch (column) {
            case 0:
                boolean isSelectedRow = false;
                // Row is also a view index, so it can be compared directly with getSelectedRows.
                for (int selectedRow : getSelectedRows()) {
                    if (selectedRow == row) {
                        isSelectedRow = true;
                        break;
                    }
                }
                cell.setFont(boldFont);
                if (isSelectedRow) {
                    label.setForeground(UIManager.getColor("CommonButton.defaultFG"));
                } else {
                    label.setForeground(UIManager.getColor("CommonButton.defaultDisabledFG"));
                }
                break;
        }
        return cell;
    }
}
