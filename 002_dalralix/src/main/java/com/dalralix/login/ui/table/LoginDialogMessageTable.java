/*
 * Draws the login dialog's single-column message list and colours each cell by the severity of the
 * bean the model holds for that row. prepareRenderer fetches the bean from a
 * LoginDialogMessagesTableModel, so any other model type fails at the cast. The background is
 * chosen first by type, and selection then overrides both background and foreground.
 */
package com.dalralix.login.ui.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class LoginDialogMessageTable extends JTable {
    private static final long serialVersionUID = 1L;
    
    public static final Color WARN_COLOR = new java.awt.Color(250, 240, 190);
    public static final Color ERR_COLOR = new java.awt.Color(250, 190, 180);
    public static final Color INFOCLIENT_COLOR = new java.awt.Color(177, 250, 183);
    public static final Color NOTIFCLIENT_COLOR = new java.awt.Color(168, 228, 249);
    
    /**
     * These selection colours are mutable static fields, so a change affects every table instance.
     */
    public static Color SELECTION_FG_COLOR = SystemColor.textHighlightText;
    public static Color SELECTION_BG_COLOR = SystemColor.textHighlight;
   
    private Font font = null;

    public LoginDialogMessageTable(LoginDialogMessagesTableModel loginDialogMessagesTableModel) {
        super(loginDialogMessagesTableModel);
        font = new Font("Tahoma", Font.PLAIN, 11);
        setFocusable(false);
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        LoginDialogMessagesTableModel model = (LoginDialogMessagesTableModel) getModel();
        // The view row is used directly as a model index, with no sorter conversion, so rows must
        // stay in model order.
        LoginDialogMessageBean bean = model.getBeanAt(row);
       
        if (font != null) component.setFont(font);
        if (bean.isWarning()) {
            component.setBackground(WARN_COLOR);
        } else if (bean.isError()) {
            component.setBackground(ERR_COLOR);
        } else  if (bean.isInfoclient()) {
            component.setBackground(INFOCLIENT_COLOR); 
        } else if(bean.isNotifclient()) {
            component.setBackground(NOTIFCLIENT_COLOR);
        
        }   else {
            component.setBackground(java.awt.Color.WHITE);
        }

		// This check comes after the type colour so that a selected row shows the highlight
		// whatever its severity.
		if (inSelected(row)) {
			component.setBackground(SELECTION_BG_COLOR);
			component.setForeground(SELECTION_FG_COLOR);
		} else {
			component.setForeground(Color.BLACK);
		}    
   
        if (column == this.getColumnCount() - 1) {
        }
        return component;
    }

    /**
     * Scans the selected indices linearly and returns false when nothing is selected.
     */
    private boolean inSelected(int rowIndex) {
		for(int selectedRow : getSelectedRows()) {
			if(selectedRow == rowIndex) {
				return true;
			}
		}
		return false;
	}
    
}
