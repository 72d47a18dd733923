/*
 * Maps an instrument to the unit its amounts are counted in: each constant carries a lot size, a
 * minimum amount, a display scale and a suffix. getTradingUnits picks the constant by instrument
 * kind.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.util.InstrumentUtils;

import java.math.BigDecimal;

public enum TradingUnits {
	
	/**
	 * Arguments are lot, minimum, scale and suffix. Each minimum is 1 / lot, for example 1 /
	 * 1000000 = 0.000001, which is one base unit expressed in lots.
	 */
	MILLION(BigDecimal.valueOf(1000000), BigDecimal.valueOf(0.000001), 1, ""),
	
	THOUSAND(BigDecimal.valueOf(1000), BigDecimal.valueOf(0.001), 2, "K"),
	
	CONTRACTS(BigDecimal.ONE, BigDecimal.valueOf(1), 0, "");
	
	private final int scale;
	
	private final BigDecimal lot;
	
	private final BigDecimal minimum;
	
	private final String description;
	
	private TradingUnits(BigDecimal lot, BigDecimal minimum, int scale, String description) {
		this.lot = lot;
		this.scale = scale;
		this.minimum = minimum;
		this.description = description;
	}
	
	public BigDecimal getLot() {
		return lot;
	}
	
	public BigDecimal getMinimum() {
		return minimum;
	}
	
	public int getScale() {
		return scale;
	}
	
	public String getDescription() {
		return description;
	}
	
	public static TradingUnits getTradingUnits(Instrument instrument) {
		if (instrument == null) {
			throw new IllegalArgumentException("Argument Instrument cannot be null");
		}
		// The metal check comes first, so an instrument that counts as both a metal and a CFD gets
		// THOUSAND. Anything that is neither falls back to MILLION.
		if (InstrumentUtils.isMetal(instrument)) {
			return THOUSAND;
		} else if(InstrumentUtils.isCfd(instrument)) {
			return CONTRACTS;
		} else {
			return MILLION;
		}
	}
	
}
