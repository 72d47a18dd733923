/*
 * Raises user price alerts from incoming ticks, plays a sound with an optional popup, and saves
 * alert changes to client settings. A single lazily created instance adds itself to the instrument
 * tick manager on the AWT thread. loadAlerts restores the notification settings and stored alerts,
 * then subscribes to the alerts manager so later add, edit and delete events are saved. On each
 * tick, alerts for that instrument receive the bid or ask as their current price, and active
 * alerts whose threshold is crossed are completed and announced. Playback state lives in volatile
 * flags shared by the tick thread, the clip's line-listener thread and the popup on the Swing
 * event thread.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertNotification;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsListener;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickListener;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.SoundUtils;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceAlerter implements AlertsListener, IInstrumentTickListener {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(PriceAlerter.class);

    /**
     * Names looked up under /rc/sounds/ by getSoundResources; a name with no matching resource is
     * logged and skipped.
     */
    private static final String[] ALERT_SOUND_NAMES = new String[] {
        "Alert.wav", "Buzz.wav", "Complete.wav", "Danger.wav",
        "Hey_you.wav", "Industrial_alarm.wav", "Pager.wav", "Phone_alert.wav",
        "Service_bell.wav", "Sine_thunderbird.wav", "Siren.wav"
    };
    private static final String ALERT_ADDITION_SOUND_NAME = "Price_alert_addition.wav";

    /**
     * Created and cleared only inside the synchronized getInstance and dispose.
     */
    private static PriceAlerter instance = null;
    
    private final AlertsManager alertsManager; 
    private final ClientForm clientForm;
    private final ClientSettingsStorage settingsStorage;

    /**
     * Defaults used until loadAlerts overwrites them from the settings storage.
     */
    private AlertNotification alertEvent = AlertNotification.values()[0];
    private URL alertSound = null;
    private AlertRepeats alertRepeats = AlertRepeats.THREE_TIMES;
    /**
     * True while a clip is owned by the line listener in playSound, so a second alert does not
     * start another clip.
     */
    private volatile boolean onSoundPlaying = false;
    /**
     * Set when the popup closes, so the line listener closes the clip instead of repeating it.
     */
    private volatile boolean cancelSoundPlaying = false;
    /**
     * Counts STOP events of the current clip and is compared with the repeat setting.
     */
    private volatile int soundLoopsPlayed = 0;
    
    private PriceAlerter() {
        alertsManager = AlertsManager.getInstance(); 
        clientForm = (ClientForm) GreedContext.get("clientGui");
        settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        // executeAndWait blocks the constructor until the listener is registered on the AWT
        // thread.
        new AWTThreadExecutor() {

            @Override
            protected void invoke() {
                GreedContext.getInstrumentTickManager().addListener(PriceAlerter.this);
            }
        }.executeAndWait();
    }
    
    public static synchronized PriceAlerter getInstance() {
        if (instance == null) {
            instance = new PriceAlerter();
        }
        return instance;
    }
    
    /**
     * Unhooks this instance and disposes the AlertsManager singleton; a later getInstance builds a
     * fresh instance, which needs loadAlerts again before changes are saved.
     */
    public static synchronized void dispose() {
        if (instance != null) {
            instance.clear();
            AlertsManager.dispose();
            
            instance = null;
        }
    }
    
    private void clear() {
        alertsManager.unregisterAlertsListener(this);
        
        new AWTThreadExecutor() {
            
            @Override
            protected void invoke() {
                GreedContext.getInstrumentTickManager().removeListener(PriceAlerter.this);                
            }
        }.executeAndWait();
    }
    
    /**
     * Registering as listener only after addAlerts means restored alerts do not reach alertAdded,
     * so they are not saved again or announced with the addition sound.
     */
    public void loadAlerts() {
        alertEvent = settingsStorage.restoreAlertEvent();
        alertSound = settingsStorage.restoreAlertSound();
        alertRepeats = settingsStorage.restoreAlertRepeats();
        // Falls back to the first bundled sound that exists; stays null if none is found.
        if(alertSound == null) {
            List<URL> sounds = getSoundResources();
            if(!sounds.isEmpty()) {
                alertSound = sounds.get(0);
            }
        }

        List<Alert> alerts = settingsStorage.restoreAllAlerts();
        if (!alerts.isEmpty()) {
            alertsManager.addAlerts(alerts);
        }

        alertsManager.registerAlertsListener(this);
    }

    @Override
    public void alertAdded(Alert alert) {
        SoundUtils.playSound(ALERT_ADDITION_SOUND_NAME);
        settingsStorage.saveAlert(alert);
    }

    @Override
    public void alertEdited(Alert alert) {
        // Clearing the flag after saving lets later edit notifications with no new change, such as
        // those sent on every matching tick, skip the write.
        if (alert.isChanged()) {
            settingsStorage.saveAlert(alert);
            alert.setChanged(false);
        }
    }

    @Override
    public void alertDeleted(Alert alert) {
        // Stored alerts are keyed by the string form of the alert's hashCode.
        settingsStorage.removeAlert(String.valueOf(alert.hashCode()));
    }

    @Override
    public void onTickReceived(Instrument instrument, ITick tick) {
        if (!alertsManager.hasAlerts()) {
            return;
        }

        double bestAsk = tick.getAsk();
        double bestBid = tick.getBid();
        // new BigDecimal(double) keeps the double's exact binary value, so 1.1 becomes a number
        // slightly above 1.1; compareTo below ignores scale.
        BigDecimal bestAskPrice = new BigDecimal(bestAsk);
        BigDecimal bestBidPrice = new BigDecimal(bestBid);

        List<Alert> alerts = alertsManager.getAlerts();
        for (Alert alert : alerts) {
            if (alert.getInstrument().equals(instrument)) {
                if(!alert.isPriceSet()) {
                    alert.resetPrice();
                }
                
                // Bid conditions track the bid and every other condition tracks the ask, so the
                // shown current price matches what the condition tests.
                if (alert.getCondition() == Condition.BID_LESS ||
                        alert.getCondition() == Condition.BID_GREATER) {
                    alert.setCurrentPrice(bestBidPrice);
                } else {
                    alert.setCurrentPrice(bestAskPrice);
                }

                // Only ACTIVE alerts are tested, and comparisons are strict: a BID_LESS alert at
                // 1.2000 fires on a bid of 1.1999.
                if (alert.getStatus() == AlertStatus.ACTIVE) {
                    if (alert.getCondition() == Condition.BID_LESS && bestBidPrice.compareTo(alert.getPrice()) < 0) {
                        activateAlert(alert, bestBidPrice);
                    }
                    if (alert.getCondition() == Condition.BID_GREATER && bestBidPrice.compareTo(alert.getPrice()) > 0) {
                        activateAlert(alert, bestBidPrice);
                    }
                    if (alert.getCondition() == Condition.ASK_LESS && bestAskPrice.compareTo(alert.getPrice()) < 0) {
                        activateAlert(alert, bestAskPrice);
                    }
                    if (alert.getCondition() == Condition.ASK_GREATER && bestAskPrice.compareTo(alert.getPrice()) > 0) {
                        activateAlert(alert, bestAskPrice);
                    }
                }

                // Runs for every matching alert on each tick, pushing the new current price and
                // any status change to alert listeners, including alertEdited here.
                alertsManager.editAlert(alert);
            }
        }
    }
    
    @Override
    public Instrument getListenedInstrument() {
        return null;
    }
    
    /**
     * Builds the popup text from the instrument, the condition text with its HTML-escaped
     * parameter, and the alert's threshold, and passes the triggering price separately.
     */
    private void activateAlert(Alert alert, BigDecimal price) {
        alert.complete();
        Clip clip = playSound(alert);
        if (alertEvent == AlertNotification.SOUND_AND_POPUP) {
            StringBuilder sb = new StringBuilder();
            sb.append(alert.getInstrument());
            sb.append(" ");
            sb.append(LocalizationManager.getTextWithArguments(alert.getCondition().getLocalizationKey(),
                                                               StringEscapeUtils.escapeHtml4(alert.getCondition().getLocalizationParam())));
            sb.append(" ");
            sb.append(alert.getFormattedPrice());
            
            showPopup(LocalizationManager.getTextWithArgumentKeys("price.alert.notification", sb.toString(),
                                                                  FormattedPriceUtil.getFormattedPrice(price)), clip);
        }
    }
    
    /**
     * Shown later on the Swing event thread, so the tick thread is never held by the message box.
     */
    private void showPopup(final String text, final Clip clip) {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                CommonOptionPane.showInformationMessage(clientForm, 
                                                        LocalizationManager.getText("price.alert.title"), 
                                                        text, 
                                                        null);
                // The cancel flag is set before stop so that the STOP event closes the clip rather
                // than replaying it; clip is null when another alert's sound was already playing,
                // and then that sound is left alone.
                if (clip != null) {
                    cancelSoundPlaying = true;
                    clip.stop();
                }
            }
        });
    }

    public List<URL> getSoundResources() {
        List<URL> sounds = new ArrayList<URL>();
        for (String soundName : ALERT_SOUND_NAMES) {
            URL sound = PriceAlerter.class.getResource("/rc/sounds/" + soundName);
            if (sound != null) {
                sounds.add(sound);
            } else {
                LOGGER.error("Resource /rc/sounds/" + soundName + " not found");
            }
        }
        return sounds;
    }
    
    private Clip playSound(final Alert alert) {
        // A sound already playing is reused: resetting the count and the cancel flag makes the
        // running clip restart its full repeat cycle for the new alert, and null is returned.
        if (onSoundPlaying) {
            cancelSoundPlaying = false;
            soundLoopsPlayed = 0;
            return null;
        }
        final Clip clip = SoundUtils.playSound(alertSound, false);
        if (clip != null) {
            onSoundPlaying = true;
            cancelSoundPlaying = false;
            clip.addLineListener(new LineListener() {

                @Override
                public void update(LineEvent event) {
                    if (event.getType() != LineEvent.Type.STOP) {
                        // ignore all events besides the sound stopping
                        return;
                    }

                    // With a repeat count of 3, STOP events one and two restart the clip and the
                    // third closes it; LOOP keeps playing until the alert turns INACTIVE or the
                    // popup cancels it.
                    soundLoopsPlayed++;
                    boolean repeat = (alertRepeats == AlertRepeats.LOOP
                            || soundLoopsPlayed < alertRepeats.getRepeats());

                    repeat &= alert.getStatus() != AlertStatus.INACTIVE && !cancelSoundPlaying;

                    if (repeat) { 
                        try {
                            // One-second gap between plays, spent on the listener thread; an
                            // interrupt just shortens the gap.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }

                        // Checked again because the popup may have been dismissed during the
                        // pause.
                        repeat = !cancelSoundPlaying;
                    }

                    if (repeat) {
                        // A stopped clip stays at its end, so it is rewound before replaying.
                        clip.setMicrosecondPosition(0);
                        clip.start();
                    } else {
                        // Closing the clip and resetting all three flags lets the next alert start
                        // a new clip.
                        clip.close();

                        onSoundPlaying = false;
                        cancelSoundPlaying = false;
                        soundLoopsPlayed = 0;
                    }
                }
            });
        }
        return clip;
    }

    public AlertNotification getAlertEvent() {
        return alertEvent;
    }

    /**
     * Each setter persists its value at once, so the choice survives the next loadAlerts.
     */
    public void setAlertEvent(AlertNotification alertEvent) {
        this.alertEvent = alertEvent;
        settingsStorage.saveAlertEvent(alertEvent);
    }

    public URL getAlertSound() {
        return alertSound;
    }

    public void setAlertSound(URL alertSound) {
        this.alertSound = alertSound;
        settingsStorage.saveAlertSound(alertSound);
    }

    public AlertRepeats getAlertRepeats() {
        return alertRepeats;
    }

    public void setAlertRepeats(AlertRepeats alertRepeats) {
        this.alertRepeats = alertRepeats;
        settingsStorage.saveAlertRepeats(alertRepeats);
    }
}
