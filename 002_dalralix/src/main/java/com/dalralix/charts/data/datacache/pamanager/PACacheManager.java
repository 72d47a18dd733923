/*
 * Stores price aggregation bars (renko, kagi, line break, range, tick bars, point and figure) as
 * fixed-length binary records, one file per cache day, named from the day's start time and the
 * cache version. In this class, all reading and writing of bar records goes through readAllBars
 * and writeAllBars: each query reads a whole file into a list and filters it in memory, and each
 * change rewrites the whole file. Completed live bars are queued per target file in
 * delayedWriteTasks, and a daemon timer runs WritePACacheDelayedTasks over that queue every five
 * seconds. flushDelayedWriteTasks also moves the finished days of subscribed feeds from the
 * intraperiod folder to the feed folder, and calls made without a connection open their own
 * through CacheCore.getInstance().
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LocalCacheManager;
import com.dalralix.charts.data.datacache.core.CacheCore;
import com.dalralix.charts.data.datacache.core.ICacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.task.DelayedWriteTask;
import com.dalralix.charts.utils.CustomReference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The cache of price-aggregated bars on disk. Each feed has a folder, and in it a chunk file per
 * cache day (an EET day) holding that day's bars in their binary form, oldest first. The days
 * still in progress are kept in the instrument's intraperiod folder: the completed bars of the
 * followed feeds are added there in the background, and once a day is over its file moves to the
 * feed's folder.
 */
public class PACacheManager extends LocalCacheManager implements IPACacheManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(PACacheManager.class);

    /**
     * Name of the subfolder under both the instrument folder and the intraperiod folder that holds
     * the per-feed folders.
     */
    private static final String PA_CACHE_DIRECTORY_NAME = "pragcache";
    /**
     * Both the initial delay and the period of the background write timer.
     */
    private static final long WRITE_PERIOD_MILLIS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Shared by all instances and guarded by the synchronized synchronizationKey; entries are
     * created on demand and are never removed in this class.
     */
    private static final Map<IFeedDescriptor, CustomReference<AtomicLong>> SYNCHRONIZATION_KEYS = new HashMap<>();

    /**
     * The version goes into every file name and into each bar's toBytes and fromBytes, so files
     * written with another version have different names and are not read.
     */
    private final int version;
    /**
     * Volatile, so a replacement made through setFeedDataProvider is seen by the timer and other
     * threads.
     */
    private volatile IFeedDataProvider feedDataProvider;
    /**
     * Pending bars per target file, in insertion order; compound updates lock the map itself,
     * which is the same lock Collections.synchronizedMap uses internally.
     */
    private final Map<File, BarWriteTask> delayedWriteTasks = Collections.synchronizedMap(new LinkedHashMap<File, BarWriteTask>());
    /**
     * Feeds whose finished days moveCompletedDays relocates; it is filled by the subscribe
     * methods.
     */
    private final Set<IFeedDescriptor> cacheDayLoadingFeeds = ConcurrentHashMap.newKeySet();
    /**
     * A daemon timer, so it does not keep the JVM alive; close cancels it.
     */
    private final Timer timer = new Timer("PACacheTimer", true);

    public PACacheManager(File cacheDirectory, int version, IFeedDataProvider feedDataProvider) {
        super(cacheDirectory);
        this.version = version;
        this.feedDataProvider = feedDataProvider;
        // The write task receives this same map instance, so bars queued by
        // addCompletedIntradayBar reach it.
        timer.schedule(new WritePACacheDelayedTasks(delayedWriteTasks, this), WRITE_PERIOD_MILLIS, WRITE_PERIOD_MILLIS);
    }

    /**
     * @return the key that loads of the feed's cache synchronize on
     */
    public static synchronized CustomReference<AtomicLong> synchronizationKey(IFeedDescriptor feedDescriptor) {
        // Lookup and creation both run under the class lock, so equal descriptors get the very
        // same key object.
        return SYNCHRONIZATION_KEYS.computeIfAbsent(feedDescriptor, k -> new CustomReference<>(new AtomicLong()));
    }

    public static String getPACacheDirectoryName() {
        return PA_CACHE_DIRECTORY_NAME;
    }

    @Override
    public File getPACacheFolder(IFeedDescriptor fd) {
        // Completed days live in the instrument folder, under pragcache and then the feed's folder
        // name; the intraperiod variant below uses the same layout under the intraperiod folder.
        return new File(new File(getInstrumentFolder(fd.getInstrument()), PA_CACHE_DIRECTORY_NAME), DataCacheUtils.getPAFeedFolderName(fd));
    }

    private File getIntraperiodPACacheFolder(IFeedDescriptor fd) {
        return new File(new File(getIntraperiodCacheFolder(fd.getInstrument()), PA_CACHE_DIRECTORY_NAME), DataCacheUtils.getPAFeedFolderName(fd));
    }

    @Override
    public File getChunkFile(IFeedDescriptor feedDescriptor, long time, int modeOfLoading) throws DataCacheException {
        // A descriptor without an instrument or a data type is rejected before any path is built.
        if (feedDescriptor == null || feedDescriptor.getInstrument() == null || feedDescriptor.getDataType() == null) {
            throw new DataCacheException("Cannot get chunk file of " + feedDescriptor);
        }
        // Any time within a day maps to the same file because it is rounded down to the cache day
        // start; a day still in progress goes to the intraperiod folder. The name is that start
        // time followed by _v, the version and .bin.
        long fileStart = DataCacheUtils.getPACacheFileStartTime(time);
        File folder = isInProgressCacheDaysTime(fileStart) ? getIntraperiodPACacheFolder(feedDescriptor) : getPACacheFolder(feedDescriptor);
        return new File(folder, fileStart + "_v" + version + ".bin");
    }

    private File getCompletedChunkFile(IFeedDescriptor feedDescriptor, long fileStart) {
        return new File(getPACacheFolder(feedDescriptor), fileStart + "_v" + version + ".bin");
    }

    /**
     * Reads all bars of a chunk file, through the connection when one is given.
     */
    @SuppressWarnings("unchecked")
    private <D extends IPriceAggregationBar> List<D> readAllBars(File file, IFeedDescriptor feedDescriptor, ICacheReadConnection connection)
            throws DataCacheException {
        // Without a connection, one is opened for the file, the method calls itself with it, and
        // the connection is closed afterwards; failures to open become a DataCacheException.
        if (connection == null) {
            try (ICacheReadConnection ownConnection = getCacheCore().getCacheReadConnection(file)) {
                return readAllBars(file, feedDescriptor, ownConnection);
            } catch (IOException | TimeoutException e) {
                throw new DataCacheException(e);
            }
        }
        List<D> result = new ArrayList<>();
        // A missing file reads as an empty list rather than an error.
        if (!connection.isFileExists()) {
            return result;
        }
        try {
            int length = DataCacheUtils.getBarBinaryLength(feedDescriptor.getDataType());
            long size = connection.length();
            // Only whole records are read; for example, a 25-byte file with 10-byte records is cut
            // to 20 bytes, which gives two bars.
            byte[] buffer = new byte[(int) (size - size % length)];
            connection.seek(0);
            int read = 0;
            // A read can return fewer bytes than requested, so the loop runs until the buffer is
            // full or the file ends; if the file ends early, fewer records are decoded.
            while (read < buffer.length) {
                int count = connection.read(buffer, read, buffer.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            long fileStart = DataCacheUtils.getPAChunkFileStartTime(file);
            double pipValue = feedDescriptor.getInstrument().getPipValue();
            // Each record is decoded into a new bar of the descriptor's data type, using the
            // file's start time and the instrument's pip value, in file order.
            for (int offset = 0; offset + length <= read; offset += length) {
                AbstractPriceAggregationData bar = DataCacheUtils.createBar(feedDescriptor.getDataType());
                bar.fromBytes(version, fileStart, pipValue, buffer, offset);
                result.add((D) bar);
            }
        } catch (IOException e) {
            throw new DataCacheException("Cannot read " + file, e);
        }
        return result;
    }

    private void writeAllBars(File file, IFeedDescriptor feedDescriptor, List<? extends IPriceAggregationBar> bars, ICacheWriteConnection connection)
            throws DataCacheException {
        int length = DataCacheUtils.getBarBinaryLength(feedDescriptor.getDataType());
        // The buffer holds exactly one record per bar, in list order.
        byte[] buffer = new byte[bars.size() * length];
        long fileStart = DataCacheUtils.getPAChunkFileStartTime(file);
        double pipValue = feedDescriptor.getInstrument().getPipValue();
        for (int i = 0; i < bars.size(); i++) {
            ((AbstractPriceAggregationData) bars.get(i)).toBytes(version, fileStart, pipValue, buffer, i * length);
        }
        try {
            // Truncating first removes any records past the new end, so a shorter list leaves no
            // old bars behind.
            connection.setLength(0);
            connection.seek(0);
            connection.write(buffer);
        } catch (IOException e) {
            throw new DataCacheException("Cannot write " + file, e);
        }
    }

    private void writeAllBars(File file, IFeedDescriptor feedDescriptor, List<? extends IPriceAggregationBar> bars) throws DataCacheException {
        // This overload opens and closes its own write connection.
        try (ICacheWriteConnection connection = getCacheCore().getCacheWriteConnection(file)) {
            writeAllBars(file, feedDescriptor, bars, connection);
        } catch (IOException | TimeoutException e) {
            throw new DataCacheException(e);
        }
    }

    @Override
    public <D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>> D readBarsFromChunkFile(File file,
            IFeedDescriptor feedDescriptor, long time, boolean isLeftLoad, boolean fillGaps, L liveFeedListener,
            ILoadingProgressListener loadingProgressListener, int numOfBarsBefore, int numOfBarsAfter, ICacheReadConnection connection)
            throws DataCacheException, TimeoutException {
        List<D> bars = readAllBars(file, feedDescriptor, connection);
        int split = 0;
        // split is the index of the first bar at or after the time. Bars are handed out oldest
        // first, from numOfBarsBefore before split to numOfBarsAfter from it. For example, with
        // bar times 10, 20, 30, 40, time 25, before 1 and after 2: split is 2, and indexes 1 to 3
        // deliver 20, 30 and 40.
        while (split < bars.size() && bars.get(split).getTime() < time) {
            split++;
        }
        // The result is the first bar delivered, or null when none is delivered; isLeftLoad and
        // fillGaps have no effect.
        D first = null;
        for (int i = Math.max(0, split - numOfBarsBefore); i < Math.min(bars.size(), split + numOfBarsAfter); i++) {
            // The stop request is checked before each bar, so delivery ends between bars.
            if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
                break;
            }
            if (first == null) {
                first = bars.get(i);
            }
            liveFeedListener.newPriceData(bars.get(i));
        }
        return first;
    }

    /**
     * Hands the last bars up to the time to the listener, the latest first.
     *
     * @return the earliest of them
     */
    @Override
    public <D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>> D readBarsFromEndFromChunkFile(File file,
            IFeedDescriptor feedDescriptor, long time, boolean containsTime, boolean fillGaps, L listener,
            ILoadingProgressListener loadingProgressListener, int numOfBars, ICacheReadConnection connection) throws DataCacheException, TimeoutException {
        // With containsTime, a bar exactly at the time counts; otherwise only earlier bars count.
        // For example, with times 10, 20, 30, time 30 and numOfBars 2: with containsTime it
        // delivers 30 then 20 and returns 20; without it, it delivers 20 then 10 and returns 10.
        List<D> bars = barsUpTo(readAllBars(file, feedDescriptor, connection), time, containsTime);
        D last = null;
        for (int i = bars.size() - 1; i >= Math.max(0, bars.size() - numOfBars); i--) {
            if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
                break;
            }
            last = bars.get(i);
            listener.newPriceData(last);
        }
        return last;
    }

    private static <D extends IPriceAggregationBar> List<D> barsUpTo(List<D> bars, long time, boolean containsTime) {
        List<D> result = new ArrayList<>();
        for (D bar : bars) {
            if (bar.getTime() < time || (containsTime && bar.getTime() == time)) {
                result.add(bar);
            }
        }
        return result;
    }

    @Override
    public <D extends IPriceAggregationBar> D getLastBarFromFile(File file, IFeedDescriptor feedDescriptor, long time, boolean containsTime,
            boolean fillGaps, int numOfBars, ICacheReadConnection connection) throws DataCacheException, IOException, TimeoutException {
        List<D> bars = readAllBars(file, feedDescriptor, connection);
        // The time, containsTime and numOfBars arguments have no effect: the result is the file's
        // last bar, or null for an empty or missing file.
        return bars.isEmpty() ? null : bars.get(bars.size() - 1);
    }

    @Override
    public <D extends IPriceAggregationBar> D getFirstBarFromFile(File file, IFeedDescriptor feedDescriptor, long time, boolean containsTime,
            boolean fillGaps, int numOfBars, ICacheReadConnection connection) throws DataCacheException, IOException, TimeoutException {
        List<D> bars = readAllBars(file, feedDescriptor, connection);
        return bars.isEmpty() ? null : bars.get(0);
    }

    @Override
    public <D extends IPriceAggregationBar> List<D> getAllBarsInDirectOrder(File file, ICacheReadConnection connection,
            ITailoredFeedDescriptor<D> feedDescriptor, long time, ILoadingProgressListener loadingProgressAdapter)
            throws DataCacheException, TimeoutException, IOException {
        // Returns everything in the file, oldest first; the time and the progress listener are
        // ignored.
        return readAllBars(file, feedDescriptor, connection);
    }

    @Override
    public void writeBarsToChunkFile(IFeedDescriptor feedDescriptor, File fileToWrite, AbstractPriceAggregationData[] barData, int modeOfLoading,
            ICacheWriteConnection connection) throws DataCacheException, IOException {
        List<AbstractPriceAggregationData> bars = new ArrayList<>();
        for (AbstractPriceAggregationData bar : barData) {
            // Null slots are skipped, so only the filled entries are written.
            if (bar != null) {
                bars.add(bar);
            }
        }
        if (connection == null) {
            writeAllBars(fileToWrite, feedDescriptor, bars);
        } else {
            writeAllBars(fileToWrite, feedDescriptor, bars, connection);
        }
    }

    @Override
    public void saveIntraperiodCandleDataToFile(IFeedDescriptor feedDescriptor, AbstractPriceAggregationData[] barData,
            ICacheWriteConnection connection) throws DataCacheException {
        try {
            // Writes to whichever file the connection is open on; no chunk file is computed from
            // the descriptor, and modeOfLoading is not used.
            writeBarsToChunkFile(feedDescriptor, connection.getFilePath(), barData, 0, connection);
        } catch (IOException e) {
            throw new DataCacheException(e);
        }
    }

    /**
     * The bar is added to its day's file by the next background write.
     */
    @Override
    public void addCompletedIntradayBar(IFeedDescriptor feedDescriptor, IPriceAggregationBar bar) {
        try {
            // The target file comes from the bar's own time, so bars of different days are queued
            // in different tasks.
            File file = getChunkFile(feedDescriptor, bar.getTime(), 0);
            // The lookup and the add happen as one step under the map's lock, so no other thread
            // sees the task half created.
            synchronized (delayedWriteTasks) {
                delayedWriteTasks.computeIfAbsent(file, f -> new BarWriteTask(feedDescriptor)).getBarData().add(bar);
            }
        } catch (DataCacheException e) {
            // When the descriptor cannot name a file, the error is logged and the bar is dropped.
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void flushDelayedWriteTasks() {
        // Runs the pending writes on the calling thread, then moves over the finished days.
        new WritePACacheDelayedTasks(delayedWriteTasks, this).run();
        moveCompletedDays();
    }

    /**
     * Adds the task's bars after the bars the file holds; bars not later than the file's last bar
     * are left out.
     */
    @Override
    public void flushDelayedWriteTasks(DelayedWriteTask writeTask, ICacheWriteConnection connection) throws DataCacheException {
        BarWriteTask task = (BarWriteTask) writeTask;
        IFeedDescriptor feedDescriptor = task.getFeedDescriptor();
        List<IPriceAggregationBar> bars = readAllBars(connection.getFilePath(), feedDescriptor, connection);
        // Only bars strictly later than the latest bar kept are appended, which drops duplicates
        // and out-of-order bars; for example, a file ending at 50 with queued bars 40, 60, 60, 70
        // gains 60 and 70.
        long lastTime = bars.isEmpty() ? Long.MIN_VALUE : bars.get(bars.size() - 1).getTime();
        for (IPriceAggregationBar bar : task.getBarData()) {
            if (bar.getTime() > lastTime) {
                bars.add(bar);
                lastTime = bar.getTime();
            }
        }
        writeAllBars(connection.getFilePath(), feedDescriptor, bars, connection);
    }

    /**
     * Moves the files of the followed feeds' days that are over from the intraperiod folder to the
     * feeds' folders.
     */
    private void moveCompletedDays() {
        // Only subscribed feeds are checked; listFiles returns null for a missing folder, and that
        // folder is skipped.
        for (IFeedDescriptor feedDescriptor : cacheDayLoadingFeeds) {
            File[] files = getIntraperiodPACacheFolder(feedDescriptor).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                long fileStart = DataCacheUtils.getPAChunkFileStartTime(file);
                // Files of days still in progress stay where they are; others are copied to the
                // completed folder and then deleted, so a failure before the delete leaves the
                // intraperiod file in place for the next flush.
                if (isInProgressCacheDaysTime(fileStart)) {
                    continue;
                }
                try {
                    List<IPriceAggregationBar> bars = readAllBars(file, feedDescriptor, null);
                    writeAllBars(getCompletedChunkFile(feedDescriptor, fileStart), feedDescriptor, bars);
                    deletePAFile(file);
                } catch (DataCacheException | IOException | TimeoutException e) {
                    LOGGER.error("Cannot move " + file + ": " + e.getMessage(), e);
                }
            }
        }
    }

    private void subscribe(IFeedDescriptor feedDescriptor) throws DataCacheException {
        // A feed without an instrument has no intraperiod folder, so it cannot be followed.
        if (feedDescriptor == null || feedDescriptor.getInstrument() == null) {
            throw new DataCacheException("Cannot follow the cache days of " + feedDescriptor);
        }
        // Set semantics: subscribing twice is the same as subscribing once, and a single
        // unsubscribe removes the feed.
        cacheDayLoadingFeeds.add(feedDescriptor);
    }

    @Override
    public void subscribePointAndFigureCacheDayLoading(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, boolean isLeftLoad)
            throws DataCacheException {
        // Every bar kind subscribes the same way, and isLeftLoad is not used.
        subscribe(feedDescriptor);
    }

    @Override
    public void subscribePriceRangeCacheDayLoading(ITailoredFeedDescriptor<IRangeBar> feedDescriptor, boolean isLeftLoad) throws DataCacheException {
        subscribe(feedDescriptor);
    }

    @Override
    public void subscribeRenkoCacheDayLoading(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, boolean isLeftLoad) throws DataCacheException {
        subscribe(feedDescriptor);
    }

    @Override
    public void subscribeNLineBreakCacheDayLoading(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, boolean isLeftLoad) throws DataCacheException {
        subscribe(feedDescriptor);
    }

    @Override
    public void subscribeTickBarCacheDayLoading(ITailoredFeedDescriptor<ITickBar> feedDescriptor, boolean isLeftLoad) throws DataCacheException {
        subscribe(feedDescriptor);
    }

    @Override
    public void subscribeKagiCacheDayLoading(ITailoredFeedDescriptor<IKagi> feedDescriptor, boolean isLeftLoad) throws DataCacheException {
        subscribe(feedDescriptor);
    }

    @Override
    public <D extends IPriceAggregationBar> void unsubscribeCacheDayLoading(ITailoredFeedDescriptor<D> feedDescriptor, boolean cardinal) {
        // cardinal is not used, and removing a feed that is not subscribed does nothing.
        cacheDayLoadingFeeds.remove(feedDescriptor);
    }

    /**
     * @return the latest bars in the files of the days up to the date, looking back at most
     *         numOfFiles days, the latest first
     */
    private <D extends IPriceAggregationBar> List<D> getLastBarsInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<D> feedDescriptor,
            long date, int numOfBarsWanted, int numOfFiles, boolean completedOnly) throws DataCacheException {
        List<D> result = new ArrayList<>();
        long fileStart = DataCacheUtils.getPACacheFileStartTime(date);
        // Walks back day by day from the date's file and stops after numOfFiles files (at least
        // one) or once enough bars are collected; in every file, bars after the date are excluded.
        for (int i = 0; i < Math.max(1, numOfFiles) && result.size() < numOfBarsWanted; i++) {
            File file = getChunkFile(feedDescriptor, fileStart, 0);
            // The given connection is used only for the file it is open on; the files of other
            // days get their own connections.
            boolean ownFile = connection != null && file.equals(connection.getFilePath());
            List<D> bars = barsUpTo(readAllBars(file, feedDescriptor, ownFile ? connection : null), date, true);
            for (int j = bars.size() - 1; j >= 0 && result.size() < numOfBarsWanted; j--) {
                D bar = bars.get(j);
                // With completedOnly, incomplete bars are skipped, but the scan continues to
                // earlier bars.
                if (!completedOnly || isCompleted(bar)) {
                    result.add(bar);
                }
            }
            fileStart = DataCacheUtils.getPAPreviousCacheFileStartTime(fileStart);
        }
        return result;
    }

    private static boolean isCompleted(IPriceAggregationBar bar) {
        // An indication brick never counts as completed, whatever its flags; the cast expects
        // every bar to be an AbstractPriceAggregationData.
        if (bar instanceof RenkoData && ((RenkoData) bar).isIndicationRenko()) {
            return false;
        }
        AbstractPriceAggregationData data = (AbstractPriceAggregationData) bar;
        return data.isFinishedFromTheEnd() || data.isLastBarInTheBasePeriod();
    }

    @Override
    public List<IRenkoBar> getLastTwoRenkoBarsFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor,
            long date, int numOfBars, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException {
        // Asks for two bars, with numOfBars used as the number of day files to search back
        // through.
        return getLastBarsInReverseOrder(connection, feedDescriptor, date, 2, numOfBars, true);
    }

    @Override
    public List<IKagi> getLastTwoKagiFromFileInReverseOrder(ITailoredFeedDescriptor<IKagi> feedDescriptor, long date, int numOfBars,
            ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException {
        // Kagi reads open their own connections for every file.
        return getLastBarsInReverseOrder(null, feedDescriptor, date, 2, numOfBars, true);
    }

    @Override
    public List<ILineBreak> getLastNLineBreakBarsFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<ILineBreak> feedDescriptor,
            Integer numLinesValue, long date, int numOfBars, ILoadingProgressListener loadingProgressAdapter)
            throws DataCacheException, TimeoutException, IOException {
        // numLinesValue is the number of bars wanted, and numOfBars is how many day files may be
        // searched.
        return getLastBarsInReverseOrder(connection, feedDescriptor, date, numLinesValue, numOfBars, true);
    }

    @Override
    public List<IRenkoBar> getAllRenkoBarsInDirectOrder(File file, ICacheReadConnection connection, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor,
            long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException {
        return readAllBars(file, feedDescriptor, connection);
    }

    @Override
    public List<ILineBreak> getAllNLineBreakInDirectOrder(File file, ICacheReadConnection connection, ITailoredFeedDescriptor<ILineBreak> feedDescriptor,
            long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException {
        return readAllBars(file, feedDescriptor, connection);
    }

    @Override
    public List<IKagi> getAllKagiInDirectOrder(File file, ICacheReadConnection connection, ITailoredFeedDescriptor<IKagi> feedDescriptor, long time,
            ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException {
        return readAllBars(file, feedDescriptor, connection);
    }

    @Override
    public List<IRenkoBar> getRenkoBarsFromEndFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor,
            boolean modeOfLoading, long time, ILoadingProgressListener loadingProgressAdapter, int numOfBars) throws DataCacheException, TimeoutException {
        // Looks only in the file of the time's day and includes incomplete bars, such as the
        // indication brick.
        return getLastBarsInReverseOrder(connection, feedDescriptor, time, numOfBars, 1, false);
    }

    @Override
    public List<ILineBreak> getNLineBreakFromEndFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<ILineBreak> feedDescriptor,
            Integer boxValue, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException {
        // boxValue serves as the number of bars wanted, here and in the kagi variant below.
        return getLastBarsInReverseOrder(connection, feedDescriptor, time, boxValue, 1, false);
    }

    @Override
    public List<IKagi> getKagiFromEndFromFileInReverseOrder(ICacheReadConnection connection, ITailoredFeedDescriptor<IKagi> feedDescriptor,
            Integer boxValue, long time, ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException {
        return getLastBarsInReverseOrder(connection, feedDescriptor, time, boxValue, 1, false);
    }

    /**
     * Removes from the day's file the bars at its end that are not completed.
     */
    private <D extends IPriceAggregationBar> void completeFile(long time, ITailoredFeedDescriptor<D> feedDescriptor) throws DataCacheException {
        File file = getChunkFile(feedDescriptor, time, 0);
        try (ICacheWriteConnection connection = getCacheCore().getCacheWriteConnection(file)) {
            if (!connection.isFileExists()) {
                return;
            }
            List<D> bars = readAllBars(file, feedDescriptor, connection);
            int size = bars.size();
            // Trailing bars are stripped until the last one is completed, while incomplete bars
            // earlier in the file stay; for example, completed, indication, completed, indication
            // keeps the first three.
            while (!bars.isEmpty() && !isCompleted(bars.get(bars.size() - 1))) {
                bars.remove(bars.size() - 1);
            }
            // The file is rewritten only when something was removed.
            if (bars.size() != size) {
                writeAllBars(file, feedDescriptor, bars, connection);
            }
        } catch (IOException | TimeoutException e) {
            throw new DataCacheException(e);
        }
    }

    @Override
    public void completeRenkoFile(long time, ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, int numOfBars)
            throws DataCacheException, TimeoutException, IOException {
        // numOfBars is not used.
        completeFile(time, feedDescriptor);
    }

    /**
     * Removes the indication bricks from the files of the days from fromDate back, numOfFiles of
     * them.
     */
    @Override
    public void removeRenkoIndicationBarsToLeft(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, long fromDate, int numOfFiles,
            ILoadingProgressListener loadingProgressAdapter) throws DataCacheException, TimeoutException, IOException {
        long fileStart = DataCacheUtils.getPACacheFileStartTime(fromDate);
        for (int i = 0; i < Math.max(1, numOfFiles); i++) {
            File file = getChunkFile(feedDescriptor, fileStart, 0);
            try (ICacheWriteConnection connection = getCacheCore().getCacheWriteConnection(file)) {
                if (connection.isFileExists()) {
                    List<IRenkoBar> bars = readAllBars(file, feedDescriptor, connection);
                    // Unlike completeFile, this removes indication bricks anywhere in the file,
                    // and a file is rewritten only if it held one. Files that do not exist are
                    // skipped but still count towards numOfFiles.
                    if (bars.removeIf(bar -> ((RenkoData) bar).isIndicationRenko())) {
                        writeAllBars(file, feedDescriptor, bars, connection);
                    }
                }
            }
            fileStart = DataCacheUtils.getPAPreviousCacheFileStartTime(fileStart);
        }
    }

    @Override
    public void completeNLineBreakFile(long time, ITailoredFeedDescriptor<ILineBreak> feedDescriptor) throws DataCacheException, TimeoutException, IOException {
        completeFile(time, feedDescriptor);
    }

    @Override
    public void completeKagiFile(long time, ITailoredFeedDescriptor<IKagi> feedDescriptor) throws DataCacheException, TimeoutException, IOException {
        completeFile(time, feedDescriptor);
    }

    @Override
    public long getFirstPossibleCacheFileTime(Instrument instrument, Period period) {
        long firstTime = feedDataProvider.getTimeOfFirstCandle(instrument, period);
        // Long.MAX_VALUE from the provider means no first candle is known, and it is passed on
        // unchanged rather than rounded.
        return firstTime == Long.MAX_VALUE ? Long.MAX_VALUE : DataCacheUtils.getPACacheFileStartTime(firstTime);
    }

    @Override
    public long getLastPossibleCacheFileTime() {
        // The day of the provider's current time is the latest file that may exist.
        return DataCacheUtils.getPACacheFileStartTime(feedDataProvider.getCurrentTime());
    }

    @Override
    public IFeedDataProvider getFeedDataProvider() {
        return feedDataProvider;
    }

    @Override
    public boolean isInProgressCacheDaysTime(long time) {
        // A time in the current day or later counts as in progress, which is what sends
        // getChunkFile to the intraperiod folder; the boundary moves as the provider's current
        // time passes into a new day.
        return DataCacheUtils.getPACacheFileStartTime(time) >= getLastPossibleCacheFileTime();
    }

    @Override
    public void setFeedDataProvider(IFeedDataProvider feedDataProvider) {
        this.feedDataProvider = feedDataProvider;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public ICacheCore getCacheCore() {
        // Every call goes to CacheCore.getInstance() rather than a per-manager core.
        return CacheCore.getInstance();
    }

    /**
     * Runs the bean's load of the cache days from fromTime to toTime on the feed data provider's
     * threads.
     */
    @Override
    public void loadCache(FeedObjectBean feedBean, long fromTime, long toTime) {
        try {
            // Both bounds are rounded down to cache day starts before the action is submitted; a
            // failure to submit is logged, not thrown.
            feedBean.getAction().setFromCacheTime(DataCacheUtils.getPACacheFileStartTime(fromTime));
            feedBean.getAction().setToCacheTime(DataCacheUtils.getPACacheFileStartTime(toTime));
            feedDataProvider.submitFeedTask(feedBean.getAction());
        } catch (DataCacheException e) {
            LOGGER.error("Couldn't load cache days for " + feedBean + ": " + e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        // The timer is cancelled first so no new scheduled write starts during the final flush;
        // Timer.cancel does not stop a task that is already running.
        timer.cancel();
        flushDelayedWriteTasks();
    }

    @Override
    public void deletePAFile(File paFile) throws IOException, TimeoutException {
        try (ICacheWriteConnection connection = getCacheCore().getCacheWriteConnection(paFile)) {
            connection.deleteFile();
        }
    }

    @Override
    public void deletePADataInterval(IFeedDescriptor feedDescriptor, long fromTime, long toTime) throws DataCacheException, IOException, TimeoutException {
        // Deletes each day's file in the interval, from the intraperiod folder or the completed
        // folder depending on the day.
        for (long fileStart : DataCacheUtils.calculatePAFileTimesForInterval(fromTime, toTime)) {
            deletePAFile(getChunkFile(feedDescriptor, fileStart, 0));
        }
    }

    @Override
    public IKagi[] loadKagiForCreator(ITailoredFeedDescriptor<IKagi> feedDescriptor, IKagi tailorBar) throws DataCacheException {
        // Kagi loading for a creator is handed to the provider's price aggregation data provider.
        return feedDataProvider.getPriceAggregationDataProvider().loadKagiForCreator(feedDescriptor, tailorBar);
    }
}
