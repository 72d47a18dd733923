/*
 * Implements the connector chart-object interface with bodies that do nothing: every setter
 * ignores its arguments, and every getter returns a fixed default of null, 0 or false, except
 * getTextTruncation, which returns 100. No state is kept, so a value passed to a setter never
 * shows up through the matching getter. A class extending it need override only the members it
 * supports and inherits these defaults for the rest.
 */
package com.dalralix.connector.library.drawings;

import com.dalralix.api.ChartObjectListener;
import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IDecoratedChartObject;
import com.dalralix.api.drawings.IScreenLabelChartObject;
import com.dalralix.converter.lib.helpers.IConnectorChartObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;
import java.beans.PropertyChangeListener;

/**
 * Has no fields, so the result of every call depends only on which method is called and never on
 * earlier calls.
 */
public class MqlChartObjectAdapter implements IConnectorChartObject {

    @Override
    public String getKey() {
        // Returns null, so callers that use the key for lookups or as a map key must handle a
        // missing key.
        return null;
    }

    @Override
    public int getLineStyle() {
        // Always 0, whatever setLineStyle received, since that setter stores nothing.
        return 0;
    }

    @Override
    public void setTime(int pointIndex, long timeValue) { }

    @Override
    public void setPrice(int pointIndex, double priceValue) { }

    @Override
    public void move(long s, double y) { }

    @Override
    public IChartObject clone() {
        // Returns null instead of a copy, so a caller that clones and then uses the result gets a
        // NullPointerException unless it checks first.
        return null;
    }

    @Override
    public void setDecoration(IDecoratedChartObject.Placement placement, IDecoratedChartObject.Decoration decoration) { }

    @Override
    public void removeDecorations() { }

    @Override
    public IChart.Type getType() {
        // A null type makes a Java switch on the result throw NullPointerException, so callers
        // must test for null before branching on it.
        return null;
    }

    @Override
    public long getTime(int pointIndex) {
        return 0;
    }

    @Override
    public double getPrice(int pointIndex) {
        return 0;
    }

    @Override
    public int getPointsCount() {
        // Reports zero anchor points, so a caller looping from 0 to this count never reaches
        // getTime or getPrice.
        return 0;
    }

    @Override
    public void setText(String text) { }

    @Override
    public void setText(String text, Font font) { }

    @Override
    public void setText(String text, int horizontalAlignment) { }

    @Override
    public void setText(String text, Font font, int horizontalAlignment) { }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public Color getColor() {
        // Null rather than a default color; drawing code must supply its own fallback.
        return null;
    }

    @Override
    public void setColor(Color color) { }

    @Override
    public void setSticky(boolean sticky) { }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isMenuEnabled() {
        return false;
    }

    @Override
    public void setMenuEnabled(boolean menuEnabled) { }

    @Override
    public boolean isLabelEnabled() {
        return false;
    }

    @Override
    public void setTooltip(String tooltip) { }

    @Override
    public boolean isVisibleInWorkspaceTree() {
        return false;
    }

    @Override
    public void setVisibleInWorkspaceTree(boolean visible) { }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void setLocked(boolean locked) { }

    @Override
    public Stroke getStroke() {
        return null;
    }

    @Override
    public void setStroke(Stroke stroke) { }

    @Override
    public void setLineStyle(int lineStyle) { }

    @Override
    public float getLineWidth() {
        // Width 0 is returned whatever setLineWidth received.
        return 0;
    }

    @Override
    public void setLineWidth(float width) { }

    @Override
    public double getPipsPerBar() {
        return 0;
    }

    @Override
    public void setPipsPerBar(double pipsPerBar) { }

    @Override
    public int getCellWidthInBars() {
        return 0;
    }

    @Override
    public void setCellWidthInBars(int cellWidthInBars) { }

    @Override
    public float getOpacity() {
        return 0;
    }

    @Override
    public void setOpacity(float opacity) { }

    @Override
    public String getLevelLabel(int level) {
        return null;
    }

    @Override
    public void setLevelLabel(int level, String label) { }

    @Override
    public Double getLevelValue(int level) {
        // Returns a null Double, so unboxing the result into a double throws NullPointerException.
        return null;
    }

    @Override
    public void setLevelValue(int level, Double levelValue) { }

    @Override
    public Color getLevelColor(int level) {
        return null;
    }

    @Override
    public void setLevelColor(int level, Color color) { }

    @Override
    public void addLevel(String label, Double value, Color color) { }

    @Override
    public void removeLevel(int level) { }

    @Override
    public int getLevelsCount() {
        // Zero levels, so code that checks this count before indexing never calls the level
        // getters and setters.
        return 0;
    }

    @Override
    public float getFillOpacity() {
        return 0;
    }

    @Override
    public boolean isFixedSides() {
        return false;
    }

    @Override
    public void setFixedSides(boolean isFixedSides) { }

    @Override
    public void setFixedLevelsRightSide(boolean isFixedLevelsRightSide) { }

    @Override
    public void setFillOpacity(float alpha) { }

    @Override
    public Color getFillColor() {
        return null;
    }

    @Override
    public void setFillColor(Color fillColor) { }

    @Override
    public IScreenLabelChartObject.Corner getCorner() {
        // A null corner; callers positioning a screen label must pick a corner themselves.
        return null;
    }

    @Override
    public void setCorner(IScreenLabelChartObject.Corner corner) { }

    @Override
    public int getxDistance() {
        return 0;
    }

    @Override
    public void setxDistance(int distance) { }

    @Override
    public int getyDistance() {
        return 0;
    }

    @Override
    public void setyDistance(int distance) { }

    @Override
    public double getTextAngle() {
        return 0;
    }

    @Override
    public void setTextAngle(double angle) { }

    @Override
    public Color getFontColor() {
        return null;
    }
    
    @Override
    public void setFontColor(Color color) { }

    @Override
    public int getTextTruncation() {
        // The only getter with a non-zero default: 100 is returned whatever setTextTruncation
        // received.
        return 100;
    }

    @Override
    public void setTextTruncation(int textTruncation) { }

    @Override
    public void setSizeLabelEnabled(boolean enabled) { }

    @Override
    public boolean isSizeLabelEnabled() {
        return false;
    }

    @Override
    public void setChartObjectListener(ChartObjectListener listener) { }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) { }
    
    @Override
	public void removePropertyChangeListener(PropertyChangeListener listener) { }

	@Override
	public PropertyChangeListener[] getPropertyChangeListeners() { return null; }

	@Override
	public boolean isStickToCandleTimeEnabled() { return false; }
	
	@Override
	public void setStickToCandleTimeEnabled(boolean stickToCandleTimeEnabled) { }
    
	/**
	 * Each typed attribute getter returns its type's default (false, null, 0 or 0L) for any
	 * attribute, including a null one.
	 */
	@Override
	public boolean getAttrBoolean(IChartObject.ATTR_BOOLEAN attr) { return false; }

	@Override
	public Color getAttrColor(IChartObject.ATTR_COLOR attr) { return null; }

	@Override
	public double getAttrDouble(IChartObject.ATTR_DOUBLE attr) { return 0; }

	@Override
	public int getAttrInt(IChartObject.ATTR_INT attr) { return 0; }

	@Override
	public long getAttrLong(IChartObject.ATTR_LONG attr) { return 0; }

	@Override
	public String getAttrText(IChartObject.ATTR_TEXT attr) { return null; }

	/**
	 * The attribute setters discard both the key and the value.
	 */
	@Override
	public void setAttrBoolean(IChartObject.ATTR_BOOLEAN attr, boolean value) { }

	@Override
	public void setAttrColor(IChartObject.ATTR_COLOR attr, Color value) { }

	@Override
	public void setAttrDouble(IChartObject.ATTR_DOUBLE attr, double value) { }

	@Override
	public void setAttrInt(IChartObject.ATTR_INT attr, int value) { }

	@Override
	public void setAttrLong(IChartObject.ATTR_LONG attr, long value) { }

	@Override
	public void setAttrText(IChartObject.ATTR_TEXT attr, String value) { }
}
