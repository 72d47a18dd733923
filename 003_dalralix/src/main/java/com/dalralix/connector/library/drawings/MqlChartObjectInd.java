/*
 * Keeps a chart object's state in fields inherited from MqlChartObject (anchor times and prices,
 * text, color, opacity, line settings, screen offsets and levels) and exposes it through plain
 * getters and setters. draw renders the object as a text label: it takes either the screen offsets
 * or the first anchor point to pick a pixel position, then passes text, font, color and angle to
 * GraphicsUtil. move and the level accessors build on setTime, setPrice and fiboLevels.
 */
package com.dalralix.connector.library.drawings;

import com.dalralix.api.drawings.IScreenLabelChartObject;
import com.dalralix.api.indicators.IIndicatorDrawingSupport;
import com.dalralix.connector.library.drawings.ind.GraphicsUtil;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.helpers.LineStyleHelper;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqlChartObjectInd extends MqlChartObject  {

    protected final static Logger LOGGER = LoggerFactory.getLogger(MqlChartObjectInd.class);

    public MqlChartObjectInd(int mqlType) {
        super(mqlType);
    }

    /**
     * Draws label on the canvas based on this ChartObject
     * @param g - canvas to draw on
     * @param indDraw - support class to get drawing coordinates
     */
    public void draw(Graphics g, IIndicatorDrawingSupport indDraw) {
        // A non-zero xDistance wins; otherwise a zero time counts as no anchor and the fixed 20 px
        // is used; otherwise the time is mapped through the drawing support. Example: xDistance 0
        // and time 0 gives x = 20, while xDistance 15 gives 15 whatever the time.
        int x = (getxDistance() != 0) ? getxDistance() : (getTime(0) == 0) ? 20 : DrawingUtils.getX(indDraw, getTime(0));
        // Same rule for y. Double.compare treats -0.0 as different from 0.0, so a price of -0.0
        // goes through DrawingUtils.getY instead of the 20 px default.
        int y = (getyDistance() != 0) ? getyDistance() : (Double.compare(getPrice(0), 0) == 0) ? 20 : DrawingUtils.getY(indDraw, getPrice(0));
        GraphicsUtil.drawString(g, getText(), x, y, getFont(), getColor(), getAngle());
        // The level check skips formatting the time and building the message when debug output is
        // off.
        if (LOGGER.isDebugEnabled()) LOGGER.debug("draw {}: {} {} {}, draw coords: {} {} ", this.getClass().getSimpleName(), CommonHelpers.sdf.format(getTime(0)), getPrice(0), getText(), x, y);
    }
    
    @Override
    public void move(long s, double y) {
        // Moves only the first anchor point; any further points keep their values.
        setTime(0, s);
        setPrice(0, y);
    }

    /**
     * Overload taking a Graphics: it sets a SRC_OVER alpha composite, which then applies to
     * everything drawn with g afterwards. The cast throws ClassCastException if g is not a
     * Graphics2D, and AlphaComposite.getInstance throws IllegalArgumentException if opacity lies
     * outside 0 to 1.
     */
    protected void setOpacity(Graphics g, float opacity) {
        ((Graphics2D)g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
    }

    @Override
    public void setTime(int index, long time) {
        // Writes straight into the inherited array; an index outside its length throws
        // ArrayIndexOutOfBoundsException, and the same holds for setPrice, getTime and getPrice.
        this.times[index] = time;
    }

    @Override
    public void setPrice(int index, double price) {
        this.prices[index] = price;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
    
	@Override
	public void setText(String text, Font font) {
		this.text = text;
		this.font = font;
	}


    @Override
    public Color getColor() {
        return this.color;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public float getOpacity() {
        return this.opacity;
    }

    @Override
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public Stroke getStroke() {
        // Rebuilt on every call from the current line width and the lineStyle field.
        return LineStyleHelper.getStroke(getLineWidth(), lineStyle);
    }

    @Override
    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    @Override
    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    @Override
    public float getLineWidth() {
        return this.lineWidth;
    }

    @Override
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public long getTime(int index) {
        return this.times[index];
    }

    @Override
    public double getPrice(int index) {
        return prices[index];
    }


    @Override
    public String getLevelLabel(int levelIndex) {
        // initFiboLevels is called on every level access before fiboLevels is indexed; levelIndex
        // must be within the array's bounds.
        initFiboLevels();
        return fiboLevels[levelIndex].getLabel();
    }

    @Override
    public void setLevelLabel(int levelIndex, String label) {
        initFiboLevels();
        fiboLevels[levelIndex].setLabel(label);
    }

    @Override
    public Double getLevelValue(int levelIndex) {
        initFiboLevels();
        return fiboLevels[levelIndex].getValue();

    }

    @Override
    public void setLevelValue(int levelIndex, Double value) {
        initFiboLevels();
        fiboLevels[levelIndex].setValue(value);
    }

    @Override
    public IScreenLabelChartObject.Corner getCorner() {
        return corner;
    }

    @Override
    public void setCorner(IScreenLabelChartObject.Corner corner) {
        this.corner = corner;
    }

    @Override
    public int getxDistance() {
        return xDistance;
    }

    @Override
    public void setxDistance(int xDistance) {
        this.xDistance = xDistance;
    }

    @Override
    public int getyDistance() {
        return yDistance;
    }

    @Override
    public void setyDistance(int yDistance) {
        this.yDistance = yDistance;
    }

    @Override
    public int getLineStyle() {
        return 0;
    }

	@Override
	public int getMqlType() {
		// Delegates to the superclass without change.
		return super.getMqlType();
	}
}
