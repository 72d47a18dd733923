/*
 * Combo box UI that builds a WidePopup in place of the default popup and styles it with a line
 * border and list colors read from UIManager keys each time a popup is created.
 */
package com.dalralix.ui.components.combobox;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

public class WidePopupComboBoxUI extends CommonComboBoxUI {

    @Override
    protected ComboPopup createPopup() {
        // WidePopup casts this comboBox to WidePopupComboBox, so this UI must only be installed on
        // such a box.
        ComboPopup popup = new WidePopup(comboBox);
        ((BasicComboPopup) popup).setBorder(BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor")));
        popup.getList().setBackground(UIManager.getColor("CommonComboBox.background"));
        popup.getList().setForeground(UIManager.getColor("CommonComboBox.listForeground"));
        popup.getList().setSelectionBackground(UIManager.getColor("CommonComboBox.listSelectionBackground"));
        popup.getList().setSelectionForeground(UIManager.getColor("CommonComboBox.listSelectionForeground"));
        return popup;
    }
}
