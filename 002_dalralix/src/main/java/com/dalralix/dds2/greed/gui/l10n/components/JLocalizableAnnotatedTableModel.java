/*
 * Table model that treats each name from AnnotatedTableModel as a localization key. getColumnName
 * returns LocalizationManager's text for that key on every call, so the current language is used.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.components.table.AnnotatedTableModel;
import com.dalralix.ui.l10n.LocalizationManager;

public class JLocalizableAnnotatedTableModel<ColumnBean extends Enum<ColumnBean>, Info>
        extends AnnotatedTableModel<ColumnBean, Info> {

    public JLocalizableAnnotatedTableModel(Class<ColumnBean> columnBeanClass, Class<Info> infoClass) {
        super(columnBeanClass, infoClass);
    }

    @Override
    public String getColumnName(final int columnIndex) {
        final String columnName = super.getColumnName(columnIndex);
        return LocalizationManager.getText(columnName);
    }

}
