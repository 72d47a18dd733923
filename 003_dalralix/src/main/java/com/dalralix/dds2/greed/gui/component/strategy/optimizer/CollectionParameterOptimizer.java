/*
 * Shows a list of collection values as a count label plus a "+" button that opens
 * CollectionParameterDialog to edit them. The values live in one array, which starts with the
 * single collection passed in. A non-null dialog result replaces the array, refreshes the label
 * and notifies listeners through fireParametersChanged, while a null result leaves everything
 * unchanged. setParams replaces the array without firing a change.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CollectionParameterOptimizer extends AbstractOptimizer {
    private Object[] collections;
    private Class<?> collectionType;
    private Class<?> collectionTypeParameter;

    private JButton btnShowDialog;
    private JLabel lblSelected;
    private JPanel pnlMain;

    public CollectionParameterOptimizer(Object collection, Class<?> collectionType, Class<?> collectionTypeParameter, boolean mandatory, boolean lockMode) {
        super(mandatory, lockMode);
        // The collection is wrapped in a one-element array, so the label starts at 1 and the
        // dialog first opens with one row.
        collections = new Object[] { collection };
        this.collectionType = collectionType;
        this.collectionTypeParameter = collectionTypeParameter;

        btnShowDialog = new JButton("+");
        btnShowDialog.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object[] values = showDialog(btnShowDialog, getParams());
                if (values != null) {
                    collections = values;
                    updateSelected();
                    fireParametersChanged();
                }
            }
        });

        lblSelected = new JLabel();
        pnlMain = new JPanel();
        pnlMain.add(lblSelected);

        updateSelected();
    }

    public Component getMainComponent() {
        return pnlMain;
    }

    /**
     * Empty method: any list of values is accepted at commit.
     */
    public void validateParams() throws CommitErrorException {}

    public Object[] getParams() {
        return collections;
    }

    public void setParams(Object[] values) {
        collections = values;
        updateSelected();
    }

    @Override
    public final void layoutOptimizerComponents(JPanel container, Object value) {
        super.layoutOptimizerComponents(container, value);
        container.setLayout(new BorderLayout());
        container.add(btnShowDialog, BorderLayout.WEST);
    }

    private Object[] showDialog(Component parent, Object[] values) {
        Window window = SwingUtilities.getWindowAncestor(parent);
        CollectionParameterDialog dialog = new CollectionParameterDialog(window, values, collectionType, collectionTypeParameter);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        return dialog.showModal();        
    }
    
    private void updateSelected() {
        // The localized template gets the array length as its argument; for example, three
        // collections format it with 3.
        lblSelected.setText(MessageFormat.format(LocalizationManager.getText("optimizer.label.template.number.of.selected"), collections.length));
    }
}
