/*
 * Builds a single period combo for a time-period feed, offering every Period value with ONE_MIN
 * preselected. setValue loads the descriptor's period. getValue builds a
 * TimePeriodAggregationFeedDescriptor from the chosen period plus the instrument, offer side and
 * filter in the common fields panel.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class StandardPeriodSubPanel extends FeedTypeSubPanel {
    private TransparentPanel transparentPanel;
    private JComboBox<Period> comboPeriod;
    private FeedDescriptorCommonFieldsPanel commonFields;

    StandardPeriodSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;
        comboPeriod = FieldCreator.createComboBoxField(Period.ONE_MIN, Period.values());
        comboPeriod.setPreferredSize(FieldCreator.PARAMETER_DEFAULT_SIZE);
        comboPeriod.setMinimumSize(FieldCreator.PARAMETER_DEFAULT_SIZE);
        comboPeriod.addActionListener(subPanelContext);
        comboPeriod.setRenderer(subPanelContext.cellRenderer);
        // The combo is added to a transparent panel in an instance initializer, and getFields
        // hands out this wrapper rather than the combo itself.
        transparentPanel = new TransparentPanel() {
            {
                add(comboPeriod);
            }
        };
        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.std.period");
    }

    @Override
    Object[][] getFields() {
        return new Object[][]{{LocalizationManager.getText("feed.descr.dialog.period"), transparentPanel}};
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
        // A missing period falls back to ONE_MIN; basePeriod is ignored, as this panel has no base
        // period combo.
        Period period = feedDescriptor.getPeriod() != null ? feedDescriptor.getPeriod() : Period.ONE_MIN;
        comboPeriod.setSelectedItem(period);
    }

    @Override
    IFeedDescriptor getValue() {
        Period period = (Period) comboPeriod.getSelectedItem();
        // Of the sub-panels here, only this one reads the filter from the common fields.
        IFeedDescriptor result = new TimePeriodAggregationFeedDescriptor(commonFields.getInstrument(), period, commonFields.getOfferSide(), commonFields.getFilter());
        return result;
    }

    @Override
    boolean isValid() {
        // Always valid, as a combo of fixed Period values has no free input to reject.
        return true;
    }

    @Override
    String getStringRepresentation() {
        return commonFields.getInstrument() + " " + comboPeriod.getSelectedItem();
    }

}
