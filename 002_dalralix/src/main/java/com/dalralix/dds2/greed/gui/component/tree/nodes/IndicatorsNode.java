/*
 * Builds the root of the indicators tree with three fixed sections (common, custom and recently
 * used) and fills them from the indicators provider. Built-in indicators go into the common
 * section, split into subgroup nodes by group name, and custom ones go into the custom section.
 * Any indicator with a last-used setting also gets a second, separate node in the recent section.
 * The root then switches filtering on with the sentinel pattern, so the recent section stays
 * hidden while it has no children, even when no search text is set.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Root tree node for indicators tree.
 */
public class IndicatorsNode extends IndicatorsGroupNode {

    private static final Logger LOGGER = LoggerFactory.getLogger(IndicatorsNode.class);

    private final IndicatorsGroupNode commonNode = new CommonIndicatorsNode(this);
    private final CustomIndicatorsNode customNode = new CustomIndicatorsNode(this);
    private final RecentIndicatorsNode recentNode = new RecentIndicatorsNode(this);

    public IndicatorsNode(final WorkspaceRootNode parent) {
        super(parent, "tree.node.indicators");
        // The sections are added while the pattern is still empty, and findNewIndex here appends,
        // so they keep this order.
        addTreeNode(commonNode);
        addTreeNode(customNode);
        addTreeNode(recentNode);
        build();
        // The update override below turns this into the sentinel pattern, which builds the
        // filtered lists.
        update("");
    }

    private void build() {
        // Any exception is logged and ends the scan, leaving the nodes added so far in place.
        try {
            IndicatorsProvider provider = IndicatorsProvider.getInstance();
            Collection<String> allIndicatorNames = provider.getAllNames();
            // Caches one subgroup node per group name, so later indicators of the same group share
            // it.
            Map<String, IndicatorsGroupNode> indicatorGroups = new HashMap<String, IndicatorsGroupNode>();

            ClientSettingsStorage clientSettingsStorage =
                    (ClientSettingsStorage)GreedContext.get("settingsStorage");

            for (String name : allIndicatorNames) {
                if (IndicatorsProvider.isIndicatorDeprecated(name)) {
                    continue;
                }

                IIndicator indicator;
                // Registered info is preferred; otherwise an instance is created for its info, and
                // names yielding neither are skipped.
                IndicatorInfo indicatorInfo = provider.getRegisteredIndicatorInfo(name);
                if (indicatorInfo == null) {
                    indicator = provider.getIndicator(name);
                    if (indicator == null) {
                        continue;
                    }
                    indicatorInfo = indicator.getIndicatorInfo();
                }
                String groupName = indicatorInfo.getGroupName();
                // The upper-cased name is used for the chart check, the custom-name lookup and the
                // last-used lookup below.
                String indicatorName = indicatorInfo.getName().toUpperCase();
                String indicatorTitle = indicatorInfo.getTitle();

                if (!provider.isEnabledOnCharts(indicatorName)) {
                    continue;
                }

                //Standard indicators go to the common node, custom ones to the custom node
                if (!provider.getCustomIndicatorNames().contains(indicatorName)) {
                    IndicatorsGroupNode groupNode;
                    // An empty group name puts the node directly under the common section.
                    if (!groupName.isEmpty()) {
                        groupNode = indicatorGroups.get(groupName);
                        if (groupNode == null) {
                            groupNode = new IndicatorsGroupNode(commonNode, groupName);
                            commonNode.addTreeNode(groupNode);
                            indicatorGroups.put(groupName, groupNode);
                        }
                    } else {
                        groupNode = commonNode;
                    }

                    // Built-in indicators without a class get an empty class name.
                    Class<? extends IIndicator> indicatorClass = provider.getBuiltInIndicatorClass(indicatorName);
                    DukaIndTreeNode dukaIndNode =
                            new DukaIndTreeNode(indicatorName + " - " + indicatorTitle, indicatorName,
                                                indicatorClass != null ? indicatorClass.getCanonicalName() : "", groupNode);
                    groupNode.addTreeNode(dukaIndNode);

                    if (clientSettingsStorage.getLastUsedIndicatorByName(indicatorName) != null) {
                        // A separate node is built for the recent section rather than reusing
                        // dukaIndNode, whose parent is the group node.
                        dukaIndNode =
                                new DukaIndTreeNode(indicatorName + " - " + indicatorTitle, indicatorName,
                                                    indicatorClass != null ? indicatorClass.getCanonicalName() : "", recentNode);
                        recentNode.addTreeNode(dukaIndNode);
                    }
                } else {
                    CustIndicatorWrapper custIndWrapper = provider.getCustomIndicatorWrapperByName(indicatorName);
                    // Each custom node, including its recent copy, takes a fresh service id from
                    // IdManager.
                    CustIndTreeNode custIndNode = new CustIndTreeNode(custIndWrapper, customNode,
                                                                      IdManager.getInstance().getNextServiceId());
                    customNode.addTreeNode(custIndNode);

                    if (clientSettingsStorage.getLastUsedIndicatorByName(indicatorName) != null) {
                        custIndNode = new CustIndTreeNode(custIndWrapper, recentNode,
                                                          IdManager.getInstance().getNextServiceId());
                        recentNode.addTreeNode(custIndNode);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public String getName() {
        // The stored name is a localization key, resolved on every call.
        return LocalizationManager.getText(super.getName());
    }

    @Override
    public void update(final String pattern) {
        // An empty pattern becomes the sentinel, so this root always keeps a filtered list and
        // matches below decides visibility.
        super.update(pattern.isEmpty() ? DUMMY_PATTERN : pattern);
    }

    @Override
    protected boolean matches(final WorkspaceTreeNode child) {
        // The recent section is shown only while it has children; the other sections use the
        // inherited test.
        if (child instanceof RecentIndicatorsNode) {
            return child.getChildCount() > 0;
        }

        return super.matches(child);
    }

    @Override
    protected int findNewIndex(final WorkspaceTreeNode child) {
        // Keeps the fixed sections in insertion order instead of applying the group sorting.
        return childNodes.size();
    }

    public CustomIndicatorsNode getCustomNode() {
        return customNode;
    }

    public RecentIndicatorsNode getRecentNode() {
        return recentNode;
    }
}
