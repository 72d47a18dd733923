package com.dalralix.docking.framework.dragger;

/**
 * Drag support that a dockable tree installs on each of its tabbed panes: it takes a tab by the
 * mouse and docks it elsewhere or undocks it to a frame of its own.
 */
public interface IDockableDragger {
}
