package com.dalralix.dds2.greed.agent.strategy.bean;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.IStrategy;
import com.dalralix.api.JFException;
import com.dalralix.api.impl.util.CompiledComponentDownloader;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A bean which holds the information on the VJF strategies.
 */
public class VJFStrategyBean extends StrategyNewBean {

    private static final Logger LOGGER = LoggerFactory.getLogger(VJFStrategyBean.class);

    private Long vjfId;

    private Long downloadDate;

    private boolean isRequiredFullAccess;

    private boolean parametersRequestRequired;

    private byte[] byteStream = null;

    /**
     * @return the downloadDate
     */
    public Long getDownloadDate() {
        return downloadDate;
    }

    /**
     * @param downloadDate the downloadDate to set
     */
    public void setDownloadDate(Long downloadDate) {
        this.downloadDate = downloadDate;
    }

    /**
     * @return the vjfId
     */
    public Long getVjfId() {
        return vjfId;
    }

    /**
     * @param vjfId the vjfId to set
     */
    public void setVjfId(Long vjfId) {
        this.vjfId = vjfId;
    }

    public boolean isReqFullAccess() {
        return isRequiredFullAccess;
    }

    /**
     * @param isReqFullAccess whether the strategy requires full access
     */
    public void setReqFullAccess(boolean isReqFullAccess) {
        this.isRequiredFullAccess = isReqFullAccess;
    }

    /**
     * Gets a value of whether the strategy requests input parameters from client side
     * @return
     *     <code>true</code> if the strategy requests input parameters from client side <br>
     *     <code>false</code> if the strategy doesn't request input parameters from client side
     */
    public boolean isParametersRequestRequired() {
        return parametersRequestRequired;
    }

    /**
     * Sets a value of whether the strategy requests input parameters from client side
     * @param parametersRequestRequired <code>true</code> if the strategy requests input parameters from client side <br>
     * <code>false</code> if the strategy doesn't request input parameters from client side
     */
    public void setParametersRequestRequired(boolean parametersRequestRequired) {
        this.parametersRequestRequired = parametersRequestRequired;
    }

    /**
     * Attempts to download the data from server if we have not yet loaded.
     */
    @Override
    public IStrategy getJFRunnable(boolean reload) {
        // The pack is built lazily from the downloaded bytes. On failure the error is only logged,
        // the pack stays null, and the parent returns whatever instance it already holds.
        if (getPack() == null) {
            try {
                setPack(JFXPack.loadFromPack(getStrategyAsBytes()));
            } catch (Exception ex) {
                LOGGER.error(ex.getMessage(), ex);
            }
        }

        return super.getJFRunnable(reload);
    }

    public byte[] getStrategyAsBytes() {
        // The download happens at most once. After a JFException the bytes stay null, so the next
        // call tries again.
        if (byteStream == null) {
            if (!SwingUtilities.isEventDispatchThread()) {
                try {
                    // Requires a non-null vjfId.
                    byteStream = CompiledComponentDownloader.getInstance().downloadFile(
                            getVjfId().toString(), IDownloadableStrategy.ComponentType.BLOCK_OWN_STRATEGY);
                } catch (JFException ex) {
                    LOGGER.error(ex.getMessage(), ex);
                }
            } else {
                // A blocking download is not done on the Swing event thread. An empty array is
                // returned instead without being cached, so a later call from another thread
                // still downloads the strategy.
                LOGGER.warn("Attempt to load remote Visual Forex strategy from AWT Event dispating thread. "
                        + "Loading skipped.");
                return new byte[0];
            }
        }

        return byteStream;
    }

    @Override
    public boolean isLaunchable() {
        // always launchable, the strategy is downloaded on demand
        return true;
    }

    /**
     * Replacing the bytes reloads the pack. If loading fails, the previous pack is kept and the
     * new bytes are still stored.
     */
    public void setStrategyAsBytes(byte[] byteStream) {
        this.byteStream = byteStream;
        try {
            setPack(JFXPack.loadFromPack(this.byteStream));
        } catch (Exception ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
    }

    /**
     * @return <code>true</code> if the strategy has already loaded
     */
    public boolean isLoaded() {
        // An empty array does not count as loaded.
        return getPack() != null && byteStream != null && byteStream.length > 0;
    }
}
