/*
 * Wraps an API chart object so that an MQL-style object can drive it. Each setter forwards the
 * value to the wrapped object when that object implements the needed interface, then stores it in
 * the inherited local field. Getters prefer the wrapped object's value and fall back to the local
 * copy when that value is null or zero, or when the index is past the wrapped object's point or
 * level count. For example, with one wrapped point, getTime(0) reads the wrapped object and
 * getTime(1) reads times[1]. obj is dereferenced without a null check in most accessors, so it
 * must be non-null.
 */
package com.dalralix.connector.library.drawings;

import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IChartDependentChartObject;
import com.dalralix.api.drawings.IFillableChartObject;
import com.dalralix.api.drawings.ILeveledChartObject;
import com.dalralix.api.drawings.IScreenLabelChartObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;

// Mirrors every change onto the wrapped chart object and keeps a local copy as fallback
public class MqlChartObjectStrat extends MqlChartObject {

	/**
	 * Set once in the constructor and handed out unchanged by getChartObject.
	 */
	private IChartObject obj;
	
	public MqlChartObjectStrat(int mqlType, IChartObject obj) {
		super(mqlType);
		this.obj = obj;
	}
	
	public IChartObject getChartObject() {
		return obj;
	}

    @Override
    public void setTime(int index, long time) {
		// Only chart-dependent objects accept point times; for other types the local array alone
		// is updated.
		if (obj instanceof IChartDependentChartObject) {
			((IChartDependentChartObject)obj).setTime(index, time);
		}
        this.times[index] = time;
    }

    @Override
    public void setPrice(int index, double price) {
		if (obj instanceof IChartDependentChartObject) {
			((IChartDependentChartObject)obj).setPrice(index, price);
		}
        this.prices[index] = price;
    }

    @Override
    public String getText() {
        // A null text from the wrapped object falls back to the local text; getColor and getStroke
        // use the same null rule.
        return obj.getText() != null ? obj.getText() : this.text;
    }

    @Override
    public void setText(String text) {
    	obj.setText(text);
        this.text = text;
    }

	@Override
	public void setText(String text, Font font) {
		// Only the text is kept locally; the font reaches the wrapped object alone.
		obj.setText(text, font);
		this.text = text;
	}

    @Override
    public Color getColor() {
    	return obj.getColor() != null ? obj.getColor() : this.color;
    }

    @Override
    public void setColor(Color color) {
    	obj.setColor(color);
		// Fillable objects also get the same color as their fill color.
		if (obj instanceof IFillableChartObject) {
			((IFillableChartObject)obj).setFillColor(color);
		}
        this.color = color;
    }

    @Override
    public float getOpacity() {
    	// A zero from the wrapped object counts as unset, so the local opacity is returned
    	// instead; getLineWidth works the same way.
    	return obj.getOpacity() != 0 ? obj.getOpacity() : this.opacity;
    }

    @Override
    public void setOpacity(float opacity) {
    	obj.setOpacity(opacity);
		if (obj instanceof IFillableChartObject) {
			((IFillableChartObject)obj).setFillOpacity(opacity);
		}
        this.opacity = opacity;
    }

    @Override
    public Stroke getStroke() {
    	return obj.getStroke() != null ? obj.getStroke() : this.stroke;
    }

    @Override
    public void setStroke(Stroke stroke) {
    	obj.setStroke(stroke);
        this.stroke = stroke;
    }

    @Override
    public void setLineStyle(int lineStyle) {
    	obj.setLineStyle(lineStyle);
        this.lineStyle = lineStyle;
    }

    @Override
    public float getLineWidth() {
        return obj.getLineWidth() != 0 ? obj.getLineWidth() : this.lineWidth;
    }

    @Override
    public void setLineWidth(float lineWidth) {
    	obj.setLineWidth(lineWidth);
        this.lineWidth = lineWidth;
    }

    @Override
    public long getTime(int index) {
        // Example: if obj reports 2 points, index 1 reads obj and index 2 reads times[2], so the
        // local array must be large enough for any index past the wrapped count.
        return obj.getPointsCount() > index ? obj.getTime(index) : this.times[index];
    }

    @Override
    public double getPrice(int index) {
        return obj.getPointsCount() > index ? obj.getPrice(index) : this.prices[index];
    }

    @Override
    public String getLevelLabel(int levelIndex) {
    	initFiboLevels();
        // The wrapped object answers only when it is leveled and has more levels than levelIndex;
        // otherwise the local fiboLevels entry answers.
        return (obj instanceof ILeveledChartObject && ((ILeveledChartObject)obj).getLevelsCount() > levelIndex) ? ((ILeveledChartObject)obj).getLevelLabel(levelIndex) : fiboLevels[levelIndex].getLabel();
    }

    @Override
    public void setLevelLabel(int levelIndex, String label) {
    	initFiboLevels();
        if (obj instanceof ILeveledChartObject && ((ILeveledChartObject)obj).getLevelsCount() > levelIndex)
			((ILeveledChartObject)obj).setLevelLabel(levelIndex, label);
    	// The local level is updated even when the wrapped object also took the label, so the
    	// fallback stays in step; setLevelValue does the same.
    	fiboLevels[levelIndex].setLabel(label);
    }

    @Override
    public Double getLevelValue(int levelIndex) {
    	initFiboLevels();
        return (obj instanceof ILeveledChartObject && ((ILeveledChartObject)obj).getLevelsCount() > levelIndex) ? ((ILeveledChartObject)obj).getLevelValue(levelIndex) : fiboLevels[levelIndex].getValue();

    }

    @Override
    public void setLevelValue(int levelIndex, Double value) {
    	initFiboLevels();
        if (obj instanceof ILeveledChartObject && ((ILeveledChartObject)obj).getLevelsCount() > levelIndex)
			((ILeveledChartObject)obj).setLevelValue(levelIndex, value);
    	fiboLevels[levelIndex].setValue(value);
    }

    @Override
    public IScreenLabelChartObject.Corner getCorner() {
		// A null corner from a screen label falls back to the local field.
		if (obj instanceof IScreenLabelChartObject && ((IScreenLabelChartObject) obj).getCorner() != null) {
			return ((IScreenLabelChartObject) obj).getCorner();
		} else {
			return corner;
		}
    }

    @Override
    public void setCorner(IScreenLabelChartObject.Corner corner) {
		if (obj instanceof IScreenLabelChartObject) {
			((IScreenLabelChartObject) obj).setCorner(corner);
		}
        this.corner = corner;
    }

    @Override
    public int getxDistance() {
        // For a screen label the wrapped value is returned even when it is 0; the local xDistance
        // is used only for other object types, and getyDistance follows the same rule.
        return (obj instanceof IScreenLabelChartObject) ? ((IScreenLabelChartObject)obj).getxDistance() : xDistance;
    }

    @Override
    public void setxDistance(int xDistance) {
		if (obj instanceof IScreenLabelChartObject) {
			((IScreenLabelChartObject) obj).setxDistance(xDistance);
		}
        this.xDistance = xDistance;
    }

    @Override
    public int getyDistance() {
        return (obj instanceof IScreenLabelChartObject) ? ((IScreenLabelChartObject)obj).getyDistance() : yDistance;
    }

    @Override
    public void setyDistance(int yDistance) {
		if (obj instanceof IScreenLabelChartObject) {
			((IScreenLabelChartObject) obj).setyDistance(yDistance);
		}
        this.yDistance = yDistance;
    }

	@Override
	public void setFixedSides(boolean isFixedSides) {
		// Runs only the inherited behaviour; the value is not forwarded to the wrapped object.
		super.setFixedSides(isFixedSides);
	}

}
