/*
 * A JSlider whose tooltip is a localization key; every constructor registers the slider with
 * LocalizationManager.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

public class JLocalizableSlider extends JSlider implements ILocalizable {
    /**
     * Set only through setToolTipText; while it is null, localize changes neither the font nor the
     * tooltip.
     */
    private String toolTipKey;

    public JLocalizableSlider() {
        super();
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableSlider(int orientation) {
        super(orientation);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableSlider(int min, int max) {
        super(min, max);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableSlider(int min, int max, int value) {
        super(min, max, value);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableSlider(int orientation, int min, int max, int value) {
        super(orientation, min, max, value);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableSlider(BoundedRangeModel borderRangeModel) {
        super(borderRangeModel);
        LocalizationManager.addLocalizable(this);
    }

    public void localize() {
        if (toolTipKey != null) {
            // The font becomes LocalizationManager's default at the current size before the stored
            // key is looked up again.
            setFont(LocalizationManager.getDefaultFont(getFont().getSize()));
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setToolTipText(String toolTipKey) {
        this.toolTipKey = toolTipKey;
        // Unlike JLocalizableSpinner, a null or blank key is passed straight to getText instead of
        // being skipped, and the tooltip is replaced with the result.
        super.setToolTipText(LocalizationManager.getText(this.toolTipKey));
    }
}
