/*
 * Builds the fields for a range-bar feed: a spinner for the range in pips and a combo for the base
 * period. The spinner is accepted only when PriceRange.valueOf knows its truncated integer. Both
 * fields forward edits to the shared SubPanelContext. setValue fills them from a descriptor, and
 * getValue turns them into a RangeBarFeedDescriptor with the instrument and offer side taken from
 * the common fields panel. getStringRepresentation gives a short summary.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.ISpinnerModelValueValidator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class RangeSubPanel extends FeedTypeSubPanel {
    private CommonNumberSpinner spinnerPriceRange;
    private JComboBox<Period> cmbBasePeriodRangeBars;
    private FeedDescriptorCommonFieldsPanel commonFields;

    RangeSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;
        spinnerPriceRange = FieldCreator.createNumberField(BigDecimal.ONE, BigDecimal.ONE);
        spinnerPriceRange.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                // A value such as 4.5 is checked as 4, since intValue drops the fraction.
                Integer pipCount = value.intValue();
                PriceRange priceRange = PriceRange.valueOf(pipCount);
                return priceRange != null;
            }
        });
        spinnerPriceRange.addChangeListener(subPanelContext);

        cmbBasePeriodRangeBars = FieldCreator.createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), subPanelContext.basePeriods);
        cmbBasePeriodRangeBars.addActionListener(subPanelContext);
        cmbBasePeriodRangeBars.setRenderer(subPanelContext.cellRenderer);
        // Runs once both fields exist, so getFields hands back built components.
        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.range");
    }

    @Override
    Object[][] getFields() {
        return new Object[][]{{LocalizationManager.getText("feed.descr.dialog.range"), spinnerPriceRange},
                {LocalizationManager.getText("feed.descr.dialog.base.period"), cmbBasePeriodRangeBars}};
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // A descriptor without a price range loads as 1 pip.
        int priceRange = feedDescriptor.getPriceRange() != null ? feedDescriptor.getPriceRange().getPipCount() : 1;
        spinnerPriceRange.setValue(priceRange);
        // The base period comes from the argument, not from the descriptor.
        cmbBasePeriodRangeBars.setSelectedItem(basePeriod);
    }

    @Override
    IFeedDescriptor getValue() {
        // Makes no validity check of its own; isValid covers the spinner.
        PriceRange priceRange = PriceRange.valueOf(spinnerPriceRange.getIntValue());
        Period basePeriodRangeBars = (Period) cmbBasePeriodRangeBars.getSelectedItem();

        IFeedDescriptor result = new RangeBarFeedDescriptor(commonFields.getInstrument(), priceRange, commonFields.getOfferSide(), basePeriodRangeBars);
        return result;
    }

    @Override
    boolean isValid() {
        return spinnerPriceRange.isValidValue();
    }

    @Override
    String getStringRepresentation() {
        int pipsRange = spinnerPriceRange.getIntValue();
        // For 5 the result is the instrument then " 5 Pips "; a value of 1 or less keeps "Pip".
        // Either way the text ends in a space.
        return commonFields.getInstrument() + " " +
                pipsRange + " Pip" + (pipsRange > 1 ? "s " : " ");
    }
}
