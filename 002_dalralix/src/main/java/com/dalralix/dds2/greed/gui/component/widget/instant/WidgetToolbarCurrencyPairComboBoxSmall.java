/*
 * Adapts the small currency pair combo box to IWidgetToolbarComponent so a WidgetResizableToolbar
 * can host it and list its entries as a submenu. getSubMenuItems returns null while dynamicSubMenu
 * is true, which is how the flag starts. The generator built in the constructor then creates one
 * check box item per element of popupSubscribedPartModel. The items share a ButtonGroup, so one
 * item at most appears selected; the item matching getSelectedIndex starts checked, and clicking
 * an item selects that element on a later event-dispatch cycle. Icon getters return null, and both
 * toggle methods return false.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant;

import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.toolbar.IWidgetToolbarComponent;
import com.dalralix.ui.components.toolbar.IWidgetToolbarSubMenuGenerator;
import com.dalralix.ui.components.toolbar.WidgetResizableToolbar;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Special subclass for {@link WidgetResizableToolbar}, which supports selected indexes.
 * 
 */
public class WidgetToolbarCurrencyPairComboBoxSmall extends CurrencyPairComboBoxSmall implements IWidgetToolbarComponent {
    protected String id;
    protected String textKey;
    protected List<JMenuItem> subMenuItems = null;
    protected boolean applicable = true;

    protected boolean dynamicSubMenu = true;
    protected IWidgetToolbarSubMenuGenerator subMenuGenerator;
    protected boolean shouldAddSeparator;

    /**
     * Creates a new WidgetToolbarCurrencyPairComboBoxSmall and initializes fields id, textKey and shouldAddSeparator with given values.
     * 
     * @param groupId
     *            group id passed to the combo box.
     * @param id
     *            system id of this component.
     * @param textKey
     *            key which will be translated to display name of this component.
     * @param shouldAddSeparator
     *            whether a separator should be added for this component.
     */
    public WidgetToolbarCurrencyPairComboBoxSmall(long groupId, String id, String textKey, boolean shouldAddSeparator) {
	super(groupId);
	this.id = id;
	this.textKey = textKey;
	this.shouldAddSeparator = shouldAddSeparator;

	subMenuGenerator = new IWidgetToolbarSubMenuGenerator() {
	    @Override
	    public void generateSubMenu(Container c) {
		ButtonGroup buttonGroup = new ButtonGroup();
		// The model size is read each time the submenu is generated, so the items reflect the
		// model's current contents.
		int n = popupSubscribedPartModel.getSize();
		for (int i = 0; i < n; i++) {
		    // The loop index is copied into a final local so the anonymous listener can capture
		    // it.
		    final int finalI = i;
		    JMenuItem menuItem = getSubMenuItem(i);
		    c.add(menuItem);

		    buttonGroup.add(menuItem);

		    menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    // The selection is deferred to a later event-dispatch cycle, after the menu item's
			    // own action handling returns. The element is looked up by index only at that
			    // point, so it reflects the model as it is then.
			    SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
				    setSelectedInstrument(popupSubscribedPartModel.getElementAt(finalI));
				}
			    });
			}
		    });
		}
	    }
	};
    }

    protected JMenuItem getSubMenuItem(int i) {
	// The caption is the element's toString, or an empty string for a null element. Only the item
	// whose index equals the combo box's current selection starts out checked.
	CommonCheckBoxMenuItem result = new CommonCheckBoxMenuItem(getTextKeyOfElement(i));
	if (i == getSelectedIndex()) {
	    result.setSelected(true);
	}
	return result;
    }

    protected String getTextKeyOfElement(int i) {
	return popupSubscribedPartModel.getElementAt(i) == null ? "" : popupSubscribedPartModel.getElementAt(i).toString();
    }

    @Override
    public void action() {
	// nothing to do here
    }

    @Override
    public Component getComponent() {
	return this;
    }

    @Override
    public List<JMenuItem> getSubMenuItems() {
	if (dynamicSubMenu) {
	    return null;
	} else {
	    return subMenuItems;
	}
    }

    @Override
    public void setDynamicSubMenu(boolean dynamicSubMenu) {
	this.dynamicSubMenu = true;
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

    @Override
    public boolean isApplicable() {
	return applicable;
    }

    @Override
    public void setApplicable(boolean v) {
	applicable = v;
	// Requires the component to sit on a toolbar, because getParent() returns null otherwise and
	// render() is then called on it.
	getParent().render();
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
    public WidgetResizableToolbar getParent() {
        // Any parent other than a WidgetResizableToolbar raises IllegalStateException. A null
        // parent passes the check, and the cast returns null.
        Component parent = super.getParent();
        if(!(parent instanceof WidgetResizableToolbar) && parent != null) {
            throw new IllegalStateException("This button should be added on WidgetResizableToolbar only! Current parent: "+parent.getClass());
        }
        return (WidgetResizableToolbar) parent;
    }

    @Override
    public boolean isComponentEnabled() {
	return isEnabled();
    }

    @Override
    public boolean shouldAddSeparator() {
	return shouldAddSeparator;
    }

    @Override
    public boolean isComboBox() {
	return true;
    }

    @Override
    public int getSelectedIndex() {
	// The position is looked up in the popup model from the currently selected instrument, which
	// is how getSubMenuItem decides which entry to check.
	return popupSubscribedPartModel.getIndexOf(getSelectedInstrument());
    }

    @Override
    public Icon getIcon() {
	return null;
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
    public boolean canConvertToPopup() {
        // can be converted to and from popup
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
}
