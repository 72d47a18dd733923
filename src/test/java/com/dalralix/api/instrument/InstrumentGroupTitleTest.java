/*
 * Checks that every instrument group the lists can show has a real title. The provider is
 * initialised with the allowed-instruments setting read from the auth server's settings, and its
 * groups are joined by five CFD groups and one FOREX group built here. The test fails for any
 * group whose description is just its title key.
 */
package com.dalralix.api.instrument;

import static org.junit.Assert.assertNotEquals;

import com.dalralix.stubs.auth.AuthServerStub;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/**
 * The titles that the Navigator's lists show for the instrument groups: the groups of the stand-in's
 * catalogue and those that the code names.
 */
public class InstrumentGroupTitleTest {

    @Test
    public void everyGroupHasATitle() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("allowedInstruments", AuthServerStub.loadSettings().getProperty("settings.allowedInstruments"));
        // The groups read on the next line come from this init, so it must run first.
        AvailableInstrumentProvider.INSTANCE.init(settings);
        List<IInstrumentGroup> groups = new ArrayList<>(AvailableInstrumentProvider.INSTANCE.getGroups());
        for (String cfd : new String[] {"COM_SPOT", "IDX_CASH", "STK_CASH", "ETF", "BONDS"}) {
            groups.add(new InstrumentGroup(cfd, IFinancialInstrument.Type.CFD));
        }
        groups.add(new InstrumentGroup("CRYPTO_CURR", IFinancialInstrument.Type.FOREX));
        for (IInstrumentGroup group : groups) {
            // A description equal to the title key is taken to mean no title text was found for
            // that key.
            assertNotEquals(((InstrumentGroup) group).getTitleKey(), group.getDescription());
        }
    }
}
