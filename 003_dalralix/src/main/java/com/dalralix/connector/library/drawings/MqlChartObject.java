/*
 * Base for converted MQL chart objects: holds up to three time/price anchor points plus styling
 * and Fibonacci state, and translates MQL property indices into these fields. set and get serve
 * the numeric property interface, while the MQL5 methods serve separate int, double and string
 * property families in which prop_modifier picks the anchor point. Times are converted between MQL
 * and JForex form through CommonHelpers on every write and read of an anchor time. Setters
 * silently ignore unknown indices, and getters return 0, 0.0 or "" for them.
 */
package com.dalralix.connector.library.drawings;

import com.dalralix.api.drawings.IScreenLabelChartObject;
import com.dalralix.converter.lib.drawings.IMqlChartObject;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.helpers.FiboLevel;
import com.dalralix.converter.lib.helpers.LineStyleHelper;

import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;

abstract public class MqlChartObject extends MqlChartObjectAdapter implements IMqlChartObject {

    // common properties
    protected final double[] prices = new double[3];
    /**
     * Sized for the three anchor points that set/get address as indices 0 to 5.
     */
    protected final long[] times = new long[3];
    protected String text = "";
    protected Color color = Color.GRAY;
    protected float opacity = 1f;
    protected Stroke stroke = LineStyleHelper.getStroke(1, 0);
    /**
     * Sizes set through set(100) or setIntMQL5(1002) derive from this font, keeping its family and
     * style.
     */
    protected Font font = new Font("SansSerif", Font.PLAIN, 10);
    protected int lineStyle = 0;
    protected float lineWidth = 1f;
    protected int xDistance = 0;
    protected int yDistance = 0;
    protected IScreenLabelChartObject.Corner corner = IScreenLabelChartObject.Corner.TOP_LEFT;
    /**
     * Stays null until initFiboLevels creates it.
     */
    protected FiboLevel[] fiboLevels;
    /**
     * set(200) writes this directly, without a range check and without creating fiboLevels.
     */
    protected int fiboLevelCount = 0;
    // other properties
    protected boolean back = false;
    /**
     * True by default, so a line is drawn as a ray unless property 10 or MQL5 1032 is set to 0.
     */
    protected boolean ray = true;
    protected boolean ellipse = false;
    protected double scale = 1.0d;
    protected double angle = 0.0d;
    protected int arrowcode = 0;
    protected int timeframes = 0;
    protected double deviation = 0.0d;

    /**
     * Fixed at construction; DrawingUtils passes -1 for its throwaway drawings.
     */
    private final int mqlType;

    public MqlChartObject(int mqlType) {
        this.mqlType = mqlType;
    }

    @Override
    public int getMqlType() {
        return mqlType;
    }

    /** Set the value of an object's property */
    @Override
    public void set(int propertyIndex, double value) {

        switch(propertyIndex) {
        // Coordinate of the point 1
        case 0 :
            // Stored in JForex time form; get converts back with getTimeMql.
            setTime(0, CommonHelpers.getTimeJForex(value)); break;
        case 1 :
            setPrice(0, value); break;
        // Coordinate of the point 2
        case 2 :
            setTime(1, CommonHelpers.getTimeJForex(value)); break;
        case 3 :
            setPrice(1, value); break;
        // Coordinate of the point 3
        case 4 :
            setTime(2, CommonHelpers.getTimeJForex(value)); break;
        case 5 :
            setPrice(2, value); break;
        // Object color
        case 6 :
        // 6 and 201 are aliases for the same field, as are 7/202 and 8/203.
        case 201 :
            // new Color(int) reads the low 24 bits as RGB and makes the color opaque, so 0xFF0000
            // gives red.
            setColor(new Color((int)value)); break;
        // Style of the object lines
        case 7 :
        case 202 :
            setLineStyle((int)value); break;
        // Width of the object lines
        case 8 :
        case 203 :
            setLineWidth((float)value); break;
        // Background (drawing in background)
        case 9 :
            // Any positive value means true; zero, negatives and NaN mean false.
            setBack(value>0); break;
        // Switch on/off ray to the right
        case 10 :
            setRay(value>0); break;
        case 11 :
            setEllipse(value>0); break;
        case 12 :
            setScale(value); break;
        case 13 :
            setAngle(value); break;
        case 14 :
            setArrowcode((int) value); break;
        // Timeframes
        case 15 :
            setTimeframes((int) value); break;
        case 16 :
            setDeviation(value); break;
        // Font size
        case 100 :
            // deriveFont keeps the family and style, and the text is re-set together with the
            // resized font. A value of 14 gives a 14-point font.
            setText(getText(), font.deriveFont((float)value)); break;
        // Corner of the label location [of 'Label']
        case 101 :
            // The value is truncated and used as a Corner ordinal. Anything outside the enum's
            // range throws ArrayIndexOutOfBoundsException.
            setCorner(IScreenLabelChartObject.Corner.values()[(int)value]); break;
        // Offset pixels along the X axis [of 'Label']
        case 102 :
            setxDistance((int) value); break;
        // Offset pixels along the Y axis [of 'Label']
        case 103 :
            setyDistance((int) value); break;

        case 200 :
            fiboLevelCount = (int)value; break;

        default:
            // 210 to 241 covers 32 level slots, matching the 32 levels initFiboLevels creates. For
            // example, 213 writes level 3. Other unlisted indices are ignored.
            if (210 <= propertyIndex && propertyIndex <= 241) {
                setLevelValue(propertyIndex - 210, value);
            }
        }
    }

    /** Get the value of an object's property */
    @Override
    public  double get(int propertyIndex) {
        switch(propertyIndex) {
        // Coordinate of the point 1
        case 0 :
            return CommonHelpers.getTimeMql(getTime(0));
        case 1 :
            return getPrice(0);
        // Coordinate of the point 2
        case 2 :
            return CommonHelpers.getTimeMql(getTime(1));
        case 3 :
            return getPrice(1);
        // Coordinate of the point 3
        case 4 :
            return CommonHelpers.getTimeMql(getTime(2));
        case 5 :
            return getPrice(2);
        // Object color
        case 6 :
        case 201 :
            // getRGB includes the alpha byte, so an opaque color set from 0xFF0000 reads back as
            // 0xFFFF0000, which is -65536.
            return getColor().getRGB();
        // Style of the object lines
        case 7 :
        case 202 :
            return lineStyle;
        // Width of the object lines
        case 8 :
        case 203 :
            // The stored float is widened to double, so fractional widths survive the round trip.
            return getLineWidth();
        // Background (drawing in background)
        case 9 :
            return isBack()?1:0;
        // Switch on/off ray to the right
        case 10 :
            return isRay()?1:0;
        case 11 :
            return isEllipse()?1:0;
        case 12 :
            return getScale();
        case 13 :
            return getAngle();
        case 14 :
            return getArrowcode();
        // Timeframes
        case 15 :
            return getTimeframes();
        case 16 :
            return getDeviation();
        // Font size
        case 100 :
            return getFont().getSize();
        // Corner of the label location [of 'Label']
        case 101 :
            return getCorner().ordinal();
        // Offset pixels along the X axis [of 'Label']
        case 102 :
            return getxDistance();
        // Offset pixels along the Y axis [of 'Label']
        case 103 :
            return getyDistance();

        case 200 :
            return getLevelsCount();

        default:
            if (210 <= propertyIndex && propertyIndex <= 241) {
                return getLevelValue(propertyIndex - 210);
            }
        }
        // Unlisted indices and out-of-range level indices read as 0.0.
        return 0.0;
    }


    /** Set int value for an object's property for MQL5 */
    @Override
    public void setIntMQL5(int propertyIndex, int prop_modifier, long value) {
        // These indices form a separate numbering from set/get. Here 0 to 3 are color, style,
        // width and background, and an index that is not listed is ignored.
        switch (propertyIndex) {
        case 0 :
            setColor(new Color((int)value)); break;
        case 1 :
            setLineStyle((int)value); break;
        case 2 :
            setLineWidth(value); break;
        case 3 :
            setBack(value > 0); break;
        case 8 :
            // prop_modifier picks the anchor point; for example, modifier 1 sets the second
            // point's time.
            setTime(prop_modifier, CommonHelpers.getTimeJForex(value)); break;
        case 12 :
            setTimeframes((int)value); break;
        case 1002 :
            Font f = getFont ();
            // Falls back to the same SansSerif 10 default the field starts with if getFont returns
            // null.
            if (f == null) {
                f = new Font("SansSerif", Font.PLAIN, 10);
            }
            f = f.deriveFont((float) value);
            setText(getText(), f); break;
        case 1005 :
            setEllipse(value>0); break;
        case 1008 :
            setArrowcode((int) value); break;
        case 1012 :
            setxDistance((int) value); break;
        case 1013 :
            setyDistance((int) value); break;
        case 1026 :
            setCorner(IScreenLabelChartObject.Corner.values()[(int) value]); break;
        case 1028 :
            setLocked(value > 0); break;
        case 1032 :
            setRay(value>0); break;
        }
    }

    /** Get int value for an object's property for MQL5 */
    @Override
    public int getIntMQL5(int propertyIndex, int prop_modifier) {
        switch (propertyIndex) {
        case 0 :
            return getColor().getRGB();
        case 1 :
            return lineStyle;
        case 2 :
            // The cast truncates, so a width of 2.7 reads as 2.
            return (int) getLineWidth();
        case 3 :
            return isBack()? 1 : 0;
        case 8 :
            // prop_modifier picks which anchor's time is converted back to MQL form.
            return CommonHelpers.getTimeMql(getTime(prop_modifier));
        case 12 :
            return getTimeframes();
        case 201 :
        case 202 :
        case 203 :
        case 1032 :
            return isRay()? 1 : 0;
        case 1002 :
            return getFont().getSize();
        case 1005 :
            return isEllipse()? 1 : 0;
        case 1008 :
            return getArrowcode();
        case 1012 :
            return getxDistance();
        case 1013 :
            return getyDistance();
        case 1026 :
            return getCorner().ordinal();
        }
        // Unlisted indices read as 0.
        return 0;
    }

    /** Set double value for an object's property for MQL5 */
    @Override
    public void setDoubleMQL5(int propertyIndex, int prop_modifier, double value) {
        switch (propertyIndex) {
        case 9 :
            // prop_modifier picks the anchor point, so modifier 2 writes the third price.
            setPrice(prop_modifier, value); break;
        case 1006 :
            setScale(value); break;
        case 1007 :
            setAngle(value); break;
        case 1010 :
            setDeviation(value); break;

        }
    }

    /** Get double value for an object's property for MQL5 */
    @Override
    public double getDoubleMQL5(int propertyIndex, int prop_modifier) {
        switch (propertyIndex) {
        case 9 :
            return getPrice(prop_modifier);
        case 200 :
            return getLevelsCount();
        case 1006 :
            return getScale();
        case 1007 :
            return getAngle();
        case 1010 :
            return getDeviation();

        default:
            // Uses the same 210-based level numbering as get.
            if (210 <= propertyIndex && propertyIndex <= 241) {
                return getLevelValue(propertyIndex - 210);
            }
        }

        return 0;
    }

    /** Set string value for an object's property for MQL5 */
    @Override
    public void setStringMQL5(int propertyIndex, int prop_modifier, String value) {
        switch (propertyIndex) {
        case 6 :
            setText(value); break;
        case 206 :
            setTooltip(value); break;
        case 1001 :
            // Builds a new plain 12-point font of the named family. A size set earlier through
            // 1002, for example 14, is reset to 12.
            setText(getText(), new Font(value, Font.PLAIN, 12)); break;
        }
    }

    /** Get string value for an object's property for MQL5 */
    @Override
    public String getStringMQL5(int propertyIndex, int prop_modifier) {
        switch (propertyIndex) {
        case 6 :
            return getText();
        }
        // Every index except 6 reads as an empty string.
        return "";
    }


    /**
     * Creates the 32 levels once, and later calls keep the existing array. Each level is built
     * from its index and that index as text, so slot 5 gets 5 and "5".
     */
    protected void initFiboLevels() {
        if (fiboLevels == null) {
            fiboLevels = new FiboLevel[32];
            for (int i = 0; i < fiboLevels.length; i++) {
                fiboLevels[i] = new FiboLevel(i, String.valueOf(i), 0);
            }
        }
    }

    @Override
    public Font getFont() {
        return font;
    }

    @Override
    public String toString() {
        // Shows only the first two anchor points, with the width truncated to an int.
        return String.format("draw %s: %s %s %s %.5f %.5f, width=%s, color=%s", getClass().getSimpleName(), getText(), CommonHelpers.sdf.format(getTime(0)), CommonHelpers.sdf.format(getTime(1)), getPrice(0), getPrice(1), (int)getLineWidth(), getColor());
    }

    @Override
    public float getFillOpacity() {
        // Constant 0.1 for every instance.
        return 0.1f;
    }

    @Override
    public boolean isBack() {
        return back;
    }

    @Override
    public void setBack(boolean back) {
        this.back = back;
    }

    @Override
    public boolean isRay() {
        return ray;
    }

    @Override
    public void setRay(boolean ray) {
        this.ray = ray;
    }

    @Override
    public boolean isEllipse() {
        return ellipse;
    }

    @Override
    public void setEllipse(boolean ellipse) {
        this.ellipse = ellipse;
    }

    @Override
    public double getScale() {
        return scale;
    }

    @Override
    public void setScale(double scale) {
        this.scale = scale;
    }

    @Override
    public double getAngle() {
        return angle;
    }

    @Override
    public void setAngle(double angle) {
        this.angle = angle;
    }

    @Override
    public int getArrowcode() {
        return arrowcode;
    }

    @Override
    public void setArrowcode(int arrowcode) {
        this.arrowcode = arrowcode;
    }

    @Override
    public int getTimeframes() {
        return timeframes;
    }

    @Override
    public void setTimeframes(int timeframes) {
        this.timeframes = timeframes;
    }

    @Override
    public double getDeviation() {
        return deviation;
    }

    @Override
    public void setDeviation(double deviation) {
        this.deviation = deviation;
    }
}
