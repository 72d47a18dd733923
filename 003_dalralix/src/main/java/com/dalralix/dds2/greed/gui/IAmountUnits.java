/*
 * Describes a unit in which trade amounts are entered and shown, including its lot size, default
 * amounts, limits, step and precision, and the number formats that render amounts as plain,
 * extended or lot-based strings. The format getters and localizeFormat tie it to the number-format
 * localization it extends.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.ui.l10n.format.INumberFormatLocalizable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public interface IAmountUnits extends INumberFormatLocalizable {

	public String getName();

	public String getTitle();

	public String getLabelKey();

	/**
	 * SilverUnits divides fixed raw limits by this value, so an implementation's limits are
	 * expressed in multiples of its lot.
	 */
	public BigDecimal getLot();

	public BigDecimal getDefaultAmount();

	public BigDecimal getDefaultMaxAmount();

	public BigDecimal getMinAmountLimit();

	public BigDecimal getMaxAmountLimit();

	public BigDecimal getAmountStepSize();

	public BigDecimal getAmountPrecision();

	public String getTotalLabelKey();

	public BigDecimal[] getDefaultAmounts();

	public BigDecimal getLotAmount(BigDecimal amount);

	public DecimalFormat getFormat();

	public DecimalFormat getShortFormat();

	public String getDescription(String amount);

	public String getDescription(String amount, DecimalFormat format);

	public String getFormatedAmount(BigDecimal amount);

	public String getFormatedVersatileAmount(BigDecimal amount);

	public String getExtendedFormatedAmount(BigDecimal amount);

	public String getExtendedVersatileAmount(BigDecimal amount);

	public String getFormatedLotAmount(BigDecimal amount);

	public String getExtendedFormatedLotAmount(BigDecimal amount);

	public void localizeFormat();

}
