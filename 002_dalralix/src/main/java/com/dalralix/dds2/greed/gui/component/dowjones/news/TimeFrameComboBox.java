/*
 * Combo box over every FxNewsTimeFrame constant, each shown by its localized text. Each constant
 * ties a NewsFilter time frame to a localization key and a span in milliseconds. valueOf maps a
 * filter's time frame back to its constant, and translate repaints so the renderer fetches texts
 * in the current language.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.NewsFilter;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.util.concurrent.TimeUnit;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Chooses how far back the news go.
 */
public class TimeFrameComboBox extends CommonComboBox<TimeFrameComboBox.FxNewsTimeFrame> {

    private static final long serialVersionUID = 1L;

    public enum FxNewsTimeFrame {
        ONLINE(NewsFilter.TimeFrame.ONLINE, "fxnews.filter.time.frame.online", 0),
        /**
         * Spans are in milliseconds: 10 minutes is 600000, 30 minutes 1800000 and one hour
         * 3600000; ONLINE, TODAY and SPECIFIC_DATE use 0.
         */
        LAST_10_MINUTES(NewsFilter.TimeFrame.LAST_10_MINUTES, "fxnews.filter.time.frame.last_10_minutes", TimeUnit.MINUTES.toMillis(10)),
        LAST_30_MINUTES(NewsFilter.TimeFrame.LAST_30_MINUTES, "fxnews.filter.time.frame.last_30_minutes", TimeUnit.MINUTES.toMillis(30)),
        LAST_HOUR(NewsFilter.TimeFrame.LAST_HOUR, "fxnews.filter.time.frame.last_hour", TimeUnit.HOURS.toMillis(1)),
        TODAY(NewsFilter.TimeFrame.TODAY, "fxnews.filter.time.frame.today", 0),
        SPECIFIC_DATE(NewsFilter.TimeFrame.SPECIFIC_DATE, "fxnews.filter.time.frame.specific.date", 0);

        private final NewsFilter.TimeFrame timeFrame;
        private final String key;
        private final long span;

        FxNewsTimeFrame(NewsFilter.TimeFrame timeFrame, String key, long span) {
            this.timeFrame = timeFrame;
            this.key = key;
            this.span = span;
        }

        public NewsFilter.TimeFrame getTimeFrame() {
            return timeFrame;
        }

        public String getKey() {
            return key;
        }

        /**
         * The length of a rolling time frame, 0 for the others.
         */
        public long getSpan() {
            return span;
        }

        /**
         * Matches by identity against the wrapped time frames; null, or any time frame no constant
         * wraps, falls back to ONLINE.
         */
        public static FxNewsTimeFrame valueOf(NewsFilter.ITimeFrame timeFrame) {
            for (FxNewsTimeFrame value : values()) {
                if (value.timeFrame == timeFrame) {
                    return value;
                }
            }
            return ONLINE;
        }
    }

    public TimeFrameComboBox() {
        super(FxNewsTimeFrame.values());
        setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // Values that are not constants of the enum, such as null when nothing is
                // selected, are passed through unchanged.
                Object text = value instanceof FxNewsTimeFrame ? LocalizationManager.getText(((FxNewsTimeFrame) value).getKey()) : value;
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
    }

    @Override
    protected void translate(boolean initial) {
        // Texts are looked up at render time, so a repaint is enough to show a new language.
        repaint();
    }

    public FxNewsTimeFrame getSelectedTimeFrame() {
        // Null when nothing is selected.
        return (FxNewsTimeFrame) getSelectedItem();
    }
}
