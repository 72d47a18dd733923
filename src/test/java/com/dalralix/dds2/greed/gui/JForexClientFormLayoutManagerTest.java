package com.dalralix.dds2.greed.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.plugins.widget.IPluginWidget;
import com.dalralix.api.plugins.widget.WidgetProperties;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.gui.component.chart.BottomContainerController;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The tick of a bottom widget's View or News item follows its tab, in the client logged in to the
 * stand-in servers: the strategies tab laid out at login shows its tick, and once the tab is closed
 * (as the tab popup's Close does) one click of the item opens it again. Needs a display.
 */
public class JForexClientFormLayoutManagerTest {

    @Test
    public void aTabLaidOutAtLoginIsTickedAndAfterItIsClosedOneClickOpensItAgain() throws Exception {
        StandInLogin standIn = StandInLogin.start();
        try {
            ClientForm clientForm = standIn.logIn();
            BottomContainerController bottom = clientForm.getLayoutManager().getBottomContainerController();
            JMenuItem strategies = clientForm.getMainMenu().getStrategiesMenuItem();
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(strategies.isSelected());

            SwingUtilities.invokeAndWait(() -> GreedContext.getFramesController().closeWidget(
                    bottom.getPanelByPanelId(JForexClientFormLayoutManager.STRATEGIES_PANEL_ID).getUUID()));
            assertFalse(strategies.isSelected());

            SwingUtilities.invokeAndWait(strategies::doClick);
            assertNotNull(bottom.getPanelByPanelId(JForexClientFormLayoutManager.STRATEGIES_PANEL_ID));
            assertTrue(strategies.isSelected());
        } finally {
            standIn.stop();
        }
    }

    /**
     * A plugin's widget is docked where its properties say: in the left container, or by default
     * in the charts' area, not in the bottom container.
     */
    @Test
    public void aPluginWidgetIsDockedWhereItsPropertiesSay() throws Exception {
        StandInLogin standIn = StandInLogin.start();
        try {
            JForexClientFormLayoutManager layout = (JForexClientFormLayoutManager) standIn.logIn().getLayoutManager();
            AtomicReference<IPluginWidget> left = new AtomicReference<>();
            AtomicReference<IPluginWidget> center = new AtomicReference<>();
            SwingUtilities.invokeAndWait(() -> {
                left.set(layout.getIGUIManager().addPluginWidget(1, "Left widget",
                        WidgetProperties.newInstance().position(WidgetProperties.Position.LEFT)));
                center.set(layout.getIGUIManager().addPluginWidget(1, "Center widget", WidgetProperties.newInstance()));
            });

            assertTrue(SwingUtilities.isDescendingFrom(left.get().getContentPanel(), layout.getLeftDockableTree()));
            assertTrue(SwingUtilities.isDescendingFrom(center.get().getContentPanel(), layout.getTopDockableTree()));
        } finally {
            standIn.stop();
        }
    }
}
