/*
 * Combo box that can sit on a WidgetResizableToolbar and, when the layout moves it into the
 * dropdown menu, shows up there as a submenu of check items, one per model entry, and choosing an
 * item selects that index. Icon, id, text key and separator flag are fixed at construction, and
 * changing applicability asks the parent toolbar to render. It is never a toggle and has no direct
 * action.
 */
package com.dalralix.ui.components.toolbar;

import com.dalralix.ui.components.combobox.WidePopupComboBox;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

public class WidgetToolbarComboBox<T> extends WidePopupComboBox<T> implements IWidgetToolbarComponent {

    protected Icon icon;
    protected String id;
    protected String textKey;
    protected IWidgetToolbarSubMenuGenerator subMenuGenerator;
    /**
     * Built on the first request and reused afterwards.
     */
    protected List<JMenuItem> subMenuItems = null;
    protected boolean applicable = true;
    protected boolean dynamicSubMenu = false;
    protected boolean shouldAddSeparator;
    
    public WidgetToolbarComboBox(Icon regularIcon, String id, String tooltipTextKey) {
       this(regularIcon, id, tooltipTextKey, false);
        
    }
    
    public WidgetToolbarComboBox(Icon regularIcon, String id, String tooltipTextKey, boolean shouldAddSeparator) {
        super();
        this.icon = regularIcon;
        this.id = id;
        this.textKey = tooltipTextKey;
        this.shouldAddSeparator = shouldAddSeparator;
        
    }

    /**
     * The parent is dereferenced directly, so this must only be called once the combo is on a
     * toolbar.
     */
    @Override
    public void setApplicable(boolean value) {
        applicable = value;
        getParent().render();
    }
    
    /**
     * Narrows the parent type: a non-toolbar parent throws IllegalStateException, while null is
     * passed through.
     */
    @Override
    public WidgetResizableToolbar getParent() {
        Component parent = super.getParent();
        if (!(parent instanceof WidgetResizableToolbar) && parent != null) {
            throw new IllegalStateException("This button should be added on WidgetResizableToolbar only! Current parent: " + parent.getClass());
        }
        return (WidgetResizableToolbar) parent;
    }

    @Override
    public boolean isComboBox() {
        return true;
    }
    
    @Override
    public String getID() {
        return id;
    }

    @Override
    public String getTextKey() {
        return textKey;
    }

    @Override
    public Icon getIcon() {
        return icon;
    }

    @Override
    public Icon getRolloverIcon() {
        return null;
    }

    @Override
    public Icon getSelectedIcon() {
        return null;
    }

    @Override
    public Icon getSelectedRolloverIcon() {
        return null;
    }

    @Override
    public void showComponent() {
        setVisible(true);
    }

    @Override
    public void hideComponent() {
        setVisible(false);
    }

    @Override
    public void action() {
    }

    @Override
    public Component getComponent() {
        return this;
    }

    @Override
    public List<JMenuItem> getSubMenuItems() {
        if (subMenuItems == null) {
            subMenuItems = new ArrayList<JMenuItem>();
            // The ButtonGroup makes the check items mutually exclusive, like the combo's single
            // selection.
            ButtonGroup buttonGroup = new ButtonGroup();
            for (int i = 0; i < getModel().getSize(); i++) {
                // A final copy of the index for the listener to capture.
                final int finalI = i;
                JMenuItem menuItem = getSubMenuItem(i);
                subMenuItems.add(menuItem);
                buttonGroup.add(menuItem);
                menuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Selection is queued on the event thread rather than applied inside the
                        // menu's action callback.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                setSelectedIndex(finalI);
                            }
                        });
                    }
                });
            }
        }
        return subMenuItems;
    }
    
    public JMenuItem getSubMenuItem(int i) {
        CommonCheckBoxMenuItem result = new CommonCheckBoxMenuItem(getTextKeyOfElement(i));
        // Only the item matching the selection at build time starts checked.
        if (i == getSelectedIndex()) {
            result.setSelected(true);
        }
        return result;
    }
    
    protected String getTextKeyOfElement(int i) {
        // A null element gives an empty label.
        return getModel().getElementAt(i) == null ? "" : getModel().getElementAt(i).toString();
    }
    
    @Override
    public void setDynamicSubMenu(boolean dynamicSubMenu) {
        this.dynamicSubMenu = dynamicSubMenu;
    }

    @Override
    public boolean isDynamicSubMenu() {
        return dynamicSubMenu;
    }
    
    @Override
    public void generateSubMenu(Container c) {
        if (subMenuGenerator != null) {
            subMenuGenerator.generateSubMenu(c);
        }
    }

    public void setSubMenuGenerator(IWidgetToolbarSubMenuGenerator subMenuGenerator) {
        this.subMenuGenerator = subMenuGenerator;
    }

    @Override
    public boolean isApplicable() {
        return applicable;
    }
    
    @Override
    public boolean isToggle() {
        return false;
    }

    @Override
    public boolean getToggleState() {
        return false;
    }

    @Override
    public void dispose() {
    }
    
    @Override
    public boolean isComponentEnabled() {
        return isEnabled();
    }
    
    public boolean isInMenuItemMode() {
        // True when the layout has moved the combo to or past the toolbar's right edge.
        return getParent() != null && getX() >= getParent().getWidth();
    }
    
    @Override
    public void setVisible(boolean aFlag) {
        super.setVisible(aFlag);
    }

    @Override
    public boolean shouldAddSeparator() {
        return shouldAddSeparator;
    }

    @Override
    public boolean canConvertToPopup() {
        return true;
    }
    
    /**
     * @return the width of widest item in combobox
     */
    public int getWidestItemWidth() {
        int numOfItems = getItemCount();
        // Result is at least 5, even with no items.
        int widest = 5;
        for (int i = 0; i < numOfItems; i++) {
            int lineWidth = getItemWidth(i);
            widest = Math.max(widest, lineWidth);
        }
        // Adds 30 when there are more items than visible rows: 10 items, 8 rows and a widest item
        // of 120 give 150.
        if (getMaximumRowCount() < getItemCount()) {
            widest += 30;
        }
        return widest;
    }

    protected int getItemWidth(int index) {
        // Measured with the combo's current font on the same label the menu items use.
        return getFontMetrics(getFont()).stringWidth(getTextKeyOfElement(index));
    }
}
