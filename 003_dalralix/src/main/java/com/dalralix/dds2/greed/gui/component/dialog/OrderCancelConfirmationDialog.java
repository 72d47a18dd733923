/*
 * Builds the body of a confirmation dialog that summarizes one order in a vertical bordered panel.
 * The panel shows the order id, a line with side, amount and instrument, an optional stop-price
 * line and an optional slippage line. The price line is worded as stop loss, take profit or entry,
 * chosen from the order's flags, side and stop direction. The superclass supplies the dialog
 * frame, the inherited instrument and the button wiring, and this class returns only the button
 * text keys.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRoundedBorder;
import com.dalralix.dds2.greed.model.MarketStateWrapperListener;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;

import java.awt.Frame;
import java.math.BigDecimal;

import javax.swing.Box;
import javax.swing.JComponent;

public class OrderCancelConfirmationDialog extends AbstractCloseConfirmationDialog implements MarketStateWrapperListener {

    private static final long serialVersionUID = 7429948326642853898L;

    private final OrderMessage order;
    private final OrderSide    side;

    public OrderCancelConfirmationDialog(Frame owner, OrderMessage order, OrderGroupMessage tab) {
        // The title key and the group message's instrument go to the superclass; the instrument
        // read below is inherited, not declared here.
        super(owner, "dialog.order.cancel.title", tab.getInstrument());
        this.order = order;
        this.side = order.getSide();
        // Runs only after order and side are assigned, because the panel built in
        // buildDataComponent reads both fields.
        build();
    }

    @Override
    protected JComponent buildDataComponent() {
        final Box orderPanel = Box.createVerticalBox();
        orderPanel.setBorder(new JLocalizableRoundedBorder(orderPanel, "dialog.order.cancel.border"));

        orderPanel.add(new JLocalizableLabel("dialog.order.cancel.id", new Object[] { order.getOrderId() }));

        final String label = "preview.first.line";
        // The message arguments, in order, are the side, the amount preview text and the
        // instrument.
        orderPanel.add(new JLocalizableLabel(label, new Object[] { side, OrderMessageUtils.getAmountPreviewInfo(order), instrument }));
        final BigDecimal priceStop = order.getPriceStop();
        // Without a stop price, no stop-loss, take-profit or entry line is added.
        if (priceStop != null) {
            StopDirection stopDirection = order.getStopDirection();
            // Starts as the raw enum name, or null when no direction is set. A null direction adds
            // no price line. A direction that matches no rule below is shown by its raw name: a
            // BUY stop loss with GREATER_ASK prints "GREATER_ASK".
            String type = stopDirection == null ? null : stopDirection.name();
            final String value = priceStop.toPlainString();
            // Exactly one of three branches runs: stop loss, then take profit, else entry.
            if (order.isStopLoss()) {
                if (OrderSide.BUY == side) {
                    if (StopDirection.LESS_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.LESS");
                    }
                    // These checks run in sequence. Once type holds localized text, later name
                    // comparisons normally no longer match.
                    if (StopDirection.LESS_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID_LESS");
                    }
                } else {
                    if (StopDirection.GREATER_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.GREATER");
                    }
                    if (StopDirection.GREATER_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID.GREATER");
                    }
                }
                if (type != null) {
                    orderPanel.add(new JLocalizableLabel("preview.stop.loss.line", new Object[] { type, value }));
                }
            } else if (order.isTakeProfit()) {
                if (OrderSide.BUY == side) {
                    if (StopDirection.GREATER_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID.EQUALS");
                    }
                } else {
                    if (StopDirection.LESS_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.EQUALS");
                    }
                }
                if (type != null) {
                    orderPanel.add(new JLocalizableLabel("preview.take.profit.line", new Object[] { type, value }));
                }
            } else {
                if (OrderSide.BUY == side) {
                    if (StopDirection.LESS_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.EQUALS");
                    }
                    if (StopDirection.GREATER_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.GREATER");
                    }
                    if (StopDirection.GREATER_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID.GREATER");
                    }
                } else {
                    if (StopDirection.GREATER_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID.EQUALS");
                    }
                    if (StopDirection.LESS_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.LESS");
                    }
                    if (StopDirection.LESS_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID_LESS");
                    }
                }
                if (type != null) {
                    orderPanel.add(new JLocalizableLabel("preview.entry.line", new Object[] { type, value }));
                }
            }
        }

        if (order.getPriceTrailingLimit() != null) {
            // Converts the trailing limit into pips, keeping one decimal and truncating. For
            // example, 0.000257 / 0.0001 = 2.57 becomes 2.5. A pip value of zero makes divide
            // throw ArithmeticException.
            BigDecimal slippage = order.getPriceTrailingLimit().divide(BigDecimal.valueOf(instrument.getPipValue()), 1, BigDecimal.ROUND_DOWN);
            // Only positive results are shown, so a limit under 0.1 pip, which truncates to 0.0,
            // adds no line.
            if (slippage != null && slippage.compareTo(BigDecimal.ZERO) > 0) {
                String slippageVal = slippage.toPlainString();
                orderPanel.add(new JLocalizableLabel("preview.slippage.line", new Object[] { slippageVal }));
            }
        }

        return orderPanel;

    }

    @Override
    protected String getSubmitButtonKey() {
        // Text key for the button that confirms the cancellation.
        return "item.cancel.order";
    }

    @Override
    protected String getCancelButtonKey() {
        // Text key for the button that dismisses the dialog.
        return "button.cancel";
    }

}
