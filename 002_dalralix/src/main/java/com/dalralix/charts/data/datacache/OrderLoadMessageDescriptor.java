/*
 * Describes an order-load request so that requests can be matched against each other. Matching
 * through equalsWithoutTimeAndID and hashCode looks only at the instrument and the two flags. The
 * start and end times and the request ID are stored for the getters but ignored when comparing.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;

/**
 * Representation of message for matching purposes
 * See {@link IMessageDescriptor} for details
 */
public class OrderLoadMessageDescriptor implements IMessageDescriptor {
    
    private Instrument instrument;
    private boolean getRejectedOrders;
    private boolean getMergedPositions;
    private Long startTime;
    private Long endTime;
    private int requestID;
    
    public OrderLoadMessageDescriptor(Instrument instrument, boolean getRejectedOrders, boolean getMergedPositions, Long startTime, Long endTime, int requestID) {
        super();
        this.instrument = instrument;
        this.getRejectedOrders = getRejectedOrders;
        this.getMergedPositions = getMergedPositions;
        this.startTime = startTime;
        this.endTime = endTime;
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
        // Always false: an order load is never treated as a last-candle request.
        return false;
    }
    
    @Override
    public int getRequestID() {
        return requestID;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; times and ID are
        // left out so that descriptors that match have equal hashes.
        result = prime * result + (getMergedPositions ? 1231 : 1237);
        result = prime * result + (getRejectedOrders ? 1231 : 1237);
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        return result;
    }
    
    public boolean equalsWithoutTimeAndID(IMessageDescriptor obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check, so a subclass instance never matches.
        if (getClass() != obj.getClass())
            return false;
        OrderLoadMessageDescriptor other = (OrderLoadMessageDescriptor) obj;
        if (getMergedPositions != other.getMergedPositions)
            return false;
        if (getRejectedOrders != other.getRejectedOrders)
            return false;
        // Instruments are compared by reference, so only the same instance matches.
        if (instrument != other.instrument)
            return false;
        return true;
    }
}
