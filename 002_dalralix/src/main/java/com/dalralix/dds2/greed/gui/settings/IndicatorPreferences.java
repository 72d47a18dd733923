/*
 * Reads and writes indicator settings in java.util.prefs: a list of recently used indicators, and
 * per chart the indicators with their drawings and levels. Loading turns stored beans into
 * wrappers built with a context from the chart bean. It then attaches each wrapper's drawings
 * through DrawingsPreferences and its levels from serialized entries. Writing indicator fields is
 * left to IndicatorPreferencesSaver, and reading beans to IndicatorPreferencesLoader. init must
 * supply these collaborators before any method that uses them is called.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IChartObject;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.LevelInfo;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.charts.persistence.IndicatorBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class IndicatorPreferences {
    private static Logger LOGGER = LoggerFactory.getLogger(IndicatorPreferences.class);

    private IndicatorPreferencesLoader indicatorPreferencesLoader;
    private ChartBeanPreferences chartBeanPreferences;
    private DrawingsPreferences drawingsPreferences;
    private IndicatorPreferencesSaver indicatorPreferencesSaver;

    /**
     * Wires the collaborators; until it runs the fields are null and the methods that use them
     * fail.
     */
    void init(IndicatorPreferencesLoader indicatorPreferencesLoader, ChartBeanPreferences chartBeanPreferences, DrawingsPreferences drawingsPreferences, IndicatorPreferencesSaver indicatorPreferencesSaver) {
        this.indicatorPreferencesLoader = indicatorPreferencesLoader;
        this.chartBeanPreferences = chartBeanPreferences;
        this.drawingsPreferences = drawingsPreferences;
        this.indicatorPreferencesSaver = indicatorPreferencesSaver;
    }

    /**
     * Records an indicator as recently used. Its node, named by getIndicatorNodeName, gets the
     * current time as "lastUsedDate" plus its parameters, levels and advanced settings. A name
     * already present reuses and overwrites the same node. The whole recent-list node is flushed.
     */
    void addLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean) {
        String indicatorName = indicatorBean.getName();
        // Example: "ma/ema" becomes node "MA&#47;EMA".
        String nodeName =  getIndicatorNodeName(indicatorName);
        
        Preferences lastUsedIndicatorsPrefs = MainPreferenceNodes.getLastUsedIndicatorsNode();
        Preferences indicatorNode = lastUsedIndicatorsPrefs.node(nodeName);
        indicatorNode.putLong("lastUsedDate", System.currentTimeMillis());
        indicatorPreferencesSaver.saveIndicatorParams(indicatorBean, indicatorNode);
        indicatorPreferencesSaver.saveLevelInfoList(indicatorBean, indicatorNode); 
        indicatorPreferencesSaver.saveAdvancedSettings(indicatorBean, indicatorNode);
        PreferenceUtils.flush(lastUsedIndicatorsPrefs);
    }

    void removeLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean) {
        removeLastUsedIndicatorByName(indicatorBean.getName());
    }

    /**
     * Uses the same name mapping as adding, so any casing of the name removes the entry.
     */
    void removeLastUsedIndicatorByName(String indicatorName) {
        String nodeName =  getIndicatorNodeName(indicatorName);
        
        Preferences lastUsedIndicatorsPrefs = MainPreferenceNodes.getLastUsedIndicatorsNode();
        Preferences indicatorNode = lastUsedIndicatorsPrefs.node(nodeName);
        PreferenceUtils.removeNode(indicatorNode);
        PreferenceUtils.flush(indicatorNode);
    }

    /**
     * Removes the whole recent-list node at once; there is no explicit flush here, and a storage
     * failure is only logged.
     */
    void clearAllLastUsedIndicatorNames() {
        try {
            MainPreferenceNodes.getLastUsedIndicatorsNode().removeNode();
        } catch (BackingStoreException ex) {
            LOGGER.warn("Failed to clean a last used indicators list.", ex);
        }
    }

    /**
     * Rewrites the settings of an indicator already in the recent list and leaves its lastUsedDate
     * as it was; names not yet stored are ignored rather than added.
     */
    void updateLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean) {
        try {
            String indicatorName = indicatorBean.getName();
            String nodeName =  getIndicatorNodeName(indicatorName);

            Preferences lastUsedIndicatorsPrefs = MainPreferenceNodes.getLastUsedIndicatorsNode();
            if(lastUsedIndicatorsPrefs.nodeExists(nodeName)) {
                
                Preferences indicatorNode = lastUsedIndicatorsPrefs.node(nodeName);
                indicatorPreferencesSaver.saveIndicatorParams(indicatorBean, indicatorNode);
                indicatorPreferencesSaver.saveLevelInfoList(indicatorBean, indicatorNode); 
                indicatorPreferencesSaver.saveAdvancedSettings(indicatorBean, indicatorNode);
                PreferenceUtils.flush(lastUsedIndicatorsPrefs);
            }
        } catch (BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Builds the recent list. Each stored node name is turned back into an indicator name,
     * deprecated ones are skipped, and the loader rebuilds the bean, dropping nulls. The TreeSet
     * orders beans by their own ordering and keeps only one of any that compare equal. On a
     * storage failure an empty list is returned.
     */
    List<LastUsedIndicatorBean> getLastUsedIndicatorNames() {
        try {
            Preferences lastUsedIndicatorsPrefs = MainPreferenceNodes.getLastUsedIndicatorsNode();
            String[] nodeNames = lastUsedIndicatorsPrefs.childrenNames();
            
            SortedSet<LastUsedIndicatorBean> sortedIndicators = new TreeSet<LastUsedIndicatorBean>();
            for(String nodeName : nodeNames) {
                String indicatorName = getIndicatorName(nodeName);
                if (!IndicatorsProvider.isIndicatorDeprecated(indicatorName)) {
                    LastUsedIndicatorBean lastUsedIndicatorBean = indicatorPreferencesLoader.getLastUsedIndicatorByName(indicatorName);
                    if (lastUsedIndicatorBean != null) {
                        sortedIndicators.add(lastUsedIndicatorBean);
                    }
                }
            }
            
            // Keeps the first ten: with 12 beans, i runs from 10 down to 1 over the first ten and
            // is 0 at the eleventh, so the eleventh and twelfth are removed.
            if(sortedIndicators.size() > 10) {
                int i = 10;
                Iterator<LastUsedIndicatorBean> iterator = sortedIndicators.iterator();
                while(iterator.hasNext()) {
                    LastUsedIndicatorBean lastUsedIndicatorBean = iterator.next();
                    if(i <= 0) {
                        iterator.remove();
                    }
                    i--;
                }
            }
            return new ArrayList<LastUsedIndicatorBean>(sortedIndicators);
        } catch (BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return new ArrayList<LastUsedIndicatorBean>(0);
    }

    private String getIndicatorName(String nodeName) {
        // Only reverses the "/" escape, not the upper-casing. "MA&#47;EMA" gives "MA/EMA".
        String indicatorName = nodeName.replace("&#47;","/");
        return indicatorName;
    }

    /**
     * When dontSaveSettings is true nothing is read and an empty list is returned. Otherwise the
     * chart's node and bean are both looked up by the same panel id.
     */
    List<IndicatorWrapper> getIndicatorWrappers(int chartPanelId, boolean dontSaveSettings) {
        if (dontSaveSettings) {
            return new ArrayList<IndicatorWrapper>();
        }
        Preferences chartNodes = MainPreferenceNodes.getChartsNode();
        Preferences chartNode = chartNodes.node(String.valueOf(chartPanelId));

        ChartBean chartBean = chartBeanPreferences.getChartBean(chartPanelId);
        return getIndicatorWrappers(chartBean, chartNode);
    }

    public void removeIndicator(Integer chartId, Integer indicatorId) {
        Preferences chartNode = MainPreferenceNodes.getChartNode(chartId);
        removeIndicator(chartNode, indicatorId);
    }

    /**
     * The removal is persisted by flushing the parent indicators node.
     */
    public void removeIndicator(Preferences chartNode, Integer indicatorId) {
        Preferences indicatorsNode = MainPreferenceNodes.getIndicatorsNode(chartNode);
        Preferences indicatorNode = indicatorsNode.node(String.valueOf(indicatorId));
        PreferenceUtils.removeNode(indicatorNode);
        PreferenceUtils.flush(indicatorsNode);
    }


    /**
     * Turns the chart's stored indicator beans into wrappers, skipping names not registered with
     * IndicatorsProvider. Each bean gets a fresh context carrying the chart's feed descriptor and
     * instruments. A wrapper is kept, and its id reserved with IdManager, only when conversion
     * returns non-null. An InvalidParameterException instead deletes that indicator from storage.
     * The result is sorted by id and then given its drawings and levels.
     */
    List<IndicatorWrapper> getIndicatorWrappers(ChartBean chartBean, Preferences chartNode) {
        List<IndicatorBean> indicatorBeans = indicatorPreferencesLoader.getIndicatorBeans(chartNode);
        List<IndicatorWrapper> indicatorWrappers = new ArrayList<IndicatorWrapper>();
        for (IndicatorBean indicatorBean: indicatorBeans) {
            if(IndicatorsProvider.getInstance().isIndicatorRegistered(indicatorBean.getName())) {
                try {
                    IFeedDescriptor feedDesc = IndicatorHelper.extractFeedDescriptor(chartBean);

                    IndicatorContext context = IndicatorHelper.createIndicatorContext();
                    context.setFeedDescriptor(feedDesc);
                    context.setChartInstruments(chartBean.getInstruments());

                    IndicatorWrapper indicatorWrapper = DDSChartsActionAdapter.convertToIndicatorWraper(indicatorBean, context, Integer.valueOf(chartBean.getId()));
                    if(indicatorWrapper != null) {
                        IdManager.reserveIndicatorId(indicatorBean.getId());
                        indicatorWrappers.add(indicatorWrapper);
                    }
                } catch (InvalidParameterException e) {
                    LOGGER.warn(e.getMessage(), e);
                    removeIndicator(chartNode, indicatorBean.getId());
                }
            }
        }

        // Ascending by id: wrappers with ids 7, 2, 5 end up as 2, 5, 7.
        Collections.sort(indicatorWrappers, new Comparator<IndicatorWrapper>() {
            @Override
            public int compare(IndicatorWrapper x, IndicatorWrapper y) {
                if(x.getId() > y.getId()) {
                    return 1;
                } else if(x.getId() < y.getId()) {
                    return -1;
                }
                return 0;
            }
        });

        indicatorWrappers = populateIndicatorWrappersWithChartObjects(chartNode, indicatorWrappers);
        indicatorWrappers = populateIndicatorWrappersWithLevelInfos(chartNode, indicatorWrappers);
        
        return indicatorWrappers;
    }
    
    /**
     * Sets each wrapper's drawings from its indicator's "indicatorDrawings" node; a null or empty
     * list is returned unchanged. The same list is modified and returned.
     */
    private List<IndicatorWrapper> populateIndicatorWrappersWithChartObjects(Preferences chartNode, List<IndicatorWrapper> indicatorWrappers) {
        if (indicatorWrappers == null || indicatorWrappers.isEmpty()) {
            return indicatorWrappers;
        }
        for (IndicatorWrapper indicatorWrapper : indicatorWrappers) {
            List<IChartObject> chartObjects = getSubIndicatorDrawingsFor(chartNode, indicatorWrapper.getId());
            indicatorWrapper.setChartObjects(chartObjects);
        }
        return indicatorWrappers;
    }
    
    /**
     * Sets each wrapper's level list from the indicator node matching the wrapper's id.
     */
    private List<IndicatorWrapper> populateIndicatorWrappersWithLevelInfos(Preferences chartNode, List<IndicatorWrapper> indicatorWrappers) {
        if (indicatorWrappers == null || indicatorWrappers.isEmpty()) {
            return indicatorWrappers;
        }
        for (IndicatorWrapper indicatorWrapper : indicatorWrappers) {
            List<LevelInfo> levelInfoList = getSubIndicatorLevelInfoListFor(chartNode, indicatorWrapper.getId());
            indicatorWrapper.setLevelInfoList(levelInfoList);
        }
        return indicatorWrappers;
    }

    /**
     * Finds the chart node by panel id and reads the drawings of one indicator on it.
     */
    List<IChartObject> getSubIndicatorDrawingsFor(int chartPanelId, int subIndicatorId) {
        Preferences chartNode = MainPreferenceNodes.getChartNode(chartPanelId);
        return getSubIndicatorDrawingsFor(chartNode, subIndicatorId);
    }
    
    private List<LevelInfo> getSubIndicatorLevelInfoListFor(Preferences chartNode, int subIndicatorId) {
        Preferences indicatorsNode = MainPreferenceNodes.getIndicatorsNode(chartNode);
        Preferences indicatorNode = indicatorsNode.node(String.valueOf(subIndicatorId));
        return loadLevelInfosFromNode(indicatorNode);
    }

    /**
     * The path runs chart node, indicators node, indicator id, then "indicatorDrawings". Drawings
     * there are read in the same formats as chart drawings, and unreadable format-0 ones are
     * deleted.
     */
    private List<IChartObject> getSubIndicatorDrawingsFor(Preferences chartNode, int subIndicatorId) {
        Preferences indicatorsNode = MainPreferenceNodes.getIndicatorsNode(chartNode);
        Preferences indicatorNode = indicatorsNode.node(String.valueOf(subIndicatorId));
        Preferences indicatorDrawingsNode = indicatorNode.node("indicatorDrawings");
        return drawingsPreferences.loadDrawingFromNode(indicatorDrawingsNode);
    }
    
    /**
     * Reads serialized LevelInfo entries from the "indicatorLevels" child, one child node per
     * level, in listed order. An entry that is empty, can't be deserialized or holds another type
     * is deleted rather than returned. The levels node is flushed once at the end, only if
     * something was deleted.
     */
    List<LevelInfo> loadLevelInfosFromNode(Preferences indicatorNode) {
        boolean flushNeeded = false;
        List<LevelInfo> levelInfoList = new ArrayList<>();

        Preferences indicatorLevelsNode = indicatorNode.node("indicatorLevels");
        String[] ids = PreferenceUtils.getChildrenNames(indicatorLevelsNode);
        for (String id : ids) {
            Preferences levelNode = indicatorLevelsNode.node(id);
            try {
                byte[] levelContent = levelNode.getByteArray("levelContent", null);
                if (levelContent == null || levelContent.length == 0) {
                    throw new Exception("Level content is empty");
                }
                Object object = PreferenceUtils.bytesToObject(levelContent);
                if (!(object instanceof LevelInfo)) {
                    throw new Exception("Object stored in level content isn't instance of LevelInfo");
                }
                LevelInfo chartObject = (LevelInfo)object;

                levelInfoList.add(chartObject);
            } catch (Exception e) {
                LOGGER.debug("Unable to restore LevelInfo : " + e.getMessage());
                PreferenceUtils.removeNode(levelNode);
                flushNeeded = true;
            }
        }

        if (flushNeeded) {
            PreferenceUtils.flush(indicatorLevelsNode);
        }
        return levelInfoList;
    }
    
    /**
     * Upper-cases first, then escapes "/", which java.util.prefs reads as a path separator in node
     * names; names differing only in case therefore share one node.
     */
    String getIndicatorNodeName(String indicatorName) {
        String nodeName = indicatorName.toUpperCase();
        nodeName = nodeName.replace("/","&#47;");
        return nodeName;
    }
}
