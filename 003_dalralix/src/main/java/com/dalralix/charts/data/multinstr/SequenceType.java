/*
 * Selects which of a provider's sequences getDataSequence collects into the combined result.
 */
package com.dalralix.charts.data.multinstr;

public enum SequenceType {

    SEQUENCE,
    LAST_REQUESTED_SEQUENCE,
    BUFFERED_DATA_SEQUENCE,
}
