/*
 * A dialog that is not modal builds a group holding one order, for a bid or offer at a price the
 * user enters, and publishes it as an order entry event. The private constructor puts in the panel
 * built from a mediator that owns the fields, then lets a decorator decorate it. When an order is
 * being edited, the fields start from that order; otherwise the price starts from the last tick.
 * submit checks the price and the amount, copies the ids of an edited order, converts the amount
 * from millions and takes the timeout from the limitation panel before disposing. Closing the
 * window disposes the decorator.
 */
package com.dalralix.dds2.greed.gui.component.dialog.order.custom;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.components.dialog.CommonDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.WindowConstants;

/**
 * Places a bid (buy) or an offer (sell) at a chosen price, or changes the price of a bid or offer
 * already placed. Refresh puts the current market price of the side into the price field.
 */
public class CustomRequestDialog extends CommonDialog {

    private static final long serialVersionUID = -6716395019640103931L;

    private final Instrument instrument;
    private final OrderSide side;
    private final OrderMessage editedOrder;
    private final CustomRequestPanelMediator mediator;
    private final CustomRequestPanelDecorator decorator = new CustomRequestPanelDecorator();

    /**
     * New bid (BID side) or offer (ASK side) of the instrument.
     */
    public CustomRequestDialog(OfferSide offerSide, String instrument) {
        // BID maps to BUY, and any other offer side maps to SELL. Passing no owner makes the
        // dialog use the main window from GreedContext.
        this(null, Instrument.fromString(instrument), offerSide == OfferSide.BID ? OrderSide.BUY : OrderSide.SELL, null, null);
    }

    /**
     * Edits a bid or offer that is already placed.
     */
    public CustomRequestDialog(OrderMessage order, Window owner) {
        // The edited order's timeout is passed on so the limitation panel preselects "good for"
        // when the timeout is positive.
        this(owner, Instrument.fromString(order.getInstrument()), order.getSide(), order, order.getExecTimeoutMillis());
    }

    private CustomRequestDialog(Window owner, Instrument instrument, OrderSide side, OrderMessage editedOrder, Long execTimeoutMillis) {
        super(owner != null ? owner : (Window) GreedContext.get("clientGui"), false);
        this.instrument = instrument;
        this.side = side;
        this.editedOrder = editedOrder;
        setTitle(side == OrderSide.BUY ? "button.place.bid" : "button.place.offer");
        // The last argument tells the mediator whether an existing order is being edited.
        mediator = new CustomRequestPanelMediator(this, instrument, execTimeoutMillis, editedOrder != null);
        setContentPane(new CustomRequestPanelBuilder().build(mediator));
        decorator.decorate(mediator);
        if (editedOrder != null) {
            // The edited amount is converted from a lot of one into the lot of the instrument's
            // amount units before it goes into the spinner.
            mediator.getAmountSpinnerComboBox().setValue(LotAmountChanger.calculateAmountForDifferentLot(editedOrder.getAmount(),
                BigDecimal.ONE, LotAmountChanger.getAmountUnits(instrument).getLot()));
            // A missing stop price becomes NaN, which leaves the price field untouched. A null
            // amount keeps the value set just above. Either way, refresh is hidden and cancel is
            // shown.
            setPriceDisableRefresh(editedOrder.getPriceStop() == null ? Double.NaN : editedOrder.getPriceStop().doubleValue(), null);
        } else {
            refreshPrice();
        }
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        pack();
        // dispose() from submit or cancel and the window's close button all end in windowClosed,
        // so the decorator is released on every path out.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                decorator.dispose();
            }
        });
    }

    /**
     * Hooks the buttons up; the decorator calls it while it decorates the panel.
     */
    public void decorate() {
        mediator.getSubmitButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                submit();
            }
        });
        mediator.getRefreshButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                refreshPrice();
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
     * Shows the price (unless NaN) and the amount (unless null) and swaps the refresh button for
     * cancel, as when an existing bid or offer is edited.
     */
    public void setPriceDisableRefresh(double price, BigDecimal amountInMillions) {
        if (!Double.isNaN(price)) {
            // toPlainString keeps small prices from being written in exponent form.
            mediator.getPriceField().setText(BigDecimal.valueOf(price).toPlainString(), instrument);
        }
        if (amountInMillions != null) {
            mediator.getAmountSpinnerComboBox().setValue(amountInMillions);
        }
        mediator.getRefreshButton().setVisible(false);
        mediator.getCancelButton().setVisible(true);
    }

    /**
     * A bid starts at the current bid, an offer at the current ask.
     */
    private void refreshPrice() {
        com.dalralix.api.ITick tick = GreedContext.getInstrumentTickManager().getLastTick(instrument);
        // If no tick has arrived for the instrument yet, the price field keeps whatever it already
        // holds.
        if (tick != null) {
            // A buy takes the current bid and a sell takes the current ask.
            double price = side == OrderSide.BUY ? tick.getBid() : tick.getAsk();
            mediator.getPriceField().setText(BigDecimal.valueOf(price).toPlainString(), instrument);
        }
    }

    /**
     * Repaints the window after a price change so the price shown stays in step with the field.
     */
    public void drawBidOfferLine() {
        repaint();
    }

    public Instrument getInstrument() {
        return instrument;
    }

    private void submit() {
        BigDecimal price = mediator.getPriceField().getValue();
        // A missing, zero or negative price, or an amount the editor rejects, makes submit return
        // silently and leaves the dialog open.
        if (price == null || price.signum() <= 0 || !mediator.getAmountSpinnerComboBox().validateEditor()) {
            return;
        }
        OrderGroupMessage orderGroup = new OrderGroupMessage();
        orderGroup.setTimestamp(System.currentTimeMillis());
        orderGroup.setInstrument(instrument.toString());
        OrderMessageExt order = new OrderMessageExt();
        // When editing, the order id and group id are copied so the request refers to the existing
        // order.
        if (editedOrder != null) {
            order.setOrderId(editedOrder.getOrderId());
            orderGroup.setOrderGroupId(editedOrder.getOrderGroupId());
        }
        // The order takes the group id the group now carries, which is the edited order's id when
        // editing.
        order.setOrderGroupId(orderGroup.getOrderGroupId());
        order.setInstrument(instrument.toString());
        order.setDirection(OrderDirection.OPEN);
        order.setSide(side);
        order.setPlaceOffer(true);
        order.setPriceStop(price);
        // A buy is paired with LESS_ASK and a sell with GREATER_BID.
        order.setStopDirection(side == OrderSide.BUY ? StopDirection.LESS_ASK : StopDirection.GREATER_BID);
        // The spinner amount is in millions, and multiplying by GuiUtilsAndConstants.ONE_MILLION
        // turns it into units.
        order.setAmount(mediator.getAmountSpinnerComboBox().getAmountValueInMillions(instrument).multiply(GuiUtilsAndConstants.ONE_MILLION));
        // The value is null when good till cancelled is chosen.
        order.setExecTimeoutMillis(mediator.getLimitationPanel().getExecTimeoutMillis());
        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
        orders.add(order);
        orderGroup.setOrders(orders);
        // The ext sys id has to be set on the finished group, before it is published.
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);
        // The action gets this dialog as its source, and the dialog closes only after the event
        // has been published.
        GreedContext.publishEvent(new OrderEntryAction(this, orderGroup, false));
        dispose();
    }
}
