package com.dalralix.api.plugins.ui;

import java.awt.Component;
import javax.swing.Icon;
import javax.swing.table.TableModel;

/**
 * Creates the Swing components of a plugin in the look of the platform.
 */
public interface UIFactory {

    JFTable createTable();

    JFTable createTable(TableModel tableModel);

    JFPanel createPanel();

    JFLabel createLabel(String title);

    JFPopupMenu createPopupMenu();

    JFMenuItem createMenuItem(String title);

    JFMenuItem createMenuItem(String title, Icon icon);

    JFButton createButton(String title);

    JFTextField createTextField();

    <T> JFComboBox<T> createComboBox(Class<T> option);

    JFScrollPane createScrollPanel(Component jfPanel);
}
