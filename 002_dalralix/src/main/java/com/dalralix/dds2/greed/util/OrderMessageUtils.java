package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;

import java.math.BigDecimal;
import java.util.function.Predicate;

public final class OrderMessageUtils {

    private OrderMessageUtils() {
    }

    /**
     * @param amount in units of the instrument
     * @return the amount as the order forms show it: in the amount units chosen for the
     *         instrument's type, with their sign (e.g. "1.5 M")
     */
    public static String getAmountPreviewInfo(BigDecimal amount, Instrument instrument) {
        return LotAmountChanger.getAmountUnits(instrument).getExtendedFormatedLotAmount(amount);
    }

    public static String getAmountPreviewInfo(OrderMessage order) {
        return getAmountPreviewInfo(order.getAmount(), Instrument.fromString(order.getInstrument()));
    }

    /**
     * @return the stop order of the "if done" order (the order it was placed with), null when it
     *         has none in the orders table
     */
    public static OrderMessageExt getCsOrder(OrderMessageExt order) {
        return findIfdSlave(order, ProtocolUtils::isIfdStop);
    }

    /**
     * @return the limit order of the "if done" order, null when it has none in the orders table
     */
    public static OrderMessageExt getClOrder(OrderMessageExt order) {
        return findIfdSlave(order, ProtocolUtils::isIfdLimit);
    }

    private static OrderMessageExt findIfdSlave(OrderMessageExt order, Predicate<OrderMessageExt> kind) {
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        OrderGroupMessage group = clientForm == null ? null : clientForm.getOrdersPanel().getModel().getGroup(order.getOrderGroupId());
        if (group != null) {
            for (OrderMessageExt candidate : group.getOrders()) {
                if (order.getOrderId().equals(candidate.getIfdParentOrderId()) && kind.test(candidate)) {
                    return candidate;
                }
            }
        }
        return null;
    }
}
