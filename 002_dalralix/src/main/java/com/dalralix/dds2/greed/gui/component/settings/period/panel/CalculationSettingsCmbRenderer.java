/*
 * Renders the entries of the period-settings combo boxes as localized text, chosen by the runtime
 * type of each item. The superclass builds the cell, and this method replaces its text with a
 * label taken from the localization manager or the chart localizer, so items of mixed types can
 * share one renderer.
 */
package com.dalralix.dds2.greed.gui.component.settings.period.panel;

import com.dalralix.api.Period;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

class CalculationSettingsCmbRenderer<T> extends CommonComboboxCellRenderer<T> {
	private static final long serialVersionUID = 8428620192418114380L;

    @Override
    public Component getListCellRendererComponent(JList<? extends T> list, T value, int index, boolean isSelected,
    		boolean cellHasFocus) {
        // Calling the superclass first keeps its cell styling, such as selection and focus colors.
        // The cast relies on the superclass returning a JLabel.
        final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        setHorizontalAlignment(SwingConstants.LEFT);
        // Any value that matches no branch below, including null (since instanceof is false for
        // null), is shown as an empty label.
        String text = "";
        if (value instanceof ChartSettings.PeriodSettingsInputData) {
        	text = LocalizationManager.getText(
        			((ChartSettings.PeriodSettingsInputData) value).getTextKey());
        } else if (value instanceof ITesterClient.InterpolationMethod) {
        	// The enum's toString result is used directly as the localization key.
        	text = LocalizationManager.getText(value.toString());
        } else if (value instanceof Period){
        	// TICK is tested first, so it is shown under the "TICKS" key instead of going through
        	// the chart localizer.
        	if (Period.TICK.equals(value)) {
        		text = LocalizationManager.getText("TICKS");
        	} else {
        		Period period = (Period) value;
        		// the default base period is shown as weekly
        		text = ChartsLocalizator.getLocalized(IFeedDescriptor.DEFAULT_BASE_PERIOD.equals(period) ? Period.WEEKLY : period);
        	}
        } else if (value instanceof CalculationMethod){
        	CalculationMethod calculationMethod = (CalculationMethod) value;
        	// Calculation methods other than CLOSE and HIGH_LOW get no text and render blank.
        	if (CalculationMethod.CLOSE.equals(calculationMethod)) {
        		text = LocalizationManager.getText("preferences.periodsettings.pnf.method.close");
        	} else if (CalculationMethod.HIGH_LOW.equals(calculationMethod)) {
        		text = LocalizationManager.getText("preferences.periodsettings.pnf.method.hl");
        	}
        } else if (value instanceof CreationPoint){
        	CreationPoint creationPoint = (CreationPoint) value;
			// Only these six creation points have keys. Any other value keeps the empty default.
			if (CreationPoint.CLOSE.equals(creationPoint)) {
				text = LocalizationManager.getText("preferences.periodsettings.point.close");
			} else if (CreationPoint.HIGH.equals(creationPoint)) {
				text = LocalizationManager.getText("preferences.periodsettings.point.high");
			} else if (CreationPoint.LOW.equals(creationPoint)) {
				text = LocalizationManager.getText("preferences.periodsettings.point.low");
			} else if (CreationPoint.OPEN.equals(creationPoint)) {
				text = LocalizationManager.getText("preferences.periodsettings.point.open");
			} else if (CreationPoint.H_L_2.equals(creationPoint)) {
				text = LocalizationManager.getText("preferences.periodsettings.point.highlow2");
			} else if (CreationPoint.O_C_2.equals(creationPoint)) {
				text = LocalizationManager.getText("preferences.periodsettings.point.openclose2");
			}
        }
        // This overwrites whatever text the superclass set from the value.
        label.setText(text);

        return label;
    }
}
