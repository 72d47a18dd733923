package com.dalralix.dds2.greed.gui;

import java.math.BigDecimal;

/**
 * Amounts in units of getLot; SilverUnits divides its amount limits by this lot.
 */
public interface IAmountUnits {

	public String getName();

	public String getTitle();

	public String getLabelKey();

	public BigDecimal getLot();

	public BigDecimal getDefaultAmount();

	public BigDecimal getDefaultMaxAmount();

	public BigDecimal getMinAmountLimit();

	public BigDecimal getMaxAmountLimit();

	public BigDecimal getAmountStepSize();

	public BigDecimal getAmountPrecision();

}
