/*
 * macOS version of the widget full-screen action. Widgets are handled as in the parent class, but
 * window toggling goes through FullScreenOSXAdapter and the shortcut is Ctrl plus the menu
 * shortcut key plus F.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.menu.osx.FullScreenOSXAdapter;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.ui.components.IFullScreenable;

import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class FullScreenWidgetActionOSX extends FullScreenWidgetAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        IWidget activeWidget = GreedContext.getWidgetSelectionListener().getCurrentActiveWidget();
        if (activeWidget != null && activeWidget.supportsFullScreen()) {
            GreedContext.getFramesController().toggleWidgetFullscreen(
                    GreedContext.getWidgetSelectionListener().getCurrentActiveWidget().getUUID());
        } else {
            toggleFullScreen(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow());
        }
    }

    @Override
    public void toggleFullScreen(Window window) {
        if (!(window instanceof IFullScreenable)) {
            return;
        }
        // The window's flag is flipped only after a successful native switch, and silently, so the
        // window's own toggleFullScreen is not invoked on top of the adapter.
        boolean result = FullScreenOSXAdapter.toggleFullScreen(window);
        if (result) {
            IFullScreenable fullScreenable = (IFullScreenable) window;
            fullScreenable.setFullScreenedSilently(!fullScreenable.isFullScreened());
        }
    }

    @Override
    public KeyStroke getFullScreenKeyStroke() {
        // getMenuShortcutKeyMask is the Command key on macOS, giving Ctrl+Cmd+F, fired on key
        // release.
        return KeyStroke.getKeyStroke(KeyEvent.VK_F,
                                      Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | InputEvent.CTRL_MASK, true);
    }

    @Override
    public String getFullScreenReadableValue() {
        return "Ctrl + \u2318 + F";
    }

}
