/*
 * Shows the info box of an OHLC chart object as a Swing widget, in one of two modes. In
 * single-instrument mode the object measures and paints its own content. In multiple-instruments
 * mode the widget builds one row of labels per instrument and fills them at paint time. The arrays
 * below are parallel and indexed by instrument position: beforePaintingBackground adds or removes
 * rows and switches them between tick and candle fields, and the info panel's paintComponent then
 * writes the current values into them. Application clock ticks refresh a countdown to the end of
 * the current candle until the widget is disposed or its object deleted.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.api.ChartObjectAdapter;
import com.dalralix.api.ChartObjectEvent;
import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.drawings.IOhlcChartObject;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;
import com.dalralix.charts.drawings.IDrawingsManager;
import com.dalralix.charts.drawings.OhlcChartObject;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.interfaces.IChartController;
import com.dalralix.dds2.greed.util.ApplicationClock;
import com.dalralix.dds2.greed.util.ClockListener;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * Receives application clock ticks as a ClockListener, which drive the candle countdown in
 * updateTime.
 */
public class OhlcChartWidgetPanel extends AbstractChartWidgetPanel implements ClockListener {
    private static final long serialVersionUID = 1L;
    /**
     * Unit factors used only by formatHMS to split a millisecond duration into days, hours,
     * minutes and seconds.
     */
    private static final long MILLISECONDS_IN_A_SECOND = 1000;
    private static final long SECONDS_IN_A_MINUTE = 60;
    private static final long MINUTES_IN_AN_HOUR = 60;
    private static final long HOURS_IN_A_DAY = 24;
    final ChartState chartState;
    private ApiReferencedJPanel infoPanel;
    /**
     * Number of instrument rows currently added to infoPanel; beforePaintingBackground moves it
     * toward the object's instrument count one row at a time.
     */
    int instrumentsCount = 0;
    /**
     * Data type last applied to the rows' visibility; it starts null, so the first multi-mode
     * paint always sees a change and sets the holder visibility of every row.
     */
    DataType dataType;
    /**
     * True while the last background paint ran in multi-mode, so switching back to single mode
     * restores the object's default size exactly once.
     */
    private boolean prevMultipleShow;
    /**
     * Row arrays hold five slots, one per instrument position; rows are created lazily and kept
     * for reuse.
     */
    private JComponent[] instrumentPanels = new JComponent[5];
    JLabel[] instrumentLabels = new JLabel[5];
    private JComponent[] candleTypeProperties = new JComponent[5];
    JLabel[] openLabels = new JLabel[5];
    JLabel[] highLabels = new JLabel[5];
    JLabel[] lowLabels = new JLabel[5];
    JLabel[] closeLabels = new JLabel[5];
    JLabel[] volLabels = new JLabel[5];

    private JComponent[] tickTypeProperties = new JComponent[5];
    JLabel[] askLabels = new JLabel[5];
    JLabel[] bidLabels = new JLabel[5];
    JLabel[] askVolLabels = new JLabel[5];
    JLabel[] bidVolLabels = new JLabel[5];
    JCheckBox[] visibilityCheckBoxes = new JCheckBox[5];
    JButton[] editInstrumentButtons = new JButton[5];
    /**
     * Row 0 has no close button, so the close button of row idx is stored at idx - 1 and this
     * array is one shorter than the others.
     */
    JButton[] closeInstrumentButtons = new JButton[4];
    /**
     * Mouse-over state last applied to the row controls, so their visibility is only reset when
     * hovering changes.
     */
    boolean prevMouseOverState = false;

    final OhlcChartObject ohlcChartObject;

    public OhlcChartWidgetPanel(OhlcChartObject ohlcChartObject, IDrawingsManager drawingManager,
                                IChartController chartController) {
        super(ohlcChartObject, drawingManager, chartController);

        this.chartState = chartController.getChartState();
        this.ohlcChartObject = ohlcChartObject;

        // Tells the chart state, through two distinct codes, when the cursor enters or leaves this
        // widget.
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                chartState.changeMouseCursorWindowLocation(-1);
            }

            public void mouseExited(MouseEvent e) {
                chartState.changeMouseCursorWindowLocation(-2);
            }
        });

        // Deletion is vetoed while the object is in multiple instrument mode; otherwise the widget
        // stops listening to the clock, so a deleted object no longer gets countdown updates.
        ohlcChartObject.setChartObjectListener(new ChartObjectAdapter() {
            @Override
            public void deleted(ChartObjectEvent event) {
                if (OhlcChartWidgetPanel.this.ohlcChartObject.isMultipleInstrumentMode()) {
                    // do not allow to delete it
                    event.cancel();
                } else {
                    ApplicationClock.getInstance().removeClockListener(OhlcChartWidgetPanel.this);
                }
            }
        });
        // Registration with the tooltip manager is what makes Swing call the getToolTipText and
        // getToolTipLocation overrides below.
        ApplicationClock.getInstance().addClockListener(this);
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    @Override
    public void updateTime(final Long serverTime) {
        // Clock ticks may arrive off the event dispatch thread, so all label and repaint work is
        // moved onto it.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The countdown is only computed for time-period candles whose TTL field is shown;
                // with ticks or a hidden TTL nothing changes and no repaint happens.
                if (chartState.getDataType() == DataType.TIME_PERIOD_AGGREGATION &&
                        ohlcChartObject.getParamVisibility(IOhlcChartObject.CandleInfoParams.TTL)) {
                    if (serverTime != null) {
                        // The end of the current candle is the start of the candle after the one
                        // containing serverTime.
                        long candleEndTime = DataCacheUtils
                                .getNextCandleStartFast(chartState.getPeriod(),
                                        DataCacheUtils.getCandleStartFast(chartState.getPeriod(), serverTime));

                        IFilterManager filterManager = FeedDataProvider.getDefaultInstance().getFilterManager();

                        // If the candle's last millisecond falls in weekend time, the target
                        // becomes the weekend start that the filter manager finds when searching
                        // from two days before the candle end.
                        if (filterManager.isWeekendTime(candleEndTime - 1)) {
                            candleEndTime = filterManager.getNextWeekendStart(candleEndTime - TimeUnit.DAYS.toMillis(2));
                        }

                        // Clamping at zero shows 00:00 instead of a negative time once the server
                        // time has passed the target. For example, a target 17 min 44.7 s away is
                        // shown as 17:45.
                        String ttlValue = formatHMS(Math.max(0, candleEndTime - serverTime));
                        ohlcChartObject.setParamValue(IOhlcChartObject.CandleInfoParams.TTL, 0, ttlValue);
                    }

                    // Repaints even when serverTime is null, so the TTL field shows its last
                    // value.
                    repaint();
                }
            }
        });
    }

    @Override
    public void dispose() {
        // Unregisters from the clock; without this the clock would keep the widget reachable and
        // keep posting updates for it.
        ApplicationClock.getInstance().removeClockListener(this);
    }

    @Override
    protected ApiReferencedJPanel createInfoContentPanel() {
        // In multi-mode the panel writes fresh values into the row labels just before Swing paints
        // them as children. In single mode the chart object paints directly onto it.
        infoPanel = new ApiReferencedJPanel() {
            private static final long serialVersionUID = 1L;

            @Override
            protected void paintComponent(Graphics g) {
                if (isMultipleInstrumentsMode()) {
                    if (ohlcChartObject.getInstruments() == null) {
                        return;
                    }
                    Color color = ohlcChartObject.getColor();
                    Instrument[] instruments = ohlcChartObject.getInstruments();
                    // Loops to instrumentsCount, not instruments.length, so only rows that have
                    // already been built are touched.
                    for (int i = 0; i < instrumentsCount; i++) {
                        instrumentLabels[i].setText(instruments[i].name());
                        instrumentLabels[i].setForeground(color);
                    }

                    // Only the label set that matches the current data type is refreshed; the
                    // other holder is hidden.
                    if (dataType == DataType.TICKS) {
                        for (int idx = 0; idx < instrumentsCount; idx++) {
                            askLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.TickInfoParams.ASK,
                                    idx));
                            bidLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.TickInfoParams.BID,
                                    idx));
                            askVolLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.TickInfoParams.ASK_VOL,
                                    idx));
                            bidVolLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.TickInfoParams.BID_VOL,
                                    idx));

                            // The caption labels inside the holder are recoloured too, so a colour
                            // change on the object reaches the whole row.
                            for (Component comp : tickTypeProperties[idx].getComponents()) {
                                if (comp instanceof JLabel) {
                                    comp.setForeground(color);
                                }
                            }
                        }
                    } else if (dataType == DataType.TIME_PERIOD_AGGREGATION) {
                        for (int idx = 0; idx < instrumentsCount; idx++) {
                            openLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.CandleInfoParams.OPEN,
                                    idx));
                            highLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.CandleInfoParams.HIGH,
                                    idx));
                            lowLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.CandleInfoParams.LOW,
                                    idx));
                            closeLabels[idx].setText(ohlcChartObject
                                    .getFormattedValue(IOhlcChartObject.CandleInfoParams.CLOSE, idx));
                            volLabels[idx].setText(ohlcChartObject.getFormattedValue(IOhlcChartObject.CandleInfoParams.VOL,
                                    idx));

                            for (Component comp : candleTypeProperties[idx].getComponents()) {
                                if (comp instanceof JLabel) {
                                    comp.setForeground(color);
                                }
                            }
                        }
                    }

                    // Called after the labels are updated so that the standard painting shows the
                    // new text.
                    super.paintComponent(g);
                } else {
                    ohlcChartObject.paintContent(g);
                }
            }

            // Children are skipped in single mode so hidden or stale rows never draw over the
            // object's own content.
            @Override
            protected void paintChildren(Graphics g) {
                if (isMultipleInstrumentsMode()) {
                    super.paintChildren(g);
                }
            }
        };
        // Rows are stacked vertically; the panel is transparent so the widget background shows
        // through.
        infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));
        infoPanel.setOpaque(false);
        return infoPanel;
    }

    boolean isMultipleInstrumentsMode() {
        return ohlcChartObject.isMultipleInstrumentsDisplayed();
    }

    /**
     * Converts milliseconds to a countdown string. For example, 3,725,400 ms gives 400 ms, then 5
     * s of 3725 s, then 2 min of 62 min, then 1 h; the leftover 400 ms rounds the seconds up to 6,
     * and the result is "01:02:06".
     */
    private static String formatHMS(long duration) {

        // extract millis
        int milliseconds = (int) (duration % MILLISECONDS_IN_A_SECOND);
        duration = duration / MILLISECONDS_IN_A_SECOND;

        // extract seconds
        int seconds = (int) (duration % SECONDS_IN_A_MINUTE);
        duration = duration / SECONDS_IN_A_MINUTE;

        // extract minutes
        int minutes = (int) (duration % MINUTES_IN_AN_HOUR);
        duration = duration / MINUTES_IN_AN_HOUR;

        // extract hours
        int hours = (int) (duration % HOURS_IN_A_DAY);
        duration = duration / HOURS_IN_A_DAY;

        // extract days
        int days = (int) duration;

        // Any leftover milliseconds round the seconds up, so the countdown reaches 00:00 only when
        // no time remains.
        if (milliseconds > 0) {
            seconds++;
        }

        String res;
        // The hours field appears only when hours or days are non-zero, and the day prefix only
        // when days are non-zero.
        if (hours == 0 && days == 0) {
            res = String.format("%02d:%02d", minutes, seconds);
        } else {
            if (days == 0) {
                res = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                // The day suffix comes from localization, so with 1 day and 2 h the result is 1,
                // the localized symbol, then " 02:00:00".
                String daySymbol = LocalizationManager.getText("ohlc.day.symbol");
                res = String.format("%d" + daySymbol + " %02d:%02d:%02d", days, hours, minutes, seconds);
            }
        }

        return res;
    }

    @Override
    protected void beforePaintingBackground(Graphics g) {
        if (isMultipleInstrumentsMode()) {
            if (ohlcChartObject.getInstruments() == null) {
                return;
            }

            // Shows or hides the row controls by hover state before any rows are added or removed.
            setMouseOverVisibility();

            // Resizes on the first multi-mode paint, or whenever the size has drifted from the
            // preferred size of the current rows.
            if (!prevMultipleShow || !getPreferredSize().equals(getSize())) {
                prevMultipleShow = true;
                setSize(getPreferredSize());
            }

            Instrument[] instruments = ohlcChartObject.getInstruments();
            // New rows are taken from the cache or built, and appended in order. Their checkbox,
            // edit button and own close button (stored at index minus one) start hidden until the
            // mouse hovers.
            if (instruments.length > instrumentsCount) {
                // instruments were added!
                for (; instrumentsCount < instruments.length; instrumentsCount++) {
                    infoPanel.add(getInstrumentPanel(instrumentsCount));
                    // Uses the stored dataType, which may be stale here; the data-type check below
                    // then corrects the visibility of every row.
                    tickTypeProperties[instrumentsCount].setVisible(dataType == DataType.TICKS);
                    candleTypeProperties[instrumentsCount].setVisible(dataType == DataType.TIME_PERIOD_AGGREGATION);
                    visibilityCheckBoxes[instrumentsCount].setVisible(false);
                    editInstrumentButtons[instrumentsCount].setVisible(false);
                    if (instrumentsCount > 0) {
                        closeInstrumentButtons[instrumentsCount - 1].setVisible(false);
                    }
                }
                setSize(getPreferredSize());
            } else if (instruments.length < instrumentsCount) {
                // instruments were removed, the last panel is at instrumentsCount - 1
                for (; instrumentsCount > instruments.length; instrumentsCount--) {
                    infoPanel.remove(getInstrumentPanel(instrumentsCount - 1));
                }
                setSize(getPreferredSize());
            }

            // A data type change swaps every row between tick fields and candle fields, then
            // resizes, because the two sets differ in width.
            if (dataType != ohlcChartObject.getDataType()) {
                // data type were changed!
                dataType = ohlcChartObject.getDataType();
                for (int i = 0; i < instrumentsCount; i++) {
                    tickTypeProperties[i].setVisible(dataType == DataType.TICKS);
                    candleTypeProperties[i].setVisible(dataType == DataType.TIME_PERIOD_AGGREGATION);
                }
                setSize(getPreferredSize());
            }
        } else {
            // Restores the object's default size only on the first single-mode paint after
            // multi-mode.
            if (prevMultipleShow) {
                prevMultipleShow = false;
                ohlcChartObject.setDefaultSize();
            }

            // The object lays out its content for its own size within the parent's bounds, so
            // getParent() must be non-null when painting.
            ohlcChartObject.evaluateContent(g, ohlcChartObject.getSize(), getParent().getWidth(), getParent().getHeight());
        }
    }

    private void setMouseOverVisibility() {
        // mouseOver comes from the base class; work is only done when it differs from the last
        // applied state.
        if (mouseOver != prevMouseOverState) {
            prevMouseOverState = mouseOver;
            for (int i = 0; i < instrumentsCount; i++) {
                // Close buttons belong to rows 1 and up, so button i serves row i + 1. With three
                // rows, buttons 0 and 1 are toggled and no slot past the last row is touched.
                if (i + 1 < instrumentsCount) {//for the exact number of "close buttons"...
                    closeInstrumentButtons[i].setVisible(mouseOver);
                }
                editInstrumentButtons[i].setVisible(mouseOver);
                visibilityCheckBoxes[i].setVisible(mouseOver);
            }
        }
    }

    private JComponent getInstrumentPanel(int idx) {
        // Creates a row once per index and returns the cached row after that.
        if (instrumentPanels[idx] == null) {
            instrumentPanels[idx] = createInstrumentPanel(idx);
        }
        return instrumentPanels[idx];
    }

    private JComponent createInstrumentPanel(final int idx) {
        // Layout left to right: checkbox in a fixed 20x20 holder, colour label, a 65-pixel bold
        // name label, candle and tick holders (one visible), edit button, close button for rows
        // after the first, then glue.
        String fontName = chartObject.getFont().getName();
        Color fontColor = chartObject.getColor();

        JComponent instrumentPanel = new TransparentPanel();
        instrumentPanel.setLayout(new BoxLayout(instrumentPanel, BoxLayout.X_AXIS));
        final JCheckBox chkBox = new CommonCheckBox();
        chkBox.setOpaque(false);
        chkBox.setVisible(false);
        // The checkbox starts from the controller's hidden state, and the listener below keeps it
        // in step when visibility changes elsewhere.
        chkBox.setSelected(!chartController.isInstrumentHidden(idx));
        chartController.addChartsActionListener(new DDSChartsActionAdapter() {
            @Override
            public void instrumentVisibilityChanged(int changedIdx, boolean visible) {
                if (idx == changedIdx) {
                    chkBox.setSelected(visible);
                }
            }
        });
        // A user toggle is forwarded to the controller, and deselecting hides the instrument.
        chkBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                chartController.setInstrumentHidden(idx, e.getStateChange() == ItemEvent.DESELECTED, true);
            }
        });
        chkBox.addMouseListener(new MouseChartWidgetSubComponentsMouseHandler(this));
        JComponent holderPanel = new TransparentPanel(new BorderLayout());
        holderPanel.setMinimumSize(new Dimension(20, 20));
        holderPanel.setMaximumSize(new Dimension(20, 20));
        holderPanel.setPreferredSize(new Dimension(20, 20));
        // The checkbox is stored before the row is finished so that setMouseOverVisibility can
        // reach it.
        visibilityCheckBoxes[idx] = chkBox;
        holderPanel.add(chkBox, BorderLayout.EAST);
        instrumentPanel.add(holderPanel);
        instrumentPanel.add(Box.createHorizontalStrut(2));
        instrumentPanel.add(new InstrumentColorLabel(idx, chartState));
        instrumentPanel.add(Box.createHorizontalStrut(3));
        final JLabel label = createBoldLabel(fontName, fontColor);
        label.setHorizontalAlignment(JLabel.LEFT);
        label.setPreferredSize(new Dimension(65, 20));
        label.setMinimumSize(new Dimension(65, 20));
        label.setMaximumSize(new Dimension(65, 20));
        instrumentPanel.add(label);
        instrumentLabels[idx] = label;

        JComponent candleTypeHolder = new TransparentPanel();
        candleTypeHolder.setLayout(new BoxLayout(candleTypeHolder, BoxLayout.X_AXIS));
        // Starting visibility follows the stored dataType; beforePaintingBackground updates it on
        // later changes.
        candleTypeHolder.setVisible(dataType == DataType.TIME_PERIOD_AGGREGATION);
        candleTypeProperties[idx] = candleTypeHolder;
        instrumentPanel.add(candleTypeHolder);

        JComponent tickTypeHolder = new TransparentPanel();
        tickTypeHolder.setLayout(new BoxLayout(tickTypeHolder, BoxLayout.X_AXIS));
        tickTypeHolder.setVisible(dataType == DataType.TICKS);
        tickTypeProperties[idx] = tickTypeHolder;
        instrumentPanel.add(tickTypeHolder);

        // candle
        candleTypeHolder.add(createLocalizableLabel("ohlc.h.open", fontName, fontColor));
        candleTypeHolder.add(createLabel(":", fontName, fontColor));
        candleTypeHolder.add(Box.createHorizontalStrut(3));
        openLabels[idx] = createValueLabel(fontName, fontColor);
        candleTypeHolder.add(openLabels[idx]);
        candleTypeHolder.add(Box.createHorizontalStrut(2));
        candleTypeHolder.add(createLocalizableLabel("ohlc.h.high", fontName, fontColor));
        candleTypeHolder.add(createLabel(":", fontName, fontColor));
        candleTypeHolder.add(Box.createHorizontalStrut(3));
        highLabels[idx] = createValueLabel(fontName, fontColor);
        candleTypeHolder.add(highLabels[idx]);
        candleTypeHolder.add(Box.createHorizontalStrut(2));
        candleTypeHolder.add(createLocalizableLabel("ohlc.h.low", fontName, fontColor));
        candleTypeHolder.add(createLabel(":", fontName, fontColor));
        candleTypeHolder.add(Box.createHorizontalStrut(3));
        lowLabels[idx] = createValueLabel(fontName, fontColor);
        candleTypeHolder.add(lowLabels[idx]);
        candleTypeHolder.add(Box.createHorizontalStrut(2));
        candleTypeHolder.add(createLocalizableLabel("ohlc.h.close", fontName, fontColor));
        candleTypeHolder.add(createLabel(":", fontName, fontColor));
        candleTypeHolder.add(Box.createHorizontalStrut(3));
        closeLabels[idx] = createValueLabel(fontName, fontColor);
        candleTypeHolder.add(closeLabels[idx]);
        candleTypeHolder.add(Box.createHorizontalStrut(2));
        candleTypeHolder.add(createLocalizableLabel("ohlc.h.volume", fontName, fontColor));
        candleTypeHolder.add(createLabel(":", fontName, fontColor));
        candleTypeHolder.add(Box.createHorizontalStrut(3));
        volLabels[idx] = createValueLabel(fontName, fontColor);
        candleTypeHolder.add(volLabels[idx]);

        // tick
        tickTypeHolder.add(createLocalizableLabel("ohlc.h.ask", fontName, fontColor));
        tickTypeHolder.add(createLabel(":", fontName, fontColor));
        tickTypeHolder.add(Box.createHorizontalStrut(3));
        askLabels[idx] = createValueLabel(fontName, fontColor);
        tickTypeHolder.add(askLabels[idx]);
        tickTypeHolder.add(Box.createHorizontalStrut(2));
        tickTypeHolder.add(createLocalizableLabel("ohlc.h.bid", fontName, fontColor));
        tickTypeHolder.add(createLabel(":", fontName, fontColor));
        tickTypeHolder.add(Box.createHorizontalStrut(3));
        bidLabels[idx] = createValueLabel(fontName, fontColor);
        tickTypeHolder.add(bidLabels[idx]);
        tickTypeHolder.add(Box.createHorizontalStrut(2));
        tickTypeHolder.add(createLocalizableLabel("ohlc.h.ask.vol", fontName, fontColor));
        tickTypeHolder.add(createLabel(":", fontName, fontColor));
        tickTypeHolder.add(Box.createHorizontalStrut(3));
        askVolLabels[idx] = createValueLabel(fontName, fontColor);
        tickTypeHolder.add(askVolLabels[idx]);
        tickTypeHolder.add(Box.createHorizontalStrut(2));
        tickTypeHolder.add(createLocalizableLabel("ohlc.h.bid.vol", fontName, fontColor));
        tickTypeHolder.add(createLabel(":", fontName, fontColor));
        tickTypeHolder.add(Box.createHorizontalStrut(3));
        bidVolLabels[idx] = createValueLabel(fontName, fontColor);
        tickTypeHolder.add(bidVolLabels[idx]);

        editInstrumentButtons[idx] = createMenuButton("edit_instrument_12x12.png");
        editInstrumentButtons[idx].setVisible(false);
        editInstrumentButtons[idx].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The per-instrument popup menu comes from the controller and opens just below the
                // clicked button.
                JPopupMenu popup = chartController.createPopupMenuForInstrument(idx);
                Component button = (Component) e.getSource();
                popup.show(button, 0, button.getHeight());
            }
        });
        instrumentPanel.add(editInstrumentButtons[idx]);

        // The first instrument cannot be closed from here, so only later rows get a close button,
        // stored one slot lower.
        if (idx != 0) {
            closeInstrumentButtons[idx - 1] = createMenuButton("button_cancel_grey.png", IAppearanceThemeManager.ZoomMode.LARGE_150
                    .getRatio() * 2);
            closeInstrumentButtons[idx - 1].setVisible(false);
            closeInstrumentButtons[idx - 1].addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // idx is the row's position when it was built; because rows are cached by
                    // position, the button always removes whatever instrument sits at that
                    // position.
                    chartController.removeInstrument(idx);
                }
            });
            instrumentPanel.add(closeInstrumentButtons[idx - 1]);
        }

        instrumentPanel.add(Box.createHorizontalGlue());
        return instrumentPanel;
    }

    private JLabel createValueLabel(String fontName, Color fontColor) {
        // The value label is given a fixed width equal to the text "0.000000", so the row columns
        // stay aligned while values change length.
        JLabel label = new CommonLabel("0.0");
        // Orientation follows the default locale, so right-to-left locales lay out the value text
        // to match.
        label.setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        label.setForeground(fontColor);
        Font currFont = label.getFont();
        label.setFont(UICoreServiceProvider.getAppearanceThemeManager().getCachedFont(fontName, currFont.getStyle(),
                currFont.getSize()));
        label.setHorizontalAlignment(JLabel.LEFT);
        int width = label.getFontMetrics(label.getFont()).stringWidth("0.000000");
        Dimension size = new Dimension(width, label.getPreferredSize().height);
        label.setPreferredSize(size);
        label.setMinimumSize(size);
        label.setMaximumSize(size);
        return label;
    }

    @Override
    public void setWidgetBounds(Rectangle r) {
        // The position always updates. A size change is only passed to the object in single mode,
        // because in multi-mode the widget sizes itself from its rows in beforePaintingBackground.
        setWidgetPosition(r.x, r.y);

        if (r.width != getWidth() || r.height != getHeight()) {
            if (!isMultipleInstrumentsMode()) {
                ohlcChartObject.evaluateContent(getGraphics(), new Dimension(r.width, r.height), getParent().getWidth(), getParent()
                        .getHeight());
                // Notifies the base class that the drawing model changed after the object
                // recomputes its content for the new size.
                drawingModelModified();
            }
        }
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // Tooltip text and location are both resolved by the chart object from the cursor point.
        return ohlcChartObject.getToolTipText(event.getPoint());
    }

    @Override
    public Point getToolTipLocation(MouseEvent event) {
        return ohlcChartObject.getToolTipLocation(event.getPoint());
    }

    @Override
    public boolean showCommonEditPanel() {
        // Returning false keeps the common edit panel from being shown for this widget.
        return false;
    }
}
