/*
 * Shows the disclaimer for remote strategies built from the given platform disclaimer. With no
 * revision key, the revision comes from that disclaimer, and either answer simply closes the
 * dialog.
 */
package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.util.PlatformDisclaimer;

/**
 * The disclaimer of running strategies on the remote server.
 */
public class RemoteStrategyDisclaimerDialog extends DisclaimerMessageDialog {

    private static final long serialVersionUID = 1L;

    public RemoteStrategyDisclaimerDialog(PlatformDisclaimer disclaimer) {
        super(disclaimer, "disclaimer.remote.strategies.message", null, "disclaimer.remote.strategies.window.title", null);
        addAgreeBtnActionListener(e -> close());
        addNotAgreeBtnActionListener(e -> close());
    }
}
