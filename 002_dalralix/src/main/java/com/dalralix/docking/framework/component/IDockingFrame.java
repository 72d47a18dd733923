package com.dalralix.docking.framework.component;

import com.dalralix.docking.framework.dockable.IDockable;

import javax.swing.JFrame;

/**
 * Window of its own for undocked dockables.
 */
public interface IDockingFrame {

    /**
     * Puts the dockable into the frame's tree and shows it there.
     */
    void initFrame(IDockable dockable);

    JFrame getFrame();
}
