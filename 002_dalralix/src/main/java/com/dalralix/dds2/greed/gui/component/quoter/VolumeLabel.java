/*
 * Draws one side (bid or ask) of a volume strip: a small panel showing the latest volume of one
 * instrument, coloured by whether its price last rose or fell. Ticks arrive through onTick, which
 * updates the price (and so the colour) and the formatted volume text, then repaints. Tradability
 * events from the injected manager toggle the tradable flag. Painting renders the static shapes
 * into a VolatileImage cached per colour, zoom state, tradable flag and pressed flag, then writes
 * the volume text on top on every paint. The zoom state sets the size, and initDefaults must run
 * after any size or colour-set change so coordinates and gradients match.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.ForexUnits;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IUpdateTradabilityListener;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.event.MouseAdapter;
import java.awt.geom.Point2D;
import java.awt.image.VolatileImage;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class VolumeLabel extends TransparentPanel implements ILocalizable, IUpdateTradabilityListener, IAppearanceThemeObservable {

	/**
	 * Cache of pre-rendered backgrounds keyed in drawTicker by colour name, zoom state name,
	 * tradable flag and pressed flag; cleared on localize and on theme change so the images are
	 * re-rendered.
	 */
	protected Map<String, VolatileImage> bufferedImages = new HashMap<String, VolatileImage>();

	protected boolean tradable = false;
    protected boolean enabled;
    /**
     * Last price seen; setPrice compares each new price against it to choose the up, down or same
     * colour. It starts at 0, so the first positive price counts as a rise.
     */
    protected double price = 0;
    /**
     * Direction of the last real price change; it picks the same-up or same-down colour when a
     * price repeats.
     */
    protected boolean wasUp = false;
    /**
     * Text drawn on the bar; it stays "--" until a tick of a supported instrument type formats a
     * volume.
     */
    protected String volumeText = "--";

    protected boolean pressed = false;

    /**
     * Geometry filled by initCoordinates from the current size and zoom state. The drawing methods
     * read these fields, except where they call getWidth or getHeight directly.
     */
    protected int centerHorizontal;
    protected int blackBarHeight;
    protected int width;
    protected int height;


    protected int startX;
    protected int startY;

    /**
     * Cyclic gradients built in initDefaults, running from the bar top to 20 pixels above the
     * bottom; setPrice keeps currentGradient in step with currentColor.
     */
    protected GradientPaint upGradient;
    protected GradientPaint sameUpGradient;
    protected GradientPaint sameDownGradient;
    protected GradientPaint downGradient;
    protected GradientPaint currentGradient;
    protected GradientPaint topGradientBasic;

    private final OrderSide side;
    private Instrument instrument;
    private final IInstrumentTradabilityStateManager instrumentTradabilityStateManager;
    private TickButtonState state;
    private TickButtonColorSet colorMode;
    private TickButtonColor currentColor;

    /**
     * build runs before registration with the LocalizationManager, so sizes, colours and the
     * subscription already exist when localize is first called.
     */
    public VolumeLabel(OrderSide orderSide, Instrument instrument, IInstrumentTradabilityStateManager instrumentTradabilityStateManager) {
        this.side = orderSide;
        this.instrument = instrument;
        this.instrumentTradabilityStateManager = instrumentTradabilityStateManager;
        build();
		LocalizationManager.addLocalizable(this);
	}

    /**
     * Order matters here. The zoom state must exist before sizing, and sizing must happen before
     * initDefaults, because coordinates and gradients are read from getSize(). SELL takes the bid
     * colour set of MODE_3 and any other side takes the ask set. The subscription made here is
     * only undone by unsubscribe.
     */
    protected void build() {
		state = initDefaultState();
        setAllSizes(new Dimension(state.getButtonSize().width, state.getVolumeBarHeight()));

        if (side == OrderSide.SELL) {
            colorMode = TickButtonColorMode.MODE_3.getBid();
        } else {
            colorMode = TickButtonColorMode.MODE_3.getAsk();
        }
		currentColor = colorMode.getSameUpColor();

		subscribe();
		initDefaults();
		addMouseListener(new MouseAdapter() {
		});
	}

	protected TickButtonState initDefaultState() {
		return TickButtonState.ZOOM100_CHART;
	}

    /**
     * Pins minimum, current, preferred and maximum size to one value, so layouts cannot stretch
     * the label away from what initCoordinates measured.
     */
    public void setAllSizes(Dimension size) {
        setMinimumSize(size);
        setSize(size);
        setPreferredSize(size);
        setMaximumSize(size);
    }

    protected void subscribe() {
        if (instrumentTradabilityStateManager != null) {
            instrumentTradabilityStateManager.subscribe(this);
        }
    }

    protected void initDefaults() {
		initCoordinates();

		Point2D pt1 = new Point2D.Double(centerHorizontal, blackBarHeight);
		Point2D pt2 = new Point2D.Double(centerHorizontal, height - 20);

		sameUpGradient = new GradientPaint(
				pt1, colorMode.getSameUpColor().getGradientStart(),
				pt2, colorMode.getSameUpColor().getGradientEnd(),
				true);

		sameDownGradient = new GradientPaint(
				pt1, colorMode.getSameDownColor().getGradientStart(),
				pt2, colorMode.getSameDownColor().getGradientEnd(),
				true);

		upGradient = new GradientPaint(
				pt1, colorMode.getUpColor().getGradientStart(),
				pt2, colorMode.getUpColor().getGradientEnd(),
				true);

		downGradient = new GradientPaint(
				pt1, colorMode.getDownColor().getGradientStart(),
				pt2, colorMode.getDownColor().getGradientEnd(),
				true);

		currentGradient = wasUp? sameUpGradient: sameDownGradient;
		currentColor = wasUp ? colorMode.getSameUpColor() : colorMode.getSameDownColor();

        Point2D pt11 = new Point2D.Double(centerHorizontal, startY);
        Point2D pt21 = new Point2D.Double(centerHorizontal, blackBarHeight);

        topGradientBasic = new GradientPaint(pt11, TickButton.BASIC_GRADIENT_START, pt21, TickButton.BASIC_GRADIENT_END, false);
	}

	/**
	 * width is one pixel less than the component width, so strokes at the right edge stay inside
	 * it. Because build and setTickButtonState size the component to the bar height, height equals
	 * blackBarHeight and startY is 0 unless a layout later gives another size.
	 */
	protected void initCoordinates(){
		centerHorizontal = getSize().width / 2 + 1;
		blackBarHeight = state.getVolumeBarHeight();
        width = getSize().width - 1;
		height = getSize().height;
        startX = 0;
        startY = height - blackBarHeight;
	}

    /**
     * tradable is part of the cache key, so the repaint selects or builds a different background
     * image.
     */
    public void setTradable(boolean tradable) {
        this.tradable = tradable;
        repaint();
    }


	// Localizable ///////////////////////////////////////////////////////////////////////////////////////////////////
	/** {@inheritDoc} */
	public void localize() {
		// Dropping every cached image forces drawTicker to re-render each background the next time
		// it is needed.
		bufferedImages.clear();
		repaint();
	}

    // IUpdateTradabilityListener ///////////////////////////////////////////////////////////////////////////////////
    /** {@inheritDoc} */
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        InstrumentStatusUpdateMessage message = event.getMessage();
        // Events for other instruments are ignored, as are events without a state; any state other
        // than TRADING_ALLOWED marks the label not tradable.
        if (instrument != null && instrument.equals(message.getInstrument())) {
            TradabilityState tradabilityState = message.getState();
            if (tradabilityState != null) {
                setTradable(tradabilityState == TradabilityState.TRADING_ALLOWED);
            }
        }
    }

    // IAppearanceThemeObservable //////////////////////////////////////////////////////////////////////////////////
    /** {@inheritDoc} */
    @Override
    public void applyNewTheme() {
       // Cached backgrounds were drawn with the old theme's colours, so they are discarded and
       // re-rendered on the next paint.
       bufferedImages.clear();
       repaint();
    }

    /** {@inheritDoc} */
    @Override
    public void applyZoomMode() {
       // unused
    }
    // Public //////////////////////////////////////////////////////////////////////////////////////////////////////
    public boolean isRightButton() {
        // BUY sits on the right in left-to-right layouts; a right-to-left orientation flips both
        // sides through the XOR.
        return  (this.side == OrderSide.BUY) ^ !getComponentOrientation().isLeftToRight();
    }

    public TickButtonState getState() {
		return state;
	}
	// Graphics  //////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void paint(Graphics g) {
        // Draws on a copy of the Graphics, so the rendering hints set here do not leak back into
        // Swing; the copy is disposed afterwards.
        Graphics2D g2d = (Graphics2D) g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        drawTicker(g2d);
		g2d.dispose();
	}

	protected void drawTicker(Graphics g) {
		boolean reBufferImage = false;
        VolatileImage currentImage = null;

		// The key joins the current colour's name, the zoom state's name and the two flags. A
		// change of price direction, zoom or tradability therefore selects another image instead
		// of redrawing the same one.
		String bufferedImageKey = currentColor.name() + state.name() + tradable + pressed;
		currentImage = bufferedImages.get(bufferedImageKey);
        if (currentImage == null) {
			// A new image holds undefined pixels, so it is cleared to transparent before first use
			// and flagged for rendering.
			currentImage = getGraphicsConfiguration().createCompatibleVolatileImage(getWidth(), getHeight(),
                    Transparency.BITMASK);
			// Now clear the back buffer
            clearVolatileImage(currentImage);
			bufferedImages.put(bufferedImageKey, currentImage);
			reBufferImage = true;
        }

        // VolatileImage loop: validate against the current configuration, re-create on
        // IMAGE_INCOMPATIBLE, clear and redraw on IMAGE_RESTORED, and repeat the blit while the
        // contents were lost during drawing.
        do {
            int valCode = currentImage.validate(getGraphicsConfiguration());

			if (valCode == VolatileImage.IMAGE_INCOMPATIBLE) {
				currentImage.flush();
				currentImage = getGraphicsConfiguration().createCompatibleVolatileImage(getWidth(), getHeight(),
                        Transparency.BITMASK);
				// Now clear the back buffer
                clearVolatileImage(currentImage);
				// Replaces the stale entry so later paints reuse the re-created image.
				bufferedImages.put(bufferedImageKey, currentImage);
				reBufferImage = true;
            } else if (valCode == VolatileImage.IMAGE_RESTORED) {
				reBufferImage = true;
                clearVolatileImage(currentImage);
            }

			// Shapes are drawn only for a new or restored image; otherwise the cached pixels are
			// blitted as they are.
			if (reBufferImage) {
				/*
				 * Image was re-created or lost, re-render buffer
				 */
                Graphics2D gBB = (Graphics2D) currentImage.getGraphics();

				gBB.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				gBB.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
				gBB.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

				drawBorder(gBB);
				drawBlackHeaders(gBB);
				drawDragDots(gBB);
			}
			/*
			 * Actual rendering to the scren
			 */
			g.drawImage(currentImage, 0, 0, this);
		} while (currentImage.contentsLost());

		// The volume text is not in the cache key and changes with each tick, so it is drawn
		// straight onto the screen after the cached background.
		drawTextInfo(g);

	}

    /**
     * Draws a grid of one-pixel dots, two pixels apart, in two rows and 5 to 8 columns depending
     * on the zoom state. For a 100-pixel right button at ZOOM100: offset is 50, x = 99 - 50 = 49,
     * and xx runs 21, 23 … 29, so the dots fall at x 70 to 78. A left button negates xx with x =
     * 50, which puts them at x 21 to 29.
     */
    protected void drawDragDots(Graphics2D g2d){
        boolean rightButton = isRightButton();

        int offset = (int)(getWidth() * 0.5);
        int x;
        if(rightButton){
            x = width - offset;
        } else {
            x = offset;
        }

        g2d.setColor(ChartTickButton.DOTS_COLOR);

        int pointsCountY = 2;
        int pointsCountX;
        switch (state) {
            case ZOOM110_CHART:
                pointsCountX = 6;
                break;
            case ZOOM125_CHART:
                pointsCountX = 7;
                break;
            case ZOOM150_CHART:
                pointsCountX = 8;
                break;

            case ZOOM100_CHART:
            default:
                pointsCountX = 5;
                break;
        }

        for (int i = 0; i < pointsCountX; i++) {
            for (int j = 0; j < pointsCountY; j++) {
                int xx = (offset / 2) - pointsCountX + 1 + i * 2;
                if (!rightButton) {
                    xx = -xx;
                }
                // drawLine with equal end points paints a single pixel; the two rows sit at
                // height/2 - 3 and height/2 - 1.
                g2d.drawLine(x + xx, this.getHeight() / 2 - pointsCountY - 1 + j * 2, x + xx,
                    this.getHeight() / 2 - pointsCountY - 1 + j * 2);
            }
        }
    }

    protected void drawBorder(Graphics2D g2d) {
        g2d.setColor(currentColor.getInnerBorderColor());

        boolean rtl = !getComponentOrientation().isLeftToRight();
        // The outline hugs the left edge for the right-hand button and the right edge otherwise;
        // its width is the bar width + 2 either way.
        int x = (this.side == OrderSide.BUY) ^ rtl ? startX : getWidth() - state.getVolumeBarWidth() - 3;
        int w = (this.side == OrderSide.BUY) ^ rtl ? state.getVolumeBarWidth() + 2 : state.getVolumeBarWidth() + 2;

        Color color = currentColor.getTnPointsColor();
        g2d.setColor(color);
        // The outline is 5 pixels taller than the bar, so with startY at 0 its bottom edge lies
        // below the component and only the rounded top corners show.
        g2d.drawRoundRect(x, startY, w, state.getVolumeBarHeight() + 5, 9, 9);
    }

    /**
     * Fills the header as a rounded rectangle, then a plain rectangle from startY + 10 down to
     * square its lower corners, then a trapezoid whose outer edge slants sideways by the bar
     * height, which gives a 45-degree edge. A line in the points colour traces that slant. Mode-5
     * colour sets paint with the fixed basic gradient instead of the colour's volume paint.
     */
    protected void drawBlackHeaders(Graphics2D g2d) {
        int volumeBarDiff = state.getVolumeBarHeight();
        int volumeBarWidth = state.getVolumeBarWidth();

        boolean basic = colorMode.isMode5();
        boolean rtl = !getComponentOrientation().isLeftToRight();
        if ((this.side == OrderSide.BUY) ^ rtl) { // rightButton
            g2d.setColor(currentColor.getTnPointsColor());
            g2d.drawLine(startX + volumeBarWidth + volumeBarDiff + 1, startY + blackBarHeight + 1, startX + volumeBarWidth + 1, startY + 1);
            g2d.setPaint(basic ? topGradientBasic : currentColor.getVolumeColor());


            g2d.fillRoundRect(startX + 1, startY + 1, volumeBarWidth - 3, blackBarHeight, 4, 4);
            g2d.fillRect(startX + 1, startY + 10, volumeBarWidth - 3, blackBarHeight - 9);

            g2d.fillPolygon(new int[]{startX + 5, startX + 5, startX + volumeBarWidth + volumeBarDiff, startX + volumeBarWidth},
                new int[]{startY + 1, startY + 1 + blackBarHeight, startY + 1 + blackBarHeight, startY + 1}, 4);


        } else {
            // The left-hand button mirrors the shapes against width: the slant starts at width -
            // volumeBarWidth and leans left by the bar height.
            int commonWidth = width - volumeBarWidth;
            g2d.setColor(currentColor.getTnPointsColor());
            g2d.drawLine(startX + commonWidth - 1, startY + 1, startX + commonWidth - volumeBarDiff - 1, startY + blackBarHeight + 1);
            g2d.setPaint(basic ? topGradientBasic : currentColor.getVolumeColor());

            g2d.fillRoundRect(startX + commonWidth + 2, startY + 1, volumeBarWidth - 2, blackBarHeight, 4, 4);
            g2d.fillRect(startX + commonWidth + 2, startY + 10, volumeBarWidth - 2, blackBarHeight - 9);

            g2d.fillPolygon(new int[]{startX + commonWidth, startX + commonWidth - volumeBarDiff, startX + width - 5, startX + width - 5},
                new int[]{startY + 1, startY + 1 + blackBarHeight, startY + 1 + blackBarHeight, startY + 1}, 4);
        }
    }

    /**
     * AlphaComposite.Clear makes every pixel fully transparent, so undrawn areas of the BITMASK
     * image show what lies beneath.
     */
    public void clearVolatileImage(VolatileImage dstImg) {
        Graphics2D g = dstImg.createGraphics();
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(0, 0, dstImg.getWidth(), dstImg.getHeight());
        g.dispose();
    }

    /**
     * Only ticks for this label's instrument update it: BUY reads the ask price and volume, and
     * SELL reads the bid. repaint runs on every call, including ignored ones.
     */
    public void onTick(Instrument instrument, ITick tick) {
        if (instrument != null && instrument.equals(this.instrument)) {
            if (tick != null) {
                if (side == OrderSide.BUY) {
                    setPrice(tick.getAsk());
                    setVolume(tick.getAskVolume());
                } else if (side == OrderSide.SELL) {
                    setPrice(tick.getBid());
                    setVolume(tick.getBidVolume());
                }
            }
        }
        repaint();
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
        // -1 resets the direction: any non-negative old price counts as a fall (down colour, wasUp
        // false), so the next real tick registers as a rise.
        setPrice(-1);
        volumeText = "--";
    }

	/**
	 * Example: 1.10 followed by 1.12 selects the up colour and sets wasUp; another 1.12 selects
	 * same-up; then 1.11 selects down. Equal prices never change wasUp.
	 */
	protected void setPrice(double price) {
        if (this.price > price) {
			currentGradient = downGradient;
			currentColor = colorMode.getDownColor();
            wasUp = false;
        } else if (this.price < price) {
			currentGradient = upGradient;
			currentColor = colorMode.getUpColor();
            wasUp = true;
        } else {
			currentGradient = wasUp? sameUpGradient: sameDownGradient;
			currentColor = wasUp ? colorMode.getSameUpColor() : colorMode.getSameDownColor();
        }
        this.price = price;
	}

    public Instrument getInstrument() {
        return instrument;
    }

    /**
     * Volume is scaled to units with the MILLIONS lot. Forex and crypto show millions with an M
     * suffix. Metals and CFDs show millions above 999999 units, thousands with K above 999, and
     * raw units otherwise. Other instrument types keep "--".
     */
    protected void setVolume(double volume) {
        volumeText = "--";

        BigDecimal volumeInUnits = BigDecimal.valueOf(volume).multiply(ForexUnits.MILLIONS.getLot());


        if (InstrumentUtils.isForex(getInstrument()) || InstrumentUtils.isCrypto(getInstrument())) {
            volumeText = FormattedPriceUtil.PRICE_FORMAT_1.format(volumeInUnits.divide(ForexUnits.MILLIONS.getLot()));
            volumeText += "M";
        } else if (InstrumentUtils.isMetal(getInstrument()) || InstrumentUtils.isCfd(getInstrument())) {
            if (volumeInUnits.doubleValue() > 999) {
                if (volumeInUnits.doubleValue() > 999999) {
                    volumeText = FormattedPriceUtil.PRICE_FORMAT_1.format(volumeInUnits.divide(ForexUnits.MILLIONS.getLot()));
                    volumeText += "M";
                } else {
                    volumeText = FormattedPriceUtil.PRICE_FORMAT_1.format(volumeInUnits.divide(ForexUnits.THOUSANDS.getLot()));
                    volumeText += "K";
                }
            } else {
                volumeText = FormattedPriceUtil.PRICE_FORMAT_1.format(volumeInUnits);
            }
        }
    }


    protected void drawTextInfo(Graphics g) {
        writeTextOnBlackBar(g);
    }

    protected void writeTextOnBlackBar(Graphics g) {
        if (volumeText == null) return;

        Font font = state.getSpreadLabelFont();
        FontMetrics barFontMetrics = g.getFontMetrics(font);

        // Baseline two pixels above the bottom; this local startY shadows the field.
        int startY = height - 2;

        boolean rtl = !getComponentOrientation().isLeftToRight();
        // The right-hand button left-aligns the text 5 pixels in; the other right-aligns it to end
        // 6 pixels before width.
        int volumeStartX = (this.side == OrderSide.BUY) ^ rtl ? startX + 5 : width - 6 - barFontMetrics.stringWidth(volumeText);
        g.setFont(font);
        g.setColor(TickButton.FG_VOLUME);
        g.drawString(volumeText, volumeStartX, startY);
    }


    /**
     * Resizes before initDefaults because coordinates and gradients come from the new size. The
     * state name is part of the cache key, so images from the old zoom are not reused.
     */
    public void setTickButtonState(TickButtonState state) {
        this.state = state;
        setAllSizes(new Dimension(state.getButtonSize().width, state.getVolumeBarHeight()));
        initDefaults();
        repaint();
    }

    public void setTickButtonMode(TickButtonColorSet mode) {
        this.colorMode = mode;
        // Keeps the current price direction but takes its colour from the new set.
        currentColor = wasUp ? colorMode.getSameUpColor() : colorMode.getSameDownColor();
        initDefaults();
        repaint();
    }

    /**
     * Counterpart of subscribe in build, so the manager stops calling updateTradability on this
     * label.
     */
    public final void unsubscribe() {
        if (instrumentTradabilityStateManager != null) {
            instrumentTradabilityStateManager.unsubscribe(this);
        }
    }

	@Override
	public GraphicsConfiguration getGraphicsConfiguration() {
		// super returns null until the component is in a displayable hierarchy; falling back to
		// the default screen configuration lets drawTicker create images anyway.
		GraphicsConfiguration gc = super.getGraphicsConfiguration();
		if (gc == null) {
			gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		}
		return gc;
	}
}
