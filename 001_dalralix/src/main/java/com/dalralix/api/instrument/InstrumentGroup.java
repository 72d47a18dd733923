/*
 * Models a named group of financial instruments of one type, and answers classification questions
 * from that type plus the group name. A FOREX group named "CRYPTO_CURR" counts as crypto rather
 * than forex. The CFD subcategories are told apart only by exact group names. Instruments are
 * added one at a time through addInstrument and exposed as a read-only view. The display
 * description is looked up from the key that getTitleKey builds.
 */
package com.dalralix.api.instrument;

import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Instrument Group Entity
 */
public class InstrumentGroup implements IInstrumentGroup {

    private final String name;
    /**
     * Backed by a HashSet, so adding an instrument that is already present changes nothing, and
     * iteration order is not fixed.
     */
    private Set<IFinancialInstrument> instruments;
    private IFinancialInstrument.Type type;


    public InstrumentGroup(final String name, final IFinancialInstrument.Type type) {
        this.name = name;
        this.type = type;
        instruments = new HashSet<>();
    }

    @Override
    public Set<IFinancialInstrument> getInstruments() {
        // Returns a read-only view over the live set rather than a snapshot, so instruments added
        // later through addInstrument show up in it too.
        return Collections.unmodifiableSet(instruments);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return LocalizationManager.getText(getTitleKey());
    }

    public void addInstrument(final IFinancialInstrument instrument) {
        instruments.add(instrument);
    }

    /**
     * @return forex group
     */
    @Override
    public boolean isForex() {
        // Crypto groups share the FOREX type, so the name check is what keeps them out of forex;
        // isCrypto applies the opposite check.
        return type == IFinancialInstrument.Type.FOREX && !ObjectUtils.isEqual(name, "CRYPTO_CURR");
    }

    @Override
    public boolean isMetal() {
        return type == IFinancialInstrument.Type.METAL;
    }

    @Override
    public boolean isCfd() {
        return type == IFinancialInstrument.Type.CFD;
    }

    @Override
    public boolean isCrypto() {
        return type == IFinancialInstrument.Type.FOREX && ObjectUtils.isEqual(name, "CRYPTO_CURR");
    }

    @Override
    public boolean isCfdCommodities() {
        return isCfd() && ObjectUtils.isEqual(name, "COM_SPOT");
    }

    @Override
    public boolean isCfdIndices() {
        return isCfd() && ObjectUtils.isEqual(name, "IDX_CASH");
    }

    @Override
    public boolean isCfdStocks() {
        return isCfd() && ObjectUtils.isEqual(name, "STK_CASH");
    }

    @Override
    public boolean isCfdETF() {
        return isCfd() && ObjectUtils.isEqual(name, "ETF");
    }

    @Override
    public boolean isCfdBonds() {
        return isCfd() && ObjectUtils.isEqual(name, "BONDS");
    }

    @Override
    public String toString() {
        return String.format("Instrument group %s, %s, instruments: %s",
                name, getDescription(), instruments);
    }

    @Override
    public IFinancialInstrument.Type getType() {
        return type;
    }

    public String getTitleKey() {
        // Every non-crypto forex group gets the same key. For example, any such group yields
        // "instrument.group.type.FX_MAJOR", while a CFD group named "IDX_CASH" yields
        // "instrument.group.type.IDX_CASH".
        String suffix = getName();
        if (isForex() && !isCrypto()) {
            suffix = "FX_MAJOR";
        }
        return "instrument.group.type." + suffix;
    }
}
