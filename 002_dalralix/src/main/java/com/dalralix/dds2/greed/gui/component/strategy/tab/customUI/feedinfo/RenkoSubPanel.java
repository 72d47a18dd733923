/*
 * Builds the fields for a Renko feed and maps them to and from a RenkoFeedDescriptor. A spinner
 * holds the brick size in pips and is valid only when PriceRange.valueOf accepts its truncated
 * integer. One combo picks a RenkoType among all its values, and another picks the base period.
 * Every field forwards edits to the shared SubPanelContext. setValue loads a descriptor with
 * fallbacks for missing parts, and getValue combines the fields with the instrument and offer side
 * from the common fields panel.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.ISpinnerModelValueValidator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class RenkoSubPanel extends FeedTypeSubPanel {

    private FeedDescriptorCommonFieldsPanel commonFields;
    private CommonNumberSpinner spinnerRenko;
    private JComboBox<RenkoType> comboRenkoType;
    private JComboBox<Period> comboBasePeriodRenko;

    RenkoSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;
        spinnerRenko = FieldCreator.createNumberField(BigDecimal.ONE, BigDecimal.ONE);
        spinnerRenko.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                // intValue drops any fraction, so 3.7 is checked as 3.
                Integer pipCountRenko = value.intValue();
                PriceRange priceRangeRenko = PriceRange.valueOf(pipCountRenko);
                return priceRangeRenko != null;
            }
        });
        spinnerRenko.addChangeListener(subPanelContext);

        comboRenkoType = FieldCreator.createComboBoxField(RenkoType.REGULAR, RenkoType.values());
        comboRenkoType.addActionListener(subPanelContext);
        comboRenkoType.setRenderer(subPanelContext.cellRenderer);

        comboBasePeriodRenko = FieldCreator.createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), subPanelContext.basePeriods);
        comboBasePeriodRenko.addActionListener(subPanelContext);
        comboBasePeriodRenko.setRenderer(subPanelContext.cellRenderer);

        // Runs after all three fields exist, so getFields returns built components.
        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.renko");
    }

    @Override
    Object[][] getFields() {
        return new Object[][]{{LocalizationManager.getText("feed.descr.dialog.renko"), spinnerRenko},
                {LocalizationManager.getText("label.caption.renko.type"), comboRenkoType},
                {LocalizationManager.getText("feed.descr.dialog.base.period"), comboBasePeriodRenko}};
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // Missing parts fall back to 1 pip and REGULAR; the base period comes from the argument,
        // not from the descriptor.
        int priceRange = feedDescriptor.getPriceRange() != null ? feedDescriptor.getPriceRange().getPipCount() : 1;
        RenkoType renkoType = feedDescriptor.getRenkoType() != null ? feedDescriptor.getRenkoType() : RenkoType.REGULAR;
        spinnerRenko.setValue(priceRange);
        comboRenkoType.setSelectedItem(renkoType);
        comboBasePeriodRenko.setSelectedItem(basePeriod);
    }

    @Override
    IFeedDescriptor getValue() {
        // Makes no check itself; isValid reports whether the spinner passes its validator.
        PriceRange renkoRange = PriceRange.valueOf(spinnerRenko.getIntValue());
        RenkoType renkoType = (RenkoType) comboRenkoType.getSelectedItem();
        Period basePeriodRenko = (Period) comboBasePeriodRenko.getSelectedItem();

        // The two null arguments are passed as they stand; the instrument, range, offer side, base
        // period and type come from the fields.
        IFeedDescriptor result = new RenkoFeedDescriptor(commonFields.getInstrument(), renkoRange, commonFields.getOfferSide(), null, null, basePeriodRenko, renkoType);
        return result;
    }

    @Override
    boolean isValid() {
        // Only the spinner is checked; the type and period combos are not.
        return spinnerRenko.isValidValue();
    }

    @Override
    String getStringRepresentation() {
        int pipsRenko = spinnerRenko.getIntValue();
        RenkoType renkoType = (RenkoType) comboRenkoType.getSelectedItem();

        // Only MEDIAN adds a word: size 2 with MEDIAN gives the instrument then " Median Renko 2
        // Pips", while REGULAR with size 1 gives " Renko 1 Pip".
        return commonFields.getInstrument() +
                (renkoType == RenkoType.MEDIAN ? " Median" : "") +
                " Renko " + pipsRenko + " Pip" + (pipsRenko > 1 ? "s" : "");
    }

}
