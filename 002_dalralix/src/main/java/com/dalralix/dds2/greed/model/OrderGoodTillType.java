package com.dalralix.dds2.greed.model;

/**
 * How long an order stands; its name is the token the server writes in order notifications
 * ("EXPIRES:GTC").
 */
public enum OrderGoodTillType {
    /** Good till cancelled. */
    GTC
}
