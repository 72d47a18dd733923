/*
 * Reports which groups of instruments can be offered in the settings screens. Every check first
 * reads GreedContext.isDeliverableXAU(): when that flag is set, only the gold check answers true
 * and every other check answers false without looking at any instruments. Otherwise each check
 * scans the instruments available for subscription and stops at the first match.
 */
package com.dalralix.dds2.greed.gui.component.settings.instruments;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.util.InstrumentUtils;

import java.util.Arrays;
import java.util.Set;

public class InstrumentsSettingsUtils {

    public static boolean isForexInstrumentsAvailable(){
        if(!GreedContext.isDeliverableXAU()){
            Instrument[] instruments = InstrumentSubscriptionUtils.getAvailableInstruments();
            // Returns on the first forex match, so an empty array gives false.
            for (Instrument instrument : instruments) {
                if (InstrumentUtils.isForex(instrument)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isXauInstrumentAvailable(){
        if(!GreedContext.isDeliverableXAU()){
            Instrument[] instruments = InstrumentSubscriptionUtils.getAvailableInstruments();
            // Wrapping the array as a list makes this a linear equality scan for XAUUSD.
            return (Arrays.asList(instruments)).contains(Instrument.XAUUSD);
        } else {
            return true;
        }
    }

    public static boolean isXagInstrumentAvailable(){
        if(!GreedContext.isDeliverableXAU()){
            Instrument[] instruments = InstrumentSubscriptionUtils.getAvailableInstruments();
            return (Arrays.asList(instruments)).contains(Instrument.XAGUSD);
        } else {
            return false;
        }
    }

    public static boolean isCfdInstrumentsAvailable(){
        if(!GreedContext.isDeliverableXAU()){
            // Unlike the other checks, this one reads the instrument manager's Set rather than the
            // array from getAvailableInstruments().
            Set<Instrument> instruments = InstrumentSubscriptionUtils.getInstrumentManager().getAvailableInstruments();
            for (Instrument instrument : instruments) {
                if (InstrumentUtils.isCfd(instrument)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCryptoInstrumentsAvailable(){
        if(!GreedContext.isDeliverableXAU()){
            Instrument[] instruments = InstrumentSubscriptionUtils.getAvailableInstruments();
            for(Instrument instrument : instruments){
                if(InstrumentUtils.isCrypto(instrument)){
                    return true;
                }
            }
        }
        return false;
    }
}
