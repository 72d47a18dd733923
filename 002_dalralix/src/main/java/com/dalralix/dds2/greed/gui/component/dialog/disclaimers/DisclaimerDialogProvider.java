/*
 * Lazily builds and caches one dialog per disclaimer kind, each wrapping a PlatformDisclaimer
 * fetched from the disclaimer controller in the language chosen by getLanguageCode. A getter
 * creates its dialog on first call and subscribes the shared update listener to that disclaimer.
 * dispose unsubscribes that listener and nulls the matching field, so the next getter call fetches
 * the disclaimer again and builds a new dialog. Three things lead to that release: an update whose
 * type id matches a cached dialog's disclaimer, a language change under isAftWL, and
 * disposeAllDisclaimers. While cached, the full-access dialog is also handed to
 * FullAccessDisclaimerProvider.
 */
package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.FullAccessDisclaimerProvider;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.PlatformDisclaimer;
import com.dalralix.dds2.greed.util.PlatformDisclaimer.LANGUAGE_CODE;
import com.dalralix.dds2.greed.util.PlatformDisclaimerController;
import com.dalralix.dds2.greed.util.PlatformDisclaimerController.IDisclaimerUpdateListener;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class DisclaimerDialogProvider implements ILocalizable {

    /**
     * Volatile so the unsynchronized first null check in instance() sees a fully constructed
     * provider published by another thread, not a partly built one.
     */
    private static volatile DisclaimerDialogProvider instance;

    /**
     * Double-checked locking: only the first caller, or racing first callers, enter the class
     * lock, and the second check inside it ensures a single provider is built and registered with
     * LocalizationManager.
     */
    public static DisclaimerDialogProvider instance() {
        if (instance == null) {
            synchronized (DisclaimerDialogProvider.class) {
                if (instance == null) {
                    instance = new DisclaimerDialogProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Cached dialogs: each is null until its getter runs and null again after dispose. The getters
     * and dispose read and write them under this provider's monitor.
     */
    private EuLiveDisclaimerDialog euLiveDisclaimerDialog;
    private ExoticInstrDisclaimerDialog exoticInstrDisclaimerDialog;
    private FullAccessDisclaimerDialog fullAccessDisclaimerDialog;
    private PatternWidgetDisclaimerDialog patternWidgetDisclaimerDialog;
    private RemoteStrategyDisclaimerDialog remoteStrategyDisclaimerDialog;
    private StrategyDisclaimerDialog strategyDisclaimerDialog;
    private TesterDisclaimerDialog testerDisclaimerDialog;
    private PluginDisclaimerDialog pluginDisclaimerDialog;

    /**
     * A single listener object serves every subscription, so dispose can pass the same instance to
     * unsubscribe for whichever disclaimer a dialog holds.
     */
    private IDisclaimerUpdateListener disclaimerUpdateListener = new IDisclaimerUpdateListener() {
        @Override
        public void disclaimerUpdated(PlatformDisclaimer disclaimer) {
            // Fields are checked in declaration order, and only the first dialog whose disclaimer
            // type id matches is released. For example, an update with type id 7 while the
            // strategy dialog's disclaimer also has id 7 nulls strategyDisclaimerDialog, and the
            // tester and plugin fields are not checked.
            Long typeId = disclaimer.getTypeId();
            if (euLiveDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, euLiveDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(euLiveDisclaimerDialog);
                return;
            }
            if (exoticInstrDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, exoticInstrDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(exoticInstrDisclaimerDialog);
                return;
            }
            if (fullAccessDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, fullAccessDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(fullAccessDisclaimerDialog);
                return;
            }
            if (patternWidgetDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, patternWidgetDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(patternWidgetDisclaimerDialog);
                return;
            }
            if (remoteStrategyDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, remoteStrategyDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(remoteStrategyDisclaimerDialog);
                return;
            }
            if (strategyDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, strategyDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(strategyDisclaimerDialog);
                return;
            }
            if (testerDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, testerDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(testerDisclaimerDialog);
                return;
            }
            if (pluginDisclaimerDialog != null
                    && ObjectUtils.isEqual(typeId, pluginDisclaimerDialog.getDisclaimer().getTypeId())) {
                dispose(pluginDisclaimerDialog);
                return;
            }
        }
    };

    /**
     * Each construction registers the provider with LocalizationManager, which lets localize() be
     * invoked on it when the UI language changes.
     */
    public DisclaimerDialogProvider() {
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        // getLanguageCode depends on the UI language only under isAftWL. In every other case the
        // cached dialogs already carry the right language and are kept.
        if (GreedContext.isAftWL()) {
            // release references so language will be applied on next invocation
            dispose(euLiveDisclaimerDialog);
            dispose(exoticInstrDisclaimerDialog);
            dispose(fullAccessDisclaimerDialog);
            dispose(patternWidgetDisclaimerDialog);
            dispose(remoteStrategyDisclaimerDialog);
            dispose(strategyDisclaimerDialog);
            dispose(testerDisclaimerDialog);
            dispose(pluginDisclaimerDialog);
        }
    }

    /**
     * Synchronized so two threads cannot both see null and build two dialogs with two
     * subscriptions. The dialog is stored before subscribing, so an update arriving right away
     * finds a field to match against.
     */
    public synchronized EuLiveDisclaimerDialog getEuLiveDisclaimerDialog() {
        if (euLiveDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer = disclaimerController.getEuLiveDisclaimer(getLanguageCode());

            euLiveDisclaimerDialog = new EuLiveDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);
        }
        return euLiveDisclaimerDialog;
    }

    /**
     * Follows the same create, cache and subscribe steps as the other getters. Only the controller
     * call differs, chosen by GreedContext.isDalralixPlatform().
     */
    public synchronized ExoticInstrDisclaimerDialog getExoticInstrDisclaimerDialog() {
        if (exoticInstrDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer;

            // Non-Dalralix platforms get a separate exotic-instrument disclaimer.
            if (GreedContext.isDalralixPlatform()) {
                disclaimer = disclaimerController.getExoticInstrumentDisclaimer(getLanguageCode());
            } else {
                disclaimer = disclaimerController.getExoticInstrumentWlDisclaimer(getLanguageCode());
            }

            exoticInstrDisclaimerDialog = new ExoticInstrDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);
        }
        return exoticInstrDisclaimerDialog;
    }

    /**
     * Besides caching and subscribing, it registers the new dialog with
     * FullAccessDisclaimerProvider, and dispose undoes that registration.
     */
    public synchronized FullAccessDisclaimerDialog getFullAccessDisclaimerDialog() {
        if (fullAccessDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer = disclaimerController.getFullAccessDisclaimer(getLanguageCode());

            fullAccessDisclaimerDialog = new FullAccessDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);

            // Runs after the field is set, so this nested getter call re-enters the monitor
            // already held, finds the dialog cached and returns it without building a second one.
            FullAccessDisclaimerProvider.setDisclaimer(getFullAccessDisclaimerDialog());
        }
        return fullAccessDisclaimerDialog;
    }

    public synchronized PatternWidgetDisclaimerDialog getPatternWidgetDisclaimerDialog() {
        if (patternWidgetDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer = disclaimerController.getPatternWidgetDisclaimer(getLanguageCode());

            patternWidgetDisclaimerDialog = new PatternWidgetDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);
        }
        return patternWidgetDisclaimerDialog;
    }

    public synchronized RemoteStrategyDisclaimerDialog getRemoteStrategyDisclaimerDialog() {
        if (remoteStrategyDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer = disclaimerController.getRemoteStrategyDisclaimer(getLanguageCode());

            remoteStrategyDisclaimerDialog = new RemoteStrategyDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);
        }
        return remoteStrategyDisclaimerDialog;
    }

    public synchronized StrategyDisclaimerDialog getStrategyDisclaimerDialog() {
        if (strategyDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer = disclaimerController.getStrategyDisclaimer(getLanguageCode());

            strategyDisclaimerDialog = new StrategyDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);
        }
        return strategyDisclaimerDialog;
    }

    public synchronized TesterDisclaimerDialog getTesterDisclaimerDialog() {
        if (testerDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer = disclaimerController.getHistoricalTesterDisclaimer(getLanguageCode());

            testerDisclaimerDialog = new TesterDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);
        }
        return testerDisclaimerDialog;
    }

    public synchronized PluginDisclaimerDialog getPluginDisclaimerDialog() {
        if (pluginDisclaimerDialog == null) {
            PlatformDisclaimerController disclaimerController = getPlatformDisclaimerController();
            PlatformDisclaimer disclaimer = disclaimerController.getPluginDisclaimer(getLanguageCode());

            pluginDisclaimerDialog = new PluginDisclaimerDialog(disclaimer);
            subscribeToDisclaimerUpdate(disclaimer);
        }
        return pluginDisclaimerDialog;
    }

    /**
     * Releases every cached dialog. dispose skips null fields, so this may be called at any time,
     * including twice in a row or before any getter.
     */
    public synchronized void disposeAllDisclaimers() {
        dispose(euLiveDisclaimerDialog);
        dispose(exoticInstrDisclaimerDialog);
        dispose(fullAccessDisclaimerDialog);
        dispose(patternWidgetDisclaimerDialog);
        dispose(remoteStrategyDisclaimerDialog);
        dispose(strategyDisclaimerDialog);
        dispose(testerDisclaimerDialog);
        dispose(pluginDisclaimerDialog);
    }

    /**
     * Not synchronized, and reads only GreedContext and LocalizationManager. The result is the
     * DEFAULT code unless isJapanWL holds, or isAftWL holds and the UI language is JAPANESE. For
     * example, isJapanWL false, isAftWL true and UI language JAPANESE gives the JAPANESE code,
     * while the same UI language without isAftWL gives DEFAULT.
     */
    public String getLanguageCode() {
        LANGUAGE_CODE langCode = LANGUAGE_CODE.DEFAULT;
        if (GreedContext.isJapanWL()) {
            langCode = LANGUAGE_CODE.JAPANESE;
        } else if (GreedContext.isAftWL() && ObjectUtils.isEqual(LocalizationManager.getLanguage(), LocalizationManager.Language.JAPANESE)) {
            langCode = LANGUAGE_CODE.JAPANESE;
        }

        return langCode.getCode();
    }

    /**
     * Does nothing for null. Otherwise it unsubscribes the shared listener from the dialog's
     * disclaimer, then nulls the field that holds this dialog. Nothing here closes the dialog
     * itself, so a caller still holding it keeps its reference, but later getter calls return a
     * new dialog.
     */
    private synchronized void dispose(DisclaimerMessageDialog disclaimerMessageDialog) {
        if (disclaimerMessageDialog != null) {
            PlatformDisclaimer disclaimer = disclaimerMessageDialog.getDisclaimer();
            getPlatformDisclaimerController().unsubscribeFromDisclaimerUpdate(disclaimer, disclaimerUpdateListener);

            // Fields are compared in declaration order with ObjectUtils.isEqual, and the first
            // matching branch clears its field while the rest are skipped.
            if (ObjectUtils.isEqual(euLiveDisclaimerDialog, disclaimerMessageDialog)) {
                euLiveDisclaimerDialog = null;
            } else if (ObjectUtils.isEqual(exoticInstrDisclaimerDialog, disclaimerMessageDialog)) {
                exoticInstrDisclaimerDialog = null;
            } else if (ObjectUtils.isEqual(fullAccessDisclaimerDialog, disclaimerMessageDialog)) {
                // Cleared before the field so FullAccessDisclaimerProvider no longer points at a
                // dialog this provider has released.
                FullAccessDisclaimerProvider.setDisclaimer(null);
                fullAccessDisclaimerDialog = null;
            } else if (ObjectUtils.isEqual(patternWidgetDisclaimerDialog, disclaimerMessageDialog)) {
                patternWidgetDisclaimerDialog = null;
            } else if (ObjectUtils.isEqual(remoteStrategyDisclaimerDialog, disclaimerMessageDialog)) {
                remoteStrategyDisclaimerDialog = null;
            } else if (ObjectUtils.isEqual(strategyDisclaimerDialog, disclaimerMessageDialog)) {
                strategyDisclaimerDialog = null;
            } else if (ObjectUtils.isEqual(testerDisclaimerDialog, disclaimerMessageDialog)) {
                testerDisclaimerDialog = null;
            } else if (ObjectUtils.isEqual(pluginDisclaimerDialog, disclaimerMessageDialog)) {
                pluginDisclaimerDialog = null;
            }
        }
    }

    /**
     * Wraps the controller call so every subscription uses the one shared listener, which dispose
     * later removes.
     */
    private synchronized void subscribeToDisclaimerUpdate(PlatformDisclaimer disclaimer) {
        getPlatformDisclaimerController().subscribeToDisclaimerUpdate(disclaimer, disclaimerUpdateListener);
    }

    /**
     * Looks the controller up on each call instead of caching it, so subscribe and unsubscribe
     * both go to whatever PlatformServiceProvider currently returns.
     */
    private PlatformDisclaimerController getPlatformDisclaimerController() {
        return PlatformServiceProvider.getInstance().getDisclaimerController();
    }
}
