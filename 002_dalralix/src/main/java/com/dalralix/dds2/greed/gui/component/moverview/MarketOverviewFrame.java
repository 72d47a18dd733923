package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.WindowConstants;

/**
 * The market overview window ("Dock"): tabs of {@link MarketOverviewWidget}s, each holding mini
 * panels of instruments. A mini panel goes away when its instrument is unsubscribed.
 */
public class MarketOverviewFrame extends CommonFrame implements InstrumentListener {

    private static final long serialVersionUID = 5539145016286785457L;

    private final ClientDockableTree dockableTree;
    private final ClientDockingManager dockingManager;

    public MarketOverviewFrame() {
        setTitle(LocalizationManager.getText("frame.market.overview"));
        dockableTree = (ClientDockableTree) DockingFramework.getInstance().getFrameworkFacade().createDockableTree();
        dockableTree.setGroup(ClientDockableTree.MARKET_OVERVIEW_GROUP);
        dockableTree.setContainerType(ContainerType.MARKET_OVERVIEW);
        dockingManager = (ClientDockingManager) DockingFramework.getInstance().getComponentFacade().createDockingManager(dockableTree);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(dockableTree, BorderLayout.CENTER);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setSize(new Dimension(780, 560));
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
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
        if (selected == null || !(selected.getContent() instanceof MarketOverviewWidget)) {
            List<IDockable> dockables = dockableTree.getAllTreeDockables();
            if (dockables.isEmpty()) {
                dockingManager.createAndAddDockable(new MarketOverviewWidget(IdManager.getInstance().getNextChartId()));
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
            if (!container.containsInstrument(instrument)) {
                container.add(new MiniPanel(instrument));
            }
        }
        container.revalidate();
        container.repaint();
        setVisible(true);
    }

    @Override
    public void init(Set<Instrument> initialSubscribed) {
    }

    @Override
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> result, IInstrumentManager instrumentManager, boolean fullDepth) {
        for (IDockable dockable : dockableTree.getAllTreeDockables()) {
            if (!(dockable.getContent() instanceof MarketOverviewWidget)) {
                continue;
            }
            MiniPanelsContainer container = ((MarketOverviewWidget) dockable.getContent()).getMainPanel();
            List<MiniPanel> miniPanels = new ArrayList<MiniPanel>(container.getMiniPanels());
            for (MiniPanel miniPanel : miniPanels) {
                if (!InstrumentSubscriptionUtils.isInstrumentSubscribed(Instrument.fromString(miniPanel.getInstrument()))) {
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
