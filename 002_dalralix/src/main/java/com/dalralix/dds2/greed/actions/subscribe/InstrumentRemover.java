/*
 * Unsubscribes instruments on user request or in bulk, protects instruments that orders, positions
 * or open charts still need, and keeps at least one instrument subscribed. For a user request,
 * names are resolved to instruments. A charted instrument needs the user's confirmation and then
 * has its charts closed, required ones are dropped, and rejected names are reported in a dialog.
 * Both public entry points pass the surviving set through keepOrSubscribeDefaultInstrument, which
 * may shrink it, before the unsubscribe step, so that order must be kept.
 */
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.DDSChartsControllerFactory;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentManager;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class. Unsubscribes instruments and closes charts that use them.
 */
public class InstrumentRemover {
    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentRemover.class);


    /**
     * Entry point for a removal started from a component. Example: EUR/USD sits on a chart the
     * user declines to close and USD/JPY is required, so the result set is empty. A two-name
     * message is shown, then the at-least-one notice, and nothing is unsubscribed.
     */
    public static void removeInstruments(final Component component, final String[] requestedInstrumentsToUnsubscribe) {

        final Set<Instrument> instrumentsToUnsubscribe = removeRequiredInstruments(
                component,
                requestedInstrumentsToUnsubscribe);
        showMessages(component, requestedInstrumentsToUnsubscribe, instrumentsToUnsubscribe);
        if (instrumentsToUnsubscribe.isEmpty()) {
            CommonOptionPane.showInformationMessage(component, LocalizationManager
                    .getText("joption.pane.at.least.one.currency"));
            return;
        }

        // Must run before unsubscribe, because it may take the default instrument out of the set,
        // or subscribe it, so that something stays subscribed.
        keepOrSubscribeDefaultInstrument(instrumentsToUnsubscribe);
        unsubscribe(instrumentsToUnsubscribe);
    }

    /**
     * Unsubscribe from all subscribed instruments, excepting instruments required by different elements.
     */
    public static void removeAllInstruments() {
        Set<Instrument> instrumentsToUnsubscribe = InstrumentSubscriptionUtils.getSubscribedInstruments();
        Set<Instrument> requiredInstruments = getRequiredInstruments();

        // Instruments the manager reports as required, given orders, positions and the chart
        // controller, stay subscribed; unlike removeInstruments, no chart is closed and no dialog
        // is shown.
        instrumentsToUnsubscribe.removeAll(requiredInstruments);

        keepOrSubscribeDefaultInstrument(instrumentsToUnsubscribe);
        unsubscribe(instrumentsToUnsubscribe);
    }


    private static void unsubscribe(Set<Instrument> instrumentsCanBeUnsubscribed) {

        // The set can be empty when every candidate was protected or the default instrument was
        // the only one left, so only a debug line is written.
        if (!ObjectUtils.isNullOrEmpty(instrumentsCanBeUnsubscribed)) {
            InstrumentSubscriptionUtils.unsubscribe(instrumentsCanBeUnsubscribed);
        } else {
            LOGGER.debug("All Instrument-candidates to unsubscribed are used. Unsubscription skipped.");
        }
    }

    /**
     * Builds the set that can actually be removed. A charted instrument is taken only if the user
     * agrees, and its charts are closed first; any other instrument is taken only when it is not
     * required. The chart check comes first, so a charted instrument the user confirms is taken
     * even if it is also required.
     */
    private static Set<Instrument> removeRequiredInstruments(final Component component,
            final String[] requestedInstrumentsToUnsubscribe) {

        final Set<Instrument> toBeUnsubscribed = new HashSet<>();
        Set<Instrument> usedByCharts = getUsedByCharts();
        Set<Instrument> requiredInstruments = getRequiredInstruments();

        for (String instrumentName : requestedInstrumentsToUnsubscribe) {

            // Unrecognised names give null and are skipped here.
            Instrument instrument = Instrument.fromString(instrumentName);
            if (instrument != null) {
                if (usedByCharts.contains(instrument)) {
                    if (userAgreesToDeleteChart(component, InstrumentUtils.getName(instrument))) {
                        removeOpenChartNodesWithThisCurrency(instrumentName);
                        toBeUnsubscribed.add(instrument);
                    }
                } else if (!requiredInstruments.contains(instrument)) {
                    toBeUnsubscribed.add(instrument);
                }
            }
        }
        return toBeUnsubscribed;
    }


    private static Set<Instrument> getRequiredInstruments() {

        IInstrumentManager instrumentManager = FeedDataProvider.getDefaultInstance().getInstrumentManager();
        DDSChartsController ddsChartsController = DDSChartsControllerFactory.instance().getDefaultInstance();
        Set<Instrument> usedByOrdersAndPositions = OrderUtils.getInstrumentsUsedByOrdersAndPositions();

        // The manager decides what is required from the instruments used by orders and positions
        // together with the chart controller.
        Set<Instrument> requiredInstruments = instrumentManager.requiredInstruments(usedByOrdersAndPositions, ddsChartsController);
        return requiredInstruments;
    }

    private static Set<Instrument> getUsedByCharts() {
        IInstrumentManager instrumentManager = FeedDataProvider.getDefaultInstance().getInstrumentManager();
        DDSChartsController ddsChartsController = DDSChartsControllerFactory.instance().getDefaultInstance();

        Set<Instrument> usedByCharts = instrumentManager.instrumentsUsedByCharts(ddsChartsController);
        return usedByCharts;
    }

    /**
     * Reports each requested name missing from the result set, whether it was required or the user
     * kept its chart. One name uses a single-instrument text, two to five list every name, and
     * more than five list three names plus the remaining count.
     */
    private static void showMessages(Component component, String[] requestedInstrumentsToUnsubscribe, Set<Instrument> instrumentsThatCanBeUnsubscribed) {

        List<Instrument> unableToUnsubscribe = new ArrayList<>();
        for (String instrumentString : requestedInstrumentsToUnsubscribe) {
            Instrument instrument = Instrument.fromString(instrumentString);
            if (!instrumentsThatCanBeUnsubscribed.contains(instrument))
                unableToUnsubscribe.add(instrument);
        }

        // if more than one instrument cannot be unsubscribed
        if (unableToUnsubscribe.size() > 1) {
            // Example: seven rejected instruments give the first three names and the number 4.
            if (unableToUnsubscribe.size() > 5) {
                showMessageCannotUnsubscribeLong(component, unableToUnsubscribe);
            } else {
                showMessageCannotUnsubscribe(component, unableToUnsubscribe);
            }
        } else if (unableToUnsubscribe.size() == 1) {
            String name = InstrumentUtils.getName(unableToUnsubscribe.get(0));
            CommonOptionPane.showInformationMessage(component, LocalizationManager
                    .getTextWithArguments("joption.pane.instrument.cannot.be.deleted.option", name));
        }
    }

    private static void showMessageCannotUnsubscribe(Component component, List<Instrument> unableToUnsubscribe) {
        // Stays null until the first name, so a separator goes only between names; callers pass at
        // least two instruments, so it is set by the time toString runs.
        StringBuilder stringBuilder = null;
        for (Instrument instrument : unableToUnsubscribe) {
            if (stringBuilder == null)
                stringBuilder = new StringBuilder();
            else
                stringBuilder.append(", ");
            stringBuilder.append(InstrumentUtils.getName(instrument));
        }
        CommonOptionPane.showInformationMessage(component, LocalizationManager
                .getTextWithArguments("joption.pane.instruments.cannot.be.deleted.option", stringBuilder.toString()));
    }

    private static void showMessageCannotUnsubscribeLong(Component component, List<Instrument> unableToUnsubscribe) {
        Instrument[] instruments = unableToUnsubscribe.toArray(new Instrument[0]);
        StringBuilder stringBuilder = new StringBuilder(InstrumentUtils.getName(instruments[0]));
        // Reads indexes 0 to 2, which are in range because this path is reached only with more
        // than five entries.
        for (int i = 1; i < 3; ++i) {
            stringBuilder.append(", ").append(InstrumentUtils.getName(instruments[i]));
        }
        CommonOptionPane.showInformationMessage(component, LocalizationManager
                .getTextWithArguments("joption.pane.instruments.cannot.be.deleted.option2", stringBuilder.toString(), unableToUnsubscribe
                        .size() - 3));
    }

    private static boolean userAgreesToDeleteChart(Component component, String instrumentName) {
        // Any result other than JOptionPane.YES_OPTION counts as a refusal.
        return (CommonOptionPane.showConfirmationMessage(
                component, 
                LocalizationManager.getTextWithArguments("joption.pane.open.chart.for.currency.option", instrumentName)) == JOptionPane.YES_OPTION);
    }

    /**
     * Closes charts by the raw requested name string, through the layout manager held in the
     * shared context.
     */
    private static void removeOpenChartNodesWithThisCurrency(String instrument) {
        ((ClientFormLayoutManager)GreedContext.get("layoutManager"))
        .getChartTabsController()
        .closeAllChartsByInstrument(instrument);
    }

    /**
     * Makes sure that at least one instrument stays subscribed.
     * 
     * <p>
     * If no subscribed instrument would remain after unsubscribing the candidates,
     * {@link InstrumentManager#DEFAULT_SUBSCRIBED_INSTRUMENT} is kept when it is one of the candidates,
     * otherwise it gets subscribed.
     * 
     * @param instrumentsToUnsubscribe set of candidates to be unsubscribed
     */
    private static void keepOrSubscribeDefaultInstrument(Set<Instrument> instrumentsToUnsubscribe) {
        // Example: subscribed {A, DEFAULT} with candidates {A, DEFAULT} leaves nothing, so DEFAULT
        // is taken out of the candidates and stays. Subscribed {A} with candidates {A} also leaves
        // nothing, so DEFAULT is subscribed instead.
        Set<Instrument> subscribedInstruments = InstrumentSubscriptionUtils.getSubscribedInstruments();
        subscribedInstruments.removeAll(instrumentsToUnsubscribe);

        if (subscribedInstruments.isEmpty()) {
            if (instrumentsToUnsubscribe.contains(InstrumentManager.DEFAULT_SUBSCRIBED_INSTRUMENT)) {
                instrumentsToUnsubscribe.remove(InstrumentManager.DEFAULT_SUBSCRIBED_INSTRUMENT);
            } else {
                InstrumentSubscriptionUtils.subscribe(InstrumentManager.DEFAULT_SUBSCRIBED_INSTRUMENT);
            }
        }
    }
}
