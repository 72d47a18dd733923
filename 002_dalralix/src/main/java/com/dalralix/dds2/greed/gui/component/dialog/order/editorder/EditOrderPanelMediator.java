/*
 * Carries the state shared by the parts of the stop order edit panel. Five final values set by the
 * constructor describe the order being edited: parent window, instrument, side, stop order type
 * and execution timeout. Twelve controls are plain fields with setter and getter pairs: buttons,
 * the time limitation panel, the entry, slippage and trailing step controls, and the amount field.
 * Each control starts null, so code that reads a control must run after the code that sets it.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.editorder;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.dialog.components.OrderTimeLimitationPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountTextField;
import com.dalralix.dds2.greed.gui.util.spinners.SlippageJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.TrailingStepJSpinner;
import com.dalralix.dds2.greed.model.StopOrderType;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;

import java.awt.Window;

/**
 * Mediator of the panel that edits a pending stop order (entry, stop loss, take profit): the
 * order it starts from and the controls the builder makes.
 */
public class EditOrderPanelMediator extends AbstractMarketMediator {

    /**
     * The window the panel belongs to, kept as given; it may be any Window subclass.
     */
    private final Window parent;
    private final Instrument initInstrument;
    private final OrderSide initSide;
    private final StopOrderType initStopOrderType;
    /**
     * Boxed Long, so it may be null; callers must check it before unboxing.
     */
    private final Long initExecTimeoutInMillis;

    private CommonButton submitButton;
    private CommonButton cancelButton;
    private OrderTimeLimitationPanel limitationPanel;
    /**
     * The entry controls form a group: a check box, a combo box of strings and a price spinner.
     * Each is set separately, so any of them can be null while the others are set.
     */
    private JLocalizableCheckBox entryCheckBox;
    private CommonComboBox<String> entryComboBox;
    private PriceSpinner entryPriceField;
    /**
     * Slippage has two spinners, the SlippageJSpinner and a separate PriceSpinner held as the
     * result; each is set on its own.
     */
    private JLocalizableCheckBox slippageCheckBox;
    private SlippageJSpinner slippageSpinner;
    private PriceSpinner slippageSpinnerResult;
    /**
     * The trailing step pair, a check box and its spinner, is likewise set one part at a time.
     */
    private JLocalizableCheckBox trailingStepCheckBox;
    private TrailingStepJSpinner trailingStepSpinner;
    private LotAmountTextField amountTextField;

    /**
     * Stores the five starting values and nothing else; no control is built or checked here.
     */
    public EditOrderPanelMediator(Window parent, Instrument initInstrument, OrderSide initSide, StopOrderType initStopOrderType,
                                  Long initExecTimeoutInMillis) {
        this.parent = parent;
        this.initInstrument = initInstrument;
        this.initSide = initSide;
        this.initStopOrderType = initStopOrderType;
        this.initExecTimeoutInMillis = initExecTimeoutInMillis;
    }

    public Window getParent() {
        return parent;
    }

    public Instrument getInitInstrument() {
        return initInstrument;
    }

    public OrderSide getInitSide() {
        return initSide;
    }

    public StopOrderType getInitStopOrderType() {
        return initStopOrderType;
    }

    public Long getInitExecTimeoutInMillis() {
        return initExecTimeoutInMillis;
    }

    public CommonButton getSubmitButton() {
        return submitButton;
    }

    /**
     * The setters accept any value, null included, and do no checks, so a later call replaces an
     * earlier one without notice.
     */
    public void setSubmitButton(CommonButton submitButton) {
        this.submitButton = submitButton;
    }

    public CommonButton getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(CommonButton cancelButton) {
        this.cancelButton = cancelButton;
    }

    public OrderTimeLimitationPanel getLimitationPanel() {
        return limitationPanel;
    }

    public void setLimitationPanel(OrderTimeLimitationPanel limitationPanel) {
        this.limitationPanel = limitationPanel;
    }

    public JLocalizableCheckBox getEntryCheckBox() {
        return entryCheckBox;
    }

    public void setEntryCheckBox(JLocalizableCheckBox entryCheckBox) {
        this.entryCheckBox = entryCheckBox;
    }

    public CommonComboBox<String> getEntryComboBox() {
        return entryComboBox;
    }

    public void setEntryComboBox(CommonComboBox<String> entryComboBox) {
        this.entryComboBox = entryComboBox;
    }

    public PriceSpinner getEntryPriceField() {
        return entryPriceField;
    }

    public void setEntryPriceField(PriceSpinner entryPriceField) {
        this.entryPriceField = entryPriceField;
    }

    public JLocalizableCheckBox getSlippageCheckBox() {
        return slippageCheckBox;
    }

    public void setSlippageCheckBox(JLocalizableCheckBox slippageCheckBox) {
        this.slippageCheckBox = slippageCheckBox;
    }

    public SlippageJSpinner getSlippageSpinner() {
        return slippageSpinner;
    }

    public void setSlippageSpinner(SlippageJSpinner slippageSpinner) {
        this.slippageSpinner = slippageSpinner;
    }

    public PriceSpinner getSlippageSpinnerResult() {
        return slippageSpinnerResult;
    }

    public void setSlippageSpinnerResult(PriceSpinner slippageSpinnerResult) {
        this.slippageSpinnerResult = slippageSpinnerResult;
    }

    public JLocalizableCheckBox getTrailingStepCheckBox() {
        return trailingStepCheckBox;
    }

    public void setTrailingStepCheckBox(JLocalizableCheckBox trailingStepCheckBox) {
        this.trailingStepCheckBox = trailingStepCheckBox;
    }

    public TrailingStepJSpinner getTrailingStepSpinner() {
        return trailingStepSpinner;
    }

    public void setTrailingStepSpinner(TrailingStepJSpinner trailingStepSpinner) {
        this.trailingStepSpinner = trailingStepSpinner;
    }

    public LotAmountTextField getAmountTextField() {
        return amountTextField;
    }

    public void setAmountTextField(LotAmountTextField amountTextField) {
        this.amountTextField = amountTextField;
    }
}
