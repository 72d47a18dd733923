package com.dalralix.ui.components.popup;

import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/**
 * A panel that can stand in a popup menu beside menu items: the menu items it holds take part in
 * the popup's keyboard and mouse selection.
 */
public class JPopupPanelAdapter extends CommonPanel implements MenuElement {

    private static final long serialVersionUID = 1L;

    @Override
    public void processMouseEvent(MouseEvent event, MenuElement[] path, MenuSelectionManager manager) {
    }

    @Override
    public void processKeyEvent(KeyEvent event, MenuElement[] path, MenuSelectionManager manager) {
    }

    @Override
    public void menuSelectionChanged(boolean isIncluded) {
    }

    @Override
    public MenuElement[] getSubElements() {
        List<MenuElement> elements = new ArrayList<MenuElement>();
        for (Component component : getComponents()) {
            if (component instanceof MenuElement) {
                elements.add((MenuElement) component);
            }
        }
        return elements.toArray(new MenuElement[0]);
    }

    @Override
    public Component getComponent() {
        return this;
    }
}
