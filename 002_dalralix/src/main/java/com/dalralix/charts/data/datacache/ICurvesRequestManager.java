/*
 * Declares bookkeeping for in-flight requests, typed by a descriptor bounded by
 * IMessageDescriptor.
 */
package com.dalralix.charts.data.datacache;

import java.util.List;

public interface ICurvesRequestManager<Descriptor extends IMessageDescriptor> {
    public boolean addRequestInProcess(Descriptor messageDescriptor) throws DataCacheException;

    public List<Descriptor> getAllRequests(Descriptor messageDescriptor) throws DataCacheException;

    public void removeRequestInProcess(Descriptor messageDescriptor, boolean ok) throws DataCacheException;

    public boolean isPrimaryRequest(Descriptor messageDescriptor) throws DataCacheException;
    
    /**
     * Returns the base IMessageDescriptor rather than Descriptor, and alone declares no checked
     * exception.
     */
    public IMessageDescriptor getRequestByID(String id);
    
}
