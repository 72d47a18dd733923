/*
 * Adapts a caller-supplied list of LoginDialogMessageBean to a one-column Swing table model, and
 * its add methods insert each new message at index 0 so the newest message becomes the first row.
 * The list is stored rather than copied, so changes the owner makes outside these methods are not
 * announced to listeners. On construction the model registers itself with LocalizationManager, and
 * its localize callback refreshes the views so the cells re-read getMessage in the new language.
 */
package com.dalralix.login.ui.table;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.ui.ILoginDialogMessage;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class LoginDialogMessagesTableModel extends AbstractTableModel implements Localizable, ILoginDialogMessage {

    private static final long serialVersionUID = 1L;
    
    public static final int COLUMN_MESSAGE = 0;
    
    private List<LoginDialogMessageBean> beans = null;
    
    public LoginDialogMessagesTableModel(List<LoginDialogMessageBean> beans) {
        this.beans = beans;
        LocalizationManager.addLocalizable(this);
    }

    public int getRowCount() {
        return beans.size();
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case COLUMN_MESSAGE:
                // The cell value is the translated text, recomputed on every call.
                return beans.get(rowIndex).getMessage();
            default:
                // Only column 0 exists; any other index throws.
                throw new IllegalArgumentException("Column " + columnIndex + " is undefined!");
        }
    }
    
    public LoginDialogMessageBean getBeanAt(int rowIndex) {
        return beans.get(rowIndex);
    }
    
    /**
     * The untyped add delegates to the INFO variant.
     */
    public void addMessage(String message) {
        addInfoMessage(message);
    }
    
    public void addInfoMessage(String message) {
        // Inserting at 0 shifts every existing row down by one, and a whole-table change event is
        // fired rather than a row-insert event.
        beans.add(0, new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.INFO));
        fireTableDataChanged();
    }

    public void addErrorMessage(String message) {
        beans.add(0, new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.ERROR));
        fireTableDataChanged();
    }

    public void addInfoMessage(String message, Object[] messageParameters) {
        beans.add(0, new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.INFO, messageParameters));
        fireTableDataChanged();
    }

    public void addErrorMessage(String message, Object[] messageParameters) {
        beans.add(0, new LoginDialogMessageBean(message, LoginDialogMessageBean.LoginDialogMessageType.ERROR, messageParameters));
        fireTableDataChanged();
    }
    
    public void clear() {
        beans.clear();
        fireTableDataChanged();
    }

    @Override
    public void localize() {
        // No data has changed; firing the event makes the views call getValueAt again, which
        // reruns the localization lookup.
        fireTableDataChanged();
    }

}
