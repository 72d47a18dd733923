/*
 * Exports historical market data for one or more feeds into files, running on a Swing background
 * worker. The constructor checks the parameters and turns the chosen interval into a UTC load
 * window snapped to candle starts. doInBackground first narrows that window with validateDates,
 * using each feed's earliest history and its latest finished bar. It then writes one CSV or HST
 * file per feed descriptor, fed through readFeedDataSynched, whose listeners pass every item to a
 * per-file listener that writes a row and advances an hour-based progress value. loadFrom and
 * loadTo are shared state: set by the constructor, replaced by validateDates, then read for naming
 * and loading.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.api.DataType;
import com.dalralix.api.IBar;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IFeedListener;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.IIntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.export.historicaldata.ExportDataParameters;
import com.dalralix.dds2.greed.export.historicaldata.ExportFormat;
import com.dalralix.dds2.greed.gui.component.hdm.converters.CandleConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.IExportDataConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.KagiConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.LineBreakConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.PointAndFigureConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.PriceRangeConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.RenkoConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.TickBarConverter;
import com.dalralix.dds2.greed.gui.component.hdm.converters.TickConverter;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.api.util.DateUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Export task for Historical Data Manager
 *
 */
public class ExportJob extends SwingWorker<Void, Integer> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExportJob.class);

    /**
     * Source of every export setting: interval, dates, client zone, feeds, output directory,
     * format, delimiter and date patterns.
     */
    private ExportDataParameters exportParameters;
    /**
     * Start of the load window, computed against JFTimeZone.UTC; the constructor sets it and
     * validateDates replaces it before any file is named or loaded.
     */
    long loadFrom;
    /**
     * End of the load window, kept the same way as loadFrom; the candle branch of validateDates
     * may move it back past the unfinished candle.
     */
    long loadTo;


    /**
     * Validation runs before any date math, so missing dates, feeds, offer sides or an unusable
     * directory fail with a JFException before HDMDateParser is called; date parsing can still
     * throw ParseException.
     */
    public ExportJob(ExportDataParameters exportParameters) throws JFException, ParseException {
        this.exportParameters = exportParameters;
        vaidateExportParameters(exportParameters);
        // Both ends are derived from the interval descriptor and dates as read in the client zone,
        // and are expressed for UTC so later rounding and loading share one zone.
        long from = HDMDateParser.calculateFrom(exportParameters.getIntervalDescriptor(),
                                                exportParameters.getClientZone(),
                                                exportParameters.getDateFrom(),
                                                JFTimeZone.UTC);
        long to = HDMDateParser.calculateTo(exportParameters.getIntervalDescriptor(), exportParameters.getClientZone(),
                exportParameters.getDateTo(), JFTimeZone.UTC);

        // Only the first descriptor decides the rounding: a time-period aggregation snaps both
        // ends to the start of its candle, for example 10:37 to 10:00 with a one-hour period,
        // while any other type only drops sub-second parts; validateDates later rounds per
        // descriptor again.
        if (!exportParameters.getFeedDescriptors().isEmpty() && DataType.TIME_PERIOD_AGGREGATION.equals(exportParameters.getFeedDescriptors()
                .get(0).getDataType())) {
            from = DataCacheUtils.getCandleStartFast(exportParameters.getFeedDescriptors().get(0).getPeriod(), from);
            to = DataCacheUtils.getCandleStartFast(exportParameters.getFeedDescriptors().get(0).getPeriod(), to);
        }
        else {
            from = DataCacheUtils.getCandleStartFast(Period.ONE_SEC, from);
            to = DataCacheUtils.getCandleStartFast(Period.ONE_SEC, to);
        }
        this.loadFrom = from;
        this.loadTo = to;
    }


    /**
     * Checks run in a fixed order and the first failure throws a JFException. A CUSTOM interval
     * needs both dates present, positive and strictly increasing, so equal from and to are
     * rejected. A null interval is not CUSTOM, so it passes the first test and is caught by the
     * second.
     */
    private void vaidateExportParameters(ExportDataParameters exportParams) throws JFException {
        if (IntervalDescriptorEnum.CUSTOM.equals(exportParams.getIntervalDescriptor())
                && (exportParams.getDateFrom() == null || exportParams.getDateTo() == null || exportParams.getDateTo() <= 0 || exportParams.getDateFrom() <= 0 || exportParams.getDateTo() <= exportParams
                .getDateFrom())) {
            throw new JFException("Cannot export data through Historical Data Manager! From/to date not provided for custom time range!");
        }

        if (exportParams.getIntervalDescriptor() == null) {
            throw new JFException("Cannot export data through Historical Data Manager! Please provide time range!");
        }

        List<IFeedDescriptor> feedDescriptors = exportParams.getFeedDescriptors();
        // At least one feed descriptor is needed, since later steps read descriptor 0 and scale
        // progress by the list size.
        if (feedDescriptors.size() == 0) {
            throw new JFException("Cannot export data through Historical Data Manager! There is no instrument selected!");
        }
        else {
            for (IFeedDescriptor feedDescriptor : exportParams.getFeedDescriptors()) {
                // Every descriptor except TICKS must name an offer side; the instrument is read
                // only to build the error text.
                if (!DataType.TICKS.equals(feedDescriptor.getDataType()) && feedDescriptor.getOfferSide() == null) {
                    throw new JFException("Cannot export data through Historical Data Manager! There is no offer side selected for instrument ["
                        + feedDescriptor.getInstrument().toString() + "]!");
                }
            }
        }

        // Both null and an empty string count as a missing directory.
        if (exportParams.getOutputDirectory() == null || exportParams.getOutputDirectory().length() == 0) {
            throw new JFException("Cannot export data through Historical Data Manager! Please provide output directory!");
        }

        File file = new File(exportParams.getOutputDirectory());
        // A missing directory is created with all parents; success is judged by checking existence
        // again, and any failure, including a runtime error from mkdirs, is wrapped in a
        // JFException naming the absolute path.
        if (!file.exists()) {
            try {
                file.mkdirs();
                if (!file.exists()) {
                    throw new Exception("Cannot create export folder!");
                }
            }
            catch (Exception e) {
                throw new JFException("Cannot export data through Historical Data Manager to [" + file.getAbsolutePath() + "] folder!", e);
            }
        }
    }


    /**
     * Narrows the shared window for every descriptor in turn; from and to carry over between
     * iterations, so each feed can only shrink the range the next one sees, and all files use the
     * final values. Throws a JFException when from is after to, or when the window ends before a
     * feed's first available data.
     */
    private void validateDates() throws JFException {
        Long from = loadFrom;
        Long to = loadTo;
        if (from > to) {
            // Both ends are formatted with the millisecond pattern, using the JVM default time
            // zone because no zone is set on these formatters.
            String fromStr = new SimpleDateFormat(exportParameters.getDateFormatMillisec()).format(from);
            String toStr = new SimpleDateFormat(exportParameters.getDateFormatMillisec()).format(to);
            String errorMessage = LocalizationManager.getTextWithArguments("hdm.error.message.invalid.date.interval", fromStr, toStr);
            throw new JFException(errorMessage);
        }
        // This lookup uses the provider registered in GreedContext, while readFeedDataSynched uses
        // FeedDataProvider.getDefaultInstance().
        FeedDataProvider feedDataProvider = (FeedDataProvider) GreedContext.get("feedDataProvider");
        IIntraperiodBarsGenerator barsGenerator = feedDataProvider.getIntraperiodBarsGenerator();
        for (IFeedDescriptor feedDescriptor : exportParameters.getFeedDescriptors()) {
            Period period = feedDescriptor.getPeriod() == null ? null : feedDescriptor.getPeriod();
            Instrument instrument = feedDescriptor.getInstrument();
            DataType dataType = feedDescriptor.getDataType();

            // Defaulting to from makes the clamp below a no-op for a type that none of the
            // branches handles.
            long firstKnownTime = from;

            if (dataType == DataType.TICKS) {
                firstKnownTime = feedDataProvider.getTimeOfFirstTick(instrument);
            }
            else if (dataType == DataType.TICK_BAR) {
                firstKnownTime = feedDataProvider.getTimeOfFirstBar(instrument, feedDescriptor.getTickBarSize());
            }
            else if (dataType == DataType.TIME_PERIOD_AGGREGATION) {
                firstKnownTime = feedDataProvider.getTimeOfFirstCandle(instrument, period);
            }
            else if (dataType == DataType.PRICE_RANGE_AGGREGATION) {
                firstKnownTime = feedDataProvider.getTimeOfFirstBar(instrument, feedDescriptor.getPriceRange(),
                                                                    feedDescriptor.getDataInterpolationDescriptor());
            }
            else if (dataType == DataType.POINT_AND_FIGURE || DataType.RENKO.equals(dataType)
                    || DataType.LINE_BREAK.equals(dataType) || DataType.KAGI.equals(dataType)) {
                // for point and figure time session instead period!
                // for NbarData time session instead period!
                firstKnownTime = feedDataProvider.getTimeOfFirstCandle(instrument, feedDescriptor.getTimeSession());
            }


            // Raises the start to the first available data, for example from 08:00 to 09:15 when
            // history begins at 09:15.
            if (from < firstKnownTime) {
                from = firstKnownTime;
            }

            // If the whole window lies before the available history, nothing can be exported for
            // this feed and the job stops with a message showing the first possible time.
            if (to < firstKnownTime) {
                String errorMessage = "Cannot export data before available history! First possible time [" + DateUtils.format(firstKnownTime)
                        + "] for " + feedDescriptor.toString();
                throw new JFException(errorMessage);
            }

            // Estimated server time, or local time, stands in for now when deciding which bar is
            // still in progress.
            long lastKnownTime = feedDataProvider.getEstimatedServerOrLocalTime();

            // For candles, from snaps to its candle start, and to is pulled back so the unfinished
            // candle is left out: with one-hour candles and now at 14:20, the in-progress candle
            // starts at 14:00, so a to of 14:45 becomes 13:00 while a to of 11:30 becomes 11:00.
            if (dataType == DataType.TIME_PERIOD_AGGREGATION) {
                // if "from" = "to" then export 1 candle
                from = DataCacheUtils.getCandleStartFast(period, from);

                // if not latest, then choose the previous candle
                long inProgressCandleStart = DataCacheUtils.getCandleStartFast(period, lastKnownTime);
                if (to >= inProgressCandleStart) {
                    // latest candle, export candles not including current at the moment
                    to = DataCacheUtils.getPreviousCandleStartFast(period, inProgressCandleStart);
                }
                else {
                    // for non latest candle just round it
                    to = DataCacheUtils.getCandleStartFast(period, to);
                }
            }
            else if (dataType == DataType.TICK_BAR) {
                // if not latest, then choose the previous candle
                ITickBar tickBarData = (ITickBar) barsGenerator.getOrLoadInProgress((ITailoredFeedDescriptor) feedDescriptor, new PercentLoadingProgressListenerImpl());
                // When to reaches the in-progress tick bar, to moves to the value
                // getPreviousPriceAggregationBarStart gives for that bar's time; a null bar leaves
                // to unchanged.
                if (tickBarData != null && to >= tickBarData.getTime()) {
                    to = DataCacheUtils.getPreviousPriceAggregationBarStart(tickBarData.getTime());
                }
            }
            else if (dataType == DataType.PRICE_RANGE_AGGREGATION) {
                // if not latest, then choose the previous candle
                IRangeBar priceRangeData = (IRangeBar) barsGenerator.getOrLoadInProgress((ITailoredFeedDescriptor) feedDescriptor, new PercentLoadingProgressListenerImpl());
                // Same rule as for tick bars, applied to the in-progress range bar.
                if (priceRangeData != null && to >= priceRangeData.getTime()) {
                    to = DataCacheUtils.getPreviousPriceAggregationBarStart(priceRangeData.getTime());
                }
            }
            else if (dataType == DataType.POINT_AND_FIGURE) {
                // if not latest, then choose the previous candle
                IPointAndFigure pafData = (IPointAndFigure) barsGenerator.getOrLoadInProgress((ITailoredFeedDescriptor) feedDescriptor, new PercentLoadingProgressListenerImpl());
                // Same rule as for tick bars, applied to the in-progress point-and-figure bar.
                if (pafData != null && to >= pafData.getTime()) {
                    to = DataCacheUtils.getPreviousPriceAggregationBarStart(pafData.getTime());
                }
            }
            else if (DataType.RENKO.equals(dataType)) {
                // For Renko the last completed session bar is used. The strict comparison caps to
                // at that bar's time, so a to equal to it is kept and the completed bar remains
                // inside the window.
                IRenkoBar renkoData = (IRenkoBar) barsGenerator.getOrLoadLastCompletedTimedSessionBar((ITailoredFeedDescriptor) feedDescriptor, new PercentLoadingProgressListenerImpl());
                if (renkoData != null && to > renkoData.getTime()) {
                    to = renkoData.getTime();
                }
            }
            else if (DataType.LINE_BREAK.equals(dataType)) {
                // Same cap as for Renko, using the last completed line break bar.
                ILineBreak lineBreak = (ILineBreak) barsGenerator.getOrLoadLastCompletedTimedSessionBar((ITailoredFeedDescriptor) feedDescriptor, new PercentLoadingProgressListenerImpl());
                if (lineBreak != null && to > lineBreak.getTime()) {
                    to = lineBreak.getTime();
                }
            }
            else if (DataType.KAGI.equals(dataType)) {
                // Same cap as for Renko, using the last completed Kagi bar.
                IKagi kagi = (IKagi) barsGenerator.getOrLoadLastCompletedTimedSessionBar((ITailoredFeedDescriptor) feedDescriptor, new PercentLoadingProgressListenerImpl());
                if (kagi != null && to > kagi.getTime()) {
                    to = kagi.getTime();
                }
            }

            // if after all the transformations "from" > "to" then "from" = "to"
            if (from > to) {
                // Collapses the window to a single point instead of leaving it inverted, for
                // example when an early to was moved back below a raised from.
                from = to;
            }
        }
        // Publishes the narrowed window only after all descriptors have been checked; an exception
        // above leaves the constructor's values in place.
        this.loadFrom = from;
        this.loadTo = to;
    }


    /**
     * Runs on the worker thread. It validates dates, computes the progress step, then writes each
     * feed's file in list order. Errors cancel the worker, show a dialog on the event thread and
     * return null. Progress reaches 100 only when the job ends without being cancelled.
     */
    @Override
    protected Void doInBackground() throws Exception {
        try {
            // A date problem cancels the job before any file is created; the dialog is posted with
            // invokeLater because Swing components must be used on the event thread.
            validateDates();
        }
        catch (final JFException e) {
            cancel(true);
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    CommonOptionPane.showErrorMessage(null, LocalizationManager.getTextWithArguments("joption.pane.can.not.save.data",
                                                                                                     e.getMessage()));

                }
            });
            return null;
        }
        final boolean[] loadData = {true};
        if (!loadData[0]) {
            cancel(true);
            return null;
        }

        // For candles, the last candle covers a whole period beyond its start, so one period is
        // added before counting hours.
        long hourCountTo = loadTo;
        if (!exportParameters.getFeedDescriptors().isEmpty() && DataType.TIME_PERIOD_AGGREGATION.equals(exportParameters.getFeedDescriptors()
                .get(0).getDataType())) {
            hourCountTo += exportParameters.getFeedDescriptors().get(0).getPeriod().getInterval();
        }

        // Hours in the window plus one, times the number of feeds. For example, a 00:00 to 05:00
        // one-hour window becomes 06:00, giving 6 + 1 = 7 hours; with two feeds that makes 14.
        long hourCount = (hourCountTo - loadFrom) / Unit.Hour.getInterval() + 1;
        hourCount = hourCount * exportParameters.getFeedDescriptors().size();

        // Each hour of data is worth this many percentage points, rounded half-up to 8 decimals:
        // 100 / 14 gives 7.14285714.
        final BigDecimal progressStep = new BigDecimal(100).divide(new BigDecimal(hourCount), 8, BigDecimal.ROUND_HALF_UP);
        // Single-element arrays let the anonymous listeners below update the running total,
        // because captured locals must be effectively final.
        final BigDecimal[] overallProgress = {new BigDecimal(0)};

        final List<IFeedDescriptor> feedDescriptors = exportParameters.getFeedDescriptors();


        // Links the loaders' stop check to this worker's cancelled state; progress reports from
        // the loaders are ignored because progress is computed from the data timestamps.
        final ILoadingProgressListener loadingProgress = new ILoadingProgressListener() {
            @Override
            public boolean stopJob() {
                return isCancelled();
            }

            @Override
            public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
            }

            @Override
            public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
            }
        };


        // Each descriptor gets its own file. An exception for one feed stops the whole loop, and
        // files already written for earlier feeds stay on disk.
        for (final IFeedDescriptor feedDescriptor : feedDescriptors) {

            // An existing file is never overwritten. The number grows until a free name is found,
            // and the name is built from loadFrom/loadTo.
            int fileNum = 0;
            String fullFileName = getFullFileName(feedDescriptor, loadFrom, loadTo, exportParameters.getExportFormat(), fileNum);
            // choose number
            while (new File(fullFileName).exists()) {
                // For example, if name.csv exists, the next try is name_(1).csv, then
                // name_(2).csv, because the number is added before the extension.
                fullFileName = getFullFileName(feedDescriptor, loadFrom, loadTo, exportParameters.getExportFormat(), ++fileNum);
            }


            // The converter is picked by data type; an unsupported type throws here, before the
            // try below, so it leaves doInBackground without showing the dialog.
            final IExportDataConverter dataConverter = createDataConverter(feedDescriptor.getDataType(),
                                                                           exportParameters.getDateFormat(),
                                                                           exportParameters.getDateFormatMillisec(),
                                                                           exportParameters.getDelimiter(),
                                                                           exportParameters.getClientZone());

            // The writer is CSV text for the CSV format and an HSTWriter for anything else;
            // try-with-resources closes it after loading finishes or fails.
            try (final AutoCloseable writer = ExportFormat.CSV.equals(exportParameters.getExportFormat()) ? new BufferedWriter(new FileWriter(
                    new File(fullFileName))) : new HSTWriter(fullFileName, feedDescriptor.getInstrument(), feedDescriptor.getPeriod())) {
                // The header is written once, before any data row.
                if (writer instanceof BufferedWriter) {
                    ((BufferedWriter) writer).write(dataConverter.getHeader());
                }
                else if (writer instanceof HSTWriter) {
                    ((HSTWriter) writer).writeHeader();
                }

                // A new listener is built for each file, so its hour counter starts from loadFrom
                // every time, while the overall progress keeps adding up across feeds.
                final IFeedListener feedListener = new IFeedListener() {
                    // Hour floor of the window start, for example 10:37 gives 10:00; later data
                    // advances progress by whole hours from here.
                    long currentHourStart = loadFrom - loadFrom % Unit.Hour.getInterval();

                    @Override
                    public void onFeedData(IFeedDescriptor feedDescriptor, ITimedData feedData) {
                        // After cancellation, items the loader still delivers are dropped, so
                        // nothing more is written to the file.
                        if (isCancelled()) {
                            return;
                        }

                        try {
                            // The HST branch casts every item to IBar, so this writer only handles
                            // bar-shaped data.
                            if (writer instanceof BufferedWriter) {
                                ((BufferedWriter) writer).write(dataConverter.createRow(feedData));
                            }
                            else if (writer instanceof HSTWriter) {
                                ((HSTWriter) writer).writeCandleRateInfo((IBar) feedData);
                            }

                        }
                        catch (IOException | ParseException e) {
                            // A write or format failure is logged, shown on the event thread and
                            // cancels the job; the cancel check above then drops all later items.
                            LOGGER.error(e.getMessage(), e);

                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    CommonOptionPane.showErrorMessage(null, LocalizationManager.getTextWithArguments("joption.pane.can.not.save.data",
                                                                                                                     e.getMessage()));

                                }
                            });
                            cancel(true);
                        }

                        // Progress is updated for every item that passes the cancel check,
                        // including one whose write just failed.
                        currentHourStart = calculateAndUpdateProgressStep(currentHourStart, feedData.getTime());
                    }

                    // Adds one step per whole hour crossed and returns the new hour. For example,
                    // with currentHour at 10:00 and data at 13:15, dataHour is 13:00, so 3 steps
                    // of 7.14285714 add 21.42857142. Data within the same hour returns currentHour
                    // unchanged.
                    private long calculateAndUpdateProgressStep(long currentHour, long time) {
                        long dataHour = time - time % Unit.Hour.getInterval();
                        if (dataHour > currentHour) {
                            overallProgress[0] = overallProgress[0].add(progressStep.multiply(new BigDecimal((dataHour - currentHour)
                                / Unit.Hour.getInterval())));

                            // setProgress is called only when the whole-number value rises, so the
                            // progress shown never goes down or repeats, and it is never set after
                            // cancellation.
                            if (overallProgress[0].intValue() > getProgress() && !isCancelled()) {
                                setProgress(overallProgress[0].intValue());
                            }
                            return dataHour;
                        }
                        else {
                            return currentHour;
                        }
                    }
                };

                // Loads the window for this feed and passes each item to feedListener, which
                // writes it; the file stays open until this call returns.
                ExportJob.this.readFeedDataSynched(feedDescriptor, loadFrom, loadTo, feedListener, loadingProgress);
            }
            catch (Exception e) {
                // Any failure opening the file or loading data is logged, shown to the user,
                // cancels the job and ends the export, skipping the remaining feeds.
                LOGGER.error(e.getMessage(), e);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        CommonOptionPane.showErrorMessage(null, LocalizationManager.getTextWithArguments("joption.pane.can.not.save.data",
                                e.getMessage()));
                    }
                });
                cancel(true);
                return null;
            }
        }
        // A run that ends normally is completed to 100, covering rounding shortfalls in the
        // per-hour steps.
        if (!isCancelled()) {
            setProgress(100);
        }
        return null;
    }


    /**
     * Maps each supported data type to its converter, giving each one the same date patterns,
     * delimiter and client zone; any other type is rejected with a JFException.
     */
    private IExportDataConverter createDataConverter(DataType dataType, String dateFormat, String dateFormatMillisec, String delimiter,
            JFTimeZone clientTimeZone) throws JFException {
        switch (dataType) {
            case KAGI:
                return new KagiConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            case LINE_BREAK:
                return new LineBreakConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            case POINT_AND_FIGURE:
                return new PointAndFigureConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            case PRICE_RANGE_AGGREGATION:
                return new PriceRangeConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            case RENKO:
                return new RenkoConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            case TICK_BAR:
                return new TickBarConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            case TICKS:
                return new TickConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            case TIME_PERIOD_AGGREGATION:
                return new CandleConverter(dateFormat, dateFormatMillisec, delimiter, clientTimeZone);
            default:
                throw new JFException("Cannot eksport data! Unsupported data type [" + dataType + "]");
        }
    }


    /**
     * Adds a separator only when the directory lacks one, for example "out" plus a file name
     * becomes "out" + File.separator + the name.
     */
    private String getFullFileName(IFeedDescriptor feedDescriptor, long from, long to, ExportFormat exportFormat, int fileNum)
            throws ParseException {
        String tempPath = exportParameters.getOutputDirectory();
        String fullFileName = getFileName(feedDescriptor, from, to, exportFormat, fileNum);

        if (!tempPath.endsWith(File.separator)) {
            tempPath += File.separator;
        }

        fullFileName = tempPath + fullFileName;

        return fullFileName;
    }


    /**
     * The name is the instrument, a type-specific part, the offer side, the start and end dates,
     * an optional "_(n)" counter and the extension. Dates are first converted from UTC into the
     * client zone and then formatted with a GMT formatter, so the JVM default zone cannot shift
     * them again.
     */
    private String getFileName(IFeedDescriptor feedDescriptor, long from, long to, ExportFormat exportFormat, int fileNum)
            throws ParseException {
        SimpleDateFormat format;

        format = new SimpleDateFormat("yyyy.MM.dd");

        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder result = new StringBuilder();
        // Without an instrument the name begins with the underscore.
        if (feedDescriptor.getInstrument() != null) {
            result.append(feedDescriptor.getInstrument().name());
        }
        result.append("_");
        if (feedDescriptor.getDataType() == DataType.PRICE_RANGE_AGGREGATION) {
            result.append("Range_").append(feedDescriptor.getPriceRange().toString());
            // The interpolation descriptor is added only when range bars are not built from ticks.
            if (!Period.TICK.equals(feedDescriptor.getDataInterpolationDescriptor().getInterpolateFromPeriod(null, null))) {
                result.append("_").append(feedDescriptor.getDataInterpolationDescriptor());
            }
        }
        else if (feedDescriptor.getDataType() == DataType.TICKS || feedDescriptor.getDataType() == DataType.TIME_PERIOD_AGGREGATION) {
            // Ticks and candles both append their period.
            result.append(feedDescriptor.getPeriod());
        }
        else if (feedDescriptor.getDataType() == DataType.TICK_BAR) {
            result.append("TickBar_").append(feedDescriptor.getTickBarSize().toString());
        }
        else if (feedDescriptor.getDataType() == DataType.POINT_AND_FIGURE) {
            result.append("PF_").append(feedDescriptor.getPriceRange()).append("_").append(feedDescriptor.getReversalAmount());
            result.append("_").append(feedDescriptor.getTimeSession().toString());
            // The calculation method is added only when the time session is not TICK; Renko, line
            // break and Kagi do the same with the creation point.
            if (!Period.TICK.equals(feedDescriptor.getTimeSession())) {
                result.append("_").append(feedDescriptor.getCalculationMethod());
            }
        }
        else if (feedDescriptor.getDataType() == DataType.RENKO) {
            result.append("Renko_").append(feedDescriptor.getPriceRange().toString()).append("_")
                    .append(feedDescriptor.getTimeSession().toString());
            if (!Period.TICK.equals(feedDescriptor.getTimeSession())) {
                result.append("_").append(feedDescriptor.getCreationPoint());
            }
        }
        else if (DataType.LINE_BREAK.equals(feedDescriptor.getDataType())) {
            result.append("LineBreak_").append(feedDescriptor.getLineBreakLookback().getNumOfLines()).append("lines").append("_")
                    .append(feedDescriptor.getTimeSession().toString());
            if (!Period.TICK.equals(feedDescriptor.getTimeSession())) {
                result.append("_").append(feedDescriptor.getCreationPoint());
            }
        }
        else if (DataType.KAGI.equals(feedDescriptor.getDataType())) {
            result.append("Kagi_").append(feedDescriptor.getPriceRange().toString()).append("_").append(feedDescriptor.getTimeSession().toString());
            if (!Period.TICK.equals(feedDescriptor.getTimeSession())) {
                result.append("_").append(feedDescriptor.getCreationPoint());
            }
        }

        // The offer side is optional, so tick exports without one leave out this part.
        if (feedDescriptor.getOfferSide() != null) {
            result.append("_");
            result.append(feedDescriptor.getOfferSide().toString());
        }
        result.append("_");
        result.append(format.format(HDMDateParser.convertTimeToDifferentTimeZone(JFTimeZone.UTC, from, exportParameters.getClientZone())));
        result.append("_");
        result.append(format.format(HDMDateParser.convertTimeToDifferentTimeZone(JFTimeZone.UTC, to, exportParameters.getClientZone())));

        if (fileNum > 0) {
            result.append("_(" + fileNum + ")");
        }


        // Only CSV and HST get an extension; any other format produces a name with none.
        if (exportFormat == ExportFormat.CSV) {
            result.append(".csv");
        }

        if (exportFormat == ExportFormat.HST) {
            result.append(".hst");
        }

        return result.toString();
    }


    /**
     * Sends each feed to its loader by data type. Each branch wraps a type-specific listener that
     * forwards every item to feedListener with the same descriptor. Ticks and candles load through
     * FeedDataProvider, and the other types through its price aggregation provider, which needs
     * the descriptor's concrete class, so a mismatched class fails with a ClassCastException.
     */
    private void readFeedDataSynched(final IFeedDescriptor feedDescriptor, long loadFrom, long loadTo, final IFeedListener feedListener,
            ILoadingProgressListener loadingProgress) throws DataCacheException {
        FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
        IPriceAggregationDataProvider priceAggregationDataProvider = feedDataProvider.getPriceAggregationDataProvider();
        if (DataType.TICKS.equals(feedDescriptor.getDataType())) {
            LiveFeedListener tickListener = new LiveFeedListener() {
                @Override
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVolume, double bidVolume) {
                    // Each tick callback is copied into a TickData so the export listener receives
                    // an ITimedData.
                    feedListener.onFeedData(feedDescriptor, new TickData(time, ask, bid, askVolume, bidVolume));
                }

                // Candle callbacks are ignored on the tick path.
                @Override
                public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                        double high, double vol) {
                }
            };
            feedDataProvider.loadTicksDataSynched(feedDescriptor.getInstrument(), loadFrom, loadTo, tickListener, loadingProgress);
        }
        else if (DataType.TIME_PERIOD_AGGREGATION.equals(feedDescriptor.getDataType())) {
            // The candle path ignores tick callbacks and wraps each candle's values in a
            // CandleData.
            LiveFeedListener candleListener = new LiveFeedListener() {
                @Override
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVolume, double bidVolume) {
                }

                @Override
                public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                        double high, double vol) {
                    feedListener.onFeedData(feedDescriptor, new CandleData(time, open, close, low, high, vol));
                }
            };

            // The descriptor's filter is passed along with instrument, period and side, so the
            // exported candles follow the same filtering setting.
            feedDataProvider.loadCandlesDataSynched(feedDescriptor.getInstrument(), feedDescriptor.getPeriod(),
                                                    feedDescriptor.getOfferSide(), feedDescriptor.getFilter(),
                                                    loadFrom, loadTo, candleListener, loadingProgress);
        }
        else if (DataType.PRICE_RANGE_AGGREGATION.equals(feedDescriptor.getDataType())) {
            IPriceRangeLiveFeedListener priceRangeLiveFeedListener = new IPriceRangeLiveFeedListener() {
                @Override
                public void newPriceData(IRangeBar priceRange) {
                    feedListener.onFeedData(feedDescriptor, priceRange);
                }
            };

            // The job's loading listener is wrapped in a PercentLoadingProgressListenerImpl for
            // this loader.
            priceAggregationDataProvider.loadPriceRangeTimeIntervalSynched((RangeBarFeedDescriptor) feedDescriptor, false, loadFrom, loadTo,
                                                                           priceRangeLiveFeedListener,
                                                                           new PercentLoadingProgressListenerImpl(loadingProgress), true);
        }
        else if (DataType.POINT_AND_FIGURE.equals(feedDescriptor.getDataType())) {
            IPointAndFigureLiveFeedListener pointAndFigureLiveFeedListener = new IPointAndFigureLiveFeedListener() {
                @Override
                public void newPriceData(IPointAndFigure pnf) {
                    feedListener.onFeedData(feedDescriptor, pnf);
                }
            };

            priceAggregationDataProvider.loadPointAndFigureTimeIntervalSynched((PointAndFigureFeedDescriptor) feedDescriptor, false, loadFrom, loadTo,
                                                                                pointAndFigureLiveFeedListener,
                                                                                new PercentLoadingProgressListenerImpl(loadingProgress), true);
        }
        else if (DataType.RENKO.equals(feedDescriptor.getDataType())) {
            IRenkoLiveFeedListener renkoLiveFeedListener = new IRenkoLiveFeedListener() {
                @Override
                public void newPriceData(IRenkoBar renko) {
                    feedListener.onFeedData(feedDescriptor, renko);
                }
            };

            priceAggregationDataProvider.loadRenkoTimeIntervalSynched((RenkoFeedDescriptor) feedDescriptor, false, loadFrom, loadTo,
                                                                      renkoLiveFeedListener,
                                                                      new PercentLoadingProgressListenerImpl(loadingProgress), true);
        }
        else if (DataType.TICK_BAR.equals(feedDescriptor.getDataType())) {
            ITickBarLiveFeedListener tickBarLiveFeedListener = new ITickBarLiveFeedListener() {
                @Override
                public void newPriceData(ITickBar tickBar) {
                    feedListener.onFeedData(feedDescriptor, tickBar);
                }
            };
            priceAggregationDataProvider.loadTickBarTimeIntervalSynched((TickBarFeedDescriptor) feedDescriptor, loadFrom, loadTo,
                                                                        tickBarLiveFeedListener,
                                                                        new PercentLoadingProgressListenerImpl(loadingProgress), true);
        }
        else if (DataType.LINE_BREAK.equals(feedDescriptor.getDataType())) {
            ILineBreakLiveFeedListener lineBreakLiveFeedListener = new ILineBreakLiveFeedListener() {
                @Override
                public void newPriceData(ILineBreak nLineBreakData) {
                    feedListener.onFeedData(feedDescriptor, nLineBreakData);
                }
            };
            priceAggregationDataProvider.loadNLineBreakTimeIntervalSynched((LineBreakFeedDescriptor) feedDescriptor, false, loadFrom, loadTo,
                                                                           lineBreakLiveFeedListener, new PercentLoadingProgressListenerImpl(
                                                                                   loadingProgress));
        }
        else if (DataType.KAGI.equals(feedDescriptor.getDataType())) {
            IKagiLiveFeedListener kagiLiveFeedListener = new IKagiLiveFeedListener() {
                @Override
                public void newPriceData(IKagi kagiData) {
                    feedListener.onFeedData(feedDescriptor, kagiData);
                }
            };
            priceAggregationDataProvider.loadKagiTimeIntervalSynched((KagiFeedDescriptor) feedDescriptor, false, loadFrom, loadTo,
                                                                     kagiLiveFeedListener, new PercentLoadingProgressListenerImpl(loadingProgress));
        }
        else {
            // Reaching here throws a DataCacheException, which doInBackground catches, shows to
            // the user and uses to cancel the job.
            throw new DataCacheException("Unsupported data type [" + feedDescriptor.getDataType() + "]");
        }
    }
}
