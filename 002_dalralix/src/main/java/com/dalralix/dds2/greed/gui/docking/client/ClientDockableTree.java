/*
 * Extends the docking framework's tree of dockables with client behaviour. It remembers a selected
 * dockable, places new dockables next to it, and looks dockables up by widget panel id. It also
 * adjusts tabbed panes, split resize weights and the empty top container. A change listener
 * registered in the constructor keeps the selection consistent: it drops a selection that has left
 * the tree and takes any dockable that is added or placed. The container type set through
 * setContainerType decides whether tab panes get an open-chart button and whether an open-chart
 * prompt fills an empty tree.
 */
package com.dalralix.dds2.greed.gui.docking.client;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.splitpane.DockingSplitPane;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.docking.components.tabbedpane.CustomTabbedPane;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.DockableNode;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.DockableTreeUtils;
import com.dalralix.docking.framework.tree.IChangeListener;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class ClientDockableTree extends DockableTree implements IAppearanceThemeObservable {

    public static final String CLIENT_FORM_GROUP = "ClientForm";
    public static final String FULLSCREEN_WINDOW_GROUP = "fullscreenWindow_";
    public static final String MARKET_OVERVIEW_GROUP = "marketOverview";

    private IDockable selectedDockable;
    private ContainerType containerType;

    public ClientDockableTree(IFrameworkFacade frameworkFacade, IComponentFacade componentFacade) {
        super(frameworkFacade, componentFacade);
        addChangeListener(new IChangeListener() {
            @Override
            public void changePerformed(Actions action, Object data, DockableTree source) {
                // Runs on every tree change. A selection whose id is no longer in the tree is
                // cleared first, and then an added or placed dockable that is present in the tree
                // becomes the selection.
                if (selectedDockable != null && !containsDockable(selectedDockable.getID())) {
                    selectedDockable = null;
                }
                if ((action == Actions.ADDED || action == Actions.PLACED) && data instanceof IDockable && containsDockable(((IDockable) data).getID())) {
                    selectedDockable = (IDockable) data;
                }
            }
        });
    }

    public void setSelectedDockable(IDockable selectedDockable) {
        this.selectedDockable = selectedDockable;
    }

    public IDockable getSelectedDockable() {
        // With no selection, the method falls back to the selected tab of the node returned by
        // findLastFromTheRight and caches it. An empty tree, or a node without values, leaves the
        // result null.
        if (selectedDockable == null && getRoot() != null) {
            DockableNode node = DockableTreeUtils.findLastFromTheRight(getRoot());
            if (node != null && node.getValues() != null && !node.getValues().isEmpty()) {
                selectedDockable = (IDockable) node.getValues().get(node.getSelectedIndex());
            }
        }
        return selectedDockable;
    }

    public void placeDockableToLastSelected(IDockable dockable, Position position, double dividerLocation) {
        IDockable selectedDockable = getSelectedDockable();
        // A selection set through setSelectedDockable may no longer be in the tree, so its
        // presence is checked again before placing beside it. Otherwise the selection is cleared,
        // the dockable is added at the given position, and it then becomes the new selection.
        if (selectedDockable != null && containsDockable(selectedDockable.getID())) {
            dockable.setPosition(position);
            super.placeDockable(selectedDockable, dockable, dividerLocation);
        } else {
            setSelectedDockable(null);
            super.addDockable(dockable, position, dividerLocation);
            setSelectedDockable(dockable);
        }
    }

    @Override
    public ClientDockable getDockableByUUID(UUID id) {
        return (ClientDockable) super.getDockableByUUID(id);
    }

    @Override
    public ClientDockable getNextFocusableDockableOnClose(IDockable previousDockable) {
        return (ClientDockable) super.getNextFocusableDockableOnClose(previousDockable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldCreateTabbedPane(DockableNode node) {
        // Any node holding at least one dockable gets a tab pane, even when it holds a single
        // dockable.
        return node.getValues().size() > 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected JTabbedPane createTabbedPane(DockableNode node) {
        CustomTabbedPane tabbedPane = (CustomTabbedPane) super.createTabbedPane(node);
        // Only tab panes in the top container offer the open-chart button.
        if (ContainerType.TOP.equals(getContainerType())) {
            tabbedPane.setShowOpenChartButton(true);
        }
        return tabbedPane;
    }

    public void setContainerType(ContainerType containerType) {
        this.containerType = containerType;
        // Only TOP installs an empty-state component here; every other type sets none.
        if (ContainerType.TOP.equals(containerType)) {
            setEmptyStateComponent(createTopEmptyStateComponent());
        }
    }

    protected Component createTopEmptyStateComponent() {
        TransparentPanel panel = new TransparentPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        CommonTransparentButton button = new CommonTransparentButton();
        button.setAdjustWidth(false);
        button.setBorderPainted(false);
        button.setResizableIcon("add_chart.png", true);
        button.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                final ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
                final IWorkspaceHelper workspaceHelper = layoutManager.getWorkspaceHelper();
                // The chart opens for the currently selected instrument, or EURUSD when none is
                // selected. The active widget and the last selected chart id are cleared first,
                // and showChart runs in a later pass of the event queue.
                final Instrument instrument = GreedContext.getInstrumentEventManager().getSelectedInstrument() == null ? Instrument.EURUSD : GreedContext.getInstrumentEventManager().getSelectedInstrument();
                GreedContext.getWidgetSelectionListener().updateActiveWidget(null);
                layoutManager.getChartTabsController().clearLastSelectedID();
                SwingUtilities.invokeLater(() -> {
                    workspaceHelper.showChart(instrument, false);
                });
            }
        } );
        button.setTextKey("tooltip.open.chart");
        button.setIconTextGap(10);
        button.setLafPropertyForeground("CommonLabel.defaultForeground");
        panel.add(button);
        panel.add(Box.createVerticalGlue());
        final int offset = 20;
        panel.setBorder(BorderFactory.createEmptyBorder(offset, offset, offset, offset));
        return panel;
    }

    public ContainerType getContainerType() {
        return containerType;
    }

    public ClientDockable getDockableByID(int id) {
        // Linear scan over all dockables, casting each one's content to IWidget and comparing its
        // panel id. The first match is returned, or null when none matches.
        for (IDockable dockable : getAllTreeDockables()) {
            final IWidget widget = (IWidget)dockable.getContent();
            if (widget != null && widget.getPanelId() == id) {
                return (ClientDockable)dockable;
            }
        }

        return null;
    }

    @Override
    public void clear() {
        super.clear();
        // The selection is reset after the tree is cleared, so it cannot keep pointing at a
        // dockable from before the clear.
        selectedDockable = null;
    }

    @Override
    public void applyNewTheme() {
        setBackground(UIManager.getColor("CommonPanel.background"));
    }

    @Override
    public void applyZoomMode() {
        render();
    }

    public void addNode(DockableNode node, Position position, double dividerLocation) {

        // CENTER or null does not name a side, so either one is rejected.
        if (Position.CENTER == position || position == null) {
            throw new IllegalStateException("Position shouldn't be " + position);
        }

        // For LEFT or TOP the added node takes the new root's left slot; for any other side it
        // takes the right slot. The old root always gets Position.opposite(position). For example,
        // adding at TOP makes the node the left child with position TOP and the old root the right
        // child.
        final boolean invert = (position == Position.LEFT)
                || (position == Position.TOP);

        // build a new root node
        DockableNode oldRoot = getRoot();
        // The whole existing tree is wrapped: a new parentless CENTER root becomes the parent of
        // both the added node and the old root, so the node sits beside the entire previous
        // layout.
        DockableNode newRoot = new DockableNode(null, null, Position.CENTER);

        node.setParent(newRoot);
        oldRoot.setParent(newRoot);

        node.setPosition(position);
        oldRoot.setPosition(Position.opposite(position));

        if (invert) {
            newRoot.setLeft(node);
            newRoot.setRight(oldRoot);
        } else {
            newRoot.setLeft(oldRoot);
            newRoot.setRight(node);
        }

        newRoot.setDividerLocation(dividerLocation);

        setRoot(newRoot);

        // The addition is recorded in latestChanges as ADDED, with the node as its data.
        latestChanges.add(new Change(Actions.ADDED, node, this));
    }

    @Override
    protected void initResizeWeight(JSplitPane splitPane) {
        // Docking split panes compute their own resize weight; other split panes keep the base
        // behaviour.
        if (splitPane instanceof DockingSplitPane) {
            DockingSplitPane dockingSplitPane = (DockingSplitPane) splitPane;
            dockingSplitPane.setResizeWeight(dockingSplitPane.calculateResizeWeight());
        } else {
            super.initResizeWeight(splitPane);
        }
    }

}
