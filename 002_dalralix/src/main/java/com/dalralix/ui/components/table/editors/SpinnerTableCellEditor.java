/*
 * Edits a table cell with a CommonSpinner. An edit is committed only when Enter or the text
 * field's action fires and the spinner reports a valid value, and losing focus cancels it. The
 * public stopCellEditing is overridden to cancel, so a stop requested by the table drops the typed
 * value, while super_stopCellEditing reaches the real commit. The editor value is the spinner's
 * last valid value, not the raw text.
 */
package com.dalralix.ui.components.table.editors;

import com.dalralix.ui.components.spinner.CommonSpinner;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;

public class SpinnerTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    protected CommonSpinner spinner;

    public SpinnerTableCellEditor(CommonSpinner spinner) {

        this.spinner = spinner;

        spinner.getFormattedTextField().addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                cancelCellEditing();
            }
        });

        spinner.getFormattedTextField().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                super_stopCellEditing();
            }
        });

        // Enter is bound for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT so it still reaches the spinner
        // while its inner text field holds focus, and the key's display text serves as the action
        // name.
        InputMap inputMap = spinner.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = spinner.getActionMap();

        String enterKey = KeyEvent.getKeyText(KeyEvent.VK_ENTER);
        AbstractAction action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                super_stopCellEditing();
            }
        };
        actionMap.put(enterKey, action);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), enterKey);

    }

    public Object getCellEditorValue() {
        return spinner.getLastValidValue();
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {

        spinner.setValue(value);
        return spinner;

    }

    @Override
    public boolean stopCellEditing() {
        super.cancelCellEditing();
        return true;
    }

    /**
     * An invalid value cancels the edit and returns false, so the table keeps the cell's old
     * value.
     */
    protected boolean super_stopCellEditing() {

        if (!spinner.isValidValue()) {
            cancelCellEditing();
            return false;
        }

        return super.stopCellEditing();
    }
}
