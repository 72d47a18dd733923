/*
 * Asks for agreement to a disclaimer before a pattern widget is launched, and records the answer.
 * One shared dialog, made by getInstance, keeps the last non-null launcher; showDialog launches it
 * at once when the inherited isAccepted check passes, and otherwise shows the disclaimer, whose
 * Agree button hides the dialog and then launches. Acceptance lives in two places: a session flag
 * on the dialog and a saved state in the client settings storage. Disagree and refresh clear both
 * of them.
 */
package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.IPatternWidgetLaunchable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.PlatformDisclaimer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PatternWidgetDisclaimerDialog extends DisclaimerMessageDialog {

    private static PatternWidgetDisclaimerDialog instance;

    /**
     * Field initializers run in textual order, so storage must be set here before isTempAccepted
     * calls isPermAccepted, which reads it.
     */
    protected ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

    private IPatternWidgetLaunchable widgetLauncher;
    /**
     * A saved acceptance from earlier counts as accepted for this session too.
     */
    private boolean isTempAccepted = isPermAccepted();

    private static final long serialVersionUID = 1L;

    private PatternWidgetDisclaimerDialog() {
        // On the Dalralix platform both message parameters are localized texts; on other platforms
        // both are the short product label.
        super("disclaimer.pwidget.message",
                GreedContext.isDalralixPlatform() ? new Object[]{LocalizationManager.getText("disclaimer.pwidget.message.param1"), LocalizationManager.getText("disclaimer.pwidget.message.param2")} : new Object[]{GuiUtilsAndConstants.LABEL_SHORT_NAME, GuiUtilsAndConstants.LABEL_SHORT_NAME},
                "disclaimer.pwidget.window.title",
                "disclaimer.pwidget.revision.version");

        addActionListenersOnButtons();
    }

    /**
     * Unlike getInstance, this builds a separate dialog that is not cached in instance.
     */
    PatternWidgetDisclaimerDialog(PlatformDisclaimer disclaimer) {
        this();
        setDisclaimer(disclaimer);
    }

    public void addActionListenersOnButtons() {
        super.addAgreeBtnActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog is hidden and disposed before the widget is launched.
                PatternWidgetDisclaimerDialog.this.finishConfirmation();

                if (widgetLauncher != null) {
                    widgetLauncher.launchPatternWidget();
                }

                // The session flag is set even when the continue-disclaiming box is not ticked.
                isTempAccepted = true;

                String widgetNotificationMessage = LocalizationManager.
                        getTextWithArgumentKeys("disclaimer.pwidget.notif.message", "disclaimer.pwidget.revision.version");
                String enWidgetNotificationMessage = LocalizationManager.
                        getTextForLangWithArgKeys(LocalizationManager.Language.ENGLISH, "disclaimer.pwidget.notif.message", "disclaimer.pwidget.revision.version");

                NotificationUtils.getInstance().postWarningMessage(widgetNotificationMessage, enWidgetNotificationMessage, false);

                // Only a ticked box saves acceptance for later sessions, together with the
                // revision key, and posts a second notice.
                if (isContinueDiclaimingSelected()) {
                    storage.savePWidgetDiscState(true);
                    storage.savePWidgetDiscRev("disclaimer.pwidget.revision.version");

                    String widgetStopNotificationMessage = LocalizationManager.
                            getTextWithArgumentKeys("disclaimer.pwidget.stop.disc.notif.msg", "disclaimer.pwidget.revision.version");
                    String enWidgetStopNotificationMessage = LocalizationManager.
                            getTextForLangWithArgKeys(LocalizationManager.Language.ENGLISH, "disclaimer.pwidget.stop.disc.notif.msg", "disclaimer.pwidget.revision.version");

                    NotificationUtils.getInstance().postWarningMessage(widgetStopNotificationMessage, enWidgetStopNotificationMessage, false);
                }
            }
        });

        super.addNotAgreeBtnActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                PatternWidgetDisclaimerDialog.this.finishConfirmation();

                // Disagreeing also clears any saved acceptance, so the disclaimer is shown again
                // on the next request.
                storage.savePWidgetDiscState(false);
                isTempAccepted = false;
            }
        });
    }

    private void finishConfirmation() {
        // Modality is dropped before hiding so the dialog stops blocking other windows.
        super.setModal(false);
        super.setVisible(false);
        super.dispose();
    }

    public static PatternWidgetDisclaimerDialog getInstance() {
        // Made on first use, so the launcher and the session flag carry over between calls.
        if (instance == null) {
            instance = new PatternWidgetDisclaimerDialog();
        }
        return instance;
    }

    @Override
    public boolean isPermAccepted() {
        return storage.restorePWidgetDiscState();
    }

    @Override
    public boolean isTempAccepted() {
        return isTempAccepted;
    }

    public void showDialog(IPatternWidgetLaunchable widgetLauncher) {
        // A null argument keeps the launcher from an earlier call rather than clearing it.
        if (widgetLauncher != null) {
            this.widgetLauncher = widgetLauncher;
        }

        if (isAccepted()) {
            if (this.widgetLauncher != null) {
                this.widgetLauncher.launchPatternWidget();
            }
        } else {
            super.showDisclaimer();
        }
    }

    @Override
    public void refresh() {
        // Clears both the saved and the session acceptance, so the next showDialog shows the
        // disclaimer.
        storage.savePWidgetDiscState(false);
        isTempAccepted = false;
    }

    @Override
    public void showDialog() {
        // Shows the disclaimer only when the dialog is not already the active window, and sets no
        // launcher.
        if (!super.isActive()) {
            super.showDisclaimer();
        }
    }
}
