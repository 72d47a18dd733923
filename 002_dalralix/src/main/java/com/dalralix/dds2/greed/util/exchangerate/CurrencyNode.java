package com.dalralix.dds2.greed.util.exchangerate;

import com.dalralix.api.Instrument;

import java.util.LinkedList;
import java.util.List;

/**
 * A currency reached in the search for a conversion path: the instrument that reached it and the
 * node it was reached from (none for the start currency).
 */
public class CurrencyNode {

    private final CurrencyNode parent;
    private final Instrument instrument;

    public CurrencyNode(CurrencyNode parent, Instrument instrument) {
        this.parent = parent;
        this.instrument = instrument;
    }

    /**
     * @return a new list of the instruments from the start currency to this one
     */
    public List<Instrument> getPathToRoot() {
        LinkedList<Instrument> path = new LinkedList<>();
        for (CurrencyNode node = this; node != null; node = node.parent) {
            if (node.instrument != null) {
                path.addFirst(node.instrument);
            }
        }
        return path;
    }
}
