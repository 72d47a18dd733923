package com.dalralix.docking.framework.facade;

import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Order of the docking windows, the one last brought to the top first. A dragged dockable is
 * dropped into the topmost of them under the mouse.
 */
public class WindowOrderFacade {

    private final LinkedList<Window> windows = new LinkedList<Window>();

    /**
     * Registers a window on top; a known window keeps its place.
     */
    public synchronized void add(Window window) {
        if (!windows.contains(window)) {
            windows.addFirst(window);
        }
    }

    public synchronized void addToTop(Window window) {
        windows.remove(window);
        windows.addFirst(window);
    }

    public synchronized void remove(Window window) {
        windows.remove(window);
    }

    /**
     * @return the windows, topmost first.
     */
    public synchronized List<Window> getWindows() {
        return new ArrayList<Window>(windows);
    }
}
