/*
 * Downloads a VJF strategy from the server on a SwingWorker background thread and then updates the
 * GUI. The constructor fixes the bean and the file type. doInBackground fetches the bytes for that
 * type and stores them on the bean, either as a loaded JFXPack or as source bytes. done then reads
 * the same bean and either opens the strategy in the strategies panel or adds a source viewer tab.
 * A download failure is posted as an error notification and logged, and the worker's result is
 * then null.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions.visualforex;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.impl.util.CompiledComponentDownloader;
import com.dalralix.api.impl.util.ComponentDownloaderUtils;
import com.dalralix.api.impl.util.SourceComponentDownloader;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.util.NotificationUtils;

import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrategyRetriever extends SwingWorker<byte[], Void> {

  /** The Logger */
  private static final Logger LOGGER = LoggerFactory.getLogger(StrategyRetriever.class);

  /** The strategy bean */
  private VJFStrategyBean strategyBean;

  /** Type of file to download - source or compiled */
  private ComponentDownloaderUtils.FileType fileType;

  /** The client form layout manager */
  private JForexClientFormLayoutManager clientFormLayoutManager = (JForexClientFormLayoutManager)GreedContext
      .get("layoutManager");

  @SuppressWarnings("unused")
  private StrategyRetriever() {
  }

  /**
   * The layout manager field is read from GreedContext under the key layoutManager when this
   * object is constructed, on the creating thread, not later when done runs.
   */
  public StrategyRetriever(VJFStrategyBean strategyBean, ComponentDownloaderUtils.FileType fileType) {
    this.strategyBean = strategyBean;
    this.fileType = fileType;
  }

  /* (non-Javadoc)
    * @see javax.swing.SwingWorker#doInBackground()
    */
  @Override
  protected byte[] doInBackground() {
    // Stays null if retrieveStrategy throws, so the worker yields null on failure.
    byte[] array = null;
    try {
      array = retrieveStrategy();
    } catch (Exception exception) {
      NotificationUtils.getInstance().postErrorMessage("Failed to download a file from the server. Message: " +
          exception.getMessage());
      LOGGER.error(exception.getMessage(), exception);
    }
    return array;
  }

  /**
   * Downloads the strategy from server.
   *
   * @return the bytes from file.
   */
  private byte[] retrieveStrategy() throws Exception {
    byte[] byteStream = null;
    // A file type that is neither COMPILED nor SOURCE, or a null one, downloads nothing and
    // returns null.
    if (ComponentDownloaderUtils.FileType.COMPILED.equals(fileType)) {
      byteStream = CompiledComponentDownloader.getInstance().downloadFile(strategyBean.getVjfId().toString(),
          IDownloadableStrategy.ComponentType.BLOCK_OWN_STRATEGY);
      strategyBean.setPack(JFXPack.loadFromPack(byteStream));
    } else if (ComponentDownloaderUtils.FileType.SOURCE.equals(fileType)) {
      byteStream = SourceComponentDownloader.getInstance().downloadFile(strategyBean.getVjfId().toString(),
          IDownloadableStrategy.ComponentType.BLOCK_OWN_STRATEGY);
      strategyBean.setSourceAsBytes(byteStream);
    }

    LOGGER.debug(" Strategy downloaded: " + strategyBean.getName());

    return byteStream;
  }

  /* (non-Javadoc)
   * @see javax.swing.SwingWorker#done()
   */
  @Override
  protected void done() {
    // SwingWorker calls done on the event dispatch thread after doInBackground ends, whether or
    // not the download succeeded.
    updateGuiAfter();
  }

  /**
   * Updates GUI - load a strategy or view a source.
   */
  private void updateGuiAfter() {

    if (ComponentDownloaderUtils.FileType.COMPILED.equals(fileType)) {
      clientFormLayoutManager.getStrategiesPanel().openStrategy(strategyBean);
    } else if (ComponentDownloaderUtils.FileType.SOURCE.equals(fileType)) {
      clientFormLayoutManager.getChartTabsController().addServiceSourceViewer(strategyBean);
    }
  }
}
