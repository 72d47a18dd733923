package com.dalralix.api;

/**
 * An order or, on a netting account, a position. Amounts are in millions.
 */
public interface IOrder {

    enum State {
        CREATED,
        OPENED,
        FILLED,
        CLOSED,
        CANCELED
    }

    String getId();

    String getLabel();

    Instrument getInstrument();

    State getState();

    IEngine.OrderCommand getOrderCommand();

    double getAmount();

    double getRequestedAmount();

    double getOpenPrice();

    long getCreationTime();

    long getFillTime();

    long getCloseTime();

    long getGoodTillTime();

    double getCommission();

    double getCommissionInUSD();

    double getStopLossPrice();

    boolean isLong();

    /**
     * Closes amount of a filled order (0 closes all) or cancels a pending one.
     */
    void close(double amount) throws JFException;
}
