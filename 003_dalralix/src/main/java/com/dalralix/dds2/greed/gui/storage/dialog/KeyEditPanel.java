/*
 * A Swing form that edits a remote storage key and hands the result back through getKey(). The
 * constructor lays out the lazily created widgets in init(), then copyOnUI() pushes the initial
 * key's values into them. Radio-button listeners feed the checkAndChange* methods, which switch
 * controls on or off as a cascade. A key reported as used, or already carrying an id, keeps some
 * choices locked. Save runs validateInput(), builds a fresh editedKey with copyFromUI() and
 * disposes the window. Cancel clears editedKey and disposes the window, so callers read getKey()
 * after the window closes and get null unless a save succeeded.
 */
package com.dalralix.dds2.greed.gui.storage.dialog;

import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyDistributionType;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlace;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlatform;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;
import com.dalralix.charts.utils.helper.LocalizedMessageHelper;
import com.dalralix.dds2.greed.gui.component.HintTextFieldUI;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizablePanel;
import com.dalralix.ui.l10n.components.JLocalizableRadioButton;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableRoundedBorder;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableSpinner;
import com.dalralix.dds2.greed.gui.storage.utils.ColumnLayout;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreValidation;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage3FieldsFormBuilder;
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * initialKey is only read here and is never written back. Every result goes into a separate
 * RemoteStorageKey created at save time.
 */
public class KeyEditPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * The key whose values seed the form. It must be non-null, because copyOnUI() calls its
     * getters without a null check.
     */
    private RemoteStorageKey initialKey;
    /**
     * Stays null until a save passes validation, and is reset to null by Cancel. This is the value
     * getKey() reports.
     */
    private RemoteStorageKey editedKey;

    private JTextField txtName;
    private JTextField txtDescription;
    private JRadioButton radioPrivate;
    private JRadioButton radioPublic;
    private JRadioButton radioLocal;
    private JRadioButton radioRemote;
    private JRadioButton radioFree;
    private JRadioButton radioTrial;
    private JPanel trialPanel;;
    private JTextField txtPrice;
    private JComboBox cmbCurrency;
    private JComboBox cmbAccountFacilityOfAccess;
    private JDateChooser dateFrom;
    private JDateChooser dateTo;
    private JSpinner spinSessionCount;

    private JPanel headerPanel;
    private JPanel accessTypePanel;
    private JPanel distributionTypePanel;
    private JPanel executionPanel;
    private JPanel accountFacilityOfAccessPanel;
    private JPanel periodOfValidityPanel;
    private JPanel sessionPanel;
    private JPanel buttonsPanel;
    private JButton btnSave;
    private JButton btnCancel;
    /**
     * The spacing shared by every form builder in this panel: 5 pixels on the top, left and right,
     * and none at the bottom.
     */
    private final Insets DETAILES_PANEL_INSETS = new Insets(5, 5, 0, 5);
    /**
     * A single listener instance, created lazily and attached to every input, so the save/cancel
     * key handling behaves the same in every field.
     */
    private KeyListener keyListener;
    /**
     * The currencies always offered in the currency combo. A key whose currency is not in this
     * list gets it appended in copyOnUI().
     */
    private static final List<String> CURRENCIES = Collections.unmodifiableList(
            Arrays.asList("USD", "AUD", "CAD", "CHF", "EUR", "GBP", "HKD", "JPY", "PLN", "SGD"));

    /**
     * Starts from a blank key. Such a key has no id, so the private/public choice and the account
     * facility stay editable.
     */
    public KeyEditPanel() {
        this(new RemoteStorageKey());
    }

    /**
     * init() builds the widgets and already clicks their defaults (Free, Private). copyOnUI() runs
     * afterwards so the key's own values replace those defaults.
     */
    public KeyEditPanel(RemoteStorageKey initialKey) {
        this.initialKey = initialKey;
        init();
        copyOnUI();
    }

    /**
     * doClick() is used instead of setSelected() so that each radio's action listener runs and the
     * enabled states follow the loaded values. Any platform value other than the three matched
     * ones leaves the combo at index 0, which was set when the combo was created.
     */
    private void copyOnUI() {
        getTxtDescription().setText(toText(initialKey.getDescription()));
        getTxtName().setText(toText(initialKey.getName()));
        // A missing start date defaults to now, and a missing end date defaults to seven days from
        // now.
        getDateFrom().setDate(new Date(initialKey.getFrom() == null ? getDefaultFromTime() : initialKey.getFrom()));
        getDateTo().setDate(new Date(initialKey.getTo() == null ? getDefaultToTime() : initialKey.getTo()));
        // A missing session count shows as 1, the smallest value validateInput() accepts.
        getSpinSessionCount().setValue(initialKey.getSessionCount() == null ? 1L : initialKey.getSessionCount());
        if (RemoteStorageKeyExecutionPlace.REMOTE.equals(initialKey.getExecutionPlace())) {
            getRadioRemote().doClick();
        } else {
            getRadioLocal().doClick();
        }
        if (RemoteStorageKeyExecutionPlatform.DEMO.equals(initialKey.getExecutionPlatform())) {
            // Indexes 0, 1 and 2 follow the order in which getCmbAccountFacilityOfAccess() adds
            // its items. getRemoteStorageKeyExecutionPlatform() reverses this same mapping.
            getCmbAccountFacilityOfAccess().setSelectedIndex(0);
        } else if (RemoteStorageKeyExecutionPlatform.LIVE.equals(initialKey.getExecutionPlatform())) {
            getCmbAccountFacilityOfAccess().setSelectedIndex(1);
        } else if (RemoteStorageKeyExecutionPlatform.ANY.equals(initialKey.getExecutionPlatform())) {
            getCmbAccountFacilityOfAccess().setSelectedIndex(2);
        }
        if (RemoteStorageKeyType.PUBLIC.equals(initialKey.getType())) {
            getRadioPublic().doClick();
        } else {
            getRadioPrivate().doClick();
        }
        if (RemoteStorageKeyDistributionType.TRIAL.equals(initialKey.getDistributionType())) {
            getRadioTrial().doClick();
        } else {
            getRadioFree().doClick();
        }
        getTxtPrice().setText(initialKey.getPrice() == null ? "" : initialKey.getPrice().toString());
        // An unlisted currency is added first so setSelectedItem() can find it. For example, a key
        // in "SEK" adds that entry after "SGD" and selects it. A null or empty currency leaves the
        // combo on its first entry.
        if (initialKey.getCurrency() != null && !initialKey.getCurrency().isEmpty()) {
            if (!CURRENCIES.contains(initialKey.getCurrency())) {
                getCmbCurrency().addItem(initialKey.getCurrency());
            }
            getCmbCurrency().setSelectedItem(initialKey.getCurrency());
        }
        // Runs after all the clicks above, so the final lock state reflects the loaded key rather
        // than the state left by the individual listeners.
        checkAndChangeWholeUiEnabled();
    }

    /**
     * Sets the base state of each control, then lets the three narrower checks refine it. For a
     * used key every control listed here ends up disabled, and the narrower checks return at once.
     * For an unused key that has an id, the private/public radios and the account combo are
     * disabled, and the rest follow the narrower checks. Name, description and dates are not
     * touched here, so they stay editable in every case.
     */
    private void checkAndChangeWholeUiEnabled() {
        boolean enabled = !isKeyUsed();
        boolean canEditExistingKey = initialKey == null || initialKey.getId() == null;
        getCmbAccountFacilityOfAccess().setEnabled(enabled);
        getRadioPrivate().setEnabled(enabled && canEditExistingKey);
        getRadioPublic().setEnabled(enabled && canEditExistingKey);
        getRadioFree().setEnabled(enabled);
        getRadioTrial().setEnabled(enabled);
        getTxtPrice().setEnabled(enabled);
        getCmbCurrency().setEnabled(enabled);
        getRadioLocal().setEnabled(enabled);
        getRadioRemote().setEnabled(enabled);
        // This is the last call that touches the account combo here, so it decides the combo's
        // final state, including the id condition.
        getCmbAccountFacilityOfAccess().setEnabled(enabled && canEditExistingKey);
        getSpinSessionCount().setEnabled(enabled);
        checkAndChangePriceCurrencyEnabled();
        checkAndChangeContentDistributionTypPanelEnabled();
        checkAndChangeSessionCountEnabled();
    }

    /**
     * Price and currency are editable only while Trial is selected. For a used key this method
     * leaves everything as the caller set it.
     */
    private void checkAndChangePriceCurrencyEnabled() {
        if (isKeyUsed()) {
            return;
        }
        boolean isEnabled = getRadioTrial().isSelected();
        getTxtPrice().setEnabled(isEnabled);
        getCmbCurrency().setEnabled(isEnabled);
    }

    /**
     * Free/Trial can only be chosen for public keys. Switching to private keeps the current
     * Free/Trial selection, and copyFromUI() still saves it. Switching to private also disables
     * price and currency when Trial was selected.
     */
    private void checkAndChangeContentDistributionTypPanelEnabled() {
        if (isKeyUsed()) {
            return;
        }
        boolean enabled = getRadioPublic().isSelected();
        getRadioFree().setEnabled(enabled);
        getRadioTrial().setEnabled(enabled);
        if (!enabled && getRadioTrial().isSelected()) {
            getTxtPrice().setEnabled(false);
            getCmbCurrency().setEnabled(false);
        } else if (enabled) {
            checkAndChangePriceCurrencyEnabled();
        }
    }

    /**
     * The session limit applies only to remote execution, so the spinner follows the Remote radio
     * unless the key is used.
     */
    private void checkAndChangeSessionCountEnabled() {
        if (isKeyUsed()) {
            return;
        }
        getSpinSessionCount().setEnabled(getRadioRemote().isSelected());
    }

    /**
     * 7 days is 604,800,000 ms added to the current time.
     */
    private long getDefaultToTime() {
        return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7);
    }

    private long getDefaultFromTime() {
        return System.currentTimeMillis();
    }

    private String toText(String txt) {
        return txt == null ? "" : txt;
    }

    /**
     * Writes into editedKey, so save() must create editedKey before calling this. Only the fields
     * set here come from the form, and nothing is copied from initialKey, so values such as its id
     * are left for the caller to carry over.
     */
    private void copyFromUI() {
        editedKey.setName(getTxtName().getText().trim());
        editedKey.setDescription(getTxtDescription().getText().trim());
        editedKey.setExecutionPlace(getRemoteStorageKeyExecutionPlace());
        editedKey.setExecutionPlatform(getRemoteStorageKeyExecutionPlatform());
        editedKey.setType(getRemoteStorageKeyType());
        // The spinner value is parsed through its text form. validateInput() has already rejected
        // anything that does not parse or is not positive.
        editedKey.setSessionCount(Long.valueOf(getSpinSessionCount().getValue().toString()));
        editedKey.setFrom(getSelectedFromGMTDate());
        editedKey.setTo(getSelectedToGMTDate());
        RemoteStorageKeyDistributionType distributionType = getDistributionType();
        editedKey.setDistributionType(distributionType);
        // Only Trial keys keep a price, which is rounded HALF_UP to two decimals. For example,
        // "12.345" becomes 12.35 and "7" becomes 7.00. Free keys clear both currency and price.
        if (RemoteStorageKeyDistributionType.TRIAL.equals(distributionType)) {
            editedKey.setCurrency(String.valueOf(getCmbCurrency().getSelectedItem()));
            BigDecimal price = new BigDecimal(getTxtPrice().getText());
            price = price.setScale(2, RoundingMode.HALF_UP);
            editedKey.setPrice(price);
        } else {
            editedKey.setCurrency(null);
            editedKey.setPrice(null);
        }
    }

    private RemoteStorageKeyDistributionType getDistributionType() {
        if (getRadioTrial().isSelected()) {
            return RemoteStorageKeyDistributionType.TRIAL;
        }
        return RemoteStorageKeyDistributionType.FREE;
    }

    /**
     * Returns the chosen start date reduced to the start of its day via getGmtTime().
     */
    private long getSelectedFromGMTDate() {
        long from = getGmtTime(getDateFrom().getDate());
        return from;
    }

    /**
     * Returns the chosen end date reduced to the start of its day in the same way. A one-day range
     * therefore stores equal from and to values.
     */
    private long getSelectedToGMTDate() {
        long to = getGmtTime(getDateTo().getDate());
        return to;
    }

    /**
     * Truncates the instant to 00:00:00.000 of its day in DateUtils.GMT_TIME_ZONE. For example, an
     * instant 17 h 30 min into a day in that zone returns the start of that day. The day is taken
     * in that zone, not the local one, so it can differ from the day shown in the chooser. The
     * date must be non-null, which validateInput() checks first.
     */
    private long getGmtTime(final Date date) {
        long currentTime = date.getTime();
        GregorianCalendar cal = new GregorianCalendar(DateUtils.GMT_TIME_ZONE);
        cal.setTimeInMillis(currentTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Builds the panel groups in display order. Calling the group getters here creates the widgets
     * and applies their default selections, which copyOnUI() later replaces.
     */
    private void init() {
        setLayout(new BorderLayout());
        JPanel detailesPanel = new JPanel(new ColumnLayout(3));
        detailesPanel.add(getHeaderPanel());
        detailesPanel.add(getPeriodOfValidityPanel());
        detailesPanel.add(getAcсessTypePanel());
        detailesPanel.add(getDistributionTypePanel());
        detailesPanel.add(getExecutionPanel());
        detailesPanel.add(getAccountFacilityOfAccessPanel());
        detailesPanel.add(getSessionPanel());
        add(detailesPanel, BorderLayout.CENTER);
        add(getButtonsPanel(), BorderLayout.SOUTH);
    }

    /**
     * Returns the key built by the last successful save. Returns null if the user cancelled or
     * never saved.
     */
    public RemoteStorageKey getKey() {
        return editedKey;
    }
    /**
     * Each lazy getter creates its widget once and attaches the shared key listener, so key codes
     * typed here can trigger Save or Cancel.
     */
    private JTextField getTxtName() {
        if (txtName == null) {
            txtName = ComponentFactory.createLocalizableTextField("jstore.tool.tip.access.key.name");
            txtName.addKeyListener(getKeyListener());
        }
        return txtName;
    }

    /**
     * Shows a grey hint when the field is empty. The hint comes from a localized text key.
     */
    private JTextField getTxtDescription() {
        if (txtDescription == null) {
            txtDescription = ComponentFactory.createLocalizableTextField("jstore.tool.tip.access.key.description");
            txtDescription.addKeyListener(getKeyListener());
            txtDescription.setUI(
                    new HintTextFieldUI(LocalizationManager.getText("label.hint.optional"), false, Color.GRAY));
        }
        return txtDescription;
    }

    /**
     * Every radio gets the shared key listener, so the save/cancel keys also work while a radio
     * has focus.
     */
    private JRadioButton createRadio(String textKey, String toolTipKey) {
        JRadioButton btn = new JLocalizableRadioButton(textKey, toolTipKey);
        btn.addKeyListener(getKeyListener());
        return btn;
    }

    /**
     * Choosing private re-runs the distribution check, which disables Free/Trial.
     */
    private JRadioButton getRadioPrivate() {
        if (radioPrivate == null) {
            radioPrivate = createRadio("jstore.key.type.private", "jstore.tool.tip.private.access");
            radioPrivate.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    checkAndChangeContentDistributionTypPanelEnabled();
                }
            });
        }
        return radioPrivate;
    }

    /**
     * Choosing public re-runs the distribution check, which enables Free/Trial unless the key is
     * used.
     */
    private JRadioButton getRadioPublic() {
        if (radioPublic == null) {
            radioPublic = createRadio("jstore.key.type.public", "jstore.tool.tip.public.access");
            radioPublic.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    checkAndChangeContentDistributionTypPanelEnabled();
                }
            });
        }
        return radioPublic;
    }

    /**
     * Choosing local re-runs the session check, which disables the spinner.
     */
    private JRadioButton getRadioLocal() {
        if (radioLocal == null) {
            radioLocal = createRadio("jstore.key.execution.place.local", "jstore.tool.tip.local.execution");
            radioLocal.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    checkAndChangeSessionCountEnabled();
                }
            });
        }
        return radioLocal;
    }

    /**
     * Choosing remote re-runs the session check, which enables the spinner unless the key is used.
     */
    private JRadioButton getRadioRemote() {
        if (radioRemote == null) {
            radioRemote = createRadio("jstore.key.execution.place.remote", "jstore.tool.tip.remote.execution");
            radioRemote.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    checkAndChangeSessionCountEnabled();
                }
            });
        }
        return radioRemote;
    }

    /**
     * The chooser's editor is cast to JTextField and made read-only, so dates can only be picked
     * from the popup. The key listener sits on both the chooser and its editor so the save/cancel
     * keys work in either.
     */
    private JDateChooser getDateFrom() {
        if (dateFrom == null) {
            dateFrom = new JDateChooser(new Date(getDefaultFromTime()));
            dateFrom.addKeyListener(getKeyListener());
            ((JTextField) dateFrom.getDateEditor()).addKeyListener(getKeyListener());
            ((JTextField) dateFrom.getDateEditor()).setEditable(false);
        }
        return dateFrom;
    }

    /**
     * Same setup as the start chooser, but it starts at the default end time seven days ahead.
     */
    private JDateChooser getDateTo() {
        if (dateTo == null) {
            dateTo = new JDateChooser(new Date(getDefaultToTime()));
            dateTo.addKeyListener(getKeyListener());
            ((JTextField) dateTo.getDateEditor()).addKeyListener(getKeyListener());
            ((JTextField) dateTo.getDateEditor()).setEditable(false);
        }
        return dateTo;
    }

    /**
     * The listener is added to the editor's first child as well, because keys typed in the
     * spinner's text field reach that child rather than the spinner itself.
     */
    private JSpinner getSpinSessionCount() {
        if (spinSessionCount == null) {
            spinSessionCount = new JLocalizableSpinner();
            spinSessionCount.setToolTipText("jstore.tool.tip.sessions.limit");
            spinSessionCount.addKeyListener(getKeyListener());
            spinSessionCount.getEditor().getComponent(0).addKeyListener(getKeyListener());
        }
        return spinSessionCount;
    }

    /**
     * The ButtonGroup makes Free and Trial mutually exclusive. The Free click runs its listener,
     * so price and currency start out disabled.
     */
    private JPanel getDistributionTypePanel() {
        if (distributionTypePanel == null) {
            distributionTypePanel = new JPanel(new GridBagLayout());
            distributionTypePanel.setBorder(
                    new JLocalizableRoundedBorder(distributionTypePanel, "label.content.distribution.type"));
            RemoteStorage3FieldsFormBuilder builder = new RemoteStorage3FieldsFormBuilder(distributionTypePanel,
                    DETAILES_PANEL_INSETS);
            builder.addMiddleField(getRadioFree());
            builder.addLastField(getTrialPanel());
            ButtonGroup bg = new ButtonGroup();
            bg = new ButtonGroup();
            bg.add(getRadioFree());
            bg.add(getRadioTrial());
            getRadioFree().doClick();
        }
        return distributionTypePanel;
    }

    /**
     * Clicking Private by default runs the distribution check while the panel is built, so
     * Free/Trial start disabled for a new key.
     */
    private JPanel getAcсessTypePanel() {
        if (accessTypePanel == null) {
            accessTypePanel = new JPanel(new GridBagLayout());
            accessTypePanel.setBorder(new JLocalizableRoundedBorder(accessTypePanel, "label.content.access.type"));
            RemoteStorage3FieldsFormBuilder builder = new RemoteStorage3FieldsFormBuilder(accessTypePanel, DETAILES_PANEL_INSETS);
            builder.addMiddleField(getRadioPrivate());
            builder.addLastField(getRadioPublic());
            ButtonGroup bg = new ButtonGroup();
            bg.add(getRadioPublic());
            bg.add(getRadioPrivate());
            getRadioPrivate().doClick();
        }
        return accessTypePanel;
    }

    /**
     * setSelected() does not fire action listeners, so the session spinner's state is settled
     * later by copyOnUI(), which clicks a radio.
     */
    private JPanel getExecutionPanel() {
        if (executionPanel == null) {
            executionPanel = new JPanel(new GridBagLayout());
            executionPanel.setBorder(new JLocalizableRoundedBorder(executionPanel, "label.content.execution.mode"));
            RemoteStorage3FieldsFormBuilder builder = new RemoteStorage3FieldsFormBuilder(executionPanel, DETAILES_PANEL_INSETS);
            builder.addMiddleField(getRadioLocal());
            builder.addLastField(getRadioRemote());
            ButtonGroup bg = new ButtonGroup();
            bg.add(getRadioLocal());
            bg.add(getRadioRemote());
            getRadioLocal().setSelected(true);
        }
        return executionPanel;
    }

    /**
     * A single-field group holding only the account facility combo.
     */
    private JPanel getAccountFacilityOfAccessPanel() {
        if (accountFacilityOfAccessPanel == null) {
            accountFacilityOfAccessPanel = new JLocalizablePanel(new GridBagLayout());
            accountFacilityOfAccessPanel.setBorder(
                    new JLocalizableRoundedBorder(accountFacilityOfAccessPanel, "label.account.facility.of.access"));
            accountFacilityOfAccessPanel.setToolTipText("jstore.tool.tip.account.facility.of.access");
            RemoteStorage3FieldsFormBuilder builder = new RemoteStorage3FieldsFormBuilder(accountFacilityOfAccessPanel,
                    DETAILES_PANEL_INSETS);
            builder.addMiddleField(getCmbAccountFacilityOfAccess());
        }
        return accountFacilityOfAccessPanel;
    }

    /**
     * The label goes in the first column, then the start chooser and the end chooser.
     */
    private JPanel getPeriodOfValidityPanel() {
        if (periodOfValidityPanel == null) {
            periodOfValidityPanel = new JLocalizablePanel(new GridBagLayout());
            periodOfValidityPanel.setBorder(
                    new JLocalizableRoundedBorder(periodOfValidityPanel, "label.period.of.validity"));
            periodOfValidityPanel.setToolTipText("jstore.tool.tip.access.key.validity.period");
            RemoteStorage3FieldsFormBuilder builder = new RemoteStorage3FieldsFormBuilder(periodOfValidityPanel,
                    DETAILES_PANEL_INSETS);
            builder.addFirstLocalizableLabelWithColon("label.validity.period", "jstore.tool.tip.access.key.validity.period");
            builder.addMiddleField(getDateFrom());
            builder.addLastField(getDateTo());
        }
        return periodOfValidityPanel;
    }

    /**
     * The label goes in the first column and the spinner in the middle. The last column is left
     * empty.
     */
    private JPanel getSessionPanel() {
        if (sessionPanel == null) {
            sessionPanel = new JLocalizablePanel(new GridBagLayout());
            sessionPanel.setBorder(
                    new JLocalizableRoundedBorder(sessionPanel, "label.simultaneous.remote.sessions.limit"));
            sessionPanel.setToolTipText("jstore.tool.tip.sessions.limit");
            RemoteStorage3FieldsFormBuilder builder = new RemoteStorage3FieldsFormBuilder(sessionPanel, DETAILES_PANEL_INSETS);
            builder.addFirstLocalizableLabelWithColon("label.sessions.limit", "jstore.tool.tip.sessions.limit");
            builder.addMiddleField(getSpinSessionCount());
        }
        return sessionPanel;
    }

    /**
     * Uses the two-column builder, with name on the first row and description on the second.
     */
    private JPanel getHeaderPanel() {
        if (headerPanel == null) {
            headerPanel = new JPanel(new GridBagLayout());
            RemoteStorage2FieldsFormBuilder builder = new RemoteStorage2FieldsFormBuilder(headerPanel, DETAILES_PANEL_INSETS);
            builder.addFirstLocalizableLabelWithColon("jstore.label.remote.key.name");
            builder.addLastField(getTxtName());
            builder.startNewRow();
            builder.addFirstLocalizableLabelWithColon("jstore.label.remote.key.description");
            builder.addLastField(getTxtDescription());
        }
        return headerPanel;
    }

    /**
     * Save and Cancel are aligned to the right.
     */
    private JPanel getButtonsPanel() {
        if (buttonsPanel == null) {
            buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonsPanel.add(getBtnSave());
            buttonsPanel.add(getBtnCancel());
        }
        return buttonsPanel;
    }

    private JButton getBtnSave() {
        if (btnSave == null) {
            btnSave = new JLocalizableButton("save.button.text");
            btnSave.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    save();
                }
            });
        }
        return btnSave;
    }

    /**
     * Validation runs before editedKey is replaced, so a rejected input leaves the form open and
     * getKey() unchanged. Any Throwable is caught and its localized message shown, whether it
     * comes from validation, price parsing or closing the window.
     */
    private void save() {
        try {
            validateInput();
            editedKey = new RemoteStorageKey();
            copyFromUI();
            cancel();
        } catch (Throwable t) {
            LocalizedMessageHelper.showErrorMessage(SwingUtilities.getWindowAncestor(this), t.getLocalizedMessage());
        }
    }

    private RemoteStorageKeyExecutionPlace getRemoteStorageKeyExecutionPlace() {
        if (getRadioLocal().isSelected()) {
            return RemoteStorageKeyExecutionPlace.LOCAL;
        }
        return RemoteStorageKeyExecutionPlace.REMOTE;
    }

    /**
     * Maps the combo index back to a platform. Index -1, meaning no selection, falls through to
     * ANY along with index 2.
     */
    private RemoteStorageKeyExecutionPlatform getRemoteStorageKeyExecutionPlatform() {
        int index = getCmbAccountFacilityOfAccess().getSelectedIndex();
        if (index == 0) {
            return RemoteStorageKeyExecutionPlatform.DEMO;
        }
        if (index == 1) {
            return RemoteStorageKeyExecutionPlatform.LIVE;
        }
        return RemoteStorageKeyExecutionPlatform.ANY;
    }

    private RemoteStorageKeyType getRemoteStorageKeyType() {
        if (getRadioPrivate().isSelected()) {
            return RemoteStorageKeyType.PRIVATE;
        }
        return RemoteStorageKeyType.PUBLIC;
    }

    /**
     * Checks run in order and the first failure wins. For example, a blank name is reported even
     * when the dates are also missing. Each failure throws an IllegalArgumentException whose
     * message save() shows.
     */
    private void validateInput() {
        if (getTxtName().getText().trim().isEmpty()) {
            throw new IllegalArgumentException(
                    LocalizationManager.getText("validation.msg.name.must.be.filled"));
        }
        if (getDateFrom().getDate() == null) {
            throw new IllegalArgumentException(
                    LocalizationManager.getText("validation.msg.unparseable.date.range.from"));
        }
        if (getDateTo().getDate() == null) {
            throw new IllegalArgumentException(
                    LocalizationManager.getText("validation.msg.unparseable.date.range.to"));
        }
        // Compares the raw chooser times, before any truncation to the start of a day. A start
        // later on the same day as the end therefore still fails here.
        if (getDateFrom().getDate().getTime() > getDateTo().getDate().getTime()) {
            throw new IllegalArgumentException(
                    LocalizationManager.getText("validation.msg.date.range.from.later.than.to"));
        }
        // A null spinner value becomes the string "null", so Long.valueOf throws. The catch then
        // leaves value null, and the positivity check reports it. The same happens for any text
        // that is not a whole number, such as "2.5".
        Long value = null;
        try {
            value = Long.valueOf(String.valueOf(getSpinSessionCount().getValue()));
        } catch (Throwable t) {
            // ignore;
        }
        if (value == null || value <= 0L) {
            throw new IllegalArgumentException(
                    LocalizationManager.getText("validation.msg.session.count.must.be.positive"));
        }
        // Both texts are checked untrimmed. The localized column and label names identify the
        // field in any error message.
        JStoreValidation.validateField200(LocalizationManager.getText("column.name"),
                getTxtName().getText());
        JStoreValidation.validateField2Thousand(LocalizationManager.getText("label.comment"),
                getTxtDescription().getText());
        // Price rules apply only to Trial. For example, "" fails as empty, "abc" fails as
        // unreadable, "-1" fails with signum -1, and "0" is accepted.
        if (getRadioTrial().isSelected()) {
            if (getTxtPrice().getText().trim().isEmpty()) {
                throw new IllegalArgumentException(LocalizationManager.getText(
                        "validation.msg.price.must.be.filled"));
            }
            // check for correct decimal string
            BigDecimal price = null;
            try {
                price = new BigDecimal(getTxtPrice().getText());
            } catch (Throwable t) {
                // INFO: unreadable format
                throw new IllegalArgumentException(LocalizationManager.getText(
                        "validation.msg.price.has.unreadable.format"));
            }
            if (price.signum() == -1) {
                throw new IllegalArgumentException(LocalizationManager.getText(
                        "validation.msg.price.has.to.be.positive"));
            }
        }
    }

    /**
     * Clearing editedKey before closing makes getKey() report no result, even if an earlier save
     * had set one.
     */
    private JButton getBtnCancel() {
        if (btnCancel == null) {
            btnCancel = new JLocalizableButton("button.cancel");
            btnCancel.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    editedKey = null;
                    cancel();
                }
            });
        }
        return btnCancel;
    }

    /**
     * Closes the window that holds this panel, for both Save and Cancel. The panel must sit inside
     * a window, because getWindowAncestor() returns null otherwise.
     */
    private void cancel() {
        Window window = SwingUtilities.getWindowAncestor(this);
        window.dispose();
    }

    /**
     * Key code 10 clicks Save and key code 27 clicks Cancel. Both go through the buttons' own
     * listeners, so keyboard and mouse take the same path.
     */
    private KeyListener getKeyListener() {
        if (keyListener == null) {
            keyListener = new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    if (10 == e.getKeyCode()) {
                        getBtnSave().doClick();
                    } else if (27 == e.getKeyCode()) {
                        getBtnCancel().doClick();
                    }
                }
            };
        }
        return keyListener;
    }

    /**
     * Preselected so that a distribution type is chosen even before the group's default click.
     */
    private JRadioButton getRadioFree() {
        if (radioFree == null) {
            radioFree = createRadio("jstore.key.distribution.free", "jstore.tool.tip.free.distribution");
            radioFree.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    checkAndChangePriceCurrencyEnabled();
                }
            });
            radioFree.setSelected(true);
        }
        return radioFree;
    }

    private JRadioButton getRadioTrial() {
        if (radioTrial == null) {
            radioTrial = createRadio("jstore.key.distribution.trial", "jstore.tool.tip.trial.distribution");
            radioTrial.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    checkAndChangePriceCurrencyEnabled();
                }
            });
        }
        return radioTrial;
    }

    /**
     * The price field is 50 pixels wide and matches the currency combo's preferred height. That is
     * why the combo is created first if it does not exist yet.
     */
    private JTextField getTxtPrice() {
        if (txtPrice == null) {
            txtPrice = ComponentFactory.createLocalizableTextField("jstore.tool.tip.trial.distribution");
            txtPrice.setUI(new HintTextFieldUI(LocalizationManager.getText("label.key.hint.price"), false, Color.GRAY));
            txtPrice.setPreferredSize(new Dimension(50, getCmbCurrency().getPreferredSize().height));
            txtPrice.addKeyListener(getKeyListener());
        }
        return txtPrice;
    }

    /**
     * Filled from CURRENCIES in list order, so "USD" is selected unless copyOnUI() picks another
     * entry.
     */
    private JComboBox getCmbCurrency() {
        if (cmbCurrency == null) {
            cmbCurrency = new JComboBox();
            for (String currency : CURRENCIES) {
                cmbCurrency.addItem(currency);
            }
            cmbCurrency.addKeyListener(getKeyListener());
        }
        return cmbCurrency;
    }

    /**
     * Keeps the Trial radio, the currency combo and the price field on one line. They are
     * left-aligned without gaps, apart from struts of 2 and 4 pixels.
     */
    private JPanel getTrialPanel() {
        if (trialPanel == null) {
            trialPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            trialPanel.add(getRadioTrial());
            trialPanel.add(Box.createHorizontalStrut(2));
            trialPanel.add(getCmbCurrency());
            trialPanel.add(Box.createHorizontalStrut(4));
            trialPanel.add(getTxtPrice());
        }
        return trialPanel;
    }

    /**
     * The items are text keys whose order (demo, live, any) sets the index mapping used elsewhere.
     * The renderer passes each key as a parameter to the "tabs.period.tamplate" text on a
     * localizable label. It copies the default renderer's colours so the selected row still stands
     * out.
     */
    private JComboBox getCmbAccountFacilityOfAccess() {
        if (cmbAccountFacilityOfAccess == null) {
            cmbAccountFacilityOfAccess = new JComboBox();
            cmbAccountFacilityOfAccess.addItem("jstore.key.execution.platform.demo");
            cmbAccountFacilityOfAccess.addItem("jstore.key.execution.platform.live");
            cmbAccountFacilityOfAccess.addItem("jstore.key.execution.platform.any");
            cmbAccountFacilityOfAccess.setRenderer(new DefaultListCellRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                        boolean cellHasFocus) {
                    Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    JLocalizableLabel label = new JLocalizableLabel();
                    label.setTextKeyParams(new Object[] {value.toString()});
                    label.setText("tabs.period.tamplate");
                    label.setOpaque(true);
                    label.setForeground(comp.getForeground());
                    label.setBackground(comp.getBackground());
                    return label;
                }
            });
            // Index 0 is the fallback selection when copyOnUI() matches none of the three
            // platforms.
            cmbAccountFacilityOfAccess.setSelectedIndex(0);
        }
        return cmbAccountFacilityOfAccess;
    }

    /**
     * A missing initial key counts as unused, so a null key never locks the form.
     */
    private boolean isKeyUsed() {
        boolean result = (initialKey != null && initialKey.isUsed());
        return result;
    }
}
