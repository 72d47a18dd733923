/*
 * Models a rectangle drawing on a chart, spanned by two anchor points held as times[0]/prices[0]
 * and times[1]/prices[1]. Rendering, hit testing, the label text and the handler positions all map
 * those anchors to pixels through the IMapper on each call, so nothing pixel-based is cached
 * between calls. Editing is split between the two anchor handlers managed by the superclass and
 * six extra corner and edge handlers tracked here in selectedExtHandlerIndex.
 * updateSelectedHandler must run before modifyEditedDrawing or getEditingCursorAt, because both
 * read the index it sets. Settings persist through Preferences, with lastTimeDistance stored only
 * in full saves.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.drawings.IRectangleChartObject;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

public class RectangleChartObject extends AbstractFillableChartObject implements IRectangleChartObject {

	private static final String CHART_OBJECT_NAME = "Rectangle";
	
	/**
	 * Resize cursor table: the row is the selected handler index (0 to 7, in the order
	 * getHandlerMiddlePoints adds them), and the column is the orientation of anchor 0 relative to
	 * anchor 1, as computed in getEditingCursorAt. Adding or reordering handlers requires a
	 * matching row here.
	 */
	private static final int[][] CURSOR_VALUES = new int[][] { 
		{ Cursor.NW_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR },
		{ Cursor.SE_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR },
		{ Cursor.SW_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR },
		{ Cursor.NE_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR },
		{ Cursor.N_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR },
		{ Cursor.S_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR },
		{ Cursor.W_RESIZE_CURSOR, Cursor.W_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR },
		{ Cursor.E_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR, Cursor.W_RESIZE_CURSOR, Cursor.W_RESIZE_CURSOR }
	};
	
	private static final int LABEL_OFFSET = 4;
	private static final int EXTEND_ICON_SIZE = 18;
	private static final int EXTEND_ICON_OFFSET = 3;
	
	/**
	 * When false and not under edit, the "bars / price difference" label is not drawn.
	 */
	private boolean sizeLabelEnabled;
	/**
	 * When false, an "extend" icon is drawn at the bottom right of the rectangle.
	 */
	private boolean fixedRightSide;
	/**
	 * Long.MIN_VALUE is the reset value, written whenever the right side is fixed and used as the
	 * load default.
	 */
	private long lastTimeDistance;

	/**
	 * Index of a selected extra handler within the list from getHandlerMiddlePoints, or -1 when
	 * none is selected. It is transient, so it is never part of the object's saved state.
	 */
	protected transient int selectedExtHandlerIndex = -1;
	
	public RectangleChartObject(String key) {
		super(key, IChart.Type.RECTANGLE);
	}

	/**
	 * Unlike the public key-only constructor, this one and the no-arg constructor start the object
	 * in edit mode.
	 */
	protected RectangleChartObject(String key, IChart.Type type) {
		super(key, type);
		this.setUnderEdit(true);
	}
	
	public RectangleChartObject() {
		this((String)null);
		this.setUnderEdit(true);
	}
	
	public RectangleChartObject(String key, long time1, double price1, long time2, double price2) {
		super(key, IChart.Type.RECTANGLE);
		
		times[0] = time1;
		prices[0] = price1;
		times[1] = time2;
		prices[1] = price2;
	}
	
	/**
	 * Copy constructor used by clone. fixedRightSide goes through the setter, so lastTimeDistance
	 * is reset when the source has its right side fixed rather than copied from the source.
	 */
	protected RectangleChartObject(RectangleChartObject chartObject) {
		super(chartObject);
		
		this.sizeLabelEnabled = chartObject.sizeLabelEnabled;
		this.setFixedRightSide(chartObject.fixedRightSide);
	}
	
	public RectangleChartObject(Preferences chartObjectNode) {
		super(IChart.Type.RECTANGLE, chartObjectNode);
	}

	protected RectangleChartObject(IChart.Type type, Preferences chartObjectNode) {
		super(type, chartObjectNode);
	}
	
	@Override
	public void setDefaultSettings() {
		super.setDefaultSettings();
		
		this.sizeLabelEnabled = true;
		this.setFixedRightSide(true);
	}
	
	/**
	 * Normalizes the two anchor pixels to a top-left origin with a positive width and height, so
	 * anchors given in any order draw the same box.
	 */
	@Override
	protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension, FormattersManager formattersManager,
			ChartObjectDrawingMode drawingMode) {
		Graphics2D g2d = (Graphics2D) g;
		
		int instrumentIdx = getInstrumentIndex(mapper);
		
		int time1X = mapper.xt(times[0], this.isStickToCandleTimeEnabled());
		int time2X = mapper.xt(times[1], this.isStickToCandleTimeEnabled());
		int price1Y = mapper.yv(instrumentIdx, prices[0]);
		int price2Y = mapper.yv(instrumentIdx, prices[1]);

		int x = Math.min(time1X, time2X);
		int y = Math.min(price1Y, price2Y);
		int width = Math.abs(time1X - time2X);
		int height = Math.abs(price1Y - price2Y);

		// When the helper returns null, nothing is drawn at all: no fill, outline or icon.
		final Rectangle rectangle = GraphicHelper.getRectangle(x, y, width, height, mapper.getWidth(), mapper.getHeight());

		if (rectangle != null) {
			float fillAlpha = this.getFillOpacity();

			// A zero opacity skips the fill. The composite is saved and restored so the alpha
			// applies only to fillRect and not to the outline drawn next.
			if (0 != fillAlpha) {
				g2d.setColor(this.getFillColor());

				Composite composite = g2d.getComposite();
				g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, fillAlpha));

				g2d.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

				g2d.setColor(this.getColor());
				g2d.setComposite(composite);
			}

			g2d.drawRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
			
			if (!this.isFixedRightSide()) {
				// draw the "extend" icon in the bottom right corner
				Stroke prevStroke = g2d.getStroke();
				
	            g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
				
				// Half the stroke width, rounded up, so the icon clears the border. For example, a
				// line width of 3 gives ceil(1.5) = 2.
				int lineWidth = (int) Math.ceil(this.getLineWidth() / 2.0f);
				
				int x1, y1;
				
				// The icon plus its margin needs 18 + 2*3 = 24 px inside the border in both
				// directions. With a border of 2, a 100x30 rectangle qualifies (26 >= 24), so the
				// icon sits inside the bottom-right corner at x + 77. If the rectangle is smaller
				// in either direction, it is drawn just below the bottom edge, still
				// right-aligned.
				if (((rectangle.width - 2 * lineWidth) >= (EXTEND_ICON_SIZE + 2 * EXTEND_ICON_OFFSET)) && ((rectangle.height - 2 * lineWidth) >= (EXTEND_ICON_SIZE + 2 * EXTEND_ICON_OFFSET))) {
					x1 = rectangle.x + rectangle.width - lineWidth - EXTEND_ICON_OFFSET - EXTEND_ICON_SIZE;
			        y1 = rectangle.y + rectangle.height - lineWidth - EXTEND_ICON_OFFSET - EXTEND_ICON_SIZE;
				} else {
					x1 = rectangle.x + rectangle.width - lineWidth - EXTEND_ICON_OFFSET - EXTEND_ICON_SIZE;
			        y1 = rectangle.y + rectangle.height - 1 + lineWidth + EXTEND_ICON_OFFSET;
				}
				
				// A 270-degree arc with two strokes from its centre (one up, one down-left by a
				// quarter of the icon), followed by a right-pointing arrow whose head spreads 2 px
				// above and below its shaft.
				g2d.drawArc(x1, y1, EXTEND_ICON_SIZE, EXTEND_ICON_SIZE, 0, 270);
								
				int x2 = x1 + EXTEND_ICON_SIZE / 2;
				int y2 = y1 + EXTEND_ICON_SIZE / 2;
		        int d = EXTEND_ICON_SIZE / 4;
				g2d.drawLine(x2, y2, x2, y1 + EXTEND_ICON_OFFSET);
				g2d.drawLine(x2, y2, x2 - d, y2 + d);

				int x3 = x1 + EXTEND_ICON_SIZE;
				int y3 = y1 + EXTEND_ICON_SIZE;
		        d = 2;
				g2d.drawLine(x2 + EXTEND_ICON_OFFSET, y2 + EXTEND_ICON_SIZE / 4 + 1, x3, y2 + EXTEND_ICON_SIZE / 4 + 1);
				g2d.drawLine(x3, y2 + EXTEND_ICON_SIZE / 4 + 1, x3 - EXTEND_ICON_OFFSET, y2 + EXTEND_ICON_SIZE / 4 + 1 - d);
				g2d.drawLine(x3, y2 + EXTEND_ICON_SIZE / 4 + 1, x3 - EXTEND_ICON_OFFSET, y2 + EXTEND_ICON_SIZE / 4 + 1 + d);
				
				g2d.setStroke(prevStroke);
			}			
		}
	}

	/**
	 * Draws the text label only in the two listed drawing modes, anchored at the earlier time and
	 * the higher price of the two anchors.
	 */
	@Override
	protected Rectangle drawTextAsLabel(Graphics g, IMapper mapper, Rectangle labelDimension, FormattersManager formattersManager, DrawingsLabelHelper drawingsLabelHelper,
			ChartObjectDrawingMode drawingMode) {
		if ((drawingMode != ChartObjectDrawingMode.GLOBAL_ON_MAIN_WITH_SUBCHARTS) && (drawingMode != ChartObjectDrawingMode.DEFAULT)) {
			return ZERO_RECTANGLE;
		}

		if (!isLabelShown()) {
			return ZERO_RECTANGLE;
		}

		long time = Math.min(times[0], times[1]);
		double price = Math.max(prices[0], prices[1]);
		return drawingsLabelHelper.drawLabelGeneric(g, mapper, this, time, price, true);
	}

	/**
	 * Draws the size label just past the larger x and larger y of the two anchors, which is the
	 * bottom-right corner in AWT coordinates. It is shown while editing even when the size label
	 * is switched off.
	 */
	@Override
	protected Rectangle drawFormattedLabel(Graphics2D g, IMapper mapper, FormattersManager formattersManager, DrawingsLabelHelper drawingsLabelHelper,
			ChartObjectDrawingMode drawingMode) {
		if (!this.isSizeLabelEnabled() && (!this.isUnderEdit())) {
			return ZERO_RECTANGLE;
		}
		
		int instrumentIdx = getInstrumentIndex(mapper);
		
		int time1X = mapper.xt(times[0], this.isStickToCandleTimeEnabled());
		int time2X = mapper.xt(times[1], this.isStickToCandleTimeEnabled());
		int price1Y = mapper.yv(instrumentIdx, prices[0]);
		int price2Y = mapper.yv(instrumentIdx, prices[1]);

		// The line width is truncated before halving, so a width of 3 gives an offset of 4 + 1 = 5
		// px.
		int offset = LABEL_OFFSET + (int) (this.getLineWidth()) / 2;
		
		int x = Math.max(time1X, time2X) + offset;
		int y = Math.max(price1Y, price2Y) + offset;
		
		String text = getFormattedLabel(mapper, formattersManager);
		return drawingsLabelHelper.drawLabel(g, text, x, y);
	}

	/**
	 * Builds text of the form "bars / price difference". The bar count is the pixel span divided
	 * by the bar width using integer division; for example, pixels 100 and 160 with a bar width of
	 * 6 give 10. A bar width of zero would throw ArithmeticException.
	 */
	protected String getFormattedLabel(IMapper mapper, FormattersManager formattersManager) {
		int time1X = mapper.xt(times[0], this.isStickToCandleTimeEnabled());
		int time2X = mapper.xt(times[1], this.isStickToCandleTimeEnabled());
		
		int unitsDiff = Math.abs(time1X - time2X) / mapper.getBarWidth();
		
		int instrumentIdx = getInstrumentIndex(mapper);
		String priceDiff = formattersManager.getValueFormatter().formatValueDiff(instrumentIdx, Math.abs(prices[0] - prices[1]));
		
		StringBuilder text = new StringBuilder();
		text.append(unitsDiff);
		text.append(" / ");
		text.append(priceDiff);
		
		return text.toString();
	}
	
	/**
	 * Converts the pointer position to a time and price for the instrument, then delegates to the
	 * overload below.
	 */
	@Override
	protected void modifyNewDrawing(MouseEvent mouseEvent, Point point, IMapper mapper, int range) {
		int instrumentIdx = getInstrumentIndex(mapper);
		long time = mapper.tx(point.x, this.isStickToCandleTimeEnabled());
		double price = mapper.vy(instrumentIdx, point.y);
		
		modifyNewDrawing(mouseEvent, time, price, mapper, range);
	}
	
	/**
	 * While the drawing is being created, only the second anchor follows the pointer, so the first
	 * click stays fixed as the opposite corner.
	 */
	@Override
	public void modifyNewDrawing(MouseEvent mouseEvent, long time, double price, IMapper mapper, int range) {
		
		times[1] = time;
		prices[1] = price;			
	}
	
	/**
	 * Adds eight handlers (four corners, then the four edge midpoints) only when the box is wider
	 * and taller than 6 px, which keeps them from crowding a tiny rectangle. "left", "upper" and
	 * so on name anchor 0 and anchor 1 coordinates, so the actual screen side depends on anchor
	 * order.
	 */
	@Override
	public List<Point> getHandlerMiddlePoints(IMapper mapper) {
		List<Point> handlerMiddlePoints = getHandlerMiddlePoints();
		
		int instrumentIdx = getInstrumentIndex(mapper);
		
		int leftX = mapper.xt(times[0], this.isStickToCandleTimeEnabled());
		int rightX = mapper.xt(times[1], this.isStickToCandleTimeEnabled());
		int upperY = mapper.yv(instrumentIdx, prices[0]);
		int bottomY = mapper.yv(instrumentIdx, prices[1]);
		
		int width = Math.abs(leftX - rightX);
		int height = Math.abs(upperY - bottomY);

		if (width > 6 && height > 6) {
			handlerMiddlePoints.add(new Point(leftX, upperY)); // left upper handler
			handlerMiddlePoints.add(new Point(rightX, bottomY)); // right bottom handler
			handlerMiddlePoints.add(new Point(leftX, bottomY)); // left bottom handler
			handlerMiddlePoints.add(new Point(rightX, upperY)); // right upper handler
			handlerMiddlePoints.add(new Point((leftX + rightX) / 2, upperY)); // middle upper handler
			handlerMiddlePoints.add(new Point((leftX + rightX) / 2, bottomY)); // middle bottom handler
			handlerMiddlePoints.add(new Point(leftX, (upperY + bottomY) / 2)); // left middle handler
			handlerMiddlePoints.add(new Point(rightX, (upperY + bottomY) / 2)); // right middle handler
		}
		
		return handlerMiddlePoints;
	}

	/**
	 * The superclass picks an anchor handler first. The extra handlers are searched only when none
	 * was picked, starting after the getPointsCount() entries the superclass handles, and the
	 * first one in range wins.
	 */
	@Override
	public void updateSelectedHandler(Point point, IMapper mapper, int range) {
		super.updateSelectedHandler(point, mapper, range);

		// reset external handler index
		selectedExtHandlerIndex = -1;

		if (selectedHandlerIndex == -1) {
			List<Point> handlerPoints = getHandlerMiddlePoints(mapper);
			
			for (int i = getPointsCount(); i < handlerPoints.size(); i++) {
				if (isInRange(handlerPoints.get(i).x, handlerPoints.get(i).y, point, range)) {
					selectedExtHandlerIndex = i;
					return;
				}
			}
		}
	}
	
	/**
	 * Reports a selection when either a superclass anchor handler or an extra handler is active.
	 */
	@Override
	public boolean isHandlerSelected() {
		return super.isHandlerSelected() || (selectedExtHandlerIndex != -1);
	}
	
	/**
	 * With no extra handler selected, the superclass handles the edit. Otherwise both points are
	 * converted to time and price and passed to the overload below.
	 */
	@Override
	public void modifyEditedDrawing(MouseEvent mouseEvent, Point point, Point prevPoint, IMapper mapper, int range) {
		if (selectedExtHandlerIndex == -1) {
			super.modifyEditedDrawing(mouseEvent, point, prevPoint, mapper, range);
		} else {			
			int instrumentIdx = getInstrumentIndex(mapper);

			long time = mapper.tx(point.x, this.isStickToCandleTimeEnabled());
			double price = mapper.vy(instrumentIdx, point.y);
			long prevTime = mapper.tx(prevPoint.x, this.isStickToCandleTimeEnabled());
			double prevPrice = mapper.vy(instrumentIdx, prevPoint.y);
			
			modifyEditedDrawing(mouseEvent, time, price, prevTime, prevPrice, mapper, range);
		}
	}

	/**
	 * Each extra handler changes only the anchor coordinates it lies on. For example, handler 2
	 * sits at (times[0], prices[1]), so it sets times[0] and prices[1]; the edge-midpoint handlers
	 * 4 to 7 each change a single coordinate.
	 */
	@Override
	public void modifyEditedDrawing(MouseEvent mouseEvent, long time, double price, long prevTime, double prevPrice, IMapper mapper, int range) {
		if (selectedExtHandlerIndex == -1) {
			super.modifyEditedDrawing(mouseEvent, time, price, prevTime, prevPrice, mapper, range);
		} else {
			if ((selectedExtHandlerIndex == 2) || (selectedExtHandlerIndex == 6)) { // left bottom, left middle handlers
				times[0] = time;
			} else if ((selectedExtHandlerIndex == 3) || (selectedExtHandlerIndex == 7)) { // right upper, right middle handlers
				times[1] = time;
			}

			if ((selectedExtHandlerIndex == 3) || (selectedExtHandlerIndex == 4)) { // right upper, middle upper handlers
				prices[0] = price;
			} else if ((selectedExtHandlerIndex == 2) || (selectedExtHandlerIndex == 5)) { // left bottom, middle bottom handlers
				prices[1] = price;
			}
		}
	}
	
	/**
	 * Hits only the border band: the point must fall inside the rectangle grown by range but not
	 * inside the rectangle shrunk by range. With x and y spans of 100..200 and a range of 3, (150,
	 * 102) hits, while (150, 150) is interior and returns false.
	 */
	@Override
	public boolean intersects(Point point, IMapper mapper, int range) {
		if (!isHidden() && isDrawable(mapper)) {
			int instrumentIdx = getInstrumentIndex(mapper);
			
			int x1, x2, y1, y2;

			x1 = mapper.xt(times[0], this.isStickToCandleTimeEnabled());
			x2 = mapper.xt(times[1], this.isStickToCandleTimeEnabled());
			
			y1 = mapper.yv(instrumentIdx, prices[0]);
			y2 = mapper.yv(instrumentIdx, prices[1]);
			
			// Orders the edges so the band checks below can assume x1 <= x2 and y1 <= y2.
			if (x2 < x1) {
				int xTmp = x2;
				x2 = x1;
				x1 = xTmp;
			}
			
			if (y2 < y1) {
				int yTmp = y2;
				y2 = y1;
				y1 = yTmp;
			}
			
			boolean isOutsideRectangle = (point.x + range < x1) || (point.x - range > x2) || (point.y + range < y1) || (point.y - range > y2);
			boolean isInsideRectangle = (point.x - range > x1) && (point.x + range < x2) && (point.y - range > y1) && (point.y + range < y2);
			
			return !isOutsideRectangle && !isInsideRectangle;
		}
		return false;
	}
	
	/**
	 * Snaps each coordinate to an anchor edge within range, otherwise clamps it into the box span.
	 * With x1 = 100, x2 = 200 and a range of 3, x = 102 becomes 100, while x = 150 stays 150.
	 * Returns null when the point misses the border.
	 */
	@Override
	public Point getIntersectionPoint(Point point, IMapper mapper, int range) {
		if (intersects(point, mapper, range)) {

			int instrumentIdx = getInstrumentIndex(mapper);
			
			int x1 = mapper.xt(times[0], this.isStickToCandleTimeEnabled());
			int x2 = mapper.xt(times[1], this.isStickToCandleTimeEnabled());
			int y1 = mapper.yv(instrumentIdx, prices[0]);
			int y2 = mapper.yv(instrumentIdx, prices[1]);
			int x, y;
			
			if ((point.x >= (x1 - range)) && (point.x <= (x1 + range))) {
				x = x1;
			} else if ((point.x >= (x2 - range)) && (point.x <= (x2 + range))) {
				x = x2;
			} else {
				x = Math.min( Math.max(point.x, Math.min(x1, x2)), Math.max(x1, x2));
			}
			
			if ((point.y >= (y1 - range)) && (point.y <= (y1 + range))) {
				y = y1;
			} else if ((point.y >= (y2 - range)) && (point.y <= (y2 + range))) {
				y = y2;
			} else {
				y = Math.min( Math.max(point.y, Math.min(y1, y2)), Math.max(y1, y2));
			}

			return new Point(x, y);
		}
		
		return null;
	}
	
	/**
	 * The tooltip shows a single localized "size" row with the same text as the size label.
	 */
	@Override
	protected List<String[]> getTooltipExtInfo(Point point, IMapper mapper, int range, FormattersManager formattersManager) {
		String lblSize = LocalizationManager.getText("label.size");
		String strSize = getFormattedLabel(mapper, formattersManager);

		List<String[]> infos = new ArrayList<String[]>();
		infos.add(new String[] { lblSize, strSize });

		return infos;
	}
	
	/**
	 * The cursor column encodes the orientation: 0 when anchor 0 is at an earlier or equal time
	 * and an equal or higher price than anchor 1, 1 when it has an earlier or equal time and a
	 * lower price, and 2 or 3 for the same price cases at a later time. Without a selected
	 * handler, the superclass cursor is used.
	 */
	@Override
	public int getEditingCursorAt(Point point, IMapper mapper, int range) {
		int rowIndex = (selectedHandlerIndex != -1) ? selectedHandlerIndex : selectedExtHandlerIndex;
		
		if (rowIndex == -1) {
			return super.getEditingCursorAt(point, mapper, range);
		} else {
			int colIndex;

			if (times[0] <= times[1]) {
				colIndex = (prices[0] >= prices[1]) ? 0 : 1;
			} else {
				colIndex = (prices[0] >= prices[1]) ? 2 : 3;
			}
			
			return CURSOR_VALUES[rowIndex][colIndex];
		}
	}
	
	/**
	 * Places anchor 0 at the given point and keeps the anchor-to-anchor offset. For example, times
	 * 1000 and 1600 moved to 2000 become 2000 and 2600.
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
	
	@Override
	public int getPointsCount() {
		return 2;
	}
	
	/**
	 * A point counts as out of range only when the mapper returns Integer.MIN_VALUE for its time;
	 * price is not checked.
	 */
	@Override
	protected final boolean isOutOfRange(int pointIndex, IMapper dataMapper, int screenCount) {
		int pointX = dataMapper.xt(times[pointIndex], this.isStickToCandleTimeEnabled());
		
		return pointX == Integer.MIN_VALUE;
	}

	/**
	 * Multi-line description naming the object and both anchors, with times formatted by
	 * DATE_FORMAT.
	 */
	@Override
	public String toString() {
		StringBuilder stamp = new StringBuilder();
		stamp.append(CHART_OBJECT_NAME);
		stamp.append('\n');
		stamp.append("time1: ");
		stamp.append(DATE_FORMAT.format(times[0]));
		stamp.append(" price1: ");
		stamp.append(prices[0]);
		stamp.append('\n');
		stamp.append("time2: ");
		stamp.append(DATE_FORMAT.format(times[1]));
		stamp.append(" price2: ");
		stamp.append(prices[1]);
		return stamp.toString();
	}
	
	@Override
	public RectangleChartObject clone() {
		return new RectangleChartObject(this);
	}

	@Override
	public String getLocalizationKey() {
        return "item.rectangle";
    }
	
	@Override
	public boolean isLabelEnabled() {
		return true;
	}
	
	@Override
	public void setSizeLabelEnabled(boolean sizeLabelEnabled) {
		this.sizeLabelEnabled = sizeLabelEnabled;
	}
	
	@Override
	public boolean isSizeLabelEnabled() {
		return sizeLabelEnabled;
	}
	
	/**
	 * Fixing the right side also resets lastTimeDistance to Long.MIN_VALUE. Unfixing leaves the
	 * current value in place.
	 */
	public void setFixedRightSide(boolean fixedRightSide) {
		this.fixedRightSide = fixedRightSide;
		if (fixedRightSide) {
			lastTimeDistance = Long.MIN_VALUE; 
		}
	}

	public boolean isFixedRightSide() {
		return fixedRightSide;
	}
	
	public void setLastTimeDistance(long lastTimeDistance) {
		this.lastTimeDistance = lastTimeDistance;
	}
	
	public long getLastTimeDistance() {
		return lastTimeDistance;
	}
	
	/**
	 * sizeLabelEnabled and fixedRightSide are written in every save, while lastTimeDistance is
	 * written only in full saves, after the early return for onlyCommon.
	 */
	@Override
	public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
		super.savePreferences(chartObjectNode, onlyCommon);
		
		chartObjectNode.putBoolean("sizeLabelEnabled", sizeLabelEnabled);
		chartObjectNode.putBoolean("fixedRightSide", fixedRightSide);
		if (onlyCommon) {
			return;
		}
		chartObjectNode.putLong("lastTimeDistance", lastTimeDistance);
	}

	/**
	 * Values are assigned directly, bypassing setFixedRightSide, so a common-only load keeps the
	 * current lastTimeDistance. Missing keys default to true and Long.MIN_VALUE.
	 */
	@Override
	public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
		super.loadPreferences(chartObjectNode, onlyCommon);
		
		sizeLabelEnabled = chartObjectNode.getBoolean("sizeLabelEnabled", true);
		fixedRightSide = chartObjectNode.getBoolean("fixedRightSide", true);
		if (onlyCommon) {
			return;
		}
		lastTimeDistance = chartObjectNode.getLong("lastTimeDistance", Long.MIN_VALUE);
	}
}
