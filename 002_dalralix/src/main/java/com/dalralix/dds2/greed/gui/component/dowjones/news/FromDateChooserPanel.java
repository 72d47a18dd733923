/*
 * Shows a date editor for the news "from" date, visible only while the filter's time frame is
 * SPECIFIC_DATE, and keeps the chosen date in client settings. The constructor builds the chooser
 * around the shared NewsFilter and filter callback, then reads the stored market-news bean. When
 * the panel is created for the SPECIFIC_DATE frame, the saved date text is put back into the
 * editor. A listener then writes each later non-null date back to storage, and each filter change
 * re-checks the chooser's time frame and sets the panel's visibility.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.components.calendar.IDateEditor;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Dimension;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * Panel for the date chooser in the FX News panel.
 */
public class FromDateChooserPanel extends CommonPanel implements INewsFilterChangeListener {
    private static final long serialVersionUID = 5425710393452864120L;
    /**
     * Date format of the stored from-date preference.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    private final FromDateChooser fromDateChooser;

    public FromDateChooserPanel(NewsFilter newsFilter, Callable<Void> filterFunction, ClientSettingsStorage settingsStorage,
            TimeFrameComboBox.FxNewsTimeFrame fxNewsTimeFrame) {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        fromDateChooser = new FromDateChooser(newsFilter, filterFunction);
        // Fixed chooser size; the 5-pixel strut added before it keeps it off the left edge.
        fromDateChooser.setAllSizes(new Dimension(150, 22));
        add(Box.createHorizontalStrut(5));
        add(fromDateChooser);
        loadPreferences(settingsStorage, fxNewsTimeFrame);
    }

    @Override
    public void newsFilterChanged(NewsFilter filter) {
        fromDateChooser.checkTimeFrame();
        // The chooser re-checks the time frame first, then the panel is hidden for every frame
        // other than SPECIFIC_DATE.
        setVisible(NewsFilter.TimeFrame.SPECIFIC_DATE == filter.getTimeFrame());
    }

    private void loadPreferences(ClientSettingsStorage settingsStorage, TimeFrameComboBox.FxNewsTimeFrame currentTimeFrame) {
        MarketNewsBean marketNewsBean = settingsStorage.getMarketNewsBean();

        // Without a stored bean, nothing is restored and no listener is added, so dates chosen
        // here are not saved.
        if (marketNewsBean == null) {
            return;

        }
        final IDateEditor dateEditor = fromDateChooser.getDateEditor();
        
        // The saved text is applied only when the panel starts in the specific-date frame;
        // otherwise the editor keeps its default.
        if (TimeFrameComboBox.FxNewsTimeFrame.SPECIFIC_DATE.equals(currentTimeFrame)) {
            String preferenceDateString = marketNewsBean.getFromDate();
            dateEditor.setDateText(preferenceDateString);
        }

        // Each date change to a non-null date replaces the stored bean with a new one holding only
        // the from-date and the SPECIFIC_DATE time frame.
        dateEditor.addPropertyChangeListener("date", evt -> {
            // A cleared date reaches the listener as null and is not stored, so the last saved
            // date stays.
            if (dateEditor.getDate() != null) {
                MarketNewsBean bean = new MarketNewsBean();

                String dateFromPlain = dateFormat.format(dateEditor.getDate());
                bean.setFromDate(dateFromPlain);
                bean.setTimeFrame(TimeFrameComboBox.FxNewsTimeFrame.SPECIFIC_DATE.name());
                settingsStorage.saveMarketNewsBean(bean);
            }
        });
    }
}
