/*
 * Hosts a docking tree of market overview tabs and keeps their mini panels in step with the
 * currencies menu and with instrument subscriptions. The menu's MOFInstrumentListener calls back
 * into getAddedInstruments, addMiniPanelByInstruments and removeMiniPanelByInstruments, each of
 * which works on the selected tab through getSelectedWidget. getSelectedWidget also creates the
 * first tab when the tree is empty. subscriptionChanged moves to the AWT thread and removes, from
 * every tab, the mini panels whose instrument is no longer subscribed.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.component.tree.listeners.MOFInstrumentListener;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuBar;
import javax.swing.WindowConstants;

/**
 * The market overview window ("Dock"): tabs of {@link MarketOverviewWidget}s, each holding mini
 * panels of instruments. Its currencies menu ticks the instruments shown in the selected tab: ticking
 * one subscribes it and adds its mini panel, unticking removes the panel. A mini panel goes away
 * when its instrument is unsubscribed.
 */
public class MarketOverviewFrame extends CommonFrame implements InstrumentListener {

    private static final long serialVersionUID = 5539145016286785457L;

    private final ClientDockableTree dockableTree;
    private final ClientDockingManager dockingManager;

    public MarketOverviewFrame() {
        setTitle(LocalizationManager.getText("frame.market.overview"));
        // The docking framework makes the tree, which is given the market overview group and
        // container type before a docking manager is created for it.
        dockableTree = (ClientDockableTree) DockingFramework.getInstance().getFrameworkFacade().createDockableTree();
        dockableTree.setGroup(ClientDockableTree.MARKET_OVERVIEW_GROUP);
        dockableTree.setContainerType(ContainerType.MARKET_OVERVIEW);
        dockingManager = (ClientDockingManager) DockingFramework.getInstance().getComponentFacade().createDockingManager(dockableTree);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(dockableTree, BorderLayout.CENTER);
        CommonMenu currenciesMenu = new CommonMenu("item.currencies");
        // The listener only forwards to the frame, so menu ticks act on the selected tab.
        currenciesMenu.addMenuListener(new MOFInstrumentListener() {
            @Override
            public List<Instrument> getAddedInstruments() {
                return MarketOverviewFrame.this.getAddedInstruments();
            }

            @Override
            public void removeMiniPanelByInstruments(String[] instrumentNames) {
                MarketOverviewFrame.this.removeMiniPanelByInstruments(instrumentNames);
            }

            @Override
            public void addMiniPanelByInstruments(String[] instrumentNames) {
                MarketOverviewFrame.this.addMiniPanelByInstruments(instrumentNames);
            }
        });
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(currenciesMenu);
        setJMenuBar(menuBar);
        // Closing only hides the window, so its tabs and mini panels remain for the next time it
        // is shown.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setSize(new Dimension(780, 560));
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // Called for its side effect: an empty tree gets its first tab before the window
            // appears, and the window is then centered on the screen.
            getSelectedWidget();
            setLocationRelativeTo(null);
        }
        super.setVisible(visible);
    }

    public ClientDockableTree getDockableTree() {
        return dockableTree;
    }

    public ClientDockingManager getDockingManager() {
        return dockingManager;
    }

    /**
     * The widget of the selected tab; the first tab is made when there is none.
     */
    private MarketOverviewWidget getSelectedWidget() {
        IDockable selected = dockableTree.getSelectedDockable();
        // A missing selection, or one that is not a market overview tab, falls back to the first
        // tab in the tree.
        if (selected == null || !(selected.getContent() instanceof MarketOverviewWidget)) {
            List<IDockable> dockables = dockableTree.getAllTreeDockables();
            if (dockables.isEmpty()) {
                // The new tab's id comes from IdManager's chart id counter.
                dockingManager.createAndAddDockable(new MarketOverviewWidget(IdManager.getInstance().getNextChartId()));
                // Read again, since the list read before adding was empty.
                dockables = dockableTree.getAllTreeDockables();
            }
            selected = dockables.get(0);
        }
        return (MarketOverviewWidget) selected.getContent();
    }

    /**
     * Adds a mini panel to the selected tab for each given instrument that it does not show yet.
     */
    public void addMiniPanelByInstruments(String[] instruments) {
        MiniPanelsContainer container = getSelectedWidget().getMainPanel();
        for (String instrument : instruments) {
            // Instruments the tab already shows are skipped, so ticking one twice adds no second
            // panel.
            if (!container.containsInstrument(instrument)) {
                container.add(new MiniPanel(instrument));
            }
        }
        // Revalidating and repainting make the container lay out and draw the changed panels.
        container.revalidate();
        container.repaint();
        // Adding panels also shows the window, which centers it again through setVisible.
        setVisible(true);
    }

    /**
     * The instruments of the mini panels in the selected tab.
     */
    public List<Instrument> getAddedInstruments() {
        List<Instrument> instruments = new ArrayList<Instrument>();
        for (MiniPanel miniPanel : getSelectedWidget().getMainPanel().getMiniPanels()) {
            instruments.add(Instrument.fromString(miniPanel.getInstrument()));
        }
        return instruments;
    }

    /**
     * Removes the mini panels of the given instruments from the selected tab.
     */
    public void removeMiniPanelByInstruments(String[] instruments) {
        MiniPanelsContainer container = getSelectedWidget().getMainPanel();
        // Matched against the instrument string each MiniPanel holds.
        List<String> names = Arrays.asList(instruments);
        // Walks from the end, so removing index i does not shift the components still to be
        // checked.
        for (int i = container.getComponentCount() - 1; i >= 0; i--) {
            if (container.getComponent(i) instanceof MiniPanel && names.contains(((MiniPanel) container.getComponent(i)).getInstrument())) {
                container.remove(i);
            }
        }
        container.revalidate();
        container.repaint();
    }

    @Override
    public void init(Set<Instrument> initialSubscribed) {
    }

    @Override
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> result, IInstrumentManager instrumentManager, boolean fullDepth) {
        // Subscription results come on the transport thread; the tabs change on the AWT thread.
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                // The result map is not read; instead, every mini panel's instrument is checked
                // against the current subscriptions.
                removeUnsubscribedMiniPanels();
            }
        }.execute();
    }

    private void removeUnsubscribedMiniPanels() {
        // Covers every tab, not only the selected one; docked content of any other kind is
        // skipped.
        for (IDockable dockable : dockableTree.getAllTreeDockables()) {
            if (!(dockable.getContent() instanceof MarketOverviewWidget)) {
                continue;
            }
            MiniPanelsContainer container = ((MarketOverviewWidget) dockable.getContent()).getMainPanel();
            // Iterates over a copy, so removing components does not disturb the list being walked.
            List<MiniPanel> miniPanels = new ArrayList<MiniPanel>(container.getMiniPanels());
            for (MiniPanel miniPanel : miniPanels) {
                if (!InstrumentSubscriptionUtils.isInstrumentSubscribed(Instrument.fromString(miniPanel.getInstrument()))) {
                    // Each panel is found by identity to get the index that remove needs.
                    for (int i = 0; i < container.getComponentCount(); i++) {
                        if (container.getComponent(i) == miniPanel) {
                            container.remove(i);
                            break;
                        }
                    }
                }
            }
            container.revalidate();
            container.repaint();
        }
    }
}
