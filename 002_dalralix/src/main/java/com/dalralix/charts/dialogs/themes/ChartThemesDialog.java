/*
 * Modal dialog that picks a theme by name and one instrument colour for a chart, then on OK gives
 * the chart controller a copy of that theme with the colour applied. The constructor builds the
 * whole dialog and ends by showing it, so it returns only after the user closes it. The starting
 * values come from the chart's own theme, or from the manager's theme when no controller exists
 * for the chart id. chosenColor stays null until the colour chooser returns a colour, and
 * createTheme leaves the copied theme's colours alone in that case.
 */
package com.dalralix.charts.dialogs.themes;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.persistence.IChartThemeManager;
import com.dalralix.ui.controllers.colors.CustomColorsManagerImpl;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Chooses the theme of a chart and the colours of one of its instruments. The chosen theme (with the
 * colours changed) becomes the chart's own copy; the themes of the manager stay as they are.
 */
public class ChartThemesDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Colour element for each instrument index: 0 is the main instrument's bull candle, 1 to 4 are
     * the further instruments.
     */
    private static final IChartTheme.ColoredElement[] INSTRUMENT_COLORS = {
            IChartTheme.ColoredElement.CANDLE_BULL,
            IChartTheme.ColoredElement.SECOND_INSTRUMENT,
            IChartTheme.ColoredElement.THIRD_INSTRUMENT,
            IChartTheme.ColoredElement.FOURTH_INSTRUMENT,
            IChartTheme.ColoredElement.FIFTH_INSTRUMENT};

    private final JComboBox<String> themesComboBox = new JComboBox<String>();
    private final JButton colorButton = new JButton();
    private final IChartThemeManager chartThemeManager;
    /**
     * Colour picked in the chooser, or null while none has been picked.
     */
    private Color chosenColor;

    public ChartThemesDialog(JFrame owner, final DDSChartsControllerImpl chartsController, IChartThemeManager chartThemeManager,
            CustomColorsManagerImpl customColorsManager, final int chartId, final int instrumentIdx) {
        super(owner, LocalizationManager.getText("menu.item.edit.colors"), true);
        this.chartThemeManager = chartThemeManager;
        final ChartController chartController = chartsController.getChartController(chartId);
        final IChartTheme current = chartController == null ? chartThemeManager.getTheme() : chartController.getChartState().getTheme();
        // The index is clamped into the array, so 7 picks FIFTH_INSTRUMENT and -1 picks
        // CANDLE_BULL.
        final IChartTheme.ColoredElement element = INSTRUMENT_COLORS[Math.max(0, Math.min(instrumentIdx, INSTRUMENT_COLORS.length - 1))];

        for (IChartTheme theme : chartThemeManager.getThemes()) {
            themesComboBox.addItem(theme.getName());
        }
        themesComboBox.setSelectedItem(current.getName());
        colorButton.setBackground(current.getColor(element));
        colorButton.addActionListener(e -> {
            // The chooser opens on the button's colour; cancelling returns null, which keeps any
            // earlier pick.
            Color color = JColorChooser.showDialog(this, LocalizationManager.getText("menu.item.edit.colors"), colorButton.getBackground());
            if (color != null) {
                chosenColor = color;
                colorButton.setBackground(color);
            }
        });

        JPanel fields = new JPanel(new GridLayout(2, 2, 6, 6));
        fields.add(new JLabel(LocalizationManager.getText("label.theme")));
        fields.add(themesComboBox);
        fields.add(new JLabel(LocalizationManager.getText("label.color")));
        fields.add(colorButton);

        JButton okButton = new JButton(LocalizationManager.getText("button.ok"));
        okButton.addActionListener(e -> {
            // Without a controller for the chart, OK just closes; otherwise the theme is built
            // from the name selected at the moment OK is pressed.
            if (chartController != null) {
                chartController.setTheme(createTheme((String) themesComboBox.getSelectedItem(), element, chosenColor));
            }
            dispose();
        });
        JButton cancelButton = new JButton(LocalizationManager.getText("button.cancel"));
        cancelButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);

        getContentPane().setLayout(new BorderLayout(6, 6));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    /**
     * A copy of the named theme with the instrument's colour changed.
     */
    IChartTheme createTheme(String themeName, IChartTheme.ColoredElement element, Color color) {
        // A clone, so setting colours never changes the theme held by the manager.
        IChartTheme theme = chartThemeManager.getTheme(themeName).clone();
        if (color != null) {
            theme.setColor(element, color);
            // The bull candle's border follows its body colour.
            if (element == IChartTheme.ColoredElement.CANDLE_BULL) {
                theme.setColor(IChartTheme.ColoredElement.CANDLE_BULL_BORDER, color);
            }
        }
        return theme;
    }
}
