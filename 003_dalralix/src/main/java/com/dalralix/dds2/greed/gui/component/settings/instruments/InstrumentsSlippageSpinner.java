/*
 * A numeric spinner for slippage. It starts at 10, ranges from 0 to 10000, steps by 0.1 and shows
 * one decimal.
 */
package com.dalralix.dds2.greed.gui.component.settings.instruments;

import com.dalralix.dds2.greed.gui.util.spinners.CommonJSpinner;

public class InstrumentsSlippageSpinner extends CommonJSpinner {

	private static final long serialVersionUID = 4761472206850444205L;

	private static final double PIP_OFFSET = 10;
	/**
	 * Zero is allowed here, so slippage can be switched off entirely.
	 */
	private static final double OFFSET_MIN = 0;
	private static final double OFFSET_MAX = 10000;
	private static final double STEP = 0.1;
	private static final int PRECISION = 1;
	
	
	public InstrumentsSlippageSpinner() {
        super(PIP_OFFSET, OFFSET_MIN, OFFSET_MAX, STEP, PRECISION, false, false);
    }

}
