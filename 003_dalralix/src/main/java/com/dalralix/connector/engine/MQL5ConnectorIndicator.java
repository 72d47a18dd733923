/*
 * Adapts an MQL5-style indicator, whose subclass overrides OnInit and one of the two OnCalculate
 * forms, to the platform's IIndicator, IDrawingIndicator and IMinMax interfaces. The constructor
 * picks the OnCalculate form by reflection on the concrete class. onStart creates an
 * MQL4ConnectorIndicator as the shared mql4Connector and a CommonIndicatorImpl over priceInputs,
 * and most interface methods then forward to one of these two, so onStart has to run before them.
 * calculateMethod passes OnCalculate either one applied-price series or the full open, high, low,
 * close, time and volume arrays.
 */
package com.dalralix.connector.engine;

import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.indicators.IDrawingIndicator;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IIndicatorContext;
import com.dalralix.api.indicators.IIndicatorDrawingSupport;
import com.dalralix.api.indicators.IMinMax;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.api.indicators.IndicatorResult;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.api.indicators.OptInputParameterInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.connector.engine.controller.IndicatorController;
import com.dalralix.connector.engine.data.AbstractDataManager;
import com.dalralix.connector.engine.helper.ReflectionUtils;
import com.dalralix.connector.library.drawings.MqlChartObject;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.objects.IndicatorCallWrapper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MQL5ConnectorIndicator extends MQL5Connector implements IIndicator, 
		IDrawingIndicator, IConnectorIndicator, IMinMax {

	/**
	 * Assigned only in onStart; every method that forwards to it relies on that having happened.
	 */
	private CommonIndicatorImpl commonIndicatorImpl;
	/**
	 * Read by the compact OnCalculate path. The CLOSE default maps to column 1 of priceInputs[0].
	 */
	private IIndicators.AppliedPrice appliedPrice = IIndicators.AppliedPrice.CLOSE; // default 

	public MQL5ConnectorIndicator() {
		// ON_INIT is the only init mode that initMethod accepts.
		setInitMethod(Init.ON_INIT);
		Class<?> clazz = this.getClass();
		// The compact form is checked first, so a subclass that declares both forms gets the
		// compact one.
		if(ReflectionUtils.checkOnCalculateCompactDeclared(clazz)) {
			setCalculateMethod(Calculate.ON_CALCULATE_COMPACT);
		} else if(ReflectionUtils.checkOnCalculateFullDeclared(clazz)) {
			setCalculateMethod(Calculate.ON_CALCULATE_FULL);
		} else {
			// Thrown at construction, so a subclass with neither form can't be created.
			throw new RuntimeException("Indicator calculation method not defined");
		}
	}
		//
		// --------- Connector Method Section ---------
		//
	
	@Override
	public void initMethod() throws JFException {
		Init initMethod = getInitMethod();
		// Any mode other than ON_INIT ends in the RuntimeException below.
		switch(initMethod) {
			case ON_INIT:
				OnInit();
				break;
			default:
				throw new RuntimeException("Incorrect initialization method for MQL5 Indicator");
		}
	}
	
	@Override
	public void calculateMethod() throws JFException {
		Calculate calculateMethod = getCalculateMethod();
		switch(calculateMethod) {
			case ON_CALCULATE_COMPACT:
				// Compact path: the applied price selects a column of priceInputs[0], and
				// rates_total is the length of column 0. For example, HIGH gives index 2, so
				// OnCalculate receives priceInputs[0][2]. prev_calculated and begin are both 0.
				IIndicators.AppliedPrice appliedPrice = getAppliedPrice();
				int index = getInputPriceIndex(appliedPrice);
				OnCalculate(priceInputs[0][0].length, 0, 0, new ReferenceArray(priceInputs[0][index]));
				return;
			case ON_CALCULATE_FULL:
				// Leaves the switch and continues into the full-data path below.
				break;
			default:
				throw new RuntimeException("Incorrect calculation method for MQL5 Indicator");
		}
		

		// The controller supplies the data manager, instrument and period used for every fetch
		// below.
		AbstractDataManager dataManager = getController().getDataManager();
		Instrument instrument = getController().getInstrument();
		Period period = getController().getPeriod();
		
		// len sizes the fetched series, and rates_total is the data manager's available count
		// capped at len.
		int len = priceInputs[0][0].length;
		// For example, 500 bars available and len 300 gives rates_total = 300.
		int rates_total = Math.min(dataManager.getAvailableInputCount(period), len);
		double[] opens = dataManager.getOpensStraight(instrument, period, len);
		double[] highs = dataManager.getHighsStraight(instrument, period, len);
		double[] lows = dataManager.getLowsStraight(instrument, period, len);
		double[] closes = dataManager.getClosesStraight(instrument, period, len);
		double[] volumes = dataManager.getVolumesStraight(instrument, period, len);
		// Times are fetched by period alone, starting at offset 0.
		TimeWrapperMql[] times = dataManager.getTimesStraightWrapped(period, 0, len);

		// The doubles are narrowed to long by truncation for the volume parameter. For example,
		// 12.9 becomes 12.
		long[] volumesLong = new long[volumes.length];
		for(int i=0; i<volumes.length; i++) {
			volumesLong[i] = (long)volumes[i];
		}
		
		ReferenceArray opensRef = new ReferenceArray(opens);
		ReferenceArray highsRef = new ReferenceArray(highs);
		ReferenceArray lowsRef = new ReferenceArray(lows);
		ReferenceArray closesRef = new ReferenceArray(closes);
		ReferenceArray volumesLongRef = new ReferenceArray(volumesLong);
		ReferenceArray timesRef = new ReferenceArray(times);
		// Tick volume and spread wrap null, so in this path these parameters hold no array.
		ReferenceArray tickVolumeRef = new ReferenceArray(null);
		ReferenceArray spreadRef = new ReferenceArray(null);
				
		// prev_calculated is always 0 here, so OnCalculate is told that no bars were computed
		// before.
		OnCalculate(rates_total, 0, timesRef, opensRef, highsRef, lowsRef, closesRef, tickVolumeRef, volumesLongRef, spreadRef);
	}
	
	/**
	 * Does no work for indicators.
	 */
	@Override
	public void deinitMethod() throws JFException {
		
	}
	
	//
	//--------- IConnectorIndicator Section - IndicatorController API ---------
	//
	
	@Override
	public void setDefaultFeedDescriptor(IFeedDescriptor feedDescriptor) {
		// Forwards to CommonIndicatorImpl, which exists only after onStart.
		commonIndicatorImpl.setDefaultFeedDescriptor(feedDescriptor);
	}

	@Override
	public IndicatorController getIndicatorController() {
		// The controller, Bars and chart objects all live on the MQL4 connector created in
		// onStart.
		return mql4Connector.getIndicatorController();
	}

	@Override
	public void setBars(int i) {
		mql4Connector.Bars = i;
	}

	@Override
	public int getBars() {
		return mql4Connector.Bars;
	}

	@Override
	public void removeAllChartObjects() {
		mql4Connector.removeAllChartObjects();
	}

	@Override
	public Collection<MqlChartObject> getChartObjects() {
		return mql4Connector.getChartObjects();
	}

	
	//
	//--------- IIndicator Section ---------
	//
	
	@Override
	public int getLookbackForICustom() {
		// Always 0 for iCustom lookback.
		return 0;
	}

	@Override
	public void onStart(IIndicatorContext context) {
		// The MQL4 connector is stored before initIndicatorModules runs. CommonIndicatorImpl is
		// then built over the same priceInputs and started with the context.
		MQL4ConnectorIndicator mql4ConnectorIndicator = new MQL4ConnectorIndicator();
		mql4Connector = mql4ConnectorIndicator;
		initIndicatorModules(context, priceInputs, mql4ConnectorIndicator);
		commonIndicatorImpl = new CommonIndicatorImpl(priceInputs, this);
		commonIndicatorImpl.commonOnStart(context);
	}

	@Override
	public IndicatorInfo getIndicatorInfo() {
		return commonIndicatorImpl.commonGetIndicatorInfo();
	}

	@Override
	public InputParameterInfo getInputParameterInfo(int index) {
		return commonIndicatorImpl.commonGetInputParameterInfo(index);
	}

	@Override
	public OptInputParameterInfo getOptInputParameterInfo(int index) {
		return commonIndicatorImpl.commonGetOptInputParameterInfo(index);
	}

	@Override
	public OutputParameterInfo getOutputParameterInfo(int index) {
		return commonIndicatorImpl.commonGetOutputParameterInfo(index);
	}
	
	@Override
	public void setInputParameter(int index, Object array) {
		commonIndicatorImpl.commonSetInputParameter(index, array);
	}

	@Override
	public void setOptInputParameter(int index, Object value) {
		commonIndicatorImpl.commonSetOptInputParameter(index, value);
	}

	@Override
	public void setOutputParameter(int index, Object array) {
		commonIndicatorImpl.commonSetOutputParameter(index, array);
	}

	@Override
	public int getLookback() {
		// Lookback comes from CommonIndicatorImpl, while lookforward below is fixed at 0.
		return commonIndicatorImpl.commonGetLookback();
	}

	@Override
	public int getLookforward() {
		return 0;
	}

	@Override
	public IndicatorResult calculate(int startIndex, int endIndex) {
		return commonIndicatorImpl.commonCalculate(startIndex, endIndex);
	}
	
	/**
	 * Sets the controller's default feed descriptor before calculating. Nothing restores it
	 * afterwards, so later calls also use this feed.
	 */
	public IndicatorResult calculate(int startIndex, int endIndex, IFeedDescriptor feedDescriptor) {
		this.getIndicatorController().setDefaultFeedDescriptor(feedDescriptor);
		return commonIndicatorImpl.commonCalculate(startIndex, endIndex);
	}

	//
	//--------- IDrawingIndicator Section ---------
	//
	
	@Override
	public Point drawOutput(Graphics g, int outputIdx, Object values, Color color, Stroke stroke,
			IIndicatorDrawingSupport indicatorDrawingSupport, 
			List<Shape> shapes, Map<Color, List<Point>> handles) {
		// Drawing and min/max scaling are both handled entirely by CommonIndicatorImpl.
		return commonIndicatorImpl.commonDrawOutput(g, outputIdx, values, color, stroke, indicatorDrawingSupport, shapes, handles);
	}
	
	@Override
	public double[] getMinMax(int outputIdx, Object values, int firstVisibleValueIndex, int lastVisibleValueIndex) {
		return commonIndicatorImpl.getMinMax(outputIdx, values, firstVisibleValueIndex, lastVisibleValueIndex);
	}
	
	//
	//--------- IConnectorIndicator Section ---------
	//

	@Override
	public int getIndicatorBufferCount() {
		// The buffer count is taken from the controller's output manager.
		return getIndicatorController().getOutputManager().getIndicatorBufferCount();
	}
	
	@Override
	public IndicatorCallWrapper getWrapper(int ticket) {
        // Looks up the wrapper for a ticket in the inherited mql5_technicalIndicators.
        return mql5_technicalIndicators.getWrapper(ticket);
	}
	
	//
	// --------- MQL5 Methods Section ---------
	//

	public void setAppliedPrice(IIndicators.AppliedPrice appliedPrice) {
		this.appliedPrice = appliedPrice;
	}

	public IIndicators.AppliedPrice getAppliedPrice() {
		return appliedPrice;
	}
	
	public Object[] getConnectorOptInputs() {
		return commonIndicatorImpl.commonGetConnectorOptInputs();
	}

	/**
	 * Maps the applied price to a column of priceInputs[0]: OPEN 0, CLOSE 1, HIGH 2, LOW 3. Any
	 * other price falls back to 1, the close column.
	 */
	private int getInputPriceIndex(IIndicators.AppliedPrice appliedPrice) {
		int index;
		switch(appliedPrice) {
			case CLOSE: index = 1; break;
			case OPEN: index = 0; break;
			case HIGH: index = 2; break;
			case LOW: index = 3; break;
			default: 
				index = 1; break;
		}
		return index;
	}
	
	/**
	 * Default hooks that do nothing and return 0. The constructor only accepts subclasses that
	 * declare one of the OnCalculate forms.
	 */
	public int OnInit() throws JFException { return 0; }
	public int OnCalculate(int rates_total, int prev_calculated, int begin, ReferenceArray priceRef) throws JFException { return 0; }
	public int OnCalculate(int rates_total, int prev_calculated, ReferenceArray timeRef, ReferenceArray openRef, ReferenceArray highRef, ReferenceArray lowRef, 
		ReferenceArray closeRef, ReferenceArray tick_volumeRef, ReferenceArray volumeRef, ReferenceArray spreadRef) throws JFException { return 0; }
	public void OnDeinit(final int reason) throws JFException {}

}
