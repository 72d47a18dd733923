/*
 * Adapts an MQL4-style indicator to the platform's indicator interfaces. The constructor uses
 * reflection on the concrete subclass to decide which init hook and which calculation hook to
 * call, and initMethod and calculateMethod dispatch to them. onStart must run before any other
 * platform call: it stores the context, loads properties, initializes the indicator modules with
 * the shared priceInputs array and only then creates CommonIndicatorImpl. Almost every IIndicator,
 * drawing and min/max call is forwarded to that object, so those calls fail with a
 * NullPointerException until onStart has completed.
 */
package com.dalralix.connector.engine;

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
import com.dalralix.connector.engine.data.AbstractDataManager;
import com.dalralix.connector.engine.helper.ReflectionUtils;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.lib.TimeWrapperMql;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.List;
import java.util.Map;

/**
 * Class implementing MQL4 indicator functions
 */
public class MQL4ConnectorIndicator extends MQL4Connector implements IIndicator, IDrawingIndicator, IConnectorIndicator, IMinMax {

    // Indicator context, set in onStart
    protected IIndicatorContext context;

    // CommonIndicatorImpl object for some of the work done by it
    private CommonIndicatorImpl commonIndicatorImpl;

    // Set all input sources
    private double[][][] priceInputs = new double[1][][];

    /**
     * Constructor of MQL4ConnectorIndicator
     * 
     * This constructor will decide which init or calculation method to run
     */
    public MQL4ConnectorIndicator() {
        Class<?> clazz = this.getClass();

        // Set default
        setInitMethod(Init.INIT);

        // A subclass that declares both init and OnInit keeps INIT; ON_INIT is chosen only when
        // init is absent and OnInit is present.
        if (!ReflectionUtils.checkInitDeclared(clazz) && ReflectionUtils.checkOnInitDeclared(clazz)) {
            setInitMethod(Init.ON_INIT);
        }

        // start takes precedence over OnCalculate; if the subclass declares neither, the object
        // cannot be constructed at all.
        if (ReflectionUtils.checkStartDeclared(clazz)) {
            setCalculateMethod(Calculate.START);
        } else {
            if (ReflectionUtils.checkOnCalculateFullDeclared(clazz)) {
                setCalculateMethod(Calculate.ON_CALCULATE_FULL);
            } else {
                throw new RuntimeException("Indicator calculation method not defined");
            }
        }

    }

    /*
     *  IConnectorIndicator implementation
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public void initMethod() throws JFException {
        Init initMethod = getInitMethod();

        // Any Init value other than INIT or ON_INIT raises a RuntimeException, not a JFException.
        switch (initMethod) {
        case INIT:
            this.init();
            break;
        case ON_INIT:
            this.OnInit();
            break;
        default:
            throw new RuntimeException("Incorrect initialization method for MQL4 Indicator");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void calculateMethod() throws JFException {
        Calculate calculateMethod = getCalculateMethod();

        switch (calculateMethod) {
        case START:
            this.start();
            break;
        case ON_CALCULATE_FULL:
            // Builds the MQL-style OnCalculate arguments from the controller's data manager for
            // the controller's instrument and period.
            AbstractDataManager dataManager = controller.getDataManager();
            Instrument instrument = controller.getInstrument();
            Period period = controller.getPeriod();

            // The bar count is taken from the first series of the first input slot. priceInputs
            // starts as new double[1][], so this line throws until that slot has been filled
            // through the array shared with the indicator modules and CommonIndicatorImpl.
            int len = priceInputs[0][0].length;

            // rates_total is the count of available inputs for the period, capped at len.
            int rates_total = Math.min(dataManager.getAvailableInputCount(period), len);

            // Every series is requested with the same len, so all arrays line up index for index.
            // For example, with 5000 available inputs and len 300, rates_total is 300 and each
            // array covers 300 bars.
            double[] opens = dataManager.getOpensStraight(instrument, period, len);
            double[] highs = dataManager.getHighsStraight(instrument, period, len);
            double[] lows = dataManager.getLowsStraight(instrument, period, len);
            double[] closes = dataManager.getClosesStraight(instrument, period, len);
            double[] volumes = dataManager.getVolumesStraight(instrument, period, len);
            TimeWrapperMql[] times = dataManager.getTimesStraightWrapped(period, 0, len);

            // Volumes arrive as doubles and are cast to long for the MQL volume argument, which
            // truncates them: 12.7 becomes 12.
            long[] volumesLong = new long[volumes.length];
            for (int i = 0; i < volumes.length; i++) {
                volumesLong[i] = (long) volumes[i];
            }

            // Each array is wrapped in a ReferenceArray because OnCalculate takes its series in
            // that form.
            ReferenceArray opensRef = new ReferenceArray(opens);
            ReferenceArray highsRef = new ReferenceArray(highs);
            ReferenceArray lowsRef = new ReferenceArray(lows);
            ReferenceArray closesRef = new ReferenceArray(closes);
            ReferenceArray volumesLongRef = new ReferenceArray(volumesLong);
            ReferenceArray timesRef = new ReferenceArray(times);

            // setting null is ok, but optimally, we must generate those arrays too
            ReferenceArray tickVolumeRef = new ReferenceArray(null);
            ReferenceArray spreadRef = new ReferenceArray(null);

            // prev_calculated is always 0, so the indicator recomputes every bar on each call. The
            // converted long volumes go to the volume argument, while tick_volume and spread
            // receive wrappers around null.
            this.OnCalculate(rates_total, 0, timesRef, opensRef, highsRef, lowsRef, closesRef, tickVolumeRef, volumesLongRef, spreadRef);
            break;
        default:
            throw new RuntimeException("Incorrect calculation method for MQL4 Indicator");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deinitMethod() throws JFException {
    }

    @Override
    public void setDefaultFeedDescriptor(IFeedDescriptor feedDescriptor) {
        // Forwards to CommonIndicatorImpl, so this must not be called before onStart.
        this.commonIndicatorImpl.setDefaultFeedDescriptor(feedDescriptor);
    }

    /*
     * IIndicator implementation
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public int getIndicatorBufferCount() {
        // The buffer count comes from the controller's output manager, not from the annotated
        // fields of this class.
        return this.getIndicatorController().getOutputManager().getIndicatorBufferCount();
    }

    @Override
    public void setBars(int bars) {
        // Bars is the MQL-visible field inherited from MQL4Connector; the engine sets it here.
        this.Bars = bars;
    }

    @Override
    public int getBars() {
        return this.Bars;
    }

    @Override
    public int getLookbackForICustom() {
        return commonIndicatorImpl.getConnectorLookbackForICustom();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(IIndicatorContext context) {
        this.context = context;

        this.initProperties();

        // priceInputs is passed here and then to CommonIndicatorImpl. Both therefore hold the same
        // array object, and inputs set later become visible to calculateMethod.
        this.initIndicatorModules(context, this.priceInputs, this.getClass().getSimpleName(), false);

        this.commonIndicatorImpl = new CommonIndicatorImpl(priceInputs, this);
        this.commonIndicatorImpl.commonOnStart(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IndicatorInfo getIndicatorInfo() {
        // This and the following IIndicator methods hand their work to CommonIndicatorImpl without
        // changing the arguments.
        return this.commonIndicatorImpl.commonGetIndicatorInfo();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputParameterInfo getInputParameterInfo(int index) {
        return this.commonIndicatorImpl.commonGetInputParameterInfo(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OptInputParameterInfo getOptInputParameterInfo(int index) {
        return this.commonIndicatorImpl.commonGetOptInputParameterInfo(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OutputParameterInfo getOutputParameterInfo(int index) {
        return this.commonIndicatorImpl.commonGetOutputParameterInfo(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInputParameter(int index, Object array) {
        this.commonIndicatorImpl.commonSetInputParameter(index, array);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOptInputParameter(int index, Object value) {
        this.commonIndicatorImpl.commonSetOptInputParameter(index, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOutputParameter(int index, Object array) {
        this.commonIndicatorImpl.commonSetOutputParameter(index, array);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLookback() {
        return this.commonIndicatorImpl.commonGetLookback();
    }

    @Override
    public int getLookforward() {
        // The indicator needs no bars beyond the current one.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IndicatorResult calculate(int startIndex, int endIndex) {
        return this.commonIndicatorImpl.commonCalculate(startIndex, endIndex);
    }

    /**
     * Alternative calculate method which set data feed descriptor
     * @param startIndex start index
     * @param endIndex last index
     * @param feedDescriptor data feed descriptors
     * @return indicator result
     */
    public IndicatorResult calculate(int startIndex, int endIndex, IFeedDescriptor feedDescriptor) {
        // The descriptor is stored on the controller before calculating, so it stays in effect for
        // later calls to the two-argument calculate as well.
        this.getIndicatorController().setDefaultFeedDescriptor(feedDescriptor);
        return this.commonIndicatorImpl.commonCalculate(startIndex, endIndex);
    }

    /*
     * IDrawingIndicator method
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public Point drawOutput(Graphics g, int outputIdx, Object values, Color color, Stroke stroke, IIndicatorDrawingSupport indicatorDrawingSupport, List<Shape> shapes, Map<Color, List<Point>> handles) {
        // Drawing is handled entirely by CommonIndicatorImpl, including the returned point.
        return this.commonIndicatorImpl.commonDrawOutput(g, outputIdx, values, color, stroke, indicatorDrawingSupport, shapes, handles);
    }

    /*
     * IMinMax method
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public double[] getMinMax(int outputIdx, Object values, int firstVisibleValueIndex, int lastVisibleValueIndex) {
        // Chart scaling asks this for the value range of the visible output values.
        return this.commonIndicatorImpl.getMinMax(outputIdx, values, firstVisibleValueIndex, lastVisibleValueIndex);
    }

    /**
     * Returns the optional input values of the connector indicator
     * @return optional input values
     */
    public Object[] getConnectorOptInputs() {
        return this.commonIndicatorImpl.commonGetConnectorOptInputs();
    }

    /*
     * MQL4ConnectorIndicator methods
     */

    public int init() throws JFException {
        // Default hooks that subclasses override. The constructor only checks whether a subclass
        // declares them; the returned 0 is ignored by initMethod and calculateMethod.
        return 0;
    }

    public int start() throws JFException {
        return 0;
    }

    public int deinit() throws JFException {
        return 0;
    }

    public int OnInit() throws JFException {
        return 0;
    }

    /**
     * Called only in ON_CALCULATE_FULL mode, with the arrays built in calculateMethod.
     */
    public int OnCalculate(int rates_total, int prev_calculated, ReferenceArray time,
            ReferenceArray open, ReferenceArray high, ReferenceArray low,
            ReferenceArray close, ReferenceArray tick_volume, ReferenceArray volume,
            ReferenceArray spread) throws JFException {
        return 0;
    }

    /**
     * deinitMethod is empty, so neither deinit nor OnDeinit is invoked by this class.
     */
    public void OnDeinit(int reason) throws JFException {
    }

}
