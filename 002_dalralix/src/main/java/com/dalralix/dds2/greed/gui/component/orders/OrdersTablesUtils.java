/*
 * Static helpers that the order and position tables share. They decide whether an order may be
 * cancelled or a position or exposure row closed, find an owner frame for dialogs, convert profit
 * or loss into the account currency, and compute a position's amount in its secondary currency.
 * The enablement checks read session flags from GreedContext, such as read-only, contest and
 * deliverable XAU, so their answer can change without the row changing. No helper keeps state
 * between calls.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.api.ICurrency;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFCurrency;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.gui.component.table.MoneyCellRenderer;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.util.CurrencyConverter;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.transport.common.model.type.Position;

import java.awt.Component;
import java.awt.Frame;
import java.math.BigDecimal;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>OrdersTablesUtils class.</p>
 *
 */
public class OrdersTablesUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrdersTablesUtils.class);

    /**
     * <p>isOrderCancelEnabled.</p>
     *
     * @param order a {@link com.dalralix.dds3.transport.msg.ord.OrderMessageExt} object.
     * @return a boolean.
     */
    public static boolean isOrderCancelEnabled(OrderMessageExt order) {
        // Cancel is allowed only for a pending order or one with isPlaceOffer in a writable,
        // non-strategy-contest session. Even then, a normal contest blocks stop-loss and
        // take-profit orders, and deliverable XAU mode blocks every order.
        boolean cancelEnabled = true;

        if (!ProtocolUtils.isDisabled(order) &&
                !GreedContext.isReadOnly() &&
                !GreedContext.isStrategyContest()) {

            // A non-pending order is still cancellable when it has isPlaceOffer.
            if (!ObjectUtils.isEqual(order.getState(), OrderState.PENDING) && !order.isPlaceOffer()) {
                cancelEnabled = false;
            } else {
                boolean isSL = order.isStopLoss();
                boolean isTP = order.isTakeProfit();

                if (GreedContext.isContest()) {
                  cancelEnabled = (!isSL && !isTP);
                }

                cancelEnabled = cancelEnabled && !GreedContext.isDeliverableXAU();
            }
        } else {
            cancelEnabled = false;
        }

        return cancelEnabled;
    }

    /**
     * <p>isPositionCloseEnabled.</p>
     *
     * @param position a {@link com.dalralix.transport.common.model.type.Position} class instance
     * @return a boolean.
     */
    public static boolean isPositionCloseEnabled(Position position) {
        // Any one of the position's disabled or closing flags, or any of the session flags below,
        // blocks closing.
        boolean closeEnabled = true;

        if (position.isDisabled() ||
            position.isInClosingState() ||
            GreedContext.isReadOnly() ||
            GreedContext.isStrategyContest() ||
            GreedContext.isDeliverableXAU()) {
            closeEnabled = false;
        }
        return closeEnabled;
    }

    /**
     * <p>isExposureCloseEnabled.</p>
     *
     * @param exh a {@link ExposureTableModel.ExposureHolder}
     * @return a boolean.
     */
    public static boolean isExposureCloseEnabled(ExposureTableModel.ExposureHolder exh) {
        boolean closeEnabled = true;

        // A null holder counts as not closable rather than failing.
        if (exh == null ||
                exh.isDisabled()) {
            closeEnabled = false;
        }
        return closeEnabled;
    }

    /**
     * <p>getFrame.</p>
     *
     * @param component a {@link java.awt.Component} object.
     * @return a {@link java.awt.Frame} object.
     */
    public static Frame getFrame(Component component) {
        // Prefers the Frame that contains the component; a component with no Frame ancestor falls
        // back to the client GUI frame stored in GreedContext, which can itself be null.
        Frame owner = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, component);
        if (owner == null) {
            owner = (Frame) GreedContext.get("clientGui");
        }
        return owner;
    }

    /**
     * <p>getProfitLossInAccountCurrency.</p>
     *
     * @param profitLoss a {@link java.math.BigDecimal} object.
     * @param accountStatement a {@link com.dalralix.dds2.greed.model.AccountStatement} object.
     * @param instrument a {@link com.dalralix.api.Instrument} object.
     * @return a {@link com.dalralix.dds2.greed.gui.component.table.MoneyCellRenderer.Money} object.
     */
    public static MoneyCellRenderer.Money getProfitLossInAccountCurrency(BigDecimal profitLoss,
                                                                         AccountStatement accountStatement,
                                                                         Instrument instrument) {
        // Returns null for a null profitLoss, a missing account state, a null conversion result,
        // or any exception, which is logged only at debug level.
        if (profitLoss != null) {
            try {
                AccountInfoMessage accountInfoMessage = accountStatement.getLastAccountState();
                if (accountInfoMessage == null) {
                    LOGGER.debug("Error while getting account currency");
                    return null;
                }
                ICurrency accountCurrency = JFCurrency.getInstance(accountInfoMessage.getCurrency());
                CurrencyConverter converter = (CurrencyConverter) GreedContext.get("currencyConverter");
                // Converts from the instrument's secondary currency into the account currency,
                // using the account's quotes and currency precision.
                BigDecimal convertedProfitLoss = converter.convertToAccountCurrency(profitLoss,
                        instrument.getSecondaryJFCurrency(),
                        accountCurrency,
                        accountInfoMessage.getInstrQuote(),
                        accountStatement.getCurrencyPrecision());
                if (convertedProfitLoss == null) {
                    return null;
                }
                return new MoneyCellRenderer.Money(convertedProfitLoss, accountCurrency.getCurrencyCode());
            } catch (Exception exc) {
                LOGGER.debug("Unable to calculate PL", exc);
            }
        }

        return null;
    }

    /**
     * The secondary amount is the amount times the open price, negated only for LONG; for example,
     * a LONG of 1000 at 1.25 gives -1250, while a SHORT gives 1250.
     */
    public static BigDecimal getSecondaryAmount(Position position) {
        BigDecimal amount = position.getAmount();

        BigDecimal priceOpen = position.getPriceOpen();
        BigDecimal secondaryAmount = amount.multiply(priceOpen);

        if (ObjectUtils.isEqual(position.getPositionSide(), PositionSide.LONG)) {
            secondaryAmount = secondaryAmount.negate();
        }

        return secondaryAmount;
    }

    /**
     * Same sign rule as getSecondaryAmount, but priced at getPriceClientInitial instead of the
     * open price.
     */
    public static BigDecimal getSecondaryAmount2(Position position) {
    	BigDecimal amount = position.getAmount();

        BigDecimal priceOpen = position.getPriceClientInitial();
        BigDecimal secondaryAmount = amount.multiply(priceOpen);

        if (ObjectUtils.isEqual(position.getPositionSide(), PositionSide.LONG)) {
            secondaryAmount = secondaryAmount.negate();
        }

        return secondaryAmount;
    }
}
