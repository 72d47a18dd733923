/*
 * Holds the state that the parts of the custom bid and offer dialog share. The dialog, starting
 * instrument, execution timeout and edit flag are final and set by the constructor. The controls
 * are plain fields that stay null until their setters are called, so code reading a control must
 * run after the code that sets it. The instrument type is not stored; it is derived from the
 * instrument on each call.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.custom;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.dialog.components.OrderTimeLimitationPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountTextField;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

/**
 * Mediator of the place bid / place offer panel: its dialog, the order it starts from and the
 * controls the builder makes.
 */
public class CustomRequestPanelMediator extends AbstractMarketMediator {

    private final CustomRequestDialog dialog;
    private final Instrument initInstrument;
    /**
     * Boxed, so it can be null; unboxing it without a check would throw NullPointerException.
     */
    private final Long initExecTimeoutInMillis;
    private final boolean editMode;

    /**
     * Each control below starts null and changes only through its setter; setting one again
     * replaces the previous reference.
     */
    private LotAmountTextField amountTextField;
    private JLocalizableLabel priceLabel;
    private PriceSpinner priceField;
    private OrderTimeLimitationPanel limitationPanel;
    private CommonButton submitButton;
    private CommonButton refreshButton;
    private CommonButton cancelButton;

    /**
     * Stores the four values only; no control is created here, so every control getter returns
     * null until its setter runs.
     */
    public CustomRequestPanelMediator(CustomRequestDialog dialog, Instrument initInstrument, Long initExecTimeoutInMillis, boolean editMode) {
        this.dialog = dialog;
        this.initInstrument = initInstrument;
        this.initExecTimeoutInMillis = initExecTimeoutInMillis;
        this.editMode = editMode;
    }

    public CustomRequestDialog getDialog() {
        return dialog;
    }

    public Instrument getInitInstrument() {
        return initInstrument;
    }

    public InstrumentsType getInitInstrumentsType() {
        // Computed on every call through InstrumentsType.getType rather than cached, so it follows
        // initInstrument, which is final.
        return InstrumentsType.getType(initInstrument);
    }

    public Long getInitExecTimeoutInMillis() {
        return initExecTimeoutInMillis;
    }

    /**
     * True while an existing bid or offer is edited: its amount is shown, not chosen.
     */
    public boolean isEditMode() {
        return editMode;
    }

    public LotAmountTextField getAmountTextField() {
        return amountTextField;
    }

    public void setAmountTextField(LotAmountTextField amountTextField) {
        this.amountTextField = amountTextField;
    }

    public JLocalizableLabel getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(JLocalizableLabel priceLabel) {
        this.priceLabel = priceLabel;
    }

    public PriceSpinner getPriceField() {
        return priceField;
    }

    public void setPriceField(PriceSpinner priceField) {
        this.priceField = priceField;
    }

    public OrderTimeLimitationPanel getLimitationPanel() {
        return limitationPanel;
    }

    public void setLimitationPanel(OrderTimeLimitationPanel limitationPanel) {
        this.limitationPanel = limitationPanel;
    }

    public CommonButton getSubmitButton() {
        return submitButton;
    }

    public void setSubmitButton(CommonButton submitButton) {
        this.submitButton = submitButton;
    }

    public CommonButton getRefreshButton() {
        return refreshButton;
    }

    public void setRefreshButton(CommonButton refreshButton) {
        this.refreshButton = refreshButton;
    }

    public CommonButton getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(CommonButton cancelButton) {
        this.cancelButton = cancelButton;
    }
}
