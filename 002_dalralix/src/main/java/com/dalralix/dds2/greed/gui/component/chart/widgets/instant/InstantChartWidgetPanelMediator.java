/*
 * Holds the parts of the instant chart widget so they can be reached after the builder has run.
 * The builder sets the wrapper, the volume panel, the amount panel and the ticker panel; the
 * initial instrument and the widget panel must be set by the caller. This widget has no currency
 * pair combo box, so both of its accessors throw IllegalStateException with an empty message.
 * getTickerButtonsPanel narrows the stored panel to ChartTickerButtonsPanel.
 */
package com.dalralix.dds2.greed.gui.component.chart.widgets.instant;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.quoter.ChartTickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.quoter.VolumeLabelsPanel;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxBig;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.CommonRoundPanel;

public class InstantChartWidgetPanelMediator extends AbstractMarketMediator {
	/**
	 * Read by the builder to create every label and button, so it must be set before build runs.
	 */
	private Instrument initialInstrument;
	/**
	 * Used by the builder's zoom listener, which resizes and repaints it; the builder itself never
	 * sets it.
	 */
	private InstantChartWidgetPanel panel;
	private VolumeLabelsPanel volumeLabelsPanel;
	private CommonRoundPanel wrapper;
	private CommonPanel amountPanel;

	public CommonPanel getAmountPanel() {
		return amountPanel;
	}

	public void setAmountPanel(CommonPanel amountPanel) {
		this.amountPanel = amountPanel;
	}

	public InstantChartWidgetPanel getPanel() {
		return panel;
	}

	public void setPanel(InstantChartWidgetPanel panel) {
		this.panel = panel;
	}

	public Instrument getInitialInstrument() {
		return initialInstrument;
	}

	public void setInitialInstrument(Instrument initialInstrument) {
		this.initialInstrument = initialInstrument;
	}

	@Override
	public void setCurrencyPairComboBox(CurrencyPairComboBoxBig currencyPairComboBox) {
		// Any call fails, so code shared with other market widgets must not set a combo box here.
		throw new IllegalStateException("");
	}
	
	@Override
	public CurrencyPairComboBoxBig getCurrencyPairComboBox() {
		// Any call fails, so callers must not expect a combo box from this mediator.
		throw new IllegalStateException("");
	}
	
	@Override
	public void setPlaceBidButton(CommonButton placeBidButton) {
		super.setPlaceBidButton(placeBidButton);
	}
	
	@Override
	public CommonButton getPlaceBidButton() {
		return super.getPlaceBidButton();
	}
	
	@Override
	public void setPlaceOfferButton(CommonButton placeOfferButton) {
		super.setPlaceOfferButton(placeOfferButton);
	}
	
	@Override
	public CommonButton getPlaceOfferButton() {
		return super.getPlaceOfferButton();
	}

	public void setVolumeLabelsPanel(VolumeLabelsPanel volumeLabelsPanel) {
		this.volumeLabelsPanel = volumeLabelsPanel;
	}

	public VolumeLabelsPanel getVolumeLabelsPanel() {
		return volumeLabelsPanel;
	}

	public void setWrapper(CommonRoundPanel wrapper) {
		this.wrapper = wrapper;
	}

	public CommonRoundPanel getWrapper() {
		return wrapper;
	}
	
	@Override
	public ChartTickerButtonsPanel getTickerButtonsPanel() {
		return (ChartTickerButtonsPanel) super.getTickerButtonsPanel();
	}
	
}
