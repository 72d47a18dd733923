/*
 * Shows the EU live-trading disclaimer for the given platform disclaimer. With no revision key,
 * the revision comes from that disclaimer, and either button just closes the modal dialog.
 */
package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.util.PlatformDisclaimer;

/**
 * The disclaimer of live trading on the EU platform.
 */
public class EuLiveDisclaimerDialog extends DisclaimerMessageDialog {

    private static final long serialVersionUID = 1L;

    public EuLiveDisclaimerDialog(PlatformDisclaimer disclaimer) {
        super(disclaimer, "disclaimer.eu.live.message", null, "disclaimer.eu.live.window.title", null);
        addAgreeBtnActionListener(e -> close());
        addNotAgreeBtnActionListener(e -> close());
    }
}
