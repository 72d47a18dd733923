/*
 * Stores one data sequence per provider index in a hash map.
 */
package com.dalralix.charts.data.multinstr;

import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.math.dataprovider.IDataSequence;

import java.util.HashMap;
import java.util.Map;

public class MIDataSequence<D extends Data> implements IMIDataSequence<D> {

    private Map<Integer, IDataSequence<D>> dataSequences;
    
    public MIDataSequence() {
        this.dataSequences = new HashMap<Integer, IDataSequence<D>>();
    }
    
    @Override
    public IDataSequence<D> getDataSequence(int sequenceProviderIndex) {
        // Returns null when nothing was stored for the index.
        return dataSequences.get(sequenceProviderIndex);
    }
    
    @Override
    public void addDataSequence(int sequenceProviderIndex, IDataSequence<D> dataSequence) {
        // Adding under an index already present replaces the earlier sequence.
        dataSequences.put(sequenceProviderIndex, dataSequence);
    }

}
