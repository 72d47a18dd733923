/*
 * Decides which instruments the user may see and trade by combining a string white list with
 * contest, deliverable-gold and exotic-instrument rules. updateWhiteList rebuilds the list from
 * the provider's instrument set, and while the list is empty isAllowed admits every parseable
 * instrument that the contest commodity rule does not exclude. A status message for an unlisted
 * instrument registers it with the provider and rebuilds the list, so later checks see it. Exotic
 * checks query the provider on every call.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *         Singleton class which provide instruments available for user.
 */
public class InstrumentAvailabilityManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentAvailabilityManager.class);

    /**
     * Created on the first getInstance call and returned to every caller after that.
     */
    private static InstrumentAvailabilityManager instance;

    /**
     * Holds names as produced by Instrument.toString, kept sorted by the TreeSet; an empty list
     * means no restriction in isAllowed.
     */
    private Set<String> whiteList;

    private InstrumentAvailabilityManager() {
        init();
    }

    public static InstrumentAvailabilityManager getInstance() {
        if (instance == null) {
            instance = new InstrumentAvailabilityManager();
        }
        return instance;
    }

    private void init() {
        whiteList = new TreeSet<>();
    }

    /**
     *
     * @param instrument need to check
     * @return true if the instrument is allowed for the user
     */
    public boolean isAllowed(Instrument instrument) {
        return isAllowed(instrument.toString());
    }

    /**
     * A name passes only if it parses, is not a commodity in contest mode, and the list is empty
     * or contains it; with list {EUR/USD}, a valid but unlisted name is refused.
     */
    public boolean isAllowed(String instrument) {
        return Instrument.fromString(instrument) != null
                && !(LotAmountChanger.isCommodity(Instrument.fromString(instrument)) && GreedContext.isContest())
                && (getWhiteList().isEmpty() || getWhiteList().contains(instrument));
    }

    public boolean isAllowToTrade(String instrument) {
        InstrumentStatusUpdateMessage instrumentState =
            ((MarketView) GreedContext.get("marketView")).getInstrumentState(instrument);
        // An empty list does not open trading here: with no market state the name must be listed,
        // and with a state, that state must be TRADING_ALLOWED whatever the list holds.
        return isAllowed(instrument) && (instrumentState != null || getWhiteList().contains(instrument)) && (instrumentState == null
                || instrumentState.getState() == TradabilityState.TRADING_ALLOWED);
    }


    public Set<String> getWhiteList() {
        return whiteList;
    }

    public void updateWhiteList() {
        // Cleared first, so a null provider set leaves the list empty and isAllowed then admits
        // every valid instrument.
        whiteList.clear();

        Set<Instrument> supportedInstrumnts = AvailableInstrumentProvider.INSTANCE.getInstruments();
        if (null == supportedInstrumnts) {
            LOGGER.error("Instrument white list is not defined.");
            return;
        } else {


            for (Instrument instrument : supportedInstrumnts) {

                if (GreedContext.isContest() && LotAmountChanger.isCommodity(instrument)) {
                    LOGGER.warn("Instrument " + instrument + " removed. Not allowed for contest users");
                    continue;
                }

                // Runs after the contest filter, so each skipped instrument logs exactly one
                // warning.
                if (GreedContext.isDeliverableXAU() && !Instrument.XAUUSD.equals(instrument)) {
                    LOGGER.warn("Instrument " + instrument + " removed. Not allowed for deliverable XAU accounts");
                    continue;
                }

                whiteList.add(instrument.toString());
            }
        }
    }

    /**
     * Strings are parsed before lookup, and an element of any other type ends the scan with false.
     * Outside live mode, or for a null set, the result is false.
     */
    public boolean containsExoticInstrument(Set<?> instruments){
        if (instruments != null && GreedContext.isLive()) {
            Set<Instrument> instrList = getExoticInstruments();
            for (Object instr : instruments) {
                if (instr instanceof String) {
                    instr = Instrument.fromString((String) instr);
                } else if( !(instr instanceof Instrument)){
                    return false;
                }
                if (instrList.contains(instr)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isExoticInstrument(Instrument instrument) {
        return instrument != null && getExoticInstruments().contains(instrument);
    }

    private static Set<Instrument> getExoticInstruments() {
        Set<Instrument> exoticInstruments = AvailableInstrumentProvider.INSTANCE.getExoticInstruments();
        if (exoticInstruments == null) {
            return new HashSet<Instrument>();
        }
        return exoticInstruments;
    }

    public void setInstrumentStatusUpdateMessage(InstrumentStatusUpdateMessage instrumentStatusUpdateMessage) {
        if (instrumentStatusUpdateMessage != null) {
            String instrumentAsString = instrumentStatusUpdateMessage.getInstrument();
            // Only unlisted names trigger registration, so repeated messages for a known
            // instrument cause no rebuild.
            if (!getWhiteList().contains(instrumentAsString)) {
                Instrument instrument = Instrument.fromString(instrumentAsString);
                if (instrument != null) {
                    AvailableInstrumentProvider.INSTANCE.addAvailableInstrument(instrument);
                    updateWhiteList();
                } else {
                    LOGGER.warn(String.format("JForex API has not enum Instrument with name \"%s\". Registration skipped.", instrumentAsString));
                }
            }
        }
    }
}
