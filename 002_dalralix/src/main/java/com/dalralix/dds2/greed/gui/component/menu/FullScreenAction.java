/*
 * Default full-screen action: it toggles the focused window if that window implements
 * IFullScreenable, binds the toggle to F11 and registers no extra events.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.ui.components.IFullScreenable;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class FullScreenAction extends AbstractAction {

    private static final long serialVersionUID = 1133042214009669169L;

    public final static String FULL_SCREEN_KEY = "fullscreen";

    public void actionPerformed(ActionEvent e) {
        // Acts on whichever window has keyboard focus, so the menu and key binding follow the
        // active frame; a null or non-full-screenable window is ignored.
        toggleFullScreen(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow());
    }

    public void toggleFullScreen(Window window) {
        if (window instanceof IFullScreenable) {
            ((IFullScreenable) window).toggleFullScreen();
        }
    }

    public KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke("F11");
    }

    public String getReadableValue() {
        return "F11";
    }

    public void registerForFullScreenEvents(Window window) {
        // not implemented
        // in default case
    }

}
