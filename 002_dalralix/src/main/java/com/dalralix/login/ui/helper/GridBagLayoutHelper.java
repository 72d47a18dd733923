package com.dalralix.login.ui.helper;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Adds a component to a GridBagLayout container in one call. The given constraints object is
 * filled in and reused by the caller, so a value it does not set here (fill, anchor) carries over
 * from the previous add. Insets are given left, top, right, bottom.
 */
public class GridBagLayoutHelper {

    public static void add(int gridx, int gridy, GridBagConstraints gbc, Container container, Component component) {
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        container.add(component, gbc);
    }

    public static void add(int gridx, int gridy, double weightx, double weighty, int fill, GridBagConstraints gbc,
            Container container, Component component) {
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        add(gridx, gridy, gbc, container, component);
    }

    public static void add(int gridx, int gridy, double weightx, double weighty, int gridwidth, int gridheight,
            int left, int top, int right, int bottom, GridBagConstraints gbc, Container container, Component component) {
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.insets = new Insets(top, left, bottom, right);
        add(gridx, gridy, gbc, container, component);
    }

    public static void add(int gridx, int gridy, double weightx, double weighty, int gridwidth, int gridheight,
            int left, int top, int right, int bottom, int fill, int anchor, GridBagConstraints gbc, Container container,
            Component component) {
        gbc.fill = fill;
        gbc.anchor = anchor;
        add(gridx, gridy, weightx, weighty, gridwidth, gridheight, left, top, right, bottom, gbc, container, component);
    }
}
