/*
 * Builds the Swing component tree for a conditional-order market widget and registers its parts
 * with the mediator. build stacks three sections from top to bottom: an instrument selector, a row
 * of tick buttons and a tabbed pane with a sell tab and a buy tab. It then wraps them in a grid
 * bag layout with a glue row underneath, so the content stays pinned to the top. The sell and buy
 * entry panels, their tabs and the tabbed pane are handed to the mediator. That means build must
 * receive a ConditionalOrderWidgetMediator, or the cast fails with a ClassCastException.
 */
package com.dalralix.dds2.greed.gui.component.widget.conditional.builder;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.component.quoter.ConditionalOrderTickButton;
import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.dds2.greed.gui.component.widget.conditional.mediator.ConditionalOrderWidgetMediator;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.tabbedpane.CommonTab;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class ConditionalOrderWidgetBuilder extends AbstractMarketBuilder {

    @Override
    public JComponent build(AbstractMarketMediator mediator) {
        // A vertical BoxLayout keeps the sections at their preferred heights, with an empty border
        // of 6 pixels above and 5 below.
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 5, 0));
        
        JComponent instrumentSelectionPannel = this.buildInstrumentSelectionPanel(mediator);
        JComponent tickButtonsPanel = this.buildTickButtonsPanel(mediator);
        // The cast is needed because only the conditional mediator can accept the entry panels and
        // tabs created here.
        JComponent sellBuySidesPannel = this.createSellBuySidesPanel((ConditionalOrderWidgetMediator) mediator);
        
        contentPanel.add(instrumentSelectionPannel);
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(tickButtonsPanel);
        contentPanel.add(Box.createVerticalStrut(1));
        contentPanel.add(sellBuySidesPannel);

        JComponent mainWrapperPannel = new TransparentPanel();
        mainWrapperPannel.setLayout(new GridBagLayout());
        
        // Row 0 stretches the content horizontally with 5-pixel side insets, and weighty stays 0
        // so the content keeps its preferred height.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 1;
        gbc.insets.left = 5;
        gbc.insets.right = 5;
        
        mainWrapperPannel.add(contentPanel, gbc);

        // The constraints object is reused, so fill and insets carry over. Only weighty 1 changes,
        // which lets the glue in row 1 absorb all extra vertical space.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        
        mainWrapperPannel.add(Box.createGlue(), gbc);

        return mainWrapperPannel;
    }
    
    
    /**
     * Create sell and buy panels for entering orders in each side
     *
     * @param mediator
     * @return panel holding a tabbed pane with the sell and buy side panels
     */
    private JComponent createSellBuySidesPanel(ConditionalOrderWidgetMediator mediator) {
        // The instrument may be null; the tab labels below get the currency parameter only when it
        // is present.
        Instrument selectedInstrument = mediator.getWidget().getInstrument();

        JTabbedPane tabbedPane = DockingFramework.getInstance().getComponentFacade().createTabbedPane();
        ((CommonTabbedPane) tabbedPane).setExpandTabs(true);

        // SELL
        ConditionalOrderEntryPanel sellSidePanel = new ConditionalOrderEntryPanel(selectedInstrument, OrderSide.SELL);
        // Each new entry panel is cleared before it is shown.
        sellSidePanel.clearEverything();
        CommonTab sellSideTab = new CommonTab("quoter.sell");
        sellSideTab.render(); 
        
        // Both tabs get the same 124-pixel preferred width, so the two headers match.
        sellSideTab.setStrongPreferredSize(124);
        
        // BUY
        ConditionalOrderEntryPanel buySidePanel = new ConditionalOrderEntryPanel(selectedInstrument, OrderSide.BUY);
        buySidePanel.clearEverything();
        CommonTab buySideTab = new CommonTab("quoter.buy.param");
        buySideTab.render();
        buySideTab.setStrongPreferredSize(124);

        if (selectedInstrument != null) {
            // SELL
            JLocalizableLabel localizableSellLabel = (JLocalizableLabel) sellSideTab.getLabel();
            // The parameters are set before the key so the localized text is built with the
            // primary currency code, for example "EUR" for an instrument whose primary currency is
            // EUR.
            localizableSellLabel.setTextParams(new Object[]{selectedInstrument.getPrimaryJFCurrency().getCurrencyCode()});
            localizableSellLabel.setText("quoter.sell.param");

            // BUY
            JLocalizableLabel localizableBuyLabel = (JLocalizableLabel) buySideTab.getLabel();
            localizableBuyLabel.setTextParams(new Object[]{selectedInstrument.getPrimaryJFCurrency().getCurrencyCode()});
            localizableBuyLabel.setText("quoter.buy.param");
        }

        // The tab title is left empty because setTabComponentAt replaces the header with the
        // CommonTab. Indices 0 and 1 follow the order in which the tabs are added.
        tabbedPane.addTab("", sellSidePanel);
        tabbedPane.setTabComponentAt(0, sellSideTab);

        tabbedPane.addTab("", buySidePanel);
        tabbedPane.setTabComponentAt(1, buySideTab);

        tabbedPane.setSelectedIndex(0);

        // The mediator keeps these references so it can update the panels and tabs after the build
        // finishes.
        mediator.setSellConditionalOrderEntryPanel(sellSidePanel);
        mediator.setBuyConditionalOrderEntryPanel(buySidePanel);
        mediator.setSellTab(sellSideTab);
        mediator.setBuyTab(buySideTab);

        JComponent commonPanel = new TransparentPanel();
        commonPanel.setLayout(new BorderLayout());
        commonPanel.add(tabbedPane, BorderLayout.CENTER);

        mediator.setTabbedPane((CommonTabbedPane) tabbedPane);

        return commonPanel;
    }

    @Override
    protected TickButton createTickButton(OrderSide orderSide, Instrument instrument) {
        // Tick buttons in this widget are conditional-order buttons, which also receive the shared
        // instrument tradability state manager from GreedContext.
        return new ConditionalOrderTickButton(orderSide, instrument, GreedContext.getInstrumentTradabilityStateManager());
    }

}
