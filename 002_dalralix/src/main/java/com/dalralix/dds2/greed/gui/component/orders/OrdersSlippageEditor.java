/*
 * Supplies a spinner editor for the orders table's slippage column, filled from the row's bean.
 * Editing commits only through Enter, which runs stopAndCommitCellEditing. Losing focus, or the
 * table asking the editor to stop, cancels instead and discards the typed value. A mouse event
 * starts editing only on a double click.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.spinners.SlippageJSpinner;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.textfield.CommonFormattedTextField;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used for the Slippage cell of the orders JTable.
 */
public class OrdersSlippageEditor extends AbstractCellEditor implements TableCellEditor {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrdersSlippageEditor.class);
    
    protected SlippageJSpinner slippageSpinner;

    protected final ClientSettingsStorage storage;
    protected final MarketView marketView;


    public OrdersSlippageEditor() {

        // One spinner is reused for every row; each edit start resets its value from the bean.
        slippageSpinner = new SlippageJSpinner(InstrumentsType.FX_CCY);

        // Configure slippage spinner
        CommonFormattedTextField textField = slippageSpinner.getEditor();
        textField.setHorizontalAlignment(SwingConstants.RIGHT);

        textField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopAndCommitCellEditing();
            }
        });

        // Focus loss cancels, so clicking elsewhere never commits a half-typed value.
        textField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                cancelCellEditing();
            }

        });

        InputMap inputMap = textField.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = textField.getActionMap();

        // The key's display text serves only as the shared name linking the input map entry to the
        // action map entry.
        String enterKey = KeyEvent.getKeyText(KeyEvent.VK_ENTER);

        AbstractAction action = new AbstractAction() {

            private static final long serialVersionUID = 848039234233264214L;

            public void actionPerformed(ActionEvent e) {
                stopAndCommitCellEditing();
            }
            
        };

        actionMap.put(enterKey, action);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), enterKey);

        // Enter is bound on the spinner as well as its text field, so the same commit action runs
        // whichever of them has focus.
        inputMap = slippageSpinner.getInputMap(JComponent.WHEN_FOCUSED);
        actionMap = slippageSpinner.getActionMap();


        actionMap.put(enterKey, action);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), enterKey);
                
        
        storage =  (ClientSettingsStorage) GreedContext.get("settingsStorage");
        marketView =  (MarketView) GreedContext.get("marketView");
        // Registers the spinner for appearance theme changes so it follows the current theme.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(slippageSpinner);

    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        
        //Get table model of the table
        OrderCommonTableModel model = (OrderCommonTableModel) OrdersTable.class.cast(table).getModel();

        row = table.convertRowIndexToModel(row);
        column = table.convertColumnIndexToModel(column);
        OrdersTableBean bean = model.getBean(row);

        // Only the slippage column is accepted; any other model column throws.
        if (column == OrderCommonTableModel.COLUMN_SLIPPAGE) {
            return getSlippageEditorComponent(bean);
        } else {
            throw new IllegalStateException("Inapplicable for column: " + column);
        }
    }
    
    
    protected Component getSlippageEditorComponent(OrdersTableBean bean) {
        // The comparable value is cast to BigDecimal, so any other type throws ClassCastException;
        // null or negative values show as zero.
        BigDecimal slippageValue = (BigDecimal) bean.getSlippage().getComparableValue();
        if (slippageValue != null && slippageValue.compareTo(BigDecimal.ZERO) >= 0) {
            slippageSpinner.setValue(slippageValue);
        } else {
            slippageSpinner.setValue(BigDecimal.ZERO);
        }
        return slippageSpinner;
    }


    @Override
    public boolean isCellEditable(EventObject anEvent) {
        boolean result = super.isCellEditable(anEvent);
        // Mouse events need two or more clicks, while other events keep the superclass result.
        if (result && anEvent instanceof MouseEvent) {
            result = MouseEvent.class.cast(anEvent).getClickCount() >= 2;
        }
        return result;
    }


    /**
     * Returns the spinner's current value, which holds the typed text only after commitEdit has
     * succeeded.
     */
    public Object getCellEditorValue() {
        return slippageSpinner.getValue();
    }


    /**
     * Commits the spinner value and stops cell editing; invoked on Enter.
     */
    public boolean stopAndCommitCellEditing() {
        try {
            // If the text fails to parse, it is logged and editing continues.
            slippageSpinner.commitEdit();
        } catch (ParseException e) {
            LOGGER.warn("Unable to commit position price spinner");
            // Returning false keeps the editor open so the user can correct the text.
            return false;
        }
        // Calls the superclass method directly, because the override below would cancel instead of
        // firing editing-stopped.
        return super.stopCellEditing();
    }


    /**
     * Stopping without Enter discards the edited value.
     */
    @Override
    public boolean stopCellEditing() {
        // Any stop the table requests is turned into a cancel, and returning true still lets the
        // editor close.
        super.cancelCellEditing();
        return true;
    }

}
