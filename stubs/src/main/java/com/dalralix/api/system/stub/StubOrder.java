/*
 * Stand-in for the platform's trading servers: an order, or the net position of an instrument
 * (whose id is its label). The engine hands out copies taken at the time of each event; closing
 * any copy closes the engine's order.
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.IEngine.OrderCommand;
import com.dalralix.api.IOrder;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;

final class StubOrder implements IOrder, Cloneable {

    private final StubEngine engine;
    final String id;
    final String label;
    final Instrument instrument;
    OrderCommand command;
    State state = State.CREATED;
    double amount;
    final double requestedAmount;
    /** The limit or stop price of a pending order, the fill price once filled. */
    double price;
    final double stopLossPrice;
    final long creationTime;
    final long goodTillTime;
    long fillTime;
    long closeTime;

    StubOrder(StubEngine engine, String id, String label, Instrument instrument, OrderCommand command, double amount,
            double price, double stopLossPrice, long creationTime, long goodTillTime) {
        this.engine = engine;
        this.id = id;
        this.label = label;
        this.instrument = instrument;
        this.command = command;
        this.amount = amount;
        this.requestedAmount = amount;
        this.price = price;
        this.stopLossPrice = stopLossPrice;
        this.creationTime = creationTime;
        this.goodTillTime = goodTillTime;
    }

    StubOrder copy() {
        try {
            return (StubOrder) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public OrderCommand getOrderCommand() {
        return command;
    }

    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public double getRequestedAmount() {
        return requestedAmount;
    }

    @Override
    public double getOpenPrice() {
        return price;
    }

    @Override
    public long getCreationTime() {
        return creationTime;
    }

    @Override
    public long getFillTime() {
        return fillTime;
    }

    @Override
    public long getCloseTime() {
        return closeTime;
    }

    @Override
    public long getGoodTillTime() {
        return goodTillTime;
    }

    /**
     * The stand-in charges no commission.
     */
    @Override
    public double getCommission() {
        return 0;
    }

    @Override
    public double getCommissionInUSD() {
        return 0;
    }

    @Override
    public double getStopLossPrice() {
        return stopLossPrice;
    }

    @Override
    public boolean isLong() {
        return command == OrderCommand.BUY || command == OrderCommand.BUYLIMIT || command == OrderCommand.BUYSTOP
                || command == OrderCommand.BUYSTOP_BYBID;
    }

    @Override
    public void close(double amount) throws JFException {
        engine.close(id, amount);
    }

    @Override
    public String toString() {
        return "[" + label + "]-" + state + "-" + command + " " + amount + " " + instrument + " @ " + price;
    }
}
