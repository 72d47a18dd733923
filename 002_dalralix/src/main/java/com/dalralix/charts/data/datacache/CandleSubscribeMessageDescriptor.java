/*
 * Describes a candle subscribe request by instrument, period, time range, last candle flag and
 * request id. Descriptors are matched to each other on instrument and period only, and hashCode
 * follows that rule, so descriptors that match hash alike.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

/**
 * Representation of a candle subscribe message for matching purposes
 * See {@link IMessageDescriptor} for details
 */
public class CandleSubscribeMessageDescriptor implements IMessageDescriptor {

    private Instrument instrument;
    private Period period;
    /**
     * The time bounds are boxed and may be null; getTimeFrom and getTimeTo hand them back as they
     * are.
     */
    private Long startTime;
    private Long endTime;
    private boolean lastCandleRequest;
    private int requestID;

    public CandleSubscribeMessageDescriptor(Instrument instrument, Period period, Long startTime, Long endTime, boolean lastCandleRequest, int requestID) {
        this.instrument = instrument;
        this.period = period;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastCandleRequest = lastCandleRequest;
        this.requestID = requestID;
    }

    public Long getTimeFrom() {
        return this.startTime;
    }

    public Long getTimeTo() {
        return this.endTime;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public boolean isLastCandleRequest() {
        return lastCandleRequest;
    }

    @Override
    public int getRequestID() {
        return requestID;
    }

    /**
     * Only the fields equalsWithoutTimeAndID compares are hashed.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        result = prime * result + ((period == null) ? 0 : period.hashCode());
        return result;
    }

    /**
     * Two descriptors match when the instrument and the period agree; times, the last candle flag
     * and requestID are ignored.
     */
    public boolean equalsWithoutTimeAndID(IMessageDescriptor obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Only a descriptor of exactly this class can match; a subclass or another
        // IMessageDescriptor gives false.
        if (getClass() != obj.getClass())
            return false;
        CandleSubscribeMessageDescriptor other = (CandleSubscribeMessageDescriptor) obj;
        // The instrument is compared by reference while the period goes through equals, so two
        // distinct but equal period objects still match, and two null periods match as well.
        if (instrument != other.instrument)
            return false;
        return period == null ? other.period == null : period.equals(other.period);
    }
}
