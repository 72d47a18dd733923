/*
 * Two preset silver amount units, thousands of ounces and single ounces, whose limits come from
 * fixed raw amounts divided by the lot.
 */
package com.dalralix.dds2.greed.gui;

import java.math.BigDecimal;

public final class SilverUnits extends AmountUnits {

	public static final SilverUnits THOUSANDS;
	public static final SilverUnits OUNCES;

	public static final SilverUnits[] VALUES;

	static {
		THOUSANDS = new SilverUnits("preferences.instruments.amount.metal.thousands",
				"label.amount.xag.thousand",
				BigDecimal.valueOf(1000),
				BigDecimal.valueOf(.001),
				BigDecimal.valueOf(3));

		OUNCES = new SilverUnits("preferences.instruments.amount.metal.units",
				"label.amount.xag.ounces",
				BigDecimal.ONE,
				BigDecimal.ONE,
				BigDecimal.ZERO);

		VALUES = new SilverUnits[] {THOUSANDS, OUNCES};
	}

	public SilverUnits(String key, String labelKey, BigDecimal lot, BigDecimal amountStepSize, BigDecimal amountPrecision) {
		// Every silver unit passes the same fixed values 50 and 250000 to AmountUnits, and its
		// name is the class name followed by the key.
		super(SilverUnits.class.getSimpleName() + key, key, labelKey,
				BigDecimal.valueOf(50),
				BigDecimal.valueOf(250000),
				lot,
				amountStepSize,
				amountPrecision);
	}

	@Override
	public BigDecimal getMinAmountLimit() {
		// For THOUSANDS this gives 50 / 1000 = 0.05, and for OUNCES it gives 50. The lot must give
		// a terminating quotient, or BigDecimal.divide throws.
		return BigDecimal.valueOf(50).divide(lot);
	}

	@Override
	public BigDecimal getMaxAmountLimit() {
		// For THOUSANDS this gives 10000000 / 1000 = 10000.
		return (BigDecimal.valueOf(10000000)).divide(lot);
	}

}
