package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.utils.SpringUtilities;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * Panel for displaying and setting up feed descriptor of specific type
 */
abstract class FeedTypeSubPanel {
    /**
     * Used as the card name, so it must equal the combo item text for this type in
     * FeedDescriptorPanel.
     */
    abstract String getLabel();
    // table of label key and field component pairs
    abstract Object[][] getFields();
    abstract void setValue(IFeedDescriptor feedDescriptor, Period basePeriod);
    abstract IFeedDescriptor getValue();
    abstract boolean isValid();
    abstract String getStringRepresentation();

    /**
     * Adds the component to the panel
     * @param cards Card layout to add card to
     */
    void addCard(JComponent cards) {
        // Each row holds a label and a component, which makes a SpringLayout grid of fields.length
        // rows by 2 columns.
        final JComponent pnlTemp2 = new TransparentPanel(new SpringLayout());
        Object[][] fields = getFields();

        for (final Object[] d : fields) {
            // Index 0 is passed to LocalizationManager.getText as a label key; index 1 must be a
            // JComponent.
            addRow(pnlTemp2, (String) d[0], (JComponent) d[1]);
        }

        final JComponent pnlTemp = new TransparentPanel();
        // Must run after all rows are added; the row count must equal fields.length, with 6 px
        // padding and gaps.
        SpringUtilities.makeCompactGrid(pnlTemp2, fields.length, 2, 6, 6, 6, 6);
        pnlTemp.add(pnlTemp2);
        cards.add(pnlTemp, getLabel());
    }

    /**
     * Adds a row to the panel
     * @param pnlTemp2 Panel to add row to
     * @param labelKey Text to be used for the label
     * @param component Component to be added
     */
    void addRow(JComponent pnlTemp2, String labelKey, JComponent component) {
        final JLabel label = new CommonLabel(LocalizationManager.getText(labelKey), SwingConstants.TRAILING);
        pnlTemp2.add(label);
        label.setLabelFor(component);
        pnlTemp2.add(component);
    }
}
