package com.dalralix.dds2.greed.gui.util.spinners;

/**
 * The trailing step of a stop loss, in whole pips from 10 up.
 */
public class TrailingStepJSpinner extends CommonJSpinner {

    private static final long serialVersionUID = 4702381740519937185L;

    private static final double MIN = 10;
    private static final double MAX = 10000;

    public TrailingStepJSpinner(double value) {
        super(value, MIN, MAX, 1, 0, false, false);
    }
}
