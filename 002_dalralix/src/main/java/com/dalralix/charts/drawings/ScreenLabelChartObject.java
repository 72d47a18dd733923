/*
 * Draws a text label at fixed pixel offsets from a chosen corner of the chart area, not at time or
 * price coordinates. The styled text lives in a StyledStringTransformer, which is turned into one
 * AttributedString per row and laid out with TextLayout in drawChartObject. That method also
 * caches the measured size in stringBounds, which intersects and getHandlerMiddlePoints reuse, so
 * neither reports anything until the label has been drawn once. Changing the color or font builds
 * a new transformer through setStyledString, which copies the text, color and font back to the
 * base class. Preferences hold the corner, the two distances, the alignment and the transformer's
 * attribute bytes.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IScreenLabelChartObject;
import com.dalralix.charts.dialogs.drawings.StyledStringTransformer;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.service.UICoreServiceProvider;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.security.InvalidParameterException;
import java.text.AttributedString;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.UIManager;

public class ScreenLabelChartObject
         extends
            ChartObject
         implements
            IScreenLabelChartObject, IStyledTextChartObject {

    private static final String CHART_OBJECT_NAME = "Screen label";
    /**
     * Pixel offset from the corner on both axes, used for new labels and when stored preferences
     * lack a distance.
     */
    private static final int DEFAULT_DISTANCE = 15;
    /**
     * The distances are measured inward from the corner's two edges: xDistance counts from the
     * right edge for right corners, and yDistance counts from the bottom edge for bottom corners.
     */
    private IScreenLabelChartObject.Corner corner;
    private int xDistance;
    private int yDistance;
    /**
     * Holds one entry per text row and is rebuilt from styledString whenever that changes; because
     * it is transient, drawChartObject rebuilds it on demand when it is null.
     */
    private transient AttributedString[] attributedText;
    private StyledStringTransformer styledString;
    private transient boolean middlePointSelected = false;
    /**
     * True only for labels made by the no-argument constructor, until addNewPoint places them;
     * while it is true, isDrawable returns false, so the label is neither painted nor hit.
     */
    private transient boolean isNewDrawing = false;
    /**
     * Written only by drawChartObject, so it stays null until the first paint.
     */
    private transient Rectangle2D stringBounds;

    public ScreenLabelChartObject() {
        // The cast selects the String constructor; a bare null would be ambiguous with the copy
        // and Preferences constructors.
        this( (String) null);
        setUnderEdit(true);
        isNewDrawing = true;
        Font font = getFont();
        int horizontalAlignment = getHorizontalAlignment();
        // The placeholder text uses the current font, which falls back to the look-and-feel panel
        // font, and the base color.
        setStyledString(new StyledStringTransformer("Text", font.getFamily(), getColor(), font.getSize(), horizontalAlignment, null));
    }

    public ScreenLabelChartObject (String key) {
        super(key, IChart.Type.SCREEN_LABEL);

        corner = IScreenLabelChartObject.Corner.TOP_LEFT;
        xDistance = DEFAULT_DISTANCE;
        yDistance = DEFAULT_DISTANCE;
    }

    /**
     * The clone shares the same transformer reference but not attributedText or stringBounds, so
     * it rebuilds both on its first draw.
     */
    private ScreenLabelChartObject (ScreenLabelChartObject chartObject) {
        super(chartObject);
        corner = chartObject.corner;
        xDistance = chartObject.xDistance;
        yDistance = chartObject.yDistance;
        styledString = chartObject.styledString;
    }

    public ScreenLabelChartObject(Preferences chartObjectNode) {
        super(IChart.Type.SCREEN_LABEL, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        return 1;
    }

    @Override
    public List<Point> getHandlerMiddlePoints(IMapper mapper) {
        // One handler is added at the label's left x and bottom y, but only once a draw has
        // measured the bounds. Example: TOP_RIGHT with xDistance 15, a width of 80 and a mapper
        // width of 500 puts x at 405.
        List<Point> handlerMiddlePoints = getHandlerMiddlePoints();
        if (stringBounds == null) {
            return handlerMiddlePoints;
        }
        int x = ScreenLabelChartObject.
                getLeftX(corner,
                        getxDistance(),
                        (int) stringBounds.getWidth(),
                        mapper.getWidth());
        int y = ScreenLabelChartObject.
                getBottomY(corner,
                        getyDistance(),
                        (int) stringBounds.getHeight(),
                        mapper.getHeight());
        handlerMiddlePoints.add(new Point(x, y));
        return handlerMiddlePoints;
    }

    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }
    
    @Override
    public Font getFont() {
        Font font = super.getFont();
        if (font == null) {
            return (Font) UIManager.getDefaults().get("Panel.font");
        } else {
            return font;
        }
    }

    @Override
    public void setStyledString(StyledStringTransformer styledStringTransformer) {
        // The action listener is notified with a null event before any state changes.
        getActionListener().actionPerformed(null);
        styledString = styledStringTransformer;
        // The rows are rebuilt at once so that the next paint shows the new text.
        attributedText = styledString.transformToAttributedString();
        
        // The base class is written through super so that this class's setColor and setFont, which
        // rebuild the transformer, are not re-entered. A null font color is always passed on to
        // the base class.
        if (!styledStringTransformer.getSource().equals(super.getText())) {
            super.setText(styledStringTransformer.getSource());
        }
        if ((styledStringTransformer.getFontColor() == null) || !styledStringTransformer.getFontColor().equals(super.getColor())) {
            super.setColor(styledStringTransformer.getFontColor());
        }
        // The replacement is a cached plain font of the transformer's family and size, so any bold
        // or italic style of the previous base font is not carried over.
        if (! styledStringTransformer.getFontFamilyName().equals(super.getFont().getFamily()) || styledStringTransformer.getFontSize() != super.getFont().getSize()) {
            super.setFont(UICoreServiceProvider
                    .getAppearanceThemeManager()
                    .getCachedFont(styledStringTransformer.getFontFamilyName(), Font.PLAIN, styledStringTransformer.getFontSize()));
        }
        // The inherited alignment is taken from the transformer; savePreferences stores it and
        // loadPreferences restores it.
        horizontalAlignment = styledStringTransformer.getHorizontalAlignment();
    }

    @Override
    public void setColor(Color color) {
        // setFontColor runs first, so a null color throws before the base color is touched.
        setFontColor(color);
        super.setColor(color);
    }
    
    public void setFontColor(Color color) {
        if (null == color) {
            throw new InvalidParameterException("Text color cannot be null");
        }
        if (null == styledString) {
            setText(null);
        } else {
            // Builds a new transformer that keeps the source, family, size, alignment and
            // attributes and swaps only the color.
            setStyledString(new StyledStringTransformer(styledString.getSource(),
                    styledString.getFontFamilyName(),
                    color, 
                    styledString.getFontSize(),
                    styledString.getHorizontalAlignment(),
                    styledString.getSourceAttrs()));
        }
    }

    @Override
    public void setFont(Font newFont) {
        super.setFont(newFont);
        if (null == styledString) {
            setStyledString(new StyledStringTransformer(getText(),
                    newFont.getFamily(),
                    getColor(), 
                    newFont.getSize(),
                    getHorizontalAlignment(),
                    null));
        } else {
            setStyledString(new StyledStringTransformer(getText(),
                    newFont.getFamily(),
                    styledString.getFontColor(), 
                    newFont.getSize(),
                    styledString.getHorizontalAlignment(),
                    styledString.getSourceAttrs()));
        }
    }

    public Color getFontColor() {
        // Returns null until a transformer has been set or loaded.
        return null == styledString ? null : styledString.getFontColor();
    }

    @Override
    public StyledStringTransformer getStyledStringTransformer() {
        return styledString;
    }

    @Override
    protected void drawChartObject(Graphics g,
                                   IMapper mapper,
                                   Rectangle labelDimension,
                                   Rectangle textDimension,
                                   FormattersManager formattersManager,
                                   ChartObjectDrawingMode drawingMode) {
    	
        // The rows can be null after deserialization; with no transformer as well, nothing is
        // drawn and stringBounds keeps its previous value.
        if (attributedText == null) {
        	if (styledString == null) {
        		return;
        	}
        	attributedText = styledString.transformToAttributedString();
        }
        
        // Placement below uses the bounds of all non-empty rows, the same bounds kept for hit
        // testing, and falls back to the plain text as one line when no row has text.
        // Empty rows get no layout: TextLayout rejects zero-length text, and they add no height.
        stringBounds = g.getFontMetrics().getStringBounds(getText(), g);
        FontRenderContext frc = ((java.awt.Graphics2D) g).getFontRenderContext();
        // Each row takes a fixed step of 1.1 times the font size, whatever glyphs it holds; size
        // 12 gives 13.2 per row.
        float maxRowHeight = styledString.getFontSize() * 1.1f;
        TextLayout[] rowLayouts = new TextLayout[attributedText.length];
        float rowsHeight = 0f;
        float rowsWidth = 0f;
        for (int i = 0; i < attributedText.length; i++) {
            if (attributedText[i].getIterator().getBeginIndex() != attributedText[i].getIterator().getEndIndex()) {
                rowLayouts[i] = new TextLayout(attributedText[i].getIterator(), frc);
                rowsHeight += maxRowHeight;
                rowsWidth = Math.max((float) rowLayouts[i].getBounds().getWidth(), rowsWidth);
            }
        }
        if (rowsHeight > 0) {
            // Adds a 2-pixel margin to the widest row. Example: two rows 60 and 90 wide at size 12
            // give bounds of 92 by 26.4.
            stringBounds = new Rectangle2D.Float(0, 0, rowsWidth + 2, rowsHeight);
        }
        
        int leftX = getLeftX(corner,
                getxDistance(),
                (int) stringBounds.getWidth(),
                mapper.getWidth());
        int bottomY = getBottomY(corner,
                getyDistance(),
                (int) stringBounds.getHeight(),
                mapper.getHeight());

        TextLayout textLayout;
        float heightToAdd = 0;
        // Rows are drawn from the last one upward: the last non-empty row sits on bottomY, and
        // each earlier row sits 13.2 higher at size 12. Skipped empty rows take no space.
        for (int i=attributedText.length - 1; i >= 0; i--) {
            if (rowLayouts[i] != null) {
                textLayout = rowLayouts[i];

                textLayout.draw((java.awt.Graphics2D) g, leftX, bottomY - heightToAdd);
                heightToAdd += maxRowHeight;

                // The bounds kept for hit testing and handler placement take row 0's position when
                // row 0 has text, with the size measured above: the widest row plus 2 and the
                // summed row steps. If row 0 is empty, the bounds measured above stay.
                if (i == 0) {
                	Rectangle2D tlBounds = textLayout.getBounds();
                	tlBounds.setRect(tlBounds.getX(), tlBounds.getY(), rowsWidth + 2, rowsHeight);
                    stringBounds = tlBounds;
                }
            }
        }
    }

    @Override
    protected boolean isHandlerSelected(int handlerIndex,
                                        Point point,
                                        IMapper mapper,
                                        int range) {
        // No handler ever reports itself as selected.
        return false;
    }

    @Override
    protected boolean isDrawable(IMapper mapper) {
        return !isNewDrawing;
    }

    @Override
    public boolean addNewPoint(MouseEvent mouseEvent,
                               Point point,
                               IMapper mapper) {
        // Turns the click into distances from the current corner. Example: BOTTOM_RIGHT on a 500
        // by 300 area with a click at (420, 250) gives xDistance 80 and yDistance 50.
        xDistance = getCorner() == IScreenLabelChartObject.Corner.TOP_LEFT
                || getCorner() == IScreenLabelChartObject.Corner.BOTTOM_LEFT
                ? point.x : mapper.getWidth() - point.x;
        yDistance = getCorner() == IScreenLabelChartObject.Corner.TOP_LEFT
                || getCorner() == IScreenLabelChartObject.Corner.TOP_RIGHT
                ? point.y : mapper.getHeight() - point.y;
        // Clearing the flag makes the label drawable and hit-testable from now on.
        isNewDrawing = false;
        return false;
    }

    @Override
    public void modifyEditedDrawing(MouseEvent mouseEvent,
                                    long time,
                                    double price,
                                    long prevTime,
                                    double prevPrice,
                                    IMapper mapper,
                                    int range) {
        //no-op: screen label has no time or price values
    }

    @Override
    public void modifyEditedDrawing(MouseEvent mouseEvent, Point point, Point prevPoint, IMapper mapper, int range) {
        // The drag deltas are mirrored for right and bottom corners so the label follows the
        // mouse. Dragging 10 pixels right on TOP_RIGHT lowers xDistance by 10. Here the fields are
        // written directly, so no property change fires and no bounds are applied.
        int dX = point.x - prevPoint.x;
        int dY = point.y - prevPoint.y;
        if (corner == IScreenLabelChartObject.Corner.TOP_RIGHT
                || corner == IScreenLabelChartObject.Corner.BOTTOM_RIGHT) {
            dX = -dX;
        }
        if (corner == IScreenLabelChartObject.Corner.BOTTOM_LEFT
                || corner == IScreenLabelChartObject.Corner.BOTTOM_RIGHT) {
            dY = -dY;
        }
        xDistance += dX;
        yDistance += dY;
    }

    /**
     * Returns the label's left edge. Right corners subtract both the distance and the label width
     * from the area width, so the label's right edge sits xDistance in from the right side.
     */
    private static int getLeftX(IScreenLabelChartObject.Corner corner,
                                int xDistance,
                                int stringWidth,
                                int screenWidth) {
        switch (corner) {
            case BOTTOM_LEFT:
            case TOP_LEFT:
                return xDistance;
            case BOTTOM_RIGHT:
            case TOP_RIGHT:
                return screenWidth - xDistance - stringWidth;
            default:
                throw new IllegalStateException("Unknown Corner type");
        }
    }

    /**
     * Returns the y that drawChartObject uses as the last row's baseline. Top corners add the
     * label height, for example 15 + 26 = 41, so the block's top sits yDistance below the top
     * edge.
     */
    private static int getBottomY(IScreenLabelChartObject.Corner corner,
                                  int yDistance,
                                  int stringHeight,
                                  int screenHeight) {
        switch (corner) {
            case TOP_LEFT:
            case TOP_RIGHT:
                return yDistance + stringHeight;
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                return screenHeight - yDistance;
            default:
                throw new IllegalStateException("Unknown Corner type");
        }
    }

    @Override
    public boolean intersects(Point point, IMapper mapper, int range) {
        // Hidden labels, labels not yet placed and labels never drawn are never hit.
        if (isHidden() || !isDrawable(mapper)) {
            return false;
        }


        if (stringBounds == null) {
            return false;
        }

        int leftX = getLeftX(corner,
                getxDistance(),
                (int) stringBounds.getWidth(),
                mapper.getWidth());
        int bottomY = getBottomY(corner,
                getyDistance(),
                (int) stringBounds.getHeight(),
                mapper.getHeight());

        // The box spans from bottomY up by the cached height. It is tested against a square of
        // side 2 * range centred on the point, so range 3 reaches 3 pixels beyond each edge.
        Rectangle2D.Double rectangle = new Rectangle2D.Double(
                leftX,
                bottomY - stringBounds.getHeight(),
                stringBounds.getWidth(),
                stringBounds.getHeight());
        return rectangle.intersects(point.x - range,
                point.y - range,
                range * 2,
                range * 2);
    }

    @Override
    public IChartObject clone() {
        return new ScreenLabelChartObject(this);
    }

    /**
     * @return localization key
     */
    @Override
    public String getLocalizationKey() {
        return "item.screen.label";
    }

    @Override
    public String toString() {
        StringBuilder stamp = new StringBuilder();
        // Example output: "Screen label", a line break, then "corner: TOP_LEFT, xDistance: 15,
        // yDistance:15".
        stamp.append(CHART_OBJECT_NAME)
                .append('\n')
                .append("corner: ")
                .append(corner.toString())
                .append(", xDistance: ")
                .append(getxDistance()).append(", yDistance:")
                .append(getyDistance());
        return stamp.toString();
    }

    @Override
    public IScreenLabelChartObject.Corner getCorner() {
        return corner;
    }

    @Override
    public void setCorner(IScreenLabelChartObject.Corner corner) {
        // No event fires when the corner is unchanged. The distances are not converted, so the
        // label takes the same offsets from the new corner.
        if (this.corner == corner) {
            return;
        }
        IScreenLabelChartObject.Corner oldValue = this.corner;
        this.corner = corner;
        firePropertyChange("corner", oldValue, corner);
    }

    @Override
    public int getxDistance() {
        return xDistance;
    }

    @Override
    public void setxDistance(int xDistance) {
        if (this.xDistance == xDistance) {
            return;
        }
        // The old value is boxed for the event; addNewPoint and modifyEditedDrawing change the
        // field without firing an event.
        Integer oldValue = this.xDistance;
        this.xDistance = xDistance;
        firePropertyChange("x.distance", oldValue, xDistance);
    }

    @Override
    public int getyDistance() {
        return yDistance;
    }

    @Override
    public void setyDistance(int yDistance) {
        if (this.yDistance == yDistance) {
            return;
        }
        Integer oldValue = this.yDistance;
        this.yDistance = yDistance;
        firePropertyChange("y.distance", oldValue, yDistance);
    }

    @Override
    public boolean hasPriceValue() {
        return false;
    }

    @Override
    public boolean hasTimeValue() {
        return false;
    }

    @Override
    public boolean isLabelEnabled() {
        return true;
    }

	@Override
	public boolean supportsStyledLabel() {
		return true;
	}
  
    @Override
    public boolean isSticky() {
        return false;
    } 
    
    @Override
    public void savePreferences(final Preferences chartObjectNode, final boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);
        
        // Alignment is written even when only common settings are saved; the remaining keys follow
        // only on a full save.
        chartObjectNode.putInt("horizontalAlignment", horizontalAlignment);
        if (onlyCommon) {
            return;
        }

        // Each attribute byte is stored as the character '0' plus its value, so byte 2 becomes
        // '2'. With no transformer the stored string is empty.
        StringBuilder attrsStr = new StringBuilder();
        if (styledString != null) {
            byte[] sourceAttrs = styledString.getSourceAttrs();
            for (int i = 0; i < sourceAttrs.length; i++) {
                attrsStr.append((char) (0x30 + sourceAttrs[i]));
            }
        }

        
        chartObjectNode.put("sourceAttrs", attrsStr.toString());
        chartObjectNode.put("corner", corner.name());
        chartObjectNode.putInt("xDistance", xDistance);
        chartObjectNode.putInt("yDistance", yDistance);
    }

    @Override
    public void loadPreferences(final Preferences chartObjectNode, final boolean onlyCommon) {
        super.loadPreferences(chartObjectNode, onlyCommon);
        // When the key is absent, the alignment defaults to 4.
        horizontalAlignment = chartObjectNode.getInt("horizontalAlignment", 4);

        byte[] sourceAttrs = null;
        
        if (! onlyCommon) {
            // This reverses the save encoding character by character. sourceAttrs stays null on a
            // common-only load or when the key is absent.
            String attrsStr = chartObjectNode.get("sourceAttrs", null);
            if (attrsStr != null) {
                sourceAttrs = new byte[attrsStr.length()];
                for (int i = 0; i < sourceAttrs.length; i++) {
                    sourceAttrs[i] = (byte) (attrsStr.charAt(i) - 0x30);
                }
            }
        }
        
        // The transformer is rebuilt from the text, font and color the base class has just loaded,
        // with the panel-font fallback applied when no font is set.
        styledString = new StyledStringTransformer(
                getText(),
                this.getFont().getName(),
                this.getColor(),
                this.getFont().getSize(),
                this.getHorizontalAlignment(),
                sourceAttrs);

        attributedText = styledString.transformToAttributedString();
        // A common-only load keeps the current corner and distances.
        if (onlyCommon) {
            return;
        }
        // Enum valueOf throws IllegalArgumentException if the stored name matches no corner; a
        // missing key gives TOP_LEFT.
        corner = IScreenLabelChartObject.Corner.valueOf(
                        chartObjectNode.get("corner", IScreenLabelChartObject.Corner.TOP_LEFT.name()));
        xDistance = chartObjectNode.getInt("xDistance", DEFAULT_DISTANCE);
        yDistance = chartObjectNode.getInt("yDistance", DEFAULT_DISTANCE);
    }
    
    
}
