/*
 * Builds a checkbox popup menu of instruments for one chart and uses it to add or remove overlay
 * instruments on that chart through the charts controller. Each time the popup is about to show,
 * its items are cleared and rebuilt. Each item is checked when the chart already holds that
 * instrument, and is disabled for the chart's first instrument. Selecting an item adds its
 * instrument, first subscribing to it or showing an exotic-instrument disclaimer if it is not yet
 * subscribed; deselecting an item removes the instrument by its index. The last acted-on
 * instrument is kept in a field that subscribeInstrument reads.
 */
package com.dalralix.dds2.greed.gui.component.chart.buttons;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.dds2.greed.gui.component.tree.listeners.CurrencyPopupMenuListener;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;

/**
 * Chart Instrument Overlay Popup menu listener.
 */
public class ChartInstrumentOverlayPopupMenuListener extends CurrencyPopupMenuListener implements IExoticInstrSubscribable {

    /**
     * Created lazily once and then reused, so every item in every rebuild shares one listener.
     */
    private ActionListener action;

    Integer chartId;
    /**
     * Holds the instrument of the most recent menu action; subscribeInstrument reads it, so it
     * must be set before that call.
     */
    Instrument instrument;

    /**
     * Creates new instance of ChartInstrumentOverlayPopupMenuListener
     */
    public ChartInstrumentOverlayPopupMenuListener(Integer iChartId) {
        chartId = iChartId;
    }

    public void populateMenu(Container c) {
        populateMenu(c, getInstruments(), getActionListener());
    }

    @Override
    protected ActionListener getActionListener() {
        if (action == null) {
            action = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The action command carries the instrument name; a false isSelected here
                    // means the user has just unchecked the item.
                    instrument = Instrument.fromString(e.getActionCommand());
                    if (!((JMenuItem) e.getSource()).isSelected()) {
                        Instrument[] instruments = DDSChartsControllerImpl.getInstance().getInstruments(chartId);
                        // Index 0 is the chart's main instrument, so unchecking it is reverted and
                        // that instrument cannot be removed.
                        if (instrument.equals(instruments[0])) {
                            ((JMenuItem) e.getSource()).setSelected(true);
                            return;
                        }
                        // Removal is by position, so the index of the first match is passed; if no
                        // instrument matches, nothing changes.
                        for (int i = 0; i < instruments.length; i++) {
                            if (instruments[i].equals(instrument)) {
                                DDSChartsControllerImpl.getInstance().removeInstrument(chartId, i);
                                return;
                            }
                        }
                        return;
                    }

                    // Max 5 instruments
                    int chartInstrCount = DDSChartsControllerImpl.getInstance().getInstrumentsCount(chartId);
                    // A chart with 5 instruments undoes the new check, while a chart with 4
                    // accepts a fifth.
                    if (chartInstrCount >= 5) {
                        ((JMenuItem) e.getSource()).setSelected(false);
                        return;
                    }
                    // Exotic instruments get a disclaimer dialog, which is handed this listener,
                    // instead of a direct subscription; either way the instrument is added right
                    // after, without waiting for the dialog's result.
                    if (!InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument)) {
                        if (InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
                            DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog()
                                    .showDialog(ChartInstrumentOverlayPopupMenuListener.this);
                        } else {
                            subscribeInstrument();
                        }
                    }
                    DDSChartsControllerImpl.getInstance().addInstrument(chartId, instrument, null);
                }
            };
        }
        return action;
    }

    @Override
    protected JLocalizableMenuItem createInstrumentItem(final IFinancialInstrument financialInstrument) {
        JLocalizableMenuItem menuItem = new CommonCheckBoxMenuItem(null);
        Instrument instr = Instrument.fromString(financialInstrument.getName());
        // Reads index 0, so the chart must hold at least one instrument.
        Instrument[] instruments = DDSChartsControllerImpl.getInstance().getInstruments(chartId);
        menuItem.setSelected(Arrays.asList(instruments).contains(instr));
        // Disabling the main instrument's item keeps it from being unchecked in the menu.
        menuItem.setEnabled(!instr.equals(instruments[0]));
        return menuItem;
    }

    @Override
    public void subscribeInstrument() {
        if (instrument != null) {
            InstrumentSubscriptionUtils.subscribe(Collections.singleton(instrument), false);
        }
    }

    /**
     * This method will be invoked right before the popup will become visible.
     */
    @Override
    public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
        // Other event sources are ignored, because the source is cast to Container below.
        if (!(e.getSource() instanceof JPopupMenu))
            return;

        // Clearing before repopulating keeps the checks in line with the chart's current
        // instruments and stops duplicate items from piling up.
        removeAllItems(e);
        populateMenu((Container)e.getSource(), getInstruments(), getActionListener());
    }

    /**
     * Hiding and cancelling need no work, since the next show rebuilds the menu.
     */
    @Override
    public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
    }

    @Override
    public void popupMenuCanceled(final PopupMenuEvent e) {
    }
}
