/*
 * Lets the user choose between good till cancelled and good for a count of a time unit, and turns
 * that choice into an execution timeout in milliseconds. The constructor builds a two-by-two grid
 * and preselects a choice from the timeout it is given. Both radio buttons call updateEnabled, so
 * the spinner and the unit combo can be edited only while "good for" is selected and the panel
 * itself is enabled. selectGodFor can later load the count and unit stored for the instrument
 * type, and getExecTimeoutMillis reads the result back.
 */
package com.dalralix.dds2.greed.gui.component.dialog.components;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.JTimeUnitComboBox;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.radiobutton.CommonRadioButton;
import com.dalralix.ui.components.spinner.ISpinnerInitialValueProvider;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.TimeUnit;

import javax.swing.ButtonGroup;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * How long a pending order lives: good till cancelled, or good for a count of a time unit (the
 * instrument type's stored default when first chosen).
 */
public class OrderTimeLimitationPanel extends TransparentPanel {

    private static final long serialVersionUID = -1958303129052219405L;

    private final InstrumentsType instrumentsType;
    private final CommonRadioButton gtcRadio = new CommonRadioButton();
    private final CommonRadioButton goodForRadio = new CommonRadioButton();
    /**
     * The model starts at 1 with a minimum of 1, so the count taken from the spinner is never zero
     * or negative.
     */
    private final JSpinner goodForSpinner = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
    private final JTimeUnitComboBox goodForUnit = new JTimeUnitComboBox();

    /**
     * A timeout given in milliseconds selects "good for" that many seconds; none selects GTC.
     */
    public OrderTimeLimitationPanel(Window owner, InstrumentsType instrumentsType, Long execTimeoutMillis,
                                    ISpinnerInitialValueProvider timeInitialValueProvider, ISpinnerInitialValueProvider dateInitialValueProvider) {
        super(new GridLayout(2, 2, 2, 2));
        this.instrumentsType = instrumentsType;
        gtcRadio.setText(LocalizationManager.getText("radio.GTC"));
        goodForRadio.setText(LocalizationManager.getText("radio.good.for"));
        ButtonGroup group = new ButtonGroup();
        group.add(gtcRadio);
        group.add(goodForRadio);
        ActionListener switcher = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateEnabled();
            }
        };
        gtcRadio.addActionListener(switcher);
        goodForRadio.addActionListener(switcher);
        add(gtcRadio);
        // An empty filler takes the second cell of the first row, which puts the "good for" radio
        // and its controls together on the second row.
        add(new TransparentPanel());
        add(goodForRadio);
        TransparentPanel goodForPanel = new TransparentPanel(new GridLayout(1, 2, 2, 0));
        goodForPanel.add(goodForSpinner);
        goodForPanel.add(goodForUnit);
        add(goodForPanel);
        if (execTimeoutMillis != null && execTimeoutMillis > 0) {
            goodForRadio.setSelected(true);
            // The count set below is in whole seconds, and it is paired with the first entry of
            // the unit combo.
            goodForUnit.setSelectedIndex(0);
            // Rounds down to whole seconds with a floor of 1. For example, 90500 ms gives 90, and
            // 500 ms gives 0, which is raised to 1.
            goodForSpinner.setValue((int) Math.max(1, TimeUnit.MILLISECONDS.toSeconds(execTimeoutMillis)));
        } else {
            gtcRadio.setSelected(true);
        }
        // setSelected fires no action event, so the listener never runs here and the enabled state
        // has to be synced by hand.
        updateEnabled();
    }

    /**
     * Selects "good for" with the given count in the unit shown, or with the stored default of
     * the instrument type when the count is null.
     */
    public void selectGodFor(Integer count) {
        if (count == null) {
            // With no count given, both the count and the unit come from the settings stored for
            // this instrument type. A count that is given keeps the unit currently shown.
            ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            count = storage.restoreOrderValidityTime(instrumentsType);
            goodForUnit.setSelectedIndex(storage.restoreOrderValidityTimeUnit(instrumentsType));
        }
        // Values below 1, such as 0, are raised to 1 to respect the spinner's minimum.
        goodForSpinner.setValue(Math.max(1, count));
        goodForRadio.setSelected(true);
        // This sync is needed for the same reason as in the constructor: setSelected does not
        // notify the switcher.
        updateEnabled();
    }

    /**
     * The order's execution timeout in milliseconds, null for good till cancelled.
     */
    public Long getExecTimeoutMillis() {
        if (!goodForRadio.isSelected()) {
            return null;
        }
        // The combo converts the count using its selected unit. GTC returns null above, before
        // this line is reached.
        return goodForUnit.toMillis(((Number) goodForSpinner.getValue()).longValue());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // updateEnabled reads isEnabled(), so the panel's own flag must be set first. The radios
        // follow the flag, and the spinner and combo also depend on which radio is selected.
        super.setEnabled(enabled);
        gtcRadio.setEnabled(enabled);
        goodForRadio.setEnabled(enabled);
        updateEnabled();
    }

    private void updateEnabled() {
        boolean goodFor = isEnabled() && goodForRadio.isSelected();
        goodForSpinner.setEnabled(goodFor);
        goodForUnit.setEnabled(goodFor);
    }
}
