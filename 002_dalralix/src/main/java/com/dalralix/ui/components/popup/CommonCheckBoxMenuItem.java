/*
 * Menu item that acts as a check box. A JToggleButton.ToggleButtonModel holds the checked state as
 * isSelected(), and a change listener picks one of six icons from the selected, enabled and armed
 * states whenever the model changes. The chosen icon goes to a CommonMenuItemUI as its check icon,
 * or becomes the plain icon under any other UI. It is pushed again after UI, theme and zoom
 * changes.
 */
package com.dalralix.ui.components.popup;

import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory.ImageType;

import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CommonCheckBoxMenuItem extends CommonMenuItem {
    private Icon checkedIcon;
    private Icon checkedRolloverIcon;
    private Icon checkedDisabledIcon;
    private Icon uncheckedIcon;
    private Icon uncheckedRolloverIcon;
    private Icon uncheckedDisabledIcon;

    public CommonCheckBoxMenuItem(String localizationKey) {
        this(localizationKey, true);
    }

    public CommonCheckBoxMenuItem(String localizationKey, boolean enabled) {
        super(localizationKey);
        // With the toggle model, a completed click flips isSelected(), which is the checked state
        // here.
        setModel(new JToggleButton.ToggleButtonModel());
        setSelected(false);
        setDoNotHideOnClick(true);
        setEnabled(enabled);
        setRolloverEnabled(true);
        // Any model change, such as selection, arming or enabling, picks the icon again.
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                updateIcon();
            }
        });
        // The icons are built last, once the model they reflect is in place.
        initIcons();
    }

    /**
     * Subclasses may return other image names. These methods are read only in initIcons.
     */
    protected String getResizableUncheckedIconName() {
        return "checkbox_unchecked.png";
    }

    protected String getResizableCheckedIconName() {
        return "checkbox_checked.png";
    }

    private void initIcons() {        
        checkedIcon         = new ResizableIcon(getResizableCheckedIconName(),   ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent");
        checkedRolloverIcon = new ResizableIcon(getResizableCheckedIconName(),   ImageType.REPLACE_ALL_COLORS,    "CustomIcons.hoverMenu");
        checkedDisabledIcon = new ResizableIcon(getResizableCheckedIconName(),   ImageType.DISABLED,              null);
        uncheckedIcon         = new ResizableIcon(getResizableUncheckedIconName(), ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent");
        uncheckedRolloverIcon = new ResizableIcon(getResizableUncheckedIconName(), ImageType.REPLACE_ALL_COLORS,    "CustomIcons.hoverMenu");
        uncheckedDisabledIcon = new ResizableIcon(getResizableUncheckedIconName(), ImageType.DISABLED,              null);

        updateIcon();
    }

    private void updateIcon() {
        Icon icon;
        if (isSelected()) {
            // Disabled wins over armed: a disabled checked item shows checkedDisabledIcon even
            // while armed.
            icon = !isEnabled() ? checkedDisabledIcon : isArmed() ? checkedRolloverIcon : checkedIcon;
        } else {
            icon = !isEnabled() ? uncheckedDisabledIcon : isArmed() ? uncheckedRolloverIcon : uncheckedIcon;
        }
        // Only a CommonMenuItemUI takes a separate check icon; under any other UI the image
        // becomes the item's icon.
        if (getUI() instanceof CommonMenuItemUI) {
            ((CommonMenuItemUI) getUI()).setCheckIcon(icon);
        } else {
            super.setIcon(icon);
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // A freshly installed UI lacks the check icon, so it is pushed again.
        updateIcon();
    }

    @Override
    protected CommonMenuItemUI createUI() {
        return new CommonCheckBoxMenuItemUI();
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        updateIcon();
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        updateIcon();
    }

    /**
     * Ignores every margin and keeps the one the item already has.
     */
    @Override
    public void setMargin(Insets margin) {
        // Do not change margin for check boxes
    }

    /**
     * Detaches all action and item listeners, changes the state, then re-adds them in the order
     * returned. Change listeners stay attached, so the icon still updates.
     */
    public void setSelectedSilently(boolean isSelected) {
        ActionListener[] actionListeners = getActionListeners();
        for (ActionListener l : actionListeners) {
            removeActionListener(l);
        }
        ItemListener[] itemListeners = getItemListeners();
        for (ItemListener l : itemListeners) {
            removeItemListener(l);
        }
        setSelected(isSelected);
        for (ActionListener l : actionListeners) {
            addActionListener(l);
        }
        for (ItemListener l : itemListeners) {
            addItemListener(l);
        }
    }
}
