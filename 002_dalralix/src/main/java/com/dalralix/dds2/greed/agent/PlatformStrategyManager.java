/*
 * Runs strategy files locally on the platform and turns the asynchronous start and stop callbacks
 * of JFRunnables into futures keyed by UUID. startStrategy and stopStrategy each register a
 * pending request in stratStartMap or stratStopMap through processRequest, and a matching
 * processResponse call from a callback completes it. setup attaches one runnables listener that
 * forwards start and stop events to every registered LocalStrategyListener and updates the
 * strategies tab, and dispose detaches that same listener. The strategies tab is reached through
 * the client GUI stored in GreedContext and may be absent, so it is looked up on each use.
 */
package com.dalralix.dds2.greed.agent;

import com.dalralix.api.JFException;
import com.dalralix.api.impl.connect.StrategyListener;
import com.dalralix.api.impl.connect.strategy.StrategyResponse;
import com.dalralix.api.impl.connect.strategy.local.LocalStrategyDescriptor;
import com.dalralix.api.impl.connect.strategy.local.LocalStrategyManager;
import com.dalralix.api.strategy.IStrategyResponse;
import com.dalralix.api.strategy.local.ILocalStrategyDescriptor;
import com.dalralix.api.strategy.local.LocalStrategyListener;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.IJFRunnablesListener;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import javax.swing.SwingUtilities;

import org.apache.commons.lang3.concurrent.ConcurrentUtils;

public class PlatformStrategyManager extends LocalStrategyManager {

    /**
     * Shared instance, created on the first getInstance call and returned unchanged by later
     * calls.
     */
    private static PlatformStrategyManager LocalStrategyManager;

    public static PlatformStrategyManager getInstance() {
        if (LocalStrategyManager == null) {
            LocalStrategyManager = new PlatformStrategyManager();
        }
        return LocalStrategyManager;
    }

    @Override
    protected void setup() {
        // Kept in the inherited field so that dispose removes the same listener object that was
        // added here.
        jfRunnablesListener = new IJFRunnablesListener() {

            @Override
            public void onStrategyStart(final long processId, final StrategyNewBean bean) {
                for (LocalStrategyListener l : PlatformStrategyManager.this.strategyListeners) {
                    l.onStrategyRun(new LocalStrategyDescriptor(processId, bean));
                }

            }

            @Override
            public void onStrategyStop(final long processId, final StrategyNewBean bean) {
                // The pending stop is looked up by the UUID derived from the process id, so a
                // future from stopStrategy completes only when that UUID equals the one it was
                // registered under.
                final UUID requestId = getUUID(processId);
                final StrategiesContentPane contentPane = getStrategiesContentPane();
                // Completes a pending stop request, if one exists, with an OK response after
                // removing the bean from the strategies tab.
                processResponse(stratStopMap, requestId, new Callable<IStrategyResponse<Void>>() {

                    @Override
                    public IStrategyResponse<Void> call() throws Exception {
                        if (contentPane != null) {
                            contentPane.stopStrategy(bean);
                        }
                        return StrategyResponse.newOkResponse(null);
                    }
                });
                if (contentPane != null) {
                    contentPane.stopStrategy(bean);
                }
                // Each listener gets its own descriptor built from the process id and the bean.
                for (LocalStrategyListener l : PlatformStrategyManager.this.strategyListeners) {
                    l.onStrategyStop(new LocalStrategyDescriptor(processId, bean));
                }

            }

        };
        JFRunnables.get().addJFRunnablesListener(jfRunnablesListener);
    }

    @Override
    protected void dispose() {
        JFRunnables.get().removeJFRunnablesListener(jfRunnablesListener);
    }

    /**
     * Loads the strategy file into a bean, optionally applies params, and asks JFRunnables to
     * start it. Security failures while creating the bean surface as IOException, and failures
     * while applying params surface as JFException. The returned future resolves either when the
     * start succeeds, carrying the process UUID, or when it fails, carrying an error response.
     */
    @Override
    public Future<IStrategyResponse<UUID>> startStrategy(final File strategyFile, final Object[] params) throws IOException, JFException {

        StrategyNewBean bean;
        try {
            bean = StrategyNewBean.createRunnableBean(strategyFile);
            // Null or empty params leave the bean's own configurable values in place; otherwise
            // they become both the current values and the active preset.
            if (params != null && params.length > 0) {
                try {
                    bean.setConfigurables(params);
                    bean.setConfigurablesAsActivePreset(params);
                } catch (Exception e) {
                    throw new JFException(e);
                }
            }
        } catch (GeneralSecurityException e1) {
            throw new IOException(e1);
        }
        final StrategyNewBean finalBean = bean;
        // Random key for this start request only; the process UUID delivered on success is a
        // different value derived from the process id.
        final UUID requestId = UUID.randomUUID();
        // The bean is marked STARTING before the start is scheduled, so it shows as starting while
        // it waits on the event thread.
        bean.setStatus(JFRunnableStatus.STARTING);
        final StrategyListener strategyListener = new StrategyListener() {

            @Override
            public void strategyStartingFailed() {
                processResponse(stratStartMap, requestId, new Callable<IStrategyResponse<UUID>>() {
                    @Override
                    public IStrategyResponse<UUID> call() throws Exception {
                        return StrategyResponse.newErrorRespnose("Strategy failed to start!");
                    }
                });

            }

            @Override
            public void strategyStarted(final long processId) {
                processResponse(stratStartMap, requestId, new Callable<IStrategyResponse<UUID>>() {
                    @Override
                    public IStrategyResponse<UUID> call() throws Exception {
                        // Runs only on success: the bean is added to the running list and given
                        // its process id before the OK response is built.
                        getStrategiesContentPane().addRunningStrategy(finalBean);

                        finalBean.setRunningProcessId(processId);
                        return StrategyResponse.newOkResponse(getUUID(processId));
                    }
                });

            }

            // Stops are handled by the runnables listener installed in setup, not by this
            // per-request listener.
            @Override
            public void strategyStopped(final long processId) {
            }

        };

        // The start is posted with invokeLater to run on the Swing event thread, so this method
        // can return before the strategy has started.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                JFRunnables.get().startStrategy(bean, strategyListener);
            }
        });
        // Returns the pending future for requestId, which one of the two start callbacks
        // completes.
        return processRequest(stratStartMap, requestId);
    }

    /**
     * Returns the strategies panel only when a client GUI is stored under "clientGui" and its
     * layout manager is a JForexClientFormLayoutManager; in every other case it returns null.
     */
    protected StrategiesContentPane getStrategiesContentPane() {
        ClientForm gui = (ClientForm)GreedContext.get("clientGui");
        if (null != gui) {
            ClientFormLayoutManager layout = gui.getLayoutManager();
            if (layout instanceof JForexClientFormLayoutManager) {
                JForexClientFormLayoutManager jlayout = JForexClientFormLayoutManager.class.cast(layout);
                return jlayout.getStrategiesPanel();
            }
        }

        return null;
    }

    /**
     * The long process id is read from the most significant bits of the UUID, so the UUID must
     * carry the process id there. The returned future waits in stratStopMap under this same UUID
     * until the stop callback completes it.
     */
    @Override
    public Future<IStrategyResponse<Void>> stopStrategy(final UUID processId) {
        JFRunnables.get().stopStrategy(processId.getMostSignificantBits());
        return processRequest(stratStopMap, processId);
    }

    /**
     * Copies the started strategies into a new set and wraps it in an already completed OK future;
     * an empty map gives an empty set.
     */
    @Override
    public Future<IStrategyResponse<Set<ILocalStrategyDescriptor>>> getStartedStrategies() {
        Set<ILocalStrategyDescriptor> strats = new HashSet<ILocalStrategyDescriptor>();
        for (Map.Entry<Long, StrategyNewBean> entry : JFRunnables.get().getStartedStrategies().entrySet()) {
            strats.add(new LocalStrategyDescriptor(entry.getKey(), entry.getValue()));
        }
        return ConcurrentUtils.constantFuture(StrategyResponse.newOkResponse(strats));
    }
}
