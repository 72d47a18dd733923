package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerBigDecimalModel;

import java.awt.Dimension;
import java.math.BigDecimal;

import javax.swing.JComboBox;

class FieldCreator {

    public static final Dimension PARAMETER_DEFAULT_SIZE = new Dimension(100, 20);

    /**
     * Creates a new numeric field
     * @param value Initial value of the field
     * @param stepSize Step size of the field
     */
    static CommonNumberSpinner createNumberField(BigDecimal value, BigDecimal stepSize) {
        // No minimum or maximum is set, so range checks come only from validators that callers
        // attach.
        CommonSpinnerBigDecimalModel numberModel = new CommonSpinnerBigDecimalModel(
                value, null, null, stepSize);
        CommonNumberSpinner spinner = new CommonNumberSpinner(numberModel);
        // Setting both the preferred and minimum size keeps the layout from shrinking the field
        // below 100x20.
        spinner.setPreferredSize(PARAMETER_DEFAULT_SIZE);
        spinner.setMinimumSize(PARAMETER_DEFAULT_SIZE);

        return spinner;
    }

    /**
     * Creates a combo box
     * @param allValues All possible values
     * @param selectedValue Initially selected value
     * @param <T> Type of elements in combo box
     */
    static <T> JComboBox<T> createComboBoxField(T selectedValue, T[] allValues) {
        CommonComboBox<T> comboBox = new CommonComboBox<T>(allValues);
        // Selection relies on equals against allValues.
        comboBox.setSelectedItem(selectedValue);
        comboBox.setAllSizes(PARAMETER_DEFAULT_SIZE);

        return comboBox;
    }
}
