/*
 * Receives order data changes for an instrument's time range, and loading start and finish
 * signals.
 */
package com.dalralix.charts.math.dataprovider;

import com.dalralix.api.Instrument;

public interface OrdersDataChangeListener {

	void dataChanged(Instrument instrument, long from, long to);

	void loadingStarted(Instrument instrument);

	void loadingFinished(Instrument instrument);

}
