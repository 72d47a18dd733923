/*
 * Base JTable for the data tables. The constructor allows column reordering and binds Ctrl+C to
 * copy one cell, and each subclass supplies a single background renderer through getRenderer.
 * getPattern and setPattern only forward to that renderer, so they depend on the subclass being
 * able to build it.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTable;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public abstract class DataTablePresentationAbstractJTable<ColumnBean extends Enum<ColumnBean>, T extends Data> 
extends JLocalizableAnnotatedTable<ColumnBean, T> {

    private static final long serialVersionUID = 1L;

    public DataTablePresentationAbstractJTable(JLocalizableAnnotatedTableModel<ColumnBean, T> tableModel) {
        super(tableModel);
        getTableHeader().setReorderingAllowed(true);
        initialize();
    }
    
    @SuppressWarnings("serial")
	private void initialize() {
		// Fires on key press rather than release. With WHEN_FOCUSED below, the binding acts only
		// while the table itself holds focus.
		KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
		registerKeyboardAction(new ActionListener() {
			@Override
		    public void actionPerformed(ActionEvent e) {
		        if (e.getSource() instanceof JTable) {
		        	JTable table = (JTable) e.getSource();
		        	int selectedColumn = table.getSelectedColumn();
		        	int selectedRow = table.getSelectedRow();
		        	// Both getters return -1 when nothing is selected. With several cells
		        	// selected, only the cell at the first selected row and first selected column
		        	// is copied; getValueAt takes view indices, so reordered columns still copy
		        	// the cell that is shown.
		        	if (selectedColumn > -1 && selectedRow > -1) {
		        		Object value = table.getValueAt(selectedRow, selectedColumn);
		        		// A null cell becomes the text "null", and a Date is copied through its
		        		// toString, not through the renderer's pattern.
		        		String strValue = String.valueOf(value);
		        		StringSelection stringSelection = new StringSelection(strValue);
		        		// The selection also acts as the clipboard owner, because StringSelection
		        		// implements ClipboardOwner.
		        		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, stringSelection);
		        	}
		        }
		    }
		},   
		"Copy", 
		copy, 
		JComponent.WHEN_FOCUSED);
		
	}
    
    /**
     * Expected to return the same instance on every call, since the pattern accessors and the
     * default renderers all go through it.
     */
    public abstract AbstractDataTableBackgroundRenderer getRenderer();
    
    public String getPattern() {
    	return getRenderer().getPattern();
    }
    
    public void setPattern(String pattern) {
    	getRenderer().setPattern(pattern);
    }
}
