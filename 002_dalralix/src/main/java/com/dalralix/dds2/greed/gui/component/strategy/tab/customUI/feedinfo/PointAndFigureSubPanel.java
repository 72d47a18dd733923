/*
 * Builds the editing fields for a point-and-figure feed and converts between them and a feed
 * descriptor. Two integer spinners hold the box size in pips and the reversal amount. Each has a
 * validator that accepts only counts the PriceRange or ReversalAmount lookup recognises, and a
 * combo holds the base period. Every field reports edits to the shared SubPanelContext, which
 * forwards them to the owning panel. setValue loads a descriptor into the fields, and getValue
 * builds a new PointAndFigureFeedDescriptor from them plus the instrument and offer side in the
 * common fields panel. isValid tells whether both spinners currently pass.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.ISpinnerModelValueValidator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class PointAndFigureSubPanel extends FeedTypeSubPanel {

    private CommonNumberSpinner spinnerBoxSize;
    private CommonNumberSpinner spinnerReversalAmount;
    private JComboBox<Period> comboBasePeriodPointFigure;
    /**
     * Supplies the instrument and offer side that getValue and getStringRepresentation combine
     * with this panel's own fields.
     */
    private FeedDescriptorCommonFieldsPanel commonFields;

    PointAndFigureSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;
        spinnerBoxSize = FieldCreator.createNumberField(BigDecimal.ONE, BigDecimal.ONE);
        spinnerBoxSize.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                // intValue drops any fraction, so 2.9 is checked as 2; the value counts as valid
                // only when PriceRange.valueOf returns a non-null range for that count.
                Integer pipCountPF = value.intValue();
                PriceRange priceRangePF = PriceRange.valueOf(pipCountPF);
                return priceRangePF != null;
            }
        });
        spinnerBoxSize.addChangeListener(subPanelContext);

        spinnerReversalAmount = FieldCreator.createNumberField(BigDecimal.ONE, BigDecimal.ONE);
        spinnerReversalAmount.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                Integer amount = value.intValue();
                ReversalAmount reversalAmountPF = ReversalAmount.valueOf(amount);
                return reversalAmountPF != null;
            }
        });
        spinnerReversalAmount.addChangeListener(subPanelContext);

        comboBasePeriodPointFigure = FieldCreator.createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), subPanelContext.basePeriods);
        comboBasePeriodPointFigure.addActionListener(subPanelContext);
        comboBasePeriodPointFigure.setRenderer(subPanelContext.cellRenderer);
        // Called after every field exists, so the components returned by getFields are already
        // built.
        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.point.figure");
    }

    @Override
    Object[][] getFields() {
        // Each row pairs a localized label with its component, in display order.
        return new Object[][]{{LocalizationManager.getText("feed.descr.dialog.pf.box"), spinnerBoxSize},
                {LocalizationManager.getText("feed.descr.dialog.pf.reversal"), spinnerReversalAmount},
                {LocalizationManager.getText("feed.descr.dialog.base.period"), comboBasePeriodPointFigure}};
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // A descriptor with no price range or no reversal amount loads that field as 1, not as an
        // empty field.
        int priceRange = feedDescriptor.getPriceRange() != null ? feedDescriptor.getPriceRange().getPipCount() : 1;
        spinnerBoxSize.setValue(priceRange);
        int reversalAmount = feedDescriptor.getReversalAmount() != null ? feedDescriptor.getReversalAmount().getAmount() : 1;
        spinnerReversalAmount.setValue(reversalAmount);
        comboBasePeriodPointFigure.setSelectedItem(basePeriod);
    }

    @Override
    IFeedDescriptor getValue() {
        // isValid is the check for these lookups; this method makes none of its own.
        PriceRange boxSize = PriceRange.valueOf(spinnerBoxSize.getIntValue());
        ReversalAmount reversalAmount = ReversalAmount.valueOf(spinnerReversalAmount.getIntValue());
        Period basePeriodPF = (Period) comboBasePeriodPointFigure.getSelectedItem();

        IFeedDescriptor result = new PointAndFigureFeedDescriptor(commonFields.getInstrument(), boxSize, reversalAmount, commonFields.getOfferSide(), basePeriodPF);
        return result;
    }

    @Override
    boolean isValid() {
        return spinnerBoxSize.isValidValue() && spinnerReversalAmount.isValidValue();
    }

    @Override
    String getStringRepresentation() {
        int size = spinnerBoxSize.getIntValue();
        int reversal = spinnerReversalAmount.getIntValue();

        // For box 3 and reversal 2 this gives the instrument then " P&F(3 Pips x 2)"; only sizes
        // above 1 take the plural, so 1 gives "1 Pip".
        return commonFields.getInstrument() + " " +
                "P&F(" + size  + " Pip" + (size > 1 ? "s" : "") +
                " x " + reversal +
                ")";

    }

}
