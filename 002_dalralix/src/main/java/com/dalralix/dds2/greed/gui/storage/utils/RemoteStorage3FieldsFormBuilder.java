/*
 * Adds components to a GridBagLayout container using three prepared constraint sets, so a form row
 * is built by calling the first, middle and last methods in that order. The same constraint
 * objects are reused for every row, since setConstraints copies them.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.ui.l10n.components.JLocalizableLabelWithColon;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Lays out a row of three cells on a parent with GridBagLayout: a label, a middle field and a last
 * field that takes the rest of the row.
 */
public class RemoteStorage3FieldsFormBuilder {

    private final Container parent;
    private final GridBagConstraints firstConstraints;
    private final GridBagConstraints middleConstraints;
    private final GridBagConstraints lastConstraints;

    public RemoteStorage3FieldsFormBuilder(Container parent, Insets insets) {
        this.parent = parent;
        lastConstraints = new GridBagConstraints();
        lastConstraints.fill = GridBagConstraints.HORIZONTAL;
        lastConstraints.anchor = GridBagConstraints.LINE_START;
        lastConstraints.insets = insets;
        lastConstraints.weightx = 0.1D;
        // REMAINDER makes the last field close its row, so the next component added starts a new
        // row.
        lastConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // The middle copy keeps every setting of the last field but spans one cell. The label copy
        // below also drops its weight, so spare width goes only to the two fields, shared by their
        // 0.1 weights.
        middleConstraints = (GridBagConstraints) lastConstraints.clone();
        middleConstraints.gridwidth = 1;
        firstConstraints = (GridBagConstraints) middleConstraints.clone();
        firstConstraints.weightx = 0.0D;
    }

    public void addFirstLocalizableLabelWithColon(String key, String toolTipKey) {
        add(new JLocalizableLabelWithColon(key, toolTipKey), firstConstraints);
    }

    public void addMiddleField(Component c) {
        add(c, middleConstraints);
    }

    public void addLastField(Component c) {
        add(c, lastConstraints);
    }

    private void add(Component c, GridBagConstraints constraints) {
        ((GridBagLayout) parent.getLayout()).setConstraints(c, constraints);
        parent.add(c);
    }
}
