/*
 * Draws a candlestick body and wicks on the chart from values held in an enum-keyed parameter map
 * (start and end time, open, close, high and low prices), not from the object's two anchor points.
 * Mouse editing (new drawing, move, handler selection) changes the anchor `times` and `prices`
 * arrays. Painting, labels, handlers and tooltips read only the parameter map, so nothing is drawn
 * until the required parameters are set. `drawChartObject` rebuilds one shared `GeneralPath` on
 * each paint, and the hit tests reuse whatever geometry that path holds from the last paint. Trend
 * colours fall back lazily to the base colour and are persisted as ARGB ints in a `Preferences`
 * node.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.Period;
import com.dalralix.api.drawings.ICandlestickChartObject;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

public class CandlestickChartObject extends AbstractFillableChartObject implements ICandlestickChartObject, IDynamicChartObject {

    /**
     * Text written as the first line of `toString`.
     */
    private static final String CHART_OBJECT_NAME = "Candlestick";

    /**
     * Outline and wick colours for up and down candles; null means the getter will adopt the base
     * colour on first read.
     */
    private Color trendUpColor;
    private Color trendDownColor;
    /**
     * Body fill colours; null means the getter adopts the matching outline colour on first read.
     */
    private Color trendUpFillColor;
    private Color trendDownFillColor;

    /**
     * Candle values keyed by parameter, created on the first `setParamValue`. Being transient,
     * they are not serialized; they are also not written to preferences and not copied by the copy
     * constructor.
     */
    private transient Map<CustomCandleParams, Object> params;

    /**
     * Created lazily by `getPath` and shared between painting and the hit tests in `intersects`
     * and `getIntersectionPoint`.
     */
    private transient GeneralPath path;

    /**
     * An object made with no key starts in the under-edit state.
     */
    public CandlestickChartObject() {
        this((String)null);
        setUnderEdit(true);
    }

    public CandlestickChartObject(String key) {
        super(key, IChart.Type.CANDLESTICK);
    }

    /**
     * Only the two times are set here; the prices keep whatever the base class gives them.
     */
    public CandlestickChartObject(String key, long time1, long time2) {
        super(key, IChart.Type.CANDLESTICK);
        times[0] = time1;
        times[1] = time2;
    }

    public CandlestickChartObject(Preferences chartObjectNode) {
        super(IChart.Type.CANDLESTICK, chartObjectNode);
    }

    /**
     * Used by `clone`. The parameter map and the path are not copied, so a clone draws nothing
     * until its parameters are set again.
     */
    private CandlestickChartObject(CandlestickChartObject chartObject) {
        super(chartObject);
        this.trendUpColor = chartObject.trendUpColor;
        this.trendDownColor = chartObject.trendDownColor;
        this.trendUpFillColor = chartObject.trendUpFillColor;
        this.trendDownFillColor = chartObject.trendDownFillColor;
    }

    /**
     * Fill colours copy the outline colours at this moment, so later changes to an outline colour
     * do not change its fill.
     */
    @Override
    public void setDefaultSettings() {
        super.setDefaultSettings();
        setTrendUpColor(new Color(119, 158, 46));
        setTrendDownColor(new Color(255, 0, 0));
        setTrendUpFillColor(getTrendUpColor());
        setTrendDownFillColor(getTrendDownColor());
    }

    @Override
    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension,
            FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        // Only the default mode and the global-on-main-with-subcharts mode paint anything; every
        // other mode returns before touching the path.
        if (!(ChartObjectDrawingMode.DEFAULT == drawingMode || ChartObjectDrawingMode.GLOBAL_ON_MAIN_WITH_SUBCHARTS == drawingMode)) {
            return;
        }

        Graphics2D g2d = (Graphics2D)g;

        // Set path
        GeneralPath path = getPath();
        // Reset so the geometry from the previous paint does not pile up; the same path is then
        // used for hit testing.
        path.reset();

        Long startTime = (Long) getParamValue(CustomCandleParams.START_TIME);
        Long endTime = (Long) getParamValue(CustomCandleParams.END_TIME);
        Double openPrice = (Double) getParamValue(CustomCandleParams.OPEN_PRICE);
        Double closePrice = (Double) getParamValue(CustomCandleParams.CLOSE_PRICE);
        Double highPrice = (Double) getParamValue(CustomCandleParams.HIGH_PRICE);
        Double lowPrice = (Double) getParamValue(CustomCandleParams.LOW_PRICE);

        // All six values are needed. If any is missing, the method returns with the path just
        // reset and empty.
        if (startTime == null || endTime == null || openPrice == null || closePrice == null || highPrice == null || lowPrice == null) {
            return;
        }

        // dx widens the body past the start and end candles. For example, a non-tick period with a
        // bar width without overhead of 9 gives dx = 4, so the body spans from xt(start) - 4 to
        // xt(end) + 4. For ticks, the bar width is subtracted first: 9 and 7 give dx = 1.
        final int dx;

        if (Period.TICK.equals(mapper.getPeriod())) {
            dx = (mapper.getBarWidthWithoutOverhead() - mapper.getBarWidth()) / 2;
        } else {
            dx = mapper.getBarWidthWithoutOverhead() / 2;
        }

        int instrumentIdx = getInstrumentIndex(mapper);

        int x1 = mapper.xt(startTime, true) - dx;
        int x2 = mapper.xt(endTime, true) + dx;
        int y1 = mapper.yv(instrumentIdx, openPrice);
        int y2 = mapper.yv(instrumentIdx, closePrice);
        int y3 = mapper.yv(instrumentIdx, highPrice);
        int y4 = mapper.yv(instrumentIdx, lowPrice);

        // Closed rectangle between the open row and the close row; it is built alone first so that
        // only the body gets filled.
        path.moveTo(x1, y1);
        path.lineTo(x2, y1);
        path.lineTo(x2, y2);
        path.lineTo(x1, y2);
        path.lineTo(x1, y1);

        // Set fill opacity
        float fillAlpha = getFillOpacity();
        // An opacity of zero skips the fill. The composite is saved and restored so the outline
        // and any later drawing stay opaque.
        if (fillAlpha != 0) {
            Composite composite = g2d.getComposite();
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, fillAlpha));
            // Up or down is chosen by comparing the screen y of open and close; equal rows count
            // as up.
            g2d.setColor(y1 >= y2 ? getTrendUpFillColor() : getTrendDownFillColor());
            g2d.fill(path);
            g2d.setComposite(composite);
        }

        // Wicks are added after the fill, so they are stroked but never filled. The upper wick
        // runs from the body edge with the smaller y to the high, and the lower wick from the
        // larger y to the low, both at the horizontal centre.
        path.moveTo((x1 + x2) / 2, Math.min(y1, y2));
        path.lineTo((x1 + x2) / 2, y3);
        path.moveTo((x1 + x2) / 2, Math.max(y1, y2));
        path.lineTo((x1 + x2) / 2, y4);

        // One stroke draws the body outline and both wicks in the trend colour, using the same y
        // comparison as the fill.
        g2d.setColor(y1 >= y2 ? getTrendUpColor() : getTrendDownColor());
        g2d.draw(path);

        // Leaves the graphics colour at the object's base colour for whatever is drawn next.
        g2d.setColor(getColor());
    }

    /**
     * The label is anchored at the start time and open price; the last argument is true when open
     * >= close.
     */
    @Override
    protected Rectangle drawTextAsLabel(Graphics g, IMapper mapper, Rectangle labelDimension, FormattersManager formattersManager,
            DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        if (!(ChartObjectDrawingMode.GLOBAL_ON_MAIN_WITH_SUBCHARTS == drawingMode || ChartObjectDrawingMode.DEFAULT == drawingMode)) {
            return ZERO_RECTANGLE;
        }

        if (isLabelShown()) {
            Long startTime = (Long) getParamValue(CustomCandleParams.START_TIME);
            Double openPrice = (Double) getParamValue(CustomCandleParams.OPEN_PRICE);
            Double closePrice = (Double) getParamValue(CustomCandleParams.CLOSE_PRICE);

            if (startTime == null || openPrice == null || closePrice == null) {
                return ZERO_RECTANGLE;
            }

            return drawingsLabelHelper.drawLabelGeneric(g, mapper, this, startTime, openPrice, Double.compare(openPrice, closePrice) >= 0);
        } else {
            return ZERO_RECTANGLE;
        }
    }

    /**
     * Temporarily puts the trend colour into the inherited `color` field so the base handler
     * drawing uses it, then puts the old value back. open == close counts as up.
     */
    @Override
    public void drawHandlers(Graphics g, IMapper mapper) {
        Double openPrice = (Double) getParamValue(CustomCandleParams.OPEN_PRICE);
        Double closePrice = (Double) getParamValue(CustomCandleParams.CLOSE_PRICE);

        Color oldColor = getColor();
        if (openPrice != null && closePrice != null) {
            color = (openPrice <= closePrice ? getTrendUpColor() : getTrendDownColor());
        }

        super.drawHandlers(g, mapper);

        color = oldColor;
    }

    /**
     * Same colour swap as `drawHandlers`, applied to the crosshair drawn by the base class.
     */
    @Override
    public void drawMouseCrossHandler(Graphics g, IMapper mapper, FormattersManager formattersManager, Point point, int range, boolean showTooltip) {
        Double openPrice = (Double) getParamValue(CustomCandleParams.OPEN_PRICE);
        Double closePrice = (Double) getParamValue(CustomCandleParams.CLOSE_PRICE);

        Color oldColor = getColor();
        if (openPrice != null && closePrice != null) {
            color = (openPrice <= closePrice ? getTrendUpColor() : getTrendDownColor());
        }

        super.drawMouseCrossHandler(g, mapper, formattersManager, point, range, showTooltip);

        color = oldColor;
    }

    /**
     * Checks both anchor points: a point with an invalid time, or one out of range for the mapper,
     * makes the object not drawable.
     */
    @Override
    protected boolean isDrawable(IMapper mapper) {
        for (int i = 0; i < getPointsCount(); i++) {
            if (!isValidTime(i)) {
                return false;
            }
            if (isOutOfRange(i, mapper)) {
                return false;
            }
        }
        return true;
    }

    private GeneralPath getPath() {
        if (path == null) {
            path = new GeneralPath();
        }
        return path;
    }

    /**
     * Converts the pixel to time and price. Sticking to candle time is disabled here, so the time
     * comes straight from the x coordinate.
     */
    @Override
    protected void modifyNewDrawing(MouseEvent mouseEvent, Point point, IMapper mapper, int range) {
        int instrumentIdx = getInstrumentIndex(mapper);
        long time = mapper.tx(point.x, isStickToCandleTimeEnabled());
        double price = mapper.vy(instrumentIdx, point.y);
        modifyNewDrawing(mouseEvent, time, price, mapper, range);
    }

    /**
     * While the drawing is being created, only the second point follows the mouse; the first stays
     * where it was placed.
     */
    @Override
    public void modifyNewDrawing(MouseEvent mouseEvent, long time, double price, IMapper mapper, int range) {
        times[1] = time;
        prices[1] = price;
    }

    /**
     * Keeps the offset between the two points. For example, times 100/160 and prices 1.0/1.5 after
     * move(200, 2.0) become 200/260 and 2.0/2.5.
     */
    @Override
    public void move(long time, double price) {
        long timeDiff = times[1] - times[0];
        double priceDiff = prices[1] - prices[0];

        times[0] = time;
        prices[0] = price;

        times[1] = time + timeDiff;
        prices[1] = price + priceDiff;
    }

    /**
     * Appends two handlers to the base list, one on the left and one on the right body edge, both
     * at the vertical middle between the open and close rows. If a needed parameter is missing,
     * only the base list is returned.
     */
    @Override
    public List<Point> getHandlerMiddlePoints(IMapper mapper) {
        List<Point> handlerMiddlePoints = getHandlerMiddlePoints();

        Long startTime = (Long) getParamValue(CustomCandleParams.START_TIME);
        Long endTime = (Long) getParamValue(CustomCandleParams.END_TIME);
        Double openPrice = (Double) getParamValue(CustomCandleParams.OPEN_PRICE);
        Double closePrice = (Double) getParamValue(CustomCandleParams.CLOSE_PRICE);

        if (startTime == null || endTime == null || openPrice == null || closePrice == null) {
            return handlerMiddlePoints;
        }

        final int dx;

        if (Period.TICK.equals(mapper.getPeriod())) {
            dx = (mapper.getBarWidthWithoutOverhead() - mapper.getBarWidth()) / 2;
        } else {
            dx = mapper.getBarWidthWithoutOverhead() / 2;
        }

        int instrumentIdx = getInstrumentIndex(mapper);

        int x1 = mapper.xt(startTime, true) - dx;
        int x2 = mapper.xt(endTime, true) + dx;
        int y1 = mapper.yv(instrumentIdx, openPrice);
        int y2 = mapper.yv(instrumentIdx, closePrice);

        handlerMiddlePoints.add(new Point(x1, (y1 + y2) / 2));
        handlerMiddlePoints.add(new Point(x2, (y1 + y2) / 2));

        return handlerMiddlePoints;
    }

    /**
     * The list order puts the left edge first. When times[0] > times[1], the left edge belongs to
     * anchor 1, so the index is flipped to 1 - i; for example, a hit on the left handler then
     * selects anchor 1. The index stays -1 when no handler is within range.
     */
    @Override
    public void updateSelectedHandler(Point point, IMapper mapper, int range) {
        List<Point> handlerMiddlePoints = getHandlerMiddlePoints(mapper);
        selectedHandlerIndex = -1;
        for (int i = 0; i < handlerMiddlePoints.size(); i++) {
            if (isInRange(handlerMiddlePoints.get(i).x, handlerMiddlePoints.get(i).y, point, range)) {
                if (times[0] <= times[1]) {
                    selectedHandlerIndex = i;
                }
                else {
                    selectedHandlerIndex = 1 - i;
                }
                break;
            }
        }
    }

    /**
     * The handler on the earlier-time side gets a west-resize cursor and the later-time side gets
     * an east-resize cursor, matching the index mapping in `updateSelectedHandler`.
     */
    @Override
    public int getEditingCursorAt(Point point, IMapper mapper, int range) {
        if (selectedHandlerIndex == 0) {
            return times[0] <= times[1] ? Cursor.W_RESIZE_CURSOR : Cursor.E_RESIZE_CURSOR;
        }
        else if (selectedHandlerIndex == 1) {
            return times[0] <= times[1] ? Cursor.E_RESIZE_CURSOR : Cursor.W_RESIZE_CURSOR;
        }
        else {
            return super.getEditingCursorAt(point, mapper, range);
        }
    }

    /**
     * Hidden or undrawable objects never match. Otherwise the path from the last paint is tested
     * against a square of side 2 * range centred on the pointer.
     */
    @Override
    public boolean intersects(Point point, IMapper mapper, int range) {
        if (isHidden() || !isDrawable(mapper)) {
            return false;
        }

        Rectangle2D.Float pointerRectangle = new Rectangle2D.Float(point.x - range, point.y - range, range * 2, range * 2);

        return GraphicHelper.intersects(getPath(), pointerRectangle);
    }

    /**
     * Unlike `intersects`, this does not check hidden or drawable state. The point found is
     * rounded to the nearest pixel, and the result is null when nothing intersects.
     */
    @Override
    public Point getIntersectionPoint(Point point, IMapper mapper, int range) {
        Rectangle2D.Float pointerRectangle = new Rectangle2D.Float(point.x - range, point.y - range, range * 2, range * 2);
        Point2D intersectionPoint = GraphicHelper.getIntersectionPoint(getPath(), pointerRectangle);

        return intersectionPoint != null ? new Point((int)Math.round(intersectionPoint.getX()), (int)Math.round(intersectionPoint.getY())) : null;
    }

    /**
     * Builds nine label/value rows in a fixed order. A missing parameter keeps its row but gives
     * it a null value.
     */
    @Override
    protected List<String[]> getTooltipExtInfo(Point point, IMapper mapper, int range, FormattersManager formattersManager) {
        String lblStartTime = LocalizationManager.getText("label.start.time");
        String lblEndTime = LocalizationManager.getText("label.end.time");
        String lblPeriods = LocalizationManager.getText("label.periods");
        String lblOpenPrice = LocalizationManager.getText("label.open");
        String lblHighPrice = LocalizationManager.getText("label.high");
        String lblLowPrice = LocalizationManager.getText("label.low");
        String lblClosePrice = LocalizationManager.getText("label.close");
        String lblVolume = LocalizationManager.getText("label.volume");
        String lblHighLowRange = LocalizationManager.getText("label.high.low.range");

        Long startTime = (Long) getParamValue(CustomCandleParams.START_TIME);
        Long endTime = (Long) getParamValue(CustomCandleParams.END_TIME);
        Integer periods = (Integer) getParamValue(CustomCandleParams.NUM_OF_PERIODS);
        Double openPrice = (Double) getParamValue(CustomCandleParams.OPEN_PRICE);
        Double highPrice = (Double) getParamValue(CustomCandleParams.HIGH_PRICE);
        Double lowPrice = (Double) getParamValue(CustomCandleParams.LOW_PRICE);
        Double closePrice = (Double) getParamValue(CustomCandleParams.CLOSE_PRICE);
        Double volume = (Double) getParamValue(CustomCandleParams.VOLUME);
        Double highLowRange = (Double) getParamValue(CustomCandleParams.HIGH_LOW_RANGE);

        int instrumentIdx = getInstrumentIndex(mapper);

        // Formatted as time zone name, then time, then date.
        String strStartTime = startTime != null
                ? DateFormatter.getJFTimeZone().name() + " "
                        + formattersManager.getDateFormatter().formatTimeWithoutDate(startTime) + " "
                        + formattersManager.getDateFormatter().formatDateWithoutTime(startTime)
                : null;
        String strEndTime = endTime != null
                ? DateFormatter.getJFTimeZone().name() + " "
                        + formattersManager.getDateFormatter().formatTimeWithoutDate(endTime) + " "
                        + formattersManager.getDateFormatter().formatDateWithoutTime(endTime)
                : null;
        String strPeriods = periods != null ? String.valueOf(periods) : null;
        String strOpenPrice = openPrice != null ? formattersManager.getValueFormatter().formatPrice(instrumentIdx, openPrice) : null;
        String strHighPrice = highPrice != null ? formattersManager.getValueFormatter().formatPrice(instrumentIdx, highPrice) : null;
        String strLowPrice = lowPrice != null ? formattersManager.getValueFormatter().formatPrice(instrumentIdx, lowPrice) : null;
        String strClosePrice = closePrice != null ? formattersManager.getValueFormatter().formatPrice(instrumentIdx, closePrice) : null;
        String strVolume = volume != null ? formattersManager.getValueFormatter().formatVolume(instrumentIdx, volume) : null;
        String strHighLowRange = highLowRange != null ? formattersManager.getValueFormatter().formatValueDiff(instrumentIdx, highLowRange) : null;

        List<String[]> infos = new ArrayList<String[]>();
        infos.add(new String[] { lblStartTime, strStartTime });
        infos.add(new String[] { lblEndTime, strEndTime });
        infos.add(new String[] { lblPeriods, strPeriods });
        infos.add(new String[] { lblOpenPrice, strOpenPrice });
        infos.add(new String[] { lblHighPrice, strHighPrice });
        infos.add(new String[] { lblLowPrice, strLowPrice });
        infos.add(new String[] { lblClosePrice, strClosePrice });
        infos.add(new String[] { lblVolume, strVolume });
        infos.add(new String[] { lblHighLowRange, strHighLowRange });

        return infos;
    }

    /**
     * The object has two anchor points, which `isDrawable` and the editing methods rely on.
     */
    @Override
    public int getPointsCount() {
        return 2;
    }

    @Override
    public boolean isGlobal() {
        return true;
    }

    @Override
    public boolean isLabelEnabled() {
        return true;
    }

    @Override
    public boolean hasPriceValue() {
        return false;
    }

    @Override
    public boolean isStickToCandleTimeEnabled() {
        return false;
    }

    @Override
    public boolean isStickToCandlePriceEnabled() {
        return false;
    }

    @Override
    protected float getDefaultAlpha() {
        return 0.5f;
    }

    @Override
    public String getLocalizationKey() {
        return "item.candlestick";
    }

    @Override
    public void setTrendUpColor(Color color) {
        this.trendUpColor = color;
    }

    /**
     * The first read with a null field stores the current base colour, so a later change to the
     * base colour no longer affects this trend colour.
     */
    @Override
    public Color getTrendUpColor() {
        if (trendUpColor == null) {
            trendUpColor = color;
        }
        return trendUpColor;
    }

    @Override
    public void setTrendDownColor(Color color) {
        this.trendDownColor = color;
    }

    @Override
    public Color getTrendDownColor() {
        if (trendDownColor == null) {
            trendDownColor = color;
        }
        return trendDownColor;
    }

    @Override
    public void setTrendUpFillColor(Color color) {
        this.trendUpFillColor = color;
    }

    /**
     * Falls back through `getTrendUpColor`, so an unset fill can end up storing the base colour.
     */
    @Override
    public Color getTrendUpFillColor() {
        if (trendUpFillColor == null) {
            trendUpFillColor = getTrendUpColor();
        }
        return trendUpFillColor;
    }

    @Override
    public void setTrendDownFillColor(Color color) {
        this.trendDownFillColor = color;
    }

    @Override
    public Color getTrendDownFillColor() {
        if (trendDownFillColor == null) {
            trendDownFillColor = getTrendDownColor();
        }
        return trendDownFillColor;
    }

    /**
     * The value must be an instance of the parameter's declared type, because the draw and tooltip
     * code cast each value directly (for example, START_TIME to Long). A null value is accepted
     * and stored, and it then reads back as unset.
     */
    public void setParamValue(CustomCandleParams param, Object value) {
        if (value != null && !param.getType().isAssignableFrom(value.getClass())) {
            throw new IllegalArgumentException(param.name() + " value must be of type " + param.getType().getName());
        }
        if (params == null) {
            params = new EnumMap<CustomCandleParams, Object>(CustomCandleParams.class);
        }
        params.put(param, value);
    }

    /**
     * Returns null both when no parameter was ever set and when this one is unset or null.
     */
    public Object getParamValue(CustomCandleParams param) {
        if (params == null) {
            return null;
        }
        return params.get(param);
    }

    /**
     * Only non-null colours are written. A colour filled in lazily by a getter is saved once that
     * getter has run.
     */
    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);

        if (trendUpColor != null) {
            chartObjectNode.putInt("trendUpColor", trendUpColor.getRGB());
        }

        if (trendDownColor != null) {
            chartObjectNode.putInt("trendDownColor", trendDownColor.getRGB());
        }

        if (trendUpFillColor != null) {
            chartObjectNode.putInt("trendUpFillColor", trendUpFillColor.getRGB());
        }

        if (trendDownFillColor != null) {
            chartObjectNode.putInt("trendDownFillColor", trendDownFillColor.getRGB());
        }
    }

    /**
     * Integer.MIN_VALUE marks a missing key. Colours are rebuilt with their alpha from the saved
     * ARGB int, and a missing key leaves the field unchanged.
     */
    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.loadPreferences(chartObjectNode, onlyCommon);

        int rgbColor = chartObjectNode.getInt("trendUpColor", Integer.MIN_VALUE);
        if (rgbColor != Integer.MIN_VALUE) {
            trendUpColor = new Color(rgbColor, true);
        }

        rgbColor = chartObjectNode.getInt("trendDownColor", Integer.MIN_VALUE);
        if (rgbColor != Integer.MIN_VALUE) {
            trendDownColor = new Color(rgbColor, true);
        }

        rgbColor = chartObjectNode.getInt("trendUpFillColor", Integer.MIN_VALUE);
        if (rgbColor != Integer.MIN_VALUE) {
            trendUpFillColor = new Color(rgbColor, true);
        }

        rgbColor = chartObjectNode.getInt("trendDownFillColor", Integer.MIN_VALUE);
        if (rgbColor != Integer.MIN_VALUE) {
            trendDownFillColor = new Color(rgbColor, true);
        }
    }

    /**
     * Shows the name and the two anchor times formatted with the inherited `DATE_FORMAT`.
     */
    @Override
    public String toString() {
        StringBuilder stamp = new StringBuilder();
        stamp.append(CHART_OBJECT_NAME).append('\n')
        .append("time1: ").append(DATE_FORMAT.format(times[0])).append('\n')
        .append("time2: ").append(DATE_FORMAT.format(times[1]));
        return stamp.toString();
    }

    @Override
    public CandlestickChartObject clone() {
        return new CandlestickChartObject(this);
    }

}
