/*
 * Persists chart drawings in java.util.prefs nodes and reads them back, and keeps one node of
 * last-used settings per drawing type. Drawings sit under a chart node's "drawings" child, one
 * child per drawing. Reading accepts two formats told apart by a "version" key: a serialized
 * object (0), or fields written by the drawing itself and rebuilt through the injected factory
 * (1). Saving writes format 1. Unreadable format-0 entries are deleted while loading, with a
 * single flush at the end.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.dds2.greed.gui.IChartObjectCommon;
import com.dalralix.dds2.greed.gui.IDrawingsFactory;

import java.awt.BasicStroke;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DrawingsPreferences {
    private static Logger LOGGER = LoggerFactory.getLogger(DrawingsPreferences.class);

    /**
     * Rebuilds format-1 drawings from their nodes; set once by the constructor.
     */
    private IDrawingsFactory drawingsFactory;

    DrawingsPreferences(IDrawingsFactory drawingsFactory) {
        this.drawingsFactory = drawingsFactory;
    }
    
    /**
     * Reads the "drawings" child of the given chart node; node() creates that child in memory if
     * absent, so a chart with no drawings yields an empty list.
     */
    List<IChartObject> getDrawingsFor(Preferences chartNode) {
        Preferences drawingsNode = chartNode.node("drawings");
        return loadDrawingFromNode(drawingsNode);
    }

    /**
     * Finds the chart by id under the charts root, then reads its drawings through the overloads
     * below.
     */
    List<IChartObject> getDrawingsFor(Integer chartId) {
        Preferences chartNodes = MainPreferenceNodes.getChartsNode();
        return getDrawingsFor(chartId, chartNodes);
    }

    /**
     * Returns each drawing that could be restored from the children of drawingsNode, in the order
     * their names are listed. Children with a version other than 0 or 1 are neither returned nor
     * removed.
     */
    List<IChartObject> loadDrawingFromNode(Preferences drawingsNode) {
        boolean flushNeeded = false;
        List<IChartObject> drawings = new ArrayList<>();

        String[] ids = PreferenceUtils.getChildrenNames(drawingsNode);
        for (String id : ids) {
            Preferences drawingNode = drawingsNode.node(id);
            int version = drawingNode.getInt("version", 0);

            // Version 0 also covers entries with no "version" key, since 0 is the default.
            if (version == 0) {
                try {
                    byte[] drawingContent = drawingNode.getByteArray("content", null);
                    // Missing, empty, undeserializable or wrongly typed content all end in the
                    // catch block, which deletes the entry.
                    if (drawingContent == null || drawingContent.length == 0) {
                        throw new Exception("Drawing content is empty");
                    }
                    Object object = PreferenceUtils.bytesToObject(drawingContent);
                    if (!(object instanceof IChartObject)) {
                        throw new Exception("Object stored in drawing content isn't instance of IChartObject");
                    }
                    IChartObject chartObject = (IChartObject)object;
                    chartObject.setMenuEnabled(true);
                    byte[] strokeRaw = drawingNode.getByteArray("stroke", null);
                    if (strokeRaw != null && strokeRaw.length > 0) {
                        // A stored stroke replaces the object's own; if it isn't a BasicStroke the
                        // cast fails and the whole entry is dropped as unreadable.
                        chartObject.setStroke((BasicStroke)PreferenceUtils.bytesToObject(strokeRaw));
                    }
                    drawings.add(chartObject);
                    // A global object is still returned this time, but its stored entry is
                    // deleted, so later loads of this node won't see it.
                    if (chartObject instanceof IChartObjectCommon) {
                        if (((IChartObjectCommon)chartObject).isGlobal()) {
                            PreferenceUtils.removeNode(drawingNode);
                            flushNeeded = true;
                        }
                    }
                } catch (Exception e) {
                    LOGGER.debug("Unable to restore IChartObject : " + e.getMessage());
                    // Only marks the set dirty; the flush is deferred to one call after the loop.
                    PreferenceUtils.removeNode(drawingNode);
                    flushNeeded = true;
                }
            } else if (version == 1) {
                IChart.Type type = IChart.Type.valueOf(drawingNode.get("type", null));
                IChartObject chartObject = drawingsFactory.loadDrawing(type, drawingNode);
                // A null from the factory skips the drawing but keeps its node.
                if (chartObject != null) {
                    drawings.add(chartObject);
                }
            }
        }

        if (flushNeeded) {
            PreferenceUtils.flush(drawingsNode);
        }
        return drawings;
    }

    /**
     * Saves each non-null object into the given chart node; a null list does nothing. Looping over
     * a copy keeps the loop unaffected if the passed list changes while saving. Each saved object
     * flushes the chart node once.
     */
    void saveChartObjects(List<IChartObject> chartObjects, Preferences chartNode) {
        if (chartObjects != null) {
            chartObjects = new ArrayList<>(chartObjects);
            for (IChartObject chartObject : chartObjects) {
                if (chartObject == null) {
                    continue;
                }
                saveChartObject(chartObject, chartNode);
            }
        }
    }
    private List<IChartObject> getDrawingsFor(Integer chartId, Preferences chartNodes) {
        Preferences chartNode = chartNodes.node(chartId.toString());
        return getDrawingsFor(chartNode);
    }

    /**
     * Saves one drawing into the chart node found by id.
     */
    void saveChartObject(Integer chartId, IChartObject chartObject) {
        Preferences chartNode = MainPreferenceNodes.getChartNode(chartId);
        saveChartObject(chartObject, chartNode);
    }

    /**
     * Rewrites the drawing's node from scratch. Its keys and child nodes are cleared first, so
     * nothing left from an earlier save mixes with the new fields. Then type and version 1 are
     * written, so loadDrawingFromNode sends it to the factory, and the object writes its own
     * fields. A failure while listing children is ignored, and one inside savePreferences is only
     * logged, leaving the node with just type and version.
     */
    private void saveChartObject(IChartObject chartObject, Preferences chartNode) {
        if (chartObject.getType() == IChart.Type.ORDER_LINE) {
            //we do not save orders
            return;
        }

        Preferences drawingNode = MainPreferenceNodes.getDrawingNode(chartNode, chartObject);

        PreferenceUtils.clear(drawingNode);
        try {
            String[] childrenNames = drawingNode.childrenNames();
            for (String childName : childrenNames) {
                Preferences child = drawingNode.node(childName);
                child.removeNode();
            }
        } catch (BackingStoreException e) {
        }

        drawingNode.put("type", chartObject.getType().name());
        drawingNode.putInt("version", 1);
        try {
            ((IChartObjectCommon)chartObject).savePreferences(drawingNode, false);
        } catch (Exception ex) {
            LOGGER.error(ex.getMessage(), ex);
        }

        PreferenceUtils.flush(chartNode);
    }

    /**
     * Deletes the drawing's node under the chart found by id, located by the same getDrawingNode
     * lookup that saving uses.
     */
    void removeDrawing(Integer chartId, IChartObject chartObject) {
        Preferences chartNode = MainPreferenceNodes.getChartNode(chartId);
        Preferences drawingNode = MainPreferenceNodes.getDrawingNode(chartNode, chartObject);
        PreferenceUtils.removeNode(drawingNode);
        PreferenceUtils.flush(drawingNode);
    }
    
    /**
     * Deletes a drawing stored under an indicator, named by the object's hashCode inside the
     * indicator's "indicatorDrawings" child, the node IndicatorPreferences loads indicator
     * drawings from.
     */
    void removeDrawing(int chartPanelId, int indicatorId, IChartObject editedChartObject ) {
        Preferences chartNode = MainPreferenceNodes.getChartNode(chartPanelId);
        Preferences indicatorsNode = MainPreferenceNodes.getIndicatorsNode(chartNode);
        Preferences indicatorNode = indicatorsNode.node(String.valueOf(indicatorId));
        Preferences indicatorDrawingsNode = indicatorNode.node("indicatorDrawings");
        Preferences drawingNode = indicatorDrawingsNode.node(String.valueOf(editedChartObject.hashCode()));
        PreferenceUtils.removeNode(drawingNode);    
        PreferenceUtils.flush(drawingNode);    
    }

    /**
     * Stores the object's settings as the defaults for its type, one node per type name. The old
     * node is removed before being recreated, so keys and children it no longer writes don't
     * survive. savePreferences gets true here, against false for a chart's own drawing.
     */
    void saveLastUsedDrawingSettings(IChartObject chartObject) {
        if (chartObject.getType() == IChart.Type.ORDER_LINE) {
            //we do not save orders
            return;
        }

        try {
            Preferences lastUsedDrawingsSettingsNode = MainPreferenceNodes.getLastUsedDrawingsSettingsNode();
            if (lastUsedDrawingsSettingsNode.nodeExists(chartObject.getType().name())) {
                Preferences drawingSettingsNode = lastUsedDrawingsSettingsNode.node(chartObject.getType().name());
                drawingSettingsNode.removeNode();
            }
            Preferences drawingSettingsNode = lastUsedDrawingsSettingsNode.node(chartObject.getType().name());
            ((IChartObjectCommon)chartObject).savePreferences(drawingSettingsNode, true);
        } catch (BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Applies the stored defaults for the object's type, if any; nodeExists is checked first
     * because node() would create an empty node.
     */
    void restoreLastUsedDrawingSettings(IChartObject chartObject) {
        try {
            Preferences lastUsedDrawingsSettingsNode = MainPreferenceNodes.getLastUsedDrawingsSettingsNode();
            if (lastUsedDrawingsSettingsNode.nodeExists(chartObject.getType().name())) {
                Preferences drawingSettingsNode = lastUsedDrawingsSettingsNode.node(chartObject.getType().name());
                ((IChartObjectCommon)chartObject).loadPreferences(drawingSettingsNode, true);
            }
        } catch (BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Deletes the stored defaults for the object's type; nothing happens if there are none.
     */
    void removeLastUsedDrawingSettings(IChartObject chartObject) {
        try {
            Preferences lastUsedDrawingsSettingsNode = MainPreferenceNodes.getLastUsedDrawingsSettingsNode();
            if (lastUsedDrawingsSettingsNode.nodeExists(chartObject.getType().name())) {
                Preferences drawingSettingsNode = lastUsedDrawingsSettingsNode.node(chartObject.getType().name());
                drawingSettingsNode.removeNode();
            }
        } catch (BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
