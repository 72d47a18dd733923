/*
 * Gives one indicator a view of the chart objects it owns on the main chart or on one sub-chart.
 * Each added object is tagged with the indicator id and locked. Lookups and removeAll then filter
 * by that tag, so other objects in the same panel are left alone. Storage and removal are handed
 * to the wrapped chart.
 */
package com.dalralix.charts.indicators;

import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IChartObjectFactory;
import com.dalralix.api.indicators.IIndicatorChartPanel;
import com.dalralix.charts.chartbuilder.IChartWrapper;
import com.dalralix.charts.drawings.ChartObject;

import java.util.ArrayList;
import java.util.List;

public class IndicatorChartPanel implements IIndicatorChartPanel {
	private IChartWrapper chartDelegate;

	/**
	 * A value of -1 means the indicator draws on the main chart rather than a sub-chart.
	 */
	private int subChartId;
	private int indicatorId;
	
	public IndicatorChartPanel(IChartWrapper chart, int subChartId, int indicatorId) {
		this.chartDelegate = chart;
		this.subChartId = subChartId;
		this.indicatorId = indicatorId;
	}
	
	@Override
	public void add(IChartObject chartObject) {
		((ChartObject)chartObject).setIndicatorId(indicatorId);
		chartObject.setLocked(true);
		if (isSubIndicator()) {
			chartDelegate.addToSubChart(subChartId, indicatorId, chartObject);
		} else {
			chartDelegate.add(chartObject);
		}
	}

	@Override
	public void remove(IChartObject chartObject) {
		// Removal goes straight to the chart with no check of the object's indicator id.
		chartDelegate.remove(chartObject);
	}

	@Override
	public List<IChartObject> removeAll() {
		// Only objects tagged with this indicator id in its own panel are collected, so removeAll
		// leaves every other object in place.
		List<IChartObject> indicatorChartObjects = getAll();
		return chartDelegate.remove(indicatorChartObjects);
	}

	@Override
	public IChartObjectFactory getChartObjectFactory() {
		return chartDelegate.getChartObjectFactory();
	}

	@Override
	public IChartObject get(String chartObjectKey) {
		ChartObject chartObject = (ChartObject) chartDelegate.get(chartObjectKey);
		// A key that belongs to another indicator's object gives null, the same as a missing key.
		if (chartObject != null && chartObject.getIndicatorId() == indicatorId) {
			return chartObject; 
		}
		return null;
	}

	@Override
	public List<IChartObject> getAll() {
		List<IChartObject> indicatorChartObjects = new ArrayList<IChartObject>();
		List<IChartObject> panelObjects;
		if (isSubIndicator()) {
			panelObjects = chartDelegate.getAll(subChartId);
		} else {
			panelObjects = chartDelegate.getAll();
		}
		// A null panel list yields an empty result. Each object must be a ChartObject for the id
		// check.
		if (panelObjects != null) {
			for (IChartObject chartObject : panelObjects) {
				if (((ChartObject)chartObject).getIndicatorId() == indicatorId) {
					indicatorChartObjects.add(chartObject);
				}
			}
		}
		return indicatorChartObjects;
	}

	/**
	 * All four bounds are fixed at zero rather than computed from the data.
	 */
	@Override
	public long getMinTime() {
		return 0;
	}

	@Override
	public long getMaxTime() {
		return 0;
	}

	@Override
	public double getMinPrice() {
		return 0.0;
	}

	@Override
	public double getMaxPrice() {
		return 0.0;
	}

	private boolean isSubIndicator() {
		boolean subIndicator = (subChartId != -1);
		return subIndicator;
	}
}
