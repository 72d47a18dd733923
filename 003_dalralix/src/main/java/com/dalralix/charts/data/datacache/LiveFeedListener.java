/*
 * Combines TickFeedListener and CandleFeedListener into one type, adding no methods of its own.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.charts.data.datacache.listener.CandleFeedListener;
import com.dalralix.charts.data.datacache.listener.TickFeedListener;

public interface LiveFeedListener extends TickFeedListener, CandleFeedListener {
}
