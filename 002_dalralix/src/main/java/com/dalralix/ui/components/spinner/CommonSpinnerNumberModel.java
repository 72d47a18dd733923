package com.dalralix.ui.components.spinner;

import javax.swing.SpinnerNumberModel;

/**
 * A plain number model; spinners over numbers use CommonNumberSpinner with its own model.
 */
public class CommonSpinnerNumberModel extends SpinnerNumberModel {

    private static final long serialVersionUID = 1L;
}
