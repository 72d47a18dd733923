/*
 * Combo box listing every chart that the "chartsController" entry of GreedContext reports, each
 * shown as "instrument name, localized period". The renderer builds this text from the chart's
 * instrument and feed descriptor, a null entry shows as empty text, and the chart passed in is
 * selected once all items are added.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.api.IChart;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;

public class StrategiesChartComboBox extends CommonComboBox<IChart> {
    public StrategiesChartComboBox(IChart selectedChart) {
        super();
        setRenderer(new CommonComboboxCellRenderer<IChart>() {
            @Override
            public Component getListCellRendererComponent(JList<? extends IChart> list, IChart value, int index, boolean isSelected, boolean cellHasFocus) {
                Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                   // The renderer's component is cast to JLabel, so the base renderer must return
                   // a label; e.g. a chart on one instrument with an hourly feed reads "name,
                   // period" joined by a comma and a space.
                   if (value != null) {
                    IChart chart = IChart.class.cast(value);
                    String instrumentName = InstrumentUtils.getName(chart.getInstrument());
                    String periodName = ChartsLocalizator.localize(JForexPeriod.createJForexPeriod(chart.getFeedDescriptor()));
                    ((JLabel) comp).setText(instrumentName + ", " + periodName);
                } else {
                    ((JLabel) comp).setText("");
                }
                return comp;
            }
        });
        DDSChartsController ddsChartController = (DDSChartsController) GreedContext.get("chartsController");
        for (IChart chart : ddsChartController.getICharts()) {
            addItem(chart);
        }
        // Selecting comes after all charts are added, so the given chart can be matched against
        // the filled list.
        setSelectedItem(selectedChart);
    }
}
