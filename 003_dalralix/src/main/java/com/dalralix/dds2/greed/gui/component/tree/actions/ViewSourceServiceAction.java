/*
 * Handles a tree action on a workspace node: when the node is a VJF strategy node, it starts a
 * background StrategyRetriever that fetches the strategy's source, so the download and the later
 * source view happen off the calling thread.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.util.ComponentDownloaderUtils;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.component.tree.actions.visualforex.StrategyRetriever;
import com.dalralix.dds2.greed.gui.component.tree.nodes.VJFStrategyNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

public class ViewSourceServiceAction implements ITreeAction {

  /* (non-Javadoc)
   * @see com.dalralix.dds2.greed.gui.component.tree.actions.ITreeAction#execute(java.lang.Object)
   */
  @Override
  public Object execute(Object param) {
    WorkspaceTreeNode treeNode = (WorkspaceTreeNode)param;
    // Any other node type does nothing, and the method returns null either way.
    if(treeNode instanceof VJFStrategyNode) {
      new StrategyRetriever((VJFStrategyBean)((VJFStrategyNode)treeNode).getBean(),
                            ComponentDownloaderUtils.FileType.SOURCE).execute();
    }
    return null;
  }

}
