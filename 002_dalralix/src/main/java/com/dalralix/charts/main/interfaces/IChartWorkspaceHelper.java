/*
 * Declares workspace operations a chart UI relies on: wiring a currency menu to a listener,
 * checking whether an instrument is subscribed or subscribing and selecting it, and a clipboard of
 * indicator wrappers that can be copied, pasted into a pane, trimmed one at a time and counted.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.api.Instrument;
import com.dalralix.api.indicators.IndicatorWrapper;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JMenu;

public interface IChartWorkspaceHelper {
    
    public void addCurrencyMenuListener(JMenu currencyMenu, ActionListener actionListener);
    public boolean isInstrumentSubscribed(Instrument instrument);
    public void subscribeAndSelect(Instrument instrument);
    public void copyIndicatorsToClipboard(List<IndicatorWrapper> indicatorWrappers);
    public void pasteIndicatorsFromClipboard(Integer destinationPaneIdentificator);
    public void removeIndicatorFromClipboard(IndicatorWrapper indicatorWrapper);
    public int getNumberOfIndicatorsInClipboard();
    
}
