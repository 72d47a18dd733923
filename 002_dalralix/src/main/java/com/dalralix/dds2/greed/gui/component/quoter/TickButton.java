/*
 * Draws a price button for one side of one instrument and turns a left click into an order
 * request. Prices arrive through onTick or setPrice. setPrice picks the colour from the direction
 * against the previous price and splits the price text into three parts. The tradability manager's
 * events switch the button between tradable and locked. The mouse handlers move it through hover
 * and pressed states. A left press followed by a left release inside a still tradable button calls
 * the amount holder's quickieOrder. Geometry and gradients are recomputed whenever the zoom state
 * or colour mode changes, and painting reads them together with the hover, pressed and tradable
 * flags.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IUpdateTradabilityListener;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.AlphaComposite;
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.VolatileImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Price button of the quoter: a black bar with the volume above a body with the price, the pip
 * digits drawn big. The body colour follows the price direction. A left click on a tradable,
 * enabled button with a price hands an instant order for its side to the amount holder.
 */
public class TickButton extends TransparentPanel implements IUpdateTradabilityListener, IAppearanceThemeObservable {

    private static final long serialVersionUID = -2117457061473617382L;

    public static final Color BASIC_GRADIENT_START = new Color(96, 96, 96);
    public static final Color BASIC_GRADIENT_END = new Color(32, 32, 32);
    public static final Color FG_VOLUME = new Color(230, 230, 230);
    public static final Color BG_MOUSE_OVER = new Color(255, 255, 255);
    public static final Color BG_NOT_TRADABLE = new Color(214, 214, 214);
    public static final Color NOT_TRADABLE_BORDER = new Color(180, 180, 180);
    public static final Color PRESSED_BORDER = new Color(60, 60, 60);

    /**
     * Emptied on every theme change.
     */
    protected Map<String, VolatileImage> bufferedImages = new HashMap<String, VolatileImage>();

    protected final OrderSide side;
    protected Instrument instrument;
    protected final IInstrumentTradabilityStateManager instrumentTradabilityStateManager;
    /**
     * When null, releases still animate but place nothing.
     */
    protected IInstantOrderSubmitter amountHolder;

    protected TickButtonState state;
    protected TickButtonColorSet colorMode;
    protected TickButtonColor currentColor;

    protected boolean tradable = true;
    protected boolean mouseOver = false;
    protected boolean pressed = false;
    protected boolean wasUp = false;
    /**
     * -1 stands for no price. Any real price is higher, so the first tick after a reset always
     * counts as a rise.
     */
    protected double price = -1;

    protected String major = "";
    protected String minor = "--";
    protected String half = "";
    protected String volumeText = "--";

    protected int centerHorizontal;
    protected int blackBarHeigth;
    protected int width;
    protected int height;
    protected int startX;
    protected int startY;
    /**
     * How far the body moves down while the button is pressed.
     */
    protected int animatingOffset = 2;

    protected GradientPaint upGradient;
    protected GradientPaint sameUpGradient;
    protected GradientPaint sameDownGradient;
    protected GradientPaint downGradient;
    protected GradientPaint currentGradient;
    protected GradientPaint topGradientBasic;

    public TickButton(OrderSide side, Instrument instrument, IInstrumentTradabilityStateManager instrumentTradabilityStateManager) {
        this.side = side;
        this.instrument = instrument;
        this.instrumentTradabilityStateManager = instrumentTradabilityStateManager;
        // build calls overridable methods from the constructor. A subclass overriding them runs
        // before its own fields are initialised.
        build();
    }

    protected void build() {
        state = initDefaultState();
        // The sell side uses the bid colours and the buy side the ask colours, both from MODE_3
        // until setTickButtonMode changes them.
        colorMode = side == OrderSide.SELL ? TickButtonColorMode.MODE_3.getBid() : TickButtonColorMode.MODE_3.getAsk();
        currentColor = colorMode.getSameUpColor();
        // Enabling these events makes processMouseEvent and processMouseMotionEvent run even when
        // no listener is attached.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        // Sets the sizes and then the coordinates and gradients, so the first paint has them.
        // currentColor is overwritten there by the same-down colour, since wasUp starts false.
        setTickButtonState(state);
        // The button stays registered with the tradability manager until unsubscribe is called. A
        // null manager means no tradability updates.
        subscribe();
    }

    protected TickButtonState initDefaultState() {
        return TickButtonState.ZOOM100;
    }

    protected void subscribe() {
        if (instrumentTradabilityStateManager != null) {
            instrumentTradabilityStateManager.subscribe(this);
        }
    }

    public void unsubscribe() {
        if (instrumentTradabilityStateManager != null) {
            instrumentTradabilityStateManager.unsubscribe(this);
        }
    }

    /**
     * All four sizes are fixed, so layouts cannot stretch or shrink the button away from the zoom
     * state's size.
     */
    public void setAllSizes(Dimension size) {
        setMinimumSize(size);
        setSize(size);
        setPreferredSize(size);
        setMaximumSize(size);
    }

    protected void initCoordinates() {
        // width and height are one less than the component, so outlines drawn with drawRoundRect
        // at that size stay inside the component.
        centerHorizontal = getSize().width / 2 + 1;
        blackBarHeigth = state.getVolumeBarHeight();
        width = getSize().width - 1;
        height = getSize().height - 1;
        startX = 0;
        startY = 0;
    }

    protected void initDefaults() {
        initCoordinates();
        // Every body gradient runs vertically from the bottom of the volume bar to the bottom of
        // the button, and repeats because cyclic is true.
        Point2D pt1 = new Point2D.Double(centerHorizontal, blackBarHeigth);
        Point2D pt2 = new Point2D.Double(centerHorizontal, height);
        sameUpGradient = new GradientPaint(pt1, colorMode.getSameUpColor().getGradientStart(), pt2, colorMode.getSameUpColor().getGradientEnd(), true);
        sameDownGradient = new GradientPaint(pt1, colorMode.getSameDownColor().getGradientStart(), pt2, colorMode.getSameDownColor().getGradientEnd(), true);
        upGradient = new GradientPaint(pt1, colorMode.getUpColor().getGradientStart(), pt2, colorMode.getUpColor().getGradientEnd(), true);
        downGradient = new GradientPaint(pt1, colorMode.getDownColor().getGradientStart(), pt2, colorMode.getDownColor().getGradientEnd(), true);
        // Rebuilding drops any up or down colour and shows the "same" variant of the last
        // direction until the next change.
        currentGradient = wasUp ? sameUpGradient : sameDownGradient;
        currentColor = wasUp ? colorMode.getSameUpColor() : colorMode.getSameDownColor();
        // The bar gradient is painted only in colour modes where isMode5 is true.
        topGradientBasic = new GradientPaint(new Point2D.Double(centerHorizontal, startY), BASIC_GRADIENT_START,
                new Point2D.Double(centerHorizontal, blackBarHeigth), BASIC_GRADIENT_END, false);
    }

    public void setTickButtonState(TickButtonState state) {
        this.state = state;
        // The size must be set before initDefaults, because initCoordinates reads getSize.
        setAllSizes(state.getButtonSize());
        initDefaults();
        repaint();
    }

    public void setTickButtonMode(TickButtonColorSet mode) {
        this.colorMode = mode;
        initDefaults();
        repaint();
    }

    public void setAmountHolder(IInstantOrderSubmitter amountHolder) {
        this.amountHolder = amountHolder;
    }

    public OrderSide getSide() {
        return side;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    /**
     * A new instrument starts without a price, so its first price counts as a rise.
     */
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
        // Resetting to -1 also paints the down colour when the old price was positive. A later
        // real price then turns it up.
        setPrice(-1);
        setVolume(-1);
        repaint();
    }

    /**
     * Prices of another instrument are ignored.
     */
    public void onTick(Instrument instrument, double price, double volume) {
        // Ticks for other instruments change nothing but still cause a repaint.
        if (instrument != null && instrument.equals(this.instrument)) {
            setPrice(price);
            setVolume(volume);
        }
        repaint();
    }

    /**
     * The colour follows the direction against the previous price; an equal price keeps the last
     * direction in its "same" variant. A price of zero or below shows no price.
     */
    public void setPrice(double price) {
        // Example: 1.1000 then 1.0990 gives down and wasUp false. Another 1.0990 gives same-down,
        // and 1.1005 gives up.
        if (this.price > price) {
            currentGradient = downGradient;
            currentColor = colorMode.getDownColor();
            wasUp = false;
        } else if (this.price < price) {
            currentGradient = upGradient;
            currentColor = colorMode.getUpColor();
            wasUp = true;
        } else {
            currentGradient = wasUp ? sameUpGradient : sameDownGradient;
            currentColor = wasUp ? colorMode.getSameUpColor() : colorMode.getSameDownColor();
        }
        this.price = price;
        splitPrice();
    }

    /**
     * Splits the price into the leading digits, the two pip digits (drawn big) and the fraction of
     * a pip: 1.23456 with pip scale 4 gives "1.23", "45" and "6".
     */
    protected void splitPrice() {
        if (price <= 0 || instrument == null) {
            major = "";
            minor = "--";
            half = "";
            return;
        }
        // The price is rounded to one digit past the pip scale. With pip scale 0 the fraction is
        // split off with its point: 1234.5 gives halfStart 4, so "12", "34" and ".5". Math.max
        // keeps short texts valid: 0.5 at scale 0 gives "", "0" and ".5".
        String text = BigDecimal.valueOf(price).setScale(instrument.getPipScale() + 1, RoundingMode.HALF_EVEN).toPlainString();
        int halfStart = instrument.getPipScale() == 0 ? text.length() - 2 : text.length() - 1;
        int minorStart = Math.max(0, halfStart - 2);
        major = text.substring(0, minorStart);
        minor = text.substring(minorStart, halfStart);
        half = text.substring(halfStart);
    }

    /**
     * The volume is in millions; none is shown for zero or below.
     */
    public void setVolume(double volume) {
        // Any volume above zero is formatted with PRICE_FORMAT_1 and an "M" appended.
        volumeText = volume > 0 ? FormattedPriceUtil.PRICE_FORMAT_1.format(volume) + "M" : "--";
    }

    public double getPrice() {
        return price;
    }

    public boolean isTradable() {
        return tradable;
    }

    public void setTradable(boolean tradable) {
        this.tradable = tradable;
        repaint();
    }

    /**
     * A click places an order only on an enabled, tradable button that shows a price.
     */
    public boolean isTradingPossible() {
        return isEnabled() && tradable && price > 0;
    }

    public void setMouseOver(boolean mouseOver) {
        this.mouseOver = mouseOver;
        // The hand cursor shows only when a click could trade.
        setCursor(mouseOver && isTradingPossible() ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
        repaint();
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        // While pressed the whole drawing is shifted down by animatingOffset.
        startY = pressed ? animatingOffset : 0;
        repaint();
    }

    /**
     * Drops the pressed and hover look.
     */
    protected void release() {
        setCursor(Cursor.getDefaultCursor());
        // Repaints only when a pressed or hover look was actually shown.
        if (pressed || mouseOver) {
            pressed = false;
            mouseOver = false;
            startY = 0;
            repaint();
        }
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // Consumed events skip the button's own handling but still reach the listeners through
        // super.
        if (!e.isConsumed()) {
            switch (e.getID()) {
                case MouseEvent.MOUSE_ENTERED:
                    processMouseEntered(e);
                    break;
                case MouseEvent.MOUSE_EXITED:
                    processMouseExited(e);
                    break;
                case MouseEvent.MOUSE_PRESSED:
                    processMousePressed(e);
                    break;
                case MouseEvent.MOUSE_RELEASED:
                    processMouseReleased(e);
                    break;
                default:
                    break;
            }
        }
        super.processMouseEvent(e);
    }

    /**
     * Hands the event to the listeners only, without the button's own order handling.
     */
    protected void super_processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);
    }

    @Override
    protected void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_MOVED) {
            processMouseMoved(e);
        } else if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            processMouseDragged(e);
        }
        super.processMouseMotionEvent(e);
    }

    public void processMouseEntered(MouseEvent e) {
        setMouseOver(true);
    }

    public void processMouseExited(MouseEvent e) {
        release();
    }

    public void processMouseMoved(MouseEvent e) {
        // Restores hover when the pointer moves inside again after an exit has cleared it.
        if (!mouseOver) {
            setMouseOver(true);
        }
    }

    public void processMouseDragged(MouseEvent e) {
    }

    public void processMousePressed(MouseEvent e) {
        // The button takes the pressed look only when a trade is possible at the moment of the
        // press.
        if (SwingUtilities.isLeftMouseButton(e) && isTradingPossible()) {
            setPressed(true);
        }
    }

    /**
     * A release inside the pressed button submits the instant order.
     */
    public void processMouseReleased(MouseEvent e) {
        // The result is read before setPressed(false) clears the flag. contains rejects a release
        // outside the button. Leaving the button runs release, which clears pressed, so dragging
        // out and back in also cancels the order.
        boolean submit = pressed && SwingUtilities.isLeftMouseButton(e) && contains(e.getPoint()) && isTradingPossible();
        setPressed(false);
        if (submit && amountHolder != null) {
            amountHolder.quickieOrder(instrument, side);
        }
    }

    @Override
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        InstrumentStatusUpdateMessage message = event.getMessage();
        // Messages for other instruments and messages without a state are ignored. Any state other
        // than TRADING_ALLOWED locks the button.
        if (instrument != null && instrument.equals(message.getInstrument()) && message.getState() != null) {
            setTradable(message.getState() == TradabilityState.TRADING_ALLOWED);
        }
    }

    @Override
    public void applyNewTheme() {
        bufferedImages.clear();
        repaint();
    }

    @Override
    public void applyZoomMode() {
    }

    @Override
    public void paint(Graphics g) {
        // The hints are set on a copy, which is disposed after drawing.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        drawTicker(g2d);
        g2d.dispose();
    }

    protected void drawTicker(Graphics graphics) {
        Graphics2D g2d = (Graphics2D) graphics;
        drawBackground(g2d);
        drawBorder(g2d);
        drawTextInfo(graphics);
    }

    protected void drawBackground(Graphics2D g2d) {
        int bodyHeight = height - animatingOffset;
        // Locked grey takes priority over the white hover fill, and that takes priority over the
        // price gradient.
        if (!isTradable()) {
            g2d.setColor(BG_NOT_TRADABLE);
        } else if (mouseOver) {
            g2d.setColor(BG_MOUSE_OVER);
        } else {
            g2d.setPaint(currentGradient);
        }
        g2d.fillRoundRect(startX + 1, startY + 1, width - 1, bodyHeight - 1, 12, 12);
        // The volume bar is filled over the top of the body.
        g2d.setPaint(colorMode.isMode5() ? topGradientBasic : currentColor.getVolumeColor());
        g2d.fillRoundRect(startX + 1, startY + 1, width - 1, blackBarHeigth, 9, 9);
    }

    protected void drawBorder(Graphics2D g2d) {
        int bodyHeight = height - animatingOffset;
        if (!isTradable()) {
            g2d.setColor(NOT_TRADABLE_BORDER);
        } else {
            g2d.setColor(currentColor.getInnerBorderColor());
        }
        g2d.drawRoundRect(startX + 1, startY + 1, width - 2, bodyHeight - 2, 7, 7);
        // The dark outer border appears only while pressed and a trade is still possible.
        g2d.setColor(pressed && isTradingPossible() ? PRESSED_BORDER : currentColor.getTnPointsColor());
        g2d.drawRoundRect(startX, startY, width, bodyHeight, 9, 9);
    }

    protected void drawTextInfo(Graphics graphics) {
        writePriceText(graphics);
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.setFont(state.getSpreadLabelFont());
        g2d.setColor(FG_VOLUME);
        FontMetrics metrics = g2d.getFontMetrics();
        // The XOR flips the side in right-to-left layouts. BUY goes left and SELL right in
        // left-to-right, and the reverse in right-to-left.
        int x = side == OrderSide.BUY ^ !getComponentOrientation().isLeftToRight() ? startX + 6 : width - 6 - metrics.stringWidth(volumeText);
        g2d.drawString(volumeText, x, startY + blackBarHeigth - 2);
        g2d.dispose();
    }

    protected void writePriceText(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();
        FontMetrics small = g2d.getFontMetrics(state.getFontPriceSmall());
        FontMetrics big = g2d.getFontMetrics(state.getFontPriceBig());
        g2d.setColor(isTradable() ? currentColor.getTextColor() : NOT_TRADABLE_BORDER);
        // The three parts are centred as one run. The small leading and fraction parts sit half a
        // big ascent above the big pip digits' baseline.
        int textWidth = small.stringWidth(major) + big.stringWidth(minor) + small.stringWidth(half);
        int x = centerHorizontal - textWidth / 2;
        int bodyTop = startY + blackBarHeigth;
        int y = bodyTop + (height - animatingOffset - blackBarHeigth + big.getAscent()) / 2 - 2;
        g2d.setFont(state.getFontPriceSmall());
        g2d.drawString(major, x, y - big.getAscent() / 2);
        x += small.stringWidth(major);
        g2d.setFont(state.getFontPriceBig());
        g2d.drawString(minor, x, y);
        x += big.stringWidth(minor);
        g2d.setFont(state.getFontPriceSmall());
        g2d.drawString(half, x, y - big.getAscent() / 2);
        g2d.dispose();
    }

    public void clearVolatileImage(VolatileImage image) {
        Graphics2D g = image.createGraphics();
        // The Clear composite makes every pixel of the image fully transparent instead of painting
        // a colour.
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
    }

    @Override
    public GraphicsConfiguration getGraphicsConfiguration() {
        GraphicsConfiguration gc = super.getGraphicsConfiguration();
        // Volatile images can be made before the button is shown.
        if (gc == null) {
            gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
        }
        return gc;
    }
}
