/*
 * Replaces ButtonGroup's selection tracking with a single checked model. setSelected records a
 * model only when asked to select it, then unchecks the previous one. For menu toggle models it
 * unchecks through setChecked, so their open or highlighted state is untouched; for any other
 * model it uses setSelected.
 */
package com.dalralix.ui.components.popup;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

/**
 * Keeps at most one of its checkable menus checked. Checking one unchecks the one checked
 * before.
 */
public class CommonMenuToggleButtonGroup extends ButtonGroup {

    private static final long serialVersionUID = 1L;

    private ButtonModel checked;

    @Override
    public void setSelected(ButtonModel model, boolean selected) {
        // Requests to deselect are ignored, so a checked menu is unchecked only by checking
        // another one or by clearSelection.
        if (!selected || model == null || model == checked) {
            return;
        }
        ButtonModel previous = checked;
        // checked is updated before the old model is unchecked, so any call back into this group
        // from that unchecking already sees the new model and returns early.
        checked = model;
        if (previous instanceof AbstractMenuToggleButtonModel) {
            ((AbstractMenuToggleButtonModel) previous).setChecked(false);
        } else if (previous != null) {
            previous.setSelected(false);
        }
    }

    @Override
    public ButtonModel getSelection() {
        return checked;
    }

    @Override
    public boolean isSelected(ButtonModel model) {
        return model == checked;
    }

    @Override
    public void clearSelection() {
        ButtonModel previous = checked;
        checked = null;
        if (previous instanceof AbstractMenuToggleButtonModel) {
            ((AbstractMenuToggleButtonModel) previous).setChecked(false);
        } else if (previous != null) {
            previous.setSelected(false);
        }
    }
}
