/*
 * A JPanel that is itself the dockable's component. Header, content and position live in fields,
 * and render rebuilds the panel from header and content. The setters only store values, so render
 * must follow them before any change shows.
 */
package com.dalralix.docking.framework.dockable;

import com.dalralix.docking.framework.header.IDockableHeader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Dockable shown as a panel with its header on top of its content and a one pixel border.
 */
public class DefaultDockable extends JPanel implements IDockable {

    private static final long serialVersionUID = 1L;

    /**
     * Each instance starts with a random UUID. setID replaces it, and lookups by ID, such as the
     * dragger's search for a dockable's tree, then use the new value.
     */
    private UUID id = UUID.randomUUID();
    private Component content;
    private IDockableHeader header;
    /**
     * CENTER until set; the tab dragger sets it to the drop side before placing the dockable.
     */
    private Position position = Position.CENTER;

    public DefaultDockable() {
        super(new BorderLayout());
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
    }

    @Override
    public UUID getID() {
        return id;
    }

    @Override
    public void setID(UUID id) {
        this.id = id;
    }

    @Override
    public Component getContent() {
        return content;
    }

    @Override
    public void setContent(Component content) {
        this.content = content;
    }

    @Override
    public IDockableHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IDockableHeader header) {
        this.header = header;
    }

    @Override
    public Position getPosition() {
        return position;
    }

    @Override
    public void setPosition(Position position) {
        this.position = position;
    }

    @Override
    public JComponent getComponent() {
        return this;
    }

    @Override
    public void render() {
        // Clearing first makes repeated calls replace the children instead of adding a second
        // header and content.
        removeAll();
        if (header != null) {
            add(header.getComponent(), BorderLayout.NORTH);
        }
        if (content != null) {
            // Adding the content removes it from any previous Swing parent, such as a tabbed pane,
            // because a component has only one parent.
            add(content, BorderLayout.CENTER);
        }
        // The children changed after the last layout, so revalidate lays them out again and
        // repaint redraws the panel.
        revalidate();
        repaint();
    }
}
