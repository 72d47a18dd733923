package com.dalralix.dds2.greed.gui.util;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;

import java.awt.Component;

/**
 * The window helpers of {@link com.dalralix.util.GuiUtils}, and the widget lookup of the platform
 * client.
 */
public class GuiUtils extends com.dalralix.util.GuiUtils {

    /**
     * @return the innermost widget that holds the component (the component itself included), or null
     */
    public static IWidget getWidgetForComponent(Component component) {
        for (Component c = component; c != null; c = c.getParent()) {
            if (c instanceof IWidget) {
                return (IWidget) c;
            }
        }
        return null;
    }
}
