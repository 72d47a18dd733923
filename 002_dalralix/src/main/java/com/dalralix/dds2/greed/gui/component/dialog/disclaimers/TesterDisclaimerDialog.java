/*
 * Shows the tester disclaimer built from the given platform disclaimer. With no revision key, the
 * revision comes from the disclaimer, and agreeing or refusing only closes the dialog.
 */
package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.util.PlatformDisclaimer;

/**
 * The disclaimer of the historical tester.
 */
public class TesterDisclaimerDialog extends DisclaimerMessageDialog {

    private static final long serialVersionUID = 1L;

    public TesterDisclaimerDialog(PlatformDisclaimer disclaimer) {
        super(disclaimer, "disclaimer.tester.message", null, "disclaimer.tester.window.title", null);
        addAgreeBtnActionListener(e -> close());
        addNotAgreeBtnActionListener(e -> close());
    }
}
