/*
 * Uses its dockable tree as the whole content pane and watches it through a change listener that
 * disposes the frame once the tree is empty. A close by the user and that dispose both end in
 * windowClosed, where the tree leaves the framework facade and the frame leaves the window order.
 */
package com.dalralix.docking.framework.component;

import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.tree.DockableTree;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Undocked frame that holds its own dockable tree. It closes when its last dockable is docked
 * elsewhere, and leaves the framework when closed.
 */
public class DockingFrame extends JFrame implements IDockingFrame {

    private static final long serialVersionUID = 1L;

    private final DockableTree dockableTree;

    public DockingFrame(DockableTree dockableTree) {
        this.dockableTree = dockableTree;
        // DISPOSE_ON_CLOSE makes a user close dispose the frame, which is what fires windowClosed.
        // JFrame's default only hides the frame, and the cleanup below would then not run.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setContentPane(dockableTree);
        // The listener ignores action and data and checks for an empty tree after every change.
        dockableTree.addChangeListener((action, data, source) -> {
            if (source.isEmpty()) {
                dispose();
            }
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Needs DockingFramework.init to have run, since getFrameworkFacade returns null
                // before it.
                DockingFramework.getInstance().getFrameworkFacade().removeDockableTree(dockableTree);
                DockingFramework.getInstance().getWindowOrderFacade().remove(DockingFrame.this);
            }
        });
    }

    @Override
    public void initFrame(IDockable dockable) {
        dockableTree.addDockable(dockable);
        dockableTree.render();
        // Without a header the frame keeps whatever title it had.
        if (dockable.getHeader() != null) {
            setTitle(dockable.getHeader().getTitle());
        }
    }

    @Override
    public JFrame getFrame() {
        return this;
    }
}
