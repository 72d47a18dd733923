/*
 * Extends OrderHistoricalData, built from an existing instance through the one-argument superclass
 * constructor, and attaches an Instrument readable via getInstrument().
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;

public class OrderHistoricalDataBean extends OrderHistoricalData {
    private Instrument instrument;
        public OrderHistoricalDataBean(OrderHistoricalData orderHistoricalData, Instrument instrument) {
            super(orderHistoricalData);
            this.instrument = instrument;
        }
        public Instrument getInstrument() {
            return instrument;
        }
}
