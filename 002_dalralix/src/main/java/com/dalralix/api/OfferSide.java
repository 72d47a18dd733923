package com.dalralix.api;

/**
 * Side of the quote: the price to buy at (ASK) or to sell at (BID).
 */
public enum OfferSide {
    ASK,
    BID
}
