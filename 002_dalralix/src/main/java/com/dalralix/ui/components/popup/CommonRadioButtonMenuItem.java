/*
 * Radio-style variant of the check-box menu item: it passes true to the parent constructor,
 * supplies radio icon file names and creates the radio delegate, which paints the check icon
 * itself.
 */
package com.dalralix.ui.components.popup;

public class CommonRadioButtonMenuItem extends CommonCheckBoxMenuItem {
    private static final long serialVersionUID = 762863206636863494L;

    public CommonRadioButtonMenuItem(String localizationKey) {
        super(localizationKey, true);
    }
    
    @Override
    protected String getResizableUncheckedIconName() {
	return "radio_unchecked.png";
    }
    
    @Override
    protected String getResizableCheckedIconName() {
	return "radio_checked.png";
    }
    
    @Override
    protected CommonMenuItemUI createUI() {
	return new CommonRadioButtonMenuItemUI();
    }
}
