/*
 * Docking split pane with a 2-pixel divider whose bounds are widened to dividerDragSize after
 * every layout, a divider background taken from the CommonPanel.background look-and-feel color,
 * and helpers that derive a resize weight from how many plain panels nested DockingSplitPanes
 * hold. The constructor and applyNewTheme both recolor the divider, and updateUI installs whatever
 * createUI returns. calculateResizeWeight calls getHorizontalWeight or getVerticalWeight on its
 * children, which recurse through nested panes to count leaves along the split direction.
 */
package com.dalralix.dds2.greed.gui.component.splitpane;

import com.dalralix.docking.framework.component.DefaultSplitPane;
import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

/**
 * The common split pane that use in docking.
 */
public class DockingSplitPane extends DefaultSplitPane implements IAppearanceThemeObservable {
    /**
     * Width for a horizontal split, or height for a vertical one, given to the divider after
     * layout; it is larger than the 2-pixel divider size so the divider is easier to grab.
     */
    private int dividerDragSize = 9;
    
    /**
     * Default constructor.
     */
    public DockingSplitPane() {
        this(JSplitPane.HORIZONTAL_SPLIT);
    }

    /**
     * Creates a split pane with the given orientation.
     * 
     * @param orientation orientation
     */
    public DockingSplitPane(int orientation) {
        // decorateThemeSpecific runs last so it can find the divider among the children; a resize
        // weight of 0.5 shares extra space evenly.
        setOpaque(false);
        setDividerSize(2);
        setContinuousLayout(true);
        setOrientation(orientation);
        setResizeWeight(0.5);
        decorateThemeSpecific();
    }

    /**
     * Colors only the first BasicSplitPaneDivider child; if there is none, nothing changes.
     */
    private void decorateThemeSpecific() {
        for (int i = 0; i < getComponentCount(); i++) {
            Component comp = getComponent(i);
            if (comp instanceof BasicSplitPaneDivider) {
                BasicSplitPaneDivider dividerContainer = (BasicSplitPaneDivider) comp;
                dividerContainer.setBackground(UIManager.getColor("CommonPanel.background"));
                break;
            }
        }
    }

    /**
     * Runs after each normal layout so the widening is never lost; e.g. a horizontal divider at x
     * 100 with width 2 becomes x 99 with width 9, overlapping the right component by 6 pixels.
     */
    @Override
    public void layout() {
        super.layout();
        // compensate DefaultSplitPaneDivider offset
        BasicSplitPaneDivider d = ((BasicSplitPaneDivider)getUI().getDivider());
        Rectangle bounds = d.getBounds();
        if(orientation == JSplitPane.HORIZONTAL_SPLIT) { 
           bounds.x--;
           bounds.width = dividerDragSize;
        }
        else  {
           bounds.y--;
           bounds.height = dividerDragSize;
        }
        d.setBounds(bounds);
    }
    
    /**
     * Subclasses change the UI by overriding createUI, whose result must be a DockingSplitPaneUI
     * because getUI casts to it.
     */
    @Override
    public void updateUI() {
        // no need to call super
        setUI(createUI());
        this.revalidate();
    }

    protected SplitPaneUI createUI() {
            return new DockingSplitPaneUI();
    }   

    @Override
    public DockingSplitPaneUI getUI() {
        return (DockingSplitPaneUI) ui;
    }

    /**
     * {@inheritDoc}.
     */
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    /**
     * {@inheritDoc}.
     */
    public void applyZoomMode() { }
    
    /**
     * Gives the left or top side its leaf count over the total along this pane's direction; e.g. a
     * horizontal pane whose left child is a horizontal DockingSplitPane with two plain components
     * and whose right child is plain gives 2 / (2 + 1), about 0.667. It returns the value without
     * calling setResizeWeight.
     */
    public double calculateResizeWeight() {

        double weightOfLeft;
        double weightOfRight;

        if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) { // left-right
            if (getLeftComponent() instanceof DockingSplitPane) { // split pane on left side
                DockingSplitPane splitPane = (DockingSplitPane)getLeftComponent();
                weightOfLeft = splitPane.getHorizontalWeight();  
            } else
                weightOfLeft = 1.0;
            if (getRightComponent() instanceof DockingSplitPane) { // split pane on right side
                DockingSplitPane splitPane = (DockingSplitPane)getRightComponent();
                weightOfRight = splitPane.getHorizontalWeight();  
            } else
                weightOfRight = 1.0;
        } else { // up-down
            if (getLeftComponent() instanceof DockingSplitPane) { // split pane on left side
                DockingSplitPane splitPane = (DockingSplitPane)getLeftComponent();
                weightOfLeft = splitPane.getVerticalWeight();  
            } else
                weightOfLeft = 1.0;
            if (getRightComponent() instanceof DockingSplitPane) { // split pane on right side
                DockingSplitPane splitPane = (DockingSplitPane)getRightComponent();
                weightOfRight = splitPane.getVerticalWeight();  
            } else
                weightOfRight = 1.0;
        }
        return weightOfLeft / (weightOfLeft + weightOfRight);
    }

    /**
     * A horizontal split sums its two children, with a nested DockingSplitPane adding its own
     * count and anything else 1; a vertical split counts as 1 because its children are stacked,
     * not side by side.
     */
    protected double getHorizontalWeight() {
        double weight = 0.0;
        if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) { // left-right
            if (getLeftComponent() instanceof DockingSplitPane) { // split pane on left side
                weight = ((DockingSplitPane)getLeftComponent()).getHorizontalWeight();  
            } else
                weight = 1.0;
            if (getRightComponent() instanceof DockingSplitPane) { // split pane on right side
                weight += ((DockingSplitPane)getRightComponent()).getHorizontalWeight();  
            } else
                weight += 1.0;
        } else { // up-down
            weight = 1.0;
        }
        return weight;
    }

    /**
     * Same count along the vertical axis, with horizontal splits counting as 1.
     */
    protected double getVerticalWeight() {
        double weight = 0.0;
        if (getOrientation() == JSplitPane.VERTICAL_SPLIT) { // up-down
            if (getLeftComponent() instanceof DockingSplitPane) { // split pane on left side
                weight = ((DockingSplitPane)getLeftComponent()).getVerticalWeight();  
            } else
                weight = 1.0;
            if (getRightComponent() instanceof DockingSplitPane) { // split pane on right side
                weight += ((DockingSplitPane)getRightComponent()).getVerticalWeight();  
            } else
                weight += 1.0;
        } else { // left-right
            weight = 1.0;
        }
        return weight;
    }
}
