/*
 * Lets the user edit a list of collections in a modal dialog and hands the edited list back. Each
 * collection becomes a row panel with a checkbox at index 0 and a StrategiesCollectionSelect at
 * index 1, and the add, remove and result code all rely on that order. Adding, removing or editing
 * a row sets hasChanges, and the OK button sets isOk before closing. showModal blocks until the
 * dialog is disposed and builds a result only when both flags are set.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.dds2.greed.gui.component.strategy.IParameterChangeNotifier;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategiesCollectionSelect;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.util.ParameterUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CollectionParameterDialog extends JDialog {

    /**
     * Rows get this size as both preferred and maximum, so the vertical BoxLayout stacks them at a
     * fixed height instead of stretching them to fill the scroll pane.
     */
    private final int PANEL_ROW_WIDTH = 180;
    private final int PANEL_ROW_HEIGHT = 30;

    private Object[] collections;
    private Class<?> collectionType;
    private Class<?> collectionTypeParameter;
    private IParameterChangeNotifier changeNotifier;

    /**
     * Both flags are read once, after the modal wait in showModal ends, and both must be true for
     * any result to be returned.
     */
    private boolean hasChanges = false;
    private boolean isOk = false;

    JPanel pnlCollections;
    JScrollPane scrCollections;

    public CollectionParameterDialog(Window parent, Object[] collections, Class<?> collectionType, Class<?> collectionTypeParameter) {
        super(parent);
        this.collections = collections;
        this.collectionType = collectionType;
        this.collectionTypeParameter = collectionTypeParameter;
        // The same notifier is given to every row selector, including rows added later, so an edit
        // in any row marks the whole dialog as changed.
        changeNotifier = new IParameterChangeNotifier() {
            public void parameterChanged() {
                hasChanges = true;
            }
        };

        initUI();
    }

    /**
     * Returns the selected values of all rows in display order, or null when the dialog was
     * cancelled, closed without edits, or left with no rows.
     */
    public Object[] showModal() {
        setResizable(false);
        // Modality is set before setVisible so that setVisible blocks here until OK or Cancel
        // disposes the dialog; the reading code below depends on that.
        setModal(true);
        setVisible(true);

        List<Collection> result = new ArrayList<Collection>();

        if (hasChanges && isOk) {
            for (Component component : pnlCollections.getComponents()) {
                JPanel pnlRow = (JPanel) component;
                // Index 1 is the selector because each row adds its checkbox first and its
                // selector second.
                Object collection = ((StrategiesCollectionSelect) pnlRow.getComponent(1)).getSelectedValues();
                result.add((Collection) collection);
            }
        }

        // An empty list becomes null, so the caller can keep its current value; for example,
        // pressing OK after no edits gives an empty list and therefore null.
        return (result.size() < 1 ? null : result.toArray());
    }

    private void initUI() {
        this.setPreferredSize(new Dimension(250, 430));

        pnlCollections = new JPanel();
        pnlCollections.setLayout(new BoxLayout(pnlCollections, BoxLayout.Y_AXIS));

        for (Object collection : collections) {
            JCheckBox chbColl = new JCheckBox();
            chbColl.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    checkSelectedBoxes();
                }
            });
            StrategiesCollectionSelect smlColl = new StrategiesCollectionSelect((Collection) collection, collectionTypeParameter, changeNotifier);

            JPanel pnlRow = new JPanel();
            pnlRow.add(chbColl);
            pnlRow.add(smlColl);

            pnlRow.setPreferredSize(new Dimension(PANEL_ROW_WIDTH, PANEL_ROW_HEIGHT));
            pnlRow.setMaximumSize(new Dimension(PANEL_ROW_WIDTH, PANEL_ROW_HEIGHT));

            pnlCollections.add(pnlRow);
        }
        // Runs once all rows exist, so a single starting row has its checkbox disabled from the
        // start.
        checkSelectedBoxes();

        scrCollections = new JScrollPane(pnlCollections);

        JLocalizableButton btnAdd = new JLocalizableButton("optimizer.dialog.list.button.add");
        btnAdd.addActionListener(new ActionListener() {
            @SuppressWarnings({"unchecked", "serial"})
            public void actionPerformed(ActionEvent e) {
                // A new row starts from the default value for collectionType rather than from a
                // copy of an existing row.
                Object collection = ParameterUtils.getDefaultValue(collectionType);
                JCheckBox chbColl = new JCheckBox();
                chbColl.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        checkSelectedBoxes();
                    }
                });
                StrategiesCollectionSelect smlColl = new StrategiesCollectionSelect((Collection) collection, collectionTypeParameter, changeNotifier);

                JPanel pnlRow = new JPanel();
                pnlRow.add(chbColl);
                pnlRow.add(smlColl);

                pnlRow.setPreferredSize(new Dimension(PANEL_ROW_WIDTH, PANEL_ROW_HEIGHT));
                pnlRow.setMaximumSize(new Dimension(PANEL_ROW_WIDTH, PANEL_ROW_HEIGHT));

                pnlCollections.add(pnlRow);
                checkSelectedBoxes();

                // updateUI reinstalls the panel's UI delegate, which revalidates and repaints it
                // so that the new row appears.
                pnlCollections.updateUI();
                hasChanges = true;
            }
        });

        JLocalizableButton btnRemove = new JLocalizableButton("optimizer.dialog.list.button.remove");
        btnRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // checkSelectedBoxes never lets the last unchecked box be checked, so at least one
                // row survives a removal.
                for (Component component : pnlCollections.getComponents()) {
                    JPanel pnlRow = (JPanel) component;
                    JCheckBox chbColl = (JCheckBox) pnlRow.getComponent(0);
                    if (chbColl.isSelected()) {
                        pnlCollections.remove(pnlRow);
                        checkSelectedBoxes();
                        hasChanges = true;
                    }
                }

                pnlCollections.updateUI();
            }
        });

        JPanel pnlAddRemove = new JPanel();
        pnlAddRemove.add(btnAdd);
        pnlAddRemove.add(btnRemove);

        JLocalizableButton btnOk = new JLocalizableButton("button.ok");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                isOk = true;
                CollectionParameterDialog.this.dispose();
            }
        });
        JLocalizableButton btnCancel = new JLocalizableButton("button.cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel only closes the dialog; isOk stays false, so showModal returns null even
                // if rows were edited.
                CollectionParameterDialog.this.dispose();
            }
        });

        JPanel pnlOkCancelButtons = new JPanel();
        pnlOkCancelButtons.add(btnOk);
        pnlOkCancelButtons.add(btnCancel);

        JPanel pnlMain = new JPanel(new GridBagLayout());

        // Only the scroll pane has a vertical weight, so it takes all the extra height while the
        // button rows keep their natural size.
        pnlMain.add(scrCollections, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        pnlMain.add(pnlAddRemove, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        pnlMain.add(pnlOkCancelButtons, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));

        this.add(pnlMain);
    }

    // When all rows but one are checked, the remaining unchecked boxes are disabled so that at least one row stays
    private void checkSelectedBoxes() {
        int rowCount = pnlCollections.getComponentCount();

        int rowSelectedCount = 0;
        for (Component component : pnlCollections.getComponents()) {
            JPanel pnlRow = (JPanel) component;
            JCheckBox chbColl = (JCheckBox) pnlRow.getComponent(0);

            if (chbColl.isSelected()) {
                rowSelectedCount++;
            }
        }

        // Example: with 3 rows and 2 checked, 2 equals 3 - 1, so the third box is disabled;
        // unchecking one gives 1, and the else branch re-enables both unchecked boxes. With one
        // unchecked row, 0 equals 0 and that box is disabled. Checked boxes are never changed
        // here.
        if (rowSelectedCount == (rowCount - 1)) {
            for (Component component : pnlCollections.getComponents()) {
                JPanel pnlRow = (JPanel) component;
                JCheckBox chbColl = (JCheckBox) pnlRow.getComponent(0);

                if (!chbColl.isSelected()) {
                    chbColl.setEnabled(false);
                }
            }
        } else {
            for (Component component : pnlCollections.getComponents()) {
                JPanel pnlRow = (JPanel) component;
                JCheckBox chbColl = (JCheckBox) pnlRow.getComponent(0);

                if (!chbColl.isSelected()) {
                    chbColl.setEnabled(true);
                }
            }
        }
    }
}
