/*
 * Pairs an ask and a bid VolumeLabel and drives them together. Instrument changes and ticks go to
 * both labels, and zoom changes resize both labels and the content panel. Two state channels
 * decide whether the labels are enabled and tradable. The labels, content panel and timer arrive
 * through setters and must be set before the other methods run, because they are used without null
 * checks. GUI states (weight 0) take effect only while trading is allowed; trading states (weight
 * 1) override them otherwise.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import static com.dalralix.dds2.greed.gui.component.quoter.TickButtonState.ZOOM100_CHART;
import static com.dalralix.dds2.greed.gui.component.quoter.TickButtonState.ZOOM110_CHART;
import static com.dalralix.dds2.greed.gui.component.quoter.TickButtonState.ZOOM125_CHART;
import static com.dalralix.dds2.greed.gui.component.quoter.TickButtonState.ZOOM150_CHART;
import static com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_SECTION_DISABLED;
import static com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL;
import static com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel.TickerButtonsPanelState.SLIPPAGE_VALUE_IS_NULL;
import static com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel.TickerButtonsPanelState.TRADING_ALLOWED;
import static com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel.TickerButtonsPanelState.UNLOCKED;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel.TickerButtonsPanelState;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.Dimension;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.Timer;

public class VolumeLabelsPanel extends TransparentPanel implements IAppearanceThemeObservable {

    protected JComponent contentPanel;

    protected VolumeLabel askButton;
    protected VolumeLabel bidButton;

    /**
     * The two state channels; a GUI state is applied only while tradingState is TRADING_ALLOWED or
     * null.
     */
    protected TickerButtonsPanelState guiState = UNLOCKED;
    protected TickerButtonsPanelState tradingState = TRADING_ALLOWED;
    protected TickButtonState buttonsState = initButtonsState();

    /**
     * Restarted while an amount or slippage state is active and stopped otherwise; its action
     * comes from whoever supplies it.
     */
    protected Timer timer;

    protected TickButtonState initButtonsState() {
        return TickButtonState.ZOOM100_CHART;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public VolumeLabel getAskLabel() {
        return askButton;
    }

    public void setAskLabel(VolumeLabel askButton) {
        this.askButton = askButton;
    }

    public VolumeLabel getBidLabel() {
        return bidButton;
    }

    public void setBidLabel(VolumeLabel bidButton) {
        this.bidButton = bidButton;
    }

    public JComponent getContentPanel() {
        return contentPanel;
    }

    public void setContentPanel(JComponent contentPanel) {
        this.contentPanel = contentPanel;
    }

    public void setInstrument(Instrument instrument) {
        // A null instrument passes a null tick. Otherwise the last cached tick from the default
        // feed provider is used, or null when there is no provider. Each label is reset before its
        // tick arrives, so the tick shows as a price rise.
        final ITick tickData = (instrument == null) ? null : getInstrumentLastTickData(instrument);
        this.askButton.setInstrument(instrument);
        askButton.onTick(instrument, tickData);
        this.bidButton.setInstrument(instrument);
        bidButton.onTick(instrument, tickData);
    }

    private ITick getInstrumentLastTickData(Instrument instrument) {
        FeedDataProvider fdp = FeedDataProvider.getDefaultInstance();
        ITick tick = fdp != null ? fdp.getLastTick(instrument) : null;
        return tick;
    }

    public void onTick(Instrument instrument, ITick tickData) {

        // Labels filter by instrument themselves, so the tick is passed on unchanged, and both
        // repaint even for a null tick.
        askButton.onTick(instrument, tickData);
        bidButton.onTick(instrument, tickData);

        if (tickData == null) {
            return;
        }

        BigDecimal ask = BigDecimal.valueOf(tickData.getAsk());
        BigDecimal bid = BigDecimal.valueOf(tickData.getBid());

    }

    //2 ways of states review: gui and trading state
    public void setGuiState(TickerButtonsPanelState state) {
        // Only weight-0 states are accepted; null and states of the trading channel are ignored.
        if (state != null && state.getWeight() == 0) {
            guiState = state;
            if (tradingState == null || tradingState == TRADING_ALLOWED) {
                //set according to gui state only if trading is allowed
                //or trading state is null
                setCurrentState(guiState, guiState == UNLOCKED);
            }
        }
    }

    public void setTradingState(TickerButtonsPanelState state) {
        // Only weight-1 states are accepted. When trading returns to TRADING_ALLOWED, the stored
        // GUI state is applied again, so a GUI change made while trading was blocked takes effect
        // then. Any other trading state makes both labels non-tradable.
        if (state != null && state.getWeight() == 1) {
            tradingState = state;
            if (tradingState == TRADING_ALLOWED) {
                //set according to gui state if trading is allowed
                setCurrentState(guiState, guiState == UNLOCKED);
            } else {
                //set according to trading state
                setCurrentState(tradingState, false);
            }
        }
    }


    /**
     * After the mapping, the content panel becomes two buttons wide plus 2 pixels and one bar
     * high; for example, a button width of 80 gives a width of 162.
     */
    public void setButtonsState(TickButtonState state) {
        // plain zoom states are handled as their chart counterparts
        switch (state) {
            case ZOOM100:
                state = ZOOM100_CHART;
                break;
            case ZOOM110:
                state = ZOOM110_CHART;
                break;
            case ZOOM125:
                state = ZOOM125_CHART;
                break;
            case ZOOM150:
                state = ZOOM150_CHART;
                break;
        }
        
        buttonsState = state;
        Dimension contentSize = new Dimension((state.getButtonSize().width * 2) + 2, state.getVolumeBarHeight());
        GuiUtils.setAllSizes(contentPanel, contentSize);

        bidButton.setTickButtonState(state);
        bidButton.repaint();
        askButton.setTickButtonState(state);
        askButton.repaint();
        // revalidate stops at this panel because isValidateRoot returns true.
        revalidate();
    }

    public TickButtonState getButtonsState() {
        return buttonsState;
    }

    public void setButtonsMode(TickButtonColorSet bidMode, TickButtonColorSet askMode) {
        bidButton.setTickButtonMode(bidMode);
        askButton.setTickButtonMode(askMode);
    }

    public void dispose() {
        // unsubscribe from tradability services
        askButton.unsubscribe();
        bidButton.unsubscribe();
    }

    /**
     * Amount and slippage states grey out both labels while keeping them drawn as tradable, and
     * restart the timer. Any other state stops the timer and applies the given tradable flag.
     */
    private void setCurrentState(TickerButtonsPanelState state, boolean tradable) {
        if (state == AMOUNT_SECTION_DISABLED || state == AMOUNT_VALUE_IS_NULL || state == SLIPPAGE_VALUE_IS_NULL) {
            bidButton.setEnabled(false);
            askButton.setEnabled(false);
            bidButton.setTradable(true);
            askButton.setTradable(true);
            timer.restart();
        } else {
            timer.stop();
            bidButton.setTradable(tradable);
            askButton.setTradable(tradable);
            bidButton.setEnabled(true);
            askButton.setEnabled(true);
        }
    }

    @Override
    public boolean isValidateRoot() {
       // Layout changes inside the panel are validated here instead of spreading to the parent
       // containers.
       return true;
    }

    @Override
    public void applyNewTheme() {
       // unused
    }

    @Override
    public void applyZoomMode() {
       
       // Each theme zoom mode maps to a plain zoom state, which setButtonsState turns into its
       // chart variant; a mode not listed leaves the size unchanged.
       IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
       switch(themeManager.getCurrentZoomMode()){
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
