/*
 * A split pane with a 3-pixel visible divider, continuous layout, a background taken from a theme
 * key, and a wider invisible grab area around the divider. Every constructor ends in init.
 * updateUI installs CommonSplitPaneUI and reapplies the theme colour, and doLayout widens the
 * divider's bounds after the normal layout. Input events already marked consumed are dropped
 * instead of processed.
 */
package com.dalralix.ui.components.split;

import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;

import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Managed split pane
 * 
 */
public class CommonSplitPane extends JSplitPane implements IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;

    /** Default divider size */
    private static final int DEFAULT_DIVIDER_SIZE = 3;
    /** Default divider drag size. */
    private static final int DEFAULT_DIVIDER_DRAG_SIZE = 13;

    /**
     * Null until set, in which case the getter falls back to "CommonPanel.background".
     */
    private String themePropertyBackground;
    private int dividerDragSize = DEFAULT_DIVIDER_DRAG_SIZE;

    public CommonSplitPane() {
        init();
    }

    /**
     * @param newOrientation
     * @param newContinuousLayout
     * @param newLeftComponent
     * @param newRightComponent
     */
    public CommonSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent,
            Component newRightComponent) {
        super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
        init();
    }

    /**
     * @param newOrientation
     * @param newContinuousLayout
     */
    public CommonSplitPane(int newOrientation, boolean newContinuousLayout) {
        super(newOrientation, newContinuousLayout);
        init();
    }

    /**
     * @param newOrientation
     * @param newLeftComponent
     * @param newRightComponent
     */
    public CommonSplitPane(int newOrientation, Component newLeftComponent, Component newRightComponent) {
        super(newOrientation, newLeftComponent, newRightComponent);
        init();
    }

    /**
     * @param newOrientation
     */
    public CommonSplitPane(int newOrientation) {
        super(newOrientation);
        init();
    }

    /*
     * Ignored; the background comes from the theme property.
     */
    @Override
    public void setBackground(Color bg) {
    }

    @Override
    public void updateUI() {
        // Always installs CommonSplitPaneUI instead of the look-and-feel's split pane UI, then
        // reapplies the theme colour that the UI change may have replaced.
        setUI(createUI());
        decorateThemeSpecific();
    }

    protected void init() {
        setDividerSize(DEFAULT_DIVIDER_SIZE);
        setContinuousLayout(true);
    }

    protected SplitPaneUI createUI() {
        return new CommonSplitPaneUI();
    }

    private void decorateThemeSpecific() {
        // Calls super.setBackground because this class's own override discards every colour.
        super.setBackground(UIManager.getColor(getThemePropertyBackground()));
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
    }

    public void setThemePropertyBackground(String themePropertyBackground) {
        this.themePropertyBackground = themePropertyBackground;
        // Applied at once; UIManager.getColor returns null for a key with no colour, which leaves
        // the background null.
        super.setBackground(UIManager.getColor(themePropertyBackground));
    }

    public String getThemePropertyBackground() {
        return themePropertyBackground != null ? themePropertyBackground : "CommonPanel.background";
    }

    public void setDividerDragSize(int dividerDragSize) {
        this.dividerDragSize = dividerDragSize;
        // Revalidating makes doLayout run again with the new grab size.
        revalidate();
    }

    @Override
    public void doLayout() {

        super.doLayout();

        // Example: drag size 13 and divider size 3 give shiftCoeff 10 and offset 5, so a
        // horizontal-split divider at x=200 with width 3 becomes x=195 with width 13, centred on
        // the visible line; a difference of 1 or less leaves the bounds unchanged.
        int shiftCoeff = dividerDragSize - getDividerSize();
        if (shiftCoeff > 1) { // widen the divider's bounds to the drag size, centred on the visible divider

            // The cast holds because updateUI installs a BasicSplitPaneUI subclass; any other UI
            // set later would make it throw ClassCastException.
            BasicSplitPaneUI splitPaneUI = BasicSplitPaneUI.class.cast(getUI());
            final BasicSplitPaneDivider divider = splitPaneUI.getDivider();

            Rectangle dividerBounds = divider.getBounds();
            int offset = shiftCoeff / 2;

            if (orientation == JSplitPane.HORIZONTAL_SPLIT) {
                dividerBounds.x -= offset;
                dividerBounds.width = dividerDragSize;
            } else {
                dividerBounds.y -= offset;
                dividerBounds.height = dividerDragSize;
            }

            divider.setBounds(dividerBounds);
        }
    }

    /**
     * Skips input events already consumed by the split pane's children
     */
    @Override
    protected void processEvent(AWTEvent e) {
        if (e instanceof InputEvent) {
            if (((InputEvent) e).isConsumed()) {
                return;
            }
        }
        super.processEvent(e);
    }

}
