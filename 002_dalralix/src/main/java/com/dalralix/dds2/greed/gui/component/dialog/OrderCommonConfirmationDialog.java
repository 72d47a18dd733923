/*
 * Builds the body of a confirmation dialog for a single order. The constructor stores the order
 * and its side, passes the group's instrument to the parent and then calls the inherited build().
 * buildDataComponent stacks up to three kinds of line in a vertical box: an optional order id
 * line, a summary line of side, amount and instrument, and the price lines from addPriceLines.
 * addPriceLines is static and takes the order and instrument as arguments, so it can fill any
 * panel. Subclasses supply the submit button key; the cancel key is fixed here.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.OrderMessageUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.CommonRoundedBorder;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Frame;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.Box;
import javax.swing.JComponent;

/**
 * Serves as layout for submit and cancel common dialog windows.
 * <p/>
 *
 */
public abstract class OrderCommonConfirmationDialog extends AbstractConfirmationDialog {

    private static final long serialVersionUID = 7429948326642853898L;

    /**
     * Order assigned to this shell
     */
    private final OrderMessage order;

    /**
     * Order side for quick access
     */
    private final OrderSide side;


    /**
     * Constructs new order dialog.
     *
     * @param owner    parent frame
     * @param order    the order
     * @param group    order group (rather simplified )
     * @param titleKey title localization key
     */
    public OrderCommonConfirmationDialog(Frame owner, OrderMessage order, OrderGroupMessage group, String titleKey) {
        // The group is used only for its instrument, which goes to the parent constructor together
        // with the title key.
        super(owner, titleKey, group.getInstrument());
        this.order = order;
        this.side = order.getSide();
        // build() is called only after order and side are assigned, since buildDataComponent reads
        // both fields.
        build();
    }


    @Override
    protected JComponent buildDataComponent() {
        Box orderPanel = Box.createVerticalBox();
        CommonRoundedBorder roundedBorder = new CommonRoundedBorder("dialog.order.cancel.border");
        roundedBorder.setRightBorder(1);
        roundedBorder.setLeftBorder(0);
        orderPanel.setBorder(roundedBorder);

        // The id line is added only when the order already has an id; an order without one starts
        // directly with the summary line.
        if (order.getOrderId() != null) {
            orderPanel.add(new JLocalizableLabel("dialog.order.cancel.id", new Object[]{order.getOrderId()}));
        }

        // The side, the amount preview text and the instrument are the three arguments of the
        // localized summary line.
        orderPanel.add(new JLocalizableLabel("preview.first.line", new Object[]{
            side,
            OrderMessageUtils.getAmountPreviewInfo(order),
            instrument})
        );
        addPriceLines(orderPanel, order, instrument);
        return orderPanel;
    }

    /**
     * Adds the order's price lines to the panel: its entry, stop loss or take profit condition and
     * its slippage.
     */
    static void addPriceLines(JComponent orderPanel, OrderMessage order, Instrument instrument) {
        OrderSide side = order.getSide();
        // Prices are formatted with one decimal more than the pip scale; for example, a pip scale
        // of 4 gives 5 decimals.
        int tickScale = instrument.getPipScale() + 1;

        BigDecimal priceStop = order.getPriceStop();
        // Without a stop price no condition line is added at all; only the slippage line below may
        // still appear.
        if (priceStop != null) {
            StopDirection stopDirection = order.getStopDirection();
            // type starts as the raw enum name and is replaced by localized text only for the side
            // and direction pairs matched below. An unmatched pair keeps the raw name and is shown
            // as is. A missing direction leaves type null and suppresses the line.
            String type = stopDirection == null ? null : stopDirection.name();
            String value = FormattedPriceUtil.getPriceFormat(tickScale).format(priceStop);
            // For stop loss, a buy maps only the GREATER directions and a sell only the LESS
            // directions.
            if (order.isStopLoss()) {
                if (OrderSide.BUY == side) {
                    if (StopDirection.GREATER_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.GREATER");
                    }
                    if (StopDirection.GREATER_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID.GREATER");
                    }
                } else {
                    if (StopDirection.LESS_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.LESS");
                    }
                    if (StopDirection.LESS_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID_LESS");
                    }
                }
                if (type != null) {
                    orderPanel.add(new JLocalizableLabel("preview.stop.loss.line", new Object[]{type, value}));
                }
            } else if (order.isTakeProfit()) {
                if (OrderSide.BUY == side) {
                    if (StopDirection.LESS_ASK.name().equals(type)) {
                        type = LocalizationManager.getText("preview.ASK.EQUALS");
                    }
                } else {
                    if (StopDirection.GREATER_BID.name().equals(type)) {
                        type = LocalizationManager.getText("preview.BID.EQUALS");
                    }
                }
                if (type != null) {
                    orderPanel.add(new JLocalizableLabel("preview.take.profit.line", new Object[]{type, value}));
                }
            } else {
                {
                    // Any order that is neither stop loss nor take profit is shown as an entry
                    // condition. For example, a sell with GREATER_BID gets the BID equals text,
                    // while a sell with GREATER_ASK keeps its raw name.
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
                        orderPanel.add(new JLocalizableLabel("preview.entry.line", new Object[]{type, value}));
                    }
                }
            }
        }


        if (order.getPriceTrailingLimit() != null) {
            // Slippage is the trailing limit in pips: it is divided by the pip value and cut down
            // to one decimal. For example, 0.00037 with pip value 0.0001 gives 3.7, while 0.000004
            // gives 0.0 and is not shown.
            BigDecimal slippage = order.getPriceTrailingLimit().divide(BigDecimal.valueOf(instrument.getPipValue()), 1, RoundingMode.DOWN);
            if (slippage != null && slippage.compareTo(BigDecimal.ZERO) > 0) {
                // The format uses the quotient's scale, which the division fixed at 1, so exactly
                // one decimal is printed.
                String slippageVal = FormattedPriceUtil.getPriceFormat(slippage.scale()).format(slippage);
                orderPanel.add(new JLocalizableLabel("preview.slippage.line", new Object[]{slippageVal}));
            }
        }
    }


    @Override
    protected String getCancelButtonKey() {
        // Every subclass shares this cancel button key, while the submit key stays abstract.
        return "button.cancel";
    }

}
