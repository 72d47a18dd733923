/*
 * Shows a SwitchButton inside a borderless panel as the table editor for Boolean cells. Any event
 * starts editing, and the button takes its state from the cell value and its font from the table.
 * When the button reports that its switch has finished, editing stops and the table reads the
 * selected state back as a Boolean.
 */
package com.dalralix.ui.components.table.editors;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.togglebutton.SwitchButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;

/**
 * Lets editing table cell using SwitchButton shown in the cell.
 */
public class SwitchButtonCellEditor extends AbstractCellEditor implements TableCellEditor {
    
    protected CommonPanel panel;
    protected SwitchButton switchButton;
    
    public SwitchButtonCellEditor(String onTextKey, String offTextKey) {
        
        switchButton = new SwitchButton(onTextKey, offTextKey);
        // The panel passes its background on to the button so the button takes the cell's colour,
        // and it ignores every setBorder call so the table cannot give the editor a border.
        panel = new CommonPanel() {
            @Override
            public void setBackground(Color bg) {
                super.setBackground(bg);
                switchButton.setBackground(bg);
            }
            @Override
            public void setBounds(int x, int y, int width, int height) {
                super.setBounds(x, y, width, height);
            }
            @Override
            public void setBorder(Border border) {
            }
        };
        panel.setLayout(new BorderLayout());
        // Whenever the panel asks its border creator, it gets an empty border.
        panel.setCustomBorderCreator(new IBorderCreator() {
            @Override
            public Border createBorder() {
                return BorderFactory.createEmptyBorder();
            }
        });
        
        switchButton.addSwitchListener(new SwitchButton.SwitchListener() {
            @Override
            public void switchFinished() {
                stopCellEditing();
            }
        });
        
        // Registers the button with the theme manager so it is restyled when the appearance theme
        // changes.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(switchButton);
        
        panel.add(switchButton, BorderLayout.CENTER);
    }
    
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
        
        // Null or any non-Boolean value throws IllegalStateException, because the editor has no
        // third state to show.
        if (value instanceof Boolean == false) {
            throw new IllegalStateException("");
        }
        
        Boolean checked = (Boolean) value;
        switchButton.setSelected((Boolean) checked.booleanValue());
        
        switchButton.setFont(table.getFont());
        return panel;
    }

    @Override
    public Object getCellEditorValue() {
        
        return switchButton.isSelected();
    }
    
    /**
     * Returns true for every event, so a single click is enough to start editing.
     */
    @Override
    public boolean isCellEditable(EventObject anEvent) {
        return true;
    }
}
