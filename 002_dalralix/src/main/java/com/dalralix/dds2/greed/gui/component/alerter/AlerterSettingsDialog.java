/*
 * A modal dialog where the user picks the notification event, sound and repeat count used by the
 * PriceAlerter singleton. build() fills three combo boxes from enum values and the alerter's sound
 * list and preselects the alerter's current settings; nothing is written back until OK copies all
 * three selections to PriceAlerter and disposes the dialog. The sound list ends with a null entry
 * that, once selected, opens a file chooser later on the event queue and inserts the chosen file
 * just before that entry. The play button previews the selected sound, and that clip is held in
 * playingSound until it stops, a new preview starts or the dialog is disposed.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.dds2.greed.gui.alerts.AlertNotification;
import com.dalralix.dds2.greed.gui.component.file.filter.AIFFFileFilter;
import com.dalralix.dds2.greed.gui.component.file.filter.AUFileFilter;
import com.dalralix.dds2.greed.gui.component.file.filter.WAVFileFilter;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds2.greed.util.SoundUtils;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableFileChooser;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages price alerter settings dialog.
 */
public class AlerterSettingsDialog extends CommonDialog implements ActionListener
{

    /**
     * The logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PriceAlerter.class);

    /**
     * The play action command.
     */
    private static final String PLAY_ACTION = "play";

    /**
     * The ok action command.
     */
    private static final String OK_ACTION = "ok";

    /**
     * The cancel action command.
     */
    private static final String CANCEL_ACTION = "cancel";

    /**
     * The reset action command.
     */
    private static final String RESET_ACTION = "reset";

    /**
     * The event combo box.
     */
    private JComboBox<AlertNotification> comboBoxEvent;

    /**
     * The sound combo box.
     */
    private JComboBox<URL> comboBoxSound;

    /**
     * The 'play' button.
     */
    private AbstractCommonButton playButton;

    /**
     * The repeats combobox.
     */
    private JComboBox<AlertRepeats> comboBoxRepeats;

    /**
     * The 'ok' button.
     */
    private AbstractCommonButton okButton;

    /**
     * The 'cancel' button.
     */
    private AbstractCommonButton cancelButton;

    /**
     * The 'reset' button.
     */
    private AbstractCommonButton resetButton;

    /**
     * The playing sound.
     */
    private volatile Clip playingSound = null;

    /**
     * Constructs a dialog with given owner.
     * 
     * @param parentFrame
     *            The parent frame
     */
    public AlerterSettingsDialog(Frame parentFrame)
    {
        super(parentFrame, true);
        setTitle(LocalizationManager.getText("title.alerter.settings"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        build();
        // build runs before pack so the dialog is sized to the finished layout.
        pack();
        setResizable(false);
        setLocationRelativeTo(parentFrame);
    }

    /**
     * Builds the dialog.
     */
    private void build()
    {
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        JComponent setupPanel = new TransparentPanel(new GridBagLayout());
        contentPane.add(setupPanel, BorderLayout.CENTER);
        GridBagLayout setupLayout = (GridBagLayout)setupPanel.getLayout();
        // Six columns: left margin 20, labels 200 (the only column that grows), gap 20, combo
        // boxes 200, play button 30, right margin 20.
        setupLayout.columnWidths = new int[] {20, 200, 20, 200, 30, 20};
        setupLayout.columnWeights = new double[] {0.0, 1.0, 0.0, 0.0, 0.0, 0.0};
        // Rows: top margin, event row, 5 px gap, sound row, 5 px gap, repeats row, then a 200 px
        // row that takes all extra height; the -1 entries leave those rows at their components'
        // size.
        setupLayout.rowHeights = new int[] {20, -1, 5, -1, 5, -1, 200};
        setupLayout.rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
        GridBagConstraints gbc = new GridBagConstraints();
        // One constraints object is reused for every cell; only fill is switched, VERTICAL for
        // labels and the play button and BOTH for the combo boxes.
        gbc.anchor = GridBagConstraints.LINE_START;
        // alert event
        JLabel labelEvent = new JLocalizableLabel("label.alert.event");
        gbc.fill = GridBagConstraints.VERTICAL;
        GridBagLayoutHelper.add(1, 1, gbc, setupPanel, labelEvent);
        comboBoxEvent = new CommonComboBox<AlertNotification>();
        gbc.fill = GridBagConstraints.BOTH;
        GridBagLayoutHelper.add(3, 1, gbc, setupPanel, comboBoxEvent);
        PriceAlerter priceAlerter = PriceAlerter.getInstance();
        // Events are listed in enum declaration order and the alerter's current event is
        // preselected.
        for (AlertNotification event : AlertNotification.values())
        {
            comboBoxEvent.addItem(event);
        }
        comboBoxEvent.setSelectedItem(priceAlerter.getAlertEvent());
        comboBoxEvent.setRenderer(new CommonComboboxCellRenderer<AlertNotification>()
        {

            @Override
            public Component getListCellRendererComponent(JList<? extends AlertNotification> list,
                    AlertNotification value, int index, boolean isSelected, boolean cellHasFocus)
            {
                Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                ((JLabel)comp).setText(LocalizationManager.getText(value.getLocalizationKey()));

                return comp;
            }
        });

        // alert sound
        JLabel labelSound = new JLocalizableLabel("label.alert.sound");
        gbc.fill = GridBagConstraints.VERTICAL;
        GridBagLayoutHelper.add(1, 3, gbc, setupPanel, labelSound);
        comboBoxSound = new CommonComboBox<URL>();
        // Up to ten sounds are shown in the popup before it scrolls.
        comboBoxSound.setMaximumRowCount(10);
        gbc.fill = GridBagConstraints.BOTH;
        GridBagLayoutHelper.add(3, 3, gbc, setupPanel, comboBoxSound);
        List<URL> sounds = priceAlerter.getSoundResources();
        URL alertSound = priceAlerter.getAlertSound();
        // found starts true when there is no current sound so nothing extra is appended; a current
        // sound that is not among the resources, such as a custom file, leaves found false and is
        // appended after the list.
        boolean found = (alertSound == null);
        for (URL sound : sounds)
        {
            comboBoxSound.addItem(sound);
            if (!found && sound.equals(alertSound))
            {
                found = true;
            }
        }
        if (!found)
        {
            comboBoxSound.addItem(alertSound);
        }
        // The trailing null entry is the custom sound item; selecting it opens the file chooser.
        comboBoxSound.addItem(null);
        if (alertSound != null)
        {
            comboBoxSound.setSelectedItem(alertSound);
        }
        else
        {
            // With no current sound, index -1 leaves the box empty instead of showing the custom
            // sound entry as chosen.
            comboBoxSound.setSelectedIndex(-1);
        }
        comboBoxSound.setRenderer(new CommonComboboxCellRenderer<URL>()
        {

            @Override
            public Component getListCellRendererComponent(JList<? extends URL> list, URL value, int index,
                    boolean isSelected, boolean cellHasFocus)
            {
                Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                String text;
                if (value != null)
                {
                    // Display name example: a file part of /sounds/Bell_ring%20two.wav becomes
                    // Bell_ring%20two.wav, then Bell_ring%20two, then Bell ring%20two, and after
                    // URL decoding Bell ring two.
                    text = value.getFile();
                    if (text.contains("/"))
                    {
                        text = text.substring(text.lastIndexOf("/") + 1);
                    }
                    if (text.contains("."))
                    {
                        text = text.substring(0, text.lastIndexOf("."));
                    }
                    if (text.contains("_"))
                    {
                        text = text.replace("_", " ");
                    }
                    // UTF-8 is a charset every Java platform must support, so this catch is not
                    // expected to run and the undecoded text would be kept.
                    try
                    {
                        text = URLDecoder.decode(text, "UTF-8");
                    }
                    catch (UnsupportedEncodingException e)
                    {

                    }
                }
                else
                {
                    // A null value at index 0 or above is the custom sound entry in the open list;
                    // index -1 is the closed box with nothing selected, drawn as a blank.
                    if (index >= 0)
                    {
                        text = LocalizationManager.getText("label.custom.sound");
                    }
                    else
                    {
                        text = " ";
                    }
                }
                ((JLabel)comp).setText(text);

                return comp;
            }
        });
        comboBoxSound.addItemListener(new ItemListener()
        {

            @Override
            public void itemStateChanged(final ItemEvent e)
            {
                // A null selection means the custom entry was picked (or nothing is selected); the
                // chooser is deferred with invokeLater so it opens after the current item event
                // has been handled.
                if (comboBoxSound.getSelectedItem() == null)
                {
                    EventQueue.invokeLater(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            URL sound = chooseSoundFile();
                            if (sound != null)
                            {
                                // Inserting at item count minus one keeps the null custom entry
                                // last; with four sounds plus the null entry the new file goes to
                                // index 4.
                                comboBoxSound.insertItemAt(sound, comboBoxSound.getItemCount() - 1);
                                comboBoxSound.setSelectedItem(sound);
                            }
                            else
                            {
                                // If no file was chosen, the item carried by this event is
                                // selected again.
                                comboBoxSound.setSelectedItem(e.getItem());
                            }
                        }
                    });
                }
                // The play button state is re-evaluated on every item event, selected or
                // deselected.
                checkPlayEnabled();
            }
        });
        playButton = new CommonToolbarButton();
        playButton.setAllSizes(new Dimension(22, 22));
        playButton.setResizableIcon("toolbar_start.png", false);
        playButton.setActionCommand(PLAY_ACTION);
        playButton.addActionListener(this);
        gbc.fill = GridBagConstraints.VERTICAL;
        GridBagLayoutHelper.add(4, 3, gbc, setupPanel, playButton);
        // Sets the initial play button state, since the item listener above only reacts to later
        // changes and needs playButton to exist.
        checkPlayEnabled();

        // repeats
        comboBoxRepeats = new CommonComboBox<AlertRepeats>();
        gbc.fill = GridBagConstraints.BOTH;
        GridBagLayoutHelper.add(3, 5, gbc, setupPanel, comboBoxRepeats);
        for (AlertRepeats repeats : AlertRepeats.values())
        {
            comboBoxRepeats.addItem(repeats);
        }
        // Preselects the alerter's current repeat setting; values() gives the declaration order
        // ONCE, THREE_TIMES, FIVE_TIMES, LOOP.
        comboBoxRepeats.setSelectedItem(priceAlerter.getAlertRepeats());
        comboBoxRepeats.setRenderer(new CommonComboboxCellRenderer<AlertRepeats>()
        {

            @Override
            public Component getListCellRendererComponent(JList<? extends AlertRepeats> list, AlertRepeats value,
                    int index, boolean isSelected, boolean cellHasFocus)
            {
                Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // ONCE and LOOP use keys without arguments, while THREE_TIMES and FIVE_TIMES share
                // one key and pass their count, 3 or 5, as its argument.
                if (value == AlertRepeats.ONCE || value == AlertRepeats.LOOP)
                {
                    ((JLabel)comp).setText(LocalizationManager.getText(value.getLocalizationKey()));
                }
                else
                {
                    ((JLabel)comp).setText(LocalizationManager.getTextWithArguments(value.getLocalizationKey(),
                            value.getRepeats()));
                }
                return comp;
            }
        });

        JComponent buttonsPanel = new TransparentPanel(new GridBagLayout());
        contentPane.add(buttonsPanel, BorderLayout.SOUTH);
        // The three bottom buttons share a fixed 80 x 25 size.
        Dimension size = new Dimension(80, 25);
        ButtonGroup group = new ButtonGroup();
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets.top = 5;
        gbc.insets.bottom = 5;
        okButton = new CommonButton("button.ok", CommonButton.ButtonType.GREEN);
        okButton.setAllSizes(size);
        okButton.setActionCommand(OK_ACTION);
        okButton.addActionListener(this);
        group.add(okButton);
        // Insets give 5 px before OK, 5 px on both sides of Cancel and 5 px after Reset, so
        // neighbouring buttons end up 5 px apart.
        gbc.insets.left = 5;
        gbc.insets.right = 0;
        GridBagLayoutHelper.add(0, 0, gbc, buttonsPanel, okButton);
        cancelButton = new CommonButton("button.cancel", CommonButton.ButtonType.RED);
        cancelButton.setAllSizes(size);
        cancelButton.setActionCommand(CANCEL_ACTION);
        cancelButton.addActionListener(this);
        group.add(cancelButton);
        gbc.insets.left = 5;
        gbc.insets.right = 5;
        GridBagLayoutHelper.add(1, 0, gbc, buttonsPanel, cancelButton);
        resetButton = new CommonButton("buttton.reset", CommonButton.ButtonType.BLUE);
        resetButton.setAllSizes(size);
        resetButton.setActionCommand(RESET_ACTION);
        resetButton.addActionListener(this);
        group.add(resetButton);
        gbc.insets.left = 0;
        gbc.insets.right = 5;
        GridBagLayoutHelper.add(2, 0, gbc, buttonsPanel, resetButton);
    }

    /**
     * Opens a file chooser to choose a sound. Returns null if a file wasn't choosen.
     * 
     * @return URL
     */
    private URL chooseSoundFile()
    {
        URL sound = null;
        // Only single files are accepted and the all-files filter is turned off, so only the three
        // filters added below are offered.
        JFileChooser fileChooser = JLocalizableFileChooser.createFileChooser(null, null);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setAcceptAllFileFilterUsed(false);

        fileChooser.addChoosableFileFilter(new WAVFileFilter());
        fileChooser.addChoosableFileFilter(new AIFFFileFilter());
        fileChooser.addChoosableFileFilter(new AUFileFilter());
        // The chooser is modal over this dialog, so this call returns only after the user confirms
        // or cancels.
        int result = fileChooser.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION)
        {
            File soundFile = fileChooser.getSelectedFile();
            if (soundFile != null)
            {
                try
                {
                    // A chosen file becomes a file URL through its URI; if that conversion fails
                    // the error is logged and null is returned, just as on cancel.
                    sound = soundFile.toURI().toURL();
                }
                catch (MalformedURLException e)
                {
                    LOGGER.error(e.toString(), e);
                }
            }
        }

        return sound;
    }

    /**
     * Checks enable state of the play button.
     */
    private void checkPlayEnabled()
    {
        // Enabled only for a non-null sound, so processPlayAction is never started on the custom
        // entry or an empty selection.
        playButton.setEnabled(comboBoxSound.getSelectedItem() != null);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Routes the action commands set on the four buttons; any other command is ignored.
        switch (e.getActionCommand())
        {
        case PLAY_ACTION:
            processPlayAction();
            break;
        case OK_ACTION:
            processOkAction();
            break;
        case CANCEL_ACTION:
            processCancelAction();
            break;
        case RESET_ACTION:
            processResetAction();
            break;
        default:
            break;
        }
    }

    /**
     * Handles `play` button action.
     */
    private void processPlayAction()
    {
        // Any preview still playing is stopped first so a second click does not overlap the first.
        if (playingSound != null)
        {
            playingSound.stop();
        }
        // playSound can return null, in which case no listener is attached and playingSound stays
        // null.
        playingSound = SoundUtils.playSound((URL)comboBoxSound.getSelectedItem(), true, true);
        if (playingSound != null)
        {
            // playingSound is volatile because this line listener can be called on a Java Sound
            // event thread rather than the Swing thread.
            playingSound.addLineListener(new LineListener()
            {
                @Override
                public void update(LineEvent event)
                {
                    if (event.getType() == LineEvent.Type.STOP)
                    {
                        playingSound = null;
                    }
                }
            });
        }
    }

    /**
     * Handles the `ok` button action.
     */
    private void processOkAction()
    {

        // Settings reach PriceAlerter only here; Cancel, Reset and closing the window leave it
        // unchanged.
        PriceAlerter priceAlerter = PriceAlerter.getInstance();

        priceAlerter.setAlertEvent((AlertNotification)comboBoxEvent.getSelectedItem());
        // A sound box with nothing selected passes null as the alert sound.
        priceAlerter.setAlertSound((URL)comboBoxSound.getSelectedItem());
        priceAlerter.setAlertRepeats((AlertRepeats)comboBoxRepeats.getSelectedItem());

        // dispose also stops any preview still playing.
        dispose();
    }

    /**
     * Handles the `cancel` button action.
     */
    private void processCancelAction()
    {
        dispose();
    }

    /**
     * Handles the `reset` button action.
     */
    private void processResetAction()
    {
        // Reset only changes the combo selections to their first entries, such as ONCE for
        // repeats; the settings are saved only if OK is pressed afterwards.
        comboBoxEvent.setSelectedIndex(0);
        if (comboBoxSound.getItemCount() > 0)
        {
            comboBoxSound.setSelectedIndex(0);
        }
        comboBoxRepeats.setSelectedIndex(0);
    }

    @Override
    public void dispose()
    {
        // Runs for OK, Cancel and window close alike (DISPOSE_ON_CLOSE), so a preview does not
        // keep playing after the dialog is gone.
        if (playingSound != null)
        {
            playingSound.stop();
        }
        super.dispose();
    }
}
