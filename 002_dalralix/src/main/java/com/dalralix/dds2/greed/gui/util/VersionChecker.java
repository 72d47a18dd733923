package com.dalralix.dds2.greed.gui.util;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.wiki.ShowWhatsNewDialogActionEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checks for updates: the "what's new" documents of this version are fetched again and shown
 * when they are newer than the ones the user has seen (see the wiki documents service); done at
 * start, on request and every day.
 */
public final class VersionChecker {

    private static final long CHECK_PERIOD_HOURS = 24;

    private static final AtomicBoolean STARTED = new AtomicBoolean();

    private VersionChecker() {
    }

    public static void checkVersion() {
        GreedContext.publishEvent(new ShowWhatsNewDialogActionEvent(VersionChecker.class, CommonContext.CLIENT_VERSION, true));
    }

    /**
     * Checks the documents of this version as at start (the menu items of those there, the dialog
     * when due), then starts the daily check; once.
     */
    public static void startPeriodicalCheck() {
        if (STARTED.compareAndSet(false, true)) {
            GreedContext.publishEvent(new ShowWhatsNewDialogActionEvent(VersionChecker.class, CommonContext.CLIENT_VERSION, false));
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "VersionChecker");
                thread.setDaemon(true);
                return thread;
            });
            executor.scheduleAtFixedRate(VersionChecker::checkVersion, CHECK_PERIOD_HOURS, CHECK_PERIOD_HOURS, TimeUnit.HOURS);
        }
    }
}
