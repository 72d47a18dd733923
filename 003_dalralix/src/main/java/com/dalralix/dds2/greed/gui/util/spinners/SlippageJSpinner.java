/*
 * A slippage spinner that starts at the instrument type's default slippage. It can be reset to
 * that default, to zero, to a fixed settings constant, or to a per-type value from the shared
 * client settings storage.
 */
package com.dalralix.dds2.greed.gui.util.spinners;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.math.BigDecimal;

public class SlippageJSpinner extends CommonJSpinner {

    private static final long serialVersionUID = 1L;

    private static final double MAX = 10000d;

    private static final double STEP = 0.1d;

    public static final int PRECISION = 1;

    /**
     * Looked up once when the class loads and shared by all instances; only restoreDefaultSlippage
     * reads it.
     */
    private static ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    public SlippageJSpinner(InstrumentsType type) {
        super(type.getDefaultSlippage(), MAX, STEP, PRECISION, false);
        this.setPrecision(BigDecimal.valueOf(PRECISION));
        this.setDefaultValue(type);
    }

    public void restorePrefsDefaultVal() {
        this.setValue(BigDecimal.valueOf(ClientSettingsStorage.DEFAULT_SLIPPAGE_VALUE));
    }

    // Set zero slippage 
    public void setZeroSlippage() {
        setValue(BigDecimal.ZERO);
    }

    public void setDefaultValue(InstrumentsType type) {
        this.setValue(BigDecimal.valueOf(type.getDefaultSlippage()));
    }

    public void restoreDefaultSlippage(InstrumentsType type) {
        // Unlike restorePrefsDefaultVal, which uses one constant for every type, this reads a
        // stored value for the given instrument type.
        this.setValue(storage.restoreSlippage(type));
    }

}
