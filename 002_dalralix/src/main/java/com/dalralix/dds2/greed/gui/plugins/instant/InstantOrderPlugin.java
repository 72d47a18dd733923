/*
 * Shows an instant-order widget as a plugin. onStart keeps the context, builds the widget on the
 * Swing event thread and subscribes to changes of two configurable fields. placeControlsOnTab
 * creates the widget and a mediator; the mediator is handed first to the widget builder, then to
 * the decorator. onStop disposes the decorator, detaches the mediator, removes the widget and
 * unsubscribes. propertyChange either switches the depth panel's width mode or rebuilds the whole
 * widget when the position changes.
 */
package com.dalralix.dds2.greed.gui.plugins.instant;

import com.dalralix.api.Configurable;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.plugins.IPluginContext;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.api.plugins.widget.IPluginWidget;
import com.dalralix.api.plugins.widget.PluginWidgetListener;
import com.dalralix.api.plugins.widget.WidgetProperties;
import com.dalralix.dds2.greed.gui.component.widget.instant.builder.InstantOrderWidgetBuilder;
import com.dalralix.dds2.greed.gui.plugins.instant.decorator.InstantOrderPluginDecorator;
import com.dalralix.dds2.greed.gui.plugins.instant.mediator.InstantOrderPluginMediator;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class InstantOrderPlugin extends Plugin implements PropertyChangeListener {
    private InstantOrderPluginDecorator decorator;
    private InstantOrderPluginMediator mediator;
    /**
     * Hidden configurable holding the selected instrument; it starts as EURUSD and changes only
     * through setInstrument or the configuration.
     */
    @Configurable(value = "Selected Instrument", hidden = true)
    public Instrument instrument = Instrument.EURUSD;
    private IPluginContext context;
    private IPluginWidget widget;
    private PluginWidgetListener widgetListener;
    /**
     * Localization key, turned into the visible title by LocalizationManager when the widget is
     * added.
     */
    private String widgetTitle = "tab.header.instant.order";
    @Configurable(value = "Automatic column width for table")
    public boolean isAutoColumnWidth = true;
    @Configurable(value = "Position")
    public WidgetProperties.Position position = WidgetProperties.Position.LEFT;

    public void onStart(IPluginContext context) throws JFException {
        this.context = context;
        placeControlsOnTab();
        // Subscribed only after placeControlsOnTab so the mediator already exists when
        // propertyChange runs; the names must match the strings tested in propertyChange.
        context.addConfigurationChangeListener("isAutoColumnWidth",this);
        context.addConfigurationChangeListener("position",this);
    }

    private void placeControlsOnTab() {
        // The whole build runs on the event thread and the caller waits, so widget, mediator and
        // decorator are set once this returns, unless invokeAndWait swallowed an exception.
        invokeAndWait(new Runnable() {

            @Override
            public void run() {
                // Position is read only here, at creation time, which is why a position change
                // rebuilds the widget.
                widget = context.addWidget(LocalizationManager.getText(widgetTitle),
                        WidgetProperties.newInstance().position(position));
                mediator = new InstantOrderPluginMediator();
                mediator.setPlugin(InstantOrderPlugin.this);
                mediator.setContext(context);
                mediator.setGroupId(0L);

                JComponent mainPanel = widget.getContentPanel();
                mainPanel.setLayout(new BorderLayout());

                JComponent contentPanel = buildContentPanel();
                // The content sits between two horizontal glue fillers so it stays in the middle
                // of the wrapper; only the content uses BOTH fill with a NORTH anchor.
                JComponent wrapperPanel = new TransparentPanel();
                wrapperPanel.setLayout(new GridBagLayout());
                GridBagConstraints gbc = new GridBagConstraints();
                GridBagLayoutHelper.add(0, 0, 1, 0.1, 1, 1, 0, 0, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                        gbc, wrapperPanel, Box.createHorizontalGlue());
                GridBagLayoutHelper.add(1, 0, 0, 0.1, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTH,
                        gbc, wrapperPanel, contentPanel);
                GridBagLayoutHelper.add(2, 0, 1, 0.1, 1, 1, 0, 0, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                        gbc, wrapperPanel, Box.createHorizontalGlue());
                mainPanel.add(wrapperPanel, BorderLayout.CENTER);

                decorator = new InstantOrderPluginDecorator();
                // Decorated after buildContentPanel, so the decorator works on a mediator the
                // builder has already used.
                decorator.decorate(mediator);

                // A user closing the widget prints a note and stops the whole plugin through the
                // context.
                widgetListener = new PluginWidgetListener() {
                    @Override
                    public void onWidgetClose() {
                        context.getConsole().getOut().println("Widget closed!");
                        context.stop();
                    }
                };
                widget.addPluginWidgetListener(widgetListener);
            }
        });
    }

    private void invokeAndWait(Runnable runnable) {
        // SwingUtilities.invokeAndWait throws an Error when called from the event thread, so on
        // that thread the task runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (Exception e) {
                // Interruption or an exception thrown by the task is only printed; the caller
                // carries on as if the task had finished.
                e.printStackTrace();
            }
        }
    }

    private JComponent buildContentPanel() {
        InstantOrderWidgetBuilder builder = new InstantOrderWidgetBuilder();
        return builder.build(mediator);
    }

    public void setInstrument(Instrument instrument) {
        // Since && binds before ||, this returns early for null or an equal instrument; setting
        // EURUSD while EURUSD is selected changes nothing.
        if (instrument != null && instrument.equals(this.instrument) || instrument == null) {
            return;
        }
        this.instrument = instrument;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void onStop() throws JFException {
        // Null when the build never reached the decorator or onStop already ran; disposal happens
        // on the event thread.
        if (decorator != null) {
            invokeAndWait(new Runnable() {
                public void run() {
                    decorator.dispose();
                }
            });
        }
        decorator = null;
        if (mediator != null) {
            // Clears the mediator's reference back to this plugin before the mediator field is
            // dropped.
            mediator.setPlugin(null);
        }
        mediator = null;
        removeTab();
        context.removeConfigurationChangeListener("isAutoColumnWidth",this);
        context.removeConfigurationChangeListener("position",this);
    }

    private void removeTab() {
        invokeAndWait(new Runnable() {
            public void run() {
                // The listener goes first so that removing the widget cannot reach the close
                // handler, which would stop the plugin.
                widget.removePluginWidgetListener(widgetListener);
                context.removeWidget(widget);
            }
        });
    }

    public boolean isAutoColumnWidth() {
        return isAutoColumnWidth;
    }

    public void setAutoColumnWidth(boolean autoColumnWidth) {
        this.isAutoColumnWidth = autoColumnWidth;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("isAutoColumnWidth")) {
            // The new value is a Boolean; automatic width true means the user did not adjust the
            // width, so true becomes setWidthAdjustedByUser(false).
            mediator.getMarketDepthPanel().setWidthAdjustedByUser(!(Boolean)evt.getNewValue());
        } else if (evt.getPropertyName().equals("position")) {
            // The old widget and its listener are removed, then a new widget, mediator and
            // decorator are built with the current position.
            removeTab();
            context.getConsole().getOut().println("Widget reload.");
            placeControlsOnTab();
        }
    }
}
