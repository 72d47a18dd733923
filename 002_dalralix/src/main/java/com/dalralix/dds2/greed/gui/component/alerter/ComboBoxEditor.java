/*
 * Edits a table cell through one combo box built from a fixed array of options, with an optional
 * custom renderer. Picking an option asks the owning AlerterTable to stop editing, and the chosen
 * value is then read back through getCellEditorValue. The combo is registered with the appearance
 * theme manager so it follows theme changes.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.combobox.CommonComboBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellEditor;

public class ComboBoxEditor<T> extends AbstractCellEditor implements TableCellEditor {

    private CommonComboBox<T> comboBox;

    public ComboBoxEditor(T[] options, final AlerterTable alerterTable) {
        this(options, alerterTable, null);
    }

    public ComboBoxEditor(T[] options, final AlerterTable alerterTable, ListCellRenderer<T> rederer) {
        comboBox = new CommonComboBox<T>(options);
        final AlerterTable table = alerterTable;

        // commit the chosen value as soon as the selection changes
        comboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                table.stopCellEditing();
            }
        });
        if (rederer != null) {
            comboBox.setRenderer(rederer);
        }
        
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(comboBox);
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // Keyboard and other non-mouse events start editing at once, while a mouse event needs a
        // click count of at least two; a single click returns false and leaves the cell unedited.
        return (!(anEvent instanceof MouseEvent)) || (((MouseEvent) anEvent).getClickCount() >= 2);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The same combo is returned for every cell and the cell's current value is not applied to
        // it, so it shows whatever option was selected last.
        return comboBox;
    }

    @Override
    public Object getCellEditorValue() {
        return comboBox.getSelectedItem();
    }

    public JComboBox<?> getComboBox() {
        return comboBox;
    }
}
