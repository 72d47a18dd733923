package com.dalralix.dds2.greed.gui.component.tree;

import com.dalralix.ui.components.IconNames;
import com.dalralix.ui.laf.ResizableIcon;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A tree icon of a strategy or plugin with a mark of its state drawn over it: waiting while it
 * starts, running here, or running on the strategy server.
 */
public class WorkspaceTreeIcon extends ResizableIcon {

    public enum TreeIconMode {
        INITIALIZING(IconNames.TREE_STRATEGY_STATE_WAIT),
        RUNNING_LOCALLY(IconNames.TREE_STRATEGY_STATE_LOCAL),
        RUNNING_REMOTELY(IconNames.TREE_STRATEGY_STATE_REMOTE);

        private final String imageName;
        private Icon icon;

        TreeIconMode(String imageName) {
            this.imageName = imageName;
        }

        private Icon getIcon() {
            if (icon == null) {
                icon = new ResizableIcon(imageName);
            }
            return icon;
        }
    }

    private TreeIconMode mode;

    public WorkspaceTreeIcon(String imageName) {
        super(imageName);
    }

    /**
     * null shows the plain icon.
     */
    public void setMode(TreeIconMode mode) {
        this.mode = mode;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        super.paintIcon(c, g, x, y);
        if (mode != null) {
            mode.getIcon().paintIcon(c, g, x, y);
        }
    }
}
