package com.dalralix.docking.framework.dockable;

import com.dalralix.docking.framework.header.IDockableHeader;

import java.awt.Component;
import java.util.UUID;

import javax.swing.JComponent;

/**
 * A piece of content that a dockable tree places in tabs and splits. Its header is the tab
 * component; its position says where it goes next to another dockable when placed.
 */
public interface IDockable {

    UUID getID();

    void setID(UUID id);

    Component getContent();

    void setContent(Component content);

    IDockableHeader getHeader();

    void setHeader(IDockableHeader header);

    Position getPosition();

    void setPosition(Position position);

    /**
     * @return the component that shows header and content together, used where the dockable stands
     *         outside a tabbed pane.
     */
    JComponent getComponent();

    /**
     * Puts header and content into {@link #getComponent()}.
     */
    void render();
}
