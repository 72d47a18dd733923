/*
 * Two-sided price panel: it holds a bid and an ask TickButton, a spread label centred between them
 * and a status label that explains why trading is locked. Ticks arrive through onTick; the panel
 * passes each price to both buttons, turns ask minus bid into a pip count for the spread label,
 * and re-centres the label. Two independent states are kept: a GUI lock (weight 0) and a server
 * trading state (weight 1). setCurrentState merges them into button enablement, tradability,
 * status text and a timer. The buttons, labels, content panel and timer are supplied through
 * setters and must be set before ticks, state changes or resizing, since those paths use them
 * without null checks.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.util.ImageFactory;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.Timer;

public class TickerButtonsPanel extends TransparentPanel implements IAppearanceThemeObservable {
    private static final long serialVersionUID = 1L;

    /**
     * Loaded once when the class initialises; the state constants below refer to these icons
     * directly.
     */
    public static final Icon STATUS_UNAVAILABLE = ImageFactory.getIcon("instant_unavailable.png");
    public static final Icon STATUS_RESTRICTED = ImageFactory.getIcon("instant_restricted.png");
    public static final Icon STATUS_CLOSED = ImageFactory.getIcon("instant_closed.png");
    public static final Icon STATUS_EXPIRED = ImageFactory.getIcon("instant_expired.png");

    protected JComponent contentPanel;
    protected JComponent containerPanel;

    protected TickButton askButton;
    protected TickButton bidButton;
    protected SpreadLabel spreadLabel;
    protected StatusLabel statusLabel;

    /**
     * Weight splits the constants into two groups. Weight 0 is for GUI-side locks, accepted only
     * by setGuiState. Weight 1 is for server trading states, accepted only by setTradingState.
     */
    public enum TickerButtonsPanelState {
        UNLOCKED(null, "", 0),
        AMOUNT_SECTION_DISABLED(null, "Switch the conditions panel on to unlock", 0),
        AMOUNT_VALUE_IS_NULL(null, "Type in the amount to unlock", 0),
        SLIPPAGE_VALUE_IS_NULL(null, "Type in the slippage to unlock", 0),
        TRADING_ALLOWED(null, "", 1),
        INSTR_EXPIRED(STATUS_EXPIRED, "Instrument expired", 1),
        TRADING_BREAK(STATUS_CLOSED, "Market closed", 1),
        TRADING_RESTRICTED(STATUS_RESTRICTED, "Instrument restricted", 1),
        TRADING_TEMPORARY_BLOCKED(STATUS_UNAVAILABLE, "Temporary unavailable", 1),
        TRADING_BLOCKED(STATUS_UNAVAILABLE, "", 1),
        TRADING_LOCKED(null, "", 0);

        private Icon icon; //status label icon
        private String text; // status label text
        private int weight;

        private TickerButtonsPanelState(Icon icon, String text, int weight) {
            this.icon = icon;
            this.text = text;
            this.weight = weight;
        }

        public Icon getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Only the four listed server states report false; TRADING_BLOCKED and every weight-0
         * state report true.
         */
        public boolean isTradable() {
            return this != INSTR_EXPIRED
                && this != TRADING_BREAK
                && this != TRADING_RESTRICTED
                && this != TRADING_TEMPORARY_BLOCKED;
        }

        /**
         * Any TradabilityState not listed yields null, which setTradingState ignores, so the
         * current trading state stays as it was.
         */
        public static TickerButtonsPanelState convertFrom(TradabilityState tradabilityState) {
            switch (tradabilityState) {
                case INSTR_EXPIRED:
                    return INSTR_EXPIRED;
                case TRADING_BREAK:
                    return TRADING_BREAK;
                case TRADING_RESTRICTED:
                    return TRADING_RESTRICTED;
                case TRADING_TEMPORARY_BLOCKED:
                    return TRADING_TEMPORARY_BLOCKED;
                case TRADING_ALLOWED:
                    return TRADING_ALLOWED;
                default:
                    return null;
            }
        }
    }

    /** Gui state, blocked by amount section, will be unblocked after amount and slippage are typed */
    protected TickerButtonsPanelState guiState = TickerButtonsPanelState.UNLOCKED;
    /** Trading state, can be changed by server any moment */
    protected TickerButtonsPanelState tradingState = TickerButtonsPanelState.TRADING_ALLOWED;
    /** State of buttons size , font size etc*/
    protected TickButtonState buttonsState = initButtonsState();

    /**
     * Must be supplied before setCurrentState runs, because that method restarts or stops it
     * unconditionally.
     */
    protected Timer timer;

    /**
     * True while one of the three amount/slippage lock states is shown and the timer has been
     * restarted.
     */
    protected boolean timerSet = false;

    /**
     * Called from a field initializer, so an override runs before any subclass constructor body
     * and cannot rely on subclass fields.
     */
    protected TickButtonState initButtonsState() {
        return TickButtonState.ZOOM100;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public StatusLabel getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(StatusLabel statusLabel) {
        this.statusLabel = statusLabel;
    }

    public SpreadLabel getSpreadLabel() {
        return spreadLabel;
    }

    public void setSpreadLabel(SpreadLabel spreadLabel) {
        this.spreadLabel = spreadLabel;
    }

    public TickButton getAskButton() {
        return askButton;
    }

    public void setAskButton(TickButton askButton) {
        this.askButton = askButton;
    }

    public TickButton getBidButton() {
        return bidButton;
    }

    public void setBidButton(TickButton bidButton) {
        this.bidButton = bidButton;
    }

    public JComponent getContentPanel() {
        return contentPanel;
    }

    public void setContentPanel(JComponent contentPanel) {
        this.contentPanel = contentPanel;
    }

    public JComponent getContainerPanel() {
        return containerPanel;
    }

    public void setContainerPanel(JComponent containerPanel) {
        this.containerPanel = containerPanel;
    }

    /**
     * Shows the placeholder spread until the next tick for the new instrument computes a real one.
     */
    public void setInstrument(Instrument instrument) {
        askButton.setInstrument(instrument);
        bidButton.setInstrument(instrument);
        spreadLabel.setText("--/-");
        recalculateSpread();
    }

    public void onTick(final Instrument instrument, ITick tickData) {
        // A null tick clears prices only when both buttons still show this exact instrument
        // (reference comparison). A late empty tick for an old instrument therefore leaves the
        // current quote alone. -1.0 is passed as the empty price and volume.
        if (tickData == null) {
            // revert to defaults
            if (instrument == askButton.instrument && instrument == bidButton.instrument) {
                askButton.setPrice(-1.0);
                askButton.setVolume(-1.0);
                bidButton.setPrice(-1.0);
                bidButton.setVolume(-1.0);
                spreadLabel.setText("--/-");
                recalculateSpread();
            }
            return;
        }

        onTick(instrument, tickData.getAsk(), tickData.getBid(), tickData.getAskVolume(), tickData.getBidVolume());
    }

    /**
     * Both buttons receive the tick even when the instrument is null; only the spread text falls
     * back to the placeholder.
     */
    protected void onTick(final Instrument instrument, double ask, double bid, double askVolume, double bidVolume) {
        askButton.onTick(instrument, ask, askVolume);
        bidButton.onTick(instrument, bid, bidVolume);
        if (instrument == null) {
            spreadLabel.setText("--/-");
        } else {
            final BigDecimal spreadPrice = new BigDecimal(ask).subtract(new BigDecimal(bid));
            // new BigDecimal(double) keeps the exact binary value, so the difference carries many
            // decimals. divide with only a rounding mode keeps that scale, e.g. ask 1.10025, bid
            // 1.10010, pip 0.0001 gives about 1.5 pips before formatting. A zero pip value throws
            // ArithmeticException.
            BigDecimal spreadPips = spreadPrice.divide(BigDecimal.valueOf(instrument.getPipValue()), RoundingMode.HALF_EVEN);
            String spreadStr;
            DecimalFormat format;
            // At 100 pips or more the value is rounded to a whole number, e.g. 123.46 becomes 123
            // and is formatted with PRICE_FORMAT_0. Smaller spreads keep their decimals for
            // PRICE_FORMAT_1.
            if (spreadPips.compareTo(BigDecimal.valueOf(100L)) >= 0) {
                spreadPips = spreadPips.setScale(0, RoundingMode.HALF_EVEN);
                format = FormattedPriceUtil.PRICE_FORMAT_0;
            } else {
                format = FormattedPriceUtil.PRICE_FORMAT_1;
            }
            spreadStr = format.format(spreadPips);
            spreadLabel.setText(spreadStr);
        }
        // The new text can change width, so the label is re-centred after every tick.
        recalculateSpread();
    }

    /** This state can be changed by gui input */
    public void setGuiState(TickerButtonsPanelState state) {
        // The GUI state is always stored, but it is shown only while trading is allowed or
        // unknown. If the market is closed, "Market closed" stays visible and the stored GUI state
        // reappears once setTradingState receives TRADING_ALLOWED.
        if (state != null && state.getWeight() == 0) {
            guiState = state;
            if (tradingState == null || tradingState == TickerButtonsPanelState.TRADING_ALLOWED) {
                setCurrentState(guiState, guiState == TickerButtonsPanelState.UNLOCKED);
            }
        }
    }

    /** This state can be changed by server event */
    public void setTradingState(TickerButtonsPanelState state) {
        // TRADING_ALLOWED hands control back to the stored GUI state. Any other server state
        // overrides it and is always shown as not tradable.
        if (state != null && state.getWeight() == 1) {
            tradingState = state;
            if (tradingState == TickerButtonsPanelState.TRADING_ALLOWED) {
                setCurrentState(guiState, guiState == TickerButtonsPanelState.UNLOCKED);
            } else {
                setCurrentState(tradingState, false);
            }
        }
    }

    public void setButtonsState(TickButtonState state) {
        // applying button size
        buttonsState = state;
        // The two buttons sit side by side with 2 px between them, e.g. ZOOM100 gives 134*2+2 =
        // 270 by 97.
        final Dimension panelSize = new Dimension(state.getButtonSize().width * 2 + 2, state.getButtonSize().height);
        GuiUtils.setAllSizes(contentPanel, panelSize);
        GuiUtils.setAllSizes(containerPanel, panelSize);

        //button
        bidButton.setTickButtonState(state);
        bidButton.repaint();
        askButton.setTickButtonState(state);
        askButton.repaint();

        statusLabel.repaint();

        //spread
        final int centerX = (int) contentPanel.getBounds().getCenterX();
        final int centerY = (int) contentPanel.getBounds().getCenterY();
        spreadLabel.setFont(state.getSpreadLabelFont());
        spreadLabel.setSize(state.getSpreadLabelSize());
        spreadLabel.setBounds(centerX - ((spreadLabel.getWidth() + 2) / 2), centerY, spreadLabel.getWidth(), spreadLabel.getHeight());

        // status label
        statusLabel.setFont(state.getStatusFont());
        // The status label spans the full panel width; its height is the volume bar height plus
        // 35, e.g. 15+35 = 50 at ZOOM100.
        GuiUtils.setAllSizes(statusLabel, new Dimension(panelSize.width, state.getVolumeBarHeight() + 35));
        recalculateSpread();

        revalidate();
    }

    public TickButtonState getButtonsState() {
        return buttonsState;
    }

    public void setButtonsMode(TickButtonColorSet bidMode, TickButtonColorSet askMode) {
        bidButton.setTickButtonMode(bidMode);
        askButton.setTickButtonMode(askMode);
    }

    public void applyNewTheme() {

    }

    /**
     * Both buttons unsubscribe; call this when the panel is discarded.
     */
    public void dispose() {
        askButton.unsubscribe();
        bidButton.unsubscribe();
    }

    public boolean isTimerSet() {
        return timerSet;
    }

    /**
     * Marks this panel as a validate root, so revalidate calls from inside it stop here instead of
     * re-laying out the ancestors.
     */
    public boolean isValidateRoot() {
        return true;
    }

    /**
     * Resets to the preset size first so the height comes from the preset. Then the width shrinks
     * or grows to the text width and the label is centred horizontally on contentPanel, with its
     * top edge at the vertical centre.
     */
    protected void recalculateSpread() {

        spreadLabel.setSize(buttonsState.getSpreadLabelSize());

        final int w = spreadLabel.getTextWidth();
        final int centerX = (int) contentPanel.getBounds().getCenterX();
        final int centerY = (int) contentPanel.getBounds().getCenterY();

        spreadLabel.setSize(w, spreadLabel.getHeight());
        spreadLabel.setBounds(centerX - (spreadLabel.getWidth() / 2), centerY, spreadLabel.getWidth(), spreadLabel.getHeight());

        spreadLabel.repaint();
    }

    /**
     * The three amount/slippage locks disable both buttons but keep them tradable, and restart the
     * timer from zero on each call. Every other state stops the timer and enables both buttons,
     * passing the tradable flag through. The status label is shown exactly when tradable is false.
     */
    protected void setCurrentState(TickerButtonsPanelState state, boolean tradable) {

        statusLabel.setIcon(state.getIcon());
        statusLabel.setText(state.getText());

        if (state == TickerButtonsPanelState.AMOUNT_SECTION_DISABLED
            || state == TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL
            || state == TickerButtonsPanelState.SLIPPAGE_VALUE_IS_NULL) {
            bidButton.setEnabled(false);
            askButton.setEnabled(false);
            bidButton.setTradable(true);
            askButton.setTradable(true);
            timerSet = true;
            statusLabel.setAlpha(1f);
            timer.restart();
        } else {
            timerSet = false;
            timer.stop();
            statusLabel.setAlpha(1f);
            statusLabel.repaint();
            bidButton.setTradable(tradable);
            askButton.setTradable(tradable);
            bidButton.setEnabled(true);
            askButton.setEnabled(true);
        }
        statusLabel.setVisible(!tradable);
    }

    /**
     * Only the four non-chart presets are reachable here. A zoom mode not listed in the switch
     * leaves the current preset unchanged, and chart presets must be applied through
     * setButtonsState.
     */
    public void applyZoomMode() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        switch (themeManager.getCurrentZoomMode()) {
            case STANDARD:
                setButtonsState(TickButtonState.ZOOM100);
                break;
            case LARGE_110:
                setButtonsState(TickButtonState.ZOOM110);
                break;
            case LARGE_125:
                setButtonsState(TickButtonState.ZOOM125);
                break;
            case LARGE_150:
                setButtonsState(TickButtonState.ZOOM150);
                break;
        }
    }

}
