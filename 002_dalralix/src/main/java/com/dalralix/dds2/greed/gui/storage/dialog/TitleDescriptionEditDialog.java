/*
 * getSelectedItem builds the form once, then shows the modal dialog and blocks until it is
 * disposed. OK asks createItem for a fresh item, lets copyFromUI validate and fill it, keeps it as
 * the result and disposes the dialog. Cancel or closing the window only disposes it, so the result
 * stays null. Subclasses add rows, item types and checks through the protected hooks, each calling
 * super first.
 */
package com.dalralix.dds2.greed.gui.storage.dialog;

import com.dalralix.charts.utils.helper.LocalizedMessageHelper;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreValidation;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog editing a name and a description. getSelectedItem shows it and returns the edited
 * copy, or null when it was cancelled or closed.
 */
public class TitleDescriptionEditDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Supplies only the starting text of the fields and is never written to; the result is always
     * a new object from createItem.
     */
    private final NameDescription initialItem;
    private NameDescription selectedItem;
    private JTextField txtName;
    private JTextField txtDescription;
    /**
     * Guards build, so that a second getSelectedItem call reuses the fields, with their last text,
     * instead of adding components twice.
     */
    private boolean built;

    public TitleDescriptionEditDialog(Window owner, NameDescription initialItem, String title) {
        // Application modality makes setVisible(true) in getSelectedItem block until the dialog is
        // disposed.
        super(owner, title, ModalityType.APPLICATION_MODAL);
        this.initialItem = initialItem;
        // Closing the window ends the modal wait without running the OK handler, so null is
        // returned.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Localization key of the caption of the first field.
     */
    protected String getFirstTextFieldCaptionKey() {
        // Used both for the label and in the length error message, so an override renames both
        // together.
        return "column.name";
    }

    protected void addFields(RemoteStorage2FieldsFormBuilder builder) {
        builder.addFirstLocalizableLabelWithColon(getFirstTextFieldCaptionKey());
        builder.addLastField(getTxtName());
        builder.startNewRow();
        builder.addFirstLocalizableLabelWithColon("label.description");
        builder.addLastField(getTxtDescription());
    }

    protected NameDescription createItem() {
        return new NameDescription();
    }

    /**
     * Copies the fields into the item; a field too long throws IllegalArgumentException with the
     * message shown to the user.
     */
    protected void copyFromUI(NameDescription item) {
        // Trimmed before the empty check, so a name of only spaces such as "   " is rejected.
        String name = getTxtName().getText().trim();
        if (name.isEmpty()) {
            throw new IllegalArgumentException(LocalizationManager.getText("validation.msg.name.must.be.filled"));
        }
        JStoreValidation.validateField200(LocalizationManager.getText(getFirstTextFieldCaptionKey()), name);
        // The description is checked as typed, before trimming, so surrounding spaces count toward
        // its limit; it is stored trimmed.
        JStoreValidation.validateField2Thousand(LocalizationManager.getText("label.description"), getTxtDescription().getText());
        // The setters run only after every check has passed.
        item.setName(name);
        item.setDescription(getTxtDescription().getText().trim());
    }

    public NameDescription getSelectedItem() {
        if (!built) {
            built = true;
            build();
        }
        // Reset so that the result of an earlier OK is not returned when this showing is
        // cancelled.
        selectedItem = null;
        setVisible(true);
        return selectedItem;
    }

    protected JTextField getTxtName() {
        if (txtName == null) {
            // Created lazily from initialItem, so the starting text is read only when build first
            // needs the field; 30 is the column width hint.
            txtName = new JTextField(initialItem.getName(), 30);
        }
        return txtName;
    }

    protected JTextField getTxtDescription() {
        if (txtDescription == null) {
            txtDescription = new JTextField(initialItem.getDescription(), 30);
        }
        return txtDescription;
    }

    private void build() {
        JPanel fields = new JPanel(new GridBagLayout());
        addFields(new RemoteStorage2FieldsFormBuilder(fields));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JLocalizableButton btnOk = new JLocalizableButton("button.ok");
        btnOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A new item for each click; when a check fails the error is shown, the dialog
                // stays open for correction and nothing is kept.
                NameDescription item = createItem();
                try {
                    copyFromUI(item);
                } catch (IllegalArgumentException ex) {
                    LocalizedMessageHelper.showErrorMessage(TitleDescriptionEditDialog.this, ex.getLocalizedMessage());
                    return;
                }
                selectedItem = item;
                dispose();
            }
        });
        JLocalizableButton btnCancel = new JLocalizableButton("button.cancel");
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        buttons.add(btnOk);
        buttons.add(btnCancel);
        // Pressing Enter in a field triggers OK.
        getRootPane().setDefaultButton(btnOk);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Sized after both panels are added, then centered on the owner.
        pack();
        setLocationRelativeTo(getOwner());
    }
}
