/*
 * Turns the period, unit, offer side and Renko type values held in the feed combo boxes into
 * localized display text, then lets the common combobox renderer draw that text; any other value,
 * including null, is drawn as an empty string.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;

import java.awt.Component;

import javax.swing.JList;

class CellRenderer extends CommonComboboxCellRenderer<Object> {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        String text = "";
        if (value instanceof Period) {
            Period period = (Period) value;
            text = ChartsLocalizator.getLocalized(period);
        } else if (value instanceof Unit) {
            text = ((Unit) value).getCompactDescription();
            // Units whose compact description is "MilliSec" are labelled with the localized TICK
            // text instead of that description.
            if ("MilliSec".equals(text)) {
                text = LocalizationManager.getText("TICK");
            }
        } else if (value instanceof OfferSide) {
            OfferSide offerSide = (OfferSide) value;
            text = LocalizationManager.getText(offerSide.toString());
        } else if (value instanceof RenkoType) {
            text = ChartsLocalizator.getLocalized((RenkoType) value);
        }

        // The superclass receives the computed string, not the original value, so it draws only
        // the localized text.
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
