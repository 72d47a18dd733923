/*
 * A dialog for picking a custom from/to date range as a TimeInterval. Two lazily created date
 * choosers wrap text editors that receive this dialog as their validator; validateFromTo checks
 * both fields, colors their borders and enables or disables OK by routing a command through
 * actionPerformed. showDialog packs and shows the dialog and, once setVisible returns, builds an
 * interval from both choosers if OK was pressed, or returns null otherwise. Initial dates come
 * from the previous interval when one is given, otherwise the current time.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.charts.data.datacache.wrapper.TimeInterval;
import com.dalralix.dds2.greed.gui.component.datechooser.CustomLocalizableDateChooser;
import com.dalralix.dds2.greed.gui.component.hdm.DateCmbDescriptorEnum;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.calendar.DateUtil;
import com.dalralix.ui.components.calendar.JTextFieldDateEditor;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class CustomTimeRangeDialog extends CommonDialog implements IDateDialogValidator, ActionListener {

    private static final String ACTION_ENABLE_OK_BUTTON = "enable_ok_button";

    private static final String ACTION_DISABLE_OK_BUTTON = "disable_ok_button";

    private static final long serialVersionUID = 6320825761908072076L;

    private boolean isOk = false;

    private DateCmbDescriptorEnum descriptorEnum;

    private CustomLocalizableDateChooser dateFrom;

    private CustomLocalizableDateChooser dateTo;

    private JTextFieldDateEditor dateEditorFrom;

    private JTextFieldDateEditor dateEditorTo;

    private TimeInterval lastInterval;

    private JLocalizableButton btnOk;
    private JLocalizableButton btnCancel;
    
    private final int PREFERRED_HEIGHT = 22;

    public CustomTimeRangeDialog(Window owner, boolean modal, DateCmbDescriptorEnum descriptorEnum
            , final TimeInterval lastInterval) {
        super(owner, LocalizationManager.getText("dialog.custom.time.range"));
        this.descriptorEnum = descriptorEnum;
        this.lastInterval = lastInterval;
        setModal(modal);

        setLocationRelativeTo(owner);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // The fixed 570x150 size is set before the position below is computed, since that uses
        // getWidth and getHeight.
        setAllSizes(new Dimension(570, 150));

        // Clicking empty dialog space pulls focus to the dialog itself, out of the date fields.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                requestFocus();
            }
        });

        Point ownerLocation = owner.getLocation();
        // Centers on the owner, replacing the setLocationRelativeTo result; e.g. owner at
        // (100,100) sized 1000x600 gives (100 + 430/2, 100 + 450/2) = (315, 325).
        int x = (int) ownerLocation.getX() + (owner.getWidth() - getWidth()) / 2;
        int y = (int) ownerLocation.getY() + (owner.getHeight() - getHeight()) / 2;
        setLocation(x, y);
        buildUi();
    }
    
    private void buildUi() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, GridBagConstraints.NORTHWEST, 15, 5, 0, gbc, this, new JLocalizableLabel("hdm.date.from"));
        GridBagLayoutHelper.add(1, 0, 1.0, 0.0, 1, 1, GridBagConstraints.NONE, 15, 5, 0, gbc, this, new JLocalizableLabel("hdm.date.to"));

        // getDateFrom and getDateTo build the choosers and editors on first call here, so
        // dateEditorFrom exists before showDialog asks it for focus.
        GridBagLayoutHelper.add(0, 1, 0.0,  0.0, 1, 1, GridBagConstraints.NORTHWEST, 0,   15, 25, gbc, this, getDateFrom()    );
        GridBagLayoutHelper.add(1, 1, 1.0,  0.0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NONE,   0, 25, gbc, this, getDateTo()  );

        // OK and Cancel sit side by side, separated by a 4-pixel strut.
        Box horBox = Box.createHorizontalBox();
        horBox.add(getBtnOk());
        horBox.add(Box.createHorizontalStrut(4));
        horBox.add(getBtnCancel());
        gbc.anchor = GridBagConstraints.CENTER;
        GridBagLayoutHelper.add(0, 2, 1.0, 0.0, 2, 1, GridBagConstraints.NONE, GridBagConstraints.NONE, 0, 30, gbc, this, horBox);

    }
    
    /**
     * Width is fixed for minimum and preferred size but may grow by additionalWidth; e.g. the
     * buttons get 75 preferred and 85 maximum.
     */
    private void setComponentSize(Component comp, int width, int height, int additionalWidth) {
        comp.setMinimumSize(new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width + additionalWidth, height));        
    }

    public TimeInterval showDialog() {
        pack();

        dateEditorFrom.requestFocusInWindow();

        // Blocks only when the dialog is modal; a non-modal dialog returns here at once with isOk
        // still false, so showDialog returns null.
        setVisible(true);
        toFront();

        if (isOk) {
            // Both bounds are read from the choosers as epoch milliseconds after the dialog
            // closes.
            return new TimeInterval(getDateFrom().getDate().getTime(), getDateTo().getDate().getTime());
        } else {
            return null;
        }
    }

    @Override
    public boolean isDatePatternCorrect(String textValue, String maskPattern, char placeholder,
                                        SimpleDateFormat dateFormatter) {
        String text = textValue.trim();
        // The mask of an untouched field: each '#' becomes the placeholder, e.g. "##.##.####" with
        // '_' becomes "__.__.____", and such text is rejected like empty text.
        String emptyMask = maskPattern.replace('#', placeholder);

        if (text.length() == 0) {
            return false;
        }

        if (text.equals(emptyMask)) {
            return false;
        }

        // Text that fails to parse, throws anything, or fails DateUtil.checkDate is treated as an
        // incorrect pattern.
        try {
            DateUtil dateUtil = new DateUtil();
            Date date = dateFormatter.parse(textValue);
            if (!dateUtil.checkDate(date)) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    @Override
    public void validateFromTo(Long from, Long to) {
        // Does nothing until both choosers are built.
        if (dateFrom == null || dateTo == null) {
            return;
        }
        // Non-short-circuit & evaluates both editors' pattern checks every time; the result is
        // false when both bounds are null.
        boolean datesCorrect = (from != null || to != null) &

                dateEditorTo.isDatePatternCorrect() &
                dateEditorFrom.isDatePatternCorrect();
        if (datesCorrect) {
            // A null bound is taken from its chooser's current date. E.g. from 1000, to null, To
            // chooser at 500: 1000 > 500, so the range is invalid; equal bounds pass.
            long dateFrom = (from == null) ? getDateFrom().getDate().getTime() : from;
            long dateTo = (to == null) ? getDateTo().getDate().getTime() : to;
            datesCorrect = dateFrom <= dateTo;
        }

        if (datesCorrect) {
            // Null resets the borders to the look-and-feel default; an invalid range turns both
            // editors red, even if only one field is wrong.
            dateEditorFrom.setLafPropertyBorderFocusedColor(null);
            dateEditorFrom.setLafPropertyBorderLineColor(null);
            dateEditorTo.setLafPropertyBorderFocusedColor(null);
            dateEditorTo.setLafPropertyBorderLineColor(null);
        } else {
            dateEditorFrom.setLafPropertyBorderFocusedColor("CommonButton.redBG");
            dateEditorFrom.setLafPropertyBorderLineColor("CommonButton.redBG");
            dateEditorTo.setLafPropertyBorderFocusedColor("CommonButton.redBG");
            dateEditorTo.setLafPropertyBorderLineColor("CommonButton.redBG");
        }
        dateEditorFrom.setContentValid(datesCorrect);
        dateEditorTo.setContentValid(datesCorrect);

        boolean correct = datesCorrect;
        // OK is enabled or disabled through the dialog's own actionPerformed using the two command
        // strings.
        actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                correct ? ACTION_ENABLE_OK_BUTTON : ACTION_DISABLE_OK_BUTTON));
    }

    private CustomLocalizableDateChooser getDateFrom() {
        if (dateFrom == null) {
            // Dates are edited and shown in the platform time zone, not the JVM default.
            final TimeZone zone = PlatformTimeZoneManager.getTimeZone().getTimeZone();
            dateEditorFrom = new DialogTextFieldDateEditor(true, descriptorEnum.getDefaultPattern(),
                    null, '_', false, this, true);
            dateEditorFrom.applyNewTheme();
            dateEditorFrom.setTimeZone(zone);

            // Defaults to now unless a previous interval supplies the start.
            Calendar calendar = Calendar.getInstance(zone);
            if (lastInterval != null) {
                calendar.setTimeInMillis(lastInterval.getStart());
            }
            final Date date = calendar.getTime();
            dateEditorFrom.setDate(date);

            dateFrom = new CustomLocalizableDateChooser(date, dateEditorFrom,
                    descriptorEnum.getDefaultPattern(),
                    descriptorEnum.getJapanesePattern());

            setComponentSize(dateFrom, descriptorEnum.getDimension().width, PREFERRED_HEIGHT
                    , descriptorEnum.getAdditionalWidth());
        }

        return dateFrom;
    }

    private CustomLocalizableDateChooser getDateTo() {
        if (dateTo == null) {
            final TimeZone zone = PlatformTimeZoneManager.getTimeZone().getTimeZone();
            dateEditorTo = new DialogTextFieldDateEditor(true, descriptorEnum.getDefaultPattern(),
                    null, '_', false, this, false);
            dateEditorTo.setTimeZone(zone);

            // The end defaults to now unless a previous interval supplies it.
            final Date date = (lastInterval == null) ? new Date() : new Date(lastInterval.getEnd());
            dateEditorTo.setDate(date);

            dateTo = new CustomLocalizableDateChooser(date, dateEditorTo,
                    descriptorEnum.getDefaultPattern(),
                     descriptorEnum.getJapanesePattern());
            setComponentSize(dateTo, descriptorEnum.getDimension().width, PREFERRED_HEIGHT, descriptorEnum.getAdditionalWidth());
        }
        return dateTo;
    }

    private JButton getBtnOk() {
        if (btnOk == null) {
            btnOk = new CommonButton("button.ok", CommonButton.ButtonType.GREEN);
            btnOk.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // isOk is set before dispose so showDialog, resuming after setVisible, returns
                    // the interval.
                    isOk = true;
                    dispose();
                }
            });
            btnOk.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (SwingUtilities.isLeftMouseButton(e)) {
                        // doClick runs the action listener through the button model, which ignores
                        // presses while the button is disabled, so an invalid range cannot be
                        // confirmed this way either; a repeated run sets isOk and disposes again
                        // with the same result.
                        btnOk.doClick();
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (SwingUtilities.isLeftMouseButton(e)) {
                        Point point = e.getPoint();
                        Point buttonPoint = getBtnOk().getLocation();
                        if (point.getX() >= buttonPoint.getX() && point.getX() <= buttonPoint.getX() + btnOk.getSize().getWidth() &&
                                point.getY() >= buttonPoint.getY() && point.getY() <= buttonPoint.getY() + btnOk.getSize().getHeight()) {

                            btnOk.doClick();
                        }
                    }
                }
            });

            setComponentSize(btnOk, 75, btnOk.getSize().height, 10);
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

            setComponentSize(btnCancel, 75, btnCancel.getSize().height, 10);
        }
        return btnCancel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();
        // Only the two internal commands do anything; other commands fall through with no effect.
        switch (actionCommand) {
            case ACTION_ENABLE_OK_BUTTON: {
                enableDisableStartButton(true);
                break;
            }
            case ACTION_DISABLE_OK_BUTTON: {
                enableDisableStartButton(false);
                break;
            }
        }
    }

    private void enableDisableStartButton(final boolean enable) {
        // The enabled state is applied later on the event dispatch thread, in the order the
        // validations were queued, so the last validation decides.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                getBtnOk().setEnabled(enable);
            }
        });
    }

}
