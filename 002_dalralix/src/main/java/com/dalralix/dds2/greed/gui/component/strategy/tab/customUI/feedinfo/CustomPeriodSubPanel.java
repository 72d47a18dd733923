/*
 * Edits a time-period aggregation feed whose period is a free combination of a unit and a count. A
 * spinner holds the count and a combo box the unit, and both report edits to the shared sub-panel
 * context. getValue, isValid and getStringRepresentation read them back, together with the
 * instrument, offer side and filter from the common fields panel. The spinner's validator reads
 * the unit selected at the moment it runs, so whether a count passes depends on that unit.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.ISpinnerModelValueValidator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class CustomPeriodSubPanel extends FeedTypeSubPanel {

    private CommonNumberSpinner spinnerUnitCount;
    private JComboBox<Unit> comboUnit;
    private FeedDescriptorCommonFieldsPanel commonFields;

    CustomPeriodSubPanel(final FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;

        spinnerUnitCount = FieldCreator.createNumberField(BigDecimal.ONE, BigDecimal.ONE);
        // Null is rejected. Other values are truncated to int (2.7 becomes 2) and accepted only if
        // Period.createCustomPeriod takes that unit and count without throwing
        // IllegalArgumentException.
        spinnerUnitCount.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                try {
                    Integer unitsCount = Integer.valueOf(value.intValue());
                    Period.createCustomPeriod((Unit) comboUnit.getSelectedItem(), unitsCount.intValue());
                    return true;
                } catch (IllegalArgumentException exc) {
                    return false;
                }
            }
        });
        spinnerUnitCount.addChangeListener(subPanelContext);

        // Only these seven units are offered, with Minute preselected.
        Unit[] units = { Unit.Second, Unit.Minute, Unit.Hour, Unit.Day, Unit.Week, Unit.Month, Unit.Year };
        comboUnit = FieldCreator.createComboBoxField(Unit.Minute, units);
        comboUnit.setPreferredSize(FieldCreator.PARAMETER_DEFAULT_SIZE);
        comboUnit.setMinimumSize(FieldCreator.PARAMETER_DEFAULT_SIZE);
        comboUnit.addActionListener(subPanelContext);

        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.cust.period");
    }

    @Override
    Object[][] getFields() {
        return new Object[][] { { LocalizationManager.getText("feed.descr.dialog.unit"), comboUnit },
                { LocalizationManager.getText("feed.descr.dialog.unit.count"), spinnerUnitCount } };
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // A descriptor without a period resets the editor to one Minute.
        int unitCount = feedDescriptor.getPeriod() != null ? feedDescriptor.getPeriod().getNumOfUnits() : 1;
        spinnerUnitCount.setValue(Integer.valueOf(unitCount));
        Unit unit = feedDescriptor.getPeriod() != null ? feedDescriptor.getPeriod().getUnit() : Unit.Minute;
        comboUnit.setSelectedItem(unit);
    }

    @Override
    IFeedDescriptor getValue() {
        // The count is read as an int and combined with the selected unit; the other three fields
        // come from the shared common-fields panel.
        Period customPeriod = Period.createCustomPeriod((Unit) comboUnit.getSelectedItem(), spinnerUnitCount.getIntValue().intValue());

        IFeedDescriptor result = new TimePeriodAggregationFeedDescriptor(commonFields.getInstrument(), customPeriod, commonFields.getOfferSide(),
                commonFields.getFilter());

        return result;
    }

    @Override
    boolean isValid() {
        // Validity rests only on the spinner's validator, which already checks the count against
        // the selected unit.
        return spinnerUnitCount.isValidValue();
    }

    @Override
    String getStringRepresentation() {
        Period customPeriod = Period.createCustomPeriod((Unit) comboUnit.getSelectedItem(), spinnerUnitCount.getIntValue().intValue());
        // Gives the instrument and the period's string form joined by one space.
        return commonFields.getInstrument() + " " + customPeriod;
    }
}
