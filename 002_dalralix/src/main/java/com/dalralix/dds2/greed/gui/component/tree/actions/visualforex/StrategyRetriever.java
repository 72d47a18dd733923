/*
 * Downloads a strategy component in a background worker, either as a compiled pack or as source
 * depending on the file type, and stores the result on the strategy bean. Once the worker
 * finishes, the matching view is opened: the strategies panel for a compiled pack, or a source
 * viewer for source. doInBackground catches every download or parse failure, posts an error
 * notification and returns null. done then skips the view update, so the view is only opened for a
 * successful download.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions.visualforex;

import com.dalralix.api.impl.util.CompiledComponentDownloader;
import com.dalralix.api.impl.util.ComponentDownloaderUtils.FileType;
import com.dalralix.api.impl.util.SourceComponentDownloader;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.util.IncorrectClassTypeException;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"OverlyCoupledClass"})
public class StrategyRetriever extends SwingWorker<byte[], Void> {

    private static final Logger LOGGER = LoggerFactory.getLogger(StrategyRetriever.class);

    private VJFStrategyBean strategyBean;
    private FileType fileType;
    private boolean selectNode;
    private JForexClientFormLayoutManager clientFormLayoutManager;

    @SuppressWarnings({"unused"})
    private StrategyRetriever() {
        clientFormLayoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
    }

    public StrategyRetriever(VJFStrategyBean strategyBean, FileType fileType, boolean selectNode) {
        this.strategyBean = strategyBean;
        this.fileType = fileType;
        this.selectNode = selectNode;
        clientFormLayoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
    }


    @Override
    protected byte[] doInBackground() {
        byte[] array = null;
        try {
            array = retrieveStrategy();
        } catch (Exception exception) {
            NotificationUtils.getInstance().postErrorMessage("Failed to download a file from the server. Message: " + exception.getMessage());
            LOGGER.error(exception.getMessage(), exception);
        }
        return array;
    }


    // Returns null when fileType matches neither branch, which later makes done skip the view
    // update.
    private byte[] retrieveStrategy() throws Exception {
        byte[] byteStream = null;
        if (FileType.COMPILED.equals(fileType)) {

            // Downloads by the bean's id and component type, then parses the bytes into a pack
            // before anything is stored on the bean.
            byteStream = CompiledComponentDownloader.getInstance().downloadFile(strategyBean.getVjfId().toString(), strategyBean.getComponentType());
            JFXPack jfxPack = JFXPack.loadFromPack(byteStream);
            // Packs that contain converter files are rejected before setPack, so the bean keeps
            // its earlier pack and the thrown exception becomes the error notification in
            // doInBackground.
            if(jfxPack.hasConverterFiles()) {
                String converterNotSupported = LocalizationManager.getText("converter.strategy.not.supported");
                LOGGER.warn(converterNotSupported);
                throw new IncorrectClassTypeException(converterNotSupported);
            }
            strategyBean.setPack(jfxPack);
        } else if (FileType.SOURCE.equals(fileType)) {
            byteStream = SourceComponentDownloader.getInstance().downloadFile(strategyBean.getVjfId().toString(), strategyBean.getComponentType());
            strategyBean.setSourceAsBytes(byteStream);
        }
        LOGGER.debug(" Strategy downloaded: " + strategyBean.getName());

        return byteStream;
    }

    @Override
    protected void done() {
        byte[] result;
        try {
            // The result of doInBackground; get can still throw, for example when the worker was
            // cancelled.
            result = get();
        } catch (Exception exception) {
            LOGGER.error(exception.getMessage(), exception);
            return;
        }
        // Null means the download failed, was rejected, or the file type matched no branch.
        if (result == null) {
            return;
        }
        updateGuiAfter();
    }

    private void updateGuiAfter() {

        if (FileType.COMPILED.equals(fileType)) {
            clientFormLayoutManager.getStrategiesPanel().openStrategy(strategyBean, selectNode);
        } else if (FileType.SOURCE.equals(fileType)) {
            clientFormLayoutManager.getChartTabsController().addServiceSourceViewer(strategyBean);
        }
    }
}
