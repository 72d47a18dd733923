/*
 * Groups indicator nodes, possibly nested, and keeps its children sorted: subgroups first in name
 * order, then the remaining nodes in name order. The lookup methods walk the full child list
 * depth-first, descending into nested groups. Each returns the first node that passes its test in
 * child order, or null when none does. getIndicatorTreeNodes flattens the same structure into a
 * list.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.ServiceWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Tree node intended to group indicator related tree nodes.
 */
public class IndicatorsGroupNode extends FilteredTreeNode<WorkspaceTreeNode> {

    public IndicatorsGroupNode(final WorkspaceTreeNode parent, final String name) {
        super(parent, name);
    }

    @Override
    protected int findNewIndex(final WorkspaceTreeNode child) {
        // A group child stops at the first non-group or at the first group with a greater name;
        // any other child skips past all groups and stops at the first non-group with a greater
        // name. With children [GroupA, GroupC, X, Z], adding GroupB gives index 1 and adding Y
        // gives index 3. An equal name lands after the existing one, and names compare
        // case-sensitively.
        int index;

        if (child instanceof IndicatorsGroupNode) {
            for (index = 0; index < childNodes.size(); index++) {
                WorkspaceTreeNode node = childNodes.get(index);
                if (!(node instanceof IndicatorsGroupNode) ||
                        (node.getName().compareTo(child.getName()) > 0)) {
                    break;
                }
            }
        } else {
            for (index = 0; index < childNodes.size(); index++) {
                WorkspaceTreeNode node = childNodes.get(index);
                if (!(node instanceof IndicatorsGroupNode) &&
                        (node.getName().compareTo(child.getName()) > 0)) {
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Gets custom or standart indicator node by indicator source file.
     * @param sourceFile
     * @return node or null
     */
    public AbstractServiceTreeNode getServiceBySourceFile(final File sourceFile) {
        AbstractServiceTreeNode serviceNode = null;
        // Searches childNodes, so nodes hidden by the current filter are found as well.
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof IndicatorsGroupNode) {
                // A match in a nested group ends the search; a null result lets the loop go on to
                // later siblings.
                serviceNode = ((IndicatorsGroupNode)child).getServiceBySourceFile(sourceFile);
                if (serviceNode != null) {
                    break;
                }
            } else if (child instanceof AbstractServiceTreeNode) {
                ServiceWrapper wrapper = ((AbstractServiceTreeNode)child).getServiceWrapper();
                File curServiceSourceFile = wrapper.getSourceFile();
                // Services without a source file are skipped.
                if ((curServiceSourceFile != null) && curServiceSourceFile.equals(sourceFile)) {
                    serviceNode = (AbstractServiceTreeNode)child;
                    break;
                }
            }
        }
        return serviceNode;
    }

    /**
     * Gets custom or standart indicator node by binary file.
     * @param binaryFile
     * @return node or null
     */
    public AbstractServiceTreeNode getServiceByBinaryFile(final File binaryFile) {
        AbstractServiceTreeNode serviceNode = null;
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof IndicatorsGroupNode) {
                serviceNode = ((IndicatorsGroupNode)child).getServiceByBinaryFile(binaryFile);
                if (serviceNode != null) {
                    break;
                }
            } else if (child instanceof AbstractServiceTreeNode) {
                ServiceWrapper wrapper = ((AbstractServiceTreeNode)child).getServiceWrapper();
                // Same walk as the source-file lookup, comparing the wrapper's binary file
                // instead.
                File curServiceBinaryFile = wrapper.getBinaryFile();
                if ((curServiceBinaryFile != null) && curServiceBinaryFile.equals(binaryFile)) {
                    serviceNode = (AbstractServiceTreeNode)child;
                    break;
                }
            }
        }
        return serviceNode;
    }

     /**
     * Gets custom or standart indicator node by panelId
     * @param panelId
     * @return node or null
     */
    public AbstractServiceTreeNode getServiceByPanelId(final int panelId) {
        AbstractServiceTreeNode serviceNode = null;
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof IndicatorsGroupNode) {
                serviceNode = ((IndicatorsGroupNode)child).getServiceByPanelId(panelId);
                if (serviceNode != null) {
                    break;
                }
            } else if (child instanceof AbstractServiceTreeNode) {
                // Compares the node's id with the given panel id.
                if (((AbstractServiceTreeNode)child).getId() == panelId) {
                    serviceNode = (AbstractServiceTreeNode)child;
                    break;
                }
            }
        }
        return serviceNode;
    }

    /**
     * Gets standart indicator node by name
     * @param indName
     * @return node or null
     */
    public DukaIndTreeNode getIndicatorByName(final String indName) {
        DukaIndTreeNode indicatorNode = null;
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof IndicatorsGroupNode) {
                indicatorNode = ((IndicatorsGroupNode)child).getIndicatorByName(indName);
                if (indicatorNode != null) {
                    break;
                }
            } else if (child instanceof DukaIndTreeNode) {
                // The name comparison ignores case.
                if (((DukaIndTreeNode)child).getIndicatorName().equalsIgnoreCase(indName)) {
                    indicatorNode = (DukaIndTreeNode)child;
                    break;
                }
            }
        }
        return indicatorNode;
    }

    /**
    * Returns a collection of all child indicator nodes.
    * @return indicator nodes, including those of nested groups
    */
    public List<WorkspaceTreeNode> getIndicatorTreeNodes() {
        List<WorkspaceTreeNode> indicators = new ArrayList<WorkspaceTreeNode>();
        for (WorkspaceTreeNode child : childNodes) {
            // Leaves are added in child order, with each nested group's leaves spliced in at that
            // group's position.
            if ((child instanceof AbstractServiceTreeNode) || (child instanceof DukaIndTreeNode)) {
                indicators.add(child);
            } else if (child instanceof IndicatorsGroupNode) {
                indicators.addAll(((IndicatorsGroupNode)child).getIndicatorTreeNodes());
            }
        }
        return indicators;
    }
}
