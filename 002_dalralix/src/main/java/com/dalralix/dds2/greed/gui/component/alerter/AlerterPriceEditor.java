/*
 * Lets a table cell edit an alert's price through a price spinner. When editing starts, the view
 * row is mapped to the model row, the alert is read from the AlerterTableModel, and its price and
 * instrument are loaded into the spinner. Enter in the spinner's text field, whether seen as an
 * action or through the explicit key binding, calls stopCellEditing. That method commits the text
 * field and then the spinner before ending the edit, so getCellEditorValue returns the committed
 * spinner value. A mouse click opens the editor only on a double click.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.component.PriceAmountTextField;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.PriceSpinnerModel;
import com.dalralix.service.UICoreServiceProvider;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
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
 * Manages editing of alert price.
 */
public class AlerterPriceEditor extends AbstractCellEditor implements TableCellEditor
{
    /**
     * Used only to report a failed commit in stopCellEditing.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AlerterPriceEditor.class);
    
    /**
     * Price spinner.
     */
    private final PriceSpinner priceField = new PriceSpinner(new PriceSpinnerModel());

    /**
     * Price spinner's text field.
     */
    private final PriceAmountTextField textField = priceField.getEditor();

    /**
     * Default constructor.
     */
    public AlerterPriceEditor()
    {
        textField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Enter in the text field fires an action event; ending the edit here hands the new price
        // to the table.
        textField.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                stopCellEditing();
            }
        });
        // Enter is also bound in the focused input map, using the key's display text as the action
        // name, to an action that stops editing as well.
        InputMap inputMap = textField.getInputMap(JComponent.WHEN_FOCUSED);
        String enterKey = KeyEvent.getKeyText(KeyEvent.VK_ENTER);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), enterKey);
        ActionMap actionMap = textField.getActionMap();
        actionMap.put(enterKey, new AbstractAction()
        {

            private static final long serialVersionUID = 848039234233264214L;

            @Override
            public void actionPerformed(ActionEvent e)
            {
                stopCellEditing();
            }
        });

        // The spinner itself is registered so it follows appearance theme changes.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(priceField);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // The cast means this editor only works on a table whose model is an AlerterTableModel;
        // any other model throws ClassCastException.
        AlerterTableModel tableModel = (AlerterTableModel)table.getModel();
        // row is a view index; with sorting or filtering view row 0 may show model row 3, so it is
        // converted before looking up the alert.
        int modelRow = table.convertRowIndexToModel(row);
        Alert alert = tableModel.getAlert(modelRow);
        // The value argument is ignored; the price text and instrument come straight from the
        // alert.
        priceField.setText(alert.getPrice().toPlainString(), alert.getInstrument());
        return priceField;
    }

    @Override
    public boolean isCellEditable(EventObject anEvent)
    {
        // The base check runs first; for mouse events two or more clicks are then required, so a
        // single click (count 1) gives false, while key and other events keep the base result.
        boolean result = super.isCellEditable(anEvent);
        if (result)
        {
            if (anEvent instanceof MouseEvent)
            {
                result &= ((MouseEvent)MouseEvent.class.cast(anEvent)).getClickCount() >= 2;
            }
        }
        return result;
    }

    @Override
    public Object getCellEditorValue()
    {
        // Returns the spinner's value, not its raw text, which is only current after
        // stopCellEditing has committed it.
        return priceField.getValue();
    }

    @Override
    public boolean stopCellEditing()
    {
        try
        {
            // The text field is committed before the spinner so the spinner commits the freshly
            // parsed text.
            textField.commitEdit();
            priceField.commitEdit();
        }
        catch (ParseException e)
        {
            // On a parse failure the edit still ends and the cell receives whatever value the
            // spinner last held.
            LOGGER.warn("Unable to commit alert price spinner");
        }
        return super.stopCellEditing();
    }

}
