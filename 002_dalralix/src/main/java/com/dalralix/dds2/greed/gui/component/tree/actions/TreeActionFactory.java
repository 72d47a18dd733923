/*
 * Maps each tree action type to a newly made action object; several types share one class and
 * differ only by a constructor argument, and any type the switch does not list is rejected. The
 * string overload lets menu items and keys name a type by its enum constant's text.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;

/**
 * Makes the action that a menu item or key of the workspace tree names. Actions read the layout
 * manager when made, so they are made when used.
 */
public class TreeActionFactory {

    /**
     * Handed only to the add-chart, chart-template and copy-indicator actions.
     */
    private final IWorkspaceHelper workspaceHelper;

    public TreeActionFactory(IWorkspaceHelper workspaceHelper) {
        this.workspaceHelper = workspaceHelper;
    }

    /**
     * @param actionType the name of a TreeActionType
     */
    public ITreeAction createAction(String actionType) {
        // Enum valueOf throws IllegalArgumentException for a name that matches no constant, and
        // NullPointerException for null.
        return createAction(TreeActionType.valueOf(actionType));
    }

    /**
     * The action for the tree given, which is the workspace tree the actions work on.
     */
    public ITreeAction createAction(TreeActionType actionType, WorkspaceJTree workspaceJTree) {
        // Each call makes a new action, just as the one-argument form does.
        return createAction(actionType);
    }

    /**
     * @throws IllegalArgumentException for a type that no action stands behind
     */
    public ITreeAction createAction(TreeActionType actionType) {
        // Every case builds a new object, so no state carries over from one use of an action to
        // the next.
        switch (actionType) {
            case COLLAPSE_TREE:
                // The first flag is true only for the expand types, the second only for the
                // all-sublevels types.
                return new CollapseExpandTreeAction(false, false);
            case EXPAND_TREE:
                return new CollapseExpandTreeAction(true, false);
            case COLLAPSE_ALL_SUBLEVELS:
                return new CollapseExpandTreeAction(false, true);
            case EXPAND_ALL_SUBLEVELS:
                return new CollapseExpandTreeAction(true, true);
            // These four share one class, which is given the type to tell them apart.
            case CLEAR_CHART:
            case ADD_INDICATOR:
            case EDIT_INDICATOR:
            case CLONE_INDICATOR:
                return new ChartTreeAction(actionType);
            case ADD_CHART:
                return new AddChartTreeAction(workspaceHelper);
            case OPEN_CHART_TEMPLATE:
                return new AddChartTemplateTreeAction(workspaceHelper);
            case LOAD_AND_OPEN_CHART_TEMPLATE:
                return new LoadChartTemplateTreeAction(workspaceHelper);
            case COPY_INDICATOR:
                return new CopyIndicatorTreeAction(workspaceHelper);
            case PASTE_INDICATOR:
                return new PasteIndicatorsFromClipboardAction();
            case RESET_INDICATOR:
                return new ResetIndicatorAction();
            case OPEN_CUST_IND:
                return new OpenCustIndAction();
            case ADD_CUST_IND_TO_CHART:
                return new AddCustomIndicatorToChartAction();
            case ADD_DUKA_IND_TO_CHART:
                return new AddDalralixIndicatorToChartAction();
            // Deleting one item and clearing all differ only by the flag.
            case DELETE:
                return new DeleteTreeAction(false);
            case CLEAR_ALL:
                return new DeleteTreeAction(true);
            case COMPILE:
                return new CompileServiceTreeAction();
            // One editor action serves strategy, plugin and indicator sources alike.
            case EDIT_TASK:
            case EDIT_PLUGIN_TASK:
            case EDIT_CUST_IND:
                return new EditServiceTreeAction();
            // The three add types differ only in the source type given; save-as gives null instead
            // of a type.
            case ADD_TASK:
                return new NewServiceTreeAction(ServiceSourceType.STRATEGY);
            case ADD_PLUGIN_TASK:
                return new NewServiceTreeAction(ServiceSourceType.PLUGIN);
            case ADD_CUST_IND:
                return new NewServiceTreeAction(ServiceSourceType.INDICATOR);
            case SAVE_AS:
                return new NewServiceTreeAction(null);
            case OPEN_TASK:
                return new OpenStrategyAction();
            case TEST_TASK:
                return new TestTaskAction();
            // Local and remote runs share one class, told apart by the strategy type.
            case RUN_TASK:
                return new RunStrategyTaskAction(StrategyType.LOCAL);
            case RUN_REMOTELY_TASK:
                return new RunStrategyTaskAction(StrategyType.REMOTE);
            case STOP_TASK:
                return new StopTaskAction();
            case CONTROL_PANEL:
                return new ControlPanelTreeAction();
            case SET_PARAMETERS_TASK:
                return new SetParametersTreeAction();
            case OPEN_PLUGIN_TASK:
                return new OpenPluginAction();
            case RUN_PLUGIN_TASK:
                return new RunPluginTaskAction(true);
            case PLUGIN_PARAMETERS_TASK:
                return new PluginParametersAction(false);
            case PACK_PLUGIN_TASK:
                return new PackPluginTaskAction();
            case VIEW_SOURCE:
                return new ViewSourceServiceAction();
            case VIEW_VISUAL:
                return new ViewVisualJForexAction();
            // Reached by any enum constant not listed above.
            default:
                throw new IllegalArgumentException("No tree action for " + actionType);
        }
    }
}
