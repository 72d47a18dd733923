/*
 * Builds the Swing component tree for an instant trading widget on a chart, and stores each part
 * in the mediator so other code can reach it. build() stacks rows from top to bottom inside a
 * rounded wrapper. The rows are a volume row, a row of sell/buy tick buttons between two drag
 * buttons with a spread label layered on top, a sentiment bar that is added only in snapshot
 * builds, and an amount row. The volume and amount rows start hidden. Both drag buttons share one
 * TransferHandler, and all four buttons share one tooltip listener; both read the current value of
 * the amount spinner.
 */
package com.dalralix.dds2.greed.gui.component.chart.widgets.instant;

import com.dalralix.api.Instrument;
import com.dalralix.charts.wrapper.ConditionalOrderChartTransferable;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.quoter.ChartDragButton;
import com.dalralix.dds2.greed.gui.component.quoter.ChartTickButton;
import com.dalralix.dds2.greed.gui.component.quoter.ChartTickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.quoter.SpreadLabel;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonState;
import com.dalralix.dds2.greed.gui.component.quoter.VolumeLabel;
import com.dalralix.dds2.greed.gui.component.quoter.VolumeLabelsPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountLabel;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.CommonRoundPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.GuiUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.TransferHandler;

public class InstantChartWidgetPanelBuilder extends AbstractMarketBuilder {
	/**
	 * Theme listener created by the latest build call; each call replaces it and registers a new
	 * one with the appearance theme manager.
	 */
	IAppearanceThemeObservable appearanceThemeObservable;
	
	@Override
	public JComponent build(AbstractMarketMediator abstractMarketMediator) {
		// The builder needs an InstantChartWidgetPanelMediator; any other mediator type fails here
		// with a ClassCastException.
		final InstantChartWidgetPanelMediator mediator = (InstantChartWidgetPanelMediator) abstractMarketMediator;
		final CommonRoundPanel wrapper = new CommonRoundPanel(5);
		wrapper.setLafPropertyForeground("CommonBorder.lineColor");
		mediator.setWrapper(wrapper);
		
		final TransparentPanel panel = new TransparentPanel();
		final JComponent volumePanel = buildVolumePanel(mediator);
		// buildVolumePanel stores the panel in the mediator, so it must run before this line; only
		// the inner panel is hidden, and its spacer row stays in place.
		mediator.getVolumeLabelsPanel().setVisible(false);
		final JComponent amountPanel = buildAmountPanel(mediator);
		mediator.getAmountPanel().setVisible(false);
		final JComponent tickButtonsPanel = buildTickButtonsPanel(mediator);
		final JComponent sentimentBarPanel = buildSentimentBarPanel(mediator);
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(volumePanel);
		panel.add(tickButtonsPanel);
		// The sentiment bar is built on every call but is added only in snapshot builds.
		if (GreedContext.isSnapshotVersion()) {
			panel.add(sentimentBarPanel);
		}
		panel.add(amountPanel);
        final int borderWidth = 2;
        panel.setBorder(BorderFactory.createEmptyBorder(borderWidth, borderWidth, borderWidth, borderWidth));
        
		// On a zoom change, the mediator's panel is restyled and then resized to the wrapper's new
		// preferred size, so setPanel must have been called by then; theme changes do nothing
		// here.
		appearanceThemeObservable = new IAppearanceThemeObservable() {

			public void applyNewTheme() { }

			public void applyZoomMode() {
				UICoreServiceProvider.getAppearanceThemeManager().processContainerRecursively(
						mediator.getPanel(), false, true);
				wrapper.revalidate();
				mediator.getPanel().setSize(wrapper.getPreferredSize());
				mediator.getPanel().revalidate();
				mediator.getPanel().repaint();
			}
		};
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(appearanceThemeObservable);
		wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.Y_AXIS));
		wrapper.add(panel);
		// The glue takes up extra vertical space so the rows stay packed at the top.
		wrapper.add(Box.createVerticalGlue());
		wrapper.setBackgroundVisible(false);
		
		return wrapper;
	}
	
	private JComponent buildVolumePanel(final InstantChartWidgetPanelMediator mediator) {
		JComponent contentPanel = new TransparentPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.LINE_AXIS));
		VolumeLabel bidLabel = createVolumeLabel(OrderSide.SELL, mediator.getInitialInstrument());
		VolumeLabel askLabel = createVolumeLabel(OrderSide.BUY, mediator.getInitialInstrument());
		contentPanel.add(bidLabel);
		contentPanel.add(Box.createHorizontalStrut(2));
		contentPanel.add(askLabel);
		
		// The size comes from the sell label alone: a 60x20 label gives 60 + 2 + 60 = 122 by 20.
		Dimension contentSize = new Dimension(bidLabel.getWidth() + 2 + bidLabel.getWidth(), bidLabel.getHeight());
		GuiUtils.setAllSizes(contentPanel, contentSize);
		
		VolumeLabelsPanel volumeLabelsPanel = new VolumeLabelsPanel();
		volumeLabelsPanel.setLayout(new BoxLayout(volumeLabelsPanel, BoxLayout.Y_AXIS));
		volumeLabelsPanel.add(contentPanel);
		volumeLabelsPanel.setContentPanel(contentPanel);
		volumeLabelsPanel.setBidLabel(bidLabel);
		volumeLabelsPanel.setAskLabel(askLabel);
		
		volumeLabelsPanel.setTimer(new Timer(100, null));
		volumeLabelsPanel.applyZoomMode();
		volumeLabelsPanel.setButtonsState(TickButtonState.ZOOM100_CHART);
		mediator.setVolumeLabelsPanel(volumeLabelsPanel);
		return wrapComponent(volumeLabelsPanel);
	}

	@Override
	protected JComponent buildAmountPanel(final AbstractMarketMediator mediator) {
		CommonPanel contentPanel = new CommonPanel();
		contentPanel.setLafPropertyBackground("CommonPanel.background");
		contentPanel.setLayout(new GridLayout(1, 2, 2, 0));
		
		LotAmountLabel amountLabel = new LotAmountLabel();
		AmountJSpinner amountJSpinner = AmountJSpinner.getInstance(Instrument.EURUSD, InstrumentsType.FX_CCY, true);
		amountJSpinner.setHorizontalAlignment(SwingConstants.RIGHT);
		AmountSpinnerComboBox amountSpinnerComboBox = new AmountSpinnerComboBox(amountJSpinner);
		
		contentPanel.add(amountLabel);
		contentPanel.add(amountSpinnerComboBox);
		
		mediator.setAmountLabel(amountLabel);
		mediator.setAmountSpinnerComboBox(amountSpinnerComboBox);

		((InstantChartWidgetPanelMediator) mediator).setAmountPanel(contentPanel);
		return wrapComponent(contentPanel);
	}
	
	@Override
	protected JComponent buildTickButtonsPanel(final AbstractMarketMediator abstractMarketMediator) {
		final InstantChartWidgetPanelMediator mediator = (InstantChartWidgetPanelMediator) abstractMarketMediator;
		JComponent contentPanel = new TransparentPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.LINE_AXIS));
		ChartTickButton bidButton = createTickButton(OrderSide.SELL, mediator.getInitialInstrument());
		ChartTickButton askButton = createTickButton(OrderSide.BUY, mediator.getInitialInstrument());
		ChartDragButton bidDragButton = new ChartDragButton(OrderSide.SELL, mediator.getInitialInstrument(),
                GreedContext.getInstrumentTradabilityStateManager());
        ChartDragButton askDragButton = new ChartDragButton(OrderSide.BUY, mediator.getInitialInstrument(),
                GreedContext.getInstrumentTradabilityStateManager());
		contentPanel.add(bidDragButton);
		contentPanel.add(bidButton);
		contentPanel.add(Box.createHorizontalStrut(2));
		contentPanel.add(askButton);
		contentPanel.add(askDragButton);
		
		// JLayeredPane has no layout manager, so its children keep only the bounds set on them;
		// the spread label gets a fixed 27x14 here.
		JLayeredPane layeredPane = new JLayeredPane();
		layeredPane.setOpaque(false);
		
		final SpreadLabel spreadLabel = new SpreadLabel();
		spreadLabel.setText("--/-");
		spreadLabel.setSize(27, 14);
		spreadLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		spreadLabel.setHorizontalAlignment(SwingConstants.CENTER);
		
	    layeredPane.add(contentPanel, Integer.valueOf(0), 0);
        // Layer 2 is above layer 0, so the spread label paints over the buttons.
        layeredPane.add(spreadLabel, Integer.valueOf(2), 2);
		
		JComponent containerPanel = new TransparentPanel(new BorderLayout());
		containerPanel.add(layeredPane, BorderLayout.CENTER);
		
		ChartTickerButtonsPanel tickerButtonsPanel = new ChartTickerButtonsPanel();
		tickerButtonsPanel.setLayout(new BoxLayout(tickerButtonsPanel, BoxLayout.Y_AXIS));
		tickerButtonsPanel.add(containerPanel);
		tickerButtonsPanel.setContainerPanel(containerPanel);
		tickerButtonsPanel.setContentPanel(contentPanel);
		tickerButtonsPanel.setBidButton(bidButton);
		tickerButtonsPanel.setBidDragButton(bidDragButton);
		tickerButtonsPanel.setAskButton(askButton);
		tickerButtonsPanel.setAskDragButton(askDragButton);
		tickerButtonsPanel.setSpreadLabel(spreadLabel);
		tickerButtonsPanel.setTimer(new Timer(100, null));
		
		tickerButtonsPanel.applyZoomMode();
		mediator.setTickerButtonsPanel(tickerButtonsPanel);

        // Shared by both drag buttons: a drag carries the group id, the button's instrument and
        // side, and the spinner amount in millions scaled by ONE_MILLION.
        final TransferHandler transferHandler = new TransferHandler() {
			@Override
            protected Transferable createTransferable(JComponent c) {

				final ChartDragButton tickButton = (ChartDragButton) c;
				final BigDecimal amountInMillions = mediator.getAmountSpinnerComboBox().getAmountValueInMillions(tickButton.getInstrument());
				// With no amount in the spinner, no transferable is produced and nothing is
				// dragged.
				if (amountInMillions == null) {
					return null;
				}else{
					return new ConditionalOrderChartTransferable((int)mediator.getGroupId(),
								tickButton.getInstrument(),
								tickButton.getSide(),
								amountInMillions.multiply(GuiUtilsAndConstants.ONE_MILLION));
				}
            }
			
            @Override
			public int getSourceActions(JComponent c) {
                return MOVE;
            }
			
            @Override
			protected void exportDone(JComponent source, Transferable data, int action) {
                // The drag state of the source button is stopped after every export, whatever the
                // action or result.
                super.exportDone(source, data, action);
                ((ChartDragButton)source).stopDrag(null);
            }
        };
        ((ChartDragButton)bidDragButton).setTransferHandler(transferHandler);
        ((ChartDragButton)askDragButton).setTransferHandler(transferHandler);
        
        // The tooltip is rebuilt on every mouse move, so it always shows the current spinner
        // amount; the drag-button check comes first because drag buttons also pass the
        // ChartTickButton cast.
        MouseMotionListener tooltipListener = new MouseAdapter(){
        	@Override
        	public void mouseMoved(MouseEvent e) {
        		ChartTickButton tickButton = (ChartTickButton) e.getSource();
        		final boolean isBuy = tickButton.getSide() == OrderSide.BUY;
        		if(!(tickButton instanceof ChartDragButton)){
        			final BigDecimal amountInMillions = mediator.getAmountSpinnerComboBox().getAmountValueInMillions(tickButton.getInstrument());
        			// With no amount, the previous tooltip is left as it was.
        			if (amountInMillions == null) {
        				return;
        			}else{
        				final String amount = OrderMessageUtils.getAmountPreviewInfo(amountInMillions.multiply(GuiUtilsAndConstants.ONE_MILLION), tickButton.getInstrument());
        				final String currency = tickButton.getInstrument().getPrimaryJFCurrency().getCurrencyCode();
        				// The argument joins the amount preview and the primary currency code with
        				// a space.
        				String tooltip = LocalizationManager.getTextWithArguments(isBuy ? "tooltip.buy.at.market" : "tooltip.sell.at.market", amount + " " + currency);
        				tickButton.setToolTipText(tooltip);
        			}
        		}else {
    				// Drag buttons get a fixed pending-order tooltip with no amount.
    				String tooltip = LocalizationManager.getText(isBuy ? "tooltip.pending.buy.order" : "tooltip.pending.sell.order");
    				tickButton.setToolTipText(tooltip);
				}
        	}
        };
        // One listener instance serves all four buttons; it reads the side and instrument from the
        // event source.
        bidButton.addMouseMotionListener(tooltipListener);
        askButton.addMouseMotionListener(tooltipListener);
        bidDragButton.addMouseMotionListener(tooltipListener);
        askDragButton.addMouseMotionListener(tooltipListener);
		return tickerButtonsPanel;
	}
	
	@Override
	protected ChartTickButton createTickButton(final OrderSide orderSide, final Instrument instrument) {
		// Tick buttons, like the drag buttons and volume labels, take their tradability state from
		// the global GreedContext manager.
		return new ChartTickButton(orderSide, instrument, GreedContext.getInstrumentTradabilityStateManager());
	}
	
	protected VolumeLabel createVolumeLabel(OrderSide orderSide, Instrument instrument) {
		return new VolumeLabel(orderSide, instrument, GreedContext.getInstrumentTradabilityStateManager());
	}

	/**
	 * Places the component beside a zero-width spacer whose sizes follow the component's height.
	 * BoxLayout gives invisible children zero size, so the spacer keeps the row at the component's
	 * height while the component is hidden.
	 */
	protected TransparentPanel wrapComponent(final Component component) {
		TransparentPanel wrapper = new TransparentPanel();
		Component empty = new Component() {
			
			@Override
			public Dimension getSize() {
				// getSize reports the component's current height, while the size hints below
				// mirror the component's own hints.
				return new Dimension(0, component.getHeight());
			}
			
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(0, component.getPreferredSize().height);
			}
			
			@Override
			public Dimension getMinimumSize() {
				return new Dimension(0, component.getMinimumSize().height);
			}

			@Override
			public Dimension getMaximumSize() {
				return new Dimension(0, component.getMaximumSize().height);
			}
			
		};
		wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.X_AXIS));
		wrapper.add(empty);
		wrapper.add(component);
		return wrapper;
	}
	
	
}
