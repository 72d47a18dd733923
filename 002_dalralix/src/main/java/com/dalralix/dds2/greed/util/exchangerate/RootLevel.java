package com.dalralix.dds2.greed.util.exchangerate;

import com.dalralix.api.ICurrency;

/**
 * The start of the search for a conversion path: the currency converted from, reached by no
 * instrument.
 */
public class RootLevel extends Level {

    public RootLevel(ICurrency from) {
        addNode(from, new CurrencyNode(null, null));
    }
}
