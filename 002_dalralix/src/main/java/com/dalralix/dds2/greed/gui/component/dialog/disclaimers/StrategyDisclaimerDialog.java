/*
 * Shows the strategy disclaimer built from the given platform disclaimer. With no revision key,
 * the revision comes from that disclaimer, and both buttons just close the modal dialog.
 */
package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.util.PlatformDisclaimer;

/**
 * The disclaimer of running strategies.
 */
public class StrategyDisclaimerDialog extends DisclaimerMessageDialog {

    private static final long serialVersionUID = 1L;

    public StrategyDisclaimerDialog(PlatformDisclaimer disclaimer) {
        super(disclaimer, "disclaimer.strategies.message", null, "disclaimer.strategies.window.title", null);
        addAgreeBtnActionListener(e -> close());
        addNotAgreeBtnActionListener(e -> close());
    }
}
