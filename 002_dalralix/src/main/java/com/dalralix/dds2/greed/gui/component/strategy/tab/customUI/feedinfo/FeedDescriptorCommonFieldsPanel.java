/*
 * Builds and owns the instrument, offer side and filter combo boxes that the feed-type sub-panels
 * read, and lays them out with their labels in the commonParams grid. Each combo reports selection
 * changes to the shared sub-panel context, so editing here triggers the same handling as editing a
 * type-specific field. setValue fills the combos from a descriptor, and showHideFields hides the
 * rows that do not apply to a given data type code.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.utils.SpringUtilities;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SpringLayout;

class FeedDescriptorCommonFieldsPanel {

    private JComboBox<OfferSide> comboOfferSide;
    /**
     * Created in the field initializer, so it already exists when the constructor body runs; the
     * other two combos are created in the constructor.
     */
    private JComboBox<Instrument> comboInstrument = FieldCreator.createComboBoxField(null, Instrument.values());
    private JComboBox<Filter> comboFilter;
    CommonLabel labelInstrument;
    CommonLabel labelOfferSide;
    CommonLabel labelFilter;
    JComponent commonParams;

    FeedDescriptorCommonFieldsPanel(SubPanelContext subPanelContext) {
        comboOfferSide = FieldCreator.createComboBoxField(null, OfferSide.values());
        // Only the offer-side combo gets the context's shared cell renderer.
        comboOfferSide.setRenderer(subPanelContext.cellRenderer);
        comboFilter = FieldCreator.createComboBoxField(null, Filter.values());

        comboInstrument.addActionListener(subPanelContext);
        comboOfferSide.addActionListener(subPanelContext);
        comboFilter.addActionListener(subPanelContext);

        labelInstrument = new CommonLabel(LocalizationManager.getText("feed.descr.dialog.instr"), 11);
        labelInstrument.setLabelFor(comboInstrument);

        labelOfferSide = new CommonLabel(LocalizationManager.getText("feed.descr.dialog.offer.side"), 11);
        labelOfferSide.setLabelFor(comboOfferSide);

        labelFilter = new CommonLabel(LocalizationManager.getText("feed.descr.dialog.filter"), 11);
        labelFilter.setLabelFor(comboFilter);

        // Children are added label first, then combo, so the 3 x 2 compact grid below gives one
        // labelled row per field, with 6-pixel offsets and gaps.
        commonParams = new TransparentPanel(new SpringLayout());
        commonParams.add(labelInstrument);
        commonParams.add(comboInstrument);
        commonParams.add(labelOfferSide);
        commonParams.add(comboOfferSide);
        commonParams.add(labelFilter);
        commonParams.add(comboFilter);
        SpringUtilities.makeCompactGrid(commonParams, 3, 2, 6, 6, 6, 6);
        JComponent p3 = new TransparentPanel();
        p3.add(commonParams);
    }

    /**
     * Requests focus for the top-level container holding the offer-side combo. The combo must
     * already be inside such a container, because getTopLevelAncestor returns null otherwise.
     */
    void focus() {
        comboOfferSide.getTopLevelAncestor().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });
        comboOfferSide.getTopLevelAncestor().requestFocus();
    }

    /**
     * The offer-side row is hidden only for code 8, and the filter row is shown only for codes 0
     * and 1; every other code shows the offer side and hides the filter.
     */
    void showHideFields(int dataType) {
        if (dataType == 8) {
            labelOfferSide.setVisible(false);
            comboOfferSide.setVisible(false);
        } else {
            labelOfferSide.setVisible(true);
            comboOfferSide.setVisible(true);
        }
        if (dataType == 0 || dataType == 1) {
            labelFilter.setVisible(true);
            comboFilter.setVisible(true);
        } else {
            labelFilter.setVisible(false);
            comboFilter.setVisible(false);
        }
    }

    JComboBox<OfferSide> getComboOfferSide() {
        return comboOfferSide;
    }

    JComboBox<Instrument> getComboInstrument() {
        return comboInstrument;
    }

    JComboBox<Filter> getComboFilter() {
        return comboFilter;
    }

    Instrument getInstrument() {
        return (Instrument) comboInstrument.getSelectedItem();
    }

    OfferSide getOfferSide() {
        return (OfferSide) comboOfferSide.getSelectedItem();
    }

    Filter getFilter() {
        return (Filter) comboFilter.getSelectedItem();
    }

    void setValue(IFeedDescriptor descriptor) {
        DataType dataType = descriptor.getDataType() != null ? descriptor.getDataType() : DataType.TIME_PERIOD_AGGREGATION;
        // Missing parts of the descriptor fall back to EURUSD, BID and NO_FILTER. Each
        // setSelectedItem below can notify subPanelContext through the action listeners added in
        // the constructor.
        Instrument instrument = descriptor.getInstrument() != null ? descriptor.getInstrument() : Instrument.EURUSD;
        OfferSide offerSide = descriptor.getOfferSide() != null ? descriptor.getOfferSide() : OfferSide.BID;
        Filter filter = descriptor.getFilter() != null ? descriptor.getFilter() : Filter.NO_FILTER;

        comboOfferSide.setSelectedItem(offerSide);
        comboInstrument.setSelectedItem(instrument);
        comboFilter.setSelectedItem(filter);
    }
}
