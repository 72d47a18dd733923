package com.dalralix.ui.components.spinner;

import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

/**
 * The message a spinner shows under itself while its value is invalid, such as the allowed
 * range.
 */
public class CommonSpinnerToolTip {

    private final JComponent owner;
    private Popup popup;
    private String shownText;

    public CommonSpinnerToolTip(JComponent owner) {
        this.owner = owner;
    }

    /**
     * Shows the text at the point of the owner; the size is the room the owner takes.
     */
    public void show(String text, int x, int y, int width, int height) {
        if (popup != null && text.equals(shownText)) {
            return;
        }
        stash();
        JToolTip toolTip = new CommonToolTip(owner);
        toolTip.setTipText(text);
        Point location = new Point(x, y);
        SwingUtilities.convertPointToScreen(location, owner);
        popup = PopupFactory.getSharedInstance().getPopup(owner, toolTip, location.x, location.y);
        popup.show();
        shownText = text;
    }

    /**
     * Hides the message, if one is shown.
     */
    public void stash() {
        if (popup != null) {
            popup.hide();
            popup = null;
            shownText = null;
        }
    }
}
