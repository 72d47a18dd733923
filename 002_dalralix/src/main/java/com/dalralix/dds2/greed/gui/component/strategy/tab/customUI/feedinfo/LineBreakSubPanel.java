/*
 * Edits a line break feed: the number of lookback lines in a spinner and a base period from the
 * shared list. These are combined with the instrument and offer side from the common fields into a
 * LineBreakFeedDescriptor. Field changes go to the shared SubPanelContext, and FeedDescriptorPanel
 * checks isValid before it builds or reports a value.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.ISpinnerModelValueValidator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Panel for displaying and setting up line break feed descriptor
 */
class LineBreakSubPanel extends FeedTypeSubPanel {
    private CommonNumberSpinner spinnerLookbackLines;
    private JComboBox<Period> comboBasePeriodLineBreak;
    private FeedDescriptorCommonFieldsPanel commonFields;

    LineBreakSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;

        // init all fields
        spinnerLookbackLines = FieldCreator.createNumberField(new BigDecimal(2), BigDecimal.ONE);
        // A count is valid only if LineBreakLookback.valueOf maps its integer part to a value; a
        // fraction is dropped first, so 3.9 is checked as 3 lines.
        spinnerLookbackLines.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                Integer lineNum = value.intValue();
                LineBreakLookback lookbackLines = LineBreakLookback.valueOf(lineNum);
                return lookbackLines != null;
            }
        });
        // Both the spinner and the base period combo report edits to SubPanelContext, which was
        // built with the owning FeedDescriptorPanel.
        spinnerLookbackLines.addChangeListener(subPanelContext);
        comboBasePeriodLineBreak = FieldCreator.createComboBoxField(
                Period.createCustomPeriod(Unit.Day, 1), subPanelContext.basePeriods);
        comboBasePeriodLineBreak.addActionListener(subPanelContext);
        // The shared renderer draws the base period items the same way in every sub panel that
        // lists them.
        comboBasePeriodLineBreak.setRenderer(subPanelContext.cellRenderer);

        // add card to the UI
        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.line.break");
    }

    @Override
    Object[][] getFields() {
        return new Object[][] {
                { LocalizationManager.getText("feed.descr.dialog.lb.lines"), spinnerLookbackLines},
                { LocalizationManager.getText("feed.descr.dialog.base.period"), comboBasePeriodLineBreak}
        };
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // A descriptor without a lookback shows 2 lines, the same as the spinner's starting value;
        // otherwise it shows that lookback's line count.
        int lookbackLines = 2;
        if (feedDescriptor.getLineBreakLookback() != null) {
            lookbackLines = feedDescriptor.getLineBreakLookback().getNumOfLines();
        }

        spinnerLookbackLines.setValue(Integer.valueOf(lookbackLines), true);
        comboBasePeriodLineBreak.setSelectedItem(basePeriod);
    }

    @Override
    IFeedDescriptor getValue() {
        // Needs the spinner to hold a count that LineBreakLookback.valueOf accepts, which isValid
        // checks; another count would leave the descriptor with a null lookback.
        LineBreakLookback lookbackLines = LineBreakLookback.valueOf(spinnerLookbackLines.getIntValue());
        Period basePeriodLineBreak = (Period) comboBasePeriodLineBreak.getSelectedItem();
        IFeedDescriptor result = new LineBreakFeedDescriptor(
                commonFields.getInstrument(), commonFields.getOfferSide());
        result.setLineBreakLookback(lookbackLines);
        result.setPeriod(basePeriodLineBreak);

        return result;
    }

    @Override
    boolean isValid() {
        // Gives the verdict of the spinner's validator above, which FeedDescriptorPanel uses to
        // decide whether to notify listeners or fall back to the last valid value.
        return spinnerLookbackLines.isValidValue();
    }

    @Override
    String getStringRepresentation() {
        int lookbackLines = spinnerLookbackLines.getIntValue();
        // With 3 in the spinner this gives the instrument from the common fields followed by " 3
        // Line Break".
        return commonFields.getInstrument() + " " + lookbackLines + " Line Break";
    }
}
