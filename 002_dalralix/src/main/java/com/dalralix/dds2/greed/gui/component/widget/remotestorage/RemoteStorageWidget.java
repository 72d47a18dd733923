/*
 * Builds a bottom-docked widget that shows a remote file explorer when the store feature is
 * enabled. The explorer is wired to a controller that asks before deleting and opens chosen files
 * as indicators or strategies. init creates the explorer over the two remote storage managers of
 * the default feed data provider and sets it as content. It then loads children asynchronously:
 * the panel is launched only when the load succeeds, and errors go to the executor's error
 * handler. The widget toolbar is hidden whether or not the store is enabled.
 */
package com.dalralix.dds2.greed.gui.component.widget.remotestorage;

import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.file.RemoteFileUtils;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds2.greed.gui.component.tree.actions.OpenCustIndAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.OpenStrategyAction;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.gui.storage.view.AbstractRemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFilesExplorerView;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.List;

import javax.swing.JOptionPane;

public class RemoteStorageWidget extends AbstractWidget {
        
    public RemoteStorageWidget(Integer panelId) {
        super(panelId, "tab.remote.storage");
        
        // init runs before the container type is set and before the created event fires, so
        // listeners of that event already see the content panel when the store is enabled.
        init();       

        containerType = ContainerType.BOTTOM;
        
        GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);
    }
    
    private void init() {
        
        IRemoteStorageActionsController controller = new IRemoteStorageActionsController() {
            
            @SuppressWarnings("deprecation")
            @Override
            public boolean canDeleteRemoteFile(RemoteFileHeader remoteFile) {
            
                JForexClientFormLayoutManager clientFormLayoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
                StrategiesContentPane strategiesPanel = clientFormLayoutManager.getStrategiesPanel();
                List<StrategyNewBean> strategies = strategiesPanel.getStrategies();
                boolean strategyStopped = false;
                if (strategies != null) {
                    for (StrategyNewBean bean : strategies) {
                        if (bean instanceof JStoreRemoteStrategyBean) {
                            JStoreRemoteStrategyBean jstoreBean = (JStoreRemoteStrategyBean) bean;
                            RemoteFileHeader targetRemoteFile = jstoreBean.getRemoteVersion().getParent();
                            if (targetRemoteFile.getId().equals(remoteFile.getId())) {
                                if (jstoreBean.getStatus() != null && !JFRunnableStatus.STOPPED.equals(jstoreBean.getStatus())) {
                                    // After the first confirmation, result stays 0, which equals
                                    // JOptionPane.OK_OPTION. Any further running matches are
                                    // therefore stopped without asking again.
                                    int result = 0;

                                    if (!strategyStopped) {
                                        result = CommonOptionPane.showConfirmationMessage(null,
                                                        LocalizationManager.getTextWithArguments("joption.pane.confirmation.message.on.jstore.strategy.detached", remoteFile.getName()));
                                    }

                                    if (result == JOptionPane.OK_OPTION) {

                                        strategiesPanel.stopStrategy(jstoreBean.getId().intValue());
                                        strategyStopped = true;
                                    } else {
                                        return false;
                                    }
                                }
                            }

                        }

                    }

                }
                if (!strategyStopped) {
                    // Read-only files are detached rather than deleted, so they get a different
                    // confirmation text.
                    String checkMessage = remoteFile.isReadOnly() ? "are.you.sure.you.want.to.detach.file"
                            : "are.you.sure.you.want.to.delete.file";
                    int result = CommonOptionPane.showConfirmationMessage(null, LocalizationManager.getTextWithArguments(checkMessage,
                            remoteFile.getName()));
                    return result == JOptionPane.OK_OPTION;
                }
                return true;
            }
            

            @Override
            public void addRemoteFileToTree(AbstractRemoteFile selectedRemoteFile) {
                RemoteFileHeader fileHeader;
                RemoteVersion version;
                if (selectedRemoteFile instanceof RemoteFileHeader) {
                   fileHeader = (RemoteFileHeader) selectedRemoteFile;
                   version =  fileHeader.getLastVersion();
                } else if (selectedRemoteFile instanceof RemoteVersion) {
                   version = ((RemoteVersion) selectedRemoteFile);
                   fileHeader = version.getParent();
                } else {
                  throw new IllegalArgumentException("Can not add selected remote file to the tree " + selectedRemoteFile);
                }
                
                if (fileHeader.getContentType().isIndicatorBinary() || fileHeader.getContentType().isIndicatorSource()) {
                //add indicator to tree
                    new OpenCustIndAction(RemoteFileUtils.toFileHolder(version)).execute(null);
                } else if(fileHeader.getContentType().isStrategyBinary() || fileHeader.getContentType().isStrategySource())  {
                //add strategy to tree
                    new OpenStrategyAction(RemoteFileUtils.toFileHolder(version)).execute(null);
                }
            }
            
        };
        // When the store is disabled, no content panel is set and the widget only hides its
        // toolbar.
        JStoreSettings storeSettings = GreedContext.getJStoreSettings();
        if (storeSettings.isJStoreEnabled()) {
            final AbstractRemoteFilesExplorerView panel = new RemoteFilesExplorerView(FeedDataProvider.getDefaultInstance().getRemoteStorageManager(),
                                                                     FeedDataProvider.getDefaultInstance().getJForexRemoteStorageManager(), controller, storeSettings);
            setContentPanel(panel);
    
            // The panel is launched only from the success callback, that is after the children for
            // a null parent have loaded. A failed load never launches it.
            panel.getRemoteFilesExplorerModel().getRemoteStorageSwingExecutor()
                .loadChildren(null, new ICallBackableWithError<List<AbstractRemoteFile>>() {
    
                    @Override
                    public void callBack(List<AbstractRemoteFile> result) {
                        panel.launch();
                    }
    
                    @Override
                    public void handleException(Throwable exception) {
                        panel.getRemoteFilesExplorerModel().getRemoteStorageSwingExecutor().handleError(exception);
                    }
    
                });
        }
        this.toolbar.setVisible(false);
    }
}
