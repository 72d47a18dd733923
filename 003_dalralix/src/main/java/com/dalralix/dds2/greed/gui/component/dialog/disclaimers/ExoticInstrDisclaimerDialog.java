/*
 * Shows one shared disclaimer dialog that gates subscribing to exotic instruments, keeping its
 * accepted flag and accepted revision in the client settings storage. A caller passes the object
 * to subscribe to showDialog, which subscribes it at once when the disclaimer already counts as
 * accepted and otherwise displays the dialog. Agreeing subscribes the stored object, posts
 * localized warnings and, only when the continue option is selected, saves the flag and revision.
 * Declining refreshes the related chart's instrument selection where possible and clears the
 * stored flag; both buttons then hide and dispose the dialog.
 */
package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.chart.buttons.ButtonPanelActionListener;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.PlatformDisclaimer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExoticInstrDisclaimerDialog extends DisclaimerMessageDialog {

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static ExoticInstrDisclaimerDialog instance;

    /**
     * Set by showDialog(IExoticInstrSubscribable) and read by both button listeners, so it holds
     * the last non-null object passed in.
     */
    IExoticInstrSubscribable subscribable;

    /**
     * Field initializers run after the superclass constructor but before this class's constructor
     * body, so storage is already available to the revision check there.
     */
    protected ClientSettingsStorage storage = (ClientSettingsStorage)GreedContext.get("settingsStorage");

    private static final long serialVersionUID = 1L;

    private static final String URL_SWISS = "http://www.trading-platform.example/swiss/english/forex/forex_trading_accounts/link/";
    private static final String URL_EUROPE = "http://www.trading-platform.example/europe/english/forex/forex_trading_accounts/link/";

    private ExoticInstrDisclaimerDialog() {
        // The message key depends on the platform check, and the single message argument is the
        // link chosen by the EU flag.
        super( GreedContext.isDalralixPlatform() ? "disclaimer.instruments.message" : "disclaimer.instruments.wl.message",
               new Object[]{(GreedContext.IS_EU_PLATFORM ? URL_EUROPE : URL_SWISS)},
               "disclaimer.instruments.window.title",
               "disclaimer.instruments.revision.version" );
        addActionListeners();
        // When the saved revision differs from the current localized revision text, the saved flag
        // is cleared, so a new revision must be agreed to again.
        if( !storage.restoreInstrumentDiscRev().equals( LocalizationManager.getText( "disclaimer.instruments.revision.version" ) ) ) {
            refresh();
        }
    }

    ExoticInstrDisclaimerDialog(PlatformDisclaimer disclaimer) {
        this();
        setDisclaimer(disclaimer);
    }

    public static ExoticInstrDisclaimerDialog getInstance() {
        if( instance == null ) {
            instance = new ExoticInstrDisclaimerDialog();
        }
        return instance;
    }

    private void addActionListeners() {
        super.addAgreeBtnActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e ) {
                // Null when the dialog was opened through showDialog() without an argument, in
                // which case nothing is subscribed.
                if( subscribable != null ) {
                    subscribable.subscribeInstrument();
                }
                // Each notice is built twice, in the user's language and in English, with the
                // revision as argument, and both go to the same warning post.
                String instrumentsNotificationMessage = LocalizationManager.getTextWithArgumentKeys(
                        "disclaimer.instruments.notif.message",
                        getRevision() );
                String enInstrumentsNotificationMessage = LocalizationManager.getTextForLangWithArgKeys(
                        LocalizationManager.Language.ENGLISH,
                        "disclaimer.instruments.notif.message",
                        getRevision() );
                NotificationUtils.getInstance().postWarningMessage( instrumentsNotificationMessage, enInstrumentsNotificationMessage, false );
                // Without this option the saved flag and revision are left as they were, so
                // isPermAccepted does not become true from this click.
                if( isContinueDiclaimingSelected() ) {
                    String insturmnetsStopNotificationMessage = LocalizationManager.getTextWithArgumentKeys(
                            "disclaimer.instruments.stop.disc.notif.msg",
                            getRevision() );
                    String enInsturmnetsStopNotificationMessage = LocalizationManager.getTextForLangWithArgKeys(
                            LocalizationManager.Language.ENGLISH,
                            "disclaimer.instruments.stop.disc.notif.msg",
                            getRevision() );
                    NotificationUtils.getInstance().postWarningMessage( insturmnetsStopNotificationMessage, enInsturmnetsStopNotificationMessage, false );
                    storage.saveInstrumentDiscState( true );
                    storage.saveInstrumentDiscRev( getRevision() );
                }
                finishConfirmation();
            }
        } );
        super.addNotAgreeBtnActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e ) {
                // Only chart button listeners carry a chart panel id; when the panel or its
                // toolbar cannot be found, the combo box refresh is skipped.
                if(subscribable instanceof ButtonPanelActionListener ) {
                    IChartTabsAndFramesController chartTabsAndFramesController =
                            (( ClientFormLayoutManager )GreedContext.get( "layoutManager" )).getChartTabsController();
                    ChartWidget chartPanel = chartTabsAndFramesController.getChartPanelByPanelId( (( ButtonPanelActionListener )subscribable).getChartPanelId() );
                    if( chartPanel != null && chartPanel.getChartToolBar() != null ) {
                        chartPanel.getChartToolBar().refreshInstrComboBoxSelectedEntry();
                    }
                }
                // Declining also clears the saved flag.
                refresh();
                finishConfirmation();
            }
        } );
    }

    /**
     * Modality is turned off before hiding and disposing.
     */
    private void finishConfirmation() {
        super.setModal( false );
        super.setVisible( false );
        super.dispose();
    }

    @Override
    public boolean isPermAccepted() {
        return storage.restoreInstrumentDiscState();
    }

    @Override
    public boolean isTempAccepted() {
        return isPermAccepted();
    }
    @Override
    public void showDialog() {
        super.showDisclaimer();
    }

    public void showDialog( IExoticInstrSubscribable subscribable ) {
        // A null argument returns without showing anything and leaves the earlier subscribable in
        // place.
        if( subscribable == null ) {
            return;
        }
        this.subscribable = subscribable;
        if( !isAccepted() ) {
            super.showDisclaimer();
        } else {
            //just subscribe if disclaimer accepted
            subscribable.subscribeInstrument();
        }
    }

    @Override
    public void refresh() {
        storage.saveInstrumentDiscState( false );
    }

}
