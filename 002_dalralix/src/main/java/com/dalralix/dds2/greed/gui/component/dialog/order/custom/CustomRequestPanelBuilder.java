/*
 * Builds the Swing layout of a custom request panel that is fixed to one instrument. The panel
 * stacks five sections: instrument selection, tick buttons, amount and price, time limitation, and
 * action buttons. Each section's builder creates its widgets and hands them to the
 * CustomRequestPanelMediator, so that CustomRequestPanelDecorator can enable, hide and fill them
 * later. The mediator passed to every builder method must therefore be a
 * CustomRequestPanelMediator, or the casts throw ClassCastException. The result is wrapped so that
 * spare vertical space goes below the content and not inside it.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.custom;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.PriceSpinnerModel;
import com.dalralix.dds2.greed.gui.component.dialog.components.OrderTimeLimitationPanel;
import com.dalralix.dds2.greed.gui.component.quoter.ConditionalOrderTickButton;
import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.dds2.greed.gui.component.widget.market.builder.AbstractMarketBuilder;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountLabel;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountTextField;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class CustomRequestPanelBuilder extends AbstractMarketBuilder {

    @Override
    public JComponent build(AbstractMarketMediator mediator) {
        // Sections are added in this order from top to bottom, with 3-pixel struts only after the
        // instrument row and before the buttons. The borders set before each add give a 5-pixel
        // side inset to every section except the tick buttons, which stay full width.
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 5, 0));
        JComponent instrumentSelectionPanel = buildInstrumentSelectionPanel(mediator);
        instrumentSelectionPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        JComponent tickButtonsPanel = buildTickButtonsPanel(mediator);
        tickButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        JComponent amountPanel = buildAmountPanel(mediator);
        amountPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        JComponent timeLimitationPanel = buildTimeLimitationPanel(mediator);
        timeLimitationPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        JComponent buttonsPanel = buildButtonsPanel(mediator);
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 4));
        contentPanel.add(instrumentSelectionPanel);
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(tickButtonsPanel);
        contentPanel.add(amountPanel);
        contentPanel.add(timeLimitationPanel);
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(buttonsPanel);
        
        // Wrapper containing content panel and glue
        CommonPanel mainWrapperPanel = new CommonPanel();
        mainWrapperPanel.setOpaque(false);
        mainWrapperPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 1;
        gbc.insets.left = 0;
        gbc.insets.right = 0;
        mainWrapperPanel.add(contentPanel, gbc);
        // The same constraints object is reused, so fill, anchor and insets carry over from the
        // first add and only position and weights change here.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        mainWrapperPanel.add(Box.createGlue(), gbc);

        return mainWrapperPanel;
    }

    private JComponent buildButtonsPanel(AbstractMarketMediator abstractMediator) {
        // The submit, refresh and cancel buttons are only registered with the mediator here. Their
        // enabled state is driven later by the decorator's setSubmitEnabled, which enables submit
        // only with a tick and allowed trading, and refresh only outside edit mode.
        CustomRequestPanelMediator mediator = (CustomRequestPanelMediator) abstractMediator;
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        final CommonButton submitButton = new CommonButton("button.submit", CommonButton.ButtonType.GREEN);
        final CommonButton refreshButton = new CommonButton("button.refresh", CommonButton.ButtonType.BLUE);
        final CommonButton cancelButton = new CommonButton("button.cancel", CommonButton.ButtonType.RED);

        GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, gbc, contentPanel, submitButton);
        // The strut gets zero horizontal weight, so the gap between the first two buttons stays 2
        // pixels while the buttons share any extra width.
        GridBagLayoutHelper.add(1, 0, 0.0, 1.0, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, gbc, contentPanel, Box.createHorizontalStrut(2));
        GridBagLayoutHelper.add(2, 0, 1.0, 1.0, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, gbc, contentPanel, refreshButton);
        // The cancel button uses exactly the same placement arguments as the refresh button, so
        // the two occupy one grid cell. The cancel button starts hidden, so refresh is what shows
        // by default.
        GridBagLayoutHelper.add(2, 0, 1.0, 1.0, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, gbc, contentPanel, cancelButton);

        cancelButton.setVisible(false);
        mediator.setSubmitButton(submitButton);
        mediator.setRefreshButton(refreshButton);
        mediator.setCancelButton(cancelButton);
        // All three buttons get one fixed size of 124 by 25, matching the amount combo box width
        // in the section above.
        submitButton.setAllSizes(new Dimension(124, 25));
        refreshButton.setAllSizes(new Dimension(124, 25));
        cancelButton.setAllSizes(new Dimension(124, 25));
        return contentPanel;
    }

    private JComponent buildTimeLimitationPanel(AbstractMarketMediator abstractMediator) {
        CustomRequestPanelMediator mediator = (CustomRequestPanelMediator) abstractMediator;
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new BorderLayout());
        // The time limitation panel is seeded from the mediator with the dialog, instrument type,
        // execution timeout and providers for the initial time and date. It is registered so the
        // decorator can enable or disable it and preselect a validity option.
        OrderTimeLimitationPanel limitationPanel = new OrderTimeLimitationPanel(mediator.getDialog(), mediator.getInitInstrumentsType(), mediator.getInitExecTimeoutInMillis(),
                mediator.getTimeInitialValueProvider(), mediator.getDateInitialValueProvider());
        mediator.setLimitationPanel(limitationPanel);
        contentPanel.add(limitationPanel, BorderLayout.CENTER);
        return contentPanel;
    }

    @Override
    protected JComponent buildAmountPanel(AbstractMarketMediator abstractMediator) {
        // The amount row holds a lot label and two alternative amount editors. The second row
        // holds the price label and price spinner, and a final filler row absorbs leftover width
        // and height.
        CustomRequestPanelMediator mediator = (CustomRequestPanelMediator) abstractMediator;
        JComponent contentPanel = new TransparentPanel();
        contentPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        
        // 1st row
        LotAmountLabel amountLabel = new LotAmountLabel();
        mediator.setAmountLabel(amountLabel);
        // The label spans two columns with horizontal weight 1 and an east anchor, so it takes the
        // spare width and pushes the editors to the right.
        GridBagLayoutHelper.add(0, 0, 1.0, 0, 2, 1, 0, 0, 0, 0,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 
                gbc, contentPanel, amountLabel);
        // The spinner is created for the mediator's initial instrument and instrument type. The
        // decorator later switches it to the dialog's instrument through changeSelectedInstrument.
        AmountJSpinner amountJSpinner = AmountJSpinner.getInstance(mediator.getInitInstrument(), mediator.getInitInstrumentsType(), true);
        amountJSpinner.setHorizontalAlignment(SwingConstants.RIGHT);
        AmountSpinnerComboBox amountSpinnerComboBox = new AmountSpinnerComboBox(amountJSpinner);
        mediator.setAmountSpinnerComboBox(amountSpinnerComboBox);
        GridBagLayoutHelper.add(2, 0, 0, 0, 2, 1, 2, 3, 0, 0, 
                GridBagConstraints.BOTH, GridBagConstraints.CENTER, 
                gbc, contentPanel, amountSpinnerComboBox);

        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(mediator.getInitInstrumentsType());
        // The text field starts at the minimum tradable amount for the initial instrument in that
        // type's units, and it starts hidden. It uses the same grid arguments as the spinner combo
        // box, so both sit in one cell. In edit mode the decorator copies the combo value into the
        // field, hides the combo and shows the field.
        LotAmountTextField amountTextField = new LotAmountTextField(mediator.getInitInstrument(), amountUnits, LotAmountChanger.getMinTradableAmount(mediator.getInitInstrument(), amountUnits));
        amountTextField.setVisible(false);
        mediator.setAmountTextField(amountTextField);
        GridBagLayoutHelper.add(2, 0, 0, 0, 2, 1, 2, 3, 0, 0, 
                GridBagConstraints.BOTH, GridBagConstraints.CENTER, 
                gbc, contentPanel, amountTextField);
        
        // 2nd row
        JLocalizableLabel priceLabel = new JLocalizableLabel("label.price");
        priceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        mediator.setPriceLabel(priceLabel);
        GridBagLayoutHelper.add(2, 1, 0, 0, 1, 1, 2, 3, 2, 0, 
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 
                gbc, contentPanel, priceLabel);

        // The spinner takes its starting value from the mediator's price provider. Seven editor
        // columns plus the fixed width below keep it from resizing as the price text changes.
        PriceSpinner priceField = new PriceSpinner(new PriceSpinnerModel(), mediator.getPriceInitialValueProvider());
        priceField.setHorizontalAlignment(SwingConstants.RIGHT);
        priceField.getEditor().setColumns(7);
        mediator.setPriceField(priceField);
        GridBagLayoutHelper.add(3, 1, 0, 0, 1, 1, 0, 3, 0, 0, 
                GridBagConstraints.BOTH, GridBagConstraints.CENTER, 
                gbc, contentPanel, priceField);

        // filler row taking the remaining space
        GridBagLayoutHelper.add(0, 2, 1, 1, 4, 1, 0, 0, 0, 0, 
                GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 
                gbc, contentPanel, Box.createHorizontalStrut(1));

        // The text field is 4 pixels narrower than the combo box it replaces in edit mode.
        amountSpinnerComboBox.setAllSizes(new Dimension(124, 25));
        amountTextField.setAllSizes(new Dimension(120, 25));
        priceField.setAllSizes(new Dimension(96, 25));
        return contentPanel;
    }

    @Override
    protected TickButton createTickButton(OrderSide orderSide, Instrument instrument) {
        // Tick buttons are created as conditional order tick buttons bound to the shared
        // instrument tradability state manager, in place of the base builder's default type.
        return new ConditionalOrderTickButton(orderSide, instrument, GreedContext.getInstrumentTradabilityStateManager());
    }

    @Override
    protected JComponent buildInstrumentSelectionPanel(AbstractMarketMediator mediator) {
        JComponent panel = super.buildInstrumentSelectionPanel(mediator);
        // The superclass builds the usual selector, and the currency pair combo box is then
        // disabled. The instrument always comes from the dialog, which is what the decorator's
        // getInstrument reads, so the user cannot switch it here.
        mediator.getCurrencyPairComboBox().setEnabled(false);
        return panel;
    }

}
