/*
 * Provides a fixed-size combo box that registers itself with LocalizationManager and refreshes its
 * font and texts when localize is called. Subclasses override translate to update their own labels
 * after the font has been reset.
 */
package com.dalralix.dds2.greed.gui.component.export.historicaldata;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComboBox;

public class CustomComboBox extends JComboBox implements ILocalizable {
    
    private static final long serialVersionUID = 8732100840702596018L;

    public CustomComboBox(Object[] items, int width, int height) {
        this(items, null, width, height);
    }
    
    public CustomComboBox(Object[] items, Object selectedItem, int width, int height) {
        super(items);
        LocalizationManager.addLocalizable(this);
        // The extra 25 pixels apply only to the maximum width, so with width 100 the minimum and
        // preferred widths are 100 and the maximum is 125.
        setComponentSize(this, width, height, 25);
        // With a null selectedItem, the selection that the JComboBox constructor made from the
        // items is kept.
        if (selectedItem != null)
            setSelectedItem(selectedItem);
    }
    
    @Override
    public void localize() {
        // The default font is fetched at the current font's size, so relocalizing keeps the size.
        setFont(LocalizationManager.getDefaultFont(getFont().getSize()));
        translate();
    }
    
    // Hook for subclasses to refresh their localized texts
    protected void translate() {
    }
    
    private void setComponentSize(Component comp, int width, int height, int additionalWidth) {
        comp.setMinimumSize(new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width , height));
        comp.setMaximumSize(new Dimension(width + additionalWidth, height));
    }
}
