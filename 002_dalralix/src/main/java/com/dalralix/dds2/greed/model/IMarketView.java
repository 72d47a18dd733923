/*
 * Declares one query that decides whether an instrument can be traded.
 */
package com.dalralix.dds2.greed.model;

import com.dalralix.api.Instrument;

public interface IMarketView {

	boolean isTradable(Instrument instrument);
}
