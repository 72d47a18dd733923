/*
 * Strategy bean for a downloadable Visual Forex component identified by vjfId and component type.
 * Its compiled pack comes from a byte array that is either set directly or downloaded on first use
 * and cached. getJFRunnable builds the pack from those bytes before deferring to the inherited
 * loader. Packs containing converter files are never installed.
 */
package com.dalralix.dds2.greed.agent.strategy.bean;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.IStrategy;
import com.dalralix.api.JFException;
import com.dalralix.api.impl.util.CompiledComponentDownloader;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VJFStrategyBean extends StrategyNewBean {

	private static final Logger LOGGER = LoggerFactory.getLogger(VJFStrategyBean.class);
    private Long vjfId;
    private Long downloadDate;
    private boolean isRequiredFullAccess;
    /**
     * Cached component bytes; null means not yet obtained.
     */
    private byte[] byteStream = null;
    private boolean hasVfs;
    private IDownloadableStrategy.ComponentType componentType;

    public Long getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Long downloadDate) {
        this.downloadDate = downloadDate;
    }

    public Long getVjfId() {
        return vjfId;
    }
    
    public void setVjfId(Long vjfId) {
        this.vjfId = vjfId;
    }

    public boolean isReqFullAccess() {
        return isRequiredFullAccess;
    }

    public void setReqFullAccess(boolean isReqFullAccess) {
        this.isRequiredFullAccess = isReqFullAccess;
    }

    public boolean hasVfs() {
        return hasVfs;
    }

    public void setHasVfs(boolean hasVfs) {
        this.hasVfs = hasVfs;
    }
    
    /**
     * Builds the pack lazily from the bytes. A pack with converter files brings a user warning and
     * a null result, and the pack stays unset. A load error is only logged, and the inherited
     * loader is still called.
     */
    @Override
    public IStrategy getJFRunnable(boolean reload) {
    	if (getPack() == null) {
    		try {
    			JFXPack pack = JFXPack.loadFromPack(getStrategyAsBytes());
    			
    			if (pack.hasConverterFiles()) {
    				String converterNotSupported = LocalizationManager.getText("converter.not.supported");
    				NotificationUtilsProvider.getNotificationUtils().postWarningMessage(converterNotSupported);
    				LOGGER.warn(converterNotSupported);
    				return null;
    			}
    			setPack(pack);
    		} catch (Exception e) {
    			LOGGER.error(e.getMessage(), e);
    		}
    	}
        return super.getJFRunnable(reload);
    }

    /**
     * The download is cached. If it fails, the cache stays null and the next call tries again. On
     * the event dispatch thread an empty array is returned without being cached, so a later call
     * from another thread still downloads.
     */
    public byte[] getStrategyAsBytes() {
    	if (byteStream == null) {
    		// it's dangerous to execute Web-Service calls from AWT thread so this is protection against it
    		if (!SwingUtilities.isEventDispatchThread()) {
    			try {
    				// vjfId must be set, since its string form is passed to the downloader along
    				// with the component type.
    				byteStream = CompiledComponentDownloader.getInstance().downloadFile(getVjfId().toString(), getComponentType());
    			} catch (JFException e) {
    				LOGGER.error(e.getMessage(), e);
    			}
    		} else {
    			LOGGER.warn("Attempt to load remote Visual Forex strategy from AWT Event dispating thread. Loading skipped.");
    			return new byte[]{};
    		}
    	}
        return byteStream;
    }
    
    /**
     * Launchable whatever files are set, because the strategy comes from its bytes.
     */
    @Override
    public boolean isLaunchable(){
        return true;
    }
    
    /**
     * The bytes are kept even when the pack fails to load or has converter files. In those cases
     * the pack is left unchanged.
     */
    public void setStrategyAsBytes(byte[] byteStream) {
    	this.byteStream = byteStream;
    	try {
    		JFXPack pack = JFXPack.loadFromPack(this.byteStream);
    		// Visual Forex components with converters shouldn't be loaded
    		if (!pack.hasConverterFiles()) {
    			setPack(pack);
    		}
    	} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
    }
    
    /**
     * An empty array counts as not loaded.
     */
    public boolean isLoaded() {
    	return getPack() != null && byteStream != null && byteStream.length > 0;
    }

	public IDownloadableStrategy.ComponentType getComponentType() {
		return componentType;
	}

	public void setComponentType(IDownloadableStrategy.ComponentType componentType) {
		this.componentType = componentType;
	}

	/**
	 * A null component type counts as not a user strategy.
	 */
	public boolean isUserStrategy() {
		return componentType != null && componentType.equals(IDownloadableStrategy.ComponentType.BLOCK_OWN_STRATEGY);
	}




}
