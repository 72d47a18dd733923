/*
 * Holds one data sequence per provider index, so several instruments' sequences travel together as
 * one result.
 */
package com.dalralix.charts.data.multinstr;

import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.math.dataprovider.IDataSequence;

public interface IMIDataSequence<D extends Data> {
    IDataSequence<D> getDataSequence(int sequenceProviderIndex);
    
    void addDataSequence(int sequenceProviderIndex, IDataSequence<D> dataSequence);
}
