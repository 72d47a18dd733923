/*
 * Builds a row of buttons for the chain of steps from a root to the shown location, using the
 * model to find each step's parent, children, name and icon. Every location change tears down all
 * child components and rebuilds them through render, which walks up the parent chain in getPath.
 * Step buttons and popup entries both call setShownLocation, which rebuilds the bar and then fires
 * the location property change.
 */
package com.dalralix.dds2.greed.gui.component.breadscrumb;

import com.dalralix.ui.components.breadscrumb.BreadscrumbModel;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Shows the path from a root to the shown location, one button per step: a step's button goes
 * there, its arrow lists the children to go down to. Each change of the location is told as the
 * property "breadcrumbbar.location".
 */
public class BreadcrumbBar<T> extends JPanel {

    private static final long serialVersionUID = 1L;

    public static final String LOCATION_PROPERTY = "breadcrumbbar.location";

    private final BreadscrumbModel<T> model;
    private final JLabel lblRootCaption = new JLabel();
    /**
     * While this is null, the bar holds only the root caption and the roots arrow.
     */
    private T shownLocation;

    public BreadcrumbBar(BreadscrumbModel<T> model) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
        this.model = model;
        setOpaque(false);
        // The first build runs with no shown location.
        render();
    }

    public JLabel getLblRootCaption() {
        return lblRootCaption;
    }

    public T getShownLocation() {
        return shownLocation;
    }

    public void setShownLocation(T location) {
        T old = shownLocation;
        shownLocation = location;
        render();
        // As with any Swing property change, no event is fired when the old and new locations are
        // equal and non-null.
        firePropertyChange(LOCATION_PROPERTY, old, location);
    }

    /**
     * The steps from a root down to the location.
     */
    List<T> getPath() {
        List<T> path = new ArrayList<T>();
        // Walks upward until getParent returns null, so the model's parent chain must end.
        for (T step = shownLocation; step != null; step = model.getParent(step)) {
            path.add(step);
        }
        // For example, location C with parent B and root A is collected as [C, B, A] and reversed
        // to [A, B, C].
        Collections.reverse(path);
        return path;
    }

    private void render() {
        removeAll();
        add(lblRootCaption);
        add(createArrow(model.listRoots()));
        for (final T step : getPath()) {
            JButton button = new JButton(model.getName(step), model.getIcon(step));
            button.setBorderPainted(false);
            button.setContentAreaFilled(false);
            // Choosing a step makes it the location, so the rebuild drops every button below it.
            button.addActionListener(e -> setShownLocation(step));
            add(button);
            T[] children = model.listChildren(step);
            // An arrow is added after a step only when that step has at least one child.
            if (children != null && children.length > 0) {
                add(createArrow(children));
            }
        }
        revalidate();
        repaint();
    }

    private JButton createArrow(final T[] targets) {
        final JButton arrow = new JButton(">");
        arrow.setBorderPainted(false);
        arrow.setContentAreaFilled(false);
        // The popup is built at click time from the targets captured when the bar was last
        // rendered.
        arrow.addActionListener(e -> {
            JPopupMenu menu = new JPopupMenu();
            for (final T target : targets) {
                JMenuItem item = new JMenuItem(model.getName(target), model.getIcon(target));
                item.addActionListener(ev -> setShownLocation(target));
                menu.add(item);
            }
            menu.show(arrow, 0, arrow.getHeight());
        });
        return arrow;
    }
}
