package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.FullAccessDisclaimerDialog;

/**
 * Holds the dialog that asks the user to allow full access to a compiled strategy or indicator
 * that requests it; none while the platform shows no such dialog.
 */
public final class FullAccessDisclaimerProvider {

    private static volatile FullAccessDisclaimerDialog disclaimer;

    private FullAccessDisclaimerProvider() {
    }

    public static FullAccessDisclaimerDialog getDisclaimer() {
        return disclaimer;
    }

    public static void setDisclaimer(FullAccessDisclaimerDialog disclaimer) {
        FullAccessDisclaimerProvider.disclaimer = disclaimer;
    }
}
