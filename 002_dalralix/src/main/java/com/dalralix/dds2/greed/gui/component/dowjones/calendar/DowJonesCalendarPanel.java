/*
 * Shows calendar events in a filtered table with a search field above it. Typing in the field
 * passes the whole text to the table as its pattern. Events that arrive through add are inserted
 * into the table model on the Swing event thread. Subscription is a flag guarded by the panel's
 * lock, and each change to it publishes a subscribe or unsubscribe event through GreedContext,
 * carrying the current filter.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.calendar;

import com.dalralix.api.CalendarFilter;
import com.dalralix.api.ICalendarMessage;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.news.calendar.SubscribeCalendarActionEvent;
import com.dalralix.dds2.greed.actions.news.calendar.UnsubscribeCalendarActionEvent;
import com.dalralix.dds2.greed.gui.component.dowjones.DJNewsTable;
import com.dalralix.dds2.greed.gui.component.dowjones.DJNewsTableModelFilter;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.textfield.CommonTextField;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The economic calendar: the events of its filter's subscription, searchable by text.
 */
public class DowJonesCalendarPanel extends CommonPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Created before the table, which is built around this model.
     */
    private final DJNewsTableModelFilter<CalendarColumn, ICalendarMessage> tableModel =
            new DJNewsTableModelFilter<CalendarColumn, ICalendarMessage>(CalendarColumn.class, ICalendarMessage.class);
    private final DJNewsTable<CalendarColumn, ICalendarMessage> table = new DJNewsTable<CalendarColumn, ICalendarMessage>(tableModel);
    private final CommonTextField searchField = new CommonTextField(20);

    private CalendarFilter filter = new CalendarFilter();
    private boolean subscribed;

    public DowJonesCalendarPanel() {
        super(new BorderLayout());
        // All three document callbacks pass the full current text, so insertions, removals and
        // attribute changes refresh the pattern in the same way.
        searchField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                table.setPattern(searchField.getText());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                table.setPattern(searchField.getText());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                table.setPattern(searchField.getText());
            }
        });
        CommonPanel searchBar = new CommonPanel(new BorderLayout());
        // The search field sits at the right end of the bar.
        searchBar.add(searchField, BorderLayout.EAST);
        add(searchBar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        // The client form keeps the panel while its tab is closed, out of every window.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    public CalendarFilter getFilter() {
        return filter;
    }

    /**
     * Takes effect at the next subscription; a subscribed panel drops the old one first.
     */
    public synchronized void setFilter(CalendarFilter filter) {
        // The unsubscribe event must carry the filter that was subscribed, so it goes out before
        // the field changes. No new subscription starts until resubscribe is called.
        if (subscribed) {
            unsubscribe();
        }
        this.filter = filter;
    }

    /**
     * Drops the events shown and subscribes again with the filter.
     */
    public synchronized void resubscribe() {
        if (subscribed) {
            // Skipped after setFilter, which has already cleared the flag.
            GreedContext.publishEvent(new UnsubscribeCalendarActionEvent(filter));
        }
        // Queued before the subscribe event goes out; on the event thread it runs at once.
        runOnEdt(() -> tableModel.clearAll());
        subscribed = true;
        GreedContext.publishEvent(new SubscribeCalendarActionEvent(filter));
    }

    public synchronized void unsubscribe() {
        if (subscribed) {
            // Cleared before publishing, so a repeated call publishes nothing.
            subscribed = false;
            GreedContext.publishEvent(new UnsubscribeCalendarActionEvent(filter));
        }
    }

    public synchronized boolean isSubscribed() {
        return subscribed;
    }

    /**
     * An event of the calendar subscription.
     */
    public void add(final ICalendarMessage message) {
        // Neither synchronized nor checked against the flag, so messages are inserted whether or
        // not the panel is subscribed.
        runOnEdt(() -> tableModel.insert(message));
    }

    /**
     * Package-private access to the model.
     */
    DJNewsTableModelFilter<CalendarColumn, ICalendarMessage> getTableModel() {
        return tableModel;
    }

    private static void runOnEdt(Runnable runnable) {
        // Runs the task inline when already on the event thread and queues it otherwise, so model
        // changes happen there.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }
}
