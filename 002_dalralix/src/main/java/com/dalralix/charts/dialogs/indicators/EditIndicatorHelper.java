/*
 * Builds the Swing editors for how an indicator output or level is drawn: a combo of drawing
 * styles, a spinner for line width and a combo of opacities. Each factory takes the current value
 * as a plain Object, uses it only when it has the expected type, and otherwise falls back to a
 * default.
 */
package com.dalralix.charts.dialogs.indicators;

import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.CommonSpinnerBigDecimalModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

/**
 * Editors of the look of an indicator's outputs and levels: drawing style, line width, transparency.
 */
public final class EditIndicatorHelper {

    /**
     * Line widths the spinner allows, inclusive; an incoming width outside them is clamped before
     * the model is built.
     */
    public static final int MIN_LINE_WIDTH = 1;
    public static final int MAX_LINE_WIDTH = 5;

    /**
     * Styles offered for levels, which are drawn as lines only.
     */
    private static final OutputParameterInfo.DrawingStyle[] LINE_STYLES = {
            OutputParameterInfo.DrawingStyle.LINE,
            OutputParameterInfo.DrawingStyle.DASH_LINE,
            OutputParameterInfo.DrawingStyle.DOT_LINE};

    private EditIndicatorHelper() {
    }

    /**
     * @param allStyles every drawing style, or only the line styles (for levels)
     */
    public static JComboBox<OutputParameterInfo.DrawingStyle> createDrawingStyleEditor(Object value, boolean allStyles) {
        OutputParameterInfo.DrawingStyle[] styles = allStyles ? OutputParameterInfo.DrawingStyle.values() : LINE_STYLES;
        JComboBox<OutputParameterInfo.DrawingStyle> editor = new JComboBox<OutputParameterInfo.DrawingStyle>(styles);
        if (value instanceof OutputParameterInfo.DrawingStyle) {
            editor.setSelectedItem(value);
        }
        return editor;
    }

    public static CommonNumberSpinner createWidthEditor(Object value) {
        // A non-number gives the minimum; clamping then maps 7 to 5 and 0 to 1, so the spinner
        // model always starts inside its range.
        int width = value instanceof Number ? ((Number) value).intValue() : MIN_LINE_WIDTH;
        width = Math.max(MIN_LINE_WIDTH, Math.min(MAX_LINE_WIDTH, width));
        return new CommonNumberSpinner(new CommonSpinnerBigDecimalModel(width, MIN_LINE_WIDTH, MAX_LINE_WIDTH, 1));
    }

    /**
     * Opacity from 0 to 1 in tenths.
     */
    public static JComboBox<Float> createTransparencyEditor(Object value) {
        List<Float> alphas = new ArrayList<Float>();
        for (int i = 0; i <= 10; i++) {
            alphas.add(i / 10f);
        }
        JComboBox<Float> editor = new JComboBox<Float>(alphas.toArray(new Float[alphas.size()]));
        // Rounding to tenths makes the value equal to one of the items: 0.37f gives round(3.7) =
        // 4, then 0.4f, built the same way as item 4. Anything that is not a Float selects 1,
        // fully opaque.
        editor.setSelectedItem(value instanceof Float ? Math.round((Float) value * 10) / 10f : 1f);
        return editor;
    }
}
