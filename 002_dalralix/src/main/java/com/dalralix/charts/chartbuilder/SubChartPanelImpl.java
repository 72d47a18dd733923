/*
 * Exposes one indicator sub-panel of a chart through IIndicatorPanel by forwarding each call to
 * the ChartWrapper together with this panel's id. Most operations first check that the id is among
 * the panels currently listed by the wrapper's guiRefresher, and they throw IllegalStateException
 * otherwise. A handle kept after its panel disappears therefore fails instead of reaching the
 * wrapper. Every IIndicator add overload except the single-argument one calls the twelve-argument
 * addSubIndicator with nulls for the settings it does not take. Each of those overloads returns
 * this for chaining.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.IChartObject;
import com.dalralix.api.IChartPanel;
import com.dalralix.api.IIndicatorPanel;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IIndicatorAppearanceInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;

import java.awt.Color;
import java.util.List;

@SuppressWarnings("deprecation")
public class SubChartPanelImpl implements IIndicatorPanel{

    /**
     * All indicator and drawing state lives in the wrapper; this object holds only the wrapper and
     * its panel id.
     */
    private final ChartWrapper chartWrapper;

	/**
	 * Identifies the panel within the wrapper; isActive looks the id up by scanning panel indices
	 * instead of storing a position.
	 */
	private final int subPanelId;

    public SubChartPanelImpl(ChartWrapper chartWrapper, int subPanelId) {
        this.chartWrapper = chartWrapper;
        this.subPanelId = subPanelId;
    }

    @Override
	public IChartPanel add(IIndicator indicator) {
    	// The single-argument form uses the wrapper's shorter overload and leaves every other
    	// setting to it.
    	validateSubPanelIsActive();
        chartWrapper.addSubIndicator(subPanelId, indicator);
        return this;
    }

    @Override
	public IChartPanel add(IIndicator indicator, Object[] optParams) {
    	validateSubPanelIsActive();
    	// Nulls fill the instrument, period, offer side, offer sides, applied prices, output
    	// colors, drawing styles, widths and the final argument; the overloads below differ only
    	// in which of these slots they fill.
    	chartWrapper.addSubIndicator(subPanelId, indicator, optParams, null, null, null, null, null, null, null, null, null);
        return this;
    }

    @Override
	public IChartPanel add(IIndicator indicator, Object[] optParams, Instrument instrument, Period period,
			OfferSide offerSide) {
    	validateSubPanelIsActive();
    	chartWrapper.addSubIndicator(subPanelId, indicator, optParams, instrument, period, offerSide, null, null, null, null, null, null);
        return this;
    }

    @Override
	public IChartPanel add(IIndicator indicator, Object[] optParams, IFinancialInstrument financialInstrument,
			Period period,
			OfferSide offerSide) {
    	validateSubPanelIsActive();
    	// The financial instrument is converted to an Instrument through the shared provider;
    	// after that the call matches the Instrument overload.
    	Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(financialInstrument);

		chartWrapper.addSubIndicator(subPanelId, indicator, optParams, instrument, period, offerSide, null, null, null, null, null, null);
        return this;
    }

    @Override
	public IChartPanel add(IIndicator indicator, Object[] optParams, OfferSide[] offerSides,
			IIndicators.AppliedPrice[] appliedPrices) {
    	validateSubPanelIsActive();
    	chartWrapper.addSubIndicator(subPanelId, indicator, optParams, null, null, null, offerSides, appliedPrices, null, null, null, null);
        return this;
    }

    @Override
	public IChartPanel add(IIndicator indicator, Object[] optParams, Color[] outputColors,
			OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths) {
        validateSubPanelIsActive();
        chartWrapper.addSubIndicator(subPanelId, indicator, optParams, null, null, null, null, null, outputColors, outputDrawingStyles, outputWidths, null);
        return this;
    }

    @Override
	public IChartPanel add(IIndicator indicator, Object[] optParams,
			Instrument instrument, Period period, OfferSide offerSide,
			OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices,
			Color[] outputColors, OutputParameterInfo.DrawingStyle[] outputDrawingStyles,
			int[] outputWidths) {
    	validateSubPanelIsActive();
            // Every setting is forwarded here, and only the final argument stays null, as it does
            // in every overload of this class.
            chartWrapper.addSubIndicator(
            		subPanelId,
                    indicator,
                    optParams,
                    instrument,
                    period,
                    offerSide,
                    offerSides,
                    appliedPrices,
                    outputColors,
                    outputDrawingStyles,
                    outputWidths,
                    null);
        return this;
    }

    @Override
	public IChartPanel add(IIndicator indicator, Object[] optParams, IFinancialInstrument financialInstrument,
		Period period, OfferSide offerSide,
		OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices,
		Color[] outputColors, OutputParameterInfo.DrawingStyle[] outputDrawingStyles,
		int[] outputWidths) {
        validateSubPanelIsActive();
        Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(financialInstrument);

        chartWrapper.addSubIndicator(
        		subPanelId,
                indicator,
                optParams,
                instrument,
                period,
                offerSide,
                offerSides,
                appliedPrices,
                outputColors,
                outputDrawingStyles,
                outputWidths,
                null);
        return this;
    }

    @Override
	public List<IIndicator> getIndicators() {
    	validateSubPanelIsActive();
    	// Returns the list the wrapper provides for this panel.
    	List<IIndicator> indicators = chartWrapper.getIndicators(subPanelId);
    	return indicators;
    }

	@Override
	public void add(IChartObject chartObject) {
		validateSubPanelIsActive();
		chartWrapper.addToSubChartById(subPanelId, chartObject);
	}

	@Override
	public IChartObject get(String chartObjectKey) {
		validateSubPanelIsActive();
		return chartWrapper.get(subPanelId, chartObjectKey);
	}

	@Override
	public List<IChartObject> getAll() {
		validateSubPanelIsActive();
		return chartWrapper.getAll(subPanelId);
	}

	@Override
	public double getMinPrice() {
		validateSubPanelIsActive();
		return chartWrapper.getMinPrice(subPanelId);
	}

	@Override
	public double getMaxPrice() {
		validateSubPanelIsActive();
		return chartWrapper.getMaxPrice(subPanelId);
	}

	@Override
	public void removeIndicator(IIndicator indicator) {
		validateSubPanelIsActive();
		chartWrapper.removeIndicator(subPanelId, indicator);
	}

	@Override
	public IChartObject remove(String chartObjectKey) {
		validateSubPanelIsActive();
		return chartWrapper.remove(subPanelId, chartObjectKey);
	}

	@Override
	public void remove(IChartObject chartObject) {
		validateSubPanelIsActive();
		// Removal by object goes through the object's key, so whatever object this panel holds
		// under that key is removed; chartObject must be non-null.
		chartWrapper.remove(subPanelId, chartObject.getKey());
	}

	@Override
	public void removeAll() {
		validateSubPanelIsActive();
		chartWrapper.removeAllDrawings(subPanelId);
	}

	@Override
	public boolean isActive() {
		// Compares the id with the sub-panel id at each current panel index, so every call
		// reflects the live layout and no cached flag can go stale.
		for (int i=0;i<chartWrapper.guiRefresher.getPanelsCount();i++) {
            if (subPanelId == chartWrapper.guiRefresher.getSubPanelIdByIndex(i)) {
            	return true;
            }
        }
		return false;
	}

	private void validateSubPanelIsActive() {
		if (!isActive()) {
			// Every validated method throws this before it touches the wrapper.
			throw new IllegalStateException("Not allowed operation. Panel you are operating with is not visible on chart.");
		}
	}

	@Override
	public void addMouseListener(boolean asynchrone, IChartPanelMouseListener chartMouseListener) {
		// Registers the listener on the wrapper under this panel's id; unlike most methods here,
		// it makes no active check.
		chartWrapper.addMouseListener(subPanelId, chartMouseListener);
	}

	@Override
	public void removeMouseListener(IChartPanelMouseListener chartMouseListener) {
		chartWrapper.removeMouseListener(subPanelId, chartMouseListener);
	}

	@Deprecated
	@Override
	public List<IChartPanelMouseListener> getMouseListeners() {
		// Always throws, whatever the panel's state.
		throw new IllegalStateException("IIndicatorPanel.getMouseListener is usable only in DelegatableChartWrapper instance within strategy");
	}

	@Override
	public List<IIndicatorAppearanceInfo> getIndicatorApperanceInfos() {
		// Read from the wrapper without the active check.
		return chartWrapper.getIndicatorChartApperances(subPanelId);
	}
}
