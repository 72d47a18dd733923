/*
 * Adds a version row by overriding each hook: the fields and the checks run after the parent's,
 * and createItem returns the subclass so that the casts in copyFromUI and getSelectedItem hold.
 */
package com.dalralix.dds2.greed.gui.storage.dialog;

import com.dalralix.dds2.greed.gui.storage.utils.JStoreValidation;
import com.dalralix.dds2.greed.gui.storage.utils.RemoteStorage2FieldsFormBuilder;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Window;

import javax.swing.JTextField;

/**
 * TitleDescriptionEditDialog with a third field, the user's version text.
 */
public class TitleDescriptionUserVersionEditDialog extends TitleDescriptionEditDialog {

    private static final long serialVersionUID = 1L;

    /**
     * A copy typed as the subclass, since the parent's field is private and typed as
     * NameDescription.
     */
    private final NameDescriptionUserVersion initialItem;
    private JTextField txtUserVersion;

    public TitleDescriptionUserVersionEditDialog(Window owner, NameDescriptionUserVersion initialItem, String title) {
        super(owner, initialItem, title);
        // Assigned after super, which is enough because the fields are created only when
        // getSelectedItem builds the form.
        this.initialItem = initialItem;
    }

    @Override
    protected void addFields(RemoteStorage2FieldsFormBuilder builder) {
        super.addFields(builder);
        builder.startNewRow();
        builder.addFirstLocalizableLabelWithColon("column.version");
        builder.addLastField(getTxtUserVersion());
    }

    @Override
    protected NameDescription createItem() {
        return new NameDescriptionUserVersion();
    }

    @Override
    protected void copyFromUI(NameDescription item) {
        super.copyFromUI(item);
        // Checked only after the name and description pass; an empty version is accepted, and the
        // text is validated untrimmed but stored trimmed.
        JStoreValidation.validateField200(LocalizationManager.getText("column.version"), getTxtUserVersion().getText());
        ((NameDescriptionUserVersion) item).setUserVersion(getTxtUserVersion().getText().trim());
    }

    @Override
    public NameDescriptionUserVersion getSelectedItem() {
        return (NameDescriptionUserVersion) super.getSelectedItem();
    }

    private JTextField getTxtUserVersion() {
        if (txtUserVersion == null) {
            txtUserVersion = new JTextField(initialItem.getUserVersion(), 30);
        }
        return txtUserVersion;
    }
}
