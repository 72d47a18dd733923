/*
 * Draws a chart-style bid or ask tick button: a price split into three text pieces over a
 * background shape with one rounded end and one square end. setTickButtonState maps the generic
 * zoom states to their chart variants, resizes the button and rebuilds the gradients in
 * initDefaults. drawTicker renders the background, border and optional corner mark into a
 * VolatileImage cached per visual state, then draws the price text directly on top. Mouse handlers
 * update the hover and pressed flags, which select the colours used in both the cached background
 * and the price text.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds3.transport.msg.types.OrderSide;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.VolatileImage;

public class ChartTickButton extends TickButton {

    public static final Color DOTS_COLOR = new Color(190, 159, 151);

    // indicating that the ChartPanels are extended so corner should be painted
    // on Ticker Button
    protected boolean chartPanelExtended = false;
    /**
     * Price font shrunk by one point, rebuilt on each setTickButtonState call and used for the
     * trailing half piece of the price.
     */
    protected Font lastDigitFont;

    /**
     * Part of the cache key in drawTicker, so each value gets its own buffered background image.
     */
    protected boolean mouseOverDnD = false;

    /**
     * Fixed at construction as the negation of GreedContext.hasSpreadMarkup(); canCreateBidOffer()
     * also requires the button to be tradable.
     */
    protected boolean canCreateBidOffer;

    public ChartTickButton(OrderSide side, Instrument instrument,
            IInstrumentTradabilityStateManager instrumentTradabilityStateManager) {
        super(side, instrument, instrumentTradabilityStateManager);
        canCreateBidOffer = !GreedContext.hasSpreadMarkup();
    }

    /**
     * Chart buttons start from the chart variant of 100% zoom, not the generic ZOOM100.
     */
    protected TickButtonState initDefaultState() {
        return TickButtonState.ZOOM100_CHART;
    }

    @Override
    protected void initDefaults() {
        initCoordinates();
        // Both body gradients run vertically from the bottom of the black bar to the button height
        // and repeat cyclically beyond those points.
        Point2D pt1 = new Point2D.Double(centerHorizontal, blackBarHeigth);
        Point2D pt2 = new Point2D.Double(centerHorizontal, height);
        sameUpGradient = new GradientPaint(pt1, colorMode.getSameUpColor().getGradientStart(), pt2,
                colorMode.getSameUpColor().getGradientEnd(), true);
        sameDownGradient = new GradientPaint(pt1, colorMode.getSameDownColor().getGradientStart(), pt2,
                colorMode.getSameDownColor().getGradientEnd(), true);
        upGradient = new GradientPaint(pt1, colorMode.getUpColor().getGradientStart(), pt2,
                colorMode.getUpColor().getGradientEnd(), true);
        downGradient = new GradientPaint(pt1, colorMode.getDownColor().getGradientStart(), pt2,
                colorMode.getDownColor().getGradientEnd(), true);
        // wasUp picks the "same" variant of the up or down colour, so a freshly initialised button
        // shows no price-change highlight.
        currentGradient = wasUp ? sameUpGradient : sameDownGradient;
        currentColor = wasUp ? colorMode.getSameUpColor() : colorMode.getSameDownColor();

        Point2D pt11 = new Point2D.Double(centerHorizontal, startY);
        Point2D pt21 = new Point2D.Double(centerHorizontal, blackBarHeigth);
        // The top gradient covers only the band from startY down to blackBarHeigth and does not
        // repeat.
        topGradientBasic = new GradientPaint(pt11, BASIC_GRADIENT_START, pt21, BASIC_GRADIENT_END, false);
    }

    /**
     * Any state other than the four generic zoom levels is used unchanged, so passing a chart
     * state directly also works.
     */
    public void setTickButtonState(TickButtonState _state) {
        // map generic zoom states to their chart variants
        switch (_state) {
            case ZOOM100:
                _state = TickButtonState.ZOOM100_CHART;
            break;
            case ZOOM110:
                _state = TickButtonState.ZOOM110_CHART;
            break;
            case ZOOM125:
                _state = TickButtonState.ZOOM125_CHART;
            break;
            case ZOOM150:
                _state = TickButtonState.ZOOM150_CHART;
            break;

            default:
            break;
        }
        // The half digit is drawn one point smaller than the small price font; e.g. an 11pt small
        // font gives 10pt.
        lastDigitFont = _state.getFontPriceSmall().deriveFont(_state.getFontPriceSmall().getSize() - 1f);
        state = _state;
        // The button takes 90% of the state's nominal width minus 4 px, e.g. 100 px becomes
        // 100*9/10-4 = 86 px; initDefaults and repaint run after the new state and size are set.
        setAllSizes(new Dimension(_state.getButtonSize().width * 9 / 10 - 4, _state.getButtonSize().height));
        initDefaults();
        repaint();
    }

    /**
     * Drawn on right side.<br>
     * Depends on the order side and the current component orientation.
     * 
     * @return true if the button should be painted on the right side
     */
    protected boolean isRightButton() {
        // The XOR flips the side under right-to-left orientation: BUY in left-to-right gives
        // true^false = true, BUY in right-to-left gives false, SELL in right-to-left gives true.
        return side == OrderSide.BUY ^ !getComponentOrientation().isLeftToRight();
    }

    @Override
    protected void drawTextInfo(Graphics graphics) {
        writePriceText(graphics);
    }

    @Override
    protected void writePriceText(Graphics g) {
        // Works on a copy of the Graphics, so the font and colour changes here do not reach the
        // caller's context; the copy is disposed at the end.
        Graphics2D graphics2D = (Graphics2D) g.create();
        FontMetrics fontMetricSmall = graphics2D.getFontMetrics(state.getFontPriceSmall());
        FontMetrics fontMetricBig = graphics2D.getFontMetrics(state.getFontPriceBig());

        graphics2D.setFont(state.getFontPriceSmall());

        // Shadows the field with the height reduced by animatingOffset, so the text stays
        // vertically centred during animation.
        int height = this.height - animatingOffset;
        // On hover over a tradable button, red and Asian-blue backgrounds use the green text
        // colour and light red uses light green; every other colour keeps its own text colour.
        if (mouseOver && isTradable()) {
            if (currentColor.equals(TickButtonColor.RED) || currentColor.equals(TickButtonColor.ASIAN_BLUE)) {
                graphics2D.setColor(TickButtonColor.GREEN.getTextColor());
            } else if (currentColor.equals(TickButtonColor.LIGHT_RED)) {
                graphics2D.setColor(TickButtonColor.LIGHT_GREEN.getTextColor());
            } else {
                graphics2D.setColor(currentColor.getTextColor());
            }
        } else {
            graphics2D.setColor(currentColor.getTextColor());
        }

        int wS1 = fontMetricSmall.stringWidth(major);
        int wB = fontMetricBig.stringWidth(minor);

        int wS2 = fontMetricSmall.stringWidth(half);
        // The three pieces are laid out side by side, so their summed width centres the whole
        // price on centerHorizontal.
        int wShortText = wS1 + wB + wS2;

        int xS1 = centerHorizontal - wShortText / 2;
        // The baseline sits half a font height below the middle, less one pixel, e.g. height 30
        // and font height 14 give 15+7-1 = 21, plus startY.
        int yS1 = (int) (height * 0.5 + fontMetricSmall.getHeight() * 0.5 - 1) + startY;

        graphics2D.drawString(major, xS1, yS1);

        int xB = xS1 + wS1;
        graphics2D.setFont(state.getFontPriceBig());
        graphics2D.drawString(minor, xB, yS1);

        int xS2 = xB + wB;
        // The trailing piece starts right after the big digits and is drawn in lastDigitFont.
        graphics2D.setFont(lastDigitFont);
        graphics2D.drawString(half, xS2, yS1);
        graphics2D.dispose();
    }

    @Override
    protected void drawTicker(Graphics graphics) {
        String bufferedImageKey = null;
        boolean reBufferImage = false;
        VolatileImage currentImage;

        // The key joins every flag that changes the background, so each combination of colour,
        // zoom state, hover, drag hover, tradability, pressed state and corner mark is rendered
        // once and reused.
        bufferedImageKey = currentColor.name() + state.name() + mouseOver + mouseOverDnD + tradable + pressed
                + isChartPanelExtended();
        currentImage = bufferedImages.get(bufferedImageKey);
        // A new key creates a translucent image the size of the component and forces a first
        // render.
        if (currentImage == null) {
            currentImage = getGraphicsConfiguration().createCompatibleVolatileImage(getWidth(), getHeight(),
                    Transparency.TRANSLUCENT);
            clearVolatileImage(currentImage);
            bufferedImages.put(bufferedImageKey, currentImage);
            reBufferImage = true;
        }

        // Standard VolatileImage loop: validate, render if needed, blit, and repeat while the
        // video memory contents were lost during the draw.
        do {
            int valCode = currentImage.validate(this.getGraphicsConfiguration());

            // An incompatible image is replaced in the cache under the same key, and the new one
            // must be rendered.
            if (valCode == VolatileImage.IMAGE_INCOMPATIBLE) {
                currentImage.flush();
                currentImage = getGraphicsConfiguration().createCompatibleVolatileImage(getWidth(), getHeight(),
                        Transparency.TRANSLUCENT);
                clearVolatileImage(currentImage);
                bufferedImages.put(bufferedImageKey, currentImage);
                reBufferImage = true;
            } else if (valCode == VolatileImage.IMAGE_RESTORED) {
                reBufferImage = true;
                clearVolatileImage(currentImage);
            }

            if (reBufferImage) {
                Graphics2D gBB = (Graphics2D) currentImage.getGraphics();
                gBB.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                gBB.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                gBB.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                drawBackgroundAndBorder(gBB);
                drawMouseOverCorner(gBB);
            }
            graphics.drawImage(currentImage, 0, 0, this);
        } while (currentImage.contentsLost());

        // The price text changes with every tick, so it is drawn directly on the target after the
        // cached background rather than stored in the image.
        drawTextInfo(graphics);
    }

    /**
     * Builds the shape from two overlapping pieces: a rounded rectangle twice the offset wide at
     * one end, and a plain rectangle covering the rest, whose top and bottom lines and outer
     * vertical line complete the border.
     */
    protected void drawBackgroundAndBorder(Graphics2D graphics2D) {
        boolean rightButton = isRightButton();
        // Example: width 86 gives offset 86/10+4 = 12 and a 24 px rounded piece; a right button
        // puts it at x 0, a left button at x 86-24 = 62.
        int offset = getWidth() / 10 + 4;
        int height = this.height - animatingOffset;
        int offsetW = offset * 2;
        int offsetX = rightButton ? 0 : getWidth() - offsetW;

        // internal background fill
        if (isTradable()) {
            if (mouseOver) {
                graphics2D.setColor(BG_MOUSE_OVER);
            } else {
                graphics2D.setPaint(currentGradient);
            }
        } else {
            graphics2D.setColor(BG_NOT_TRADABLE);
        }
        // The rounded piece is drawn first; the square body painted next covers its inner half, so
        // only the outer rounded corners stay visible.
        graphics2D.fillRoundRect(offsetX + 1, startY + 1, offsetW - 2, height - 1, 12, 12);

        // fill inner border
        if (!isTradable()) {
            graphics2D.setColor(NOT_TRADABLE_BORDER);
        } else if (mouseOver) {
            graphics2D.setColor(BG_MOUSE_OVER);
        } else {
            graphics2D.setColor(currentColor.getInnerBorderColor());
        }
        graphics2D.drawRoundRect(offsetX + 1, startY + 1, offsetW - 3, height - 2, 7, 7);

        // draw border
        if (pressed && isTradingPossible()) {
            graphics2D.setColor(PRESSED_BORDER);
        } else {
            graphics2D.setColor(currentColor.getTnPointsColor());
        }
        graphics2D.drawRoundRect(offsetX, startY, offsetW - 1, height, 9, 9);

        offsetX = rightButton ? offset : 0;
        // The body starts at offset (12 in the example) for a right button or at 0 for a left one,
        // and is width-offset-1 wide (73 px), reaching the far edge.
        offsetW = getWidth() - offset - 1;

        // internal background fill
        if (isTradable()) {
            if (mouseOver) {
                graphics2D.setColor(BG_MOUSE_OVER);
            } else {
                graphics2D.setPaint(currentGradient);
            }
        } else {
            graphics2D.setColor(BG_NOT_TRADABLE);
        }

        // Same fill rule as the rounded piece, so both parts match on hover, tradable and not
        // tradable.
        graphics2D.fillRect(offsetX + 1, startY + 1, offsetW - 1, height - 1);

        // fill inner border
        if (!isTradable()) {
            graphics2D.setColor(NOT_TRADABLE_BORDER);
        } else if (mouseOver) {
            graphics2D.setColor(BG_MOUSE_OVER);
        } else {
            graphics2D.setColor(currentColor.getInnerBorderColor());
        }
        graphics2D.drawLine(offsetX + 1, startY + 1, offsetW + offsetX - 1, startY + 1);
        graphics2D.drawLine(offsetX + 1, startY + height - 1, offsetW + offsetX - 1, startY + height - 1);

        // draw border
        if (pressed && isTradingPossible()) {
            graphics2D.setColor(PRESSED_BORDER);
        } else {
            graphics2D.setColor(currentColor.getTnPointsColor());
        }
        graphics2D.drawLine(offsetX + 1, startY, offsetW + offsetX - 1, startY);
        graphics2D.drawLine(offsetX + 1, startY + height, offsetW + offsetX - 1, startY + height);

        // draw inner border vertical line

        int x = rightButton ? getWidth() - 1 : 0;

        // The inner border line sits one pixel inside the outer vertical edge, on the side chosen
        // by rightButton.
        if (rightButton) {

            // fill inner border
            if (!isTradable()) {
                graphics2D.setColor(NOT_TRADABLE_BORDER);
            } else if (mouseOver) {
                graphics2D.setColor(BG_MOUSE_OVER);
            } else {
                graphics2D.setColor(currentColor.getInnerBorderColor());
            }
            graphics2D.drawLine(x - 1, startY + 1, x - 1, startY + height - 2);
        } else {

            // fill inner border
            if (!isTradable()) {
                graphics2D.setColor(NOT_TRADABLE_BORDER);
            } else if (mouseOver) {
                graphics2D.setColor(BG_MOUSE_OVER);
            } else {
                graphics2D.setColor(currentColor.getInnerBorderColor());
            }
            graphics2D.drawLine(x + 1, startY + 1, x + 1, startY + height - 2);
        }

        // draw border
        graphics2D.setColor(currentColor.getTnPointsColor());
        // The outer vertical edge always uses the normal border colour, even while pressed.
        graphics2D.drawLine(x, startY, x, startY + height);
    }

    /**
     * Draws the small square mark only when the chart panel is extended; it sits at startX for a
     * right button and at the right end otherwise.
     */
    protected void drawMouseOverCorner(Graphics2D graphics2D) {
        if (!isChartPanelExtended()) {
            return;
        }
        boolean rightButton = isRightButton();

        if (pressed && isTradingPossible()) {
            graphics2D.setColor(PRESSED_BORDER);
        } else {
            graphics2D.setColor(currentColor.getTnPointsColor());
        }

        // draw border for corner rect
        int startX = rightButton ? this.startX : getWidth() - 9 - 1;
        // Outer 9x9 square in the border colour, then an inner square shifted one pixel right (on
        // a right button) and down in the inner-border colour.
        graphics2D.drawRect(startX, startY, 9, 9);

        // draw inner border for corner rect
        if (!isTradable()) {
            graphics2D.setColor(NOT_TRADABLE_BORDER);
        } else if (mouseOver) {
            graphics2D.setColor(BG_MOUSE_OVER);
        } else {
            graphics2D.setColor(currentColor.getInnerBorderColor());
        }

        startX = rightButton ? this.startX + 1 : getWidth() - 9 - 2;
        graphics2D.drawRect(startX, startY + 1, 9, 9);

        // fill background
        if (isTradable()) {
            if (mouseOver) {
                graphics2D.setColor(BG_MOUSE_OVER);
            } else {
                graphics2D.setPaint(currentGradient);
            }
        } else {
            graphics2D.setColor(BG_NOT_TRADABLE);
        }

        // The 12x12 fill starts two pixels in and partly covers both outlines, leaving only their
        // outer edges visible.
        startX = rightButton ? this.startX + 2 : getWidth() - 12 - 2;
        graphics2D.fillRect(startX, startY + 2, 12, 12);
    }

    /**
     * Left empty because the chart background and border are painted by drawBackgroundAndBorder
     * into the cached image.
     */
    @Override
    protected void drawBackground(Graphics2D g2d) {
    }

    @Override
    protected void drawBorder(Graphics2D g2d) {
    }

    public void setChartPanelExtended(boolean chartPanelExtended) {
        this.chartPanelExtended = chartPanelExtended;
    }

    public boolean isChartPanelExtended() {
        return chartPanelExtended;
    }

    @Override
    public void processMouseEntered(MouseEvent e) {
        // If the click was causing a window change than shouldn't mark
        // a mouse over. Else when the new window will appear on previously
        // mouse over button and it wont trigger the mouse over event
        if (e.getModifiersEx() != 0) {
            // Any held mouse button or modifier key makes getModifiersEx non-zero, so entering
            // while dragging does not set hover.
            return;
        }
        setMouseOver(true);
    }

    /**
     * Requires both the current tradable flag and the spread-markup check made at construction.
     */
    protected boolean canCreateBidOffer() {
        return tradable && canCreateBidOffer;
    }

    @Override
    public void processMouseExited(MouseEvent e) {
        mouseOver = false;
        // Leaving clears hover and resets the vertical offset startY to 0 before repainting.
        startY = 0;
        setCursor(Cursor.getDefaultCursor());
        repaint();
    }

    @Override
    public void processMouseMoved(MouseEvent e) {
        setMouseOver(true);
    }

    @Override
    public void processMousePressed(MouseEvent e) {
        super.processMousePressed(e);
    }

    @Override
    public void processMouseReleased(MouseEvent e) {
        super.processMouseReleased(e);
    }

    @Override
    protected void release() {
        super.release();
    }

    @Override
    public void processMouseDragged(MouseEvent e) {
        // A drag clears the pressed flag, so the pressed border colour is not kept while dragging.
        setPressed(false);
    }
}
