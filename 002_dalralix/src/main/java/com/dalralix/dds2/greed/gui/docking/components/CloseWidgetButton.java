/*
 * Builds a widget header button whose press asks the widget to prepare for disposal and then, if
 * the widget also allows closing, has the frames controller close it by its UUID.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.ui.components.button.CommonTransparentButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button of a widget's header: closes the widget when it agrees to be disposed and may be
 * closed.
 */
public class CloseWidgetButton extends CommonTransparentButton implements IWidgetHeaderButton {

    public CloseWidgetButton(final IWidget widget) {
        setResizableIcon("titlebar_close.png", true);
        setToolTipKey("tooltip.close");
        setBorderPainted(false);
        // Not focusable, so clicking the button leaves keyboard focus where it was.
        setFocusable(false);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // beforeDispose is called first on every press, and isCloseAllowed is asked only
                // when it returns true; the widget is closed only when both return true.
                if (widget.beforeDispose() && widget.isCloseAllowed()) {
                    GreedContext.getFramesController().closeWidget(widget.getUUID());
                }
            }
        });
    }
}
