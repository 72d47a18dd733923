/*
 * macOS variant of the full-screen action. It switches windows through FullScreenOSXAdapter
 * instead of the window's own toggle, binds Ctrl plus the menu shortcut key plus F, and registers
 * windows with the adapter for desktop full-screen events.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.gui.component.menu.osx.FullScreenOSXAdapter;
import com.dalralix.ui.components.IFullScreenable;

import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FullScreenActionOSX extends FullScreenAction {

    private static final long serialVersionUID = -2647009151608481111L;

    private static final Logger LOGGER = LoggerFactory.getLogger(FullScreenActionOSX.class);

    public void actionPerformed(ActionEvent e) {
        toggleFullScreen(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow());
    }

    public void toggleFullScreen(Window window) {
        if (!(window instanceof IFullScreenable)) {
            return;
        }
        // The adapter performs the native switch, and the window's flag is flipped only when the
        // adapter reports success. The flip goes through setFullScreenedSilently rather than
        // toggleFullScreen, so the window's own toggle does not run on top of the adapter.
        boolean result = FullScreenOSXAdapter.toggleFullScreen(window);
        if (result) {
            IFullScreenable fullScreenable = (IFullScreenable) window;
            fullScreenable.setFullScreenedSilently(!fullScreenable.isFullScreened());
        }
    }

    public KeyStroke getKeyStroke() {
        // The menu shortcut mask is the Command key on macOS, so together with CTRL_MASK this is
        // Ctrl+Cmd+F, fired on key release (last argument true).
        return KeyStroke.getKeyStroke(KeyEvent.VK_F,
                                      Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | InputEvent.CTRL_MASK, true);
    }

    public String getReadableValue() {
        return "Ctrl + \u2318 + F";
    }

    /**
     * Handle desktop full-screen events.
     */
    public void registerForFullScreenEvents(Window window) {
        try {
            FullScreenOSXAdapter.setFullScreedEnable(window);
        } catch (Exception exc) {
            LOGGER.error("Error while loading the OSXAdapter", exc);
        }
    }
}
