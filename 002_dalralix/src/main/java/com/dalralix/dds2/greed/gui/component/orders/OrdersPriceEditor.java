/*
 * Supplies the editor for the orders table's price column by filling the inherited price field
 * from the order in the edited row. The view row and column are converted to model indices, the
 * row's bean is fetched, and the field is filled and returned. Place-offer orders show the client
 * price and other orders the stop price.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.positions.StopLossTakeProfitPriceEditor;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

/**
 * Used for the Price cell of the orders JTable.
 */
public class OrdersPriceEditor extends StopLossTakeProfitPriceEditor {

    public OrdersPriceEditor() {
    }

    
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        //Get table model of the table
        OrderCommonTableModel model = OrdersTable.class.cast(table).getModel();

        // View indices can differ from model indices after sorting or column moves, so both are
        // converted before the bean lookup and the column check.
        row = table.convertRowIndexToModel(row);
        column = table.convertColumnIndexToModel(column);
        OrdersTableBean bean = model.getBean(row);

        if (column == OrderCommonTableModel.COLUMN_PRICE) {
            return getPriceEditorComponent(bean);
        } else {
            throw new IllegalStateException("Inapplicable for column: " + column);
        }
    }
    
    
    protected Component getPriceEditorComponent(OrdersTableBean bean) {
        OrderMessageExt order = bean.getOrder();
        Instrument instrument = bean.parsedInstrument;
        BigDecimal stopPrice = null;
        
        // Without a parsed instrument no price is read, so the field falls back to zero below.
        if (instrument != null) {
            if (order.isPlaceOffer()) {
                stopPrice = order.getPriceClient();
            } else {
                stopPrice = order.getPriceStop();
            }
        }
        
        // A null or negative price shows "0"; toPlainString keeps a value like 0.00001 from
        // appearing as 1E-5.
        if (stopPrice != null && stopPrice.compareTo(BigDecimal.ZERO) >= 0) {
            priceField.setText(stopPrice.toPlainString(), instrument);
        } else {
            priceField.setText(BigDecimal.ZERO.toPlainString(), instrument);
        }

        return priceField;
    }
    
}
