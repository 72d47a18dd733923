package com.dalralix.dds2.greed.agent;

import com.dalralix.api.IConsole;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.api.impl.connect.StrategyListener;
import com.dalralix.api.plugins.IPluginContext;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.api.plugins.widget.IPluginWidget;
import com.dalralix.api.plugins.widget.WidgetProperties;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.IJFRunnablesListener;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableBean;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.console.JFRunnableConsoleImpl;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginPresetsDialog;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.jss.nofication.bean.RemoteStrategyBroadcastBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The strategies and plugins running in this client, by process id. Strategies run on the live
 * feed, each in its JForexTaskManager, their orders going to the trading server; plugins run
 * here, each with a plugin context. Both get a console writing to their messages panel; a plugin
 * also gets its widgets and the changes of its parameters. Starting and stopping set the bean's state, process id and times, then tell the
 * caller's StrategyListener and the IJFRunnablesListeners. Stops run on the runnables' own thread and hand back its Future.
 */
public final class JFRunnables {

    private static final Logger LOGGER = LoggerFactory.getLogger(JFRunnables.class);

    private static final JFRunnables INSTANCE = new JFRunnables();

    private final Map<Long, Running> running = new ConcurrentHashMap<Long, Running>();
    private final List<IJFRunnablesListener> jfRunnablesListeners = new CopyOnWriteArrayList<IJFRunnablesListener>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "JFRunnables");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicLong pluginProcessIds = new AtomicLong(-1);
    private final AtomicLong strategyProcessIds = new AtomicLong(1);
    private final Map<Long, JForexTaskManager> runners = new ConcurrentHashMap<Long, JForexTaskManager>();

    private JFRunnables() {
    }

    public static JFRunnables get() {
        return INSTANCE;
    }

    public void addJFRunnablesListener(IJFRunnablesListener listener) {
        jfRunnablesListeners.add(listener);
    }

    public void removeJFRunnablesListener(IJFRunnablesListener listener) {
        jfRunnablesListeners.remove(listener);
    }

    /**
     * Starts a new instance of the bean's strategy with its active preset's values. A strategy
     * that cannot be loaded or started is set back to STOPPED and the listener hears of the
     * failure.
     */
    public void startStrategy(StrategyNewBean bean, StrategyListener listener) {
        bean.setStatus(JFRunnableStatus.STARTING);
        long processId;
        try {
            IStrategy strategy = bean.getJFRunnable(true);
            if (strategy == null) {
                throw new IllegalStateException("Strategy " + bean.getName() + " cannot be loaded");
            }
            if (bean.getActivePreset() != null) {
                bean.updateFieldsFromActivePreset();
            }
            JForexTaskManager runner = new JForexTaskManager(bean.getName(), strategy, FeedDataProvider.getDefaultInstance(),
                    new JFRunnableConsoleImpl(String.valueOf(bean.getId()), bean.getName()));
            runner.start();
            processId = strategyProcessIds.getAndIncrement();
            runners.put(processId, runner);
        } catch (Exception e) {
            LOGGER.error("Strategy " + bean.getName() + " failed to start: " + e.getMessage(), e);
            bean.setStatus(JFRunnableStatus.STOPPED);
            if (listener != null) {
                listener.strategyStartingFailed();
            }
            return;
        }
        started(processId, bean, listener, null);
        for (IJFRunnablesListener l : jfRunnablesListeners) {
            l.onStrategyStart(processId, bean);
        }
    }

    /**
     * Starts a new instance of the bean's plugin, after its parameters dialog when asked for and
     * the plugin has parameters; cancelling the dialog fails the start.
     */
    public void startPlugin(final PluginBean bean, boolean showParamDialog, final StrategyListener listener) {
        bean.setStatus(JFRunnableStatus.STARTING);
        final long processId = pluginProcessIds.getAndDecrement();
        final PluginContext context = new PluginContext(processId, bean);
        try {
            if (showParamDialog && bean.hasParameters()
                    && !new PluginPresetsDialog(null, bean, true).doSetParams()) {
                throw new IllegalStateException("Plugin " + bean.getName() + " not started: parameters not confirmed");
            }
            final Plugin plugin = bean.getPluginWrapper().getJFRunnable(true);
            if (plugin == null) {
                throw new IllegalStateException("Plugin " + bean.getName() + " cannot be loaded");
            }
            bean.resetConfigurer();
            if (bean.getActivePreset() != null) {
                bean.updateFieldsFromActivePreset();
            }
            context.plugin = plugin;
            plugin.onStart(context);
        } catch (Exception e) {
            LOGGER.error("Plugin " + bean.getName() + " failed to start: " + e.getMessage(), e);
            context.removeWidgets();
            bean.setStatus(JFRunnableStatus.STOPPED);
            if (listener != null) {
                listener.strategyStartingFailed();
            }
            return;
        }
        started(processId, bean, listener, context);
    }

    private void started(long processId, JFRunnableBean<?, ?> bean, StrategyListener listener, PluginContext context) {
        bean.setRunningProcessId(processId);
        bean.resetDates();
        bean.setStartTime(new Date());
        bean.setStatus(JFRunnableStatus.RUNNING);
        running.put(processId, new Running(bean, listener, context));
        if (listener != null) {
            listener.strategyStarted(processId);
        }
    }

    /**
     * Stops the strategy or plugin on the runnables' thread; null when nothing runs under the id.
     */
    public Future<?> stopStrategy(final long processId) {
        final Running run = running.remove(processId);
        if (run == null) {
            return null;
        }
        return executor.submit(() -> stop(processId, run));
    }

    private void stop(long processId, Running run) {
        try {
            if (run.context != null) {
                run.context.removeWidgets();
                run.context.plugin.onStop();
            } else {
                runners.remove(processId).stop();
            }
        } catch (Exception e) {
            LOGGER.error("Error while stopping " + run.bean.getName() + ": " + e.getMessage(), e);
        }
        Date end = new Date();
        run.bean.setEndTime(end);
        if (run.bean.getStartTimeAsDate() != null) {
            run.bean.setDurationTime(new Date(end.getTime() - run.bean.getStartTimeAsDate().getTime()));
        }
        run.bean.setStatus(JFRunnableStatus.STOPPED);
        if (run.listener != null) {
            run.listener.strategyStopped(processId);
        }
        if (run.bean instanceof StrategyNewBean) {
            for (IJFRunnablesListener l : jfRunnablesListeners) {
                l.onStrategyStop(processId, (StrategyNewBean) run.bean);
            }
        }
    }

    /**
     * The running strategies, plugins left out, by process id.
     */
    public Map<Long, StrategyNewBean> getStartedStrategies() {
        Map<Long, StrategyNewBean> result = new LinkedHashMap<Long, StrategyNewBean>();
        for (Map.Entry<Long, Running> entry : running.entrySet()) {
            if (entry.getValue().bean instanceof StrategyNewBean) {
                result.put(entry.getKey(), (StrategyNewBean) entry.getValue().bean);
            }
        }
        return result;
    }

    /**
     * The instruments the running strategies and plugins are set to work on: the values of their
     * instrument parameters.
     */
    public Set<Instrument> getRequiredInstruments() {
        Set<Instrument> instruments = new HashSet<Instrument>();
        for (Running run : running.values()) {
            if (run.bean.getActivePreset() == null) {
                continue;
            }
            for (ParameterLocal parameter : run.bean.getActivePreset().getParameters()) {
                Object value = parameter.getValue();
                if (value instanceof Instrument) {
                    instruments.add((Instrument) value);
                } else if (value instanceof Collection) {
                    for (Object element : (Collection<?>) value) {
                        if (element instanceof Instrument) {
                            instruments.add((Instrument) element);
                        }
                    }
                }
            }
        }
        return instruments;
    }

    /**
     * Tells the running plugin the listeners it registered for the parameter of the event's name.
     */
    public void fireConfigurationPropertyChange(long processId, PropertyChangeEvent event) {
        Running run = running.get(processId);
        if (run != null && run.context != null) {
            run.context.fire(event);
        }
    }

    /**
     * A message of the trading server (a tick, a news story) for the running strategies. Their
     * runners take the feed and their orders themselves, so here it is only traced.
     */
    public void processMessage(ProtocolMessage message) {
        if (LOGGER.isTraceEnabled() && !running.isEmpty()) {
            LOGGER.trace("Message for " + running.size() + " running: " + message);
        }
    }

    /**
     * A message a strategy on the strategy server broadcast to the others. The strategy API has no
     * broadcasts for the local strategies, so here it is only traced.
     */
    public void onStrategyBroadcast(RemoteStrategyBroadcastBean bean) {
        if (LOGGER.isTraceEnabled() && !running.isEmpty()) {
            LOGGER.trace("Broadcast " + bean.getTopic() + ": " + bean.getMessage());
        }
    }

    private static final class Running {
        final JFRunnableBean<?, ?> bean;
        final StrategyListener listener;
        final PluginContext context;

        Running(JFRunnableBean<?, ?> bean, StrategyListener listener, PluginContext context) {
            this.bean = bean;
            this.listener = listener;
            this.context = context;
        }
    }

    /**
     * What a running plugin gets from the platform: a console writing to its messages panel,
     * widgets docked in the platform's window, and the changes of its parameters.
     */
    private final class PluginContext implements IPluginContext {

        private final long processId;
        private final PluginBean bean;
        private final IConsole console;
        private final List<IPluginWidget> widgets = new CopyOnWriteArrayList<IPluginWidget>();
        private final Map<String, List<PropertyChangeListener>> configurationListeners = new ConcurrentHashMap<String, List<PropertyChangeListener>>();
        private volatile Plugin plugin;

        PluginContext(long processId, PluginBean bean) {
            this.processId = processId;
            this.bean = bean;
            this.console = new JFRunnableConsoleImpl(String.valueOf(bean.getId()), bean.getName());
        }

        @Override
        public IConsole getConsole() {
            return console;
        }

        @Override
        public IPluginWidget addWidget(String title, WidgetProperties properties) {
            IPluginWidget widget = getLayoutManager().getIGUIManager().addPluginWidget(bean.getId(), title, properties);
            widgets.add(widget);
            return widget;
        }

        @Override
        public void removeWidget(IPluginWidget widget) {
            if (widgets.remove(widget)) {
                getLayoutManager().getIGUIManager().removePluginWidget(widget);
            }
        }

        void removeWidgets() {
            for (final IPluginWidget widget : new ArrayList<IPluginWidget>(widgets)) {
                SwingUtilities.invokeLater(() -> removeWidget(widget));
            }
        }

        @Override
        public void addConfigurationChangeListener(String parameterName, PropertyChangeListener listener) {
            configurationListeners.computeIfAbsent(parameterName, k -> new CopyOnWriteArrayList<PropertyChangeListener>()).add(listener);
        }

        @Override
        public void removeConfigurationChangeListener(String parameterName, PropertyChangeListener listener) {
            List<PropertyChangeListener> listeners = configurationListeners.get(parameterName);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }

        void fire(PropertyChangeEvent event) {
            List<PropertyChangeListener> listeners = configurationListeners.get(event.getPropertyName());
            if (listeners != null) {
                for (PropertyChangeListener listener : listeners) {
                    listener.propertyChange(event);
                }
            }
        }

        /**
         * The plugin stops itself.
         */
        @Override
        public void stop() {
            stopStrategy(processId);
        }
    }

    private static JForexClientFormLayoutManager getLayoutManager() {
        return (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
    }
}
