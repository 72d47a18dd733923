/*
 * Holds references to the components that make up one mini panel, so the decorator can reach them
 * without knowing how the panel was built. Whoever assembles the panel fills the fields through
 * the setters. The decorator reads them, and it also writes confirmationDialog each time it opens
 * a non-one-click order.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.util.spinners.SlippageJSpinner;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;

import javax.swing.JComponent;

public class MiniPanelMediator extends AbstractMarketMediator {

    private CommonLabel buttonClose;
    private MiniPanel miniPanel;

    /**
     * Read by the decorator for the max-slippage value. A null spinner skips slippage on orders.
     */
    private SlippageJSpinner slippageSpinner;
    private JLocalizableCheckBox slippageCheck;

    /**
     * The latest confirmation dialog opened from this panel. Each new order replaces it.
     */
    private OrderConfirmationDialog confirmationDialog;
    
    /**
     * Disposed by the decorator's dispose along with the sentiment bar panel.
     */
    private CurrencyPairPanel currencyPairPanel;
    private JComponent slippageContainer;

    public void setButtonClose(CommonLabel buttonClose) {
        this.buttonClose = buttonClose;
    }

    public CommonLabel getButtonClose() {
        return buttonClose;
    }

    public void setMiniPanel(MiniPanel miniPanel) {
        this.miniPanel = miniPanel;
    }

    public MiniPanel getMiniPanel() {
        return miniPanel;
    }

    public void setSlippageSpinner(SlippageJSpinner slippageSpinner) {
        this.slippageSpinner = slippageSpinner;
    }

    public SlippageJSpinner getSlippageSpinner() {
        return slippageSpinner;
    }

    public void setSlippageCheck(JLocalizableCheckBox slippageCheck) {
        this.slippageCheck = slippageCheck;
    }

    public JLocalizableCheckBox getSlippageCheck() {
        return slippageCheck;
    }

    public void setConfirmationDialog(OrderConfirmationDialog confirmationDialog) {
        this.confirmationDialog = confirmationDialog;
    }

    public OrderConfirmationDialog getConfirmationDialog() {
        return confirmationDialog;
    }

    public CurrencyPairPanel getCurrencyPairPanel() {
        return currencyPairPanel;
    }

    public void setCurrencyPairPanel(CurrencyPairPanel currencyPairPanel) {
        this.currencyPairPanel = currencyPairPanel;
    }
    
    public JComponent getSlippageContainer() {
        return slippageContainer;
    }
    
    public void setSlippageContainer(JComponent slippageContainer) {
        this.slippageContainer = slippageContainer;
    }

}
