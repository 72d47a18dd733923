/*
 * Maps between instrument names, Instrument values and their server descriptions in both
 * directions, and lists the instrument groups and the full sets of descriptions, groups and exotic
 * instruments.
 */
package com.dalralix.api.instrument;

import com.dalralix.api.Instrument;

import java.util.Set;

/**
 * Looks up the instruments and instrument groups the account may trade.
 */
public interface IFinancialInstrumentProvider {

    @Deprecated
    IFinancialInstrument getFinancialInstrument(String instrument);

    IFinancialInstrument getFinancialInstrument(Instrument instrument);

    Instrument getInstrument(String instrument);

    Instrument getInstrument(IFinancialInstrument financialInstrument);

    Set<IFinancialInstrument> getFinancialInstruments();

    IInstrumentGroup getGroup(String groupName);

    Set<IInstrumentGroup> getGroups();

    Set<Instrument> getExoticInstruments();
}
