/*
 * Swing panel that floats an instant chart widget over a chart and keeps it in place as the chart
 * resizes. The position is stored as the widget centre's fraction (posX, posY) of the chart area
 * that is left after subtracting the axis offsets. It is also mirrored into the wrapper, which the
 * constructor reads back when a panel is created. initLocation measures the axis offsets from the
 * surrounding component tree and does the first placement. updateLocation repositions the panel on
 * each layout and pins it to an edge it sits near. updateRelativeLocation turns the current bounds
 * back into fractions, and setBounds keeps the panel inside its parent.
 */
package com.dalralix.dds2.greed.gui.component.chart.widgets.instant;

import com.dalralix.api.Instrument;
import com.dalralix.charts.view.swing.IChartWidgetPanel;
import com.dalralix.charts.wrapper.InstantChartWidgetWrapper;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.ui.components.IDisposable;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JRootPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstantChartWidgetPanel extends TransparentPanel implements IDisposable, IChartWidgetPanel {

    private final static Logger LOGGER = LoggerFactory.getLogger(InstantChartWidgetPanel.class);
    private int chartId;
    private Instrument instrument;
    private InstantChartWidgetPanelDecorator decorator;
    private InstantChartWidgetPanelMediator mediator;
    /**
     * Centre of the panel as a fraction of the clean area's width and height, so 0.5 means
     * centred; 0 is treated as "not yet known" by paintComponent.
     */
    private float posX;
    private float posY;
    /**
     * Pixels reserved by axes as {left, right, top, bottom}; the default matches the fallback
     * values initOffset uses (64 right, 24 bottom).
     */
    private int[] offset = new int[] {0, 64, 0, 24};
    /**
     * Clean area size at the last placement; updateLocation compares against it to detect right or
     * bottom pinning and to rebase posX, and it stays null until a parent size is known.
     */
    private Dimension cachedParentSize = null;
    private InstantChartWidgetWrapper wrapper;
    /**
     * Set once a location has been computed; from then on a panel near the left or top edge keeps
     * its current coordinate instead of jumping to the proportional one.
     */
    private boolean initialized = false;

    public InstantChartWidgetPanel(InstantChartWidgetWrapper wrapper, int chartId, Instrument instrument) {
        this.wrapper = wrapper;
        this.chartId = chartId;
        this.instrument = instrument;
        this.posX = wrapper.getPosX();
        this.posY = wrapper.getPosY();
        this.cachedParentSize = wrapper.getCachedParentSize();

        // build creates the mediator, so it must run before the sentiment bar lookup below.
        build();
        mediator.getSentimentBarContainer().setVisible(GreedContext.isSnapshotVersion() && wrapper.isSentimentIndexVisible());
    }

    /**
     * @return the instrument
     */
    public Instrument getInstrument() {
        return instrument;
    }

    /**
     * @param instrument the instrument to set
     */
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    /**
     * @return the chart id
     */
    public int getChartId() {
        return chartId;
    }

    protected void build() {
        setOpaque(false);
        setLayout(new BorderLayout());
        setMinimumSize(new Dimension(20, 20));
        setSize(100, 50);
        setLocation(10, 10);

        //mediator
        mediator = new InstantChartWidgetPanelMediator();
        mediator.setPanel(this);
        mediator.setGroupId(getChartId());
        mediator.setInitialInstrument(getInstrument());

        //builder
        InstantChartWidgetPanelBuilder builder = new InstantChartWidgetPanelBuilder();
        JComponent panel = builder.build(mediator);

        //decorator
        decorator = new InstantChartWidgetPanelDecorator();
        decorator.decorate(mediator);

        add(panel, BorderLayout.CENTER);
        // Replaces the provisional 100x50 size once the built content is in place.
        setSize(getPreferredSize());
    }

    @Override
    public void dispose() {
        if (decorator != null) {
            decorator.dispose();
            decorator = null;
        }
        mediator = null;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Shifts the panel back inside a parent that has a real size, e.g. parent width 500, x
        // 450, width 100 gives x 400.
        if ((getParent() != null) && (getParent().getWidth() > 0) && (getParent().getHeight() > 0)) {
            if ((x + width) > getParent().getWidth()) {
                x = getParent().getWidth() - width;
            }
            if ((y + height) > getParent().getHeight()) {
                y = getParent().getHeight() - height;
            }
        }
        // Also reached when the panel is wider than its parent, which makes the shifted x
        // negative; the left and top edges win.
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        super.setBounds(x, y, width, height);
    }

    protected void updateRelativeLocation() {
        if ((getParent() != null) && (getParent().getWidth() != 0) && (getParent().getHeight() != 0)) {
            int cleanParentWidth = getParent().getWidth() - offset[0] - offset[1];
            int cleanParentHeight = getParent().getHeight() - offset[2] - offset[3];
            // Fraction of the centre within the clean area, e.g. parent 600, offsets {0,64,0,24},
            // clean width 536, x 218, width 100 gives (268)/536 = 0.5.
            posX = (float) (getX() + getWidth() / 2F - offset[0]) / cleanParentWidth;
            posY = (float) (getY() + getHeight() / 2F - offset[2]) / cleanParentHeight;

            cachedParentSize = new Dimension(cleanParentWidth, cleanParentHeight);

            // The wrapper stores posX relative to a width that includes the left offset, e.g. posX
            // 0.5, clean width 500, left offset 50 gives 300/550 ≈ 0.545.
            if (offset[0] > 0) {
                int diff = (-1) * offset[0];
                float newX = posX * cachedParentSize.width - diff;
                int newW = cachedParentSize.width - diff;
                float newPosX = newX / newW;
                wrapper.setPosX(newPosX);
                wrapper.setCachedParentSize(new Dimension(newW, cleanParentHeight));
            } else {
                wrapper.setPosX(posX);
                wrapper.setCachedParentSize(new Dimension(cachedParentSize));
            }
            wrapper.setPosY(posY);

            initialized = true;
        }
    }

    @Override
    public void updateLocation(int[] offset) {
        if ((getParent() != null) && (getParent().getWidth() != 0) && (getParent().getHeight() != 0)) {
            int parentWidth = getParent().getWidth();
            int parentHeight = getParent().getHeight();
            int cleanParentWidth = parentWidth - offset[0] - offset[1];
            int cleanParentHeight = parentHeight - offset[2] - offset[3];
            int x;
            int y;

            // When the left axis width changes, posX is rebased onto the new clean width, e.g.
            // left offset 0 to 50, posX 0.5, cached width 550 gives 225/500 = 0.45.
            if ((this.offset[0] != offset[0]) && (cachedParentSize != null)) {
                int diff = offset[0] - this.offset[0];
                float newX = (posX * cachedParentSize.width) - diff;
                int newW = cachedParentSize.width - diff;
                posX = newX / newW;
            }

            int expectedX = (int) (cleanParentWidth * posX - getWidth() / 2F) + offset[0];
            int expectedY = (int) (cleanParentHeight * posY - getHeight() / 2F) + offset[2];
            // A panel within 10 px of the left edge takes the proportional x only on its first
            // placement and afterwards keeps its current x.
            if (getX() < 10 + offset[0]) {
                if (!initialized) {
                    x = expectedX;
                } else {
                    x = getX();
                }
            } else if (posX != 0F) {
                if (cachedParentSize != null) {
                    // toRight is the gap to the right edge of the previous parent; if it is under
                    // 10 px plus the right axis, that gap is kept, e.g. gap 20 in a new parent 800
                    // wide with width 100 gives x 680, and posX is recomputed.
                    int prevParentWidth = cachedParentSize.width + offset[0] + offset[1];
                    int toRight = prevParentWidth - (getX() + getWidth());
                    if (toRight < 10 + offset[1]) {
                        if (toRight < 0) {
                            toRight = 0;
                        }
                        x = parentWidth - toRight - getWidth();
                        posX = (float) (x + getWidth() / 2F) / cleanParentWidth;
                    } else {
                        x = (int) (cleanParentWidth * posX - getWidth() / 2F) + offset[0];
                    }
                } else {
                    x = (int) (cleanParentWidth * posX - getWidth() / 2F + offset[0]);
                }
            } else {
                // posX of exactly 0 puts the panel at the parent's left edge.
                x = 0;
            }

            if (getY() < 10 + offset[2]) {
                if (!initialized) {
                    y = expectedY;
                } else {
                    y = getY();
                }
            } else if (posY != 0F) {
                if (cachedParentSize != null) {
                    int prevParentHeight = cachedParentSize.height + offset[2] + offset[3];
                    // toTop is the gap between the bottom edge implied by posY and the previous
                    // parent's bottom; a gap under 10 px plus the bottom axis is kept, the same
                    // way as on the right.
                    int toTop = (int) (prevParentHeight - (posY * cachedParentSize.height + offset[2] + getHeight() / 2));
                    if (toTop < 10 + offset[3]) {
                        if (toTop < 0) {
                            toTop = 0;
                        }
                        y = parentHeight - toTop - getHeight();
                        posY = (float) (y + getHeight() / 2F) / cleanParentHeight;
                    } else {
                        y = (int) (cleanParentHeight * posY - getHeight() / 2F) + offset[2];
                    }
                } else {
                    y = (int) (parentHeight * posY - getHeight() / 2F + offset[2]);
                }
            } else {
                y = 0;
            }

            // Stored so that the next call can detect a change of left offset and measure pinning
            // against this size.
            this.offset = offset;
            this.cachedParentSize = new Dimension(cleanParentWidth, cleanParentHeight);

            // Same conversion to the wrapper's left-offset-inclusive fraction as in
            // updateRelativeLocation.
            if (offset[0] > 0) {
                int diff = (-1) * offset[0];
                float newX = (posX * cachedParentSize.width) - diff;
                int newW = cachedParentSize.width - diff;
                float newPosX = newX / newW;
                wrapper.setPosX(newPosX);
                wrapper.setCachedParentSize(new Dimension(newW, cleanParentHeight));
            } else {
                wrapper.setPosX(posX);
                wrapper.setCachedParentSize(new Dimension(cachedParentSize));
            }

            setLocation(x, y);

            initialized = true;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // With no stored position, the first paint derives fractions from wherever the panel
        // currently sits.
        if (posX == 0F && posY == 0F) {
            updateRelativeLocation();
        }

        super.paintComponent(g);
    }

    /**
     * Returns the wrapper's value, which is converted to include the left offset, not the posX
     * field.
     */
    public float getPosX() {
        return wrapper.getPosX();
    }

    public float getPosY() {
        return wrapper.getPosY();
    }

    public Dimension getCachedParentSize() {
        return cachedParentSize;
    }
    
    public boolean isSentimentIndexVisible() {
        return mediator.getSentimentBarContainer().isVisible();
    }
    
    public void initLocation() {
        // A size restored from the wrapper means posX is in the wrapper's frame; initOffset may
        // replace cachedParentSize with the current clean size, and errors are only logged.
        if (cachedParentSize != null) {
            try {
                initOffset();
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
            // Undoes the wrapper conversion, e.g. 0.545 with width 550 and left offset 50 gives
            // (300 − 50)/500 = 0.5.
            if (offset[0] > 0) {
                int diff = offset[0];
                float newX = (posX * cachedParentSize.width) - diff;
                int newW = cachedParentSize.width - diff;
                posX = newX / newW;
            }
            int expectedX = (int) (cachedParentSize.width * posX - getWidth() / 2F) + offset[0];
            int expectedY = (int) (cachedParentSize.height * posY - getHeight() / 2F) + offset[2];
            setLocation(expectedX, expectedY);
        } else if ((getParent() != null) && (getParent().getWidth() > 0)) {
            try {
                initOffset();
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
            cachedParentSize = new Dimension(getParent().getWidth() - offset[0] - offset[1],
                getParent().getHeight() - offset[2] - offset[3]);
            wrapper.setCachedParentSize(new Dimension(cachedParentSize));
            int expectedX = (int) (cachedParentSize.width * posX - getWidth() / 2F) + offset[0];
            int expectedY = (int) (cachedParentSize.height * posY - getHeight() / 2F) + offset[2];
            setLocation(expectedX, expectedY);
        }
    }

    /**
     * Measures the axis offsets from the chart's component tree, leaving offset unchanged if the
     * named containers are not found; a child that is not a Container throws from the casts, which
     * callers catch.
     */
    private void initOffset() {
        if (getParent() == null) {
            return;
        }
        Container parent = getParent();

        boolean found = false;

        // walk up to the chart view container, then look for the main chart view inside it
        while (parent != null) {
            // Climbs the ancestors until one has a child named "chartViewContainer", then looks
            // only inside that child for "MainChartView" and stops either way.
            for (Component component : parent.getComponents()) {
                if ("chartViewContainer".equals(component.getName())) {
                    found = true;
                    parent = (Container) component;
                    break;
                }
            }
            if (!found) {
                parent = parent.getParent();
                continue;
            }
            found = false;
            for (Component component : parent.getComponents()) {
                if ("MainChartView".equals(component.getName())) {
                    found = true;
                    parent = (Container) component;
                    break;
                }
            }

            break;
        }
        if (!found) {
            return;

        }
        int offsetLeft = 0;
        int offsetRight = 64;
        int offsetTop = 0;
        int offsetBottom = 0;
        // Bottom offset comes from siblings of the main chart view: the first visible x-axis panel
        // ends the scan, and any root panes met before it add their heights.
        for (Component component : parent.getParent().getComponents()) {
            if ("CommonAxisXPanel".equals(component.getName()) && component.isVisible()) {
                offsetBottom += component.getHeight();
                break;
            } else if (component instanceof JRootPane) {
                offsetBottom += component.getHeight();
            }

        }
        // With no x-axis height found, the default bottom offset of 24 px is used.
        if (offsetBottom == 0) {
            offsetBottom = 24;
        }

        // A visible main y-axis sets the right offset and a visible second y-axis sets the left;
        // otherwise 64 and 0 stay.
        for (Component component : parent.getComponents()) {
            if ("MainAxisYPanel".equals(component.getName()) && component.isVisible()) {
                offsetRight = component.getWidth();
            } else if ("SecondAxisYPanel".equals(component.getName()) && component.isVisible()) {
                offsetLeft = component.getWidth();
            }
        }

        offset = new int[] {offsetLeft, offsetRight, offsetTop, offsetBottom};

        // A zero-sized parent would give a negative clean area, so the cached size is left as it
        // was.
        if ((getParent().getSize().width == 0) || (getParent().getSize().height == 0)) {
            return;
        }
        cachedParentSize = new Dimension(getParent().getWidth() - offsetRight - offsetLeft,
            getParent().getHeight() - offsetTop - offsetBottom);
    }

}
