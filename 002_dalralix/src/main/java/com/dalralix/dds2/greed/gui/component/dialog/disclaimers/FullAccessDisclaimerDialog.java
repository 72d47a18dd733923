package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.util.PlatformDisclaimer;

/**
 * The disclaimer of code that asks for full access to the computer.
 */
public class FullAccessDisclaimerDialog extends DisclaimerMessageDialog {

    private static final long serialVersionUID = 1L;

    private boolean agreed;

    public FullAccessDisclaimerDialog(PlatformDisclaimer disclaimer) {
        super(disclaimer, "disclaimer.annotation.message", null, "disclaimer.annotation.window.title", null);
        addAgreeBtnActionListener(e -> {
            agreed = true;
            close();
        });
        addNotAgreeBtnActionListener(e -> {
            agreed = false;
            close();
        });
    }

    /**
     * @return whether the code of the pack may run with full access: the disclaimer was accepted,
     *         or the user agrees now
     */
    public boolean showDialog(JFXPack pack) {
        if (isAccepted()) {
            return true;
        }
        agreed = false;
        showDisclaimer();
        return agreed;
    }
}
