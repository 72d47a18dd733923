/*
 * Draws a two-part horizontal bar whose left part takes a share of the width equal to a percentage
 * fetched for the current instrument, with the right part showing the remainder. A repeating Swing
 * timer refetches every thirty minutes, and setInstrument fetches at once. Each fetch runs in a
 * SwingWorker off the event thread, and its done() hands the value to setSentimentIndex on the
 * event thread. That method sets the "a%;b%" tooltip text and moves intermediateSentimentIndex
 * toward the target with a second timer, and paintComponent draws only intermediateSentimentIndex.
 * A value of 0 means no data and draws two empty outlines, and dispose stops both timers.
 */
package com.dalralix.dds2.greed.gui.component.quoter.sentimentbar;

import com.dalralix.api.IDataService;
import com.dalralix.api.IFXSentimentIndex;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColor;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.util.IndicatorHelper;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JToolTip;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel which shows SWFX sentiment index.<br>
 */
public class SentimentBarPanel extends CommonPanel {

    /** LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(SentimentBarPanel.class);

    /**
     * Timer periods in milliseconds: 1,800,000 and 60,000.
     */
    protected static final int THIRTY_MINS = 1000 * 60 * 30;
    protected static final int ONE_MIN = 1000 * 60;

    /** BigDecimal with value 100. */
    protected BigDecimal HUNDRED;

    protected int panelId;
    protected String noDataColorKey = "CommonBorder.outerColor";
    protected Color noDataColor;
    protected TickButtonColorMode colorMode;
    /**
     * Bar height in pixels, forced onto bounds and every size query and reset by applyZoomMode.
     */
    protected int height = 7;
    /**
     * Pixel gap between the left and right parts of the bar.
     */
    protected int offset = 2;

    protected Instrument instrument;
    protected IDataService dataService;
    /**
     * Value actually painted, which trails sentimentIndex while an animation runs; 0 means draw
     * the no-data outlines.
     */
    protected double intermediateSentimentIndex;
    /**
     * Target value from the last fetch, where 0 means no data; setSentimentIndex compares against
     * it to skip repeats.
     */
    protected double sentimentIndex = 0;

    protected Timer sentimentUpdater;
    protected Timer animationTimer;

    public SentimentBarPanel(int panelId) {
        HUNDRED = new BigDecimal(100);
        this.panelId = panelId;
        init();
    }

    @SuppressWarnings("serial")
    protected void init() {
        colorMode = GreedContext.getTickButtonColorController().getSelectedColorMode();
        dataService = IndicatorHelper.createDataService(null);
        sentimentUpdater = new Timer(THIRTY_MINS, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateSentimentIndex();
            }
        });
        // 00:01 00:31 01:01 01:31 ...
        sentimentUpdater.setInitialDelay((int) (THIRTY_MINS - System.currentTimeMillis() % THIRTY_MINS + ONE_MIN));
        sentimentUpdater.start();

        noDataColor = UIManager.getColor(noDataColorKey);

        applyZoomMode();

        // Builds a fresh MOUSE_EXITED event sourced at this panel and forwards it to the shared
        // ToolTipManager whenever the pointer leaves the bar.
        MouseAdapter toolTipMouseListener = new MouseAdapter() {
            public void mouseExited(MouseEvent e) {
                MouseEvent mouseMove = new MouseEvent(SentimentBarPanel.this, MouseEvent.MOUSE_EXITED, System
                    .currentTimeMillis(), 0, 0, 0, // X-Y of the mouse
                                                   // for the tool
                                                   // tip
                    e.getXOnScreen() - SentimentBarPanel.this.getX(), e.getYOnScreen() - SentimentBarPanel.this.getY(),
                    e.getClickCount(), false, e.getButton());
                ToolTipManager.sharedInstance().mouseExited(mouseMove);
            }
        };
        addMouseListener(toolTipMouseListener);
    }

    /**
     * Places the tooltip just below the bar.
     */
    @Override
    public Point getToolTipLocation(MouseEvent event) {
        return new Point(0, getHeight() + 3);
    }

    /**
     * @see com.dalralix.ui.l10n.ILocalizableComponent#applyNewTheme()
     */
    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        noDataColor = UIManager.getColor(noDataColorKey);
        repaint();
    }

    /**
     * Retrieves sentiment index based on instrument.
     */
    protected void updateSentimentIndex() {
        // Without an instrument there is nothing to query, so timer ticks before setInstrument do
        // nothing.
        if (instrument == null) {
            return;
        }
        SwingWorker<IFXSentimentIndex, Void> worker = new SwingWorker<IFXSentimentIndex, Void>() {

            @Override
            protected IFXSentimentIndex doInBackground() throws Exception {
                // get sentiment index from the data service
                return dataService.getFXSentimentIndex(instrument);
            }

            @Override
            protected void done() {
                try {
                    // get() rethrows a failure from doInBackground, which is logged here and
                    // leaves the bar unchanged.
                    IFXSentimentIndex fxSentimentIndex = get();
                    // A null result is treated as 0, the no-data state.
                    double indexValue = 0;
                    if (fxSentimentIndex != null) {
                        indexValue = fxSentimentIndex.getIndexValue();
                    }
                    setSentimentIndex(indexValue);
                } catch (Throwable e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                }
            }

        };
        worker.execute();
    }

    /**
     * Sets sentiment index and animates change if previous index is defined.
     * 
     * @param sentimentIndex
     *        - new sentiment index
     */
    protected void setSentimentIndex(double sentimentIndex) {
        // An unchanged value keeps the current tooltip and lets any running animation finish.
        if (sentimentIndex == this.sentimentIndex) {
            return;
        }
        // stop animation
        if (animationTimer != null) {
            if (animationTimer.isRunning()) {
                animationTimer.stop();
            }
            animationTimer = null;
        }

        // Clearing the tooltip first means the 0 case below leaves the bar with no tooltip.
        setToolTipText(null);
        if (sentimentIndex == 0) {
            intermediateSentimentIndex = 0;
            this.sentimentIndex = 0;
            repaint();
            return;
        }

        // Coming from the no-data state, the animation starts from the middle of the bar.
        if (intermediateSentimentIndex == 0) {
            intermediateSentimentIndex = 50;
        }
        final double startPoint = intermediateSentimentIndex;
        final double delta = sentimentIndex - startPoint;

        // Fewer steps are used until each step moves at least one point. Example: 50 to 53 gives
        // delta 3, and the count drops from 10 to 3 with step 1.0. From 50 to 52 it drops to 2,
        // which the check below turns into a jump.
        int circlesCount = 10;
        double step = delta / circlesCount;
        while (((delta > 0 && step < 1) || (delta < 0 && step > -1)) && circlesCount > 1) {
            circlesCount--;
            step = delta / circlesCount;
        }

        // Example: 62.4 gives "62%;38%". HALF_EVEN turns 62.5 into 62, and SentimentBarTooltip
        // splits this text on ';'.
        BigDecimal firstPart = new BigDecimal(sentimentIndex);
        firstPart = firstPart.setScale(0, RoundingMode.HALF_EVEN);
        BigDecimal secondPart = HUNDRED.subtract(firstPart);
        secondPart = secondPart.setScale(0, RoundingMode.HALF_EVEN);
        setToolTipText(firstPart + "%;" + secondPart + "%");

        // With fewer than three steps the bar jumps straight to the new value without animating.
        if (circlesCount < 3) {
            this.intermediateSentimentIndex = sentimentIndex;
            this.sentimentIndex = sentimentIndex;
            repaint();
            return;
        }
        final double finalStep = step;
        final double finalCirclesCount = circlesCount;

        // The period is 200 / steps milliseconds in integer division, so 10 steps tick every 20 ms
        // and 3 steps every 66 ms, keeping the animation near 200 ms in total.
        animationTimer = new Timer(200 / circlesCount, new ActionListener() {

            // Tick counter held by this listener, starting at 1.
            int circle = 1;

            @Override
            public void actionPerformed(ActionEvent e) {
                double currentStep = circle * finalStep;
                // Ticks 1 to steps-1 draw intermediate values, and the tick where circle reaches
                // the step count snaps to the target and stops.
                if (currentStep == 0 || circle >= finalCirclesCount) {
                    intermediateSentimentIndex = sentimentIndex;
                    animationTimer.stop();
                    animationTimer = null;
                    repaint();
                    return;
                }

                intermediateSentimentIndex = startPoint + currentStep;

                // Clamps overshoot in the direction of travel so the painted value never passes
                // the target.
                if (delta > 0) {
                    if (intermediateSentimentIndex > sentimentIndex) {
                        intermediateSentimentIndex = sentimentIndex;
                        animationTimer.stop();
                        animationTimer = null;
                    }
                } else {
                    if (intermediateSentimentIndex < sentimentIndex) {
                        intermediateSentimentIndex = sentimentIndex;
                        animationTimer.stop();
                        animationTimer = null;
                    }
                }
                repaint();
                circle++;
            }
        });
        // The first step is painted immediately instead of after one period.
        animationTimer.setInitialDelay(0);
        animationTimer.setRepeats(true);

        // The target is stored before start so that a repeated call with the same value during the
        // animation returns early.
        this.sentimentIndex = sentimentIndex;

        animationTimer.start();
    }

    /**
     * @see javax.swing.JComponent#createToolTip()
     */
    @Override
    public JToolTip createToolTip() {
        SentimentBarTooltip toolTip = new SentimentBarTooltip(this);
        toolTip.setAdditionalWidth(0);
        toolTip.setCustomInsets(new Insets(2, 3, 2, 3));
        return toolTip;
    }

    /**
     * @param instrument
     *        the instrument to set
     */
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
        updateSentimentIndex();
    }

    /**
     * @see com.dalralix.ui.l10n.ILocalizableComponent#applyZoomMode()
     */
    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        IAppearanceThemeManager.ZoomMode currentZoomMode = UICoreServiceProvider.getAppearanceThemeManager()
            .getCurrentZoomMode();
        switch (currentZoomMode) {
        case STANDARD:
            height = 7;
            break;
        case LARGE_110:
            height = 8;
            break;
        case LARGE_125:
            height = 9;
            break;
        case LARGE_150:
            height = 11;
            break;
        default:
            break;
        }
        revalidate();
        repaint();
    }

    /**
     * @param colorMode
     *        the colorMode to set
     */
    public void setColorMode(TickButtonColorMode colorMode) {
        this.colorMode = colorMode;
        repaint();
    }

    /**
     * @see java.awt.Component#setBounds(int, int, int, int)
     */
    public void setBounds(int x, int y, int width, int height) {
        // The requested height is ignored, so layouts cannot stretch the bar beyond the zoom-based
        // height.
        super.setBounds(x, y, width, this.height);
    }

    /**
     * @see java.awt.Component#getPreferredSize()
     */
    public Dimension getPreferredSize() {
        return new Dimension(super.getPreferredSize().width, height);
    }

    /**
     * @see java.awt.Component#getMinimumSize()
     */
    public Dimension getMinimumSize() {
        return new Dimension(super.getMinimumSize().width, height);
    }

    /**
     * @see java.awt.Component#getMaximumSize()
     */
    public Dimension getMaximumSize() {
        return new Dimension(super.getMaximumSize().width, height);
    }

    /**
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        // One is subtracted because drawRect covers w+1 by h+1 pixels.
        int width = getWidth() - 1;
        int height = this.height - 1;

        // No data: two outlines split near the middle. For width 200, w1 = 99, x2 = 102 and w2 =
        // 98.
        if (intermediateSentimentIndex == 0) {
            int x1 = 0;
            int y = 0;

            int w1 = width / 2 - offset / 2;
            int x2 = w1 + offset + 1;
            int w2 = width - w1 - offset - 1;

            g2.setColor(noDataColor);

            g2.drawRect(x1, y, w1, height);
            g2.drawRect(x2, y, w2, height);

            g2.dispose();
            return;
        }

        int x1 = 0;
        int y = 0;

        // Example: width 200 and index 60 give w1 = (int)(120 - 1) - 2 = 117, x2 = 120 and w2 =
        // 80.
        int w1 = (int) ((width * intermediateSentimentIndex / 100) - offset / 2) - 2;
        // Keeps both parts at least 1 pixel wide at extreme index values.
        w1 = Math.max(w1, 1);

        int x2 = w1 + offset + 1;
        int w2 = width - w1 - offset - 1;
        w2 = Math.max(w2, 1);

        TickButtonColor bidColor;
        TickButtonColor askColor;
        // In fixed mode the left part takes the ask down color and the right part the bid up
        // color; otherwise the left is bid up and the right is ask down.
        if (colorMode.isFixed()) {
            bidColor = colorMode.getAsk().getDownColor();
            askColor = colorMode.getBid().getUpColor();
        } else {
            bidColor = colorMode.getBid().getUpColor();
            askColor = colorMode.getAsk().getDownColor();
        }

        // Fills are drawn first, then the outer and inner borders, so the borders are painted over
        // the fill edges.
        g2.setColor(bidColor.getGradientStart());
        g2.fillRect(x1 + 1, y + 1, w1 - 2, height - 2);

        g2.setColor(askColor.getGradientStart());
        g2.fillRect(x2 + 1, y + 1, w2 - 2, height - 2);

        g2.setColor(bidColor.getTnPointsColor());
        g2.drawRect(x1, y, w1, height);

        g2.setColor(askColor.getTnPointsColor());
        g2.drawRect(x2, y, w2, height);

        g2.setColor(bidColor.getInnerBorderColor());
        g2.drawRect(x1 + 1, y + 1, w1 - 2, height - 2);

        g2.setColor(askColor.getInnerBorderColor());
        g2.drawRect(x2 + 1, y + 1, w2 - 2, height - 2);

        g2.dispose();
    }

    /**
     * Stops both timers but does not cancel a fetch already running in a SwingWorker.
     */
    public void dispose() {
        if (sentimentUpdater != null) {
            if (sentimentUpdater.isRunning()) {
                sentimentUpdater.stop();
            }
            sentimentUpdater = null;
        }
        if (animationTimer != null) {
            if (animationTimer.isRunning()) {
                animationTimer.stop();
            }
            animationTimer = null;
        }
        // Turning the shared manager off and on hides any tooltip it is showing; the change
        // applies to every component, not just this bar.
        ToolTipManager.sharedInstance().setEnabled(false);
        ToolTipManager.sharedInstance().setEnabled(true);
    }
}
