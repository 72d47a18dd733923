/*
 * JPanel header that keeps its dockable, its title and a tab popup menu, and shows the title in a
 * JLabel created by the first render. setTitle updates the label only once it exists, so a title
 * set earlier appears when render runs. doCloseAction reaches the framework facade through the
 * DockingFramework singleton to take the dockable out of its tree.
 */
package com.dalralix.docking.framework.header;

import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Header that shows the title in a label. The label is created by the first render.
 */
public class DefaultDockableHeader extends JPanel implements IDockableHeader {

    private static final long serialVersionUID = 1L;

    protected JLabel titleLabel;

    private IDockable dockable;
    private String title;
    private JPopupMenu tabbedPopupMenu;

    public DefaultDockableHeader() {
        super(new BorderLayout());
        // A non-opaque panel does not paint its background, so whatever lies behind the header,
        // such as a tab, shows through.
        setOpaque(false);
    }

    @Override
    public IDockable getDockable() {
        return dockable;
    }

    @Override
    public void setDockable(IDockable dockable) {
        this.dockable = dockable;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Before the first render the label is null. The title is only stored here and is applied
        // by render.
        if (titleLabel != null) {
            titleLabel.setText(title);
        }
    }

    @Override
    public JComponent getComponent() {
        return this;
    }

    @Override
    public JPopupMenu getTabbedPopupMenu() {
        return tabbedPopupMenu;
    }

    @Override
    public void setTabbedPopupMenu(JPopupMenu popupMenu) {
        this.tabbedPopupMenu = popupMenu;
    }

    @Override
    public void render() {
        // Clearing first means repeated renders never stack labels. The same label is reused after
        // it is first created.
        removeAll();
        if (titleLabel == null) {
            titleLabel = new JLabel();
        }
        titleLabel.setText(getTitle());
        // The layout is reset on each render so the label always ends up in CENTER, even if a
        // caller replaced the layout.
        setLayout(new BorderLayout());
        add(titleLabel, BorderLayout.CENTER);
        // After the children change, revalidate lays the panel out again and repaint redraws it.
        revalidate();
        repaint();
    }

    /**
     * Closes the dockable: it leaves the tree that holds it.
     */
    public void doCloseAction() {
        // A header with no dockable set does nothing when closed.
        if (dockable != null) {
            DockingFramework.getInstance().getFrameworkFacade().removeDockable(dockable);
        }
    }
}
