/*
 * Holds the settings and latest values of an informer widget and turns them into text rows that
 * its Swing panel sizes and paints. Values are stored per parameter and instrument index through
 * setParamValue, and getFormattedValue turns them into display text. getLines builds the rows for
 * instrument 0, evaluateContent caches those rows and sizes the widget, and paintContent draws the
 * cached rows, so evaluateContent must run before paintContent for new values to show. Parameter
 * visibility lives in one map keyed by both candle and tick parameter enums, and it is written to
 * and read from preferences under matching keys.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.DataType;
import com.dalralix.api.IChart;
import com.dalralix.api.Instrument;
import com.dalralix.api.drawings.IOhlcChartObject;
import com.dalralix.charts.utils.formatter.DalralixDecimalFormat;
import com.dalralix.charts.view.swing.AbstractChartWidgetPanel;
import com.dalralix.charts.view.swing.OhlcChartWidgetPanel;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

/**
 * The OHLC informer: a widget listing the values of the bar under the mouse (or of the latest bar) of
 * the chart's instrument, open, high, low, close, volume and the time left of the bar (ticks: ask, bid
 * and their volumes). With several instruments on the chart it lists them all, one row each.
 */
public class OhlcChartObject extends AbstractWidgetChartObject implements IOhlcChartObject {

    /**
     * The font applied by setDefaultSettings.
     */
    private static final Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
    /**
     * Padding in pixels on every side of the text, used both for sizing and as the paint offset.
     */
    private static final int INSET = 4;

    /**
     * Instruments shown, possibly null. Index i here matches the idx used for values and for price
     * precision.
     */
    private Instrument[] instruments;
    private DataType dataType = DataType.TIME_PERIOD_AGGREGATION;
    /**
     * Visibility flags for candle and tick parameters together; a missing entry counts as visible.
     */
    private final Map<Enum<?>, Boolean> paramsVisibility = new HashMap<Enum<?>, Boolean>();
    /**
     * Values keyed "NAME.idx", for example "VOL.1" for the volume of the second instrument. The
     * field is transient, so Java serialization skips it, and values() creates it on first use.
     */
    private transient Map<String, Object> values;
    /**
     * These two colours are used only when the inherited colour is null.
     */
    private Color defaultColor;
    private Color defaultFillColor;
    private boolean multipleInstrumentMode = true;
    /**
     * Rows cached by evaluateContent and drawn by paintContent.
     */
    private transient List<String> lines = new ArrayList<String>();

    public OhlcChartObject() {
        this((String) null);
    }

    public OhlcChartObject(String key) {
        super(key, IChart.Type.OHLC_INFORMER);
        // Marks every parameter visible, keeping any entries already set.
        setDefaultVisibility();
    }

    protected OhlcChartObject(OhlcChartObject source) {
        super(source);
        // The array is cloned so the copy can be changed apart from the source, though the
        // instruments in it are shared. Current values are not copied, so the copy shows "-" until
        // new values are set.
        this.instruments = source.instruments == null ? null : source.instruments.clone();
        this.dataType = source.dataType;
        this.paramsVisibility.putAll(source.paramsVisibility);
        this.defaultColor = source.defaultColor;
        this.defaultFillColor = source.defaultFillColor;
        this.multipleInstrumentMode = source.multipleInstrumentMode;
    }

    public OhlcChartObject(Preferences chartObjectNode) {
        super(IChart.Type.OHLC_INFORMER, chartObjectNode);
        setDefaultVisibility();
        // Stored flags override the defaults, and a parameter with no stored key stays visible.
        for (CandleInfoParams param : CandleInfoParams.values()) {
            paramsVisibility.put(param, chartObjectNode.getBoolean(ChartObjectPreferencesKeys.PARAMS_VISIBILITY + "." + param.name(), true));
        }
        for (TickInfoParams param : TickInfoParams.values()) {
            paramsVisibility.put(param, chartObjectNode.getBoolean(ChartObjectPreferencesKeys.PARAMS_VISIBILITY + "." + param.name(), true));
        }
    }

    private void setDefaultVisibility() {
        for (CandleInfoParams param : CandleInfoParams.values()) {
            if (!paramsVisibility.containsKey(param)) {
                paramsVisibility.put(param, Boolean.TRUE);
            }
        }
        for (TickInfoParams param : TickInfoParams.values()) {
            if (!paramsVisibility.containsKey(param)) {
                paramsVisibility.put(param, Boolean.TRUE);
            }
        }
    }

    /**
     * Creates the map on first use, so the value accessors never see null.
     */
    private Map<String, Object> values() {
        if (values == null) {
            values = new HashMap<String, Object>();
        }
        return values;
    }

    public Instrument[] getInstruments() {
        return instruments;
    }

    public void setInstruments(Instrument[] instruments) {
        this.instruments = instruments;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public boolean getParamVisibility(Enum<?> param) {
        Boolean visible = paramsVisibility.get(param);
        // A null entry counts as visible, so a parameter never set is shown.
        return visible == null || visible;
    }

    public void setParamVisibility(Enum<?> param, boolean visible) {
        paramsVisibility.put(param, visible);
    }

    /**
     * The value of the parameter for the instrument at idx: a Double, or a ready text (the time left).
     */
    public void setParamValue(Enum<?> param, int idx, Object value) {
        values().put(param.name() + "." + idx, value);
    }

    public Object getParamValue(Enum<?> param, int idx) {
        return values().get(param.name() + "." + idx);
    }

    /**
     * The value as shown: prices with the instrument's precision, volumes with up to two decimals,
     * "-" while unknown.
     */
    public String getFormattedValue(Enum<?> param, int idx) {
        Object value = getParamValue(param, idx);
        if (value == null) {
            return "-";
        }
        if (!(value instanceof Number)) {
            return value.toString();
        }
        // Candle volume and both tick volumes take the volume format.
        boolean volume = param == CandleInfoParams.VOL || param == TickInfoParams.ASK_VOL || param == TickInfoParams.BID_VOL;
        // Decimals are 2 for volumes and for prices with no matching instrument, and otherwise the
        // instrument's pip scale plus one. Example: pip scale 4 gives 5.
        int decimals = volume || instruments == null || idx >= instruments.length ? 2 : instruments[idx].getPipScale() + 1;
        // Decimals go into the first formatter argument for prices and the second for volumes,
        // with the other argument 0.
        return DalralixDecimalFormat.getFormatter(volume ? 0 : decimals, volume ? decimals : 0).format(((Number) value).doubleValue());
    }

    public boolean isMultipleInstrumentMode() {
        return multipleInstrumentMode;
    }

    public void setMultipleInstrumentMode(boolean multipleInstrumentMode) {
        this.multipleInstrumentMode = multipleInstrumentMode;
    }

    /**
     * One row per instrument is shown while the chart has more than one instrument.
     */
    public boolean isMultipleInstrumentsDisplayed() {
        return multipleInstrumentMode && instruments != null && instruments.length > 1;
    }

    public void setDefaultColor(Color defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDefaultFillColor(Color defaultFillColor) {
        this.defaultFillColor = defaultFillColor;
    }

    @Override
    public Color getColor() {
        // The object's own colour wins; the default colour fills in only when none was set.
        return super.getColor() != null ? super.getColor() : defaultColor;
    }

    @Override
    public Color getFillColor() {
        return super.getFillColor() != null ? super.getFillColor() : defaultFillColor;
    }

    @Override
    public void setDefaultSettings() {
        super.setDefaultSettings();
        setFont(DEFAULT_FONT);
    }

    /**
     * The text rows of the single instrument view, shown parameters only.
     */
    public List<String> getLines() {
        List<String> result = new ArrayList<String>();
        StringBuilder row = new StringBuilder();
        // Tick data lists tick parameters; every other data type lists candle parameters.
        if (dataType == DataType.TICKS) {
            for (TickInfoParams param : TickInfoParams.values()) {
                if (getParamVisibility(param)) {
                    // Each field reads "NAME: value", joined to the previous one by two spaces,
                    // with no separator before the first.
                    row.append(row.length() == 0 ? "" : "  ").append(param.name()).append(": ").append(getFormattedValue(param, 0));
                }
            }
        } else {
            for (CandleInfoParams param : CandleInfoParams.values()) {
                // The time-left parameter appears only for time-period bars; other data types skip
                // it even when it is visible.
                if (getParamVisibility(param) && (param != CandleInfoParams.TTL || dataType == DataType.TIME_PERIOD_AGGREGATION)) {
                    row.append(row.length() == 0 ? "" : "  ").append(param.name()).append(": ").append(getFormattedValue(param, 0));
                }
            }
        }
        // The instrument name row comes first when it is known. The parameter row is always added,
        // empty if nothing is visible.
        if (instruments != null && instruments.length > 0) {
            result.add(instruments[0].name());
        }
        result.add(row.toString());
        return result;
    }

    /**
     * Lays the rows out for the given graphics and sets the widget's size to fit them.
     */
    public void evaluateContent(Graphics g, Dimension size, int parentWidth, int parentHeight) {
        // Rows are refreshed before the early return, so paintContent gets current text even when
        // the size cannot be measured.
        lines = getLines();
        if (g == null && chartWidgetPanel == null) {
            return;
        }
        // Measures with the given graphics when there is one, otherwise with the panel's font
        // metrics.
        FontMetrics fm = g != null ? g.getFontMetrics(getFont()) : chartWidgetPanel.getFontMetrics(getFont());
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, fm.stringWidth(line));
        }
        // Text size plus padding, capped by the parent's size; the max with 1 keeps the cap
        // positive for a zero parent. Example: widest row 120, row height 14, two rows and a 500
        // by 400 parent give 128 by 36.
        Dimension fitted = new Dimension(Math.min(width + 2 * INSET, Math.max(parentWidth, 1)),
                Math.min(fm.getHeight() * lines.size() + 2 * INSET, Math.max(parentHeight, 1)));
        // A requested size is kept only if it is at least the fitted size on both axes. With the
        // fit above, 200 by 50 stays, while 100 by 50 becomes 128 by 36.
        setSize(size != null && size.width >= fitted.width && size.height >= fitted.height ? size : fitted);
    }

    /**
     * Paints the rows of the single instrument view.
     */
    public void paintContent(Graphics g) {
        g.setFont(getFont());
        // With no colour at all, the graphics keeps its current colour.
        if (getColor() != null) {
            g.setColor(getColor());
        }
        FontMetrics fm = g.getFontMetrics();
        // The first baseline sits INSET below the top plus the font ascent, and each later row one
        // font height lower.
        int y = INSET + fm.getAscent();
        for (String line : lines) {
            g.drawString(line, INSET, y);
            y += fm.getHeight();
        }
    }

    public void setDefaultSize() {
        setSize(null);
    }

    public String getToolTipText(Point point) {
        // Shows the first instrument's name, or no tooltip when there are no instruments.
        return instruments == null || instruments.length == 0 ? null : instruments[0].name();
    }

    public Point getToolTipLocation(Point point) {
        return new Point(point.x + 10, point.y + 10);
    }

    @Override
    public AbstractChartWidgetPanel getChartWidgetPanel() {
        return chartWidgetPanel;
    }

    /**
     * Makes the widget's panel on the chart of the controller.
     */
    public AbstractChartWidgetPanel createChartWidgetPanel(IDrawingsManager drawingsManager,
            com.dalralix.charts.main.interfaces.IChartController chartController) {
        // Stored in the inherited field; getContentPanel, and evaluateContent when called without
        // graphics, rely on it being set here first.
        chartWidgetPanel = new OhlcChartWidgetPanel(this, drawingsManager, chartController);
        return chartWidgetPanel;
    }

    @Override
    public ApiReferencedJPanel getContentPanel() {
        // Null until createChartWidgetPanel has run.
        return chartWidgetPanel == null ? null : chartWidgetPanel.getInfoContentPanel();
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);
        // Uses the same keys the preferences constructor reads, so the flags round-trip. Only
        // visibility is added to what the superclass writes.
        for (CandleInfoParams param : CandleInfoParams.values()) {
            chartObjectNode.putBoolean(ChartObjectPreferencesKeys.PARAMS_VISIBILITY + "." + param.name(), getParamVisibility(param));
        }
        for (TickInfoParams param : TickInfoParams.values()) {
            chartObjectNode.putBoolean(ChartObjectPreferencesKeys.PARAMS_VISIBILITY + "." + param.name(), getParamVisibility(param));
        }
    }

    @Override
    public OhlcChartObject clone() {
        return new OhlcChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.ohlc.informer";
    }

    @Override
    public String toString() {
        return "OHLC Informer";
    }
}
