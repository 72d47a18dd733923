/*
 * A dockable left-side widget that wraps a TickerPanel listing subscribed instruments with their
 * bid and ask prices. Building the panel also registers the widget with the tradability state
 * manager, the market state controller and the instrument subscription utilities. dispose removes
 * those same three registrations before disposing the panel. Market state callbacks turn the best
 * bid and ask offers into price updates, and subscription callbacks replace the instrument list on
 * the AWT thread. Column widths are stored as properties keyed by column index: they are scaled
 * back to standard zoom on save and rescaled to the panel's preferred width on load.
 */
package com.dalralix.dds2.greed.gui.component.widget.instruments;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.component.menu.OrderEntryPanelAction;
import com.dalralix.dds2.greed.gui.component.ticker.TickerPanel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IUpdateTradabilityListener;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateController;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateListener;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.util.AWTThreadExecutor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Instruments widget.
 */
public class InstrumentsWidget extends AbstractWidget implements IUpdateTradabilityListener, IMarketStateListener, InstrumentListener {

    private static final long serialVersionUID = 862162807838475288L;

    /**
     * Prefix for the per-column width property keys; the column index is appended, so column 0 is
     * stored under "ColumnWidth0".
     */
    private static final String COLUMN_WIDTH_ = "ColumnWidth";

    /**
     * Main panel.
     */
    private TickerPanel mainPanel;

    /**
     * Instruments widget.
     *
     * @param widgetId id
     */
    public InstrumentsWidget(final Integer widgetId) {
        // The title key carries a count, which localizeTitle fills by appending the table's row
        // count.
        super(widgetId, "tab.header.instruments.with.count");

        // build also subscribes the widget to the three event sources, so callbacks can arrive
        // from this point on, before the key bindings below exist.
        build();

        OrderEntryPanelAction orderEntryPanelAction = new OrderEntryPanelAction();
        // The same keystroke is bound both while focus is inside the widget and while the widget
        // itself has focus, and both bindings resolve to the single action registered in the
        // action map.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(orderEntryPanelAction.getKeyStroke(),
                "orderEntryPanelAction");
        getInputMap(JComponent.WHEN_FOCUSED).put(orderEntryPanelAction.getKeyStroke(),
                "orderEntryPanelAction");
        getActionMap().put("orderEntryPanelAction", orderEntryPanelAction);

    }

    /**
     * Build widget.
     */
    private void build() {
        mainPanel = new TickerPanel();
        setContentPanel(mainPanel);

        // Subscription runs only after mainPanel is assigned, because every callback reaches the
        // panel through getMainPanel.
        subscribe();
    }

    /**
     * Subscribe to tradability, market state and instrument subscription changes.
     */
    private void subscribe() {
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.subscribe(this);

        IMarketStateController marketStateController = GreedContext.getMarketStateController();
        marketStateController.addListener(this);

        InstrumentSubscriptionUtils.addInstrumentListener(this);
    }

    /**
     * Returns selected instrument.
     *
     * @return instrument
     */
    public String getSelectedInstrument() {
        // Returns null when no table row is selected; otherwise the panel decides which instrument
        // is reported.
        if (getMainPanel().getTickerTable().getSelectedRowCount() == 0) {
            return null;
        }

        return getMainPanel().getSelectedInstrument();
    }

    /**
     * Update data.
     *
     * @param instrument   name of instrument
     * @param offerSide    sell or buy
     * @param currencyRate bid/ask price
     */
    public void update(final String instrument, final OfferSide offerSide, final BigDecimal currencyRate) {
        getMainPanel().update(instrument, offerSide, currencyRate);
    }

    /**
     * Returns instruments shown in widget.
     *
     * @return instruments
     */
    public List<String> getInstruments() {
        return getMainPanel().getInstruments();
    }

    public String[] getSelectedInstruments() {
        return getMainPanel().getSelectedInstruments();
    }

    public boolean isCloseAllowed() {
        return false;
    }

    public boolean isUndockAllowed() {
        // Undocking follows the global strategy permission, so it can differ between sessions.
        return CommonContext.isStrategyAllowed();
    }

    public ContainerType getContainerType() {
        return ContainerType.LEFT;
    }

    public void setActive(final boolean isActive) {
        super.setActive(isActive);

        // Deactivating the widget drops any row selection, so getSelectedInstrument then returns
        // null.
        if (!isActive) {
            getMainPanel().clearSelection();
        }
    }

    /**
     * Update tradability state.
     *
     * @param tradabilityStateEvent trability state event
     */
    public void updateTradability(final InstrumentTradabilityStateEvent tradabilityStateEvent) {
        InstrumentStatusUpdateMessage message = tradabilityStateEvent.getMessage();
        getMainPanel().updateTradability(message);
    }

    public void dispose() {
        // Listeners are removed before the panel is disposed, so no callback reaches a disposed
        // panel.
        unsubscribe();

        mainPanel.dispose();
    }

    /**
     * Returns main panel.
     *
     * @return main panel
     */
    public TickerPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Unsubscribe from tradability, market state and instrument subscription changes.
     */
    private void unsubscribe() {
        // Must mirror subscribe exactly, removing from the same three sources, or the widget stays
        // referenced and keeps receiving events.
        IInstrumentTradabilityStateManager tradabilityStateManager
                = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.unsubscribe(this);

        IMarketStateController marketStateController = GreedContext.getMarketStateController();
        marketStateController.removeListener(this);

        InstrumentSubscriptionUtils.removeInstrumentListener(this);
    }

    public void onMarketState(final CurrencyMarketWrapper currencyMarketWrapper) {
        // A null wrapper is ignored entirely.
        if (currencyMarketWrapper != null) {
            String instrument = currencyMarketWrapper.getInstrument();

            CurrencyOffer bestBid = currencyMarketWrapper.getBestOffer(OfferSide.BID);
            CurrencyOffer bestAsk = currencyMarketWrapper.getBestOffer(OfferSide.ASK);

            // A missing best offer on a side sends a null price for that side, so the panel
            // receives both sides on every market update.
            BigDecimal ratesBid = bestBid != null ? bestBid.getPrice() : null;
            BigDecimal ratesAsk = bestAsk != null ? bestAsk.getPrice() : null;

            update(instrument, OfferSide.BID, ratesBid);
            update(instrument, OfferSide.ASK, ratesAsk);
        }
    }

    public void init(final Set<Instrument> subscribedInstruments) {
        // Runs on the AWT thread; the selection is cleared after the list is replaced, so no row
        // starts out selected.
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                updateSubscribedInstruments(subscribedInstruments);

                mainPanel.getTickerTable().clearSelection();
            }
        }.execute();
    }

    public void subscriptionChanged(final Map<Instrument, InstrumentSubscriptionResult> resultMap,
                                    final IInstrumentManager instrumentManager,
                                    final boolean isSubscriptionPerformed) {

        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                // The result map and the flag are ignored; the full subscribed set is re-read from
                // the manager and replaces the list wholesale.
                Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();
                updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }

    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#save(java.util.Properties)
     */
    @Override
    public void save(final Properties properties) {
        // saving column widths scaled back to the standard zoom mode
        TableColumnModel columnModel = getMainPanel().getTickerTable().getColumnModel();
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn column = columnModel.getColumn(i);
            int width = column.getWidth();
            // The zoom mode is looked up again for each column.
            IAppearanceThemeManager.ZoomMode zoomMode = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode();
            if (zoomMode != IAppearanceThemeManager.ZoomMode.STANDARD) {
                // Converts a zoomed width back to standard zoom, e.g. width 150 at ratio 1.5 is
                // stored as 100; the int cast truncates any fraction.
                width = (int) (width / zoomMode.getRatio());
            }
            properties.setProperty(COLUMN_WIDTH_ + i, String.valueOf(width));
        }

        // executeAndWait blocks until the panel has written its own properties on the AWT thread,
        // so they are complete when save returns.
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                mainPanel.save(properties);
            }
        }.executeAndWait();
    }

    @Override
    public void load(final Properties properties) {
        TableColumnModel columnModel = getMainPanel().getTickerTable().getColumnModel();

        int sumWidth = 0;
        // Set when any column has no stored width; reading then stops at that column.
        boolean wasnt = false;
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            String value = properties.getProperty(COLUMN_WIDTH_ + i);
            if (value == null) {
                wasnt = true;
                break;
            }

            // A non-numeric stored value makes Integer.valueOf throw a NumberFormatException,
            // which aborts the load.
            int width = Integer.valueOf(value);

            sumWidth += width;

            TableColumn column = columnModel.getColumn(i);

            column.setWidth(width);
            column.setPreferredWidth(0);
        }

        // Columns before the missing key keep the widths already applied; the rescaling and the
        // panel's own load are both skipped.
        if (wasnt) {
            // no saved width for some column, resetting preferred widths
            for (int i = 0; i < columnModel.getColumnCount(); i++) {
                TableColumn column = columnModel.getColumn(i);
                column.setPreferredWidth(0);
            }

            return;
        }

        // Ratio of the panel's preferred width to the saved total, e.g. saved 100 and 200 (sum
        // 300) with a preferred width of 450 gives k = 1.5.
        double k = (double) getMainPanel().getPreferredSize().width / (double) (sumWidth);

        int count = 0;
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn column = columnModel.getColumn(i);

            int w = (int) (column.getWidth() * k);

            // Keeps the running total at or below sumWidth, not the panel width; in the example
            // the first column becomes 150 and the second is cut from 300 to 150.
            if (count + w > sumWidth) {
                w = sumWidth - count;
            }

            count += w;

            column.setWidth(w);
        }

        // The panel's own settings are loaded only when every column had a stored width.
        mainPanel.load(properties);
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public void localizeTitle() {
        super.localizeTitle();

        // The row count stands for the subscribed instrument count; with zero rows the title is
        // left without a count.
        int subscribedInstrumentsCount = getMainPanel().getTickerTable().getRowCount();
        if (subscribedInstrumentsCount > 0) {
            title = title + " (" + subscribedInstrumentsCount + ")";
        }
    }

    private void updateSubscribedInstruments(final Set<Instrument> subscribedInstruments) {
        // The list order follows the iteration order of the name set returned by toStringSet.
        Set<String> instrumentNamesSet = Instrument.toStringSet(subscribedInstruments);
        getMainPanel().setInstruments(new ArrayList<String>(instrumentNamesSet));
    }

    @Override
    public boolean supportsFullScreen() {
        return false;
    }
}
