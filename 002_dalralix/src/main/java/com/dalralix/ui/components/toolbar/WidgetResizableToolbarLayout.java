/*
 * Lays out a WidgetResizableToolbar in one row, treating its last child as the "more" button and
 * every earlier child as content. layoutContainer first computes bounds for each visible child in
 * order, left-to-right or right-to-left. A second pass applies those bounds, moves applicable
 * components that overflow into the toolbar's dropdown menu, and parks the rest at the inner
 * width. It then places or parks the more button. Size queries share cached SizeData arrays that
 * checkRequests fills lazily and invalidate clears, and the layout is bound to the one container
 * it was built with.
 */
package com.dalralix.ui.components.toolbar;

import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;

import java.awt.AWTError;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Layout manager for drawing icons
 */
public class WidgetResizableToolbarLayout implements LayoutManager2 {

    /**
     * Fixed at construction; every entry point compares against this instance, so the layout can't
     * serve another container.
     */
    private WidgetResizableToolbar target;
    /**
     * Cached totals, including the more button; they are stale when the child arrays are null and
     * are rebuilt by checkRequests.
     */
    private SizeData xTotal;
    private SizeData yTotal;
    /**
     * Per-child size data indexed like the container's children, with the last child (the more
     * button) excluded.
     */
    private SizeData[] xChildren;
    private SizeData[] yChildren;
    /**
     * The more button's sizes are kept apart from the children and folded into the totals
     * separately.
     */
    private SizeData xMoreButton;
    private SizeData yMoreButton;

    /**
     * Construct a layout manager
     *
     * @param target Instance of WidgetResizableToolbar
     */
    public WidgetResizableToolbarLayout(WidgetResizableToolbar target) {
        this.target = target;
    }

    /**
     * The container argument is not used: invalidate always checks the stored target and drops the
     * cache.
     */
    public void addLayoutComponent(Component comp, Object constraints) {
        invalidateLayout(comp.getParent());
    }

    public void addLayoutComponent(String name, Component comp) {
        invalidateLayout(comp.getParent());
    }

    public void removeLayoutComponent(Component comp) {
        invalidateLayout(comp.getParent());
    }

    /**
     * Both axes report centered alignment, 0.5.
     */
    public float getLayoutAlignmentX(Container target) {
        checkContainer(target);
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        checkContainer(target);
        return 0.5f;
    }

    /**
     * The cache is only cleared on the event dispatch thread; from other threads the clearing is
     * queued, so a size query made before it runs still sees the old cache.
     */
    public void invalidateLayout(final Container target) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    invalidate();
                }
            });

        } else {
            invalidate();
        }
    }

    /**
     * Invalidates the layout, indicating that if the layout manager has cached
     * information it should be discarded.
     */
     void invalidate() {
        // Nulling the child arrays is what makes the next checkRequests call rebuild everything.
        checkContainer(target);
        xChildren = null;
        yChildren = null;
        xTotal = null;
        yTotal = null;
    } 

    public Dimension preferredLayoutSize(Container parent) {
        Dimension size;
        // Filling the cache and reading the totals happen under one lock, so another thread can't
        // invalidate between the two.
        synchronized (this) {
            checkContainer(parent);
            checkRequests();
            size = new Dimension(xTotal.preferred, yTotal.preferred);
        }
        // Insets are added in long arithmetic and clamped, so a total near Integer.MAX_VALUE plus
        // insets of 4 stays at MAX_VALUE instead of wrapping negative.
        Insets insets = target.getInsets();
        size.width = (int) Math.min((long) size.width + (long) insets.left + (long) insets.right, Integer.MAX_VALUE);
        size.height = (int) Math.min((long) size.height + (long) insets.top + (long) insets.bottom, Integer.MAX_VALUE);
        return size;
    }

    public Dimension minimumLayoutSize(Container parent) {
        Dimension size;
        synchronized (this) {
            // Checks the stored target, not the parent argument.
            checkContainer(target);
            checkRequests();
            size = new Dimension(xTotal.minimum, yTotal.minimum);
        }
        Insets insets = target.getInsets();
        size.width = (int) Math.min((long) size.width + (long) insets.left + (long) insets.right, Integer.MAX_VALUE);
        size.height = (int) Math.min((long) size.height + (long) insets.top + (long) insets.bottom, Integer.MAX_VALUE);
        return size;
    }

    public Dimension maximumLayoutSize(Container target) {
        Dimension size;
        synchronized (this) {
            checkContainer(target);
            checkRequests();
            size = new Dimension(xTotal.maximum, yTotal.maximum);
        }
        Insets insets = target.getInsets();
        size.width = (int) Math.min((long) size.width + (long) insets.left + (long) insets.right, Integer.MAX_VALUE);
        size.height = (int) Math.min((long) size.height + (long) insets.top + (long) insets.bottom, Integer.MAX_VALUE);
        return size;
    }

    public void layoutContainer(Container parent) {
        checkContainer(target);
        // The last child must be the more button; both passes stop before it and handle it at the
        // end.
        int componentCountWithoutButtonMore = target.getComponentCount() - 1;
        Dimension size = target.getSize();
        Insets in = target.getInsets();
        size.width -= in.left + in.right;
        size.height -= in.top + in.bottom;
        int freeWidth = size.width;
        boolean leftToRight = parent.getComponentOrientation().isLeftToRight();
        // In right-to-left mode x starts at the inner right edge and moves left by each width.
        int x =  leftToRight ? in.left : (target.getSize().width - in.right) ;
        int y = in.top;
        boolean enough = true; // default: show all, hide dropdown list
        // Tracks whether the previous toolbar component was placed; any other child is shown only
        // directly after such a component.
        boolean isPrevApplicable = false;
        // Rows hold x, y, width and height; invisible children keep all zeros and are skipped in
        // both passes.
        int[][] bounds = new int[componentCountWithoutButtonMore][4];
        // Go through the children and the buttons for free width
        for (int i = 0; i < componentCountWithoutButtonMore; i++) {
            Component component = target.getComponent(i);
            if (component.isVisible()) {
                if (component instanceof IWidgetToolbarComponent) { 
                    IWidgetToolbarComponent c = (IWidgetToolbarComponent) component;
                    int width = (int)(c.getComponent().getPreferredSize().getWidth());
                    int height = (int)(c.getComponent().getPreferredSize().getHeight());
                    if (c.isApplicable()) {
                        // Once one applicable component fails to fit, enough stays false and all
                        // later ones are parked even if smaller: with free width 100 and widths
                        // 60, 50, 30, only the 60 is placed.
                        if (width <= freeWidth && enough) {
                            bounds[i][0] = leftToRight ? x : (x - width);
                            // Vertical offset comes from alignmentY within the inner height, so a
                            // 20-high child with alignment 0.5 in a 30-high row gets y 5.
                            bounds[i][1] = (int)((size.height - height) * c.getComponent().getAlignmentY());
                            bounds[i][2] = width;
                            bounds[i][3] = height;
                            if (leftToRight) {
                                x += width;
                            } else {
                                x -= width;
                            }
                            freeWidth -= width;
                            isPrevApplicable = true;
                        } else {
                            enough = false;
                            // place out of bounds
                            bounds[i][0] = leftToRight ? size.width : 0;
                            bounds[i][1] = y;
                            bounds[i][2] = width;
                            bounds[i][3] = height;
                        }
                    } else {
                        // place out of bounds
                        bounds[i][0] = leftToRight ? size.width : 0;
                        bounds[i][1] = y;
                        bounds[i][2] = width;
                        bounds[i][3] = height;
                    }
                } else {
                    // isPrevApplicable is reset after every other child, so of two such children
                    // in a row only the first can be shown.
                    if (isPrevApplicable) {
                        int width = component.getPreferredSize().width;
                        bounds[i][0] = leftToRight ? x : (x - width);
                        bounds[i][1] = y;
                        bounds[i][2] = width;
                        bounds[i][3] = component.getPreferredSize().height;
                        if (leftToRight) {
                            x += width;
                        } else {
                            x -= width;
                        }
                        freeWidth -= component.getPreferredSize().width;
                    } else {
                        // place out of bounds
                        bounds[i][0] = leftToRight ? size.width : 0;
                        bounds[i][1] = y;
                        bounds[i][2] = component.getPreferredSize().width;
                        bounds[i][3] = component.getPreferredSize().height;
                    }
                    isPrevApplicable = false;
                }
            }
        }
        // width of the "more" button, reserved only when some components don't fit
        int moreButtonWidth = target.getComponent(componentCountWithoutButtonMore).getPreferredSize().width;
        // The second pass reserves the more button's width only on overflow: with inner width 300
        // and a 24-wide button the limit is 276, so a component at x 250 with width 30 ends at 280
        // and goes to the menu.
        freeWidth = size.width - (enough ? 0 : moreButtonWidth);
        // In right-to-left mode a component stays only if its x is right of this edge, which keeps
        // the area of the left-side more button clear.
        int leftEdge = enough ? 0 : moreButtonWidth;
        boolean shouldAddSeparator = false;
        isPrevApplicable = false;
        JPopupMenu popup = target.getDropdownMenu(); 
        // While the dropdown is open the second pass is skipped, so the menu isn't rebuilt under
        // the user and children keep their previous bounds.
        if (!popup.isVisible()) {
            boolean changed = false;
            // go through the children and buttons for layout
            Map< IWidgetToolbarComponent, Boolean> menuComponents = new LinkedHashMap< IWidgetToolbarComponent, Boolean>();
            for (int i = 0; i < componentCountWithoutButtonMore; i++) {
                Component component = target.getComponent(i);
                if (component.isVisible()) {
                    if (component instanceof IWidgetToolbarComponent) { 
                        IWidgetToolbarComponent c = (IWidgetToolbarComponent) target.getComponent(i);
                        x = bounds[i][0];
                        y = bounds[i][1];
                        int w = bounds[i][2];
                        int h = bounds[i][3];
                        if (c.isApplicable()) {
                            if ((leftToRight && (w + x <= freeWidth)) || (!leftToRight && (x > leftEdge))) {
                                changed |= setComponentBounds(c.getComponent(), x, y, w, h);
                                isPrevApplicable = true;
                            } else {
                                changed |= setComponentBounds(c.getComponent(), size.width, y, w, h);
                                // The flag combines a request left by a preceding other child with
                                // the component's own flag, and is cleared after each menu item.
                                shouldAddSeparator |= c.shouldAddSeparator();
                                menuComponents.put(c, shouldAddSeparator);
                                shouldAddSeparator = false;
                            }
                        } else {
                            changed |= setComponentBounds(c.getComponent(), size.width, y, w, h);
                        }
                    } else {
                        x = bounds[i][0];
                        y = bounds[i][1];
                        int w = bounds[i][2];
                        int h = bounds[i][3];
                        if (isPrevApplicable) {
                            changed |= setComponentBounds(component, x, y, w, h);
                        } else {
                            changed |= setComponentBounds(component, size.width, y, w, h);
                        }
                        // Every visible other child, placed or parked, asks for a separator before
                        // the next overflowing component.
                        shouldAddSeparator = true;
                        isPrevApplicable = false;
                    }
                }
            }
            // The menu is rebuilt when some child moved, or when it has or should have items, so
            // applicability and toggle state stay current.
            if (changed || !menuComponents.isEmpty() || popup.getComponentCount() > 0) {
                // The popup is emptied and refilled in full, never patched.
                popup.removeAll();
                for(Map.Entry<IWidgetToolbarComponent, Boolean> entry : menuComponents.entrySet()) {
                    addMenuItem(entry.getKey(), popup, entry.getValue());
                }
            }
        }
        // the component that is the "..." - button
        Component c = target.getComponent(componentCountWithoutButtonMore);
        int width = c.getPreferredSize().width;
        int height = c.getPreferredSize().height;
        if (!enough) {
            // On overflow the more button goes to the inner right edge, or to 0 in right-to-left
            // mode; otherwise it is parked at the inner width.
            c.setBounds( leftToRight ? (size.width - width) : 0, y, width, height);
        } else {
            c.setBounds(size.width, y, width, height);
        }
    }

    /**
     * Reports a change only when the position moves, so a change in size alone does not trigger a
     * menu rebuild.
     */
    private boolean setComponentBounds(Component component, int x, int y, int w, int h) {
        boolean changed = (component.getX() != x) || (component.getY() != y);
        component.setBounds(x, y, w, h);
        return changed;
    }

    /**
     * Adds one popup entry for an overflowing component; the separator is added even when the
     * component then declines popup conversion.
     */
    protected void addMenuItem(final IWidgetToolbarComponent component, JPopupMenu dropdownMenu, boolean shouldAddSeparator) {
        if (shouldAddSeparator) {
            dropdownMenu.addSeparator();
        }
        if (!component.canConvertToPopup()) {
            return;
        }
        final JMenuItem menuItem;
        List<JMenuItem> subMenuItems = component.getSubMenuItems();
        // A fixed submenu is used only when items exist and the dynamic flag is off; the dynamic
        // flag wins over any fixed items.
        if (subMenuItems != null && subMenuItems.size() > 0 && !component.isDynamicSubMenu()) {
            menuItem = new CommonMenu(component.getTextKey());
            for (JMenuItem subMenuItem : subMenuItems) {
                menuItem.add(subMenuItem);
            }
        } else if (component.isDynamicSubMenu()) {
            // The dynamic submenu is filled on selection and emptied on deselect or cancel, so its
            // contents are generated anew each time it opens.
            menuItem = new CommonMenu(component.getTextKey());
            ((CommonMenu) menuItem).addMenuListener(new MenuListener() {

                @Override
                public void menuSelected(MenuEvent e) {
                    component.generateSubMenu(menuItem);
                }

                @Override
                public void menuDeselected(MenuEvent e) {
                    menuItem.removeAll();
                }

                @Override
                public void menuCanceled(MenuEvent e) {
                    menuItem.removeAll();
                }
            });
        } else {
            // Toggles become check items that show the state at rebuild time, and only
            // WidgetResizableToolbarButton supplies an accelerator.
            if (component.isToggle()) {
                menuItem = new CommonCheckBoxMenuItem(component.getTextKey());
                menuItem.setSelected(component.getToggleState());
                if (component instanceof WidgetResizableToolbarButton) {
                    menuItem.setAccelerator(((WidgetResizableToolbarButton) component).getAccelerator());
                }
            } else {
                menuItem = new CommonMenuItem(component.getTextKey());
            }
            // Choosing the item forwards to the component's own action.
            menuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    component.action();
                }
            });
        }
        menuItem.setComponentOrientation(component.getComponent().getComponentOrientation());
        menuItem.setName(component.getID());
        menuItem.setIcon(component.getIcon());
        menuItem.setRolloverIcon(component.getRolloverIcon());
        menuItem.setSelectedIcon(component.getSelectedIcon());
        menuItem.setRolloverSelectedIcon(component.getSelectedRolloverIcon());
        dropdownMenu.add(menuItem);
    }

    /**
     * Checks that the given container is the one this layout was created for.
     */
     void checkContainer(Container target) {
        // Identity comparison: an equal but different container is still rejected.
        if (this.target != target) {
            throw new java.awt.AWTError("WidgetResizableToolbarLayout can't be shared");
        }
    }

    /**
     * Checks to see that the request cache information has been stored and that
     * there are buttons to work with.
     */
     void checkRequests() {
        // check for for request information being out of date
        if ((xChildren == null) || (yChildren == null)) {
            // are out of date.
            int n = target.getComponentCount() - 1;
            xChildren = new SizeData[n];
            yChildren = new SizeData[n];
            for (int i = 0; i < n; i++) {
                Component c = target.getComponent(i);
                // Invisible children get a SizeData from the no-argument constructor rather than
                // their real sizes.
                if (!c.isVisible()) {
                    xChildren[i] = new SizeData();
                    yChildren[i] = new SizeData();
                    continue;
                }
                Dimension min, typ, max;
                min = c.getMinimumSize();
                typ = c.getPreferredSize();
                max = c.getMaximumSize();
                xChildren[i] = new SizeData(min.width, typ.width, max.width);
                yChildren[i] = new SizeData(min.height, typ.height, max.height);
            }
            Component moreButton = target.getComponent(n);
            Dimension min, typ, max;
            min = moreButton.getMinimumSize();
            typ = moreButton.getPreferredSize();
            max = moreButton.getMaximumSize();
            // The button's preferred width is clamped into min..max and written back, so
            // layoutContainer later reads the same width: min 20 with preferred 16 becomes 20.
            if (typ.width < min.width) {
                typ.width = min.width;
                moreButton.setPreferredSize(typ);
            } else if (typ.width > max.width) {
                typ.width = max.width;
                moreButton.setPreferredSize(typ);
            }
            xMoreButton = new SizeData(min.width, typ.width, max.width);
            yMoreButton = new SizeData(min.height, typ.height, max.height);
            // determine requests for x-axis and y-axis
            this.xTotal = SizeData.getTiledSizeRequirements(xChildren, xMoreButton);
            this.yTotal = SizeData.getAlignedSizeRequirements(yChildren, yMoreButton);
        }
    }
}
