/*
 * Holds one combined data sequence per provider index in a ConcurrentHashMap, so sequences can be
 * added and read from different threads; an index never added reads back as null.
 */
package com.dalralix.charts.dataprovider.multinstr;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the sequences by provider index.
 */
public class MICombinedDataSequence<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>> implements IMICombinedDataSequence<T, TDS> {

    private final Map<Integer, ICombinedDataSequence<T, TDS>> dataSequences = new ConcurrentHashMap<>();

    @Override
    public ICombinedDataSequence<T, TDS> getDataSequence(int sequenceProviderIndex) {
        return dataSequences.get(sequenceProviderIndex);
    }

    @Override
    public void addDataSequence(int sequenceProviderIndex, ICombinedDataSequence<T, TDS> dataSequence) {
        // Null sequences are skipped because ConcurrentHashMap rejects null values; a non-null
        // sequence replaces any earlier one at that index.
        if (dataSequence != null) {
            dataSequences.put(sequenceProviderIndex, dataSequence);
        }
    }
}
