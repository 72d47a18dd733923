/*
 * Shows a dialog where the user picks an export format, a date format, a delimiter and a target
 * directory. Components are built lazily by their getters, which also preselect values from the
 * ExportSettingsResult passed in. OK writes the choices back into that result object and into
 * ClientSettingsStorageImpl, Cancel only disposes, and Reset restores defaults without saving. The
 * date-format and delimiter combos are enabled only while CSV is selected. The constructor itself
 * makes the dialog visible, so with modal set it returns only after the dialog closes, when the
 * caller can read the result object.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.dds2.greed.export.historicaldata.ExportFormat;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.table.renderers.CommonListCellRenderer;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.components.JLocalizableFileChooser;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportSettingsDialog extends CommonDialog {
    private static final long serialVersionUID = -6494162747748236961L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ExportSettingsDialog.class);
    /**
     * Height used by the three-argument setComponentSize for the combo boxes.
     */
    private final int PREFERRED_HEIGHT = 22;

    private CommonComboBox<ExportFormat> cmbFormat;
    private CommonComboBox<String> cmbDateFormat;
    private CommonComboBox<String> cmbDelimiter;
    private CommonTextField txtExportTo;
    private CommonToolbarButton btnBrowse;

    private JLocalizableButton btnOk;
    private JLocalizableButton btnCancel;
    private JLocalizableButton btnReset;
    private CommonToolbarButton btnBrowse3Dot;
    /**
     * Read once per dialog; when false, the open-in-file-manager button is replaced by an empty
     * strut.
     */
    private boolean showExplorerSupported = Desktop.isDesktopSupported();
    private ExportSettingsResult exportSettingsResult;
    private ClientSettingsStorageImpl settingsStorage;
    /**
     * Starting folder for the chooser and the fallback text when the result has no directory;
     * reset reloads it from the platform.
     */
    private File defaultExportDir = FileSystemView.getFileSystemView().getDefaultDirectory();

    public ExportSettingsDialog(Frame owner, boolean modal, ExportSettingsResult exportSettingsResult, ClientSettingsStorageImpl settingsStorage) {
        super(owner, LocalizationManager.getText("hdm.dialog.export.settings"));
        this.exportSettingsResult = exportSettingsResult;
        this.settingsStorage = settingsStorage;

        setModal(modal);
        setLocationRelativeTo(owner);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);
        setAllSizes(new Dimension(710, 190));

        // Centers on the owner, so owner must not be null, and this overrides
        // setLocationRelativeTo. For example, with the owner at (100, 50) sized 1000x600 and the
        // dialog at 710x190, x = 100 + 145 = 245 and y = 50 + 205 = 255.
        Point ol = owner.getLocation();
        int x = (int) ol.getX() + (owner.getWidth() - this.getWidth()) / 2;
        int y = (int) ol.getY() + (owner.getHeight() - this.getHeight()) / 2;

        this.setLocation(x, y);

        // Must run after both fields are assigned, because the lazy getters read
        // exportSettingsResult while creating the controls.
        buildUi();

        // A non-null directory was already written into the text field by getTxtExportTo. The
        // default is applied through setExportToDirectory, so it appears only after the queued EDT
        // task runs.
        if (exportSettingsResult.getExportDirectory() == null) {
            this.setExportToDirectory(defaultExportDir.getAbsolutePath());
        }

        // For a modal dialog, setVisible blocks here until dispose is called by OK, Cancel or the
        // window close.
        pack();
        setVisible(true);
        toFront();
        requestFocusInWindow();
    }

    private void buildUi() {
        this.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;

        // The same gbc is reused and changed between calls, so each anchor or fill change carries
        // over to every later add until it is changed again.
        GridBagLayoutHelper.add(0, 0, 0, 0, 1, 1, 18, 15, 5, 0, gbc, this, new JLocalizableLabel("hdm.export.format")); //$NON-NLS-1$
        GridBagLayoutHelper.add(1, 0, 0, 0, 1, 1, 0, 15, 5, 0, gbc, this, new JLocalizableLabel("hdm.date.format")); //$NON-NLS-1$
        GridBagLayoutHelper.add(2, 0, 1, 0, 1, 1, 0, 15, 5, 0, gbc, this, new JLocalizableLabel("hdm.delimiter")); //$NON-NLS-1$

        GridBagLayoutHelper.add(0, 1, 0, 0, 1, 1, 18, 0, 5, 0, gbc, this, getCmbFormat());
        GridBagLayoutHelper.add(1, 1, 0, 0, 1, 1, 0, 0, 5, 0, gbc, this, getCmbDateFormat());
        GridBagLayoutHelper.add(2, 1, 1, 0, 1, 1, 0, 0, 5, 0, gbc, this, getCmbDelimiter());

        GridBagLayoutHelper.add(0, 2, 0, 0, 2, 1, 18, 10, 5, 0, gbc, this, new JLocalizableLabel("hdm.export.data.to")); //$NON-NLS-1$

        // Only the path field stretches horizontally. fill is reset to NONE right after so the
        // buttons keep their natural width.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add(0, 3, 0, 0, 3, 1, 18, 0, 5, 25, gbc, this, getTxtExportTo());
        gbc.fill = GridBagConstraints.NONE;
        GridBagLayoutHelper.add(3, 3, 0, 0, 1, 1, 0, 0, 0, 25, gbc, this, getBtnBrowse3Dot());
        // The strut keeps the grid shape the same when Desktop is unsupported.
        GridBagLayoutHelper.add(4, 3, 0, 0, 1, 1, 0, 0, 18, 25, gbc, this,
            showExplorerSupported ? getBtnBrowse() : Box.createHorizontalStrut(0));

        // Buttons
        Box horBox = Box.createHorizontalBox();
        horBox.add(getBtnOk());
        horBox.add(Box.createHorizontalStrut(4));
        horBox.add(getBtnCancel());
        horBox.add(Box.createHorizontalStrut(4));
        horBox.add(getBtnReset());

        // Set last so that only the button box is centered.
        gbc.anchor = GridBagConstraints.CENTER;
        GridBagLayoutHelper.add(0, 4, 1, 0, 0, 1, 0, 0, 0, 20, gbc, this, horBox);
    }

    /**
     * The text is set directly rather than through setExportToDirectory, so it changes at once.
     * The defaults are CSV, the first date pattern and the comma delimiter. Nothing is stored
     * until OK.
     */
    private void reset() {
        // Reset the default export directory.
        defaultExportDir = FileSystemView.getFileSystemView().getDefaultDirectory();
        getTxtExportTo().setText(defaultExportDir.getAbsolutePath());

        getCmbFormat().setSelectedItem(ExportFormat.CSV);
        getCmbDateFormat().setSelectedIndex(0);
        getCmbDelimiter().setSelectedIndex(0);
    }

    /**
     * Values are stored even when the date and delimiter combos are disabled for a non-CSV format.
     * The directory is the raw field text, not the trimmed value getExportToDirectory returns.
     * format.name() relies on getCmbFormat having always set a selection.
     */
    private void saveSettings() {
        String dateFormat = (String) getCmbDateFormat().getSelectedItem();
        String delimiter = (String) getCmbDelimiter().getSelectedItem();
        String directory = getTxtExportTo().getText();
        ExportFormat format = (ExportFormat) getCmbFormat().getSelectedItem();

        // Save data into export result
        exportSettingsResult.setDateFormat(dateFormat);
        exportSettingsResult.setDelimiter(delimiter);
        exportSettingsResult.setExportDirectory(directory);
        exportSettingsResult.setExportFormat(format);

        // Save data into settings storage
        settingsStorage.saveHDMExportDirectory(directory);
        settingsStorage.saveHDMExportDateFormat(dateFormat);
        settingsStorage.saveHDMExportDelimiter(delimiter);
        settingsStorage.saveHDMExportFormat(format.name());
    }

    /**
     * Opens a directories-only chooser. On approval the chosen folder goes into the path field; on
     * cancel nothing changes.
     */
    private void selectDirectory() {
        final String title = LocalizationManager.getText("dialog.save.data.folder.chooser.title");
        final String buttonText = LocalizationManager.getText("dialog.save.data.folder.chooser.select");

        // UIManager.put is global, so this label also applies to file choosers created later
        // elsewhere in the application.
        UIManager.put("FileChooser.cancelButtonText", LocalizationManager.getText("cancel.button.text"));

        JLocalizableFileChooser chooser = JLocalizableFileChooser.createFileChooser(this.defaultExportDir.getAbsolutePath(), null);

        chooser.setDialogTitle(title);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setApproveButtonText(buttonText);

        // When the typed path exists, the chooser opens in its parent with it preselected;
        // otherwise it stays at defaultExportDir.
        File currentFile = new File(getExportToDirectory());
        if (currentFile.exists()) {
            chooser.setCurrentDirectory(currentFile.getParentFile());
            chooser.setSelectedFile(currentFile);
        }

        final int confirm = chooser.showOpenDialog(this);
        if (confirm == JFileChooser.APPROVE_OPTION) {
            File selectedDir = chooser.getSelectedFile();
            // A typed name that is not an existing directory is replaced by its parent: choosing
            // "exports/new" where "new" does not exist yields "exports". A path without a parent
            // is kept as typed.
            if (!selectedDir.isDirectory() && (selectedDir.getParentFile() != null)) {
                selectedDir = selectedDir.getParentFile();
                chooser.setSelectedFile(selectedDir);
            }
            this.setExportToDirectory(selectedDir.getAbsolutePath());
        }
    }

    /**
     * Trimmed, so leading or trailing spaces in the field never reach the comparison in
     * setExportToDirectory.
     */
    public String getExportToDirectory() {
        return getTxtExportTo().getText().trim();
    }

    /**
     * dir must not be null. The update is skipped when the trimmed values match, and otherwise
     * queued on the EDT, so a read right after this call still returns the old text.
     */
    private void setExportToDirectory(final String dir) {
        String oldDir = getExportToDirectory();
        if (!ObjectUtils.isEqual(oldDir, dir.trim())) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    getTxtExportTo().setText(dir.trim());
                }
            });
        }
    }

    private void setComponentSize(Component comp, int width, int additionalWidth) {
        setComponentSize(comp, width, additionalWidth, PREFERRED_HEIGHT);
    }

    /**
     * Minimum and preferred size are fixed at width; the maximum allows additionalWidth more, e.g.
     * (150, 10) gives a 150x22 preferred size and a 160x22 maximum.
     */
    private void setComponentSize(Component comp, int width, int additionalWidth, int hight) {
        comp.setMinimumSize(new Dimension(width, hight));
        comp.setPreferredSize(new Dimension(width, hight));
        comp.setMaximumSize(new Dimension(width + additionalWidth, hight));
    }

    /**
     * Saves before disposing so the result object is filled before a modal constructor returns to
     * its caller.
     */
    private JLocalizableButton getBtnOk() {
        if (btnOk == null) {
            btnOk = new CommonButton("button.ok", CommonButton.ButtonType.GREEN);
            btnOk.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    saveSettings();
                    dispose();
                }
            });
            // Width fixed at 100 with no extra width, keeping the button's own preferred height.
            setComponentSize(btnOk, 100, 0, btnOk.getPreferredSize().height);
        }

        return btnOk;
    }

    private JLocalizableButton getBtnCancel() {
        if (btnCancel == null) {
            btnCancel = new CommonButton("button.cancel", CommonButton.ButtonType.RED);
            btnCancel.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });
            setComponentSize(btnCancel, 100, 0, btnCancel.getPreferredSize().height);
        }

        return btnCancel;
    }

    private JLocalizableButton getBtnReset() {
        if (btnReset == null) {
            btnReset = new CommonButton("button.reset", CommonButton.ButtonType.BLUE);
            btnReset.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    reset();
                }
            });
            setComponentSize(btnReset, 100, 0, btnReset.getPreferredSize().height);
        }

        return btnReset;
    }

    /**
     * The "..." button starts the directory chooser.
     */
    private CommonToolbarButton getBtnBrowse3Dot() {
        if (btnBrowse3Dot == null) {
            btnBrowse3Dot = new CommonToolbarButton();
            btnBrowse3Dot.setAdjustWidth(true);
            btnBrowse3Dot.setToolTipKey("tooltip.select.folder");
            btnBrowse3Dot.setTranslatedText("...");

            btnBrowse3Dot.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    selectDirectory();
                }
            });
        }
        return btnBrowse3Dot;
    }

    /**
     * Opens the current path in the system file manager. If that path does not exist, it falls
     * back to user.home, which is read once when the button is first created. If the path still
     * does not exist, it creates it with mkdirs. An IOException from opening is only logged.
     */
    private Component getBtnBrowse() {
        if (btnBrowse == null) {
            final String alternativePath = System.getProperty("user.home");
            btnBrowse = new CommonToolbarButton();
            btnBrowse.setAdjustWidth(true);
            btnBrowse.setResizableIcon("toolbar_open.png", true);
            btnBrowse.setFocusable(false);
            btnBrowse.setToolTipKey("tooltip.open.in.file.explorer");
            btnBrowse.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            File file = new File(getTxtExportTo().getText());
                            if (!file.exists() && (alternativePath != null)) {
                                file = new File(alternativePath);
                            }

                            if (!file.exists()) {
                                file.mkdirs();
                            }

                            try {
                                Desktop.getDesktop().open(file);
                            } catch (IOException e) {
                                LOGGER.error(e.getLocalizedMessage(), e);
                            }
                        }
                    });
                }
            });
        }
        return btnBrowse;
    }

    /**
     * Prefilled from the result only when the field is first created; later changes go through
     * setText or setExportToDirectory.
     */
    private CommonTextField getTxtExportTo() {
        if (txtExportTo == null) {
            txtExportTo = new CommonTextField();
            txtExportTo.setMinimumSize(new Dimension(50, 22));
            txtExportTo.setPreferredSize(new Dimension(50, 22));

            if (exportSettingsResult.getExportDirectory() != null) {
                txtExportTo.setText(exportSettingsResult.getExportDirectory());
            }
        }

        return txtExportTo;
    }

    /**
     * The first added item, ",", is selected by default. A stored delimiter replaces that
     * selection when it is set.
     */
    private CommonComboBox<String> getCmbDelimiter() {
        if (cmbDelimiter == null) {
            cmbDelimiter = new CommonComboBox<String>();
            cmbDelimiter.addItem(",");
            cmbDelimiter.addItem(";");

            if (exportSettingsResult.getDelimiter() != null) {
                cmbDelimiter.setSelectedItem(exportSettingsResult.getDelimiter());
            }

            setComponentSize(cmbDelimiter, 55, 0);
        }

        return cmbDelimiter;
    }

    /**
     * Index 0 is the default that reset selects. The renderer only changes the displayed text,
     * e.g. "yyyy.MM.dd HH:mm:ss" is shown as "YYYY.MM.DD HH:MM:SS", while the selected item and
     * the saved value keep the original pattern.
     */
    private CommonComboBox<String> getCmbDateFormat() {
        if (cmbDateFormat == null) {
            String[] dateFormats = new String[] { "yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
                    "dd.MM.yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss" };

            cmbDateFormat = new CommonComboBox<String>();
            for (String dateFormat : dateFormats) {
                cmbDateFormat.addItem(dateFormat);
            }

            if (exportSettingsResult.getDateFormat() != null) {
                cmbDateFormat.setSelectedItem(exportSettingsResult.getDateFormat());
            }

            cmbDateFormat.setRenderer(new CommonListCellRenderer<String>() {
                private static final long serialVersionUID = -6561938871672308154L;

                @Override
                public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    return super.getListCellRendererComponent(list, ((String) value).toUpperCase(), index, isSelected, cellHasFocus);
                }
            });

            // 150 pixels wide, growing to at most 160.
            setComponentSize(cmbDateFormat, 150, 10);
        }

        return cmbDateFormat;
    }

    /**
     * The listener is registered before the initial selection so that selection can set the
     * enabled state of the dependent combos. The update is queued with invokeLater and may create
     * those combos lazily. With no stored format, CSV is selected.
     */
    private CommonComboBox<ExportFormat> getCmbFormat() {
        if (cmbFormat == null) {
            cmbFormat = new CommonComboBox<ExportFormat>(ExportFormat.values());
            setComponentSize(cmbFormat, 55, 0);
            cmbFormat.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            getCmbDateFormat().setEnabled(ExportFormat.CSV.equals(cmbFormat.getSelectedItem()));
                            getCmbDelimiter().setEnabled(ExportFormat.CSV.equals(cmbFormat.getSelectedItem()));
                        }
                    });
                }
            });

            if (exportSettingsResult.getExportFormat() != null) {
                cmbFormat.setSelectedItem(exportSettingsResult.getExportFormat());
            } else {
                cmbFormat.setSelectedItem(ExportFormat.CSV);
            }
        }

        return cmbFormat;
    }
}
