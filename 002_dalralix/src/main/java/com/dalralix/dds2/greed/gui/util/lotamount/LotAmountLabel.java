package com.dalralix.dds2.greed.gui.util.lotamount;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

/**
 * The caption of an amount field, naming the unit the amount is in.
 */
public class LotAmountLabel extends JLocalizableLabel {

    private static final long serialVersionUID = 3313095733208718434L;

    public LotAmountLabel() {
        super("amount");
    }

    /**
     * Shows the caption of the instrument's amounts in the units.
     */
    public void changeLot(Instrument instrument, IAmountUnits amountUnits) {
        if (amountUnits != null) {
            setText(amountUnits.getLabelKey());
        }
    }
}
