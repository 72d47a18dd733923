/*
 * Checks that an order notification shown while the main window lacks focus stays up, and goes
 * away once that window gains focus. Owner reports focus from a field instead of the window
 * system. The test calls the frame's focus listeners by hand, so no real window focus is needed.
 * The sleeps leave time for the dialog to show and to hide.
 */
package com.dalralix.dds2.greed.gui.component.dialog.layer.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class OrderNotificationDialogManagerTest {

    /** The main window, focused or not as the test says. */
    private static class Owner extends JFrame {
        private static final long serialVersionUID = 1L;
        /**
         * isFocused returns this field, so the test decides what focus the frame reports. It
         * starts false, so the popup is shown for an unfocused main window.
         */
        boolean focused;

        @Override
        public boolean isFocused() {
            return focused;
        }
    }

    @Test
    public void aPopupShownWhileAnotherWindowHasTheFocusFadesOnceTheMainWindowGetsIt() throws Exception {
        Owner owner = new Owner();
        OrderNotificationDialog[] dialog = new OrderNotificationDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            owner.setSize(1000, 700);
            OrderNotificationDialogManager manager = new OrderNotificationDialogManager();
            dialog[0] = manager.show(new OrderNotificationDialog(owner, manager, NotificationMessageCode.ORDER_FILLED,
                    new Notification(new Date(), "Order filled")));
        });
        // Half a second after being shown, the dialog must still be visible while the owner
        // reports no focus.
        Thread.sleep(500);
        assertTrue(dialog[0].isVisible());

        SwingUtilities.invokeAndWait(() -> {
            owner.focused = true;
            // The frame is never shown, so no real focus event arrives. Each registered focus
            // listener, including any the manager added, is called directly with a gained-focus
            // event.
            for (WindowFocusListener listener : owner.getWindowFocusListeners()) {
                listener.windowGainedFocus(new WindowEvent(owner, WindowEvent.WINDOW_GAINED_FOCUS));
            }
        });
        // The check comes well after the focus gain, leaving room for any delay before the dialog
        // hides.
        Thread.sleep(8700);
        assertFalse(dialog[0].isVisible());
    }
}
