package com.dalralix.dds2.greed.gui;

import static org.junit.Assert.assertTrue;

import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * View > Historical tester in the client against the stand-in servers: the tab it opens holds the
 * tester's settings and buttons. Needs a display.
 */
public class JForexClientFormLayoutManagerTest {

    @Test
    public void theHistoricalTesterTabShowsTheTester() throws Exception {
        StandInLogin standIn = StandInLogin.start();
        try {
            JForexClientFormLayoutManager layout = (JForexClientFormLayoutManager) standIn.logIn().getLayoutManager();
            StrategyTestPanel[] panel = new StrategyTestPanel[1];
            SwingUtilities.invokeAndWait(() -> panel[0] = layout.addStrategyTesterPanel(-1, true, true));
            assertTrue(panel[0].getComponentCount() > 0);
        } finally {
            standIn.stop();
        }
    }
}
