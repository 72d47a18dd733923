package com.dalralix.api.indicators;

import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Marked deprecated, so implementing it triggers compiler deprecation warnings.
 */
@Deprecated
public interface IChartFinancialInstrumentsListener {

    /**
     * Notifies indicator about changes on displayed instruments
     */
    void onInstrumentsChanged(IFinancialInstrument[] financialInstruments);
}
