/*
 * Watches, after each API connection, for the account info message and reacts when it is late,
 * missing or has no currency. setAccountWaitingState moves the state from
 * WAITING_FOR_API_CONNECTION to WAITING_FOR_ACCOUNT_MESSAGE and submits this object to a
 * one-thread pool, where run sleeps for WAIT_TIMEOUT. messageReceived and processDisconnectEvent
 * change the state and cancel that task, which interrupts the sleep. run then reads the state and,
 * by the absence mode, reconnects, disconnects through a DisconnectAction or starts an API ping,
 * and its finally block always returns the state to WAITING_FOR_API_CONNECTION. The state, the
 * ignore flag and the authenticated action are guarded by LOCK, and the ping helper list by its
 * own monitor.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.login.utils.WaitHelper;
import com.dalralix.dds2.greed.actions.connections.AuthenticatedAction;
import com.dalralix.dds2.greed.actions.connections.DisconnectAction;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;
import com.dalralix.dds3.transport.msg.acc.PackedAccountInfoMessage;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.PingResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountInfoMessageWaitingHelper implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountInfoMessageWaitingHelper.class);
    /**
     * Milliseconds run sleeps before treating the account as missing, 20000 ms or 20 s; the
     * timeout log message prints the same value.
     */
    public final static long WAIT_TIMEOUT = 20000;
    /**
     * Created eagerly and reached only through getInstance, since the constructor is private.
     */
    private static AccountInfoMessageWaitingHelper INSTANCE = new AccountInfoMessageWaitingHelper();

    /**
     * Chooses how run reacts to a missing or bad account: THROW_TO_LOGIN_DIALOG reconnects up to
     * twice and then disconnects, while DO_API_PING only starts a ping. run switches to
     * DO_API_PING after a good account arrives, and switching back resets both attempt counters.
     */
    public enum AccountInfoMessageAbsenceProcessingMode {
        THROW_TO_LOGIN_DIALOG,
        DO_API_PING
    }

    private enum AccountInfoMessageInitWaitingStates {
        WAITING_FOR_API_CONNECTION,
        WAITING_FOR_ACCOUNT_MESSAGE,
        ACCOUNT_MESSAGE_RECEIVED,
        BAD_ACCOUNT_MESSAGE_RECEIVED,
    }

    private volatile long waitigStartTime;
    /**
     * Set when a bad account arrives, or when the timeout expires in login-dialog mode, so that
     * ignoreDueToRestartBecauseOfAccountInfoWaitingTimeout drops account and tick messages.
     * Cleared by a new wait and by run's finally block.
     */
    private AtomicBoolean ignoreSomeMessages = new AtomicBoolean(false);

    private volatile AccountInfoMessageInitWaitingStates state = AccountInfoMessageInitWaitingStates.WAITING_FOR_API_CONNECTION;
    /**
     * The pool has a single thread, so waiting tasks never run side by side; a new one is only
     * submitted after the previous run has reset the state.
     */
    private ExecutorService threadPool;
    /**
     * cancel(true) on this future interrupts the Thread.sleep in run, which is how messages and
     * disconnects end the wait early.
     */
    private volatile Future<?> waitingResult;
    private final Object LOCK = new Object();
    private final boolean TRACE = false;
    private volatile AuthenticatedAction authenticatedAction;

    private volatile AccountInfoMessageAbsenceProcessingMode accAbsenceProcessingMode = AccountInfoMessageAbsenceProcessingMode.THROW_TO_LOGIN_DIALOG;

    /**
     * Counts reconnects after a timeout and, on the next line, after a bad account; only
     * setAccAbsenceProcessingMode with THROW_TO_LOGIN_DIALOG puts them back to zero.
     */
    private AtomicInteger currentAttemptOfAccountObtaining = new AtomicInteger(0);
    private AtomicInteger currentAttemptOfAccountObtainingDueIncorrectAcc = new AtomicInteger(0);

    /**
     * Guarded by synchronizing on the list itself, not on LOCK, because the ping loops in
     * messageReceived and run run outside LOCK.
     */
    private ArrayList<PingHelper> pingHelpers = new ArrayList<PingHelper>();

    private AccountInfoMessageWaitingHelper() {
        threadPool = Executors.newFixedThreadPool(1, new ThreadFactory() {

            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName("AccountInfoMessageWaiting thread.");
                return t;
            }
        });
    }

    /**
     * Two separate try blocks keep a failure while delivering a ping response from stopping the
     * account check that follows.
     */
    public void messageReceived(ProtocolMessage protocolMessage) {
        try {
            if (protocolMessage instanceof PingResponseMessage) {
                synchronized (pingHelpers) {
                    for (Iterator<PingHelper> iterator = pingHelpers.iterator(); iterator.hasNext();) {
                        PingHelper pingHelper = iterator.next();
                        // Every helper still waiting gets the same response; finished helpers are
                        // skipped here and removed later by run.
                        if (pingHelper.isPingWaiting()) {
                            PingResponseMessage pingResponseMessage = (PingResponseMessage) protocolMessage;
                            pingHelper.setPingResult(pingResponseMessage);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }

        try {
            boolean accountInfoMessageReceived = false;
            AccountInfoMessageInit accountInfoMessageInit = null;
            if (protocolMessage instanceof PackedAccountInfoMessage) {
                PackedAccountInfoMessage packedAccountInfoMessage = (PackedAccountInfoMessage) protocolMessage;
                accountInfoMessageInit = packedAccountInfoMessage.getAccount();
                // A packed message whose account is null counts as no account message and is
                // dropped.
                if (accountInfoMessageInit != null) {
                    accountInfoMessageReceived = true;
                }
            } else if (protocolMessage instanceof AccountInfoMessageInit) {
                accountInfoMessageReceived = true;
                accountInfoMessageInit = (AccountInfoMessageInit) protocolMessage;
            }

            if (!accountInfoMessageReceived) {
                return;
            }
            synchronized (LOCK) {
                // Account messages that arrive outside a wait, for example after the timeout has
                // fired, change nothing.
                if (state != AccountInfoMessageInitWaitingStates.WAITING_FOR_ACCOUNT_MESSAGE) {
                    return;
                }
                long waitingTime = System.currentTimeMillis() - waitigStartTime;
                String message = String.format("AccountInfoMessageInit received. Waiting time=%dms", waitingTime);
                LOGGER.debug(message);
                // A null or empty currency marks the account as bad; run then handles it as a bad
                // account whether or not the timeout has passed.
                if (isAccountBroken(accountInfoMessageInit)) {
                    state = AccountInfoMessageInitWaitingStates.BAD_ACCOUNT_MESSAGE_RECEIVED;
                    // From here, further account and tick messages are ignored until run's finally
                    // block clears the flag.
                    ignoreSomeMessages.set(true);
                } else {
                    state = AccountInfoMessageInitWaitingStates.ACCOUNT_MESSAGE_RECEIVED;
                    // the account came: the login dialog gives way to the main window
                    if (authenticatedAction != null) {
                        SwingUtilities.invokeLater(authenticatedAction::updateGuiAfter);
                    }
                }
                // waitingResult is not null here, because the same LOCK block that set
                // WAITING_FOR_ACCOUNT_MESSAGE also stored the future; cancelling wakes run at once
                // with canceled set.
                waitingResult.cancel(true);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    public void setAccountWaitingState() {
        try {
            synchronized (LOCK) {
                // The call is accepted only once per wait cycle, so a second call before run
                // finishes is logged and ignored.
                if (state != AccountInfoMessageInitWaitingStates.WAITING_FOR_API_CONNECTION) {
                    LOGGER.error("The account info timeout handling is ignored, the state must be WAITING_FOR_API_CONNECTION, state=" + state);
                    return;
                }
                // Start time is used only for the waiting time logged when the account message
                // arrives.
                waitigStartTime = System.currentTimeMillis();

                ignoreSomeMessages.set(false);

                state = AccountInfoMessageInitWaitingStates.WAITING_FOR_ACCOUNT_MESSAGE;
                // State and future are set together under LOCK, so messageReceived and
                // processDisconnectEvent never see WAITING_FOR_ACCOUNT_MESSAGE without a future to
                // cancel.
                waitingResult = threadPool.submit(this);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    public boolean ignoreDueToRestartBecauseOfAccountInfoWaitingTimeout(ProtocolMessage protocolMessage) {
        synchronized (LOCK) {
            if (protocolMessage == null) {
                return false;
            }

            // True only while the ignore flag is set and the message is one of these four types;
            // every other message is passed through.
            if (ignoreSomeMessages.get() && (protocolMessage instanceof AccountInfoMessage
                    || protocolMessage instanceof AccountInfoMessageInit
                    || protocolMessage instanceof PackedAccountInfoMessage
                    || protocolMessage instanceof CurrencyMarket)) {
                return true;
            }
            return false;
        }
    }

    public void processDisconnectEvent(DisconnectedEvent event) {
        try {
            synchronized (LOCK) {
                // Only a live wait is cancelled; run then finds the state still
                // WAITING_FOR_ACCOUNT_MESSAGE with canceled set and cancels the pending pings.
                if (state == AccountInfoMessageInitWaitingStates.WAITING_FOR_ACCOUNT_MESSAGE
                        && waitingResult != null
                        && !waitingResult.isDone()) {
                    waitingResult.cancel(true);
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    public void run() {
        try {
            boolean canceled = false;
            // the sleep is interrupted when the account message arrives or the connection drops
            try {
                Thread.sleep(WAIT_TIMEOUT);
            } catch (InterruptedException e) {
                // An interrupt comes only from cancelling the future, so it marks the wait as
                // ended early rather than timed out.
                canceled = true;
            }

            boolean handleAccountInfoMessageAbsence = false;
            boolean accountInfoWaitingCanceled = false;
            boolean accountInfoReceived = false;
            boolean badAccount = false;

            // Reads the state once under LOCK and records the outcome in local flags; the slow
            // disconnect, GUI and ping work below runs after the lock is released.
            synchronized (LOCK) {
                // A bad account is handled the same way whether the sleep timed out or was
                // interrupted.
                if (state == AccountInfoMessageInitWaitingStates.BAD_ACCOUNT_MESSAGE_RECEIVED) {
                    badAccount = true;

                    if (accAbsenceProcessingMode == AccountInfoMessageAbsenceProcessingMode.THROW_TO_LOGIN_DIALOG) {
                        if (authenticatedAction != null) {
                            // In login-dialog mode the pending authenticated action is flagged as
                            // restarting before being dropped; in ping mode it is only dropped.
                            authenticatedAction.setPlatformRestarting(true);
                            authenticatedAction = null;
                        }
                    } else {
                        authenticatedAction = null;
                    }

                } else if (state == AccountInfoMessageInitWaitingStates.WAITING_FOR_ACCOUNT_MESSAGE && !canceled) {
                    // The full timeout passed while still waiting, so no account message arrived.
                    handleAccountInfoMessageAbsence = true;

                    if (accAbsenceProcessingMode == AccountInfoMessageAbsenceProcessingMode.THROW_TO_LOGIN_DIALOG) {
                        ignoreSomeMessages.set(true);
                        if (authenticatedAction != null) {
                            authenticatedAction.setPlatformRestarting(true);
                            authenticatedAction = null;
                        }
                    } else {
                        authenticatedAction = null;
                    }
                } else if (state == AccountInfoMessageInitWaitingStates.WAITING_FOR_ACCOUNT_MESSAGE && canceled) {
                    // Interrupted while still waiting, which happens only through
                    // processDisconnectEvent.
                    accountInfoWaitingCanceled = true;
                } else if (state == AccountInfoMessageInitWaitingStates.ACCOUNT_MESSAGE_RECEIVED && canceled) {
                    accountInfoReceived = true;
                    // After a good account, later timeouts are handled by pinging instead of
                    // reconnecting; the attempt counters keep their values.
                    setAccAbsenceProcessingMode(AccountInfoMessageAbsenceProcessingMode.DO_API_PING);
                }
            }

            // The connection dropped, so pings waiting on it are cancelled one by one, and a
            // failure in one helper does not stop the others.
            if (accountInfoWaitingCanceled) {
                try {
                    synchronized (pingHelpers) {
                        for (Iterator<PingHelper> iterator = pingHelpers.iterator(); iterator.hasNext();) {
                            PingHelper pingHelper = iterator.next();

                            try {
                                pingHelper.cancel();
                            } catch (Throwable e) {
                                LOGGER.error(e.getMessage(), e);
                            }
                        }
                    }
                } catch (Throwable e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }

            // In ping mode a bad account leads to no action here beyond the state reset in
            // finally.
            if (badAccount) {
                if (accAbsenceProcessingMode == AccountInfoMessageAbsenceProcessingMode.THROW_TO_LOGIN_DIALOG) {
                    // The counter is only reset by a mode switch, so the first and second bad
                    // accounts reconnect (1 and 2 are below 3) and the third goes to
                    // handleNoAccountInfoMessage.
                    int attempts = currentAttemptOfAccountObtainingDueIncorrectAcc.incrementAndGet();
                    if (attempts < 3) {
                        try {
                            LOGGER.error("Bad account. Reconnecting...");
                            // The disconnect runs on a new thread and this thread blocks in doWait
                            // until it calls doNotify; the return skips
                            // handleNoAccountInfoMessage.
                            final WaitHelper wh = new WaitHelper();
                            final GreedTransportClient transportClient = (GreedTransportClient) GreedContext.get("transportClient");
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    transportClient.disconnect(true);
                                    wh.doNotify();
                                }
                            };
                            Thread t = new Thread(r);
                            t.start();
                            wh.doWait();
                            return;
                        } catch (Exception e) {
                            LOGGER.error(e.getMessage(), e);
                        }
                    }

                    // Reached on the third bad account or when the reconnect threw; the state is
                    // still BAD_ACCOUNT_MESSAGE_RECEIVED here, so a BAD_ACCOUNT disconnect is
                    // chosen.
                    handleNoAccountInfoMessage();
                    return;
                }
            }

            if (handleAccountInfoMessageAbsence) {
                if (accAbsenceProcessingMode == AccountInfoMessageAbsenceProcessingMode.THROW_TO_LOGIN_DIALOG) {
                    // Same count as for bad accounts: timeouts 1 and 2 reconnect, and timeout 3 or
                    // a failed reconnect falls through to the restart below.
                    int attempts = currentAttemptOfAccountObtaining.incrementAndGet();
                    if (attempts < 3) {
                        try {
                            final WaitHelper wh = new WaitHelper();
                            // An ACCOUNT_NOT_RECEIVED notification is posted before each
                            // reconnect.
                            NotificationUtils.postConnectMessage(LOGGER, NotificationUtils.ConnectMessageType.ACCOUNT_NOT_RECEIVED,
                                    0L, RemoteLogMessageType.CONNECTION, null);
                            final GreedTransportClient transportClient = (GreedTransportClient) GreedContext.get("transportClient");
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    transportClient.disconnect(true);
                                    wh.doNotify();
                                }
                            };
                            Thread t = new Thread(r);
                            t.start();
                            wh.doWait();
                            return;
                        } catch (Exception e) {
                            LOGGER.error(e.getMessage(), e);
                        }
                    }
                    String message = String.format("Timeout (%dms) of AccountInfoMessageInit. Restarting ...", WAIT_TIMEOUT);
                    LOGGER.error(message);
                    handleNoAccountInfoMessage();
                } else if (accAbsenceProcessingMode == AccountInfoMessageAbsenceProcessingMode.DO_API_PING) {
                    // Completed, failed and cancelled helpers are removed first, so the list only
                    // grows by helpers still in use.
                    synchronized (pingHelpers) {
                        for (Iterator<PingHelper> iterator = pingHelpers.iterator(); iterator.hasNext();) {
                            PingHelper pingHelper = iterator.next();

                            if (pingHelper.isPingCompleted() || pingHelper.isPingError() || pingHelper.isPingCanceled()) {
                                iterator.remove();
                            }
                        }
                    }

                    PingHelper pingHelper = new PingHelper(10000);

                    synchronized (pingHelpers) {
                        pingHelpers.add(pingHelper);
                    }

                    // The ping runs asynchronously, so run goes straight on to finally; its
                    // response arrives through messageReceived.
                    pingHelper.doAPIPingAsinc();
                }

            }
        } catch(Throwable e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            // Always reached, so the next setAccountWaitingState call is accepted even when a
            // branch above threw.
            synchronized (LOCK) {
                authenticatedAction = null;
                ignoreSomeMessages.set(false);
                state = AccountInfoMessageInitWaitingStates.WAITING_FOR_API_CONNECTION;
            }
        }

    }

    public static AccountInfoMessageWaitingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Picks the disconnect type from the state under LOCK, then runs updateGuiBefore, doAction and
     * updateGuiAfter in that order. The GUI steps run directly on the Swing event thread or block
     * through invokeAndWait from other threads, and the nested finally blocks make doAction and
     * the after-step run even if an earlier step fails.
     */
    private void handleNoAccountInfoMessage() {
        DisconnectAction disconnectAction;
        synchronized (LOCK) {
            if (state == AccountInfoMessageInitWaitingStates.BAD_ACCOUNT_MESSAGE_RECEIVED) {
                disconnectAction = new DisconnectAction(this, DisconnectAction.DisconnectActionType.BAD_ACCOUNT);
            } else {
                disconnectAction = new DisconnectAction(this, DisconnectAction.DisconnectActionType.NO_ACCOUNTINFOMESSAGE);
            }
        }

        try {
            if (disconnectAction.isUpdateGuiBefore()) {
                if (SwingUtilities.isEventDispatchThread()) {
                    disconnectAction.updateGuiBefore();
                } else {
                    try {
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                try {
                                    disconnectAction.updateGuiBefore();
                                } catch (Exception e) {
                                    LOGGER.error(e.getMessage(), e);
                                }
                            }
                        });
                    } catch (InterruptedException | InvocationTargetException e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                }
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            try {
                disconnectAction.doAction();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            } finally {
                try {
                    if (disconnectAction.isUpdateGuiAfter()) {
                        if (SwingUtilities.isEventDispatchThread()) {
                            disconnectAction.updateGuiAfter();
                        } else {
                            try {
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        try {
                                            disconnectAction.updateGuiAfter();
                                        } catch (Exception e) {
                                            LOGGER.error(e.getMessage(), e);
                                        }
                                    }
                                });
                            } catch (InterruptedException | InvocationTargetException e) {
                                LOGGER.error(e.getMessage(), e);
                            }
                        }
                    }
                } catch (Throwable e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
    }

    public void setAuthenticatedAction(AuthenticatedAction authenticatedAction) {
        synchronized (LOCK) {
            this.authenticatedAction = authenticatedAction;
        }
    }

    public AccountInfoMessageAbsenceProcessingMode getAccAbsenceProcessingMode() {
        return accAbsenceProcessingMode;
    }

    public void setAccAbsenceProcessingMode(AccountInfoMessageAbsenceProcessingMode accAbsenceProcessingMode) {
        // Returning to login-dialog mode restarts both attempt counters at zero; switching to ping
        // mode leaves them as they are.
        this.accAbsenceProcessingMode = accAbsenceProcessingMode;
        if (this.accAbsenceProcessingMode == AccountInfoMessageAbsenceProcessingMode.THROW_TO_LOGIN_DIALOG) {
            currentAttemptOfAccountObtaining.set(0);
            currentAttemptOfAccountObtainingDueIncorrectAcc.set(0);
        }
    }

    public boolean isBadAccountAndThrowToLoginDialog() {
        synchronized (LOCK) {
            // True only between a bad account arriving and run's finally block, and only in
            // login-dialog mode.
            return state == AccountInfoMessageInitWaitingStates.BAD_ACCOUNT_MESSAGE_RECEIVED
                    && accAbsenceProcessingMode == AccountInfoMessageAbsenceProcessingMode.THROW_TO_LOGIN_DIALOG;
        }
    }

    private boolean isAccountBroken(AccountInfoMessageInit accountInfoMessageInit) {
        boolean accountIsBroken = false;
        String currency = accountInfoMessageInit.getCurrency();
        // A null or empty currency is the only condition checked.
        if (ObjectUtils.isNullOrEmpty(currency)) {
            accountIsBroken = true;
        }
        return accountIsBroken;
    }
}
