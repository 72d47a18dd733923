package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.GreedLauncher;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The instruments kept in the workspace are subscribed at the trading server after the login, so
 * the Instruments list shows them. Needs a display.
 */
public class InstrumentSubscribeActionEventTest {

    @Test
    public void theKeptInstrumentsComeBackInTheInstrumentsList() throws Exception {
        StandInLogin standIns = StandInLogin.start();
        try {
            GreedLauncher.main(new String[0]);
            ((ClientSettingsStorage) GreedContext.get("settingsStorage")).saveSelectedInstruments(
                    new HashSet<>(Arrays.asList(Instrument.USDJPY, Instrument.EURUSD)));
            ClientForm clientForm = standIns.submitLogin();
            StandInLogin.waitFor(() -> clientForm.getLayoutManager().getLeftContainerController().getInstrumentsWidgetPanel().getWidget()
                    .getInstruments().contains("USD/JPY"));
        } finally {
            standIns.stop();
        }
    }
}
