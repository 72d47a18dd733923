/*
 * Builds an order-entry widget whose content comes from a builder fed by a mediator. A decorator
 * is then applied to that mediator, and most visibility and depth-table settings are delegated to
 * panels the mediator holds. The constructor stores the instrument before init runs, and init
 * links the mediator to this widget before building, because the builder reads the widget's
 * instrument through the mediator. save and load keep panel state in a Preferences subnode chosen
 * by whether the panel id is zero. dispose releases the decorator and unlinks the mediator from
 * this widget.
 */
package com.dalralix.dds2.greed.gui.component.widget.market.orderentry;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.menu.OrderEntryPanelAction;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;

import java.awt.Dimension;
import java.util.Properties;
import java.util.prefs.Preferences;

import javax.swing.JComponent;

public class OrderEntryWidget extends AbstractWidget {

	private OrderEntryWidgetMediator mediator;
	private OrderEntryWidgetDecorator decorator;
	private final long orderWidgetPanelID;
	private Instrument instrument;

	/**
	 * Uses panel id 0, which selects the first preferences subnode and a default of 5 depth rows
	 * in load.
	 */
	public OrderEntryWidget(Integer id) {
		this(id, 0);
	}

	public OrderEntryWidget(Integer id, long orderWidgetPanelIDParam) {
		super(id, "header.new.order");
		this.orderWidgetPanelID = orderWidgetPanelIDParam;
		// Must be set before init, since the builder constructs the conditional order panel from
		// this widget's instrument.
		this.instrument = GreedContext.getDefaultInstrument();
		init();
	}

	private void init() {
		setLafPropertyBackground("CommonPanel.background2");
		this.mediator = new OrderEntryWidgetMediator();
		// The widget and group id are set before building, because the builder's conditional panel
		// reaches the widget through the mediator.
		this.mediator.setWidget(this);
		this.mediator.setGroupId(this.getOrderWidgetPanelID());

		buildContentPanel(this.mediator);

		// Decoration follows building, after the builder has registered its panels on the
		// mediator.
		this.decorator = new OrderEntryWidgetDecorator();
		this.decorator.decorate(this.mediator);

		applyZoomMode();

		OrderEntryPanelAction orderEntryPanelAction = new OrderEntryPanelAction();
		// The same keystroke is bound in both input maps, so the action fires whether this widget
		// or one of its descendants has focus; both entries point to the action key registered
		// below.
		this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
		this.getInputMap(WHEN_FOCUSED).put(orderEntryPanelAction.getKeyStroke(), "orderEntryPanelAction");
		this.getActionMap().put("orderEntryPanelAction", orderEntryPanelAction);
	}

	private void buildContentPanel(OrderEntryWidgetMediator componentMediator) {

		OrderEntryWidgetBuilder builder = new OrderEntryWidgetBuilder();
		JComponent contentPanel = builder.build(componentMediator);
		this.setContentPanel(contentPanel);
	}

	public long getOrderWidgetPanelID() {
		return this.orderWidgetPanelID;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public void setInstrument(Instrument instrument) {
		// Null and an instrument equal to the current one are ignored; otherwise only the field
		// changes, and nothing else is notified here.
		if (instrument != null && instrument.equals(this.instrument) || instrument == null) {
			return;
		}
		this.instrument = instrument;
	}

	public OrderEntryWidgetMediator getMediator() {
		return mediator;
	}

	public void setWidthAdjustedByUser(boolean adjusted) {
		mediator.getMarketDepthPanel().setWidthAdjustedByUser(adjusted);
	}

	public boolean isWidthAdjustedByUser() {
		return mediator.getMarketDepthPanel().isWidthAdjustedByUser();
	}


	public void setDisplayTotalsInBackground(boolean displayTotalsInBackground) {
		mediator.getMarketDepthPanel().setDisplayTotalsInBackground(displayTotalsInBackground);
	}


	public boolean isDisplayTotalsInBackground() {
		return mediator.getMarketDepthPanel().isDisplayTotalsInBackground();
	}

	@Override
	public void save(Properties prop) {
		// Column widths are stored by the market depth panel itself, separately from the
		// preference keys written below.
		mediator.getMarketDepthPanel().saveTableColumnsWidth();

		Preferences node = PreferenceUtils.getNode(SettingsNode.ORDER_ENTRY_PANEL);
		// Index 0 is used for panel id 0 and index 1 for any other id; for example, id 7 selects
		// the second tag title. load uses the same expression, so both read and write the same
		// subnode.
		node = node.node(SettingsNode.ORDER_ENTRY_PANEL_TYPE.getTagTitlesArray()[orderWidgetPanelID == 0 ? 0 : 1]);

		boolean condOrderExpanded = isConditionalOrderVisible();
		node.putBoolean(SettingsNode.CONDITIONAL_ORDER_EXPANDED.getTagTitle(), condOrderExpanded);

		boolean marketDepthExpanded = isMarketDepthVisible();
		node.putBoolean(SettingsNode.MARKET_DEPTH_EXPANDED.getTagTitle(), marketDepthExpanded);

		boolean placeBidOfferExpanded = isPlaceBidOfferVisible();
		node.putBoolean(SettingsNode.PLACE_BID_OFFER_EXPANDED.getTagTitle(), placeBidOfferExpanded);

		boolean sentimentIndexPanelVisible = isSentimentIndexPanelVisible();
		node.putBoolean(SettingsNode.SENTIMENT_INDEX_PANEL_VISIBLE.getTagTitle(), sentimentIndexPanelVisible);

		int mdRowsCount = getMDRowsCount();
		node.putInt(SettingsNode.MD_ROWS_COUNT.getTagTitle(), mdRowsCount);

		boolean displayTotalsInBackground = isDisplayTotalsInBackground();
		node.putBoolean(SettingsNode.DISPLAY_TOTALS_IN_BACKGROUND.getTagTitle(), displayTotalsInBackground);
	}

	@Override
	public void load(Properties prop) {
		mediator.getMarketDepthPanel().loadTableColumnsWidth();

		Preferences node = PreferenceUtils.getNode(SettingsNode.ORDER_ENTRY_PANEL);
		node = node.node(SettingsNode.ORDER_ENTRY_PANEL_TYPE.getTagTitlesArray()[orderWidgetPanelID == 0 ? 0 : 1]);

		// Missing keys default to visible, so a first run shows every section.
		boolean condOrderExpanded = node.getBoolean(SettingsNode.CONDITIONAL_ORDER_EXPANDED.getTagTitle(), true);
		boolean marketDepthExpanded = node.getBoolean(SettingsNode.MARKET_DEPTH_EXPANDED.getTagTitle(), true);
		boolean placeBidOfferExpanded = node.getBoolean(SettingsNode.PLACE_BID_OFFER_EXPANDED.getTagTitle(), true);
		boolean sentimentIndexPanelVisible = node.getBoolean(SettingsNode.SENTIMENT_INDEX_PANEL_VISIBLE.getTagTitle(), true);
		int mdRowsCount = node.getInt(SettingsNode.MD_ROWS_COUNT.getTagTitle(),
			orderWidgetPanelID == 0 ? 5 : 10);
		boolean displayTotalsInBackground = node.getBoolean(SettingsNode.DISPLAY_TOTALS_IN_BACKGROUND.getTagTitle(), true);

		setConditionalOrderVisible(condOrderExpanded);
		setMarketDepthVisible(marketDepthExpanded);
		// While spread markup is active the panel stays hidden, even if it was saved as expanded.
		setPlaceBidOfferVisible(placeBidOfferExpanded && !GreedContext.hasSpreadMarkup());

		setSentimentIndexPanelVisible(sentimentIndexPanelVisible);
		setMDRowsCount(mdRowsCount);
		setDisplayTotalsInBackground(displayTotalsInBackground);
	}

	@Override
	public boolean isCloseAllowed() {
		return false;
	}

	@Override
	public boolean isUndockAllowed() {
		return false;
	}

	@Override
	public Dimension getMinimumSize() {
		return getSuperMinimumSize();
	}

	@Override
	public ContainerType getContainerType() {
		return null;
	}

	@Override
	public void dispose() {
		// The parent is disposed first; afterwards the decorator is disposed and the mediator is
		// detached from this widget before both references are cleared.
		super.dispose();

		if (decorator != null) {
			decorator.dispose();
		}

		decorator = null;

		if (mediator != null) {
			mediator.setWidget(null);
		}
		mediator = null;
	}

	public void setPlaceBidOfferVisible(boolean visible) {
		mediator.getPlaceBidOfferPanel().setVisible(visible);
	}

	public boolean isPlaceBidOfferVisible() {
		return mediator.getPlaceBidOfferPanel().isVisible();
	}

	public void setConditionalOrderVisible(boolean visible) {
		mediator.getConditionalOrderEntryPanel().setConditionalOrderVisible(visible);
	}



	public boolean isConditionalOrderVisible() {
		return mediator.getConditionalOrderEntryPanel().isConditionalOrderVisible();
	}

	public void setMarketDepthVisible(boolean visible) {
		mediator.getMarketDepthPanel().setMarketDepthPanelVisible(visible);
	}

	public boolean isMarketDepthVisible() {
		return mediator.getMarketDepthPanel().isMarketDepthPanelVisible();
	}

	public void setMDRowsCount(int rowsCount) {
		mediator.getMarketDepthPanel().setRowsCount(rowsCount);
	}

	public int getMDRowsCount() {
		return mediator.getMarketDepthPanel().getRowsCount();
	}

	@Override
	public boolean supportsFullScreen() {
		return false;
	}

	public void setSentimentIndexPanelVisible(boolean trueVisible) {
		// Returns early when the container is already in the requested state.
		if (mediator.getSentimentBarContainer().isVisible() == trueVisible) {
			return;
		}

		// Visibility only changes in the snapshot version, which matches the builder adding the
		// sentiment bar to the layout only in that version.
		if (!GreedContext.isSnapshotVersion()) {
			return;
		}

		mediator.getSentimentBarContainer().setVisible(trueVisible);
	}

	public boolean isSentimentIndexPanelVisible() {
		return mediator.getSentimentBarContainer().isVisible();
	}
}
