/*
 * A localizable icon button held at exactly the 24x24 component size, with an optional separate
 * icon for the disabled state.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.dds2.greed.gui.resizing.components.ResizableIcon;

import java.awt.Dimension;

public class PresetsButton extends JLocalizableButton
{
    public static final Dimension DEFAULT_SIZE;
    
    static
    {
        // The size comes from the resizing manager's 24x24 entry when the class loads.
        DEFAULT_SIZE = ResizingManager.ComponentSize.SIZE_24X24.getSize();
    }
    
    public PresetsButton(ResizableIcon regularIcon)
    {
        this(regularIcon, null);
    }
    
    public PresetsButton(ResizableIcon regularIcon, ResizableIcon disabledIcon)
    {
        super(regularIcon, ResizingManager.ComponentSize.SIZE_24X24);
        // With a null disabled icon, none is set and Swing's default disabled rendering of the
        // regular icon applies.
        if (disabledIcon != null)
        {
            setDisabledIcon(disabledIcon);
        }
        
        setHorizontalAlignment(CENTER);
        // Preferred, minimum and maximum are all the same size, so layouts can neither stretch nor
        // shrink the button.
        setPreferredSize(DEFAULT_SIZE);
        setMinimumSize(DEFAULT_SIZE);
        setMaximumSize(DEFAULT_SIZE);
    }
}
