package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.table.AnnotatedTable;
import com.dalralix.ui.components.table.AnnotatedTableModel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * {@link AnnotatedTable} extension with {@link ILocalizable} implementation.
 * {@link #localize()} refreshes the column header values from the table model.
 *
 * @param <Column> column enum
 * @param <Info> info class for filling table, use your object instead
 * @param <ATM> {@link javax.swing.table.TableModel} for table
 */
public class JLocalizableAnnotatedTable<Column extends Enum<Column>, Info, ATM extends AnnotatedTableModel<Column, Info>>
        extends AnnotatedTable<Column, Info, ATM>
        implements ILocalizable {

	private static final long serialVersionUID = 8859481033457827508L;
	
	public JLocalizableAnnotatedTable(ATM tableModel) {
        super(tableModel);
        // Registers with LocalizationManager so that localize() can refresh the headers.
        LocalizationManager.addLocalizable(this);
    }

    public void localize() {
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            getTableHeader().getColumnModel().getColumn(i).setHeaderValue(getModel().getColumnName(convertColumnIndexToModel(i)));
        }
        // Revalidate before repaint so header sizes follow the new, possibly longer, names.
        getTableHeader().revalidate();
        getTableHeader().repaint();
    }
}
