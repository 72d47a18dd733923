/*
 * A two-point chart drawing made of a straight segment between (times[0], prices[0]) and
 * (times[1], prices[1]), with optional decoration shapes at either end and a label giving the bar
 * distance plus either the price difference or an angle. Each paint rebuilds one cached
 * GeneralPath, and the hit-testing methods read that same path, so they reflect the geometry of
 * the last paint. Mouse creation and editing with Shift held copy the other point's price so the
 * segment stays flat, and every edit recomputes the angle when one is set. Decorations,
 * showDistance and angle are persisted to Preferences on top of the base class state.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.drawings.IDecoratedChartObject;
import com.dalralix.api.drawings.IInclinedChartObject;
import com.dalralix.api.drawings.IShortLineChartObject;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.DalralixDecimalFormat;
import com.dalralix.charts.utils.formatter.FormattersManager;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.prefs.Preferences;

/**
 * Defines short line chart object which is drawn as two points and a line between them.
 */
public class ShortLineChartObject extends AbstractStickablePointsChartObject implements IShortLineChartObject {
    private static final String CHART_OBJECT_NAME = "Short Line";

    /**
     * Pixel gap between the second point and the distance label, used both horizontally and
     * vertically.
     */
    private static final int LABEL_OFFSET = 4;

    /**
     * Lazily created by getPath and reused across paints; being transient, it is not serialized
     * and starts out null again.
     */
    private transient GeneralPath path;
    /**
     * Created in every constructor, but setDefaultSettings and loadPreferences still check it for
     * null before use.
     */
    private final DecoratedChartObjectHelper decoratedChartObjectHelper;

    private boolean showDistance;
    /**
     * NaN means no angle mode: the label then shows the price difference and recalculateAngle does
     * nothing.
     */
    private double angle;

    /**
     * Creates short line chart object with defined key.
     *
     * @param key chart object key
     */
    public ShortLineChartObject(final String key) {
        super(key, IChart.Type.SHORT_LINE);

        this.decoratedChartObjectHelper = new DecoratedChartObjectHelper();
        setDefaultDecorations();

        // Starting at NaN keeps the label in price-difference mode until setAngle supplies a real
        // value.
        this.angle = Double.NaN;
    }

    /**
     * Creates short line chart object.
     */
    public ShortLineChartObject() {
        // The cast picks the String overload, because a bare null would match both the String and
        // the Preferences constructors.
        this((String) null);
        setUnderEdit(true);
    }

    /**
     * Creates new short line chart object of defined coordinates.
     *
     * @param key    chart object key
     * @param time1  time value of first point
     * @param value1 price value of first point
     * @param time2  time value of second point
     * @param value2 price value of second point
     */
    public ShortLineChartObject(final String key, final long time1, final double value1,
                                final long time2, final double value2) {
        super(key, IChart.Type.SHORT_LINE);
        this.times[0] = time1;
        this.prices[0] = value1;
        this.times[1] = time2;
        this.prices[1] = value2;

        this.decoratedChartObjectHelper = new DecoratedChartObjectHelper();
        setDefaultDecorations();

        this.angle = Double.NaN;
    }

    /**
     * Creates short line chart object by cloning.
     *
     * @param source source chart object
     */
    private ShortLineChartObject(final ShortLineChartObject source) {
        super(source);
        // The decoration settings come from the source object, so the clone gets the same end
        // shapes.
        this.decoratedChartObjectHelper = new DecoratedChartObjectHelper(source);
        this.showDistance = source.showDistance;
        this.angle = source.angle;
    }

    /**
     * Creates new short line chart object from preferences.
     *
     * @param chartObjectNode chart object node.
     */
    public ShortLineChartObject(final Preferences chartObjectNode) {
        super(IChart.Type.SHORT_LINE, chartObjectNode);
        this.decoratedChartObjectHelper = new DecoratedChartObjectHelper();
        // Decorations are read here, once the helper exists.
        this.decoratedChartObjectHelper.loadPreferences(chartObjectNode);
    }

    @Override
    public void setDefaultSettings() {
        super.setDefaultSettings();
        if (decoratedChartObjectHelper != null) {
            setDefaultDecorations();
        }
        // Defaults always turn the distance label on.
        showDistance = true;
    }

    private void setDefaultDecorations() {
        decoratedChartObjectHelper.setDefaultSettings();
    }

    @Override
    protected void drawChartObject(final Graphics g, final IMapper mapper, final Rectangle labelDimension,
                                   final Rectangle textDimension, final FormattersManager formattersManager,
                                   final ChartObjectDrawingMode drawingMode) {
        final GeneralPath generalPath = getPath();
        // Resetting the cached path, instead of replacing it, lets intersects and
        // getIntersectionPoint see the segment from this paint.
        generalPath.reset();

        final int instrumentIdx = getInstrumentIndex(mapper);

        // X coordinates are whole pixels, while Y uses the precise double mapping.
        final int x1 = mapper.xt(times[0], isStickToCandleTimeEnabled());
        final int x2 = mapper.xt(times[1], isStickToCandleTimeEnabled());
        final double y1 = mapper.yvPrecise(instrumentIdx, prices[0]);
        final double y2 = mapper.yvPrecise(instrumentIdx, prices[1]);

        // The chart area size is passed in along with both end points.
        GraphicHelper.drawSegmentLine(generalPath, x1, y1, x2, y2, mapper.getWidth(), mapper.getHeight());
        ((Graphics2D) g).draw(generalPath);

        final Map<IDecoratedChartObject.Placement, IDecoratedChartObject.Decoration> decorations
            = getDecorations();
        if (decorations != null) {
            for (final IDecoratedChartObject.Placement placement: decorations.keySet()) {
                final IDecoratedChartObject.Decoration decoration = decorations.get(placement);

                if (IDecoratedChartObject.Decoration.None != decoration) {
                    // For a Beginning decoration, the first point is the anchor and the second
                    // gives the direction. End swaps the pair, so the shape sits at the second
                    // point and faces the first.
                    if (IDecoratedChartObject.Placement.Beginning == placement) {
                        drawDecoration(g, decoration, x1, y1, x2, y2);
                    } else if (IDecoratedChartObject.Placement.End == placement) {
                        drawDecoration(g, decoration, x2, y2, x1, y1);
                    }
                }
            }
        }
    }

    private void drawDecoration(final Graphics g,
                                final IDecoratedChartObject.Decoration decoration,
                                final double x1, final double y1, final double x2, final double y2) {
        final Graphics2D g2d = (Graphics2D) g;

        // The base shape is scaled to the current line width before it is positioned.
        Shape decorationShape = DecoratedChartObjectHelper.getShape(decoration);
        decorationShape = DecoratedChartObjectHelper.scaleToCurrentStroke(decorationShape, getLineWidth());

        // AffineTransform applies these steps in reverse. The shape is first shifted so its
        // vertical centre lies on y=0, then rotated along the vector toward the other end, then
        // moved to the anchor point.
        final AffineTransform transform = new AffineTransform();
        transform.translate(x1, y1);
        transform.rotate(x2 - x1, y2 - y1);
        transform.translate(0, -decorationShape.getBounds().getCenterY());
        decorationShape = transform.createTransformedShape(decorationShape);

        // Return in case where a shapes overlap.
        if (Math.abs(x2 - x1) < 2 * decorationShape.getBounds().getWidth()
            && Math.abs(y2 - y1) < 2 * decorationShape.getBounds().getHeight()) {
            // Example: transformed bounds of 10x8 with dx=15 and dy=5 give 15<20 and 5<16, so
            // nothing is drawn. If either gap is large enough, the shape is filled.
            return;
        }

        // Antialiasing is turned on for the shared Graphics2D and is not restored afterwards.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.fill(decorationShape);
    }

    @Override
    protected Rectangle drawTextAsLabel(final Graphics g, final IMapper mapper, final Rectangle labelDimension,
                                        final FormattersManager formattersManager,
                                        final DrawingsLabelHelper drawingsLabelHelper,
                                        final ChartObjectDrawingMode drawingMode) {
        // The text label appears only in these two drawing modes, and only when labels are shown.
        // It is anchored at the first point, and the flag passed is true when the first price is
        // at or above the second.
        if ((drawingMode == ChartObjectDrawingMode.GLOBAL_ON_MAIN_WITH_SUBCHARTS
                || drawingMode == ChartObjectDrawingMode.DEFAULT)
                && isLabelShown()) {
            return drawingsLabelHelper.drawLabelGeneric(g, mapper, this, getTime(0), getPrice(0),
                    Double.compare(getPrice(0), getPrice(1)) >= 0);
        }
        return ZERO_RECTANGLE;
    }

    @Override
    protected Rectangle drawFormattedLabel(final Graphics2D g, final IMapper mapper,
                                           final FormattersManager formattersManager,
                                           final DrawingsLabelHelper drawingsLabelHelper,
                                           final ChartObjectDrawingMode drawingMode) {
        // While the object is being edited, the distance label is drawn even if showing it is
        // switched off.
        if (!isDistanceShown() && !isUnderEdit()) {
            return ZERO_RECTANGLE;
        }

        final int instrumentIdx = getInstrumentIndex(mapper);
        // The label starts LABEL_OFFSET pixels to the right of the second point's screen X.
        final int x = mapper.xt(times[1], isStickToCandleTimeEnabled()) + LABEL_OFFSET;
        int y = mapper.yv(instrumentIdx, prices[1]);
        // Screen Y grows downward. A falling or flat line (first price >= second) puts the label 4
        // px below the point. A rising line puts it above, by 4 px plus one font height, e.g.
        // y=100 with height 12 gives 84.
        if (Double.compare(prices[0], prices[1]) >= 0) {
            y += LABEL_OFFSET;
        } else {
            y -= LABEL_OFFSET + g.getFontMetrics().getHeight();
        }

        // The label text comes from getFormattedLabel.
        final String text = getFormattedLabel(mapper, formattersManager);

        return drawingsLabelHelper.drawLabel(g, text, x, y);
    }

    private String getFormattedLabel(final IMapper mapper, final FormattersManager formattersManager) {
        final int x1 = mapper.xt(times[0], isStickToCandleTimeEnabled());
        final int x2 = mapper.xt(times[1], isStickToCandleTimeEnabled());
        // The pixel gap is divided by bar width with integer division. Example: x1=100, x2=165,
        // bar width 10 gives 6.
        final int unitsDiff = Math.abs(x1 - x2) / mapper.getBarWidth();

        final StringBuilder text = new StringBuilder();
        text.append(unitsDiff)
            .append(" / ");

        // With no angle, the absolute price difference is formatted for the instrument, e.g. "6 /
        // " plus that value. Otherwise the angle is formatted and followed by a degree sign.
        if (Double.isNaN(angle)) {
            final int instrumentIdx = getInstrumentIndex(mapper);
            final String priceDiff = formattersManager.getValueFormatter()
                .formatValueDiff(instrumentIdx, Math.abs(prices[0] - prices[1]));

            text.append(priceDiff);
        } else {
            final DalralixDecimalFormat format = DalralixDecimalFormat.getFormatter(1);
            text.append(format.format(angle))
                .append('\u00B0');
        }

        return text.toString();
    }

    @Override
    protected void modifyNewDrawing(final MouseEvent mouseEvent, final Point point,
                                    final IMapper mapper, final int defaultRange) {
        final int instrumentIdx = getInstrumentIndex(mapper);

        // While creating, the pointer sets the second point, and Shift copies the first price so
        // the segment stays horizontal.
        times[1] = mapper.tx(point.x, isStickToCandleTimeEnabled()); // Convert to real time
        if (mouseEvent.isShiftDown()) {
            prices[1] = prices[0];
        } else {
            prices[1] = mapper.vy(instrumentIdx, point.y);
        }
    }

    @Override
    public void modifyNewDrawing(final MouseEvent mouseEvent, final long time, final double price,
                                 final IMapper mapper, final int defaultRange) {
        // Same rule as the pixel-based overload, but time and price arrive already converted.
        times[1] = time;
        if (mouseEvent.isShiftDown()) {
            prices[1] = prices[0];
        } else {
            prices[1] = price;
        }
    }

    @Override
    public void modifyEditedDrawing(final MouseEvent mouseEvent, final long time, final double price,
                                    final long prevTime, final double prevPrice,
                                    final IMapper mapper, final int range) {
        // With Shift and a selected handler, only that handler's time follows the pointer. Its
        // price is copied from the opposite point, found as getPointsCount()-index-1, which maps 0
        // to 1 and 1 to 0. Other edits go to the base class.
        if (mouseEvent.isShiftDown() && isHandlerSelected()) {
            times[selectedHandlerIndex] = time;
            prices[selectedHandlerIndex] = prices[getPointsCount() - selectedHandlerIndex - 1];
        } else {
            super.modifyEditedDrawing(mouseEvent, time, price, prevTime, prevPrice, mapper, range);
        }
        // The angle is refreshed after either branch, so it follows the edited geometry.
        recalculateAngle(mapper);
    }

    @Override
    public void modifyEditedDrawing(final MouseEvent mouseEvent, final Point point, final Point prevPoint,
                                    final IMapper mapper, final int range) {
        if (mouseEvent.isShiftDown() && isHandlerSelected()) {
            times[selectedHandlerIndex] = mapper.tx(point.x, isStickToCandleTimeEnabled()); // Convert to real time
            prices[selectedHandlerIndex] = prices[getPointsCount() - selectedHandlerIndex - 1];
        } else {
            super.modifyEditedDrawing(mouseEvent, point, prevPoint, mapper, range);
        }
        recalculateAngle(mapper);
    }

    private void recalculateAngle(final IMapper mapper) {
        // No angle is computed while it is NaN, so a price-difference label never switches to
        // angle mode on its own.
        if (Double.isNaN(angle)) {
            return;
        }

        final int instrumentIdx = getInstrumentIndex(mapper);

        final int x1 = mapper.xt(times[0], isStickToCandleTimeEnabled());
        final int x2 = mapper.xt(times[1], isStickToCandleTimeEnabled());
        final double y1 = mapper.yvPrecise(instrumentIdx, prices[0]);
        final double y2 = mapper.yvPrecise(instrumentIdx, prices[1]);

        // The angle is measured in screen pixels, so it depends on the mapper's current scale.
        angle = IInclinedChartObject.calculateAngle(x1, y1, x2, y2);
    }

    @Override
    public boolean addNewPoint(final MouseEvent mouseEvent, final long time, double price,
                               final IMapper mapper) {
        // Placing the second point (currentPoint 1) with Shift held forces its price to equal the
        // first point's.
        if (mouseEvent.isShiftDown() && currentPoint == 1) {
            price = prices[0];
        }
        return super.addNewPoint(mouseEvent, time, price, mapper);
    }

    @Override
    public boolean intersects(final Point point, final IMapper mapper, final int range) {
        if (!isHidden() && isDrawable(mapper)) {
            // A square of side 2*range is centred on the pointer, e.g. range 3 at (50,40) gives
            // x=47, y=37, 6x6.
            final Rectangle2D.Float pointerRectangle = new Rectangle2D.Float(point.x - range, point.y - range, range
                    * 2, range * 2);
            // This tests against the path from the most recent paint, not against freshly mapped
            // points.
            return GraphicHelper.intersects(getPath(), pointerRectangle);
        }
        return false;
    }

    @Override
    public Point getIntersectionPoint(final Point point, final IMapper mapper, final int range) {
        // Unlike intersects, this skips the hidden and drawable checks. It returns null when the
        // path misses the square, otherwise the hit rounded to whole pixels.
        final Rectangle2D.Float pointerRectangle = new Rectangle2D.Float(point.x - range, point.y - range, range
                * 2, range * 2);
        final Point2D intersectionPoint = GraphicHelper.getIntersectionPoint(getPath(), pointerRectangle);
        return intersectionPoint != null
            ? new Point((int) Math.round(intersectionPoint.getX()), (int) Math.round(intersectionPoint.getY()))
            : null;
    }

    @Override
    public void move(final long time, final double price) {
        // The whole segment moves by the first point's offset. Example: moving times[0] from 1000
        // to 1500 also adds 500 to times[1].
        final long timeDiff = time - times[0];
        final double priceDiff = price - prices[0];

        times[0] = time;
        prices[0]  = price;

        times[1] += timeDiff;
        prices[1] += priceDiff;
    }

    @Override
    public int getPointsCount() {
        return 2;
    }

    @Override
    public String toString() {
        final StringBuilder stamp = new StringBuilder();
        stamp.append(CHART_OBJECT_NAME)
            .append('\n')
            .append("time1: ")
            .append(DATE_FORMAT.format(times[0]))
            .append(" price1: ")
            .append(prices[0])
            .append('\n')
            .append("time2: ")
            .append(DATE_FORMAT.format(times[1]))
            .append(" price2: ")
            .append(prices[1]);
        return stamp.toString();
    }

    @Override
    public ShortLineChartObject clone() {
        return new ShortLineChartObject(this);
    }

    @Override
    protected boolean isDrawable(final IMapper mapper) {
        // Drawability depends only on the stored points; the mapper is not consulted.
        return arePointsValid();
    }

    /**
     * The single path instance is shared by drawing and hit testing.
     */
    private GeneralPath getPath() {
        if (path == null) {
            path = new GeneralPath();
        }
        return path;
    }

    @Override
    public String getLocalizationKey() {
        return "item.short.line";
    }

    @Override
    public boolean isLabelEnabled() {
        return true;
    }

    @Override
    public void setDecorations(final Map<IDecoratedChartObject.Placement, IDecoratedChartObject.Decoration>
                                       decorations) {
        decoratedChartObjectHelper.setDecorations(decorations);
    }

    @Override
    public Map<IDecoratedChartObject.Placement, IDecoratedChartObject.Decoration> getDecorations() {
        return decoratedChartObjectHelper.getDecorations();
    }

    @Override
    public void setDecoration(final IDecoratedChartObject.Placement placement,
                              final IDecoratedChartObject.Decoration decoration) {
        decoratedChartObjectHelper.setDecoration(placement, decoration);
    }

    @Override
    public void removeDecorations() {
        decoratedChartObjectHelper.removeDecorations();
    }

    @Override
    public void setShowDistance(final boolean showDistance) {
        this.showDistance = showDistance;
    }

    @Override
    public boolean isDistanceShown() {
        return showDistance;
    }

    @Override
    public void setAngle(final double angle) {
        this.angle = angle;
    }

    @Override
    public double getAngle() {
        return angle;
    }

    @Override
    public void savePreferences(final Preferences chartObjectNode, final boolean onlyCommon) {
        // Base state, decorations and showDistance are always written. The angle, including NaN,
        // is written only on a full save.
        super.savePreferences(chartObjectNode, onlyCommon);
        decoratedChartObjectHelper.savePreferences(chartObjectNode);
        chartObjectNode.putBoolean("showDistance", showDistance);
        if (onlyCommon) {
            return;
        }
        chartObjectNode.putDouble("angle", angle);
    }

    @Override
    public void loadPreferences(final Preferences chartObjectNode, final boolean onlyCommon) {
        // Missing keys fall back to showDistance true and angle NaN. When only common settings are
        // loaded, the current angle is left unchanged.
        super.loadPreferences(chartObjectNode, onlyCommon);
        if (decoratedChartObjectHelper != null) {
            decoratedChartObjectHelper.loadPreferences(chartObjectNode);
        }
        this.showDistance = chartObjectNode.getBoolean("showDistance", true);
        if (onlyCommon) {
            return;
        }
        this.angle = chartObjectNode.getDouble("angle", Double.NaN);
    }
}
