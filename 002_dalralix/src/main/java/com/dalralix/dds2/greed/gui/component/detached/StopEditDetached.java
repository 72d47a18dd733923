/*
 * Edits an existing conditional order of a position or creates a new stop loss or take profit for
 * it, using the panel that EditOrderPanelBuilder builds around an EditOrderPanelMediator. The
 * constructor finds the edited order (null when creating), picks the order side, fills the form in
 * decorate, registers the frame in a static map keyed by order id, subscribes to ticks for the
 * instrument and shows itself. submit reads the form into one OrderMessageExt, wraps it in a group
 * carrying the original group id, publishes an OrderEntryAction and disposes. Closing the window
 * undoes the map entry and the tick subscription. Ticks update the ticker buttons through the
 * Swing event queue.
 */
package com.dalralix.dds2.greed.gui.component.detached;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.dialog.order.editorder.EditOrderPanelBuilder;
import com.dalralix.dds2.greed.gui.component.dialog.order.editorder.EditOrderPanelMediator;
import com.dalralix.dds2.greed.gui.component.orders.ConditionalOrderEntryPanel;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.StopOrderType;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickListener;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds2.greed.util.ProtocolUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.components.dialog.CommonFrame;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Window that edits a pending order of a position (entry, stop loss, take profit) or adds a stop
 * loss or take profit to one. One window is kept per edited order.
 */
public class StopEditDetached extends CommonFrame implements IInstrumentTickListener {

    private static final long serialVersionUID = -4542787787389117812L;

    /**
     * Only frames opened with a non-null order id are put here, so windows that add a new stop
     * loss or take profit are never found by getOpenedFrame. A second frame for the same id
     * replaces the first one's entry.
     */
    private static final Map<String, StopEditDetached> OPENED_FRAMES = new HashMap<String, StopEditDetached>();

    private final OrderGroupMessage orderGroup;
    private final StopOrderType stopOrderType;
    private final OrderMessageExt editedOrder;
    /**
     * Null when the four-argument constructor is used.
     */
    private final String ifdParentOrderId;
    private final Instrument instrument;
    private final EditOrderPanelMediator mediator;

    /**
     * Edits the order of the group with the given id.
     */
    public StopEditDetached(Component invoker, OrderGroupMessage orderGroup, StopOrderType stopOrderType, String orderId) {
        this(invoker, orderGroup, stopOrderType, orderId, null, null);
    }

    /**
     * Edits the order with the given id, or adds a new stop loss or take profit to the order
     * {@code ifdParentOrderId} when the id is null; the price field starts at {@code priceStop}.
     */
    public StopEditDetached(Component invoker, OrderGroupMessage orderGroup, StopOrderType stopOrderType, String orderId,
                            String ifdParentOrderId, BigDecimal priceStop) {
        this.orderGroup = orderGroup;
        this.stopOrderType = stopOrderType;
        // If the id is not in the group, editedOrder stays null and the form behaves as a
        // new-order form. It is still registered under orderId.
        this.editedOrder = orderId == null ? null : findOrder(orderGroup, orderId);
        this.ifdParentOrderId = ifdParentOrderId;
        this.instrument = Instrument.fromString(orderGroup.getInstrument());
        // An edited order keeps its own side. A new order takes the side opposite to its parent.
        OrderSide side = editedOrder != null ? editedOrder.getSide() : getClosingSide(orderGroup, ifdParentOrderId);
        // The execution timeout is passed on only when an existing order is edited.
        mediator = new EditOrderPanelMediator(this, instrument, side, stopOrderType, editedOrder == null ? null : editedOrder.getExecTimeoutMillis());
        setTitle(orderGroup.getInstrument());
        setContentPane(new EditOrderPanelBuilder().build(mediator));
        // The price field starts at the edited order's stop price. Otherwise it starts at
        // priceStop, which is null through the four-argument constructor, and the field is then
        // left empty.
        decorate(editedOrder != null ? editedOrder.getPriceStop() : priceStop);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(invoker);
        if (orderId != null) {
            OPENED_FRAMES.put(orderId, this);
        }
        // The listener is removed only in windowClosed, so the frame must be disposed, not just
        // hidden, to stop receiving ticks.
        GreedContext.getInstrumentTickManager().addListener(this);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                GreedContext.getInstrumentTickManager().removeListener(StopEditDetached.this);
                // Removes the entry that maps to this frame. If a newer frame replaced it under
                // the same id, that newer entry is left alone.
                OPENED_FRAMES.values().remove(StopEditDetached.this);
                mediator.getCurrencyPairComboBox().dispose();
            }
        });
        // The frame is shown last, after every listener and field has been set up.
        setVisible(true);
    }

    /**
     * The window open for the order, or null.
     */
    public static StopEditDetached getOpenedFrame(String orderId) {
        return orderId == null ? null : OPENED_FRAMES.get(orderId);
    }

    private static OrderMessageExt findOrder(OrderGroupMessage orderGroup, String orderId) {
        for (OrderMessageExt order : orderGroup.getOrders()) {
            if (orderId.equals(order.getOrderId())) {
                return order;
            }
        }
        return null;
    }

    /**
     * A stop loss or take profit is the opposite side of the order it closes.
     */
    private static OrderSide getClosingSide(OrderGroupMessage orderGroup, String parentOrderId) {
        // Without a parent id, the group's opening order is the parent. If no parent is found, BUY
        // is assumed, so the new order becomes SELL. A SELL parent gives a BUY order.
        OrderMessageExt parent = parentOrderId == null ? ProtocolUtils.getOpeningOrder(orderGroup) : findOrder(orderGroup, parentOrderId);
        OrderSide parentSide = parent == null ? OrderSide.BUY : parent.getSide();
        return parentSide == OrderSide.BUY ? OrderSide.SELL : OrderSide.BUY;
    }

    private void decorate(BigDecimal price) {
        mediator.getTickerButtonsPanel().setInstrument(instrument);
        mediator.getCurrencyPairComboBox().setSelectedInstrument(instrument);
        if (price != null) {
            mediator.getEntryPriceField().setText(price.toPlainString(), instrument);
        }
        if (editedOrder != null && editedOrder.getAmount() != null) {
            // The order's raw amount is converted from a lot of one unit into the instrument's lot
            // size, which is the unit the spinner shows.
            mediator.getAmountSpinnerComboBox().setValue(LotAmountChanger.calculateAmountForDifferentLot(editedOrder.getAmount(),
                BigDecimal.ONE, LotAmountChanger.getAmountUnits(instrument).getLot()));
        }
        if (editedOrder != null && editedOrder.getStopDirection() != null) {
            // Selects the first condition entry whose stop direction matches the order and whose
            // "_E" suffix matches whether the order is a limit. Empty keys are skipped before
            // toStopDirection is called.
            for (int i = 0; i < mediator.getEntryComboBox().getItemCount(); i++) {
                String key = mediator.getEntryComboBox().getItemAt(i);
                if (!key.isEmpty() && ConditionalOrderEntryPanel.toStopDirection(key) == editedOrder.getStopDirection()
                        && key.endsWith("_E") == editedOrder.isLimit()) {
                    mediator.getEntryComboBox().setSelectedIndex(i);
                    break;
                }
            }
        }
        // These listeners fire only when a check box is clicked. They do not set the spinners'
        // initial enabled state.
        mediator.getSlippageCheckBox().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                mediator.getSlippageSpinner().setEnabled(mediator.getSlippageCheckBox().isSelected());
            }
        });
        mediator.getTrailingStepCheckBox().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                mediator.getTrailingStepSpinner().setEnabled(mediator.getTrailingStepCheckBox().isSelected());
            }
        });
        mediator.getSubmitButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                submit();
            }
        });
        mediator.getCancelButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    /**
     * Sends the order as the form describes it: the edited order with its new condition, or a new
     * closing order of the position.
     */
    private void submit() {
        BigDecimal price = mediator.getEntryPriceField().getValue();
        String key = (String) mediator.getEntryComboBox().getSelectedItem();
        // Invalid input (no price, a price of zero or below, or no condition chosen) returns
        // silently and leaves the window open.
        if (price == null || price.signum() <= 0 || key == null || key.isEmpty()) {
            return;
        }
        OrderMessageExt order;
        if (editedOrder != null) {
            // Editing starts from the order that ProtocolUtils.getInstance returns for the edited
            // order, so its other fields carry over. A new order gets its group, instrument, side
            // and parent set by hand.
            order = ProtocolUtils.getInstance(editedOrder);
        } else {
            order = new OrderMessageExt();
            order.setOrderGroupId(orderGroup.getOrderGroupId());
            order.setInstrument(orderGroup.getInstrument());
            order.setSide(mediator.getInitSide());
            // OPEN_IF creates an opening order. Every other stop type creates a closing order.
            order.setDirection(stopOrderType == StopOrderType.OPEN_IF ? OrderDirection.OPEN : OrderDirection.CLOSE);
            order.setIfdParentOrderId(ifdParentOrderId);
        }
        if (mediator.getAmountSpinnerComboBox().getValue() != null) {
            // The spinner gives millions, and multiplying by ONE_MILLION turns that back into the
            // units stored on the order.
            order.setAmount(mediator.getAmountSpinnerComboBox().getAmountValueInMillions(instrument).multiply(GuiUtilsAndConstants.ONE_MILLION));
        }
        StopDirection stopDirection = ConditionalOrderEntryPanel.toStopDirection(key);
        order.setPriceStop(price);
        order.setStopDirection(stopDirection);
        if (stopOrderType == StopOrderType.OPEN_IF && key.endsWith("_E")) {
            // only an entry order is told a limit order by a zero trailing limit
            order.setPriceTrailingLimit(BigDecimal.ZERO);
        } else if (mediator.getSlippageCheckBox().isSelected() && mediator.getSlippageSpinner().getValue() != null) {
            // Slippage is entered in pips and stored as a price distance. For example, 3 pips at a
            // pip value of 0.0001 gives 0.0003.
            order.setPriceTrailingLimit(((BigDecimal) mediator.getSlippageSpinner().getValue()).multiply(BigDecimal.valueOf(instrument.getPipValue())));
        }
        if (mediator.getTrailingStepCheckBox().isSelected() && mediator.getTrailingStepSpinner().getValue() != null) {
            // The value goes through toString, so any numeric spinner value type becomes a
            // BigDecimal.
            order.setTrailingStop(new BigDecimal(mediator.getTrailingStepSpinner().getValue().toString()));
        }
        order.setExecTimeoutMillis(mediator.getLimitationPanel().getExecTimeoutMillis());
        // The published group always holds exactly this one order and keeps the original group id.
        OrderGroupMessage group = ProtocolUtils.get(order);
        group.setOrderGroupId(orderGroup.getOrderGroupId());
        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
        orders.add(order);
        group.setOrders(orders);
        PlatformInitUtils.setExtSysIdForOrderGroup(group);
        // The event is published with a false trade-log flag.
        GreedContext.publishEvent(new OrderEntryAction(this, group, false));
        dispose();
    }

    @Override
    public void onTickReceived(final Instrument instrument, final ITick tick) {
        // Ticks for other instruments are dropped. The comparison is by reference.
        if (instrument != this.instrument) {
            return;
        }
        // The ticker panel is updated through invokeLater, so the Swing update runs on the event
        // dispatch thread whatever thread delivered the tick.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mediator.getTickerButtonsPanel().onTick(instrument, tick);
            }
        });
    }

    @Override
    public Instrument getListenedInstrument() {
        return instrument;
    }
}
