/*
 * Lays out a chart pair of bid and ask tick buttons together with two extra ChartDragButtons and a
 * spread label centred between them. Every change of zoom state, colour mode, instrument,
 * tradability or tick is passed to all four buttons, so they stay in step. The drag buttons are
 * given through their setters and must be set before setButtonsState, setCurrentState, onTick,
 * setInstrument, setButtonsMode, setChartPanelExtended or dispose run, because each of these uses
 * them directly. Ticks are turned into a spread in pips shown in the label, which
 * recalculateSpread shrinks to fit its text and centres on the content panel.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.swing.UIManager;

/**
 * Ticker buttons panel with additional bid and ask drag buttons, enabled and
 * disabled together with the bid and ask buttons.
 */
public class ChartTickerButtonsPanel extends TickerButtonsPanel {

    /**
     * Injected through setBidDragButton; receives the same state, mode, instrument and bid ticks
     * as bidButton.
     */
    protected ChartDragButton bidDragButton;

    protected ChartDragButton askDragButton;

    public ChartTickerButtonsPanel() {
        super();
        // Reapplied in applyNewTheme so the background follows a theme change.
        setBackground(UIManager.getColor("CommonPanel.background"));
    }

    public void applyNewTheme() {
        super.applyNewTheme();
        setBackground(UIManager.getColor("CommonPanel.background"));
    }

    @Override
    public void setButtonsState(TickButtonState _state) {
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

        // Stored before resizing because recalculateSpread reads buttonsState for the label size.
        buttonsState = _state;

        // Room for two full-width buttons plus 2 px, e.g. width 100 gives 202 px; each
        // ChartTickButton then shrinks itself to 90% of the width minus 4 px.
        Dimension contentSize = new Dimension(2 + _state.getButtonSize().width * 2, _state.getButtonSize().height);
        GuiUtils.setAllSizes(contentPanel, contentSize);

        GuiUtils.setAllSizes(containerPanel, contentSize);

        bidDragButton.setTickButtonState(_state);
        bidDragButton.repaint();
        bidButton.setTickButtonState(_state);
        bidButton.repaint();

        askButton.setTickButtonState(_state);
        askButton.repaint();
        askDragButton.setTickButtonState(_state);
        askDragButton.repaint();

        // The centre is read from the content panel's current bounds, which may not yet reflect
        // the size just set until revalidate runs.
        int x = (int) contentPanel.getBounds().getCenterX();
        int y = (int) contentPanel.getBounds().getCenterY();

        spreadLabel.setFont(_state.getSpreadLabelFont());
        spreadLabel.setSize(_state.getSpreadLabelSize());

        // Centres the label on the content panel, one pixel lower than exact centre.
        spreadLabel.setBounds(x - spreadLabel.getWidth() / 2, y - spreadLabel.getHeight() / 2 + 1,
                spreadLabel.getWidth(), spreadLabel.getHeight());

        recalculateSpread();

        revalidate();
    }

    @Override
    protected void recalculateSpread() {
        spreadLabel.setSize(buttonsState.getSpreadLabelSize());
        // The label is first given the state's size so the text width is measured for the current
        // font, then narrowed to that width.
        int minWidth = spreadLabel.getTextWidth();

        int x = (int) contentPanel.getBounds().getCenterX();
        int y = (int) contentPanel.getBounds().getCenterY();

        spreadLabel.setSize(minWidth, spreadLabel.getHeight());

        spreadLabel.setBounds(x - spreadLabel.getWidth() / 2, y - spreadLabel.getHeight() / 2 + 1,
                spreadLabel.getWidth(), spreadLabel.getHeight());

        spreadLabel.repaint();
    }

    @Override
    protected TickButtonState initButtonsState() {
        return TickButtonState.ZOOM100_CHART;
    }

    public void setChartPanelExtended(boolean chartPanelExtended) {
        ((ChartTickButton) askButton).setChartPanelExtended(chartPanelExtended);
        ((ChartTickButton) bidButton).setChartPanelExtended(chartPanelExtended);
        askDragButton.setChartPanelExtended(chartPanelExtended);
        bidDragButton.setChartPanelExtended(chartPanelExtended);
    }

    @Override
    protected void setCurrentState(TickerButtonsPanelState newState, boolean instrumentTradable) {
        if (newState == TickerButtonsPanelState.AMOUNT_SECTION_DISABLED
                || newState == TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL
                || newState == TickerButtonsPanelState.SLIPPAGE_VALUE_IS_NULL) {
            // For a disabled amount section or a null amount or slippage, all four buttons are
            // disabled but still flagged tradable, and the timer is restarted.
            bidButton.setEnabled(false);
            askButton.setEnabled(false);
            bidDragButton.setEnabled(false);
            askDragButton.setEnabled(false);
            bidButton.setTradable(true);
            askButton.setTradable(true);
            bidDragButton.setTradable(true);
            askDragButton.setTradable(true);
            timerSet = true;
            timer.restart();
        } else {
            // Otherwise the timer stops, all four buttons are enabled and their tradability
            // follows the instrument.
            timerSet = false;
            timer.stop();
            bidButton.setTradable(instrumentTradable);
            askButton.setTradable(instrumentTradable);
            bidButton.setEnabled(true);
            askButton.setEnabled(true);
            bidDragButton.setTradable(instrumentTradable);
            askDragButton.setTradable(instrumentTradable);
            bidDragButton.setEnabled(true);
            askDragButton.setEnabled(true);
        }
    }

    @Override
    public void setInstrument(Instrument instrument) {
        super.setInstrument(instrument);
        bidDragButton.setInstrument(instrument);
        askDragButton.setInstrument(instrument);
    }

    @Override
    public void onTick(Instrument instrument, ITick tickData) {
        if (tickData == null) {
            // A null tick only clears the display when both main buttons show this same instrument
            // object; ticks for another instrument are ignored.
            if ((instrument == askButton.instrument) && (instrument == bidButton.instrument)) {
                // Price and volume -1 blank out all four buttons, and the label shows the
                // placeholder text.
                askButton.setPrice(-1);
                askButton.setVolume(-1);
                askDragButton.setPrice(-1);
                askDragButton.setVolume(-1);
                bidButton.setPrice(-1);
                bidButton.setVolume(-1);
                bidDragButton.setPrice(-1);
                bidDragButton.setVolume(-1);
                spreadLabel.setText("--/-");
                recalculateSpread();
            }
            return;
        }
        onTick(instrument, tickData.getAsk(), tickData.getBid(), tickData.getAskVolume(), tickData.getBidVolume());
    }

    @Override
    protected void onTick(Instrument instrument, double ask, double bid, double askVolume, double bidVolume) {
        askButton.onTick(instrument, ask, askVolume);
        askDragButton.onTick(instrument, ask, askVolume);
        bidButton.onTick(instrument, bid, bidVolume);
        bidDragButton.onTick(instrument, bid, bidVolume);
        // Each button gets the tick before the spread is computed; a null instrument shows the
        // placeholder instead of a spread.
        if (instrument == null) {
            spreadLabel.setText("--/-");
        } else {
            // new BigDecimal(double) keeps the exact binary value of each price, so the difference
            // is exact before dividing.
            BigDecimal spread = new BigDecimal(ask).subtract(new BigDecimal(bid));
            // The division keeps the scale of the difference and rounds half-even; e.g. ask
            // 1.10025, bid 1.10010, pip 0.0001 gives about 1.5 pips.
            spread = spread.divide(BigDecimal.valueOf(instrument.getPipValue()), RoundingMode.HALF_EVEN);

            DecimalFormat format;
            // Spreads of 100 pips or more are rounded to whole pips and use PRICE_FORMAT_0, e.g.
            // 123.4 becomes 123; smaller ones use PRICE_FORMAT_1.
            if (spread.compareTo(BigDecimal.valueOf(100)) >= 0) {
                spread = spread.setScale(0, RoundingMode.HALF_EVEN);
                format = FormattedPriceUtil.PRICE_FORMAT_0;
            } else {
                format = FormattedPriceUtil.PRICE_FORMAT_1;
            }
            spreadLabel.setText(format.format(spread));
        }
        recalculateSpread();
    }

    @Override
    public void setButtonsMode(TickButtonColorSet bidColor, TickButtonColorSet askColor) {
        super.setButtonsMode(bidColor, askColor);
        bidDragButton.setTickButtonMode(bidColor);
        askDragButton.setTickButtonMode(askColor);
    }

    @Override
    public void dispose() {
        // The parent is disposed first, then both drag buttons unsubscribe from drag and drop.
        super.dispose();

        // drag and drop clearing (unsubscribing)
        bidDragButton.unsubscribe();
        askDragButton.unsubscribe();
    }

    public void setBidDragButton(ChartDragButton bidDragButton) {
        this.bidDragButton = bidDragButton;
    }

    public ChartDragButton getBidDragButton() {
        return bidDragButton;
    }

    public void setAskDragButton(ChartDragButton askDragButton) {
        this.askDragButton = askDragButton;
    }

    public ChartDragButton getAskDragButton() {
        return askDragButton;
    }
}
