/*
 * Creates chart drawing objects by type in three ways: from anchor points, empty, or restored from
 * a Preferences node. The three point-based createDrawing overloads form a chain. The three-point
 * one handles three-anchor types and passes anything else to the two-point one, which passes on to
 * the one-point one, which returns null for types it does not know. As a result, extra coordinates
 * are dropped for types that need fewer. Each switch lists its own set of types, so a new drawing
 * type must be added to every switch that should support it. One shared instance is handed out by
 * getInstance.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart.Type;
import com.dalralix.api.IChartObject;
import com.dalralix.dds2.greed.gui.IDrawingsFactory;

import java.util.prefs.Preferences;

public class DrawingsFactory implements IDrawingsFactory {
    
    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    private static DrawingsFactory drawingFactory;
        
    /**
     * Private so that instances come only from getInstance.
     */
    private DrawingsFactory() {
    }
    
    public static DrawingsFactory getInstance() {
        if (drawingFactory == null) {
            drawingFactory = new DrawingsFactory();
        }
        
        return drawingFactory;
    }
    
    /**
     * Example: createDrawing(key, HLINE, t1, p1, t2, p2, t3, p3) matches no case here or in the
     * two-point overload. It ends in HLineChartObject(key, p1), discarding t1 and all later
     * points. A null drawingType throws NullPointerException at the switch.
     */
    public IChartObject createDrawing(String key, Type drawingType, long time1, double price1, long time2, double price2, long time3, double price3) {
        switch (drawingType) {
            case TRIANGLE:
                return new TriangleChartObject(key, time1, price1, time2, price2, time3, price3);
            case CHANNEL:
                return new ChannelChartObject(key, time1, price1, time2, price2, time3, price3);
            case PITCHFORK:
                return new AndrewsPitchforkChartObject(key, time1, price1, time2, price2, time3, price3);
            case EXPANSION:
                return new FiboExpansionChartObject(key, time1, price1, time2, price2, time3, price3);
            default:
                // Falls through with only the first two anchors; time3 and price3 are dropped.
                return createDrawing(key, drawingType, time1, price1, time2, price2);
        }
    }
    
    /**
     * Handles two-anchor types. It is also reached from the three-point overload for any type not
     * matched there.
     */
    public IChartObject createDrawing(String key, Type drawingType, long time1, double price1, long time2, double price2) {
        switch (drawingType) {
            case SHORT_LINE:
                return new ShortLineChartObject(key, time1, price1, time2, price2);
            case LONG_LINE:
                return new LongLineChartObject(key, time1, price1, time2, price2);
            case RAY_LINE:
                return new RayLineChartObject(key, time1, price1, time2, price2);
            case RECTANGLE:
                return new RectangleChartObject(key, time1, price1, time2, price2);
            case ELLIPSE:
                return new EllipseChartObject(key, time1, price1, time2, price2);
            case PERCENT:
                return new PercentChartObject(key, time1, price1, time2, price2);
            case FIBO:
                return new FiboRetracementChartObject(key, time1, price1, time2, price2);
            case FIBOARC:
                return new FiboArcChartObject(key, time1, price1, time2, price2);
            case FIBOFAN:
                return new FiboFanChartObject(key, time1, price1, time2, price2);
            case FIBOTIMES:
                return new FiboTimeZonesChartObject(key, time1, price1, time2, price2);
            case FIBOTIMES_PERCENTS:
                return new FiboTimeZonesPercentsChartObject(key, time1, price1, time2, price2);
            default:
                // Passes on only the first anchor; time2 and price2 are dropped.
                return createDrawing(key, drawingType, time1, price1);
        }
    }
    
    /**
     * Last link of the chain. Its null result is what every point-based overload returns for a
     * type none of them lists, such as POLY_LINE or OHLC_INFORMER, so callers must check for null.
     */
    public IChartObject createDrawing(String key, Type drawingType, long time1, double price1) {
        switch (drawingType) {
            // HLINE, ORDER_LINE and PRICEMARKER use only the price, and VLINE and TIMEMARKER use
            // only the time; the other coordinate is ignored.
            case HLINE:
                return new HLineChartObject(key, price1);
            case VLINE:
                return new VLineChartObject(key, time1);
            case ORDER_LINE:
                return new OrderLineChartObject(key, price1);
            case SIGNAL_UP:
                return new SignalUpChartObject(key, time1, price1);
            case SIGNAL_DOWN:
                return new SignalDownChartObject(key, time1, price1);
            case TEXT:
                return new TextChartObject(key, time1, price1);
            case LABEL:
                return new LabelChartObject(key, time1, price1);
            case TIMEMARKER:
                return new TimeMarkerChartObject(key, time1);
            case PRICEMARKER:
                return new PriceMarkerChartObject(key, price1);
            case CYCLES:
                // The cast truncates the price toward zero before it reaches the int parameter,
                // e.g. 5.9 becomes 5 and -2.7 becomes -2.
                return new CyclesChartObject(key, time1, (int)price1);
            case GANNFAN:
                return new GannAnglesChartObject(key, time1, price1);
            case GANNGRID:
                return new GannGridChartObject(key, time1, price1);
            default:
                return null;
        }
    }
    
    /**
     * Builds an object with default settings for a type. The ChartObject return type lets callers
     * use the concrete base class without a cast. ORDER_LINE appears only in the point-based
     * overloads, so here it gets null, as does any type not listed.
     */
    public ChartObject createDrawing(Type chartType) {
        switch (chartType) {
            case TRIANGLE:
                return new TriangleChartObject();
            case CHANNEL:
                return new ChannelChartObject();
            case PITCHFORK:
                return new AndrewsPitchforkChartObject();
            case EXPANSION:
                return new FiboExpansionChartObject();
            case SHORT_LINE:
                return new ShortLineChartObject();
            case LONG_LINE:
                return new LongLineChartObject();                
            case RAY_LINE:
                return new RayLineChartObject();
            case RECTANGLE:
                return new RectangleChartObject();
            case ELLIPSE:
                return new EllipseChartObject();
            case PERCENT:
                return new PercentChartObject();
            case FIBO:
                return new FiboRetracementChartObject();
            case FIBOARC:
                return new FiboArcChartObject();
            case FIBOFAN:
                return new FiboFanChartObject();
            case FIBOTIMES:
                return new FiboTimeZonesChartObject();
            case FIBOTIMES_PERCENTS:
                return new FiboTimeZonesPercentsChartObject();
            case HLINE:
                return new HLineChartObject();
            case VLINE:
                return new VLineChartObject();
            case SIGNAL_UP:
                return new SignalUpChartObject();
            case SIGNAL_DOWN:
                return new SignalDownChartObject();
            case TEXT:
                return new TextChartObject();
            case LABEL:
                return new LabelChartObject();
            case TIMEMARKER:
                return new TimeMarkerChartObject();
            case PRICEMARKER:
                return new PriceMarkerChartObject();
            case CYCLES:
                return new CyclesChartObject();
            case GANNFAN:
                return new GannAnglesChartObject();
            case GANNGRID:
                return new GannGridChartObject();
            case POLY_LINE:
                return new PolyLineChartObject();
            case OHLC_INFORMER:
                return new OhlcChartObject();
            case PATTERN_WIDGET:
                return new PatternWidgetChartObject();
            case TIMERANGE:
                return new TimeRangeChartObject();
            case SCREEN_LABEL:
                return new ScreenLabelChartObject();
            case CANDLESTICK:
                return new CandlestickChartObject();
            default:
                return null;
        }
    }

    /**
     * Restores a drawing by passing the whole saved node to the constructor for its type. The case
     * list is the same as in createDrawing(Type), so a node whose type is ORDER_LINE or any
     * unlisted type yields null and is not restored.
     */
    @Override
    public IChartObject loadDrawing(Type type, Preferences chartObjectNode) {
        switch (type) {
            case TRIANGLE:
                return new TriangleChartObject(chartObjectNode);
            case CHANNEL:
                return new ChannelChartObject(chartObjectNode);
            case PITCHFORK:
                return new AndrewsPitchforkChartObject(chartObjectNode);
            case EXPANSION:
                return new FiboExpansionChartObject(chartObjectNode);
            case SHORT_LINE:
                return new ShortLineChartObject(chartObjectNode);
            case LONG_LINE:
                return new LongLineChartObject(chartObjectNode);                
            case RAY_LINE:
                return new RayLineChartObject(chartObjectNode);
            case RECTANGLE:
                return new RectangleChartObject(chartObjectNode);
            case ELLIPSE:
                return new EllipseChartObject(chartObjectNode);
            case PERCENT:
                return new PercentChartObject(chartObjectNode);
            case FIBO:
                return new FiboRetracementChartObject(chartObjectNode);
            case FIBOARC:
                return new FiboArcChartObject(chartObjectNode);
            case FIBOFAN:
                return new FiboFanChartObject(chartObjectNode);
            case FIBOTIMES:
                return new FiboTimeZonesChartObject(chartObjectNode);
            case FIBOTIMES_PERCENTS:
                return new FiboTimeZonesPercentsChartObject(chartObjectNode);
            case HLINE:
                return new HLineChartObject(chartObjectNode);
            case VLINE:
                return new VLineChartObject(chartObjectNode);
            case SIGNAL_UP:
                return new SignalUpChartObject(chartObjectNode);
            case SIGNAL_DOWN:
                return new SignalDownChartObject(chartObjectNode);
            case TEXT:
                return new TextChartObject(chartObjectNode);
            case LABEL:
                return new LabelChartObject(chartObjectNode);
            case TIMEMARKER:
                return new TimeMarkerChartObject(chartObjectNode);
            case PRICEMARKER:
                return new PriceMarkerChartObject(chartObjectNode);
            case CYCLES:
                return new CyclesChartObject(chartObjectNode);
            case GANNFAN:
                return new GannAnglesChartObject(chartObjectNode);
            case GANNGRID:
                return new GannGridChartObject(chartObjectNode);
            case POLY_LINE:
                return new PolyLineChartObject(chartObjectNode);
            case OHLC_INFORMER:
                return new OhlcChartObject(chartObjectNode);
            case PATTERN_WIDGET:
                return new PatternWidgetChartObject(chartObjectNode);
            case TIMERANGE:
                return new TimeRangeChartObject(chartObjectNode);
            case SCREEN_LABEL:
                return new ScreenLabelChartObject(chartObjectNode);
            case CANDLESTICK:
                return new CandlestickChartObject(chartObjectNode);
            default:
                return null;
        }
    }

}
