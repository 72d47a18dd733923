/*
 * Holds one ticker row: the instrument, its latest ask and bid, the daily highs, lows and previous
 * closes, and display strings cached from them. The constructor and setters rebuild the cached
 * strings when their inputs change, so the getters only return stored text. The daily change text
 * is recomputed through DailyChangeUtils whenever the bid or the previous bid close changes.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IInstrumentGroup;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.InstrumentUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

class InstrumentHolder {
	
	Instrument instrument;
	String name;
	String shortName;
	int type;
	BigDecimal priceAsk;
	BigDecimal priceBid;
	
	/**
	 * Values returned by getInstrumentType, which writes them as plain literals.
	 */
	final static int INSTRUMENT_TYPE_CURRENCIES = 0;
	final static int INSTRUMENT_TYPE_METALS = 1;
	final static int INSTRUMENT_TYPE_CFD_COMMODITIES = 2;
	final static int INSTRUMENT_TYPE_CFD_INDICES = 3;
	final static int INSTRUMENT_TYPE_CFD_STOCKS = 4;
	final static int INSTRUMENT_TYPE_CRYPTO = 5;
	
	/**
	 * Written only by setData; they stay 0 until the first high-low update arrives.
	 */
	double highAsk;
	double highBid;
	double lowAsk;
	double lowBid;
    double previousAskClose;
    double previousBidClose;
	
	protected DecimalFormat priceFormat;
	
	String formattedName;
    String formattedAsk;
    String formattedBid;
    String formattedDailyChange;

	public InstrumentHolder(final Instrument instrument, final BigDecimal priceAsk, final BigDecimal priceBid) {
		this.instrument = instrument;		
		this.name = instrument.toString();
		this.shortName = InstrumentUtils.getName(instrument);
		this.type = getInstrumentType(instrument);
		this.priceAsk = priceAsk;
		this.priceBid = priceBid;
		
		if (name == null){
			formattedName = "";
		}else{
			formattedName = shortName;
		}
		
		// Uses one digit beyond the pip scale, so pip scale 4 gives 5 decimals. Prices are rounded
		// HALF_EVEN to that scale before formatting, so 1.234565 shows as 1.23456.
		int scale = instrument.getPipScale() + 1;
		priceFormat = FormattedPriceUtil.getPriceFormat(scale);
		
		if (priceAsk == null){
			formattedAsk = "";
		}else{
			formattedAsk = priceFormat.format(priceAsk.setScale(scale, RoundingMode.HALF_EVEN));
		}
		
		if (priceBid == null){
			formattedBid = "";
		}else{		
			formattedBid = priceFormat.format(priceBid.setScale(scale, RoundingMode.HALF_EVEN));
		}
		// At construction previousBidClose is still 0, so this yields an empty string until
		// setData supplies a close.
		formattedDailyChange = DailyChangeUtils.calculateTablePercentChange(this);
	}
	
	/**
	 * Skips work when the new value is numerically equal, so 1.10 and 1.100 count as the same. The
	 * argument must not be null. The ask does not feed the daily change, so that text is left
	 * alone.
	 */
	public void setPriceAsk(final BigDecimal priceAsk){
		if ((this.priceAsk != null) && (this.priceAsk.compareTo(priceAsk) == 0)){
			return;
		}
		
		this.priceAsk = priceAsk;
		formattedAsk = priceFormat.format(priceAsk.setScale(instrument.getPipScale() + 1, RoundingMode.HALF_EVEN));
	}
	
	public void setPriceBid(final BigDecimal priceBid){
		if ((this.priceBid != null) && (this.priceBid.compareTo(priceBid) == 0)){
			return;
		}
		
		this.priceBid = priceBid;
		formattedBid = priceFormat.format(priceBid.setScale(instrument.getPipScale() + 1, RoundingMode.HALF_EVEN));
		formattedDailyChange = DailyChangeUtils.calculateTablePercentChange(this);
	}

    public void setData(double highAsk, double highBid, double lowAsk, double lowBid, double previousAskClose, double previousBidClose) {
        this.highAsk = highAsk;
        this.highBid = highBid;
        this.lowAsk = lowAsk;
        this.lowBid = lowBid;
        
        this.previousAskClose = previousAskClose;
        // Recomputes the daily change only when the previous bid close changes; a NaN close never
        // equals itself, so it recomputes on every update.
        if(this.previousBidClose != previousBidClose) {
            this.previousBidClose = previousBidClose;
            formattedDailyChange = DailyChangeUtils.calculateTablePercentChange(this);
        }
    }
	
	/**
	 * An unknown group, forex and any unmatched group all map to the currencies type 0.
	 */
	private int getInstrumentType(Instrument instrument) {
		int type;
		IInstrumentGroup group = InstrumentUtils.getInstrumentGroup(instrument);
		if (group == null){
			type = 0;
		}else if (group.isForex()){
			type = 0;
		}else if (group.isMetal()){
			type = 1;
		}else if (group.isCfdCommodities()){
			type = 2;
		}else if (group.isCfdIndices()){
			type = 3;
		}else if (group.isCfdStocks()){
			type = 4;
		}else if (group.isCrypto()){
			type = 5;
		}else{
			type = 0;
		}
		return type;
	}

	public String getFormattedName() {
		return formattedName;
	}
	public String getFormattedAsk() {
		return formattedAsk;
	}
	public String getFormattedBid() {
		return formattedBid;
	}
    public String getFormattedDailyChange() {
        return formattedDailyChange;
    }
}
