/*
 * Edits a Kagi feed: a whole-pip turnaround amount in a spinner and a base period from the shared
 * list. These are combined with the instrument and offer side from the common fields into a
 * KagiFeedDescriptor. Field changes go to the shared SubPanelContext, and FeedDescriptorPanel
 * checks isValid before it builds or reports a value.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.ISpinnerModelValueValidator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Panel for displaying and setting up Kagi feed descriptor
 */
class KagiSubPanel extends FeedTypeSubPanel {
    private CommonNumberSpinner spinnerTurnaroundAmounts;
    private JComboBox<Period> comboBasePeriodKagi;
    private FeedDescriptorCommonFieldsPanel commonFields;

    KagiSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;

        // init all fields
        spinnerTurnaroundAmounts = FieldCreator.createNumberField(BigDecimal.ONE, BigDecimal.ONE);
        // A value counts as valid only if PriceRange.valueOf accepts its integer part; intValue
        // drops any fraction, so 2.7 is checked as 2 pips.
        spinnerTurnaroundAmounts.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                Integer pipCountKagi = value.intValue();
                PriceRange turnaroundAmount = PriceRange.valueOf(pipCountKagi);
                return turnaroundAmount != null;
            }
        });
        // Spinner edits and base period choices both go to SubPanelContext, which was built with
        // the owning FeedDescriptorPanel.
        spinnerTurnaroundAmounts.addChangeListener(subPanelContext);
        // Items come from SubPanelContext.basePeriods, with one day given as the starting
        // selection.
        comboBasePeriodKagi = FieldCreator.createComboBoxField(
                Period.createCustomPeriod(Unit.Day, 1), subPanelContext.basePeriods);
        comboBasePeriodKagi.addActionListener(subPanelContext);
        // addCard reads the fields through getFields, so it has to run after they are created.
        comboBasePeriodKagi.setRenderer(subPanelContext.cellRenderer);

        // Add card to the UI
        addCard(cards);
    }

    @Override
    Object[][] getFields() {
        return new Object[][] {
                {"feed.descr.dialog.kagi", spinnerTurnaroundAmounts},
                {"feed.descr.dialog.base.period", comboBasePeriodKagi}
        };
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.kagi");
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // A descriptor with no price range shows 1 pip; otherwise it shows its pip count, so a 5
        // pip range shows 5.
        int priceRange = 1;
        if (feedDescriptor.getPriceRange() != null) {
            priceRange = feedDescriptor.getPriceRange().getPipCount();
        }
        spinnerTurnaroundAmounts.setValue(Integer.valueOf(priceRange), true);
        comboBasePeriodKagi.setSelectedItem(basePeriod);
    }

    @Override
    IFeedDescriptor getValue() {
        // Builds a new descriptor on each call; it relies on isValid having passed, because an
        // unaccepted pip count gives a null price range.
        PriceRange kagiTurnaroundAmount = PriceRange.valueOf(spinnerTurnaroundAmounts.getIntValue());
        Period basePeriodKagi = (Period) comboBasePeriodKagi.getSelectedItem();
        KagiFeedDescriptor result = new KagiFeedDescriptor(commonFields.getInstrument(), commonFields.getOfferSide());
        result.setPriceRange(kagiTurnaroundAmount);
        result.setPeriod(basePeriodKagi);

        return result;
    }

    @Override
    boolean isValid() {
        // FeedDescriptorPanel.validateFeedDescriptor uses this, and it reports what the spinner's
        // validator above decided.
        return spinnerTurnaroundAmounts.isValidValue();
    }

    @Override
    String getStringRepresentation() {
        int turnaroundAmount = spinnerTurnaroundAmounts.getIntValue();
        // With 3 in the spinner this gives the selected instrument followed by " 3 Pip Kagi".
        return commonFields.getComboInstrument().getSelectedItem() + " " + turnaroundAmount + " Pip Kagi";
    }
}
