package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Registered with LocalizationManager on creation. Subclasses supply the header and cell texts in
 * translate().
 */
public abstract class JLocalizableTable extends CommonTable implements ILocalizable {

    /**
     * Creates instance with table model.
     */
    public JLocalizableTable(AbstractTableModel model) {
        this(model, null);
    }

    /**
     * Creates instance with table model and column model.
     *
     * @param model
     *            - table model
     * @param columnModel
     *            - column model
     */
    public JLocalizableTable(AbstractTableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Creates default instance.
     */
    public JLocalizableTable() {
        super();
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        translate();
        // The header can be null. In that case only translate() runs.
        if (getTableHeader() == null) {
            return;
        }
        getTableHeader().revalidate();
        getTableHeader().repaint();
    }

    /**
     * Translates the texts of this table.
     */
    public abstract void translate();

    /**
     * Returns table id.
     *
     * @return returns String identifier
     */
    public String getTableId() {
        // This is the simple class name, so all instances of one subclass share the same id.
        return getClass().getSimpleName();
    }

    /**
     * Sets parameters for given column to not show.
     *
     * @param columnIndex
     *            - column index
     */
    protected void hideColumn(int columnIndex) {
        // Width, min and max all go to 0, so the user cannot drag the column open. The column
        // stays in the column model, so indexes of later columns do not shift.
        getColumnModel().getColumn(columnIndex).setWidth(0);
        getColumnModel().getColumn(columnIndex).setMinWidth(0);
        getColumnModel().getColumn(columnIndex).setMaxWidth(0);
    }
}
