/*
 * Holds the settings of a strategy tester panel and copies them to and from a Preferences node.
 * save always writes the panel id, and writes the path, instrument list and data loading method
 * only when they are set. read rebuilds a bean from the same keys, with defaults for the missing
 * ones. The chart period takes part in neither and is transient, so after read or Java
 * deserialization it is null until it is set.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.Instrument;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.charts.data.datacache.JForexPeriod;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

/**
 * Settings of a strategy tester panel: the strategy file, the instruments tested, the chart period and
 * how data is loaded.
 */
public class StrategyTestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * -1 is the value both a new bean and read use when no panel id is known.
     */
    private int panelChartId = -1;
    private String strategyBinaryPath;
    private Set<Instrument> instruments;
    private transient JForexPeriod chartPeriod;
    private ITesterClient.DataLoadingMethod dataLoadingMethod;

    public int getPanelChartId() {
        return panelChartId;
    }

    public void setPanelChartId(int panelChartId) {
        this.panelChartId = panelChartId;
    }

    public String getStrategyBinaryPath() {
        return strategyBinaryPath;
    }

    public void setStrategyBinaryPath(String strategyBinaryPath) {
        this.strategyBinaryPath = strategyBinaryPath;
    }

    public Set<Instrument> getInstruments() {
        return instruments;
    }

    public void setInstruments(Set<Instrument> instruments) {
        this.instruments = instruments;
    }

    public JForexPeriod getChartPeriod() {
        return chartPeriod;
    }

    public void setChartPeriod(JForexPeriod chartPeriod) {
        this.chartPeriod = chartPeriod;
    }

    public ITesterClient.DataLoadingMethod getDataLoadingMethod() {
        return dataLoadingMethod;
    }

    public void setDataLoadingMethod(ITesterClient.DataLoadingMethod dataLoadingMethod) {
        this.dataLoadingMethod = dataLoadingMethod;
    }

    /**
     * Writes the settings under the node; the chart period is saved beside it by the caller.
     */
    public void save(Preferences node) {
        node.putInt("panelChartId", panelChartId);
        // A null field is skipped, so a value stored earlier under the same key stays in the node.
        if (strategyBinaryPath != null) {
            node.put("strategyBinaryPath", strategyBinaryPath);
        }
        if (instruments != null) {
            // Instruments are joined by '|' in the set's iteration order: two instruments A and B
            // give "A|B", and an empty set gives an empty string.
            StringBuilder names = new StringBuilder();
            for (Instrument instrument : instruments) {
                if (names.length() > 0) {
                    names.append('|');
                }
                names.append(instrument.toString());
            }
            node.put("instruments", names.toString());
        }
        if (dataLoadingMethod != null) {
            node.put("dataLoadingMethod", dataLoadingMethod.name());
        }
    }

    public static StrategyTestBean read(Preferences node) {
        StrategyTestBean bean = new StrategyTestBean();
        bean.setPanelChartId(node.getInt("panelChartId", -1));
        bean.setStrategyBinaryPath(node.get("strategyBinaryPath", null));
        String names = node.get("instruments", null);
        if (names != null) {
            // A LinkedHashSet keeps the instruments in the order their names were stored.
            Set<Instrument> instruments = new LinkedHashSet<Instrument>();
            // StringTokenizer skips empty tokens, so an empty string yields an empty set rather
            // than null; a name that Instrument.fromString returns null for is dropped.
            for (StringTokenizer tokenizer = new StringTokenizer(names, "|"); tokenizer.hasMoreTokens(); ) {
                Instrument instrument = Instrument.fromString(tokenizer.nextToken());
                if (instrument != null) {
                    instruments.add(instrument);
                }
            }
            bean.setInstruments(instruments);
        }
        // A node without the key yields PIVOT_TICKS; valueOf throws IllegalArgumentException for a
        // stored name that is not a constant of the enum.
        String method = node.get("dataLoadingMethod", ITesterClient.DataLoadingMethod.PIVOT_TICKS.name());
        bean.setDataLoadingMethod(ITesterClient.DataLoadingMethod.valueOf(method));
        return bean;
    }
}
