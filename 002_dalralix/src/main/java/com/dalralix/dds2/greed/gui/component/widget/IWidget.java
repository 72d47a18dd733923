package com.dalralix.dds2.greed.gui.component.widget;

import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.group.WidgetGroup;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Properties;
import java.util.UUID;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Contract for dockable widgets. The constants are Properties keys and suffixes written by save
 * and read by load.
 */
public interface IWidget {

    /**
     * Appended to the UUID to form the key that names the widget class, e.g. "<uuid>.class".
     */
    static final String WIDGET_CLASS_SUFFIX = ".class";
    static final String WIDGET_UUID = "uuid";
    static final String WIDGET_ID = "id";
    static final String WIDGET_RESTORABLE = "restorable";
    static final String WIDGET_GROUP = "widgetGroup";
    /**
     * Appended to the simple class name in that entry's value, e.g. "Foo.ID".
     */
    static final String WIDGET_DOT_ID = ".ID";

    /**
     * Set the title of the widget (used by tabbed containers)
     *
     * @param title
     */
    void setTitle(String title);


    /**
     * Returns the title of the widget (used by tabbed containers)
     */
    String getTitle();


    /**
     * Should return ImageIcon of this widget or null.
     * In docked state shown as image on widget tab or in undocked state in widget title.
     *
     * @return imageicon or null
     */
    ImageIcon getTitleImageIcon();


    /**
     * Should localize title (used by tabbed containers)
     */
    void localizeTitle();


    /**
     * Returns {@link Component component} that represents this widget
     */
    Component getComponent();


    /**
     * Returns panelId of this widget
     */
    int getPanelId();


    /**
     * Sets panelId of this widget, used during loading
     *
     * @param panelId
     */
    void setPanelId(int panelId);


    /**
     * Saves the information about this widget
     *
     * @param properties
     */
    void save(Properties properties);


    /**
     * Loads information about this widget from supplied properties
     *
     * @param properties
     */
    void load(Properties properties);


    /**
     * Returns the minimum size of this widget
     */
    Dimension getMinimumSize();


    /**
     * Returns UUID of this widget
     */
    UUID getUUID();


    /**
     * Sets the UUID of the widget
     *
     * @param newUUID
     */
    void setUUID(UUID newUUID);


    /**
     * Is this widget restorable?
     */
    boolean isRestorable();


    /**
     * Is close allowed for this window
     */
    boolean isCloseAllowed();


    /**
     * Is undocking allowed for this widget
     */
    boolean isUndockAllowed();


    /**
     * Returns {@link ContainerType container type} where this widget belongs
     */
    ContainerType getContainerType();


    /**
     * Activates/deactivates this widget
     *
     * @param isActive
     */
    void setActive(boolean isActive);


    /**
     * Returns true if this widget is currently active
     */
    boolean isActive();


    /**
     * Called before widget will be closed
     *
     * @return true if this widget can be disposed
     */
    boolean beforeDispose();


    /**
     * Called after widget was closed
     */
    void dispose();


    /**
     * Called when the widget is closed
     * @see IWidget#beforeDispose()
     */
    void close();


    /**
     * Returned as a JButton so callers can click it in code; AbstractWidget narrows the type.
     */
    JButton getCloseWidgetButton();


    JButton getUndockWidgetButton();


    boolean supportsFullScreen();


    boolean isFullScreened();


    void setFullScreened(boolean isFullScreened);


    /**
     * Should be implemented as returning boolean value, indicating
     * if widget can be added to a {@link WidgetGroup WidgetGroup}
     *
     * @return True if widget can be added to a {@link WidgetGroup WidgetGroup}
     */
    boolean isGroupable();


    /**
     * null when the widget belongs to no group.
     */
    WidgetGroup getGroup();


    /**
     * Widgets that are not groupable may throw UnsupportedOperationException here.
     */
    void setGroup(WidgetGroup group);

}
