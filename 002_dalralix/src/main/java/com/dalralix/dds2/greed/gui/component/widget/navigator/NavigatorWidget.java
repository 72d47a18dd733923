/*
 * Shows the shared workspace tree inside a tree panel docked on the left, only when CommonContext
 * reports that strategies are allowed. Otherwise the constructor throws before anything is built.
 * save and load go straight to the tree panel and skip the superclass. The widget cannot be
 * closed, restored or shown full screen.
 */
package com.dalralix.dds2.greed.gui.component.widget.navigator;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreePanel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;

import java.util.Properties;

public class NavigatorWidget extends AbstractWidget {
    private WorkspaceJTree workspaceJTree;
    private WorkspaceTreePanel mainPanel;
    
    public NavigatorWidget(Integer panelId) {
        super(panelId, "tab.header.navigator");
        // The mode check runs before build, so no tree or panel is created in Standard mode.
        if (!CommonContext.isStrategyAllowed()) {
            throw new IllegalStateException("Navigator can't be shown in Standard mode");
        }
        build();
    }

    private void build() {
        // The tree comes from GreedContext rather than being created here, and is attached to the
        // panel before either is built.
        workspaceJTree = GreedContext.getWorkspaceJTree();
        mainPanel = new WorkspaceTreePanel();
        mainPanel.setWorkspaceJTree(workspaceJTree);
        // The tree is built before the panel that holds it, and the panel becomes content only
        // after both are built.
        workspaceJTree.build();
        mainPanel.build();
        setContentPanel(mainPanel);
    }
    
    public WorkspaceJTree getWorkspaceJTree() {
        return workspaceJTree;
    }
    
    public WorkspaceTreePanel getMainPanel() {
        return mainPanel;
    }
    
    @Override
    public boolean isCloseAllowed() {
        return false;
    }
    
    @Override
    public ContainerType getContainerType() {
        return ContainerType.LEFT;
    }
    
    @Override
    public void save(Properties properties) {
        // super.save is not called here, so only the tree panel's own entries go into the
        // properties.
        mainPanel.save(properties);
    }
    
    @Override
    public void load(Properties properties) {
        mainPanel.load(properties);
    }
    
    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public boolean supportsFullScreen() {
        return false;
    }    
}
