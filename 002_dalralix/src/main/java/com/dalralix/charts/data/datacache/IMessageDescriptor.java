/*
 * Describes a data request by time range, instrument, last-candle flag and numeric ID, with
 * equality ignoring times and ID.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;

public interface IMessageDescriptor {
    public Long getTimeFrom();

    public Long getTimeTo();

    public Instrument getInstrument();

    public boolean isLastCandleRequest();

    public int getRequestID();

    public boolean equalsWithoutTimeAndID(IMessageDescriptor messageDescriptor);
}
