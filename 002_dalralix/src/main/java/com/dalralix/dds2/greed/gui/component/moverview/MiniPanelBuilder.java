/*
 * Builds the vertical content of one market-overview mini panel. From top to bottom it holds the
 * instrument header, an optional sentiment bar, the tick buttons, an optional place bid/offer row,
 * the amount row, the slippage row and the no-trade alert. The builders below hand each control
 * they create to the MiniPanelMediator through setters, so the mediator holds references to the
 * close button, currency pair panel, amount label and slippage widgets. The overridden builders
 * cast the mediator, so callers must pass a MiniPanelMediator.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.docking.listener.AmountLabelMouseListener;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountLabel;
import com.dalralix.dds2.greed.gui.util.spinners.SlippageJSpinner;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;
import com.dalralix.util.ImageFactory;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class MiniPanelBuilder extends AbstractMarketBuilder {
	
	/**
	 * Fixed size for the header's currency pair panel: 240 wide, 45 high.
	 */
	private static final Dimension CURRENCY_PANEL_SIZE = new Dimension(240, 45);

	@Override
    public JComponent build(AbstractMarketMediator mediator) {
        JComponent contentPanel = new TransparentPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS) );
		contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 5, 0));
		
		// Every sub-panel is built up front, including the sentiment and bid/offer panels that the
		// flags below may leave out of the layout.
		JComponent instrumentSelectionPanel = this.buildInstrumentSelectionPanel(mediator);

		JComponent sentimentBarPanel = buildSentimentBarPanel(mediator);
		// This strut goes inside the sentiment panel, after its own content, not into the outer
		// column.
		sentimentBarPanel.add(Box.createVerticalStrut(3));
        sentimentBarPanel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        
		JComponent tickButtonsPanel = buildTickButtonsPanel(mediator);
		JComponent placeBidOfferPanel = buildPlaceBidOfferPanel(mediator);
		placeBidOfferPanel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
		
		JComponent amountPanel = buildAmountPanel(mediator);

		JComponent slippagePanel = buildSlippagePanel(mediator);

		JComponent noTradeAlertPanel = buildNoTradeAlertPanel(mediator);

		contentPanel.add(instrumentSelectionPanel);
		contentPanel.add(Box.createVerticalStrut(3));
		// The sentiment bar is shown only in snapshot builds.
		if(GreedContext.isSnapshotVersion()) {
			contentPanel.add(sentimentBarPanel);
		}
		contentPanel.add(tickButtonsPanel);
		contentPanel.add(Box.createVerticalStrut(1));
		// The bid/offer row is left out in contest mode, when it is configured hidden, or for
		// deliverable XAU; in that case its spacing strut is skipped too.
		if(!GreedContext.isContest() && !GreedContext.isPlaceBidOfferHidden() && !GreedContext.isDeliverableXAU()) {
			contentPanel.add(placeBidOfferPanel);
			contentPanel.add(Box.createVerticalStrut(2));
		}
		contentPanel.add(amountPanel);
		contentPanel.add(Box.createVerticalStrut(2));

		contentPanel.add(slippagePanel);
        
		contentPanel.add(noTradeAlertPanel);
		
		// The glue takes up any extra height, so the rows stay packed at the top.
		contentPanel.add(Box.createVerticalGlue());
		
		return contentPanel;
    }
	
    @Override
	protected JComponent buildInstrumentSelectionPanel(AbstractMarketMediator abstractMediator) {
		// The cast fails with a ClassCastException for any other mediator type.
		MiniPanelMediator mediator = (MiniPanelMediator)abstractMediator;
		CommonPanel top = new CommonPanel();
		top.setLayout(new BoxLayout(top, BoxLayout.X_AXIS));
		top.setLafPropertyBackground("CommonPanel.background2");
		top.setCustomBorderCreator(new IBorderCreator() {
			@Override
			public Border createBorder() {
				return BorderFactory.createCompoundBorder(
						BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("CommonBorder.lineColor")),
						BorderFactory.createEmptyBorder(2, 2, 2, 2));
			}
		});

		CurrencyPairPanel currencyPairPanel = new CurrencyPairPanel(0L);
		// A null or empty instrument string gives a null instrument rather than being parsed.
		Instrument instrument = (mediator.getMiniPanel().getInstrument() == null || mediator.getMiniPanel().getInstrument().isEmpty()) ? null :
				Instrument.fromString(mediator.getMiniPanel().getInstrument());
        currencyPairPanel.setInstrument(instrument);		
		currencyPairPanel.setLafPropertyBackground("CommonPanel.background2");
		currencyPairPanel.setAllSizes(CURRENCY_PANEL_SIZE);
		
		mediator.setCurrencyPairPanel(currencyPairPanel);

		CommonLabel buttonClose = new CommonLabel("");
		// The icon is scaled by the LARGE_150 zoom ratio multiplied by 3/2.
		buttonClose.setIcon(ImageFactory.getResizedIcon(
				"button_cancel.png",
				ImageFactory.ImageType.STATIC,
				"MiniPanel2",
				IAppearanceThemeManager.ZoomMode.LARGE_150.getRatio() * 3f/2f));
		buttonClose.setDispatchMouseEventsToParents(false);

		top.add(Box.createHorizontalStrut(10));
		top.add(currencyPairPanel);
		// The glue pushes the close button to the right edge, with a 5px strut after it.
		top.add(Box.createHorizontalGlue());
		top.add(buttonClose);
		top.add(Box.createHorizontalStrut(5));

		// The mediator keeps the close button so it can be reached after the build.
		mediator.setButtonClose(buttonClose);

		return top;
	}
	
	@Override
	protected JComponent buildTickButtonsPanel(AbstractMarketMediator mediator) {
		JComponent result = super.buildTickButtonsPanel(mediator);
		// Adds the same 3px side padding used by the other rows.
		result.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
		return result;
	}
	
    @Override
	protected JComponent buildAmountPanel(AbstractMarketMediator abstractMediator) {
        final MiniPanelMediator mediator = (MiniPanelMediator) abstractMediator;
		JComponent result = super.buildAmountPanel(mediator);
        result.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

		// This label comes from the mediator and so must be set there by the superclass
		// amount-panel build.
		LotAmountLabel amountLabel = mediator.getAmountLabel();

		amountLabel.addMouseListener(new AmountLabelMouseListener() {
			@Override
			protected InstrumentsType getCurrentInstrumentType() {
				// The type is resolved from the panel's current instrument on each call, so it
				// follows any instrument change.
				return InstrumentsType.getType(mediator.getMiniPanel().getInstrument());
			}

			@Override
			protected boolean canShowPopupNow() {
				// The popup opens only while the label is enabled and the panel has an instrument.
				return amountLabel.isEnabled() && mediator.getMiniPanel().getInstrument() != null;
			}
		});

		return result;
	}

    private JComponent buildSlippagePanel(AbstractMarketMediator abstractMediator) {
        final MiniPanelMediator mediator = (MiniPanelMediator) abstractMediator;
        final JComponent contentPanel = new TransparentPanel();
        // One row with two columns and a 2px gap, so the checkbox and spinner share the width
        // equally.
        final GridLayout gridLayout = new GridLayout(1, 2, 2, 0);
        contentPanel.setLayout(gridLayout);
        contentPanel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

        // slippage
        final JLocalizableCheckBox slippageCheck = new JLocalizableCheckBox("check.slippage");
        slippageCheck.setOpaque(false);

        final Instrument instr = Instrument.fromString(mediator.getMiniPanel().getInstrument());
        final InstrumentsType instrumentsType = InstrumentsType.getType(instr);
        final SlippageJSpinner slippageSpinner = new SlippageJSpinner(instrumentsType);
        // The spinner's starting enabled state copies the checkbox; nothing here updates it when
        // the checkbox is toggled.
        slippageSpinner.setEnabled(slippageCheck.isSelected());
        slippageSpinner.setHorizontalAlignment(SwingConstants.RIGHT);

        contentPanel.add(slippageCheck);
        contentPanel.add(slippageSpinner);


        mediator.setSlippageCheck(slippageCheck);
        mediator.setSlippageSpinner(slippageSpinner);
        // The whole slippage row is also given to the mediator, along with its two controls.
        mediator.setSlippageContainer(contentPanel);
        return contentPanel;
    }
}
