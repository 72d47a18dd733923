/*
 * Decides whether the orders GUI may offer cancel or close actions for an order, position or
 * exposure row. Each check combines the item's own flags with GreedContext mode flags, where
 * read-only, strategy-contest and deliverable-XAU modes block order cancel and position close.
 * Also resolves a parent Frame, falling back to one stored in the context.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.transport.common.model.type.Position;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

public class OrdersTablesUtils {

    public static boolean isOrderCancelEnabled(OrderMessageExt order) {
        boolean cancelEnabled = true;
        if (ProtocolUtils.isDisabled(order) || GreedContext.isReadOnly() || GreedContext.isStrategyContest()) {
            cancelEnabled = false;
        } else if (!ObjectUtils.isEqual(order.getState(), OrderState.PENDING) && !order.isPlaceOffer()) {
            cancelEnabled = false;
        } else {
            boolean isSL = order.isStopLoss();
            boolean isTP = order.isTakeProfit();
            boolean notTPnotSLnotGlExt = !isTP && !isSL && !GreedContext.isGlobalExtended();
            // In contests, stop-loss and take-profit orders cannot be cancelled.
            if (GreedContext.isContest()) {
                cancelEnabled = cancelEnabled && !isSL && !isTP;
            }
            // In global-extended mode, IFD limit and IFD stop orders stay uncancellable.
            cancelEnabled = cancelEnabled && (!GreedContext.isGlobalExtended() || !ProtocolUtils.isIfdLimit(order) && !ProtocolUtils.isIfdStop(order));
            // The last clause passes every order outside global-extended mode, but only stop-loss
            // or take-profit orders inside it.
            cancelEnabled = cancelEnabled && !GreedContext.isDeliverableXAU() && (isSL || isTP || notTPnotSLnotGlExt);
        }
        return cancelEnabled;
    }

    public static boolean isPositionCloseEnabled(Position position) {
        boolean closeEnabled = true;
        if (position.isDisabled() || position.isInClosingState() || GreedContext.isReadOnly() || GreedContext.isStrategyContest() || GreedContext.isDeliverableXAU())
            closeEnabled = false;
        return closeEnabled;
    }


    public static boolean isExposureCloseEnabled(ExposureTableModel.ExposureHolder exh) {
        boolean closeEnabled = true;
        // A missing holder is treated as not closable.
        if (exh == null || exh.isDisabled())
            closeEnabled = false;
        return closeEnabled;
    }


    // utility frame resolver
    public static Frame getFrame(Component component) {
        Frame parent = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, component);
        // Without a Frame ancestor, the object stored under "clientGui" is cast to Frame instead.
        if (parent == null) {
            parent = (Frame) GreedContext.get("clientGui");
        }
        return parent;
    }

}
