/*
 * Hosts an ApiReferencedJPanel as a widget's content: either a new transparent panel, or a
 * supplied panel tied to a service id and a container type. The service id, container type and
 * title are written to Properties on save and read back on load. Painting, layout, validation and
 * size queries are each wrapped so that any Throwable from the hosted content is logged instead of
 * propagated. Failed size queries fall back to 100x100. isRunOnPlatformStart records which
 * constructor built the widget.
 */
package com.dalralix.dds2.greed.gui.component.widget.plugin;

import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plugin widget
 */
public class PluginWidget extends AbstractWidget {

    /**
     * Receives every Throwable swallowed by the painting, layout and sizing overrides below.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginWidget.class);
    private ApiReferencedJPanel pluginPanel;
    /**
     * Stays 0 for widgets built by the panel-less constructor until load sets it.
     */
    private int serviceId;
    /**
     * True only for the panel-less constructor and false for a supplied panel; load does not
     * change it.
     */
    private boolean isRunOnPlatformStart;

    /**
     * Creates its own empty panel; serviceId and containerType are not assigned here.
     */
    public PluginWidget(Integer panelId) {
        super(panelId, "tab.plugins");
        pluginPanel = new ApiReferencedJPanel();
        // Non-opaque, so the widget's own background shows through the empty panel.
        pluginPanel.setOpaque(false);
        setContentPanel(pluginPanel);
        toolbar.setVisible(false);
        isRunOnPlatformStart = true;
    }

    /**
     * Adopts the caller's panel as is; unlike the other constructor, it leaves its opacity
     * untouched.
     */
    public PluginWidget(Integer panelId, ApiReferencedJPanel apiReferencedJPanel, ContainerType containerType, int serviceId) {
        super(panelId, "tab.plugins");
        pluginPanel = apiReferencedJPanel;
        setContentPanel(apiReferencedJPanel);
        toolbar.setVisible(false);
        this.containerType = containerType;
        this.serviceId = serviceId;
        isRunOnPlatformStart = false;
    }

    public ApiReferencedJPanel getPluginPanel() {
        return pluginPanel;
    }

    public int getServiceId() {
        return serviceId;
    }

    /**
     * Intentionally empty: the title is never localized and keeps the value set by load or the
     * superclass.
     */
    @Override
    public void localizeTitle() {
    }

    /**
     * containerType and title must be non-null here, because Properties rejects null values; the
     * service id is stored as decimal text, e.g. 42 becomes "42".
     */
    @Override
    public void save(Properties properties) {
        super.save(properties);
        properties.put("serviceId", String.valueOf(serviceId));
        properties.put("containerType", containerType.toString());
        properties.put("title", title);
    }

    @Override
    public void load(Properties properties) {
        // Superclass state is restored first; a missing key makes Integer.valueOf or
        // ContainerType.valueOf throw, which the catch turns into the skip signal.
        super.load(properties);
        try {
            serviceId = Integer.valueOf((String) properties.get("serviceId"));
            containerType = ContainerType.valueOf((String) properties.get("containerType"));
            title = (String) properties.get("title");
        } catch (Throwable t) {
            // happens for widgets saved in old workspaces, signal that this widget should be skipped
            throw new IllegalStateException("Plugin widget from old workspace. Skipping...");
        }
    }

    /**
     * Catching Throwable keeps failures in the hosted content from propagating to Swing's paint
     * caller.
     */
    @Override
    public void paint(Graphics g) {
        try {
            super.paint(g);
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    @Override
    protected void paintChildren(Graphics g) {
        try {
            super.paintChildren(g);
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void doLayout() {
        try {
            super.doLayout();
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * A failed query yields a fresh 100x100 instead of an exception; the minimum and maximum
     * overrides below follow the same rule.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension prefSize = null;
        try {
            prefSize = super.getPreferredSize();
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            prefSize = new Dimension(100, 100);
        }
        return prefSize;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension minSize = null;
        try {
            minSize = super.getMinimumSize();
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            minSize = new Dimension(100, 100);
        }
        return minSize;
    }

    @Override
    public Dimension getMaximumSize() {
        Dimension maxSize = null;
        try {
            maxSize = super.getMaximumSize();
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            maxSize = new Dimension(100, 100);
        }
        return maxSize;
    }

    @Override
    public void validate() {
        try {
            super.validate();
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * The content panel is detached only after the superclass has finished closing.
     */
    @Override
    public void close() {
        super.close();
        setContentPanel(null);
    }

    public boolean isRunOnPlatformStart() {
        return isRunOnPlatformStart;
    }
}
