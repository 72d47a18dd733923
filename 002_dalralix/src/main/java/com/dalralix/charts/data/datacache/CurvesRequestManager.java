/*
 * Tracks load requests in progress so that a request whose data an earlier request already covers
 * is attached to it rather than standing alone. Requests are split by descriptor class into
 * candle-subscribe and order-load maps, then by instrument. Within an instrument, each primary
 * request keys a list holding itself and the requests it covers. Each kind's map is locked during
 * changes and lookups, and a separate synchronized map indexes every tracked request by its ID.
 * addRequestInProcess reports whether a request became primary; removeRequestInProcess must be
 * told which kind it is removing.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurvesRequestManager<D extends IMessageDescriptor> implements ICurvesRequestManager<D> {
    private Map<Instrument, Map<D, List<D>>> orderLoadRequests = new HashMap<>();
    private Map<Instrument, Map<D, List<D>>> apiLoadRequests = new HashMap<>();
    /**
     * Index of every added request, primary or covered, by request ID. getRequestByID reads it
     * without taking a kind map's lock.
     */
    private Map<Integer, IMessageDescriptor> idRequestMap = Collections.synchronizedMap(new HashMap<>());

    @Override
    public boolean addRequestInProcess (D request) throws DataCacheException {
        Map<Instrument, Map<D, List<D>>> instrumentsMap = getInstrumentMap(request);
        return addRequestInProcess(instrumentsMap, request);
    }

    @Override
    public List<D> getAllRequests(D primaryRequest) throws DataCacheException {
        Map<Instrument, Map<D, List<D>>> instrumentsMap = getInstrumentMap(primaryRequest);
        synchronized (instrumentsMap){
            // Returns the live list stored for the primary, which includes the primary itself, not
            // a copy. Returns null when the instrument has no map or the request is not a primary
            // key.
            Map<D, List<D>> requestsMap = instrumentsMap.get(primaryRequest.getInstrument());
            if(requestsMap != null){
                return requestsMap.get(primaryRequest);
            }
        }
        return null;
    }

    @Override
    public void removeRequestInProcess(D request, boolean primaryRequest) throws DataCacheException {
        Map<Instrument, Map<D, List<D>>> instrumentMap = getInstrumentMap(request);

        synchronized (instrumentMap) {
            idRequestMap.remove(Integer.valueOf(request.getRequestID()));
            Map<D, List<D>> requestsMap = instrumentMap.get(request.getInstrument());
            if (requestsMap != null) {
                // Removing a primary drops the IDs of all its covered requests along with the
                // entry. Removing a covered request only takes it out of the first list that
                // contains it.
                if(primaryRequest) {
                    List<D> subRequests = requestsMap.get(request);
                    if (subRequests != null) {
                        for (D rr : subRequests) {
                            idRequestMap.remove(Integer.valueOf(rr.getRequestID()));
                        }
                    }
                    requestsMap.remove(request);
                } else {
                    for(Map.Entry<D, List<D>> entry : requestsMap.entrySet()){
                        if(entry.getValue().remove(request)){
                            break;
                        }
                    }
                }
            }
        }
    }

    private boolean addRequestInProcess(Map<Instrument, Map<D, List<D>>> instrumentsMap, D request){
        synchronized (instrumentsMap){


            Map<D, List<D>> requestMap = getOrCreateRequestMap(instrumentsMap, request.getInstrument());

            // The ID is indexed before matching, so covered requests can be found by
            // getRequestByID too.
            idRequestMap.put(request.getRequestID(), request);
            // The first primary found that covers the request takes it, and false is returned. If
            // several primaries qualify, HashMap iteration order decides which one.
            for(Map.Entry<D, List<D>> entry : requestMap.entrySet()){
                if(requestIncludes(entry.getKey(), request)){
                    entry.getValue().add(request);
                    return false;
                }
            }

            List<D> requestsList = new ArrayList<>();
            requestsList.add(request);
            requestMap.put(request, requestsList);
            return true;
        }
    }

    //returns true if masterRequest loads all data that secondaryRequest requires. Includes case where requests are equal.            
    private boolean requestIncludes(D masterRequest, D secondaryRequest){
        if(masterRequest.equals(secondaryRequest)){
            return true;
        } else if(masterRequest.equalsWithoutTimeAndID(secondaryRequest)){
            // Apart from exact equality, a last-candle master covers any otherwise equal request
            // that ends at or before its timeTo. A range master needs both start times present and
            // must enclose the other range: master 100..500 covers 200..400 but not 50..400.
            if(masterRequest.isLastCandleRequest() && masterRequest.getTimeTo() >= secondaryRequest.getTimeTo()) {
                return true;
            } else if(!masterRequest.isLastCandleRequest()
                    && masterRequest.getTimeFrom() != null && secondaryRequest.getTimeFrom() != null
                    && masterRequest.getTimeFrom() <= secondaryRequest.getTimeFrom()
                    && masterRequest.getTimeTo() >= secondaryRequest.getTimeTo()) {
                return true;
            }
        }
        return false;
    }

    private Map<D, List<D>> getOrCreateRequestMap(Map<Instrument, Map<D, List<D>>> instrumentsMap, Instrument instrument){
        if(!instrumentsMap.containsKey(instrument)){
            instrumentsMap.put(instrument, new HashMap<>());
        }
        return instrumentsMap.get(instrument);
    }
    
    private Map<Instrument, Map<D, List<D>>> getInstrumentMap(D request) throws DataCacheException {
    	// Only CandleSubscribeMessageDescriptor and OrderLoadMessageDescriptor are accepted. For
    	// any other descriptor, including null, every public method except getRequestByID throws
    	// DataCacheException.
    	if(request instanceof CandleSubscribeMessageDescriptor) {
    		return apiLoadRequests;
    	}else if(request instanceof OrderLoadMessageDescriptor) {
    		return orderLoadRequests;
    	}
    	throw new DataCacheException("Cannot recognize and add a request! Unsupported request class type: "+request);
    }

    @Override
    public boolean isPrimaryRequest(D request) throws DataCacheException {
        Map<Instrument, Map<D, List<D>>> instrumentMap = getInstrumentMap(request);
        synchronized (instrumentMap) {
            Map<D, List<D>> requestsMap = instrumentMap.get(request.getInstrument());
            boolean result = false;
            // Primary status is decided by a matching request ID among the keys, not by equals.
            for (D req : requestsMap.keySet()) {
                if (req.getRequestID() == request.getRequestID()) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }

    @Override
    public IMessageDescriptor getRequestByID(String requestId) {
        // The string is parsed with Integer.valueOf, so a non-numeric ID throws
        // NumberFormatException; an unknown ID gives null.
        return idRequestMap.get(Integer.valueOf(requestId));
    }

}
