/*
 * Wraps one toolbar icon button, plain or toggle, in a transparent horizontal panel followed by a
 * fixed-width strut, and exposes it through the widget-toolbar interface. Enabled state, toggle
 * state, width and the text key used as ID are all read from the inner button rather than the
 * panel. Optional menu-item icons override the button's own icons when the toolbar asks for them,
 * and a popup given to setSubMenu is copied into fresh menu items on first request. The panel
 * expects a WidgetResizableToolbar parent; setApplicable asks that parent to re-render.
 */
package com.dalralix.ui.components.toolbar;

import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonRadioButtonMenuItem;
import com.dalralix.ui.components.togglebutton.CommonToolbarToggleButton;
import com.dalralix.ui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;
import com.dalralix.ui.l10n.components.JLocalizableToggleButton;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class WidgetResizableToolbarButton extends TransparentPanel implements IWidgetToolbarComponent, IAppearanceThemeObservable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The inner button holds the icon, tooltip key and listeners; emptySpace is the strut that
	 * keeps rightMargin pixels after it.
	 */
	private AbstractButton iconButton;
	private Component emptySpace;
	
	private JPopupMenu popupMenu = null;
	private IWidgetToolbarSubMenuGenerator subMenuGenerator;
	
	/**
	 * Menu variants returned to the toolbar; while null, the inner button's matching icon is
	 * returned instead.
	 */
	private Icon menuItemIcon;
	private Icon menuItemHoverIcon;
	
	private Icon selectedMenuItemIcon;
	private Icon selectedMenuItemHoverIcon;
	
	/**
	 * Cached copy of the popup's items, built once by getSubMenuItems.
	 */
	private List<JMenuItem> subMenuItems = null;
	
	private boolean applicable = true;
	private boolean dynamicSubMenu = false;
	private final boolean toggle;
	private KeyStroke accelerator;
	
	public WidgetResizableToolbarButton(Icon regularIcon, String tooltipTextKey, boolean toggle) {
		// Default right margin is one pixel, with no disabled icon.
		this(regularIcon, tooltipTextKey, 1, toggle);
	}
	
	public WidgetResizableToolbarButton(Icon regularIcon, String tooltipTextKey, int rightMargin, boolean toggle) {
		this(regularIcon, null, tooltipTextKey, rightMargin, toggle);
	}
	
	public WidgetResizableToolbarButton(Icon regularIcon, Icon disabledIcon, String tooltipTextKey, boolean toggle) {
		this(regularIcon, disabledIcon, tooltipTextKey, 1, toggle);
	}
	
	public WidgetResizableToolbarButton(Icon regularIcon, Icon disabledIcon, String tooltipTextKey, int rightMargin, boolean toggle) {
		this.toggle = toggle;
		if (toggle) {
			// Anonymous subclass whose instance initializer sets the tooltip key; getTextKey later
			// reads it back by casting to the localizable button types.
			iconButton = new CommonToolbarToggleButton(regularIcon) {{setToolTipKey(tooltipTextKey);}};
		} else {
			iconButton = new CommonToolbarButton(regularIcon) {{setToolTipKey(tooltipTextKey);}};
		}
		
	    // LINE_AXIS lays out button then strut along the line, following the component
	    // orientation.
	    setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
	    
	    iconButton.setOpaque(false);
	    // A null disabled icon leaves Swing to derive one from the regular icon.
	    iconButton.setDisabledIcon(disabledIcon);
	    emptySpace = Box.createHorizontalStrut(rightMargin);
	    add(iconButton);
	    add(emptySpace);
	}
	
	public void setMenuItemIconName(String menuItemIconName) {
		// A null name leaves both existing icons untouched; the plain icon uses
		// PLATFORM_THEME_APPLICABLE imaging and the hover icon REPLACE_ALL_COLORS.
		if (menuItemIconName != null) {
			this.menuItemIcon = new ResizableIcon(
				menuItemIconName, 
				ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, 
				"CustomIcons.menuGreyShiftPercent");
			
			this.menuItemHoverIcon = new ResizableIcon(
					menuItemIconName, 
					ImageFactory.ImageType.REPLACE_ALL_COLORS, 
					"CustomIcons.hoverMenu");
		}
	}
	
	public void setMenuItemIconName(String menuItemIconName, String selectedMenuItemIconName) {
		// Sets the selected pair only when given a name, then the plain pair through the one-name
		// overload; a null name leaves its pair unchanged.
		if (selectedMenuItemIconName != null) {
			this.selectedMenuItemIcon = new ResizableIcon(
					selectedMenuItemIconName, 
					ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, 
					"CustomIcons.menuGreyShiftPercent");
			
			this.selectedMenuItemHoverIcon = new ResizableIcon(
					selectedMenuItemIconName, 
					ImageFactory.ImageType.REPLACE_ALL_COLORS, 
					"CustomIcons.hoverMenu");
		}
		
		setMenuItemIconName(menuItemIconName);
	}
	
	@Override
	public void applyNewTheme() {}

	@Override
	public void applyZoomMode() {}
	
	public AbstractButton getButton() {
		return iconButton;
	}
	
	@Override
	public void showComponent() {
		setVisible(true);
	}

	@Override
	public void hideComponent() {
		setVisible(false);
	}
	
	/**
	 * getIcon, getRolloverIcon, getSelectedIcon and getSelectedRolloverIcon each prefer the menu
	 * variant and fall back to the inner button.
	 */
	@Override
	public Icon getIcon() {
		if (this.menuItemIcon != null) {
			return this.menuItemIcon;
		}
		return iconButton.getIcon();
	}
	
	@Override
	public Icon getRolloverIcon() {
		if (this.menuItemHoverIcon != null) {
			return this.menuItemHoverIcon;
		}
		return iconButton.getRolloverIcon();
	}
	
	@Override
	public Icon getSelectedIcon() {
		if (this.selectedMenuItemIcon != null) {
			return this.selectedMenuItemIcon;
		}
		return iconButton.getSelectedIcon();
	}
	
	@Override
	public Icon getSelectedRolloverIcon() {
		if (this.selectedMenuItemHoverIcon != null) {
			return this.selectedMenuItemHoverIcon;
		}
		return iconButton.getRolloverSelectedIcon();
	}
	
	@Override
	public void action() {
		// doClick with zero hold time presses and releases at once, firing the button's action
		// listeners and flipping a toggle button's selection.
		iconButton.doClick(0);
	}

	@Override
	public Component getComponent() {
		return this;
	}
	
	@Override
	public int getWidth() {
		// Reports the inner button's width, so the trailing strut is not counted.
		return iconButton.getWidth();
	}
	
	@Override
	public List<JMenuItem> getSubMenuItems() {
		// Built on the first call that finds a popup and then reused; calls before setSubMenu
		// return null.
		if (subMenuItems == null && popupMenu != null) {
			subMenuItems = new ArrayList<JMenuItem>();
			subMenuItems.addAll(extractComponentsFromPopup());
		}
		return subMenuItems;
	}
	
	public List<JMenuItem> extractComponentsFromPopup() {
		List<JMenuItem> list = new ArrayList<JMenuItem>();
		
		if (popupMenu == null) {
			return list;
		}
		
		// Only JLocalizableMenuItem children are copied; any other component is skipped.
		for (int i = 0; i < popupMenu.getComponentCount(); i++) {
			Component comp = popupMenu.getComponent(i);
			if (comp instanceof JLocalizableMenuItem) {
				JLocalizableMenuItem menuItem = (JLocalizableMenuItem)comp;
				String key = menuItem.getTextKey();
				CommonMenuItem newMenuItem;
				// Each copy keeps the original's kind: radio, check box (with its selection) or
				// plain item.
				if (comp instanceof CommonRadioButtonMenuItem) {
					newMenuItem = new CommonRadioButtonMenuItem(key);
				} else if (comp instanceof CommonCheckBoxMenuItem) {
					newMenuItem = new CommonCheckBoxMenuItem(key);
					newMenuItem.setSelected(((CommonCheckBoxMenuItem)comp).isSelected());
				} else {
					newMenuItem = new CommonMenuItem(key);
				}
				// Without a text key the copy takes the already translated text as is.
				if (key == null) {
					newMenuItem.setTranslatedText(menuItem.getText());
				}
				if (menuItem.getActionCommand() != null) {
					newMenuItem.setActionCommand(menuItem.getActionCommand());
				}
				if (menuItem.getAccelerator() != null) {
					newMenuItem.setAccelerator(menuItem.getAccelerator());
				}
				newMenuItem.setIcon(menuItem.getIcon());
				newMenuItem.setRolloverIcon(menuItem.getRolloverIcon());
				newMenuItem.setSelectedIcon(menuItem.getSelectedIcon());
				newMenuItem.setRolloverSelectedIcon(menuItem.getRolloverSelectedIcon());
				// Listeners are shared, not cloned, so choosing the copy runs the same handlers as
				// the original item.
				if (menuItem.getActionListeners() != null && menuItem.getActionListeners().length > 0) {
					for (ActionListener actionListener : menuItem.getActionListeners()) {
						newMenuItem.addActionListener(actionListener);
					}
				}
				if (menuItem.getItemListeners() != null && menuItem.getItemListeners().length > 0) {
					for (ItemListener itemListener : menuItem.getItemListeners()) {
						newMenuItem.addItemListener(itemListener);
					}
				}
				// Orientation follows the default locale, so copies lay out right to left under
				// such a locale.
				newMenuItem.setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
				list.add(newMenuItem);
			}
		}
		return list;
	}

	@Override
	public void setDynamicSubMenu(boolean dynamicSubMenu) {
		this.dynamicSubMenu = dynamicSubMenu;
	}
	
	@Override
	public boolean isDynamicSubMenu() {
		return dynamicSubMenu;
	}
	
	public void setSubMenuGenerator(IWidgetToolbarSubMenuGenerator subMenuGenerator) {
		this.subMenuGenerator = subMenuGenerator;
	}
	
	@Override
	public void generateSubMenu(Container c) {
		if (subMenuGenerator == null) {
			return;
		}
		subMenuGenerator.generateSubMenu(c);
	}
	
	/**
	 * Setting a new popup does not clear subMenuItems; once built, getSubMenuItems keeps returning
	 * the earlier copies.
	 */
	public void setSubMenu(JPopupMenu popupMenu) {
		this.popupMenu = popupMenu;
	}

	@Override
	public void setApplicable(boolean aFlag) {
		this.applicable = aFlag;
		// Requires the panel to be on a toolbar already: getParent returns null otherwise and this
		// call throws NullPointerException.
		getParent().render();
	}
	
	@Override
	public WidgetResizableToolbar getParent() {
		Component parent = super.getParent();
		// A null parent is returned as null; any other non-toolbar parent throws.
		if (!(parent instanceof WidgetResizableToolbar) && parent != null) {
			throw new IllegalStateException("This button should be added on WidgetResizableToolbar only! Current parent: " + parent.getClass());
		}
		return (WidgetResizableToolbar)parent;
	}
	
	@Override
	public boolean isApplicable() {
		return applicable;
	}

	@Override
	public String getID() {
		// The ID is the tooltip text key, so two buttons with the same key share an ID.
		return getTextKey();
	}

	@Override
	public String getTextKey() {
		if (toggle) {
			return (((JLocalizableToggleButton)iconButton).getToolTipKey());
		} else {
			return (((JLocalizableButton)iconButton).getToolTipKey());
		}
	}

	@Override
	public boolean isToggle() {
		return toggle;
	}

	@Override
	public boolean getToggleState() {
		return iconButton.isSelected();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the inner button is enabled or disabled; isEnabled and isComponentEnabled both
		// report the button's state.
		iconButton.setEnabled(enabled);
	}

	@Override
	public boolean isEnabled() {
		return iconButton.isEnabled();
	}

	@Override
	public boolean isComboBox() {
		return false;
	}

	@Override
	public int getSelectedIndex() {
		// Not a combo box, as isComboBox says, so there is no selected index to report.
		throw new IllegalStateException("Cannot get selected index for Box");
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public boolean isComponentEnabled() {
		return iconButton.isEnabled();
	}

	@Override
	public boolean shouldAddSeparator() {
		return false;
	}

	@Override
	public boolean canConvertToPopup() {
		return true;
	}

	/**
	 * Stored only for getAccelerator; nothing in this class registers it on the button.
	 */
	public void setAccelerator(KeyStroke accelerator) {
		this.accelerator = accelerator;
	}

	public KeyStroke getAccelerator() {
		return accelerator;
	}
	
}
