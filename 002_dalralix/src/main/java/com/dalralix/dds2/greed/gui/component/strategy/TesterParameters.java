/*
 * Holds the instruments a test runs on in insertion order, inside a synchronized set so that reads
 * and replacements use one lock.
 */
package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.api.Instrument;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The instruments a test runs on, as the tester panel's instrument list holds them.
 */
public class TesterParameters {

    private final Set<Instrument> instruments = Collections.synchronizedSet(new LinkedHashSet<Instrument>());

    public Set<Instrument> getInstruments() {
        synchronized (instruments) {
            // The copy is made while holding the lock, so the caller gets a snapshot that later
            // changes to the set don't affect.
            return new LinkedHashSet<Instrument>(instruments);
        }
    }

    public void setInstruments(Set<Instrument> newInstruments) {
        synchronized (instruments) {
            // Clearing first turns the call into a replacement, and a null argument leaves the set
            // empty.
            instruments.clear();
            if (newInstruments != null) {
                instruments.addAll(newInstruments);
            }
        }
    }
}
