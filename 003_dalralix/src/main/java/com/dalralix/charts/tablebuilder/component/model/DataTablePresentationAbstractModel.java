/*
 * Generic base for the data table models. It limits the column key to an enum and the row type to
 * Data, then passes both Class objects to the annotated table model it extends.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.Data;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

public abstract class DataTablePresentationAbstractModel<ColumnBean extends Enum<ColumnBean>, T extends Data> 
extends JLocalizableAnnotatedTableModel<ColumnBean, T> {

    private static final long serialVersionUID = 1L;

    public DataTablePresentationAbstractModel(Class<ColumnBean> columnBeanClass, Class<T> infoClass) {
        super(columnBeanClass, infoClass);
    }
}
