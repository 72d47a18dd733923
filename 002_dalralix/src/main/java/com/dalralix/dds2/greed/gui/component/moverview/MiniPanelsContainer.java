/*
 * Lays out mini panels left to right in a wrapping flow. It resizes its own height to fit the
 * number of rows needed for the parent's width. Panels are tracked in a separate list, filled in
 * addImpl and emptied in remove and removeAll. Those removals also dispose each panel. A container
 * listener re-validates and resizes after every add or remove.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.swing.BorderFactory;

public class MiniPanelsContainer extends CommonPanel {

    /**
     * Mirrors the MiniPanel children of this container, in the order they were added. Other
     * components are not tracked.
     */
    private List<MiniPanel> miniPanels = new ArrayList<MiniPanel>();
    
    
    public MiniPanelsContainer() {
        build();
    }

    
    private void build() {
        setOpaque(false);
        setFocusable(false);

        FlowLayout flow = new FlowLayout(FlowLayout.LEADING) {
            // Layout is skipped entirely while any mini panel is being dragged, so the flow does
            // not move panels under the drag.
            public void layoutContainer(Container target) {
                // skip layout while a mini panel is being dragged
                for (Component c: target.getComponents()) {
                    if (c instanceof MiniPanel) {
                        MiniPanel miniPanel = (MiniPanel)c;
                        if (miniPanel.isOnDrag()) {
                            return;
                        }
                    }
                }
                super.layoutContainer(target);
            };
        };
        flow.setHgap(0);
        flow.setVgap(0);
        setLayout(flow);
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        addContainerListener(new ContainerAdapter() {

            public void componentAdded(ContainerEvent containerEvent) {
                super.componentAdded(containerEvent);
                validate();
                resize();
            }

            public void componentRemoved(ContainerEvent containerEvent) {
                super.componentRemoved(containerEvent);
                validate();
                resize();
            }
        });
    }

    /**
     * The first panel's preferred size stands in for every panel's size. It throws when no panel
     * is present, so callers must check first.
     */
    protected Dimension getMiniPanelSize() {
        if (miniPanels.size() == 0) {
            throw new IllegalStateException();
        }

        MiniPanel miniPanel = miniPanels.get(0);
        return miniPanel.getPreferredSize();
    }

    protected void resize() {
        
        if (miniPanels.size() == 0) {
            return;
        }
        
        Dimension miniPanelSize = getMiniPanelSize();
        int columns = 0;
        // Columns is how many panels fit across the parent's width. For example, 500 px wide with
        // 200 px panels gives 2. The minimum is 1, even when a panel is wider than the parent or
        // has zero width.
        int frameWidth = getParent().getWidth();
        if (miniPanelSize.width != 0) {
            columns = frameWidth / miniPanelSize.width;
        }
        if (columns == 0) {
            columns = 1;
        }

        float miniPanelsCount = getComponentCount();
        float divRes = miniPanelsCount / columns;
        // A fractional quotient rounds up to an extra row. For example, 5 components in 2 columns
        // gives 2.5, so 3 rows, while 4 components give exactly 2 rows.
        float difference = divRes - Math.round(divRes);
        int rows = 0;
        if (difference != 0) {
            rows = ((int)divRes) + 1;
        } else {
            rows = ((int)divRes);
        }

        // A zero row count becomes 1, so the container never collapses to zero height.
        rows = rows < 1 ? rows+1: rows;

        int newHeight = rows * miniPanelSize.height;

        Dimension size = new Dimension(frameWidth, newHeight);
        setSize(size);
        setPreferredSize(size);
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
    }

    public Dimension getPreferredSize() {
        return super.getPreferredSize();
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        super.addImpl(comp, constraints, index);
        // Only MiniPanels enter the tracking list. Other components are added to the layout but
        // are ignored by the lookups below.
        if (comp instanceof MiniPanel) {
            miniPanels.add((MiniPanel)comp);
        }
    }

    public void remove(int index) {
        Component component = getComponent(index);
        if (component instanceof MiniPanel) {
            // The panel leaves the tracking list before the actual removal. The resize triggered
            // by the remove event therefore already sees the reduced list.
            miniPanels.remove(component);
            ((MiniPanel)component).dispose();
        }
        super.remove(index);
    }

    public boolean containsInstrument(String instrument) {
        for (MiniPanel miniPanel: miniPanels) {
            if (Objects.equals(miniPanel.getInstrument(), instrument)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when every instrument in the list is matched by a panel. Each match consumes
     * one list entry, so [A, A] with a single A panel returns false. An empty list returns true,
     * and panels for unlisted instruments do not matter.
     */
    public boolean containsInstruments(List<String> instruments) {
        List<String> copy = new ArrayList<String>();
        copy.addAll(instruments);
        for (MiniPanel miniPanel: miniPanels) {
            boolean contains = false;
            for (String s: copy) {
                if (Objects.equals(miniPanel.getInstrument(), s))  {
                    contains = true;
                    break;
                }
            }

            if (contains) {
                copy.remove(miniPanel.getInstrument());
            }
        }
        return copy.size() == 0;
    }

    public List<MiniPanel> getMiniPanels() {
        // Callers get a read-only view, so the list can change only through add and remove calls
        // on the container.
        return Collections.unmodifiableList(miniPanels);
    }
    
    public void removeAll() {
        // Components are removed first. Each tracked panel is then disposed, and the list is
        // cleared last.
        super.removeAll();
        for (MiniPanel miniPanel: miniPanels) {
            miniPanel.dispose();
        }
        
        miniPanels.clear();
    }

}
