package com.dalralix.charts.dialogs.indicators;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.IDataManagerAndIndicatorsContainer;
import com.dalralix.charts.math.indicators.IndicatorsProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Dialog of an indicator's parameters. Its window state tells whether a message shown over it is open
 * (2) or not (0), so the dialog's own handling waits until the message is answered.
 */
public class AddEditIndicatorDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private volatile int windowState;
    private boolean applied;

    public AddEditIndicatorDialog(Window owner, String title) {
        super(owner, title, ModalityType.APPLICATION_MODAL);
    }

    public int getWindowState() {
        return windowState;
    }

    public void setWindowState(int windowState) {
        this.windowState = windowState;
    }

    /**
     * Asks which of the indicators that can be shown on charts to add.
     *
     * @return the name chosen, null when cancelled
     */
    public static String chooseIndicatorName(Component parent) {
        List<String> names = new ArrayList<String>();
        for (String name : IndicatorsProvider.getInstance().getAllNames()) {
            if (IndicatorsProvider.getInstance().isEnabledOnCharts(name)) {
                names.add(name);
            }
        }
        Collections.sort(names);
        return (String) JOptionPane.showInputDialog(parent, null, "Add indicator", JOptionPane.PLAIN_MESSAGE, null, names.toArray(),
                names.isEmpty() ? null : names.get(0));
    }

    /**
     * Shows the levels of the indicator in the levels table; OK gives the indicator the levels shown.
     *
     * @return true when the levels were applied
     */
    public static boolean editLevels(Component parent, IDataManagerAndIndicatorsContainer indicatorsContainer,
            final IndicatorWrapper indicatorWrapper) {
        final AddEditIndicatorDialog dialog = new AddEditIndicatorDialog(SwingUtilities.getWindowAncestor(parent),
                indicatorWrapper.getName());
        final IndicatorLevelsTableModel tableModel = new IndicatorLevelsTableModel(indicatorsContainer, parameterType -> { });
        tableModel.setIndicator(indicatorWrapper);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            indicatorWrapper.setLevelInfoList(tableModel.getLevels());
            dialog.applied = true;
            dialog.dispose();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        dialog.getContentPane().add(new JScrollPane(new IndicatorLevelsTable(tableModel)), BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return dialog.applied;
    }
}
