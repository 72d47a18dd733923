/*
 * Builds a popup menu with one item per constant of an enum, and every item sends the shared
 * listener an action command equal to the constant's name. The constructor creates the items in
 * the order Class.getFields returns the enum's fields and keeps them in an EnumMap for lookup.
 * Each show call first records the click point, then calls the subclass's update so it can enable
 * or hide items with setEnabled and setVisible before the menu appears.
 */
package com.dalralix.ui.components.table;

import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JMenuItem;

public abstract class CommonTablePopupMenu<T extends Enum<T>> extends CommonPopup {
	
    final ActionListener menuActionListener;
    protected final Map<T, CommonMenuItem> menuItems;
    
    private Point point;
    
    public CommonTablePopupMenu(Class<T> menuActionClass, ActionListener menuActionListener) {
        menuItems = new EnumMap<T, CommonMenuItem>(menuActionClass);
        this.menuActionListener = menuActionListener;
        build(menuActionClass);
    }
    
    @Override
    public void show(Component invoker, int x, int y) {
        this.point = new Point(x, y);
        update();
        super.show(invoker, x, y);
    }
    
    public Point getPoint() {
        return point;
    }
    
    protected abstract void update();
    
    /**
     * Every constant gets an entry in build, so the lookup finds an item for any non-null
     * constant.
     */
    protected void setEnabled(T menuAction, boolean value) {
        menuItems.get(menuAction).setEnabled(value);
    }
    
    protected void setVisible(T menuAction, boolean value) {
        menuItems.get(menuAction).setVisible(value);
    }
    
    private void build(Class<T> menuActionClass) {
        for (Field field : menuActionClass.getFields()) {
            // getFields also returns other public fields, so this keeps only fields typed as the
            // enum itself.
            if (field.getType().equals(menuActionClass)) {
                add(createMenuItem(menuActionClass, Enum.valueOf(menuActionClass, field.getName())));
            }
        }
    }
    
    private JMenuItem createMenuItem(Class<T> menuActionClass, final T menuAction) {
        CommonMenuItem menuItem = new CommonMenuItem(menuAction.toString()) {
            { 
                setActionCommand(menuAction.name()); 
                addActionListener(menuActionListener);
            }
        };
        menuItems.put(menuAction, menuItem);
        return menuItem;
    }
}
