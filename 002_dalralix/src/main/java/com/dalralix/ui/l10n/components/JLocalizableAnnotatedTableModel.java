/*
 * Column titles come from each column descriptor's title, used as a key and looked up through
 * LocalizationManager every time getColumnName is called, so the header follows the current
 * language.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.table.AnnotatedTableModel;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * {@link AnnotatedTableModel} extension with localized column names.
 */
public class JLocalizableAnnotatedTableModel<ColumnBean extends Enum<ColumnBean>, Info> extends
        AnnotatedTableModel<ColumnBean, Info> {

    public JLocalizableAnnotatedTableModel(Class<ColumnBean> columnBeanClass, Class<Info> infoClass) {
        super(columnBeanClass, infoClass);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return LocalizationManager.getText(getColumnDescriptor(columnIndex).title());
    }
}
