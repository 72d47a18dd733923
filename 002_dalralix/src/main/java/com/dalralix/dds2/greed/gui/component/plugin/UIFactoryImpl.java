/*
 * Builds plugin UI components. Each create method returns a new wrapper object from this package,
 * so every call yields a distinct component, and callers depend only on the plugin API interfaces.
 * One shared factory is reached through getInstance, and it holds no state besides that instance.
 */
package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFButton;
import com.dalralix.api.plugins.ui.JFComboBox;
import com.dalralix.api.plugins.ui.JFLabel;
import com.dalralix.api.plugins.ui.JFMenuItem;
import com.dalralix.api.plugins.ui.JFPanel;
import com.dalralix.api.plugins.ui.JFPopupMenu;
import com.dalralix.api.plugins.ui.JFScrollPane;
import com.dalralix.api.plugins.ui.JFTable;
import com.dalralix.api.plugins.ui.JFTextField;
import com.dalralix.api.plugins.ui.UIFactory;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.table.TableModel;

public class UIFactoryImpl implements UIFactory {

    private static UIFactoryImpl instance;

    /**
     * Private, so getInstance is the only way to obtain a factory.
     */
    private UIFactoryImpl() {
    }

    public static UIFactoryImpl getInstance() {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new UIFactoryImpl();
        }
        return instance;
    }

    @Override
    public JFTable createTable() {
        return new JFTableImpl();
    }

    @Override
    public JFTable createTable(TableModel tableModel) {
        return new JFTableImpl(tableModel);
    }

    @Override
    public JFPanel createPanel() {
        return new JFPanelImpl();
    }

    @Override
    public JFLabel createLabel(String title) {
        return new JFLabelImpl(title);
    }

    @Override
    public JFPopupMenu createPopupMenu() {
        return new JFPopupMenuImpl();
    }

    @Override
    public JFMenuItem createMenuItem(String title) {
        return new JFMenuItemImpl(title);
    }

    @Override
    public JFMenuItem createMenuItem(String title, Icon icon) {
        return new JFMenuItemImpl(title, icon);
    }

    @Override
    public JFButton createButton(String title) {
        return new JFButtonImpl(title);
    }

    @Override
    public JFTextField createTextField() {
        return new JFTextFieldImpl();
    }

    @Override
    public <T> JFComboBox<T> createComboBox(Class<T> option) {
        // Returns a wrapper around a new CommonComboBox; the Class argument lets the caller fix T.
        return new JFComboboxImpl<>();
    }

    @Override
    public JFScrollPane createScrollPanel(Component jfPanel) {
        // The given component is passed straight to the scroll pane wrapper's constructor.
        return new JFScrollPaneImpl(jfPanel);
    }
}
