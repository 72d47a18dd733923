/*
 * Opens the Visual JForex web page for a VJF strategy node. The query string is built from the
 * client's account name, ticket and session config values, the strategy's VJF id, a fixed strategy
 * type and source, and the live flag, and the result is passed to GuiUtilsAndConstants.openURL.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.tree.nodes.VJFStrategyNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

public class ViewVisualJForexAction implements ITreeAction {

  /**
   * Of these query keys only PARAM_LOGIN starts with '?', so it must be appended first and the
   * others follow joined with '&'.
   */
  private static final String PARAM_LOGIN = "?login=";
  private static final String PARAM_TICKET = "&ticket=";
  private static final String PARAM_SESSION = "&session=";
  private static final String PARAM_ID = "&strategyID=";
  private static final String PARAM_TYPE = "&strategyType=";

  /* (non-Javadoc)
   * @see com.dalralix.dds2.greed.gui.component.tree.actions.ITreeAction#execute(java.lang.Object)
   */
  @Override
  public Object execute(Object param) {
    WorkspaceTreeNode treeNode = (WorkspaceTreeNode) param;

    // For non-strategy nodes no URL is built or opened, and null is returned.
    if (treeNode instanceof VJFStrategyNode) {
      VJFStrategyBean strategyBean = (VJFStrategyBean) ((VJFStrategyNode) treeNode).getBean();
      // Config values are appended in their string form, and GreedContext.isLive() is appended by
      // StringBuilder as true or false.
      StringBuilder url = new StringBuilder(GuiUtilsAndConstants.getVisualJForexURL())
          .append(PARAM_LOGIN)
          .append(GreedContext.getConfig("account_name"))
          .append(PARAM_TICKET)
          .append(GreedContext.getConfig("TICKET"))
          .append(PARAM_SESSION)
          .append(GreedContext.getConfig("SESSION_ID"))
          .append(PARAM_ID)
          .append(strategyBean.getVjfId())
          .append(PARAM_TYPE)
          .append("user")
          .append("&source=")
          .append("jClient")
          .append("&isLive=")
          .append(GreedContext.isLive());

      GuiUtilsAndConstants.openURL(url.toString());
    }

    return null;
  }

}
