package com.dalralix.ui.components.border;

/**
 * The rounded border with an optional on/off marker, for borders that need not know the panel
 * they frame.
 */
public class JRoundedBorderSwitch extends com.dalralix.login.ui.helper.JRoundedBorderSwitch implements Switchable {

    private static final long serialVersionUID = 1L;

    public JRoundedBorderSwitch() {
        super(null);
    }

    public JRoundedBorderSwitch(String headerText) {
        super(null, headerText);
    }

    /**
     * A hidable border shows the marker.
     */
    public JRoundedBorderSwitch(String headerText, boolean hidable) {
        super(null, headerText, hidable);
    }

    public JRoundedBorderSwitch(String headerText, int topInset, int leftInset, int bottomInset, int rightInset) {
        super(null, headerText, topInset, leftInset, bottomInset, rightInset);
    }
}
