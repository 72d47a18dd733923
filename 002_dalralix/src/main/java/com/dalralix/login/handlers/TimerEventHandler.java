/*
 * Counts down the captcha lifetime on a progress bar. Each timer tick adds 15 to a counter, copies
 * it into the bar and rewrites the caption. The caption is computed from the bar's value against
 * PIN_TIMEOUT of 300. At or past that value, the captcha is hidden and an expiry error key is
 * reported.
 */
package com.dalralix.login.handlers;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.IProgressComponent;
import com.dalralix.login.ui.ProgressBarPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TimerEventHandler implements ActionListener {

    public static final int PIN_TIMEOUT = 300;

    private LoginDialogController loginDialogController;
    private int currentCaptchaTime = 0;
    /**
     * Guards reads and writes of currentCaptchaTime. Resetting does not touch the progress bar,
     * which picks up the new count on the next tick.
     */
    private final Object LOCK = new Object();

    public TimerEventHandler(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        IProgressComponent progressBar = getProgressBar();
        synchronized (LOCK) {
            currentCaptchaTime += 15;
        }
        progressBar.setValue(currentCaptchaTime);
        updateProgressBarCaption();
    }

    public void updateProgressBarCaption() {
        IProgressComponent progressBar = getProgressBar();
        int timeLeft = PIN_TIMEOUT - progressBar.getValue();
        if (timeLeft <= 0) {
            loginDialogController.hideCaptcha();
            loginDialogController.addErrorMessage("captcha.has.expired");
        } else {
            // At value 225, timeLeft 75 gives "1 min 15 sec left". At 240 it gives "1 min left".
            // At 285 it gives " 15 sec left" with a leading space.
            final int mins = timeLeft / 60;
            final int secs = timeLeft % 60;
            String s = (0 != mins ? mins + " min" : "") + (0 != secs ? " " + secs + " sec" : "") + " left";
            progressBar.setString(s);
        }
    }

    private IProgressComponent getProgressBar() {
        ProgressBarPanel progressBarPanel = loginDialogController.getProgressBarPanel();
        IProgressComponent progressBar = progressBarPanel.getProgressBar();
        return progressBar;
    }

    public void resetCurrentCaptchaTime() {
        synchronized (LOCK) {
            currentCaptchaTime = 0;
        }
    }

    public int getCurrentCaptchaTime() {
        synchronized (LOCK) {
            return currentCaptchaTime;
        }
    }
}
