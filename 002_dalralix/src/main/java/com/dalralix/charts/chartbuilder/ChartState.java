/*
 * Holds the mutable settings of one chart and lets other threads read and change them. The
 * instruments are kept in three parallel lists, one each for the instrument, its own presentation
 * type and its hidden flag. addInstrument and removeInstrument change all three under the object's
 * lock, so one index always refers to the same instrument in each list. The period decides the
 * data type, and getPresentationType uses that data type to pick one of the per-type presentation
 * fields. Simple flags, the period, the offer side and the theme are volatile fields, so they are
 * read and written without the lock.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.interfaces.ChartLayer;

import java.awt.Point;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * What one chart shows and how: its instruments, period, offer side, theme, visible layers and the
 * presentation type chosen for each kind of data. Shared by every part that draws or handles the chart.
 */
public class ChartState {

    public static final int MAX_INSTRUMENTS = 5;

    private final int chartId;
    /**
     * Parallel to instrumentPresentationTypes and instrumentsHidden. Index 0 is the instrument
     * passed to the constructor, unless it is later replaced or removed.
     */
    private final List<Instrument> instruments = new ArrayList<Instrument>();
    /**
     * A null entry means the instrument has no type of its own and is drawn with the chart's type.
     * The constructor stores null for index 0.
     */
    private final List<DataType.DataPresentationType> instrumentPresentationTypes = new ArrayList<DataType.DataPresentationType>();
    private final List<Boolean> instrumentsHidden = new ArrayList<Boolean>();
    /**
     * The constructor fills this with an entry for every ChartLayer, taken from
     * isVisibleByDefault.
     */
    private final Map<ChartLayer, Boolean> layers = new EnumMap<ChartLayer, Boolean>(ChartLayer.class);

    /**
     * getPeriod, getDataType and getPresentationType all dereference this field, so it must be
     * non-null before any of them is called.
     */
    private volatile JForexPeriod jForexPeriod;
    private volatile OfferSide offerSide = OfferSide.BID;
    private volatile IChartTheme theme;

    /**
     * These are the chart-level presentation types, one per data type. Only the field that matches
     * the current data type is in effect. For example, a RENKO period uses renkoPresentationType,
     * which is BRICK by default.
     */
    private DataType.DataPresentationType candlePresentationType = DataType.DataPresentationType.CANDLE;
    private DataType.DataPresentationType tickPresentationType = DataType.DataPresentationType.LINE;
    private DataType.DataPresentationType priceRangePresentationType = DataType.DataPresentationType.RANGE_BAR;
    private DataType.DataPresentationType pointAndFigurePresentationType = DataType.DataPresentationType.BOX;
    private DataType.DataPresentationType tickBarPresentationType = DataType.DataPresentationType.BAR;
    private DataType.DataPresentationType renkoPresentationType = DataType.DataPresentationType.BRICK;
    private DataType.DataPresentationType nLineBreakPresentationType = DataType.DataPresentationType.RANGE_BAR;
    private DataType.DataPresentationType kagiPresentationType = DataType.DataPresentationType.LINE;

    /**
     * These are volatile so that a write from one thread is seen by readers on other threads
     * without taking the object's lock.
     */
    private volatile boolean verticalChartMovementEnabled;
    private volatile boolean secondYAxisVisible;
    private volatile boolean mouseCrossCursorVisible;
    private volatile boolean chartShiftActive = true;
    private volatile boolean readOnly;
    /**
     * Id of the panel under the mouse: a sub panel id, -1 for the main panel, -2 for none.
     */
    private volatile int mouseCursorWindowLocation = -2;
    /**
     * Last mouse position over a chart panel, in that panel's coordinates; null when unknown.
     */
    private volatile Point mouseCursorPoint;

    /**
     * The first instrument is added with a null presentation type, so index 0 follows the
     * chart-level type for the period's data type.
     */
    public ChartState(int chartId, Instrument instrument, JForexPeriod jForexPeriod, OfferSide offerSide, IChartTheme theme) {
        this.chartId = chartId;
        this.jForexPeriod = jForexPeriod;
        this.offerSide = offerSide;
        this.theme = theme;
        addInstrument(instrument, null);
        for (ChartLayer layer : ChartLayer.values()) {
            layers.put(layer, layer.isVisibleByDefault());
        }
    }

    public int getChartId() {
        return chartId;
    }

    public synchronized Instrument getInstrument(int idx) {
        // An index out of range returns null instead of throwing.
        return idx >= 0 && idx < instruments.size() ? instruments.get(idx) : null;
    }

    public synchronized Instrument[] getInstruments() {
        // Returns a new array filled under the lock. Later changes to the list do not show up in
        // it.
        return instruments.toArray(new Instrument[instruments.size()]);
    }

    public synchronized int getInstrumentsCount() {
        return instruments.size();
    }

    public synchronized void setInstrument(int idx, Instrument instrument) {
        // Only the instrument at idx is replaced; its presentation type and hidden flag stay.
        // Unlike getInstrument, an out-of-range index throws IndexOutOfBoundsException.
        instruments.set(idx, instrument);
    }

    /**
     * @return index of the added instrument
     */
    public synchronized int addInstrument(Instrument instrument, DataType.DataPresentationType presentationType) {
        instruments.add(instrument);
        instrumentPresentationTypes.add(presentationType);
        instrumentsHidden.add(Boolean.FALSE);
        return instruments.size() - 1;
    }

    /**
     * Later instruments shift down by one in all three lists. For example, removing 1 from [A, B,
     * C] moves C to index 1. Removing index 0 promotes the next instrument, which then shows the
     * chart-level type instead of its stored one.
     */
    public synchronized void removeInstrument(int idx) {
        instruments.remove(idx);
        instrumentPresentationTypes.remove(idx);
        instrumentsHidden.remove(idx);
    }

    public synchronized boolean isInstrumentHidden(int idx) {
        // An index out of range counts as not hidden.
        return idx >= 0 && idx < instrumentsHidden.size() && instrumentsHidden.get(idx);
    }

    public synchronized void setInstrumentHidden(int idx, boolean hidden) {
        instrumentsHidden.set(idx, hidden);
    }

    /**
     * The first instrument is drawn as the chart's own presentation type; the others keep their own one,
     * falling back to the chart's.
     */
    public synchronized DataType.DataPresentationType getInstrumentPresentationType(int idx) {
        // idx > 0 skips the stored entry for the first instrument. A null entry or an out-of-range
        // index also falls back to the chart-level type. For example, idx 2 with a null entry on a
        // TICKS chart returns tickPresentationType, which is LINE by default.
        DataType.DataPresentationType type = idx > 0 && idx < instrumentPresentationTypes.size() ? instrumentPresentationTypes.get(idx) : null;
        if (type != null) {
            return type;
        }
        return getPresentationType();
    }

    public synchronized void setInstrumentPresentationType(int idx, DataType.DataPresentationType presentationType) {
        // Index 0 does not write its list entry, because the getter ignores that entry. It writes
        // a chart-level field instead: the tick field when the data type is TICKS, and the candle
        // field for every other data type.
        if (idx == 0) {
            if (getDataType() == DataType.TICKS) {
                tickPresentationType = presentationType;
            } else {
                candlePresentationType = presentationType;
            }
        } else {
            instrumentPresentationTypes.set(idx, presentationType);
        }
    }

    public JForexPeriod getJForexPeriod() {
        return jForexPeriod;
    }

    public void setJForexPeriod(JForexPeriod jForexPeriod) {
        this.jForexPeriod = jForexPeriod;
    }

    public Period getPeriod() {
        // Both getPeriod and getDataType delegate to the current JForexPeriod, so they change as
        // soon as setJForexPeriod is called.
        return jForexPeriod.getPeriod();
    }

    public DataType getDataType() {
        return jForexPeriod.getDataType();
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(OfferSide offerSide) {
        this.offerSide = offerSide;
    }

    public IChartTheme getTheme() {
        return theme;
    }

    public void setTheme(IChartTheme theme) {
        this.theme = theme;
    }

    public synchronized boolean isLayerVisible(ChartLayer layer) {
        // A layer never set, and not filled by the constructor, falls back to its own default.
        Boolean visible = layers.get(layer);
        return visible != null ? visible : layer.isVisibleByDefault();
    }

    public synchronized void setLayerVisible(ChartLayer layer, boolean visible) {
        layers.put(layer, visible);
    }

    /**
     * The presentation type of the chart's own data type.
     */
    public DataType.DataPresentationType getPresentationType() {
        // The default branch handles every data type not listed here, so those all use
        // candlePresentationType.
        switch (getDataType()) {
            case TICKS:
                return tickPresentationType;
            case PRICE_RANGE_AGGREGATION:
                return priceRangePresentationType;
            case POINT_AND_FIGURE:
                return pointAndFigurePresentationType;
            case TICK_BAR:
                return tickBarPresentationType;
            case RENKO:
                return renkoPresentationType;
            case LINE_BREAK:
                return nLineBreakPresentationType;
            case KAGI:
                return kagiPresentationType;
            default:
                return candlePresentationType;
        }
    }

    public DataType.DataPresentationType getCandlePresentationType() {
        return candlePresentationType;
    }

    public void setCandlePresentationType(DataType.DataPresentationType candlePresentationType) {
        this.candlePresentationType = candlePresentationType;
    }

    public DataType.DataPresentationType getTickPresentationType() {
        return tickPresentationType;
    }

    public void setTickPresentationType(DataType.DataPresentationType tickPresentationType) {
        this.tickPresentationType = tickPresentationType;
    }

    public DataType.DataPresentationType getPriceRangePresentationType() {
        return priceRangePresentationType;
    }

    public void setPriceRangePresentationType(DataType.DataPresentationType priceRangePresentationType) {
        this.priceRangePresentationType = priceRangePresentationType;
    }

    public DataType.DataPresentationType getPointAndFigurePresentationType() {
        return pointAndFigurePresentationType;
    }

    public void setPointAndFigurePresentationType(DataType.DataPresentationType pointAndFigurePresentationType) {
        this.pointAndFigurePresentationType = pointAndFigurePresentationType;
    }

    public DataType.DataPresentationType getTickBarPresentationType() {
        return tickBarPresentationType;
    }

    public void setTickBarPresentationType(DataType.DataPresentationType tickBarPresentationType) {
        this.tickBarPresentationType = tickBarPresentationType;
    }

    public DataType.DataPresentationType getRenkoPresentationType() {
        return renkoPresentationType;
    }

    public void setRenkoPresentationType(DataType.DataPresentationType renkoPresentationType) {
        this.renkoPresentationType = renkoPresentationType;
    }

    public DataType.DataPresentationType getNLineBreakPresentationType() {
        return nLineBreakPresentationType;
    }

    public void setNLineBreakPresentationType(DataType.DataPresentationType nLineBreakPresentationType) {
        this.nLineBreakPresentationType = nLineBreakPresentationType;
    }

    public DataType.DataPresentationType getKagiPresentationType() {
        return kagiPresentationType;
    }

    public void setKagiPresentationType(DataType.DataPresentationType kagiPresentationType) {
        this.kagiPresentationType = kagiPresentationType;
    }

    public boolean isVerticalChartMovementEnabled() {
        return verticalChartMovementEnabled;
    }

    public void setVerticalChartMovementEnabled(boolean verticalChartMovementEnabled) {
        this.verticalChartMovementEnabled = verticalChartMovementEnabled;
    }

    public boolean isSecondYAxisVisible() {
        // Returns true only if the flag is set and the chart has at least two instruments. With
        // one instrument it returns false even after setSecondYAxisVisible(true), and it becomes
        // true again once a second instrument is added.
        return secondYAxisVisible && getInstrumentsCount() > 1;
    }

    public void setSecondYAxisVisible(boolean secondYAxisVisible) {
        this.secondYAxisVisible = secondYAxisVisible;
    }

    public boolean isMouseCrossCursorVisible() {
        return mouseCrossCursorVisible;
    }

    public void setMouseCrossCursorVisible(boolean mouseCrossCursorVisible) {
        this.mouseCrossCursorVisible = mouseCrossCursorVisible;
    }

    public boolean isChartShiftActive() {
        return chartShiftActive;
    }

    public void setChartShiftActive(boolean chartShiftActive) {
        this.chartShiftActive = chartShiftActive;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public int getMouseCursorWindowLocation() {
        return mouseCursorWindowLocation;
    }

    /**
     * Any int is accepted. The values are read as described at the field: a sub panel id, -1 for
     * the main panel, -2 for none.
     */
    public void changeMouseCursorWindowLocation(int windowLocation) {
        this.mouseCursorWindowLocation = windowLocation;
    }

    public Point getMouseCursorPoint() {
        return mouseCursorPoint;
    }

    public void setMouseCursorPoint(Point mouseCursorPoint) {
        // The Point reference is stored as given, and null marks the position as unknown.
        this.mouseCursorPoint = mouseCursorPoint;
    }
}
