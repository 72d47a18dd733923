/*
 * Declares a per-instrument store of stock splits, filled from split messages through addSplits
 * and addSplit. Readers then query the stored splits or the latest split date, ask whether data at
 * a time needs adjusting, or rescale a Data array. Every query has two overloads, one taking
 * IFinancialInstrument and one taking Instrument.
 */
package com.dalralix.charts.data.datacache.splits;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.dds3.transport.msg.api.ApiSplitGroupMessage;
import com.dalralix.dds3.transport.msg.api.ApiSplitMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscriptionResponseMessage;

import java.util.Set;

public interface ISplitsManager {
    	
	void addSplits(QuoteSubscriptionResponseMessage subscribeMessage) throws SplitsMessageException;
	
	void addSplits(ApiSplitGroupMessage apiSplitGroupMessage) throws SplitsMessageException;
	
	void addSplit(ApiSplitMessage apiSplitMessage) throws SplitsMessageException;

	Set<SplitUnit> getInstrumentSplits(IFinancialInstrument instrument);

	Set<SplitUnit> getInstrumentSplits(Instrument instrument);

	void applySplitsToData(Instrument instrument, Data[] barArr);

	void applySplitsToData(IFinancialInstrument financialInstrument, Data[] data);

	Long getLastSplitDate(IFinancialInstrument instrument);

	Long getLastSplitDate(Instrument instrument);

	SplitsResult createInstrumentSplitsResult(IFinancialInstrument instrument);
    
    SplitsResult createInstrumentSplitsResult(Instrument instrument);

    /**
     * In SplitsManager this is true only when the instrument has splits and its latest split date
     * is strictly after timestamp.
     */
    boolean isSplitRequiredForTime(IFinancialInstrument instrument, long timestamp);

    boolean isSplitRequiredForTime(Instrument instrument, long timestamp);
}
