package com.dalralix.dds2.greed.gui.alerts;

/**
 * When a price alert fires: the bid or the ask falls below or rises above the alert's price.
 */
public enum Condition {
    BID_LESS(true, "<"),
    BID_GREATER(true, ">"),
    ASK_LESS(false, "<"),
    ASK_GREATER(false, ">");

    private final boolean bidCondition;
    private final String sign;

    Condition(boolean bidCondition, String sign) {
        this.bidCondition = bidCondition;
        this.sign = sign;
    }

    public boolean isBidCondition() {
        return bidCondition;
    }

    public String getLocalizationKey() {
        return bidCondition ? "price.alert.condition.bid" : "price.alert.condition.ask";
    }

    /**
     * The comparison sign shown after the side, "<" or ">".
     */
    public String getLocalizationParam() {
        return sign;
    }
}
