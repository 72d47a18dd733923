/*
 * Chart widget panel for a CustomWidgetChartObject that sends fill and text colors to the chart
 * object or to its child components. It remembers the original colors so that a later null can
 * restore them. Resizing is limited by the panel's maximum size, and the inherited drawings
 * manager and chart controller can be replaced after construction.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.charts.drawings.CustomWidgetChartObject;
import com.dalralix.charts.drawings.IDrawingsManager;
import com.dalralix.charts.main.interfaces.IChartController;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JProgressBar;

/**
 * Panel which will represent {@link CustomWidgetChartObject} on chart.
 */
public class CustomWidgetPanel extends AbstractChartWidgetPanel{

    private static final long serialVersionUID = 1L;

    /**
     * Default c-tor.
     *
     * @param chartObject
     * @param drawingManager
     * @param chartController
     */
    public CustomWidgetPanel(CustomWidgetChartObject chartObject, IDrawingsManager drawingManager,
            IChartController chartController) {
        super(chartObject, drawingManager, chartController);
    }

    public void setDrawingsManager(IDrawingsManager drawingsManager) {
        this.drawingManager = drawingsManager;
    }

    public void setChartController(IChartController chartController) {
        this.chartController = chartController;
    }

    @Override
    protected void drawingModelModified() {
    }

    @Override
    protected ApiReferencedJPanel createInfoContentPanel() {
        // Non-opaque panel that draws nothing of its own; on each paint it only re-applies the
        // chart object's color when one is set.
        ApiReferencedJPanel panel = new ApiReferencedJPanel() {
            {
                setOpaque(false);
            }

            private static final long serialVersionUID = 1L;

            @Override
            protected void paintComponent(Graphics g) {
                if (chartObject.getColor() != null) {
                    chartObject.setColor(chartObject.getColor());
                }
            }
        };
        return panel;
    }

    @Override
    protected void beforePaintingBackground(Graphics g) {
    }

    @Override
    public void setWidgetBounds(Rectangle r) {
        // The position is always applied, but the size goes to the superclass only when it has
        // changed and fits within the maximum size; for example, a 350x150 request against a
        // 300x200 maximum keeps the old size.
        setWidgetPosition(r.x, r.y);
        if (r.width != this.getWidth() || r.height != this.getHeight()) {
            if (r.width > this.getMaximumSize().width || r.height > this.getMaximumSize().height) {
                return;
            }
            super.setWidgetBounds(r);
        }
    }

    private Color origFillColor = null;
    @Override
    protected void setFillColor(Color color) {
        // The first non-null color is remembered as the original; a null argument restores it, or
        // passes null on if no color was ever set.
        if (color != null && origFillColor == null) {
            origFillColor = color;
        }
        if (color == null) {
            chartObject.setFillColor(origFillColor);
        } else {
            chartObject.setFillColor(color);
        }
    }

    private Map<Component, Color> origColors;

    @Override
    protected void updateFontsRecursively(Container container, String fontName, Color color) {
        // Components other than the common edit panel are handled here, and the map of first-seen
        // foregrounds is shared through the whole recursion.
        if (container.equals(commonEditPanel)) {
            super.updateFontsRecursively(container, fontName, color);
        } else {
            if (color == null) { // reverting back
                // Reverting before any color was applied leaves nothing to restore, so the method
                // returns without touching fonts either.
                if (origColors == null) return;
            }
            if (origColors == null) {
                origColors = new HashMap<>();
            }
            for (Component comp : container.getComponents()) {
                // Combo boxes, progress bars and buttons keep their color and font, and their
                // children are not visited.
                if (comp instanceof JComboBox || comp instanceof JProgressBar || comp instanceof JButton) continue;
                if (origColors.get(comp) == null) {
                    origColors.put(comp, comp.getForeground());
                }
                if (color == null) {
                    comp.setForeground(origColors.get(comp));
                } else {
                    comp.setForeground(color);
                }
                Font currFont = comp.getFont();
                // Swaps in the cached font of the given name while keeping each component's own
                // style and size.
                comp.setFont(UICoreServiceProvider.getAppearanceThemeManager().getCachedFont(fontName, currFont.getStyle(), currFont.getSize()));
                if (comp instanceof Container) {
                    updateFontsRecursively((Container)comp, fontName, color);
                }
            }
        }
    }
}
