/*
 * A numeric spinner for a pip offset. It starts at 10, allows 0.1 to 10000, steps by 0.1 and shows
 * one decimal place.
 */
package com.dalralix.dds2.greed.gui.component.settings.instruments;

import com.dalralix.dds2.greed.gui.util.spinners.CommonJSpinner;

public class InstrumentsPipSpinner extends CommonJSpinner {

	private static final long serialVersionUID = 4761472206850444205L;
	
	private static final double PIP_OFFSET = 10;
	/**
	 * The minimum of 0.1 keeps the offset strictly positive, unlike the slippage spinner, which
	 * allows zero.
	 */
	private static final double OFFSET_MIN = 0.1;
	private static final double OFFSET_MAX = 10000;
	private static final double STEP = 0.1;
	private static final int PRECISION = 1;
	
	
	public InstrumentsPipSpinner() {
        super(PIP_OFFSET, OFFSET_MIN, OFFSET_MAX, STEP, PRECISION, false, false);
    }

}
