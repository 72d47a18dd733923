package com.dalralix.dds2.greed.util.exchangerate;

import com.dalralix.api.ICurrency;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The currencies reached in one step of the search for a conversion path, in the order reached.
 */
public class Level {

    private final Map<ICurrency, CurrencyNode> nodes = new LinkedHashMap<>();

    public Set<ICurrency> getNodeKeys() {
        return nodes.keySet();
    }

    public CurrencyNode getNode(ICurrency currency) {
        return nodes.get(currency);
    }

    public void addNode(ICurrency currency, CurrencyNode node) {
        nodes.put(currency, node);
    }
}
