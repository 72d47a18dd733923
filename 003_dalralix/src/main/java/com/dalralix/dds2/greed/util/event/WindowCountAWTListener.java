/*
 * Refreshes the client status bar's frame count whenever a window opens, closes or is deactivated,
 * and ignores all other AWT events it receives.
 */
package com.dalralix.dds2.greed.util.event;

import com.dalralix.dds2.greed.gui.ClientForm;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class WindowCountAWTListener implements AWTEventListener {

    private final ClientForm clientForm;

    public WindowCountAWTListener(ClientForm clientForm) {
        this.clientForm = clientForm;
    }

    public void eventDispatched(AWTEvent evt) {
        switch (evt.getID()) {
            case WindowEvent.WINDOW_OPENED:
            case WindowEvent.WINDOW_CLOSED:
            case WindowEvent.WINDOW_DEACTIVATED:
                // WindowEvent extends ComponentEvent, so this cast holds; only JFrame windows
                // trigger the recount.
                ComponentEvent cev = (ComponentEvent)evt;
                if(cev.getComponent() instanceof JFrame)
                    this.clientForm.getStatusBar().updateFrameCount();
                break;
        };
    }
}
