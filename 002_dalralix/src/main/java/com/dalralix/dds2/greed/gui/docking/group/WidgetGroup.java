/*
 * Defines four fixed, shared widget groups, each with a string identifier, a display color and
 * three flags that choose whether its members follow one another's instrument, period or offer
 * side. The constructor is private, so GROUP_1 to GROUP_4 are the only instances. valueOf maps
 * stored identifiers back to them, and reset restores their flags. Because the flags are mutable
 * and the instances are static, a setter call changes the group for every widget that holds it.
 */
package com.dalralix.dds2.greed.gui.docking.group;

import java.awt.Color;

public class WidgetGroup {

    private static final String GROUP_1_IDENTIFIER = "group_1";
    private static final String GROUP_2_IDENTIFIER = "group_2";
    private static final String GROUP_3_IDENTIFIER = "group_3";
    private static final String GROUP_4_IDENTIFIER = "group_4";

    private static final Color GROUP_1_COLOR = new Color(138, 177, 20);
    private static final Color GROUP_2_COLOR = new Color(255, 201, 14);
    private static final Color GROUP_3_COLOR = new Color(163, 73, 164);
    private static final Color GROUP_4_COLOR = new Color(0, 162, 232);

    /**
     * Defaults: GROUP_1 syncs by instrument only, GROUP_2 by period only, GROUP_3 by side only and
     * GROUP_4 by all three. reset repeats these values, so both places must change together.
     */
    public static final WidgetGroup GROUP_1 = new WidgetGroup(GROUP_1_IDENTIFIER,
            true,
            false,
            false,
            GROUP_1_COLOR);

    public static final WidgetGroup GROUP_2 = new WidgetGroup(GROUP_2_IDENTIFIER,
            false,
            true,
            false,
            GROUP_2_COLOR);

    public static final WidgetGroup GROUP_3 = new WidgetGroup(GROUP_3_IDENTIFIER,
            false,
            false,
            true,
            GROUP_3_COLOR);

    public static final WidgetGroup GROUP_4 = new WidgetGroup(GROUP_4_IDENTIFIER,
            true,
            true,
            true,
            GROUP_4_COLOR);

    private final String identifier;
    /**
     * Unlike identifier and color, these flags are not final: the setters change them at run time,
     * and every holder of the same static instance sees the change.
     */
    private boolean byInstrument;
    private boolean byPeriod;
    private boolean bySide;
    private final Color color;

    private WidgetGroup(String identifier, boolean byInstrument, boolean byPeriod, boolean bySide, Color color) {
        this.identifier = identifier;
        this.byInstrument = byInstrument;
        this.byPeriod = byPeriod;
        this.bySide = bySide;
        this.color = color;
    }

    public void setByInstrument(boolean byInstrument) {
        this.byInstrument = byInstrument;
    }

    public void setByPeriod(boolean byPeriod) {
        this.byPeriod = byPeriod;
    }

    public void setBySide(boolean bySide) {
        this.bySide = bySide;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean byInstrument() {
        return byInstrument;
    }

    public boolean byPeriod() {
        return byPeriod;
    }

    public boolean bySide() {
        return bySide;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Reverses getIdentifier, e.g. "group_3" gives GROUP_3. Null and any unknown string return
     * null rather than throwing, so callers must handle a missing group.
     */
    public static WidgetGroup valueOf(String widgetGroupS) {
        if (widgetGroupS == null) {
            return null;
        }

        switch (widgetGroupS) {
        case GROUP_1_IDENTIFIER:
            return GROUP_1;
        case GROUP_2_IDENTIFIER:
            return GROUP_2;
        case GROUP_3_IDENTIFIER:
            return GROUP_3;
        case GROUP_4_IDENTIFIER:
            return GROUP_4;
        default:
            return null;
        }
    }

    /**
     * Builds a new array on each call, so a caller may overwrite or reorder its slots without
     * affecting other callers. The order is always GROUP_1 to GROUP_4.
     */
    public static WidgetGroup[] getGroups() {
        return new WidgetGroup[] {
            GROUP_1,
            GROUP_2,
            GROUP_3,
            GROUP_4
        };
    }

    /**
     * Puts every group's flags back to the values given at construction, undoing any setter calls.
     * Identifiers and colors never change, so they need no reset.
     */
    public static void reset() {
        WidgetGroup.GROUP_1.setByInstrument(true);
        WidgetGroup.GROUP_1.setByPeriod(false);
        WidgetGroup.GROUP_1.setBySide(false);

        WidgetGroup.GROUP_2.setByInstrument(false);
        WidgetGroup.GROUP_2.setByPeriod(true);
        WidgetGroup.GROUP_2.setBySide(false);

        WidgetGroup.GROUP_3.setByInstrument(false);
        WidgetGroup.GROUP_3.setByPeriod(false);
        WidgetGroup.GROUP_3.setBySide(true);

        WidgetGroup.GROUP_4.setByInstrument(true);
        WidgetGroup.GROUP_4.setByPeriod(true);
        WidgetGroup.GROUP_4.setBySide(true);
    }

}
