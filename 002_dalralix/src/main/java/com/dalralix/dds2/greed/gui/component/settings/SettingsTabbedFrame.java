/*
 * Builds one lazily created preferences window that holds a tab for each PreferencesTab, each
 * backed by an ISettingsPanel kept in an EnumMap. Showing the window reloads the saved values into
 * every panel and disables Apply; panels report edits through settingsChanged, which enables it
 * again. OK and Apply both go through apply(), which verifies every tab before saving any of them.
 * Closing only hides the window, so the same panels and their state are reused the next time it
 * opens.
 */
package com.dalralix.dds2.greed.gui.component.settings;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.settings.advanced.AdvancedPanel;
import com.dalralix.dds2.greed.gui.component.settings.general.GeneralPanel;
import com.dalralix.dds2.greed.gui.component.settings.hotkeys.HotkeysSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.instruments.InstrumentsPanel;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodSettingsPanel;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.WindowConstants;

/**
 * The preferences window: one tab per {@link PreferencesTab}. Showing it loads the saved settings
 * into every tab; Apply (enabled once something changed) and OK save them when all tabs accept
 * their input, Default puts the defaults into the selected tab, Cancel closes without saving.
 */
public class SettingsTabbedFrame extends CommonFrame {

    private static final long serialVersionUID = 1L;

    /**
     * The declaration order is the order in which apply() verifies the tabs; each title key is
     * handed to the tabbed pane for the tab header.
     */
    public enum PreferencesTab {
        GENERAL("tab.header.general"),
        INSTRUMENTS("tab.header.instruments"),
        PERIOD_PANEL("tab.header.custom.period"),
        HOTKEYS("tab.header.hotkeys"),
        ADVANCED("tab.header.advanced");

        private final String titleKey;

        PreferencesTab(String titleKey) {
            this.titleKey = titleKey;
        }

        public String getTitleKey() {
            return titleKey;
        }
    }

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from
     * building two windows.
     */
    private static SettingsTabbedFrame instance;

    /**
     * An EnumMap iterates in enum declaration order, so resetFields and applySettings run over the
     * tabs from GENERAL to ADVANCED.
     */
    private final Map<PreferencesTab, ISettingsPanel> panels = new EnumMap<PreferencesTab, ISettingsPanel>(PreferencesTab.class);
    private final CommonTabbedPane tabbedPane = new CommonTabbedPane();
    /**
     * Kept as a field because settingsChanged switches its enabled state.
     */
    private final JButton applyButton = new CommonButton("button.apply");

    public static synchronized SettingsTabbedFrame getInstance() {
        if (instance == null) {
            instance = new SettingsTabbedFrame();
        }
        return instance;
    }

    private SettingsTabbedFrame() {
        setTitle(LocalizationManager.getText("menu.item.preferences"));
        // Hiding instead of disposing keeps the singleton and its panels reusable.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());

        // Each panel lays itself out while it is being constructed and keeps this frame so that it
        // can report edits.
        addTab(PreferencesTab.GENERAL, new GeneralPanel(this));
        addTab(PreferencesTab.INSTRUMENTS, new InstrumentsPanel(this));
        addTab(PreferencesTab.PERIOD_PANEL, new PeriodSettingsPanel(this));
        addTab(PreferencesTab.HOTKEYS, new HotkeysSettingsPanel(this));
        addTab(PreferencesTab.ADVANCED, new AdvancedPanel(this));
        getContentPane().add(tabbedPane, BorderLayout.CENTER);

        JButton defaultButton = new CommonButton("button.default");
        // Default only fills the selected tab's fields and saves nothing until Apply or OK, so
        // Apply is enabled here.
        defaultButton.addActionListener(e -> {
            getSelectedPanel().resetToDefaults();
            settingsChanged(true);
        });
        JButton okButton = new CommonButton("button.ok", CommonButton.ButtonType.GREEN);
        // OK closes only when every tab accepted its input and was saved; otherwise the window
        // stays open on the tab that rejected it.
        okButton.addActionListener(e -> {
            if (apply()) {
                setVisible(false);
            }
        });
        // The result is ignored because a failed apply has already selected the rejecting tab.
        applyButton.addActionListener(e -> apply());
        JButton cancelButton = new CommonButton("button.cancel");
        cancelButton.addActionListener(e -> setVisible(false));

        CommonPanel buttons = new CommonPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(defaultButton);
        buttons.add(okButton);
        buttons.add(applyButton);
        buttons.add(cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(new Dimension(900, 600));
    }

    private void addTab(PreferencesTab tab, ISettingsPanel panel) {
        panels.put(tab, panel);
        // The cast assumes that each panel added here is also a Swing component.
        tabbedPane.addTabWithDefaultTabComponent(tab.getTitleKey(), (Component) panel, 150);
    }

    ISettingsPanel getPanel(PreferencesTab tab) {
        return panels.get(tab);
    }

    private ISettingsPanel getSelectedPanel() {
        // The cast assumes that the selected component is one of the panels added by addTab.
        return (ISettingsPanel) tabbedPane.getSelectedComponent();
    }

    /**
     * Saves every tab when all of them accept their input; otherwise selects the first that does
     * not and saves nothing.
     */
    boolean apply() {
        // All tabs are verified before any of them is saved. For example, if INSTRUMENTS rejects
        // its input, GENERAL is not saved either, INSTRUMENTS is selected and false is returned.
        for (PreferencesTab tab : PreferencesTab.values()) {
            if (!panels.get(tab).verifySettings()) {
                setSelected(tab);
                return false;
            }
        }
        for (ISettingsPanel panel : panels.values()) {
            panel.applySettings();
        }
        // After a full save nothing is pending, so Apply is disabled again.
        settingsChanged(false);
        return true;
    }

    /**
     * A tab tells that the user changed something (or that all was saved).
     */
    public void settingsChanged(boolean changed) {
        applyButton.setEnabled(changed);
    }

    public void setSelected(PreferencesTab tab) {
        tabbedPane.setSelectedComponent((Component) panels.get(tab));
    }

    /**
     * Selects the sub tab of the period preferences with that title key.
     */
    public void setSelectedPeriodSettingsSubTab(String titleKey) {
        ((PeriodSettingsPanel) panels.get(PreferencesTab.PERIOD_PANEL)).setSelectedTab(titleKey);
    }

    @Override
    public void setVisible(boolean visible) {
        // The plain setter centres the window over the main client window, which it looks up in
        // GreedContext.
        setVisible((Component) GreedContext.get("clientGui"), visible);
    }

    /**
     * Showing loads the saved settings into every tab, over the owner.
     */
    public void setVisible(Component owner, boolean visible) {
        // Only the change from hidden to shown reloads the fields, so showing an already open
        // window keeps any unsaved edits.
        if (visible && !isVisible()) {
            for (ISettingsPanel panel : panels.values()) {
                panel.resetFields();
            }
            // The freshly loaded values are the saved ones, so Apply starts disabled.
            settingsChanged(false);
            setLocationRelativeTo(owner);
        }
        super.setVisible(visible);
    }
}
