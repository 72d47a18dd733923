package com.dalralix.charts.dataprovider.multinstr;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;

/**
 * The sequences of the instruments of a chart, one per provider index.
 */
public interface IMICombinedDataSequence<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>> {

    ICombinedDataSequence<T, TDS> getDataSequence(int sequenceProviderIndex);

    void addDataSequence(int sequenceProviderIndex, ICombinedDataSequence<T, TDS> dataSequence);
}
