package com.dalralix.transport.util;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.math.BigDecimal;

/**
 * The slippage a market order gets when it names none.
 */
public final class SllipageCalculator {

    private SllipageCalculator() {
    }

    /**
     * @param instrument the instrument's name
     * @return the default slippage of the instrument as a price distance (its pips times the pip)
     */
    public static BigDecimal getDefaultSllipage(String instrument) {
        return BigDecimal.valueOf(ClientSettingsStorage.DEFAULT_SLIPPAGE_VALUE)
            .multiply(BigDecimal.valueOf(Instrument.fromString(instrument).getPipValue()));
    }
}
