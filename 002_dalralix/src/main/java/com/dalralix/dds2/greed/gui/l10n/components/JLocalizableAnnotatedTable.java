/*
 * Table that registers itself with LocalizationManager when built. On localize it resets every
 * column header from the model's column name, so headers follow the language when the model is a
 * JLocalizableAnnotatedTableModel.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.dds2.greed.gui.table.Table;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class JLocalizableAnnotatedTable<ColumnBean extends Enum<ColumnBean>, Info>
        extends Table<ColumnBean, Info>
        implements ILocalizable {

    public JLocalizableAnnotatedTable(JLocalizableAnnotatedTableModel<ColumnBean,Info> tableModel) {
        super(tableModel);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableAnnotatedTable(JLocalizableAnnotatedTableModel<ColumnBean,Info> tableModel, boolean consumeHeaderEvent, boolean cunsumeRendererEvent) {
        super(tableModel, consumeHeaderEvent, cunsumeRendererEvent);
        LocalizationManager.addLocalizable(this);
    }

    public void localize() {
        for(int i = 0 ; i < this.getColumnModel().getColumnCount(); i++) {
            // Converts the view index to a model index so headers stay right after columns are
            // moved.
            this.getTableHeader().getColumnModel().getColumn(i).setHeaderValue(this.getModel().getColumnName(convertColumnIndexToModel(i)));
        }
        // Revalidate and repaint make the header lay out and draw the new text.
        this.getTableHeader().revalidate();
        this.getTableHeader().repaint();
    }

}
