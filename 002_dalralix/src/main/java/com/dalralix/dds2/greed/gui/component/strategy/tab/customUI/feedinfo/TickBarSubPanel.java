/*
 * Builds the fields for a tick-bar feed: a spinner for the number of ticks per bar and a base
 * period combo. The spinner is accepted only when TickBarSize.valueOf recognises its truncated
 * integer. Both fields forward edits to the shared SubPanelContext. setValue loads a descriptor,
 * and getValue builds a TickBarFeedDescriptor from the fields plus the instrument and offer side
 * in the common fields panel. getStringRepresentation names the size.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.ui.components.spinner.CommonNumberSpinner;
import com.dalralix.ui.components.spinner.ISpinnerModelValueValidator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class TickBarSubPanel extends FeedTypeSubPanel {
    private CommonNumberSpinner spinnerTickBarSize;
    private JComboBox<Period> comboBasePeriodTickBar;
    private FeedDescriptorCommonFieldsPanel commonFields;

    TickBarSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;
        // The first argument here is 2, where the pip spinners of the other sub-panels pass 1.
        spinnerTickBarSize = FieldCreator.createNumberField(new BigDecimal(2), BigDecimal.ONE);
        spinnerTickBarSize.getModel().setValueValidator(new ISpinnerModelValueValidator<BigDecimal>() {
            @Override
            public boolean isValidValue(BigDecimal value) {
                if (value == null) {
                    return false;
                }
                // A value such as 10.6 is checked as 10, since intValue drops the fraction.
                Integer size = value.intValue();
                TickBarSize tickBarSize = TickBarSize.valueOf(size);
                return tickBarSize != null;
            }
        });
        spinnerTickBarSize.addChangeListener(subPanelContext);

        comboBasePeriodTickBar = FieldCreator.createComboBoxField(Period.createCustomPeriod(Unit.Day, 1), subPanelContext.basePeriods);
        comboBasePeriodTickBar.addActionListener(subPanelContext);
        comboBasePeriodTickBar.setRenderer(subPanelContext.cellRenderer);
        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.tick.bar");
    }

    @Override
    Object[][] getFields() {
        return new Object[][]{{LocalizationManager.getText("feed.descr.dialog.tick.bars"), spinnerTickBarSize},
                {LocalizationManager.getText("feed.descr.dialog.base.period"), comboBasePeriodTickBar}};
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // With no tick bar size the spinner keeps its current value, unlike the pip panels, which
        // reset to 1.
        if (feedDescriptor.getTickBarSize() != null) {
            spinnerTickBarSize.setValue(new BigDecimal(feedDescriptor.getTickBarSize().getSize()));
        }
        // The base period comes from the argument, not from the descriptor.
        comboBasePeriodTickBar.setSelectedItem(basePeriod);
    }

    @Override
    IFeedDescriptor getValue() {
        // isValid is the check for this lookup; none is made here.
        TickBarSize tickBarSize = TickBarSize.valueOf(spinnerTickBarSize.getIntValue());
        Period basePeriodTickBar = (Period) comboBasePeriodTickBar.getSelectedItem();

        IFeedDescriptor result = new TickBarFeedDescriptor(commonFields.getInstrument(), tickBarSize, commonFields.getOfferSide(), basePeriodTickBar);
        return result;
    }

    @Override
    boolean isValid() {
        return spinnerTickBarSize.isValidValue();
    }

    @Override
    String getStringRepresentation() {
        int tickBarSize = spinnerTickBarSize.getIntValue();
        // Size 5 gives the instrument then " 5 Ticks"; 1 or less stays "Tick".
        return commonFields.getInstrument() + " " + tickBarSize + " Tick" + (tickBarSize > 1 ? "s" : "");
    }
}
