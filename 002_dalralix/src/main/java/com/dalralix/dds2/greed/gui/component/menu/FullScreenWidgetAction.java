/*
 * Full-screen action that prefers the active widget. If a widget is selected and supports full
 * screen, the frames controller toggles it by UUID; otherwise the focused IFullScreenable window
 * is toggled. The shortcut is F11.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.ui.components.IFullScreenable;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class FullScreenWidgetAction extends AbstractAction {

    public void actionPerformed(ActionEvent e) {
        IWidget activeWidget = GreedContext.getWidgetSelectionListener().getCurrentActiveWidget();
        // A null active widget, or one without full-screen support, falls through to toggling the
        // focused window.
        if (activeWidget != null && activeWidget.supportsFullScreen()) {
            GreedContext.getFramesController().toggleWidgetFullscreen(
                    GreedContext.getWidgetSelectionListener().getCurrentActiveWidget().getUUID());
        } else {
            toggleFullScreen(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow());
        }
    }

    public void toggleFullScreen(Window window) {
        if (window instanceof IFullScreenable) {
            ((IFullScreenable) window).toggleFullScreen();
        }
    }

    public KeyStroke getFullScreenKeyStroke() {
        return KeyStroke.getKeyStroke("F11");
    }

    public String getFullScreenReadableValue() {
        return "F11";
    }

}
