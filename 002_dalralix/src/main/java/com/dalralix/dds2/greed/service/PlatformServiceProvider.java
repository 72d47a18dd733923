/*
 * Holds one process-wide registry of platform services and session settings, created lazily by the
 * synchronized getInstance and then filled in by setters called elsewhere. Most fields start null,
 * so a getter returns null until its setter has run; sdkMode, isGlobal, hasSpreadMarkup,
 * clientCountry and sessionBean have defaults. Ping results and ALS message beans set before the
 * remote log exists are kept here and posted when setRemoteLog runs, which needs notificationUtils
 * already set. Platform properties have their own static lock and can be reloaded from the
 * authorization server by updatePlatformProperties, which needs a session set first.
 */
package com.dalralix.dds2.greed.service;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.PingResult;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.model.IMarketView;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.IRemoteLog;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;
import com.dalralix.dds2.greed.util.ILocalLogController;
import com.dalralix.dds2.greed.util.IMqlDetectorService;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.PlatformDisclaimerController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformServiceProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformServiceProvider.class);

    /**
     * Guards only the platformProperties getter and setter, separate from the instance monitor
     * used by getRemoteLog, setRemoteLog and setPingInfo.
     */
    private static final Object LOCK = new Object();
    
    /**
     * The single shared instance, assigned only inside the synchronized getInstance.
     */
    private static volatile PlatformServiceProvider instance;
    private volatile IRemoteLog remoteLog;
    private volatile INotificationUtils notificationUtils;
    private volatile AlsMessageBean ipInfoAlsMessageBean;
    /**
     * Boxed so it can be set to null, in which case isSdkMode throws instead of unboxing.
     */
    private volatile Boolean sdkMode = true;
    private volatile Boolean isGlobal = false;
    private volatile boolean hasSpreadMarkup = false;
    
    /**
     * Pending ping report stored by setPingInfo; it and pingResults are cleared once setRemoteLog
     * has handed them to the remote act log.
     */
    private volatile String pingKey;
    private volatile List<PingResult> pingResults;

    private volatile PlatformDisclaimerController disclaimerController;

    private volatile ISession session;

    private volatile Properties platformProperties;

    private volatile AlsMessageBean alsPlatformInstallTypeMessageBean;

    private volatile AlsMessageBean alsStandaloneVersionMessageBean;

    /**
     * Has no default, so isStandaloneInstallation throws until this is set.
     */
    private volatile Boolean standaloneInstallation;

    private volatile ISessionBean sessionBean;

    private volatile String clientCountry = "n/a";

    private volatile IEditorService editorService;

    private volatile IPlatformTransportService platformTransportService;

    private volatile ILocalLogController localLogController;

    private volatile String standAloneVersion;

    private volatile IAlsSendingService alsSendingService;

    private volatile IWikiDocumentsService wikiDocumentsService;

    private volatile IMqlDetectorService mqlDetectorService;

    private volatile IMarketView marketView;

    /**
     * Private so instances come only from getInstance; sessionBean is the only field built here,
     * so getSessionBean is non-null unless it is replaced with null.
     */
    private PlatformServiceProvider() {
        sessionBean = new SessionBean();
    }

    public static synchronized PlatformServiceProvider getInstance() {
        if(instance == null) {
            instance = new PlatformServiceProvider();
        }
        
        return instance;
    }
    
    /**
     * Synchronized on the instance, so a call made while setRemoteLog is running waits for it and
     * then sees the new log.
     */
    public synchronized IRemoteLog getRemoteLog() {
        return remoteLog;
    }

    public void setNotificationUtils(INotificationUtils notificationUtils) {
        this.notificationUtils = notificationUtils;
    }

    public INotificationUtils getNotificationUtils() {
        return notificationUtils;
    }

    public void setIpInfoAlsMessageBean(AlsMessageBean ipInfoAlsMessageBean) {
        this.ipInfoAlsMessageBean = ipInfoAlsMessageBean;
    }

    public synchronized void setRemoteLog(IRemoteLog remoteLog) {
        
        // inside this method a 'notificationUtils' is required
        
        try {
            this.remoteLog = remoteLog;
            // A null remoteLog throws here; the catch below logs it, and the pending ping and IP
            // info stay queued for a later call.
            IRemoteActLog remoteActLog = remoteLog.getRemoteActLog();
            // Pings are sent only when the key has non-blank text and there is at least one
            // result; for example a key of "  " trims to empty, so nothing is sent and the data
            // stays stored.
            if( pingKey != null  && !pingKey.trim().isEmpty() && pingResults != null && pingResults.size() > 0) {
                remoteActLog.addPingMessage(pingKey, pingResults);
                // Cleared after sending so a later setRemoteLog does not report the same pings
                // twice.
                pingKey = null;
                pingResults = null;
            }
            
            // Posted once and then dropped; if notificationUtils is still null the call throws,
            // the catch logs it, and the bean remains for the next call.
            if(ipInfoAlsMessageBean != null) {
                notificationUtils.postMessage(ipInfoAlsMessageBean);
                ipInfoAlsMessageBean = null;
            }
            
        } catch (Throwable e) {
        	LOGGER.error("ALS error-1");
        	LOGGER.error(e.getMessage(), e);
        }
        // A separate try, so a failure above does not stop these posts; unlike the IP bean these
        // two are not cleared, so every setRemoteLog call posts them again.
        try{
            if(alsPlatformInstallTypeMessageBean != null) {
            	notificationUtils.postMessage(alsPlatformInstallTypeMessageBean);
            }
            if(alsStandaloneVersionMessageBean != null){
            	notificationUtils.postMessage(alsStandaloneVersionMessageBean);
            }
        } catch (Throwable e) {
        	LOGGER.error(e.getMessage(), e);
		}
    }
    
    public synchronized void setPingInfo(String key, List<PingResult> pingResults) {
        this.pingKey = key;
        // Copies the list, so later changes by the caller do not touch the queued results, and a
        // null list throws NullPointerException here. If the remote log is already set, nothing is
        // sent until setRemoteLog is called again.
        this.pingResults = Collections.synchronizedList(new ArrayList<>(pingResults));
    }

    public PlatformDisclaimerController getDisclaimerController() {
        return disclaimerController;
    }
    
    public void setDisclaimerController(PlatformDisclaimerController disclaimerController) {
        this.disclaimerController = disclaimerController;
    }

    public ISession getSession() {
        return session;
    }

    public void setSession(ISession session) {
        this.session = session;
    }
    
    /**
     * Unboxes the flag, which defaults to true, and throws if setSdkMode was given null.
     */
    public boolean isSdkMode() {
        
        if (sdkMode == null) {
            throw new IllegalStateException("The sdkMode is not set.");
        }
        
        return sdkMode;
    }
    
    public void setSdkMode(Boolean sdkMode) {
        this.sdkMode = sdkMode;
    }

    public Properties getPlatformProperties() {
        synchronized (LOCK) {
            return platformProperties;
        }
    }

    public void setPlatformProperties(Properties platformProperties) {
        synchronized (LOCK) {
            this.platformProperties = platformProperties;
        }
    }

    /**
     * It is a method to refresh a 'platformProperties' object.
     * 
     * It is the synchronous blocking method!
     */
    public void updatePlatformProperties() {

        // Throws NullPointerException if setSession has not been called yet.
        ISession session = this.getSession();
        String sessionId = session.getSessionId();
        // The configured account name is the login; the cast throws ClassCastException if that
        // config value is not a String.
        String login = (String)CommonContext.getConfig("account_name");
        String clientVersion = CommonContext.CLIENT_VERSION;

        // RETRIEVE 'platformProperties' using Authorization Server
        AuthorizationClient authorizationClient = AuthorizationClient.getInstance();
        // Blocks on the authorization server call, and whatever it returns replaces the current
        // properties through the locked setter.
        Properties platformProperties = authorizationClient.getPlatformPropertiesFromAuthServer(login, clientVersion, sessionId);
        this.setPlatformProperties(platformProperties);
    }

    public AlsMessageBean getAlsPlatformInstallTypeMessageBean() {
        return alsPlatformInstallTypeMessageBean;
    }

    public void setAlsPlatformInstallTypeMessageBean(AlsMessageBean alsPlatformInstallTypeMessageBean) {
        this.alsPlatformInstallTypeMessageBean = alsPlatformInstallTypeMessageBean;
    }

    /**
     * Returns the boxed flag only after it has been set; until then it throws
     * IllegalStateException rather than returning null.
     */
    public Boolean isStandaloneInstallation() {

        if (standaloneInstallation == null) {
            throw new IllegalStateException("The <standaloneInstallation> is not set.");
        }

        return this.standaloneInstallation;
    }

    public void setStandaloneInstallation(Boolean standaloneInstallation) {
        this.standaloneInstallation = standaloneInstallation;
    }

    public ISessionBean getSessionBean() {
        return sessionBean;
    }

    public void setSessionBean(ISessionBean sessionBean) {
        this.sessionBean = sessionBean;
    }

    /**
     * Defaults to false but returns null if setGlobal was given null.
     */
    public Boolean isGlobal() {
        return isGlobal;
    }

    public void setGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public boolean hasSpreadMarkup() {
        return hasSpreadMarkup;
    }

    public void setHasSpreadMarkup(boolean hasSpreadMarkup) {
        this.hasSpreadMarkup = hasSpreadMarkup;
    }

    public String getClientCountry() {
        return this.clientCountry;
    }

    public void setClientCountry(String clientCountry) {
        this.clientCountry = clientCountry;
    }

    public IEditorService getEditorService() {
        return editorService;
    }

    public void setEditorService(IEditorService editorService) {
        this.editorService = editorService;
    }

    public IPlatformTransportService getPlatformTransportService() {
        return platformTransportService;
    }

    public void setPlatformTransportService(IPlatformTransportService platformTransportService) {
        this.platformTransportService = platformTransportService;
    }

    public ILocalLogController getLocalLogController() {
        return localLogController;
    }

    public void setLocalLogController(ILocalLogController localLogController) {
        this.localLogController = localLogController;
    }

    public AlsMessageBean getAlsStandaloneVersionMessageBean() {
        return alsStandaloneVersionMessageBean;
    }

    public void setAlsStandaloneVersionMessageBean(AlsMessageBean alsStandaloneVersionMessageBean) {
        this.alsStandaloneVersionMessageBean = alsStandaloneVersionMessageBean;
    }

    public String getStandAloneVersion() {
        return standAloneVersion;
    }

    public void setStandAloneVersion(String standAloneVersion) {
        this.standAloneVersion = standAloneVersion;
    }

    public IAlsSendingService getAlsSendingService() {
        return alsSendingService;
    }

    public void setAlsSendingService(IAlsSendingService alsSendingService) {
        this.alsSendingService = alsSendingService;
    }

    public IWikiDocumentsService getWikiDocumentsService() {
        return wikiDocumentsService;
    }

    public void setWikiDocumentsService(IWikiDocumentsService wikiDocumentsService) {
        this.wikiDocumentsService = wikiDocumentsService;
    }

    public IMqlDetectorService getMqlDetectorService() {
        return mqlDetectorService;
    }

    public void setMqlDetectorService(IMqlDetectorService mqlDetectorService) {
        this.mqlDetectorService = mqlDetectorService;
    }

    public IMarketView getMarketView() {
        return marketView;
    }

    public void setMarketView(IMarketView marketView) {
        this.marketView = marketView;
    }
}
