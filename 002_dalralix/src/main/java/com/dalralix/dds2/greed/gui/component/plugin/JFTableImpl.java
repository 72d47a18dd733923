/*
 * Lets plugins use a plain JTable-typed component that is really a CommonTable made by
 * createComponent. The model-taking constructor puts the caller's model on that wrapped table as
 * soon as it is built.
 */
package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFTable;
import com.dalralix.ui.components.table.CommonTable;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table for plugins, in the platform's look.
 */
public class JFTableImpl extends AbstractJFComponent<JTable, CommonTable> implements JFTable {

    public JFTableImpl() {
    }

    public JFTableImpl(TableModel tableModel) {
        component.setModel(tableModel);
    }

    @Override
    protected CommonTable createComponent() {
        return new CommonTable();
    }
}
