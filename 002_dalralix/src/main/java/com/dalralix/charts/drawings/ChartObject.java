/*
 * Holds the state and behaviour that all chart drawings share: key, type, anchor points, look and
 * flags. Painting goes through draw, which works on a copy of the Graphics, applies colour, stroke
 * and font, and calls the subclass's drawChartObject. It then calls the label hooks and, while the
 * drawing is under edit, the handler squares. During creation, addNewPoint fixes points one by one
 * while modifyNewDrawing moves the point that is not yet placed; afterwards, modifyEditedDrawing
 * drags one handler or the whole drawing. savePreferences and loadPreferences write and read the
 * look and, unless onlyCommon is set, the key, text, points and flags.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.ChartObjectEvent;
import com.dalralix.api.ChartObjectListener;
import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.dds2.greed.gui.IChartObjectCommon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.prefs.Preferences;

import javax.swing.UIManager;

/**
 * Base of the drawings a user (or a strategy) puts on a chart: a key, a type, the points it is anchored
 * at (times and prices), its look (colour, stroke, text, font) and its state (locked, hidden, being
 * edited). It draws itself through {@link #drawChartObject} in the chart's coordinates, is edited with
 * the mouse point by point, and saves to and loads from preferences.
 */
public abstract class ChartObject implements IChartObject, IChartObjectCommon, Cloneable {

    /**
     * Side of a handler square in pixels. drawHandlers centres it with a half of 3, so a handler
     * at (100,50) covers 97..103 by 47..53.
     */
    public static final int HANDLER_SIZE = 6;

    /**
     * Returned by the default label hooks to mean that no label was drawn.
     */
    protected static final Rectangle ZERO_RECTANGLE = new Rectangle(0, 0, 0, 0);

    /**
     * The instance initializer of this anonymous subclass sets GMT once, so times format in GMT
     * whatever the machine's default zone is.
     */
    protected static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") {
        private static final long serialVersionUID = 1L;
        {
            setTimeZone(TimeZone.getTimeZone("GMT"));
        }
    };

    /**
     * One-pixel stroke that new drawings start with. draw switches back to it after
     * drawChartObject so labels and handlers stay one pixel wide.
     */
    private static final BasicStroke DEFAULT_STROKE = new BasicStroke(1);

    protected String key;
    protected final IChart.Type type;
    /**
     * One entry per point, parallel to prices. Entries are -1 until set; prices are NaN until set.
     */
    protected long[] times;
    protected double[] prices;
    protected Color color;
    protected BasicStroke stroke = DEFAULT_STROKE;
    protected String text;
    protected Font font;

    /**
     * Handler (point) the user drags, -1 for none.
     */
    protected int selectedHandlerIndex = -1;
    /**
     * Number of points placed while the drawing is being created with the mouse.
     */
    protected int currentPoint;

    private boolean locked;
    private boolean hidden;
    private boolean underEdit;
    private boolean sticky = true;
    private boolean menuEnabled = true;
    private boolean visibleInWorkspaceTree = true;
    private boolean labelShown = true;
    /**
     * Stored negated, so the default false means sticking to candle time is on.
     */
    private boolean stickToCandleTimeDisabled;
    private boolean stickToCandlePriceDisabled;
    private boolean global;
    private int displayOrder;
    /**
     * Transient fields are skipped by Java serialization. After a restore they start out null.
     */
    private transient ChartObjectListener chartObjectListener;
    private transient PropertyChangeSupport propertyChangeSupport;
    /**
     * A single list reused by getHandlerMiddlePoints; it is cleared on every call.
     */
    private transient List<Point> handlerMiddlePoints;
    private int indicatorId = -1;
    /**
     * Alignment of the lines of a styled text (the default ScreenLabelChartObject loads).
     */
    protected int horizontalAlignment = 4;

    /**
     * How many panel widths beyond each side of the panel a point may lie and still be drawn.
     */
    protected static final int SCREEN_COUNT = 10;

    /**
     * A null key becomes the lower-cased type name plus "_" and a random UUID. Because
     * getPointsCount runs here, before any subclass fields are set, subclasses must not base it on
     * their own fields.
     */
    public ChartObject(String key, IChart.Type type) {
        this.key = key == null ? type.name().toLowerCase() + "_" + UUID.randomUUID() : key;
        this.type = type;
        // At least one slot, so the arrays are never empty even if a subclass reports zero points.
        int points = Math.max(1, getPointsCount());
        this.times = new long[points];
        this.prices = new double[points];
        // These markers mean "unset": isValidTime checks -1, and arePointsValid rejects
        // non-positive times and NaN prices.
        Arrays.fill(times, -1);
        Arrays.fill(prices, Double.NaN);
        // Runs last, so stroke and font start from the defaults whatever the field initializers
        // set.
        setDefaultSettings();
    }

    /**
     * A copy of the source, with its own points.
     */
    protected ChartObject(ChartObject source) {
        // The copy starts with currentPoint 0, no selected handler, not under edit, and with no
        // listeners, since those fields are not copied.
        this.key = source.key;
        this.type = source.type;
        // The arrays are cloned so that moving the copy leaves the source's points in place.
        // Colour, stroke and font references are shared.
        this.times = source.times.clone();
        this.prices = source.prices.clone();
        this.color = source.color;
        this.stroke = source.stroke;
        this.text = source.text;
        this.font = source.font;
        this.locked = source.locked;
        this.hidden = source.hidden;
        this.sticky = source.sticky;
        this.menuEnabled = source.menuEnabled;
        this.visibleInWorkspaceTree = source.visibleInWorkspaceTree;
        this.labelShown = source.labelShown;
        this.stickToCandleTimeDisabled = source.stickToCandleTimeDisabled;
        this.stickToCandlePriceDisabled = source.stickToCandlePriceDisabled;
        this.global = source.global;
        this.displayOrder = source.displayOrder;
        this.indicatorId = source.indicatorId;
        this.horizontalAlignment = source.horizontalAlignment;
    }

    /**
     * A drawing loaded from the preferences it was saved to.
     */
    public ChartObject(IChart.Type type, Preferences chartObjectNode) {
        // A missing saved key gives a freshly generated one. The full load then overwrites the
        // constructor's defaults.
        this(chartObjectNode.get(ChartObjectPreferencesKeys.KEY, null), type);
        loadPreferences(chartObjectNode, false);
    }

    // ---------------------------------------------------------------- drawing

    /**
     * Draws the drawing (and while edited its handlers) in its colour and stroke, then its labels.
     */
    public void draw(Graphics g, IMapper mapper, DrawingsLabelHelper drawingsLabelHelper, FormattersManager formattersManager,
            ChartObjectDrawingMode drawingMode) {
        // A hidden or undrawable drawing paints nothing, handlers included.
        if (hidden || !isDrawable(mapper)) {
            return;
        }
        // Style changes are made on a copy, disposed in finally, so the caller's Graphics keeps
        // its colour, stroke and font.
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            // With no colour of its own, the drawing keeps whatever colour the caller's Graphics
            // already had.
            if (getColor() != null) {
                g2d.setColor(getColor());
            }
            g2d.setStroke(getStroke());
            if (font != null) {
                g2d.setFont(font);
            }
            // drawChartObject may fill these in. Only labelDimension is passed on, to
            // drawTextAsLabel.
            Rectangle labelDimension = new Rectangle();
            Rectangle textDimension = new Rectangle();
            drawChartObject(g2d, mapper, labelDimension, textDimension, formattersManager, drawingMode);
            g2d.setStroke(DEFAULT_STROKE);
            // Without a label helper, labels are skipped but handlers are still drawn.
            if (drawingsLabelHelper != null) {
                drawTextAsLabel(g2d, mapper, labelDimension, formattersManager, drawingsLabelHelper, drawingMode);
                drawFormattedLabel(g2d, mapper, formattersManager, drawingsLabelHelper, drawingMode);
            }
            if (underEdit) {
                drawHandlers(g2d, mapper);
            }
        } finally {
            g2d.dispose();
        }
    }

    protected abstract void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension,
            FormattersManager formattersManager, ChartObjectDrawingMode drawingMode);

    /**
     * The drawing's text as a label beside it; by default none.
     */
    protected Rectangle drawTextAsLabel(Graphics g, IMapper mapper, Rectangle labelDimension, FormattersManager formattersManager,
            DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        return ZERO_RECTANGLE;
    }

    /**
     * A label of measured values (distance, size); by default none.
     */
    protected Rectangle drawFormattedLabel(Graphics2D g, IMapper mapper, FormattersManager formattersManager,
            DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        return ZERO_RECTANGLE;
    }

    /**
     * Small squares at the handlers, filled for the selected one.
     */
    public void drawHandlers(Graphics g, IMapper mapper) {
        // The selected handler is filled and the others are outlined. Each square is centred on
        // its point, e.g. a point at (100,50) gives a square from (97,47), 6 wide.
        List<Point> points = getHandlerMiddlePoints(mapper);
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            int half = HANDLER_SIZE / 2;
            if (i == selectedHandlerIndex) {
                g.fillRect(point.x - half, point.y - half, HANDLER_SIZE, HANDLER_SIZE);
            } else {
                g.drawRect(point.x - half, point.y - half, HANDLER_SIZE, HANDLER_SIZE);
            }
        }
    }

    /**
     * A cross at the mouse while a new point is being placed.
     */
    public void drawMouseCrossHandler(Graphics g, IMapper mapper, FormattersManager formattersManager, Point point, int range,
            boolean showTooltip) {
        // Each arm reaches range pixels to either side of the mouse. The formatter and tooltip
        // flag go unused here.
        g.drawLine(point.x - range, point.y, point.x + range, point.y);
        g.drawLine(point.x, point.y - range, point.x, point.y + range);
    }

    /**
     * Whether it can be drawn with this mapping; by default when all its points are set.
     */
    protected boolean isDrawable(IMapper mapper) {
        return arePointsValid();
    }

    protected boolean isValidTime(int pointIndex) {
        // Only -1 counts as unset here, while arePointsValid also rejects zero and negative times.
        return times[pointIndex] != -1;
    }

    protected boolean isOutOfRange(int pointIndex, IMapper mapper) {
        return isOutOfRange(pointIndex, mapper, SCREEN_COUNT);
    }

    /**
     * Whether the point lies more than screenCount panel widths left or right of the panel.
     */
    protected boolean isOutOfRange(int pointIndex, IMapper mapper, int screenCount) {
        int x = mapper.xt(times[pointIndex], isStickToCandleTimeEnabled());
        // The panel spans 0..width, hence the extra width on the right. With width 800 and
        // screenCount 10, x from -8000 to 8800 counts as in range. Integer.MIN_VALUE from the
        // mapper counts as out of range.
        return x == Integer.MIN_VALUE || x < -screenCount * mapper.getWidth() || x > (screenCount + 1) * mapper.getWidth();
    }

    protected boolean arePointsValid() {
        for (int i = 0; i < getPointsCount(); i++) {
            // Times are checked only for drawings with time values, and prices only for drawings
            // with price values. A time of 0 or below fails, which covers the -1 marker.
            if ((hasTimeValue() && times[i] <= 0) || (hasPriceValue() && Double.isNaN(prices[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Index of the chart instrument the drawing's prices are of (the chart's own one).
     */
    protected int getInstrumentIndex(IMapper mapper) {
        // Subclasses may override this to map prices through another instrument of the chart.
        return 0;
    }

    // ---------------------------------------------------------------- handlers and mouse editing

    protected List<Point> getHandlerMiddlePoints() {
        // The same list is cleared and handed out on each call, so a result is valid only until
        // the next call.
        if (handlerMiddlePoints == null) {
            handlerMiddlePoints = new ArrayList<Point>();
        }
        handlerMiddlePoints.clear();
        return handlerMiddlePoints;
    }

    /**
     * Where the handlers are: one at each point.
     */
    public List<Point> getHandlerMiddlePoints(IMapper mapper) {
        List<Point> points = getHandlerMiddlePoints();
        int instrumentIdx = getInstrumentIndex(mapper);
        for (int i = 0; i < getPointsCount(); i++) {
            // Handler positions are in whole pixels (yv), while drawings such as the channel use
            // yvPrecise.
            points.add(new Point(mapper.xt(times[i], isStickToCandleTimeEnabled()), mapper.yv(instrumentIdx, prices[i])));
        }
        return points;
    }

    protected boolean isInRange(int x, int y, Point point, int range) {
        // The match area is a square, not a circle. With range 3, a handler at (100,50) matches x
        // 97..103 and y 47..53.
        return Math.abs(point.x - x) <= range && Math.abs(point.y - y) <= range;
    }

    protected boolean isHandlerSelected(int handlerIndex, Point point, IMapper mapper, int range) {
        List<Point> points = getHandlerMiddlePoints(mapper);
        // An index past the handler list is simply not selected, with no exception.
        return handlerIndex < points.size() && isInRange(points.get(handlerIndex).x, points.get(handlerIndex).y, point, range);
    }

    /**
     * Selects the handler under the point, if any.
     */
    public void updateSelectedHandler(Point point, IMapper mapper, int range) {
        // Reset first, so a miss leaves no selection. The list is copied and the loop stops at the
        // first hit, so the lowest index wins where handlers overlap.
        selectedHandlerIndex = -1;
        List<Point> points = new ArrayList<Point>(getHandlerMiddlePoints(mapper));
        for (int i = 0; i < points.size(); i++) {
            if (isInRange(points.get(i).x, points.get(i).y, point, range)) {
                selectedHandlerIndex = i;
                return;
            }
        }
    }

    public boolean isHandlerSelected() {
        return selectedHandlerIndex >= 0;
    }

    public int getEditingCursorAt(Point point, IMapper mapper, int range) {
        // Depends on the selection left by the last updateSelectedHandler, not on the point passed
        // in.
        return isHandlerSelected() ? Cursor.HAND_CURSOR : Cursor.MOVE_CURSOR;
    }

    /**
     * Whether the point is on the drawing.
     */
    public abstract boolean intersects(Point point, IMapper mapper, int range);

    public Point getIntersectionPoint(Point point, IMapper mapper, int range) {
        // Returns the mouse point itself, not the nearest point on the drawing.
        return intersects(point, mapper, range) ? point : null;
    }

    /**
     * Places the next point of a drawing being created.
     *
     * @return true when the drawing has all its points
     */
    public boolean addNewPoint(MouseEvent mouseEvent, long time, double price, IMapper mapper) {
        // Later points are filled with the same value, so the drawing passes arePointsValid and
        // can be drawn while the mouse moves. For a channel, the first click sets all three points
        // and currentPoint becomes 1. The second sets points 1 and 2 and currentPoint becomes 2.
        // The third sets point 2 and returns true. Further calls change nothing and keep returning
        // true.
        if (currentPoint < getPointsCount()) {
            times[currentPoint] = time;
            prices[currentPoint] = price;
            for (int i = currentPoint + 1; i < getPointsCount(); i++) {
                times[i] = time;
                prices[i] = price;
            }
            currentPoint++;
        }
        return currentPoint >= getPointsCount();
    }

    public boolean addNewPoint(MouseEvent mouseEvent, Point point, IMapper mapper) {
        // Converts the pixel position to time and price with the same candle-sticking and
        // instrument as drawing uses.
        return addNewPoint(mouseEvent, mapper.tx(point.x, isStickToCandleTimeEnabled()), mapper.vy(getInstrumentIndex(mapper), point.y),
                mapper);
    }

    /**
     * Moves the point not placed yet with the mouse.
     */
    protected void modifyNewDrawing(MouseEvent mouseEvent, Point point, IMapper mapper, int range) {
        modifyNewDrawing(mouseEvent, mapper.tx(point.x, isStickToCandleTimeEnabled()), mapper.vy(getInstrumentIndex(mapper), point.y),
                mapper, range);
    }

    public void modifyNewDrawing(MouseEvent mouseEvent, long time, double price, IMapper mapper, int range) {
        // Clamped to 1..count-1. For a channel, currentPoint 0 or 1 moves point 1, 2 moves point
        // 2, and 3 still moves point 2, so point 0 is never moved here.
        int index = Math.min(Math.max(currentPoint, 1), getPointsCount() - 1);
        times[index] = time;
        prices[index] = price;
    }

    /**
     * Drags the selected handler to the time and price, or the whole drawing by the change since the
     * previous mouse position.
     */
    public void modifyEditedDrawing(MouseEvent mouseEvent, long time, double price, long prevTime, double prevPrice, IMapper mapper,
            int range) {
        // A locked drawing ignores drags entirely.
        if (locked) {
            return;
        }
        // A selected index at or past the point count (a subclass may list extra handlers) falls
        // through to moving the whole drawing.
        if (isHandlerSelected() && selectedHandlerIndex < getPointsCount()) {
            times[selectedHandlerIndex] = time;
            prices[selectedHandlerIndex] = price;
        } else {
            // The shift is relative to the previous mouse position, so successive drag events add
            // up. With prevTime 1000 and time 1600, every time moves by 600.
            long timeDiff = time - prevTime;
            double priceDiff = price - prevPrice;
            for (int i = 0; i < getPointsCount(); i++) {
                times[i] += timeDiff;
                prices[i] += priceDiff;
            }
        }
    }

    public void modifyEditedDrawing(MouseEvent mouseEvent, Point point, Point prevPoint, IMapper mapper, int range) {
        int instrumentIdx = getInstrumentIndex(mapper);
        // Both mouse positions are converted with the same instrument index and candle-sticking
        // setting.
        modifyEditedDrawing(mouseEvent, mapper.tx(point.x, isStickToCandleTimeEnabled()), mapper.vy(instrumentIdx, point.y),
                mapper.tx(prevPoint.x, isStickToCandleTimeEnabled()), mapper.vy(instrumentIdx, prevPoint.y), mapper, range);
    }

    /**
     * Rows of extra information shown in the tooltip of the drawing; by default none.
     */
    protected List<String[]> getTooltipExtInfo(Point point, IMapper mapper, int range, FormattersManager formattersManager) {
        // A new, mutable list each call, which subclasses may fill.
        return new ArrayList<String[]>();
    }

    // ---------------------------------------------------------------- IChartObject

    @Override
    public String getKey() {
        return key;
    }

    /**
     * The key's hash: a drawing's saved node is named by it, so a drawing restored from the
     * workspace is saved again into its own node.
     */
    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public IChart.Type getType() {
        return type;
    }

    @Override
    public long getTime(int pointIndex) {
        return times[pointIndex];
    }

    @Override
    public void setTime(int pointIndex, long time) {
        times[pointIndex] = time;
    }

    @Override
    public double getPrice(int pointIndex) {
        return prices[pointIndex];
    }

    @Override
    public void setPrice(int pointIndex, double price) {
        prices[pointIndex] = price;
    }

    /**
     * Moves the drawing so its first point is at the time and price, keeping its shape.
     */
    @Override
    public void move(long time, double price) {
        // The shift is taken from point 0. With times[0]=1000 and a target of 1500, every time
        // moves by 500 and every price by the matching difference.
        long timeDiff = time - times[0];
        double priceDiff = price - prices[0];
        for (int i = 0; i < getPointsCount(); i++) {
            times[i] += timeDiff;
            prices[i] += priceDiff;
        }
    }

    public abstract int getPointsCount();

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color color) {
        Color oldValue = this.color;
        this.color = color;
        // Fires only once a listener has been added. PropertyChangeSupport also skips the event
        // when old and new colours are equal and non-null.
        firePropertyChange("color", oldValue, color);
    }

    @Override
    public BasicStroke getStroke() {
        return stroke;
    }

    @Override
    public void setStroke(BasicStroke stroke) {
        // Null falls back to the default, so stroke stays non-null for getLineWidth, setLineWidth
        // and savePreferences.
        this.stroke = stroke == null ? DEFAULT_STROKE : stroke;
    }

    @Override
    public float getLineWidth() {
        return stroke.getLineWidth();
    }

    @Override
    public void setLineWidth(float width) {
        // BasicStroke cannot be changed in place, so a new one is built that keeps the cap, join,
        // miter limit, dash array and phase.
        stroke = new BasicStroke(width, stroke.getEndCap(), stroke.getLineJoin(), stroke.getMiterLimit(), stroke.getDashArray(),
                stroke.getDashPhase());
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Font getFont() {
        return font;
    }

    @Override
    public void setFont(Font font) {
        this.font = font;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean isSticky() {
        return sticky;
    }

    @Override
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    @Override
    public boolean isMenuEnabled() {
        return menuEnabled;
    }

    @Override
    public void setMenuEnabled(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
    }

    @Override
    public boolean isVisibleInWorkspaceTree() {
        return visibleInWorkspaceTree;
    }

    @Override
    public void setVisibleInWorkspaceTree(boolean visibleInWorkspaceTree) {
        this.visibleInWorkspaceTree = visibleInWorkspaceTree;
    }

    @Override
    public boolean isLabelShown() {
        return labelShown;
    }

    @Override
    public void setShowLabel(boolean labelShown) {
        this.labelShown = labelShown;
    }

    /**
     * The drawing's text as its label shows it: on one line, "" for none.
     */
    protected String getAdjustedLabel() {
        // For example, "Buy\nzone " becomes "Buy zone".
        return text == null ? "" : text.replace('\n', ' ').trim();
    }

    /**
     * Told (with a null event) before the drawing's styled text changes; tells the property listeners.
     */
    public ActionListener getActionListener() {
        // Both values are null, and PropertyChangeSupport always fires when the old value is null,
        // so every call reaches the listeners.
        return event -> firePropertyChange("styledString", null, null);
    }

    /**
     * Id of the indicator whose sub window holds the drawing, -1 for the main chart.
     */
    public int getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    @Override
    public ChartObjectListener getChartObjectListener() {
        return chartObjectListener;
    }

    @Override
    public void setChartObjectListener(ChartObjectListener chartObjectListener) {
        this.chartObjectListener = chartObjectListener;
    }

    /**
     * Tells the listener the drawing is being deleted.
     *
     * @return false when the listener cancelled the deletion
     */
    public boolean fireDeleted() {
        // With no listener, deletion goes ahead. Otherwise the listener can cancel through the
        // event it is handed.
        if (chartObjectListener == null) {
            return true;
        }
        ChartObjectEvent event = new ChartObjectEvent(this);
        chartObjectListener.deleted(event);
        return !event.isCancelled();
    }

    public boolean isUnderEdit() {
        return underEdit;
    }

    public void setUnderEdit(boolean underEdit) {
        this.underEdit = underEdit;
        // Leaving edit mode clears the selection, so the next edit starts without a selected
        // handler.
        if (!underEdit) {
            selectedHandlerIndex = -1;
        }
    }

    public boolean isStickToCandleTimeEnabled() {
        // Stored negated so the default field value means enabled.
        return !stickToCandleTimeDisabled;
    }

    public void setStickToCandleTimeEnabled(boolean enabled) {
        this.stickToCandleTimeDisabled = !enabled;
    }

    /**
     * Whether the drawing's points may stick to the bars' prices; saved with the drawing.
     */
    public boolean isStickToCandlePriceEnabled() {
        return !stickToCandlePriceDisabled;
    }

    public void setStickToCandlePriceEnabled(boolean enabled) {
        this.stickToCandlePriceDisabled = !enabled;
    }

    @Override
    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean hasPriceValue() {
        return true;
    }

    public boolean hasTimeValue() {
        return true;
    }

    public boolean isLabelEnabled() {
        return false;
    }

    public boolean supportsStyledLabel() {
        return false;
    }

    /**
     * Localization key of the drawing's name.
     */
    public abstract String getLocalizationKey();

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Created lazily, so firePropertyChange does nothing until the first listener is added.
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    // ---------------------------------------------------------------- settings

    /**
     * Look of a new drawing: default stroke, the look and feel's panel font, no colour of its own (the
     * theme's drawing colour is used).
     */
    public void setDefaultSettings() {
        // Colour is left as it is. Without a "Panel.font" from the look and feel, a plain 12-point
        // Dialog font is used.
        stroke = DEFAULT_STROKE;
        labelShown = true;
        font = UIManager.getFont("Panel.font") != null ? UIManager.getFont("Panel.font") : new Font(Font.DIALOG, Font.PLAIN, 12);
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        // Written only when set, so a drawing loaded without these keys keeps a null colour.
        // getRGB includes alpha, but alpha is also written separately because loading rebuilds the
        // colour from it.
        if (color != null) {
            chartObjectNode.putInt(ChartObjectPreferencesKeys.COLOR, color.getRGB());
            chartObjectNode.putInt(ChartObjectPreferencesKeys.ALPHA, color.getAlpha());
        }
        chartObjectNode.putFloat(ChartObjectPreferencesKeys.STROKE_WIDTH, stroke.getLineWidth());
        float[] dash = stroke.getDashArray();
        // The dash length is written first, then each entry under the key with its index appended.
        // Cap, join, miter limit and phase are not written, and loading rebuilds them as square,
        // miter, 10 and 0.
        chartObjectNode.putInt(ChartObjectPreferencesKeys.STROKE_DASH_ARRAY_LENGTH, dash == null ? 0 : dash.length);
        for (int i = 0; dash != null && i < dash.length; i++) {
            chartObjectNode.putFloat(ChartObjectPreferencesKeys.STROKE_DASH_ARRAY + i, dash[i]);
        }
        chartObjectNode.putBoolean(ChartObjectPreferencesKeys.SHOW_LABEL, labelShown);
        if (font != null) {
            chartObjectNode.put(ChartObjectPreferencesKeys.FONT_NAME, font.getName());
            chartObjectNode.putInt(ChartObjectPreferencesKeys.FONT_STYLE, font.getStyle());
            chartObjectNode.putInt(ChartObjectPreferencesKeys.FONT_SIZE, font.getSize());
        }
        // With onlyCommon, only the look is written; key, text, points and flags are skipped.
        if (onlyCommon) {
            return;
        }
        chartObjectNode.put(ChartObjectPreferencesKeys.KEY, key);
        if (text != null) {
            chartObjectNode.put(ChartObjectPreferencesKeys.TEXT, text);
        }
        // Points become ";"-separated text, e.g. "1000;2000;3000". An unset price is written as
        // "NaN", which Double.parseDouble reads back as NaN.
        chartObjectNode.put(ChartObjectPreferencesKeys.TIMES, join(times));
        chartObjectNode.put(ChartObjectPreferencesKeys.PRICES, join(prices));
        chartObjectNode.putBoolean(ChartObjectPreferencesKeys.LOCKED, locked);
        chartObjectNode.putBoolean(ChartObjectPreferencesKeys.STICKY, sticky);
        // Stored as "hidden" because the field holds the opposite.
        chartObjectNode.putBoolean(ChartObjectPreferencesKeys.HIDDEN_FROM_WORKSPACE_TREE, !visibleInWorkspaceTree);
        chartObjectNode.putBoolean(ChartObjectPreferencesKeys.STICK_TO_CANDLE_TIME_DISABLED, stickToCandleTimeDisabled);
        chartObjectNode.putBoolean(ChartObjectPreferencesKeys.STICK_TO_CANDLE_PRICE_DISABLED, stickToCandlePriceDisabled);
        chartObjectNode.putInt(ChartObjectPreferencesKeys.DISPLAY_ORDER, displayOrder);
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        // Integer.MIN_VALUE as the default marks a missing colour. new Color(rgb) drops the stored
        // alpha bits, which are then taken from the ALPHA key, defaulting to opaque 255.
        int rgb = chartObjectNode.getInt(ChartObjectPreferencesKeys.COLOR, Integer.MIN_VALUE);
        if (rgb != Integer.MIN_VALUE) {
            Color opaque = new Color(rgb);
            color = new Color(opaque.getRed(), opaque.getGreen(), opaque.getBlue(),
                    chartObjectNode.getInt(ChartObjectPreferencesKeys.ALPHA, 255));
        }
        // Missing keys give a width of 1 and no dash, i.e. a solid line.
        float width = chartObjectNode.getFloat(ChartObjectPreferencesKeys.STROKE_WIDTH, 1f);
        int dashLength = chartObjectNode.getInt(ChartObjectPreferencesKeys.STROKE_DASH_ARRAY_LENGTH, 0);
        float[] dash = dashLength > 0 ? new float[dashLength] : null;
        for (int i = 0; i < dashLength; i++) {
            // A missing dash entry defaults to 1.
            dash[i] = chartObjectNode.getFloat(ChartObjectPreferencesKeys.STROKE_DASH_ARRAY + i, 1f);
        }
        // Whatever the saved stroke had, the rebuilt one uses square caps, miter joins, miter
        // limit 10 and phase 0.
        stroke = new BasicStroke(width, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, dash, 0f);
        labelShown = chartObjectNode.getBoolean(ChartObjectPreferencesKeys.SHOW_LABEL, true);
        String fontName = chartObjectNode.get(ChartObjectPreferencesKeys.FONT_NAME, null);
        if (fontName != null) {
            // A missing style or size gives a plain 11-point font, not the 12-point default of
            // setDefaultSettings.
            font = new Font(fontName, chartObjectNode.getInt(ChartObjectPreferencesKeys.FONT_STYLE, Font.PLAIN),
                    chartObjectNode.getInt(ChartObjectPreferencesKeys.FONT_SIZE, 11));
        }
        if (onlyCommon) {
            return;
        }
        // Passing the current text as the default keeps it when none was saved.
        text = chartObjectNode.get(ChartObjectPreferencesKeys.TEXT, text);
        long[] storedTimes = splitLongs(chartObjectNode.get(ChartObjectPreferencesKeys.TIMES, null));
        double[] storedPrices = splitDoubles(chartObjectNode.get(ChartObjectPreferencesKeys.PRICES, null));
        // Copies only as many values as both the array and the stored list hold. Extra stored
        // values are ignored, and slots left unfilled keep their current values, which is -1 or
        // NaN on a fresh object. A malformed number throws NumberFormatException from the parse.
        for (int i = 0; i < times.length && storedTimes != null && i < storedTimes.length; i++) {
            times[i] = storedTimes[i];
        }
        for (int i = 0; i < prices.length && storedPrices != null && i < storedPrices.length; i++) {
            prices[i] = storedPrices[i];
        }
        // Marks creation as finished, however many points were actually stored.
        currentPoint = getPointsCount();
        locked = chartObjectNode.getBoolean(ChartObjectPreferencesKeys.LOCKED, false);
        sticky = chartObjectNode.getBoolean(ChartObjectPreferencesKeys.STICKY, true);
        visibleInWorkspaceTree = !chartObjectNode.getBoolean(ChartObjectPreferencesKeys.HIDDEN_FROM_WORKSPACE_TREE, false);
        stickToCandleTimeDisabled = chartObjectNode.getBoolean(ChartObjectPreferencesKeys.STICK_TO_CANDLE_TIME_DISABLED, false);
        stickToCandlePriceDisabled = chartObjectNode.getBoolean(ChartObjectPreferencesKeys.STICK_TO_CANDLE_PRICE_DISABLED, false);
        displayOrder = chartObjectNode.getInt(ChartObjectPreferencesKeys.DISPLAY_ORDER, 0);
    }

    private static String join(long[] values) {
        StringBuilder result = new StringBuilder();
        for (long value : values) {
            // The separator is added before every value except the first. No value's text is
            // empty, so a zero length means nothing has been appended yet.
            result.append(result.length() == 0 ? "" : ";").append(value);
        }
        return result.toString();
    }

    private static String join(double[] values) {
        StringBuilder result = new StringBuilder();
        for (double value : values) {
            result.append(result.length() == 0 ? "" : ";").append(value);
        }
        return result.toString();
    }

    private static long[] splitLongs(String text) {
        // Null or empty text yields null, and loadPreferences then keeps the existing points.
        if (text == null || text.isEmpty()) {
            return null;
        }
        // Parses each part the way join wrote it. "5;7" gives {5, 7}.
        String[] parts = text.split(";");
        long[] values = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Long.parseLong(parts[i]);
        }
        return values;
    }

    private static double[] splitDoubles(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] parts = text.split(";");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Double.parseDouble(parts[i]);
        }
        return values;
    }

    @Override
    public abstract IChartObject clone();

    /**
     * Stroke with the drawing's width for shapes that have their own dash pattern.
     */
    protected Stroke getDashedStroke(float[] dashPattern) {
        // Only the width comes from the drawing's stroke. Cap, join and phase are fixed, and the
        // bevel join makes the zero miter limit acceptable to BasicStroke.
        return new BasicStroke(getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, dashPattern, 0);
    }
}
