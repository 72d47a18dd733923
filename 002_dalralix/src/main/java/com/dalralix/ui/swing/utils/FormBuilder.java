/*
 * Adds components to a GridBagLayout parent through three shared constraint objects, one for each
 * kind of cell, all pointing at the same row. startNewRow moves all three to the next row
 * together. The parent's layout must already be a GridBagLayout; otherwise add fails with a
 * ClassCastException.
 */
package com.dalralix.ui.swing.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Lays out rows of a parent that uses GridBagLayout: a first cell, any middle cells, and a last
 * cell that takes the rest of the row. startNewRow moves to the next row.
 */
public class FormBuilder {

    private final Container parent;
    private final GridBagConstraints firstConstraints;
    private final GridBagConstraints middleConstraints;
    private final GridBagConstraints lastConstraints;

    public FormBuilder(Container parent) {
        this(parent, new Insets(5, 5, 5, 5));
    }

    public FormBuilder(Container parent, Insets insets) {
        this.parent = parent;
        lastConstraints = new GridBagConstraints();
        lastConstraints.fill = GridBagConstraints.HORIZONTAL;
        lastConstraints.anchor = GridBagConstraints.LINE_START;
        lastConstraints.insets = insets;
        // Only the last cell takes extra width and spans to the end of the row. gridx stays
        // RELATIVE, so each cell is placed right after the previous one in its row.
        lastConstraints.weightx = 0.1D;
        lastConstraints.gridwidth = GridBagConstraints.REMAINDER;
        lastConstraints.gridy = 0;
        // Middle is last with no extra weight and a width of one cell, and first is a clone of
        // middle, so first and middle cells are laid out alike.
        middleConstraints = (GridBagConstraints) lastConstraints.clone();
        middleConstraints.weightx = 0.0D;
        middleConstraints.gridwidth = 1;
        firstConstraints = (GridBagConstraints) middleConstraints.clone();
    }

    public void addFirstField(Component c) {
        add(c, firstConstraints);
    }

    public void addMiddleField(Component c) {
        add(c, middleConstraints);
    }

    public void addLastField(Component c) {
        add(c, lastConstraints);
    }

    public void startNewRow() {
        firstConstraints.gridy++;
        middleConstraints.gridy++;
        lastConstraints.gridy++;
    }

    private void add(Component c, GridBagConstraints constraints) {
        ((GridBagLayout) parent.getLayout()).setConstraints(c, constraints);
        parent.add(c);
    }
}
