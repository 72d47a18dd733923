/*
 * Renders each row of the workspace tree by choosing icons from the node's type and state, letting
 * the base renderer build the cell, then applying a theme font and a foreground colour. The icons
 * are shared instances. Strategy and plugin icons carry a mode that is reset on each render, and
 * secondary instruments share one colour swatch that is recoloured each time. Foreground colour
 * comes from an indicator's single output colour or from a drawing's colour when it shows on the
 * row background. The font is read at construction and re-read whenever the zoom mode changes.
 */
package com.dalralix.dds2.greed.gui.component.tree;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.drawings.DrawingsHelper;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DrawingTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DukaIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.SecondaryInstrumentTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.VJFStrategyNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.tree.CommonTreeCellRenderer;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ColorUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.UIManager;

/**
 * Class is responsible for representation of tree nodes.
 */
class WorkspaceTreeCellRenderer extends CommonTreeCellRenderer {

    /**
     * Suffix checked on a remote strategy's version name: a match selects the source icon,
     * anything else the binary icon.
     */
    private static final String JAVA_EXT = ".java";
    /**
     * One swatch serves every secondary instrument row: it is built on first use with a size
     * scaled by the zoom ratio, and later calls only change its colour, so its size is set once.
     */
    private ColorIcon          instrumentColorIcon;
    
    /*
     * ICONS
     */
    private static final Icon CHART_NODE_ICON           = new ResizableIcon("titlebar_chart.png");
    private static final Icon CHART_TEMPLATE_ICON       = new ResizableIcon("tree_chart_template.png");
    private static final Icon INDICATOR_BINARY_ICON     = new ResizableIcon("tree_indicator_binary.png");
    private static final Icon INDICATOR_SOURCE_ICON     = new ResizableIcon("tree_indicator_source_java.png");
    
    /**
     * These constants hold mutable state: setMode changes the single shared instance, so the mode
     * is set again just before each strategy or plugin cell is rendered.
     */
    private static final WorkspaceTreeIcon STRATEGY_SOURCE_ICON     = new WorkspaceTreeIcon("tree_strategy_source_java.png");
    private static final WorkspaceTreeIcon STRATEGY_BINARY_ICON     = new WorkspaceTreeIcon("tree_strategy_binary.png");
    private static final WorkspaceTreeIcon PLUGIN_INACTIVE_ICON     = new WorkspaceTreeIcon("tree_instrument_inactive.png");
    private static final WorkspaceTreeIcon PLUGIN_ACTIVE_ICON       = new WorkspaceTreeIcon("tree_instrument_active.png");
    private static final WorkspaceTreeIcon VF_STRATEGY_ICON         = new WorkspaceTreeIcon("tree_vf_strategy.png");
    private static final WorkspaceTreeIcon VF_PRODUCT_ICON         = new WorkspaceTreeIcon("titlebar_visual_strategy.png");

    /**
     * Applied to every rendered cell; kept in step with the zoom mode by decorateFonts.
     */
    private Font regularFont;
    
    public WorkspaceTreeCellRenderer() {
        super();
        // The font must be loaded before the first cell is rendered, since every render applies
        // it.
        decorateFonts();
    }
    

    /**
     * @return renderered component
     */
    @Override
    public Component getTreeCellRendererComponent(final JTree tree, final Object value,
                                                 final boolean selected, final boolean expanded, final boolean leaf,
                                                 final int row, final boolean hasFocus) {
        // Icons are chosen before the base renderer runs, because that call sets up the component
        // returned below.
        setIcons(value, expanded);
        final Component cellRendererEcomponent = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        cellRendererEcomponent.setFont(regularFont);
        // The background used for the colour check is the component's own background if it has
        // one, otherwise the selection colour for a selected row, otherwise the tree's background.
        // For example, an unselected drawing row with no background of its own is checked against
        // the tree's background.
        if (cellRendererEcomponent.getBackground() != null) {
            cellRendererEcomponent.setForeground(getForeground(
                    cellRendererEcomponent.getBackground(), cellRendererEcomponent.getForeground(), value, selected));
        } else {
            if (selected){
                cellRendererEcomponent.setForeground(getForeground(
                        getBackgroundSelectionColor(), cellRendererEcomponent.getForeground(), value, selected));
            } else {
                cellRendererEcomponent.setForeground(getForeground(
                        tree.getBackground(), cellRendererEcomponent.getForeground(), value, selected));
            }
        }
        return cellRendererEcomponent;
    }
    
    /**
     * Selected rows always keep the given foreground. An unselected indicator with exactly one
     * output colour takes that colour whatever the background. An unselected drawing takes its own
     * colour only when ColorUtils.isVisible accepts it against the background. Null and all other
     * values fall through to the given foreground.
     */
    private Color getForeground(final Color background, final Color foreground, final Object value, final boolean selected) {
        if (value != null) {
            if (value instanceof IndicatorTreeNode && !selected) {
                IndicatorWrapper indicator = ((IndicatorTreeNode) value).getIndicator();
                Color[] colors = indicator.getOutputColors();
                // An indicator with no output colours or with several, for example two lines,
                // keeps the default foreground.
                if (colors != null && colors.length == 1) {
                    return colors[0];
                }
            }
            
            if (value instanceof DrawingTreeNode && !selected) {
                Color drawingColor = ((DrawingTreeNode) value).getDrawing().getColor();
                if (ColorUtils.isVisible(drawingColor, background)) {
                    return drawingColor;
                } 
            }
        }
        
        return foreground;
    }

    /**
     * @param userObject the tree node value being rendered
     * @param expanded the node is expanded
     */
    private void setIcons(final Object userObject, final boolean expanded) {
        // Other values return without setting icons, so the renderer keeps whatever icons the
        // previous call left.
        if (!(userObject instanceof WorkspaceTreeNode)) {
            return;
        }
        final WorkspaceTreeNode node = (WorkspaceTreeNode) userObject;

        // Branches are tested in order and the first match wins, so a node whose class extends an
        // earlier tested type gets that earlier icon.
        if (node instanceof ChartTreeNode) {
            setAllIcons(CHART_NODE_ICON);
        } else if (node instanceof AbstractChartTemplateTreeNode) {
            setAllIcons(CHART_TEMPLATE_ICON);
        } else if (node instanceof PluginTreeNode){
            setPluginTreeNodeIcons((PluginTreeNode)node);
        } else if (node instanceof StrategyTreeNode) {
            setStrategyTreeNodeIcons((StrategyTreeNode) node);
        } else if (node instanceof IndicatorTreeNode) {
            setAllIcons(INDICATOR_BINARY_ICON);
        } else if (node instanceof DukaIndTreeNode || node instanceof CustIndTreeNode) {
            setAllIcons(INDICATOR_SOURCE_ICON);
        } else if (node instanceof DrawingTreeNode) {
            Icon icon = DrawingsHelper.getDrawingIcon(((DrawingTreeNode) node).getDrawing().getType());
            setAllIcons(icon);
        } else if (node instanceof SecondaryInstrumentTreeNode) {
            setSecondaryInstrumentIcons((SecondaryInstrumentTreeNode) node);
        } else {
            setDefaultIcons();
        }
    }
    
    private void setSecondaryInstrumentIcons (SecondaryInstrumentTreeNode node) {
        // The parent must be a ChartTreeNode, otherwise the cast throws. Its chart id selects the
        // theme that supplies the colour.
        int chartId = ((ChartTreeNode) node.getParent()).getChartId();
        IChartTheme theme = DDSChartsControllerImpl.getInstance().getTheme(chartId);
        IChartTheme.ColoredElement el;
        // Indices 1 to 4 map to the second through fifth instrument colours; any other index
        // throws. For example, index 2 takes THIRD_INSTRUMENT.
        switch (node.getIdx()) {
        case 1:
            el = IChartTheme.ColoredElement.SECOND_INSTRUMENT;
            break;
        case 2:
            el = IChartTheme.ColoredElement.THIRD_INSTRUMENT;
            break;
        case 3:
            el = IChartTheme.ColoredElement.FOURTH_INSTRUMENT;
            break;
        case 4:
            el = IChartTheme.ColoredElement.FIFTH_INSTRUMENT;            
            break;
        default:
            throw new IllegalStateException("Illegal secondary instrument index: " + node.getIdx());
        }
        // When the chart has no theme, the label's default foreground from UIManager is used
        // instead.
        final Color color = theme == null ? UIManager.getColor("CommonLabel.defaultForeground") : theme.getColor(el);
        if (instrumentColorIcon == null) {
            final float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
            // The size is truncated to whole pixels: a ratio of 1.25 gives 15 and a ratio of 1.5
            // gives 18.
            instrumentColorIcon = new ColorIcon(color, (int)(12.0F*ratio));
        } else {
            instrumentColorIcon.setColor(color);
        }
        setAllIcons(instrumentColorIcon);
    }

    private void setStrategyTreeNodeIcons(final StrategyTreeNode strategyTreeNode){
        WorkspaceTreeIcon icon;
        // Remote beans are tested first, so a remote strategy is classed by its version name even
        // if the node is of another kind.
        if (strategyTreeNode.getBean() instanceof JStoreRemoteStrategyBean) {
            final JStoreRemoteStrategyBean jstoreRemoteStrategyBean = (JStoreRemoteStrategyBean)strategyTreeNode.getBean();
            if (jstoreRemoteStrategyBean.getRemoteVersion().getName().endsWith(JAVA_EXT)){
                icon = STRATEGY_SOURCE_ICON;
            } else {
                icon = STRATEGY_BINARY_ICON;
            }
        } else if (strategyTreeNode instanceof VJFStrategyNode) {
            // For these nodes the bean is cast to VJFStrategyBean; user strategies and the other
            // visual strategies get different icons.
            if (((VJFStrategyBean)strategyTreeNode.getBean()).isUserStrategy()) {
                icon = VF_STRATEGY_ICON;
            } else {
                icon = VF_PRODUCT_ICON;
            }
        } else if (!strategyTreeNode.isEditable()) {
            icon = STRATEGY_BINARY_ICON;
        } else {
            icon = STRATEGY_SOURCE_ICON;
        }

        // Mode priority is initializing, then running remotely, then running locally. Setting null
        // clears a mode left on the shared icon by an earlier node.
        if (strategyTreeNode.isInitializing()) {
            icon.setMode(WorkspaceTreeIcon.TreeIconMode.INITIALIZING);
        } else if (strategyTreeNode.isRunningRemotely()) {
            icon.setMode(WorkspaceTreeIcon.TreeIconMode.RUNNING_REMOTELY);
        } else if (strategyTreeNode.isRunning()) {
            icon.setMode(WorkspaceTreeIcon.TreeIconMode.RUNNING_LOCALLY);
        } else {
            icon.setMode(null);
        }
        
        setAllIcons(icon);
    }
    
    private void setPluginTreeNodeIcons(final PluginTreeNode strategyTreeNode){
        // Initializing and stopped plugins both use the inactive icon, differing only in mode. A
        // running plugin switches to the active icon, whose mode this method never sets.
        WorkspaceTreeIcon icon = PLUGIN_INACTIVE_ICON;
        if (strategyTreeNode.isInitializing()){
            icon.setMode(WorkspaceTreeIcon.TreeIconMode.INITIALIZING);
        } else  if (strategyTreeNode.isRunning()) {
            icon = PLUGIN_ACTIVE_ICON;
        } else {
            icon.setMode(null);
        }
        setAllIcons(icon);
    }
    
    /**
     * Set fonts to be used inside the tree.
     */
    private void decorateFonts() {
        // The font comes from the appearance theme manager, so its size follows the current zoom
        // mode.
        this.regularFont = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonList.font");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        // The cached font is re-read after the base class applies the zoom, so later cells use the
        // new size.
        decorateFonts();
    }
    
    /**
     * Square icon filled with a single color.
     */
    private class ColorIcon implements Icon {

        /** Icon's color */
        protected Color color; 
        /** Icon's size */
        protected int size;

        /**
         * Creates an icon of given color and size.
         */
        ColorIcon(final Color color, final int size) {
            // The colour may be null when the UIManager key has no value; it is passed to
            // Graphics.setColor unchanged.
            this.color = color;
            this.size = size;
        }

        /**
         * {@inheritDoc}
         */
        public int getIconHeight() {
            // Width and height both return size, which keeps the icon square.
            return size;
        }

        /**
         * {@inheritDoc}
         */
        public int getIconWidth() {
            return size;
        }

        /**
         * {@inheritDoc}
         */
        public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
            g.setColor(color);
            // The whole square is filled from the given origin with no border, so the swatch is
            // exactly size by size pixels.
            g.fillRect(x, y, size, size);
        }

        /**
         * Set given color
         */
        public void setColor(final Color color) {
            // Only the stored colour changes; the new colour appears when the icon is next
            // painted.
            this.color = color;
        }
    }
}
