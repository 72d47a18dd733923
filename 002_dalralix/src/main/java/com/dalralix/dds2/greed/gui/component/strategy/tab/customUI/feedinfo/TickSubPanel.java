/*
 * Represents a raw tick feed, which has no fields of its own: getFields returns an empty array,
 * setValue ignores its arguments, and isValid always holds. getValue builds a TicksFeedDescriptor
 * from the instrument alone, so the offer side in the common fields panel is not used.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JComponent;

class TickSubPanel extends FeedTypeSubPanel {
    private FeedDescriptorCommonFieldsPanel commonFields;

    TickSubPanel(FeedDescriptorCommonFieldsPanel commonFields, SubPanelContext subPanelContext, JComponent cards) {
        this.commonFields = commonFields;
        addCard(cards);
    }

    @Override
    String getLabel() {
        return LocalizationManager.getText("feed.descr.dialog.type.ticks");
    }

    @Override
    Object[][] getFields() {
        return new Object[][]{};
    }

    @Override
    void setValue(IFeedDescriptor feedDescriptor, Period basePeriod) {
    }

    @Override
    IFeedDescriptor getValue() {
        IFeedDescriptor result = new TicksFeedDescriptor(commonFields.getInstrument());
        return result;
    }

    @Override
    boolean isValid() {
        return true;
    }

    @Override
    String getStringRepresentation() {
        // The summary is the instrument followed by " Ticks".
        return commonFields.getInstrument() + " Ticks";
    }
}
