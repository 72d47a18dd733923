/*
 * Lays out a two-column form in a container that must use GridBagLayout. Each row has a
 * fixed-width first column, usually a label added with addFirstField or the label helpers, and a
 * last field that stretches across the rest of the row. The two constraint templates share the
 * given insets and a row counter; startNewRow moves both to the next row. Calls per row go first
 * fields, then addLastField, then startNewRow.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.ui.l10n.components.JLocalizableLabelWithColon;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class RemoteStorage2FieldsFormBuilder {

    public GridBagConstraints lastRowConstraints = null;
    public GridBagConstraints firstRowConstraints = null;
    public final Container parent;

    public RemoteStorage2FieldsFormBuilder(Container parent) {
        this(parent, new Insets(5, 5, 5, 5));

    }
    /**
     * The last-column template fills horizontally, spans the rest of the row and takes weight 0.1,
     * so only that column grows when the form widens. The first-column template is cloned from it,
     * then set to weight 0 and width 1.
     */
    public RemoteStorage2FieldsFormBuilder(Container parent, Insets insets) {
        this.parent = parent;
        firstRowConstraints = new GridBagConstraints();
        lastRowConstraints = new GridBagConstraints();
        lastRowConstraints.fill = GridBagConstraints.HORIZONTAL;
        lastRowConstraints.anchor = GridBagConstraints.PAGE_START;
        lastRowConstraints.weightx = 0.1D;

        lastRowConstraints.gridwidth = GridBagConstraints.REMAINDER;

        lastRowConstraints.insets = insets;
        firstRowConstraints = (GridBagConstraints)lastRowConstraints.clone();
        firstRowConstraints.weightx = 0.0D;
        firstRowConstraints.gridwidth = 1;

        lastRowConstraints.gridy = 0;
        firstRowConstraints.gridy = 0;

    }


    public void addLastField(Component c) {
        // A parent with another layout makes this cast throw ClassCastException. GridBagLayout
        // stores its own copy of the constraints, so later changes to gridy do not move components
        // already added.
        GridBagLayout gbl = ((GridBagLayout)parent.getLayout());
        gbl.setConstraints(c, lastRowConstraints);
        parent.add(c);
    }

    public void addFirstField(Component c) {
        GridBagLayout gbl = ((GridBagLayout)parent.getLayout());
        gbl.setConstraints(c, firstRowConstraints);
        parent.add(c);
    }

    public void addFirstLocalizableLabel(String key) {
        addFirstField(new JLocalizableLabel(key));
    }

    public void addFirstLocalizableLabel(String key, String toolTipKey) {
        addFirstField(new JLocalizableLabel(key, toolTipKey));
    }

    public void addFirstLocalizableLabelWithColon(String key) {
        addFirstField(new JLocalizableLabelWithColon(key));
    }

    public void addFirstLocalizableLabelWithColon(String key, String toolTipKey) {
        addFirstField(new JLocalizableLabelWithColon(key, toolTipKey));
    }

    /**
     * Both counters move together so that labels and fields stay in the same row; for example,
     * after two calls, components go into gridy 2.
     */
    public void startNewRow() {
        lastRowConstraints.gridy++;
        firstRowConstraints.gridy++;

    }
}
