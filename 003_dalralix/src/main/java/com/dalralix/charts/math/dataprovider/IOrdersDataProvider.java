package com.dalralix.charts.math.dataprovider;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.OrderHistoricalData;

/**
 * Interface for order data provider. Defines generic methods for order data
 * requests.
 */
public interface IOrdersDataProvider {

	/**
	 * Starts provider.
	 */
	public void start();

	/**
	 * Disposes provider.
	 */
	public void dispose();

	/**
	 * Gets orders between <code>from</code> and <code>to</code> dates.
	 * 
	 * @param from
	 * @param to
	 * @param onlyAdjustedIntervals
	 * @return orders data array
	 */
	public OrderHistoricalData[] getOrdersData(long from, long to, boolean onlyAdjustedIntervals);

	/**
	 * Adds listener of orders data change.
	 * 
	 * @param listener
	 */
	public void addOrdersDataChangeListener(OrdersDataChangeListener listener);

	/**
	 * Remove listener of orders data change.
	 * 
	 * @param listener
	 */
	public void removeOrdersDataChangeListener(OrdersDataChangeListener listener);

	/**
	 * Changes current instrument.
	 * 
	 * @param instrument
	 *            instrument to set
	 */
	public void changeInstrument(Instrument instrument);

}
