/*
 * Persists strategy tester setups in Java Preferences and reads them back. save wipes the
 * strategy-test node and writes one child per bean, named by its panel chart id. Each child holds
 * plain keys (instruments, strategyFile, chartPeriod) plus a "content" child filled by
 * StrategyTestBean.save and marked with version 2. getStrategyTestBeans reads the root node as a
 * single bean in the older layout, then each child node, and getStrategyTestBeanImpl picks the
 * layout from the version key. Entries that fail to load are pruned from the store as they are
 * read.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.Instrument;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.gui.SettingsNode;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TesterPreferences {

    private static Logger LOGGER = LoggerFactory.getLogger(TesterPreferences.class);

    private static Preferences getStrategyTestNode() {
        return PreferenceUtils.getNode(SettingsNode.STRATEGY_TEST);
    }

    /**
     * Replaces every stored setup. Removing the node first drops panels absent from the list; if
     * that removal fails it is only logged, and the new entries are written over whatever remains.
     * Two beans with the same panel id share one child node, so the later one's keys win. Ends
     * with one flush of the whole subtree.
     */
    public static void save(List<StrategyTestBean> strategyTestBeans) {
        try {
            getStrategyTestNode().removeNode();
        } catch (BackingStoreException ex) {
            LOGGER.error("Failed to clean user preferences.", ex);
        }
        // Looked up again because the earlier instance was removed, and operations on a removed
        // Preferences node throw IllegalStateException.
        Preferences node = getStrategyTestNode();
        for (StrategyTestBean strategyTestBean : strategyTestBeans) {
            int panelId = strategyTestBean.getPanelChartId();
            Preferences panelNode = node.node(Integer.toString(panelId));
            saveStrategyTestBeanImpl(panelNode, strategyTestBean);
        }

        PreferenceUtils.flush(node);
    }

    /**
     * Writes one bean into its panel node. The readable keys are written only when the instrument
     * set is non-null; getStrategyTestBeanImpl returns null for a node without the instruments
     * key, whatever the content child holds.
     */
    protected static void saveStrategyTestBeanImpl(Preferences node, StrategyTestBean bean) {

        if (bean.getInstruments() != null) {
            // Joins instrument names with "|" and skips nulls. The trailing separator is cut, so
            // two instruments give "A|B". An empty or all-null set stores an empty string, which
            // the reader also treats as no bean.
            StringBuilder instruments = new StringBuilder();
            for (Instrument instrument : bean.getInstruments()) {

                if (instrument != null) {
                    instruments.append(instrument.toString()).append("|");
                }
            }
            if (instruments.length() > 0) {
                instruments.deleteCharAt(instruments.length() - 1);
            }
            node.put("instruments", instruments.toString());

            if (bean.getStrategyBinaryPath() != null) {
                node.put("strategyFile", bean.getStrategyBinaryPath());
            }

            if (bean.getChartPeriod() != null) {
                Preferences chartPeriodNode = node.node("chartPeriod");
                JForexPeriodPreferences.saveJForexPeriod(chartPeriodNode, bean.getChartPeriod());
            }
        }

        // The version key is written only after bean.save() succeeds. On any failure the whole
        // panel node, including the keys above, is deleted so no half-written entry is left.
        try {
            // store in new format
            Preferences strategyTestNode = node.node("content");
            bean.save(strategyTestNode);
            node.putInt("version", 2);
        } catch (Exception ex) {
            LOGGER.warn("Unable to store strategy test bean");
            LOGGER.error(ex.getMessage(), ex);
            PreferenceUtils.removeNode(node);
        }
    }

    /**
     * Result order: the root bean from the older single-entry layout first, then children in the
     * order childrenNames() returns.
     */
    public static List<StrategyTestBean> getStrategyTestBeans() {
        List<StrategyTestBean> result = new LinkedList<StrategyTestBean>();

        Preferences strategyTestNode = getStrategyTestNode();
        StrategyTestBean oldBean = getStrategyTestBeanImpl(strategyTestNode);

        if (oldBean != null) {
            // The root entry belongs to no panel, so it gets -1 and its strategy path is dropped.
            oldBean.setStrategyBinaryPath(null);
            oldBean.setPanelChartId(-1);
            result.add(oldBean);
        }

        try {
            String[] names = strategyTestNode.childrenNames();
            for (String name : names) {
                Preferences childNode = strategyTestNode.node(name);
                StrategyTestBean testBean = getStrategyTestBeanImpl(childNode);
                if (testBean != null) {
                    try {
                        // Child names are the panel ids written by save(); a name that is not a
                        // number yields -1 instead.
                        testBean.setPanelChartId(Integer.parseInt(name));
                    } catch (NumberFormatException ex) {
                        testBean.setPanelChartId(-1);
                    }
                    result.add(testBean);
                }
            }
        } catch (BackingStoreException ex) {
            LOGGER.debug("Unable to restore strategy test beans.", ex);
        }

        return result;
    }

    /**
     * Returns null when the instruments key is missing, when it yields no instruments, when the
     * legacy byte content is missing or empty, or when reading throws.
     */
    protected static StrategyTestBean getStrategyTestBeanImpl(Preferences node) {
        String instruments = node.get("instruments", null);
        String strategyPath = node.get("strategyFile", null);

        if (instruments != null) {
            Set<Instrument> instrumentsSet = new LinkedHashSet<Instrument>();

            // Each "|"-separated token is cut at its first comma and only the part before it is
            // parsed. The LinkedHashSet keeps first-seen order and drops duplicates, so "A,x|B|A"
            // gives {A, B}.
            StringTokenizer tokenizer = new StringTokenizer(instruments, "|");
            String token;

            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();

                StringTokenizer instrumentTokenizer = new StringTokenizer(token, ",");
                instrumentsSet.add(Instrument.fromString(instrumentTokenizer.nextToken()));
            }

            if (instrumentsSet.size() == 0) {
                return null;
            }

            try {

                // In the version 2 layout the parsed instrument set only decides whether the entry
                // counts; the bean returned is whatever StrategyTestBean.read builds from the
                // content child.
                if (node.getInt("version", -1) == 2) {
                    // new format
                    Preferences strategyTestNode = node.node("content");
                    StrategyTestBean strategyTestBean = StrategyTestBean.read(strategyTestNode);
                    return strategyTestBean;
                } else {
                    // Older layout: the bean is a serialized object under the "content" key, and
                    // the separate keys supply its instruments, strategy path and chart period.
                    byte[] raw = node.getByteArray("content", null);
                    if ((raw == null) || (raw.length <= 0)) {
                        return null;
                    }
                    StrategyTestBean strategyTestBean = (StrategyTestBean) PreferenceUtils.bytesToObject(raw);
                    strategyTestBean.setInstruments(instrumentsSet);
                    strategyTestBean.setStrategyBinaryPath(strategyPath);
                    // Entries without a data loading method default to PIVOT_TICKS.
                    if (strategyTestBean.getDataLoadingMethod() == null) {
                        strategyTestBean.setDataLoadingMethod(ITesterClient.DataLoadingMethod.PIVOT_TICKS);
                    }

                    if (node.nodeExists("chartPeriod")) {
                        JForexPeriod jForexPeriod = JForexPeriodPreferences.restoreJForexPeriod(node.node("chartPeriod"));
                        strategyTestBean.setChartPeriod(jForexPeriod);
                    }

                    return strategyTestBean;
                }
            } catch (Exception ex) {
                LOGGER.warn("Unable to restore strategy test bean: " + ex.getMessage());
                // An unreadable panel entry is deleted together with its children, so it fails
                // only once. For the root node only the "instruments" key is dropped, so the
                // panel entries beneath it survive.
                if (node.absolutePath().equals(getStrategyTestNode().absolutePath())) {
                    node.remove("instruments");
                } else {
                    PreferenceUtils.removeNode(node);
                }
                return null;
            }
        } else {
            return null;
        }
    }
}
