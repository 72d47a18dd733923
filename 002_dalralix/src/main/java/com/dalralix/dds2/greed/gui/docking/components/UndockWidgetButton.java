/*
 * Builds a widget header button whose every press hands the widget to the frames controller's
 * undockWidget, with no check before it.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.ui.components.button.CommonTransparentButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Undock button of a widget's header: moves the widget into a window of its own.
 */
public class UndockWidgetButton extends CommonTransparentButton implements IWidgetHeaderButton {

    public UndockWidgetButton(final IWidget widget) {
        setResizableIcon("titlebar_undock.png", true);
        setToolTipKey("tooltip.undock");
        setBorderPainted(false);
        // Not focusable, so clicking the button leaves keyboard focus where it was.
        setFocusable(false);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                GreedContext.getFramesController().undockWidget(widget);
            }
        });
    }
}
