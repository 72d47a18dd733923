/*
 * Renders list and combo-box cells as localized text for Renko creation points, period-settings
 * input data, interpolation methods and periods. The default renderer first applies the selection
 * and focus styling, and then the label's text is replaced with a localized string chosen by the
 * value's runtime type. Values of any other type, including null, get an empty label instead of
 * their toString text.
 */
package com.dalralix.dds2.greed.gui.component.export.historicaldata;

import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

public class CommonRenderer extends DefaultListCellRenderer{

    private static final long serialVersionUID = 8428620192418114380L;

    @Override
    public Component getListCellRendererComponent(JList<?> list
            , Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The cast holds because DefaultListCellRenderer is itself a JLabel, so label refers to
        // this renderer after super has applied the selection colors.
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Alignment is set again on every call because the one renderer is reused for all cells.
        setHorizontalAlignment(SwingConstants.LEFT);
        String text = "";

        if (value instanceof RenkoCreationPoint) {
            RenkoCreationPoint inputData = (RenkoCreationPoint) value;
            // Each of the six known points maps to its own key; any other RenkoCreationPoint keeps
            // the empty text.
            if (RenkoCreationPoint.CLOSE.equals(inputData)) {
                text = LocalizationManager.getText("preferences.periodsettings.point.close");
            } else if (RenkoCreationPoint.HIGH.equals(inputData)) {
                text = LocalizationManager.getText("preferences.periodsettings.point.high");
            } else if (RenkoCreationPoint.LOW.equals(inputData)) {
                text = LocalizationManager.getText("preferences.periodsettings.point.low");
            } else if (RenkoCreationPoint.OPEN.equals(inputData)) {
                text = LocalizationManager.getText("preferences.periodsettings.point.open");
            } else if (RenkoCreationPoint.H_L_2.equals(inputData)) {
                text = LocalizationManager.getText("preferences.periodsettings.point.highlow2");
            } else if (RenkoCreationPoint.O_C_2.equals(inputData)) {
                text = LocalizationManager.getText("preferences.periodsettings.point.openclose2");
            }
        } else if (value instanceof ChartSettings.PeriodSettingsInputData) {
            text = LocalizationManager.getText(((ChartSettings.PeriodSettingsInputData) value).getTextKey());
        } else if (value instanceof ITesterClient.InterpolationMethod) {
            // The constant's toString result is used directly as the localization key.
            text = LocalizationManager.getText(value.toString());
        } else if (value instanceof Period) {
            if (Period.TICK.equals(value)) {
                text = LocalizationManager.getText("TICKS");
            } else {
                Period realPeriod = (Period) value;
                // A value equal to the feed's default base period is labeled as the weekly period;
                // for example, if that default were WEEKLY the label is unchanged, otherwise the
                // base period borrows the weekly text.
                Period textPeriod = IFeedDescriptor.DEFAULT_BASE_PERIOD.equals(realPeriod) ? Period.WEEKLY : realPeriod;
                text = ChartsLocalizator.getLocalized(textPeriod);
            }
        }
        // Setting the text last overrides whatever text super derived from the value.
        label.setText(text);
        return label;
    };
}
