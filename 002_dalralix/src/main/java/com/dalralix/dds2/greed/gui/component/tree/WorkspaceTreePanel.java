/*
 * The constructor only sets the layout; build lays out the content and wires the controls, and
 * needs the tree set first through setWorkspaceJTree. The filter field filters the tree again on
 * each insert or removal of text, and the toggle button writes its state to the tree on each
 * click. save and load carry the linked flag in a Properties object under a single key.
 */
package com.dalralix.dds2.greed.gui.component.tree;

import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The navigator's panel: a filter field and the "link with other panels" switch above the
 * workspace tree. The switch is kept in the workspace settings.
 */
public class WorkspaceTreePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    static final String LINKED_PROPERTY = "workspace.tree.linked";

    private WorkspaceJTree workspaceJTree;
    private final JTextField filterField = new JTextField();
    /**
     * Starts selected, as the tree does; build then sets it to the tree's current flag.
     */
    private final JToggleButton linkButton = new JToggleButton(LocalizationManager.getText("label.linked"), true);

    public WorkspaceTreePanel() {
        super(new BorderLayout());
    }

    public void setWorkspaceJTree(WorkspaceJTree workspaceJTree) {
        this.workspaceJTree = workspaceJTree;
    }

    public void build() {
        linkButton.setToolTipText(LocalizationManager.getText("tooltip.link.with.other.panels"));
        linkButton.setSelected(workspaceJTree.isLinkedWithOtherPanels());
        linkButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                workspaceJTree.setLinkedWithOtherPanels(linkButton.isSelected());
            }
        });
        filterField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                // Trimmed, so surrounding spaces do not narrow the match; an entry of only spaces
                // becomes empty and shows every node.
                workspaceJTree.filter(filterField.getText().trim());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                workspaceJTree.filter(filterField.getText().trim());
            }

            // Fired only for attribute changes, which leave the text and so the filter unchanged.
            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });

        JPanel top = new JPanel(new BorderLayout(2, 0));
        top.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        top.add(filterField, BorderLayout.CENTER);
        top.add(linkButton, BorderLayout.EAST);
        add(top, BorderLayout.NORTH);
        // The tree fills the rest of the panel inside a scroll pane.
        add(new JScrollPane(workspaceJTree), BorderLayout.CENTER);
    }

    public void save(Properties properties) {
        properties.setProperty(LINKED_PROPERTY, String.valueOf(workspaceJTree.isLinkedWithOtherPanels()));
    }

    /**
     * A missing setting leaves the tree linked.
     */
    public void load(Properties properties) {
        // Any value other than "true" in any letter case reads as false.
        boolean linked = Boolean.parseBoolean(properties.getProperty(LINKED_PROPERTY, "true"));
        workspaceJTree.setLinkedWithOtherPanels(linked);
        // The button is set here too, because setSelected does not fire its action listener and so
        // would not reach the tree.
        linkButton.setSelected(linked);
    }
}
