/*
 * Stores and reads price-aggregation bars (tick bars, price ranges, point and figure, renko) as
 * fixed-length binary records in chunk files, one file per cache period. Bars for the chunk that
 * holds the feed provider's current time are collected in delayedWriteTasks by
 * addCompletedIntradayBar and appended to an intraperiod file when the timer or an explicit flush
 * drains them. Readers of that chunk first submit such a flush. Readers walk a file forward or
 * backward in batches, check each bar's price ordering and pass bars to a listener, and a progress
 * listener can stop the walk. Current-chunk loading subscriptions are kept per instrument for a
 * timer task, and renko file repairs are serialized per feed descriptor through a
 * reference-counted static lock map.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.LocalCacheManager;
import com.dalralix.charts.data.datacache.core.CacheCore;
import com.dalralix.charts.data.datacache.core.ICacheCore;
import com.dalralix.charts.data.datacache.core.IViaConnectionFileWriter;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PACompleteRenkoFileAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCachePointAndFigureAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCachePriceRangeAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheRenkoAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheTickBarAction;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.data.datacache.task.DelayedWriteTask;
import com.dalralix.charts.data.datacache.tickbar.ITickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.utils.CustomReference;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PACacheManager extends LocalCacheManager implements IPACacheManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(PACacheManager.class);
    /**
     * Static, so one map serves every manager instance; it holds one counted lock object per renko
     * feed descriptor, and the map itself is only read or changed inside the static synchronized
     * getRenkoSynchronizationKey.
     */
    private static Map<IFeedDescriptor, AtomicLong> renkoSynchronizationMap = new HashMap<>();

    /**
     * Source of the current time that decides which chunk is in progress; it can be swapped by
     * setFeedDataProvider, and when it is null getLastPossibleCacheFileTime returns Long.MIN_VALUE
     * through its NullPointerException handler.
     */
    private IFeedDataProvider feedDataProvider;
    
    public final static Pattern dayPattern = Pattern.compile("[0-3][0-9]");

    public final static Pattern monthPattern = Pattern.compile("[0-1][0-9]");

    public final static Pattern yearPattern = Pattern.compile("[1-2][0-9][0-9][0-9]");

    public final static Pattern hourPattern = Pattern.compile("[0-2][0-9]");

    /**
     * Matches year, month, day and hour digits joined by underscores and followed by a literal 00;
     * each part only checks digit ranges, so a month of 19 or an hour of 29 still matches.
     */
    public final static Pattern datePattern = Pattern.compile("([1-2][0-9][0-9][0-9]_[0-1][0-9]_[0-3][0-9]_[0-2][0-9][0][0])");

    public static final String PAVERSION_FILENAME = "pr_version.txt";

    public static final String PA_CACHE_DIR_NAME = "pacache";

    protected static String PA_CACHE_BASE_PERIOD_WEEKLY_DIR_NAME = "week_";

    protected static String PA_CACHE_BASE_PERIOD_FROM_HISTORY_START_DIR_NAME = "histbegin";

    public static final String ALL_TICKS_INTERPOLATION_NAME = "ALL_TICKS";

    /**
     * Per-instrument lists of loading subscriptions for the current chunk, filled by the subscribe
     * methods and handed to LoadPACacheDelayedTasks; every access in this class synchronizes on
     * the map itself.
     */
    private final Map<Instrument, List<FeedObjectBean>> currentCacheDayTrackerObjectMap = new HashMap<>();

    private Timer timer;

    private WritePACacheDelayedTasks delayedWriteTasksRunnable;

    /**
     * Pending bars per target file in insertion order; the map is shared with both timer tasks and
     * guarded by synchronizing on it, so any new access must take that same lock.
     */
    private final Map<File, BarWriteTask> delayedWriteTasks = new LinkedHashMap<>();

    private LoadPACacheDelayedTasks loadCacheDelayedTasks;
    
    private ThreadFactory threadFactory = new FlushThreadFactory();
    
    /**
     * Bounded queue for the flush executor with room for 15 slots plus three per Instrument value;
     * with 100 instrument values that gives 315 slots.
     */
    private final BlockingQueue<Runnable> workingQueue = new ArrayBlockingQueue<Runnable>(15 + Instrument.values().length * 3, false);

    private final ExecutorService actionsExecutorService;

    /**
     * The order matters: the timer and write runnable must exist before initCacheTasks schedules
     * them, and finalizeSetup runs last so a failing cache initialisation aborts construction.
     */
    public PACacheManager(ICacheCore cacheCore, String schema, boolean purgeOnWrongVersion, IFeedDataProvider feedDataProvider) {
        super(cacheCore, schema, purgeOnWrongVersion);
        this.feedDataProvider = feedDataProvider;
        this.timer = new Timer("PACacheTimer", true);
        this.delayedWriteTasksRunnable = new WritePACacheDelayedTasks(this.delayedWriteTasks, this);
        // Three core threads, at most six; threads above the core count start only once the queue
        // is full and end after 20 idle seconds, and when six threads are busy and the queue is
        // full the oldest queued task is discarded to make room.
        this.actionsExecutorService = new ThreadPoolExecutor(3, 6, 20, TimeUnit.SECONDS, workingQueue, this.threadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy());
        initCacheTasks();
        finalizeSetup();
    }

    private void initCacheTasks() {
        this.loadCacheDelayedTasks = new LoadPACacheDelayedTasks(this.delayedWriteTasks, this, this.currentCacheDayTrackerObjectMap);
        // The write runnable runs every 5 seconds and the subscription loader every 60 seconds,
        // both after a 5-second delay; a java.util.Timer runs its tasks on one daemon thread, so a
        // slow run of one delays the other.
        this.timer.schedule(this.delayedWriteTasksRunnable, 5000, 5000);
        this.timer.schedule(this.loadCacheDelayedTasks, 5000, 60000);
    }

    @Override
    public void setFeedDataProvider(IFeedDataProvider feedDataProvider) {
        // Replacing the provider changes which chunk counts as in progress for every later call,
        // including file naming through the tester check.
        this.feedDataProvider = feedDataProvider;
    }

    private void finalizeSetup() {
        try {
            File cacheDirectory = new File(getCacheDirectory());
            File versionFile = new File(cacheDirectory, PAVERSION_FILENAME);
            init(cacheDirectory, versionFile, 5, false, true);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public File getChunkFile(Instrument instrument, JForexPeriod jfPeriod, OfferSide side, 
            DataInterpolationDescriptor interpolationDescriptor, long time, int version, boolean isHTfile) throws DataCacheException {

        // Chunks whose start equals the in-progress chunk go into the instrument's intraperiod
        // directory under a name built from period, side, time, version and interpolation; the
        // hist_ prefix, chosen by callers when the provider is a tester, affects only that branch,
        // because the other branch builds its own path.
        String fileName = DataCacheUtils.getPACacheFilename(jfPeriod, side, time, version, interpolationDescriptor);
        if (isHTfile) {
            fileName = "hist_" + fileName;
        }
        if (isInProgressCacheDaysTime(time)) {
            File intraperiodDir = getIntraperiodDirectory(new File(getCacheDirectory()), instrument);
            File potentialIntraperiodFile = new File(intraperiodDir, fileName);
            return potentialIntraperiodFile;
        } else {
            return DataCacheUtils.getPACacheFile(getCacheDirectory(), instrument, jfPeriod, side, 
                    interpolationDescriptor, time, version);
        }
    }

    @Override
    public File getPACacheFolder(IFeedDescriptor descriptor) {
        // A separator is appended only when the cache directory lacks one, so the result is base,
        // instrument folder and pacache with a trailing separator either way.
        StringBuilder fileName = new StringBuilder(getCacheDirectory());
        if (!getCacheDirectory().endsWith(File.separator)) {
            fileName.append(File.separator);
        }
        String instumentFolderName = DataCacheUtils.getCfgInstrumentFolderName(descriptor.getInstrument());
        fileName.append(instumentFolderName).append(File.separatorChar)
                .append(getPACacheDirectoryName()).append(File.separatorChar);
        return new File(fileName.toString());
    }

    @Override
    public void writeBarsToChunkFile(final Instrument instrument, JForexPeriod jfPeriod, final OfferSide side, 
            final File file, final AbstractPriceAggregationData[] data, final int version, ICacheWriteConnection writeConnection) 
                    throws DataCacheException, IOException {
        // Replaces the whole file: the length is cut to zero, then bars are encoded relative to
        // the chunk start parsed from the file name and written in batches of ten.
        saveFile(file, new IViaConnectionFileWriter() {
            public void write(ICacheWriteConnection connection) throws Throwable {
                connection.setLength(0);
                connection.seek(0);
                int bytesCount = 0;
                if (data.length > 0) {
                    bytesCount = data[0].getBytesCount(version);
                }
                // Ten-record buffer, sized from the first bar's byte count, which every bar is
                // assumed to share. With 23 bars, full writes happen twice when count reaches 9,
                // then count ends at 3 and the final write takes 3 × bytesCount bytes.
                byte[] buffer = new byte[bytesCount * 10];
                int count = 0;
                long fileFrom = DataCacheUtils.getPAChunkFileStartTime(file);
                for (Data dataBlock : data) {
                    dataBlock.toBytes(version, fileFrom, instrument.getPipValue(), buffer, count * bytesCount);
                    if (count == 9) {
                        connection.write(buffer);
                        count = 0;
                    } else {
                        count++;
                    }
                }

                // With no bars bytesCount is 0, so this writes zero bytes and leaves the file
                // empty after the truncation above.
                if (count > 0 || bytesCount == 0) {
                    connection.write(buffer, 0, count * bytesCount);
                }
            }
        }, writeConnection);
    }

    @Override
    public <D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>> 
                D readBarsFromChunkFile(Instrument instrument, JForexPeriod jfPeriod, long fileStartTime, 
            boolean fireLastBasePeriodBars, boolean takeAnyBar, L listener, ILoadingProgressListener loadingProgressListener, 
            int offset, int version, ICacheReadConnection readConnection)
                    throws DataCacheException, TimeoutException {

        // The in-progress chunk may still have bars waiting in delayedWriteTasks; this only
        // submits a flush to the executor and does not wait for it before reading.
        if (fileStartTime == getLastPossibleCacheFileTime()) {
            flushDelayedWriteTasks();
        }

        try {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Reading bars from chunk file [" + readConnection.getFilePath() + "]");
            }
            if (!readConnection.isFileExists()) {
                // A missing file yields null rather than an exception.
                return null;
            }
            D lastNonEmptyElement = null;
            int startPosition = offset;
            int barDataLength = DataCacheUtils.getBarBinaryLength(jfPeriod.getDataType());
            // offset is a byte position expected on a record boundary, as getLastBarFromFile
            // computes it; batches hold up to ten records.
            int barsInBuffer = 10;
            byte [] buff = new byte[barsInBuffer * barDataLength];
            readConnection.seek(startPosition);
            int count = 0;
            int readBytes = 0;
            // stopJob is checked only between batches, so up to ten more bars can reach the
            // listener after a stop is requested.
            while (loadingProgressListener == null || !loadingProgressListener.stopJob()) {
                int i;
                count = 0;
                readBytes = 0;
                do {
                    // Each read asks for one record's length at the current fill position; a short
                    // read still bumps count, and the j + barDataLength guard below skips an
                    // incomplete tail.
                    i = readConnection.read(buff, readBytes, barDataLength);
                    if (i > 0) {
                        readBytes += i;
                        count++;
                    }
                    if (i <= -1 || count >= barsInBuffer) {
                        break;
                    }
                } while (true);
                // One bar object per batch is decoded into repeatedly, which is why bars are
                // copied before being kept or given to the listener.
                AbstractPriceAggregationData candleData = null;
                switch (jfPeriod.getDataType()) {
                    case TICK_BAR:
                        candleData = new TickBarData();
                        break;
                    case PRICE_RANGE_AGGREGATION:
                        candleData = new PriceRangeData();
                        break;
                    case POINT_AND_FIGURE:
                        candleData = new PointAndFigureData();
                        break;
                    case RENKO:
                        candleData = new RenkoData();
                        break;
                    default:
                        throw new DataCacheException("Unsupported DataType [" + jfPeriod.getDataType() + "]");
                }
                for (int j = 0; j < readBytes; j += barDataLength) {
                    if (j + barDataLength <= readBytes) { 
                        candleData.fromBytes(version, fileStartTime, instrument.getPipValue(), buff, j);
                        boolean check = true;
                        // Indication renko bars skip the price-order check.
                        if (candleData instanceof RenkoData) {
                            if (((RenkoData)candleData).isIndicationRenko()) {
                                check = false;
                            }
                        }
                        // A bar passes only when low ≤ open ≤ high and low ≤ close ≤ high; any
                        // violation deletes the file through the connection and aborts the read,
                        // so the corrupt chunk is not read again from disk.
                        if (check && (candleData.getLow() > candleData.getHigh() || candleData.getOpen() > candleData.getHigh() 
                                || candleData.getClose() > candleData.getHigh() || candleData.getHigh() < candleData.getLow() 
                                || candleData.getOpen() < candleData.getLow() || candleData.getClose() < candleData.getLow())) {
                            safeDeleteFile(readConnection);
                            throw new DataCacheException("Bar for chunk file [" + readConnection.getFilePath() + "] corrupted, bar [" + candleData + "]");
                        }
                        // Keeps a copy of the first bar decoded from offset whether or not the
                        // listener gets it; starting at the last record therefore returns the
                        // file's last bar.
                        if (lastNonEmptyElement == null) {
                            lastNonEmptyElement = (D) DataCacheUtils.copyBar(candleData);
                        }
                        // The listener gets a bar when any bar is wanted, when the bar is
                        // finished, or when it closes its base period and such bars were
                        // requested.
                        if ((takeAnyBar || candleData.isFinishedFromTheEnd()) || 
                                (candleData.isLastBarInTheBasePeriod() && fireLastBasePeriodBars)) {
                            listener.newPriceData((D) DataCacheUtils.copyBar(candleData));
                        }
                    }
                }
                // End of file ends the outer loop only after the partial batch has been processed.
                if (i <= -1) {
                    break;
                }
            }
            return lastNonEmptyElement;
        } catch (IOException e) {
            throw new DataCacheException(e);
        }
    }

    @Override
    public boolean isDataChunkExists(Instrument instrument, Period period, OfferSide side, long from) throws DataCacheException {
        // Always reports that no chunk exists, for every argument.
        return false;
    }

    @Override
    public AbstractPriceAggregationData getLastBarFromFile(Instrument instrument, OfferSide side, JForexPeriod jfPeriod,
            long fileStartTime, boolean includeLastBasePeriodUnfinishedBar, boolean takeAnyBar, int version, ICacheReadConnection readConnection)
                    throws DataCacheException, IOException, TimeoutException {
        long fileSize = 0;
        if (!readConnection.isFileExists()) {
            return null;
        }
        // An existing path that is not a regular file is an error, unlike a missing one, which
        // returns null.
        if (!readConnection.isFile()) {
            throw new DataCacheException("Cannot read last bar from file. Invalid file [" + readConnection.getFilePath() 
                    + "], file exists [" + readConnection.isFileExists() + "]");
        }
        fileSize = readConnection.length();

        int length = DataCacheUtils.getBarBinaryLength(jfPeriod.getDataType());
        // Trailing bytes shorter than a record are ignored: a 250-byte file with 24-byte records
        // counts 10 bars, and the last one starts at 9 × 24 = 216.
        long numOfBarsInFile = fileSize / length;
        if (numOfBarsInFile == 0) {
            return null;
        }
        int lastBarPosition = (int) (((long) (numOfBarsInFile - 1)) * (long)(length));
        // This listener drops every bar; the answer is the return value of readBarsFromChunkFile,
        // the first bar decoded at lastBarPosition, which is set regardless of the finished or
        // takeAnyBar filter.
        IPriceAggregationLiveFeedListener<AbstractPriceAggregationData> listener = new IPriceAggregationLiveFeedListener<AbstractPriceAggregationData>() {

            public void newPriceData(AbstractPriceAggregationData candleData) {
            }
        };
        return readBarsFromChunkFile(instrument, jfPeriod, fileStartTime, includeLastBasePeriodUnfinishedBar, takeAnyBar, 
                listener, null, lastBarPosition, version, readConnection);
    }

    @Override
    public AbstractPriceAggregationData getFirstBarFromFile(Instrument instrument, JForexPeriod jfPeriod,
            long fileStartTime, boolean includeLastBasePeriodUnfinishedBar, boolean takeAnyBar, int version, ICacheReadConnection readConnection)
            throws DataCacheException, IOException, TimeoutException {
        final List<AbstractPriceAggregationData> resultList = new ArrayList<>();
        IPriceAggregationLiveFeedListener<AbstractPriceAggregationData> barListener = new IPriceAggregationLiveFeedListener<AbstractPriceAggregationData>() {

            public void newPriceData(AbstractPriceAggregationData candleData) {
                resultList.add(candleData);
            }
        };
        // stopJob turns true once any bar is collected, but the forward reader checks it only
        // between batches, so up to ten bars may be collected; index 0 is the first bar that
        // passed the listener filter.
        ILoadingProgressListener loadingProgressAdapter = new LoadingProgressAdapter() {
            
            @Override
            public boolean stopJob() {
                return !resultList.isEmpty();
            }
        };
        readBarsFromChunkFile(instrument, jfPeriod, fileStartTime, includeLastBasePeriodUnfinishedBar, 
                takeAnyBar, barListener, loadingProgressAdapter, 0, version, readConnection);
        if (resultList.isEmpty()) {
            return null;
        }
        return resultList.get(0);
    }

    
    
    @Override
    public <D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>> 
    D readBarsFromEndFromChunkFile(File file, Instrument instrument, JForexPeriod jfPeriod, 
            long fileStartTime, boolean fireLastBasePeriodBars, boolean takeAnyBar, L listener,
            ILoadingProgressListener loadingProgressListener, int version, ICacheReadConnection readConnection)
                    throws DataCacheException, TimeoutException {

        // Same in-progress flush as the forward reader; it is submitted, not awaited.
        if (fileStartTime == getLastPossibleCacheFileTime()) {
            flushDelayedWriteTasks();
        }

        try {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Reading bars from chunk file [" + readConnection.getFilePath() + "]");
            }
            if (!readConnection.isFileExists()) {
                return null;
            }
            D lastNonEmptyElement = null;
            // The size comes from the File argument rather than the connection, so file must name
            // the same file the connection reads.
            long size = file.length();

            int barDataLength = DataCacheUtils.getBarBinaryLength(jfPeriod.getDataType());
            // Starts at the last whole record: for a 72-byte file with 24-byte records the reads
            // seek 48, 24 and 0, and the next position, −24, ends the walk.
            int startPosition = (int) size - barDataLength;
            int barsInBuffer = 10;
            byte [] buff = new byte[barsInBuffer * barDataLength];
            int count = 0;
            int readBytes = 0;
            int i = -1;
            mainLoop:
            while (loadingProgressListener == null || !loadingProgressListener.stopJob()) {
                count = 0;
                readBytes = 0;
                // Each record needs its own seek because positions move backward, so the buffer
                // fills newest bar first and the listener receives bars in reverse file order.
                do {
                    if (startPosition >= 0) {
                        readConnection.seek(startPosition);
                        i = readConnection.read(buff, readBytes, barDataLength);

                        if (i > 0) {
                            readBytes += i;
                            count++;
                        }

                        startPosition -= barDataLength;

                        if (i <= -1 || count >= barsInBuffer) {
                            break;
                        }
                    } else {
                        break;
                    }
                } while (true);
                for (int j = 0; j < readBytes; j += barDataLength) {
                    // A fresh bar object per record, so nothing is copied before it is handed out
                    // or returned.
                    D candleData = getNewBarByTipe(jfPeriod.getDataType());
                    // Unlike the forward reader, stopJob is also checked before each bar, so a
                    // caller can stop after an exact number of bars.
                    if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
                        break mainLoop;
                    }
                    if (j + barDataLength <= readBytes) {
                        candleData.fromBytes(version, fileStartTime, instrument.getPipValue(), buff, j);
                        boolean check = true;
                        if (candleData instanceof RenkoData) {
                            if (((RenkoData)candleData).isIndicationRenko()) {
                                check = false;
                            }
                        }
                        if (check && (candleData.getLow() > candleData.getHigh() || candleData.getOpen() > candleData.getHigh() 
                                || candleData.getClose() > candleData.getHigh() || candleData.getHigh() < candleData.getLow() 
                                || candleData.getOpen() < candleData.getLow() || candleData.getClose() < candleData.getLow())) {
                            safeDeleteFile(readConnection);
                            throw new DataCacheException("Bar for chunk file [" + readConnection.getFilePath() + "] corrupted, bar [" + candleData + "]");
                        }
                        if (lastNonEmptyElement == null) {
                            // The first bar decoded is the file's last record; it is returned even
                            // if the listener filter rejects it.
                            lastNonEmptyElement = (D) candleData;
                        }
                        boolean canFireUnfinished = candleData.isLastBarInTheBasePeriod() && fireLastBasePeriodBars;
                        if (takeAnyBar || candleData.isFinishedFromTheEnd() || canFireUnfinished) {
                            listener.newPriceData(candleData);
                        }
                    }
                }
                // Ends after the batch that consumed position 0 or hit end of file.
                if (i <= -1 || startPosition < 0) {
                    break;
                }
            }
            return lastNonEmptyElement;
        } catch (IOException e) {
            throw new DataCacheException(e);
        }
    }

    @Override
    public boolean isInProgressCacheDaysTime(long time) {
        // True when time falls in the same chunk as the feed provider's current time, comparing
        // chunk start times only.
        return DataCacheUtils.getPACacheFileStartTime(time) == getLastPossibleCacheFileTime();
    }

    @Override
    public long getLastPossibleCacheFileTime() {
        try {
            // A NullPointerException, for example from a null feed provider, maps to
            // Long.MIN_VALUE.
            return DataCacheUtils.getPACacheFileStartTime(this.feedDataProvider.getCurrentTime());
        } catch (NullPointerException e) {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public long getFirstPossibleCacheFileTime(Instrument instrument, Period createFromPeriod) {
        // With no provider the first possible time is Long.MAX_VALUE, later than any real chunk
        // start.
        if (this.feedDataProvider == null) {
            return Long.MAX_VALUE;
        }
        // Tick-based aggregations start at the first tick, others at the first candle of
        // createFromPeriod; either time is rounded down to its chunk start.
        if (Period.TICK.equals(createFromPeriod)) {
            return DataCacheUtils.getPACacheFileStartTime(this.feedDataProvider.getTimeOfFirstTick(instrument));
        }
        return DataCacheUtils.getPACacheFileStartTime(this.feedDataProvider.getTimeOfFirstCandle(instrument, createFromPeriod));
    }

    @Override
    public IFeedDataProvider getFeedDataProvider() {
        return this.feedDataProvider;
    }

    @Override
    public void addCompletedIntradayBar(Instrument instrument, JForexPeriod jfPeriod, 
            OfferSide side, DataInterpolationDescriptor interpolationDescriptor, AbstractPriceAggregationData bar) {
        try {
            // Bars are grouped by destination file, which for the current chunk is the intraperiod
            // file; a tester provider selects the hist_ name.
            File file = getChunkFile(instrument, jfPeriod, side, interpolationDescriptor, bar.getEndTime(), version, this.getFeedDataProvider() instanceof TesterFeedDataProvider);
            // Same lock as the flush and close paths; the bar list keeps arrival order, and
            // saveIntraperiodCandleDataToFile later skips bars that are not newer than those
            // already stored.
            synchronized (this.delayedWriteTasks) {
                BarWriteTask barWriteTask = this.delayedWriteTasks.get(file);
                if (barWriteTask == null) {
                    barWriteTask = new BarWriteTask(jfPeriod);
                    barWriteTask.instrument = instrument;
                    barWriteTask.intraperiodFile = file;
                    this.delayedWriteTasks.put(file, barWriteTask);
                }
                barWriteTask.getBarData().add(bar);
            }
        } catch (DataCacheException e) {
            // A failure to resolve the file is only logged, and the bar is not queued.
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void saveIntraperiodCandleDataToFile(final Instrument instrument, ICacheWriteConnection connection, 
            final JForexPeriod jfPeriod, final AbstractPriceAggregationData[] data) throws DataCacheException {
        try {
            // Empty input or a null first bar writes nothing.
            if (data.length < 1 || data[0] == null) {
                return;
            }
            // Bars are written only while their chunk is still the in-progress one; after the
            // chunk has rolled over this returns without writing, and the task has already been
            // removed by the caller.
            if (this.getLastPossibleCacheFileTime() != DataCacheUtils.getPACacheFileStartTime(data[0].getEndTime())) {
                return;
            }
            if (!connection.isFileExists()) {
                connection.createFile();
            }

            long lastSavedBarTime = Long.MIN_VALUE;
            final long fileFrom = DataCacheUtils.getPACacheFileStartTime(data[0].getEndTime());
            // Every bar is encoded with the first bar's record length and relative to its chunk
            // start.
            int bytesCount = data[0].getBytesCount(version);

            long fileSize = connection.length();
            connection.seek(0);
            // Reads the last stored record to learn its time; the read leaves the position at the
            // end of the file, so the writes below append, and for an empty file the position
            // stays at 0.
            if (fileSize > 0) {
                int startPosition = (int) fileSize - bytesCount;
                connection.seek(startPosition);
                byte [] lastBarBuffer = new byte[bytesCount];
                connection.read(lastBarBuffer, 0, bytesCount);
                AbstractPriceAggregationData lastBar = getNewBarByTipe(jfPeriod.getDataType());

                lastBar.fromBytes(version, fileFrom, instrument.getPipValue(), lastBarBuffer, 0);
                lastSavedBarTime = lastBar.getTime();
            }

            byte[] buffer = new byte[bytesCount * 10];
            int count = 0;

            // Only bars strictly newer than the last kept time are written, and that time advances
            // as bars are accepted: with a stored time of 100 and input times 90, 100, 110, 105,
            // only 110 is appended.
            for (Data dataBlock : data) {
                if (lastSavedBarTime < dataBlock.getTime()) {
                    lastSavedBarTime = dataBlock.getTime(); 
                    dataBlock.toBytes(version, fileFrom, instrument.getPipValue(), buffer, count * bytesCount);
                    if (count == 9) {
                        connection.write(buffer);
                        count = 0;
                    } else {
                        count++;
                    }
                }
            }

            if (count > 0 || bytesCount == 0) {
                connection.write(buffer, 0, count * bytesCount);
            }

        } catch (IOException e) {
            throw new DataCacheException(e);
        }
    }
    
    /**
     * The unchecked cast means the caller's D must match the class picked for dataType, or a
     * ClassCastException appears where the result is used.
     */
    private <D extends AbstractPriceAggregationData> D getNewBarByTipe(DataType dataType) throws DataCacheException {
        D barData = null;
        switch (dataType) {
        case TICK_BAR:
            barData = (D) new TickBarData();
            break;
        case PRICE_RANGE_AGGREGATION:
            barData = (D) new PriceRangeData();
            break;
        case POINT_AND_FIGURE:
            barData = (D) new PointAndFigureData();
            break;
        case RENKO:
            barData = (D) new RenkoData();
            break;
        default:
            throw new DataCacheException("Unsupported DataType [" + dataType + "]");
        }
        return barData;
    }

    @Override
    public void flushDelayedWriteTasks() {
        // Runs the same write runnable the timer runs every 5 seconds, but on the executor; the
        // call returns at once and, with a full queue, may push out the oldest waiting task.
        this.actionsExecutorService.submit(this.delayedWriteTasksRunnable);
    }
    
    /**
     * Daemon threads do not keep the JVM alive; names carry a counter starting at 1, and priority
     * is forced to normal.
     */
    static public class FlushThreadFactory implements ThreadFactory {

        final AtomicInteger threadNumber = new AtomicInteger(1);
        
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "PACacheManager_FlusherThread_" + threadNumber.getAndIncrement());
            if (!thread.isDaemon()) {
                thread.setDaemon(true);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }

    @Override
    public void flushDelayedWriteTasks(File file, ICacheWriteConnection connection) throws DataCacheException {
        DelayedWriteTask task = null;
        // The task is taken out under the lock and written outside it, so bars added for this file
        // meanwhile start a new task and go out on a later flush.
        synchronized (this.delayedWriteTasks) {
            task = this.delayedWriteTasks.remove(file);
        }
        if (task != null) {
            BarWriteTask barWriteTask = (BarWriteTask) task;
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Flushing delayed write tasks for file [" + file.getPath() + "] [" + ((BarWriteTask) task).getBarData().size() + "]");
            }
            saveIntraperiodCandleDataToFile(barWriteTask.instrument, connection, barWriteTask.getJfPeriod(), ((BarWriteTask) task).getBarData().toArray(new AbstractPriceAggregationData[((BarWriteTask) task).getBarData().size()]));
        }
    }

    @Override
    public void loadCache(FeedObjectBean bean, long from, long to) {
        try {
            // The action's upper bound is set before submission; from appears only in the error
            // message, and a submission failure is logged, not thrown.
            bean.getAction().setToCacheTime(to);
            this.feedDataProvider.submitFeedTask(bean.getAction());
        } catch (DataCacheException e) {
            LOGGER.error("Couldn't load cache day for " + bean + " interval [" + DateUtils.format(from) + " - " + DateUtils.format(to) + "]", e);
        }
    }

    @Override
    public void subscribePointAndFigureCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, 
            DataInterpolationDescriptor interpolationDescriptor, OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarBasePeriod)throws DataCacheException {
        // Creates the instrument's list on first use; the action's from and to are both the
        // current chunk start, and contains keeps an equal bean from being added twice.
        synchronized (this.currentCacheDayTrackerObjectMap) {
            List<FeedObjectBean> instrList = this.currentCacheDayTrackerObjectMap.get(instrument);
            if (instrList == null) {
                instrList = new ArrayList<FeedObjectBean>();
                this.currentCacheDayTrackerObjectMap.put(instrument, instrList);
            }
            PALoadToCachePointAndFigureAction action = new PALoadToCachePointAndFigureAction(getFeedDataProvider(), this, instrument, offerSide, 
                    jfPeriod, interpolationDescriptor, new LoadingProgressAdapter() {
            }, getLastPossibleCacheFileTime(), getLastPossibleCacheFileTime(), Period.isInfinity(jfPeriod.getPeriod()));
            FeedObjectBean<PointAndFigureData, IPointAndFigureLiveFeedListener, IPointAndFigureCreator, PALoadToCachePointAndFigureAction> bean = 
                    new FeedObjectBean<PointAndFigureData, IPointAndFigureLiveFeedListener, IPointAndFigureCreator, PALoadToCachePointAndFigureAction>(
                    instrument, jfPeriod, interpolationDescriptor, offerSide, infinitBasePeriod, fireUncompletedLastBarBasePeriod, getLastPossibleCacheFileTime(), action);
            if (!instrList.contains(bean)) {
                instrList.add(bean);
            }
        }
    }

    @Override
    public void subscribePriceRangeCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, 
            DataInterpolationDescriptor interpolationDescriptor, OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarBasePeriod)throws DataCacheException {
        // Same steps as the point-and-figure subscription, with a price-range action and bean.
        synchronized (this.currentCacheDayTrackerObjectMap) {
            List<FeedObjectBean> instrList = this.currentCacheDayTrackerObjectMap.get(instrument);
            if (instrList == null) {
                instrList = new ArrayList<FeedObjectBean>();
                this.currentCacheDayTrackerObjectMap.put(instrument, instrList);
            }
            PALoadToCachePriceRangeAction action = new PALoadToCachePriceRangeAction(getFeedDataProvider(), this, instrument, offerSide, 
                    jfPeriod, interpolationDescriptor, new LoadingProgressAdapter() {
            }, getLastPossibleCacheFileTime(), getLastPossibleCacheFileTime(), Period.isInfinity(jfPeriod.getPeriod()));
            FeedObjectBean<PriceRangeData, IPriceRangeLiveFeedListener, IPriceRangeCreator, PALoadToCachePriceRangeAction> bean = 
                    new FeedObjectBean<PriceRangeData, IPriceRangeLiveFeedListener, IPriceRangeCreator, PALoadToCachePriceRangeAction>(
                    instrument, jfPeriod, interpolationDescriptor, offerSide, infinitBasePeriod, fireUncompletedLastBarBasePeriod, getLastPossibleCacheFileTime(), action);
            if (!instrList.contains(bean)) {
                instrList.add(bean);
            }
        }
    }

    @Override
    public void subscribeRenkoCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, 
            OfferSide offerSide, boolean infinitBasePeriod, boolean fireUncompletedLastBarBasePeriod)
            throws DataCacheException {
        synchronized (this.currentCacheDayTrackerObjectMap) {
            List<FeedObjectBean> instrList = this.currentCacheDayTrackerObjectMap.get(instrument);
            if (instrList == null) {
                instrList = new ArrayList<FeedObjectBean>();
                this.currentCacheDayTrackerObjectMap.put(instrument, instrList);
            }
            // Renko always uses ALL_TICKS, both for the action and for the bean that identifies
            // the subscription.
            DataInterpolationDescriptor interpolationDescriptor = DataInterpolationDescriptor.ALL_TICKS;
            PALoadToCacheRenkoAction action = new PALoadToCacheRenkoAction(getFeedDataProvider(), 
                    this, instrument, offerSide, jfPeriod, interpolationDescriptor, new LoadingProgressAdapter() {
            }, getLastPossibleCacheFileTime(), getLastPossibleCacheFileTime(), Period.isInfinity(jfPeriod.getPeriod()));
            FeedObjectBean<RenkoData, IRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction> bean = 
                    new FeedObjectBean<RenkoData, IRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction>(
                    instrument, jfPeriod, interpolationDescriptor, offerSide, infinitBasePeriod, 
                    fireUncompletedLastBarBasePeriod, getLastPossibleCacheFileTime(), action);
            if (!instrList.contains(bean)) {
                instrList.add(bean);
            }
        }
    }

    @Override
    public void subscribeTickBarCacheDayLoading(Instrument instrument,
            JForexPeriod jfPeriod,
            DataInterpolationDescriptor interpolationDescriptor,
            OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarBasePeriod)
            throws DataCacheException {
        // Same steps as the point-and-figure subscription, with a tick-bar action and bean.
        synchronized (this.currentCacheDayTrackerObjectMap) {
            List<FeedObjectBean> instrList = this.currentCacheDayTrackerObjectMap.get(instrument);
            if (instrList == null) {
                instrList = new ArrayList<FeedObjectBean>();
                this.currentCacheDayTrackerObjectMap.put(instrument, instrList);
            }
            PALoadToCacheTickBarAction action = new PALoadToCacheTickBarAction(getFeedDataProvider(), this, instrument, offerSide, 
                    jfPeriod, interpolationDescriptor, new LoadingProgressAdapter() {
            }, getLastPossibleCacheFileTime(), getLastPossibleCacheFileTime(), Period.isInfinity(jfPeriod.getPeriod()));
            FeedObjectBean<TickBarData, ITickBarLiveFeedListener, ITickBarCreator, PALoadToCacheTickBarAction> bean = 
                    new FeedObjectBean<TickBarData, ITickBarLiveFeedListener, ITickBarCreator, PALoadToCacheTickBarAction>(
                    instrument, jfPeriod, interpolationDescriptor, offerSide, infinitBasePeriod, fireUncompletedLastBarBasePeriod, getLastPossibleCacheFileTime(), action);
            if (!instrList.contains(bean)) {
                instrList.add(bean);
            }
        }
    }

    @Override
    public void unsubscribeCacheDayLoading(Instrument instrument, JForexPeriod jfPeriod, 
            DataInterpolationDescriptor interpolationDescriptor, OfferSide offerSide, boolean infinitBasePeriod,
            boolean fireUncompletedLastBarBasePeriod) {
        synchronized (this.currentCacheDayTrackerObjectMap) {
            List<FeedObjectBean> instrList = this.currentCacheDayTrackerObjectMap.get(instrument);
            if (instrList != null && !instrList.isEmpty()) {
                // Removal relies on List.remove using equals against a bean built from the same
                // arguments a subscribe call passed, with a null action; the type arguments have
                // no runtime effect.
                FeedObjectBean bean = new FeedObjectBean<PointAndFigureData, IPointAndFigureLiveFeedListener, IPointAndFigureCreator, PALoadToCachePointAndFigureAction>(
                    instrument, jfPeriod, interpolationDescriptor, offerSide, infinitBasePeriod, 
                    fireUncompletedLastBarBasePeriod, getLastPossibleCacheFileTime(), null);
                instrList.remove(bean);
            }
        }
    }

    public void unsubscribeCacheDayLoading(Instrument instrument) {
        synchronized (this.currentCacheDayTrackerObjectMap) {
            // Drops every subscription for the instrument at once.
            this.currentCacheDayTrackerObjectMap.remove(instrument);
        }
    }

    @Override
    public int getVersion() {
        return version;
    }

    public static String getPACacheBasePeriodFromHistoryStartDirName() {
        return PA_CACHE_BASE_PERIOD_FROM_HISTORY_START_DIR_NAME;
    }

    public static String getPACacheBasePeriodWeeklyDirName(JFTimeZone zone) {
        // A null zone gives just the prefix; otherwise the zone's toString is appended.
        return PA_CACHE_BASE_PERIOD_WEEKLY_DIR_NAME + (zone == null ? "" : zone.toString());
    }

    public static String getPACacheDirectoryName() {
        return PA_CACHE_DIR_NAME;
    }

    @Override
    public ICacheCore getCacheCore() {
        // Returns the shared CacheCore singleton; the connections opened in completeRenkoFile,
        // removeRenkoIndicationBarsToLeft and deletePAFile all come from it.
        return CacheCore.getInstance();
    }

    @Override
    public void completeRenkoFile(long timeToLoad, final Instrument instrument, final JForexPeriod jfPeriod,
            final OfferSide side, int version) throws DataCacheException, TimeoutException, IOException {
        // The in-progress chunk is left untouched.
        if (timeToLoad == getLastPossibleCacheFileTime()) {
            return;
        }
        IFeedDescriptor synchDescriptor = new RenkoFeedDescriptor(instrument, jfPeriod.getPriceRange(), side, 
                jfPeriod.getRenkoSession(), jfPeriod.getRenkoCreationPoint(), jfPeriod.getPeriod());
        AtomicLong key = null;
        // Every caller for an equal descriptor gets the same AtomicLong and synchronizes on it, so
        // repairs of one renko feed run one at a time; the count raised by
        // getRenkoSynchronizationKey is lowered in the finally block.
        CustomReference<AtomicLong> referentToLong = getRenkoSynchronizationKey(synchDescriptor);
        key = referentToLong.getReferent();
        synchronized (key) {
            try {
                RenkoData lastBar = null;
                File fileToLoad = getChunkFile(instrument, jfPeriod, side, null, timeToLoad, version, this.getFeedDataProvider() instanceof TesterFeedDataProvider);
                try (ICacheReadConnection readConnection = getCacheCore().getCacheReadConnection(fileToLoad)) {
                    // Reads the last bar with takeAnyBar and version 5, and the read connection is
                    // closed before any repair starts.
                    lastBar = (RenkoData) getLastBarFromFile(instrument, side, jfPeriod, timeToLoad, true, true, 5, readConnection);
                }
                if (lastBar != null) {
                    // Only an indication renko at the end of the file triggers
                    // PACompleteRenkoFileAction, which runs on this thread while the descriptor
                    // lock is held.
                    if (lastBar.isIndicationRenko()) {
                        PACompleteRenkoFileAction completeRenkoactAction = new PACompleteRenkoFileAction(this, timeToLoad, 5,
                                Period.isInfinity(jfPeriod.getPeriod()), instrument, side, jfPeriod, new LoadingProgressAdapter(){});
                        completeRenkoactAction.run();
                    }
                }
            } finally {
                key.decrementAndGet();
            }
        }
    }

    @Override
    public List<RenkoData> getLastTwoRenkoBarsFromFileInReverseOrder(ICacheReadConnection readConnection, final Instrument instrument, 
            final JForexPeriod jfPeriod, final OfferSide side, final long fileTime, int version,
            final ILoadingProgressListener progressListener) throws DataCacheException, TimeoutException, IOException {

        // Delegates with readLastTwoBarsOnly true, so the list holds at most the two newest bars,
        // newest first.
        return getRenkoBarsFromEndFromFileInReverseOrder(readConnection, instrument, jfPeriod, side, true, fileTime, progressListener, version);

    }

    @Override  
    public List<RenkoData> getAllRenkoBarsInDirectOrder(ICacheReadConnection readConnection, 
            final Instrument instrument, final JForexPeriod jfPeriod, final long fileTime, 
            final ILoadingProgressListener progressListener) throws DataCacheException, TimeoutException, IOException {

        final List<RenkoData> originalBars = new ArrayList<RenkoData>();
        IRenkoLiveFeedListener originalBarListener = new IRenkoLiveFeedListener() {

            @Override
            public void newPriceData(RenkoData newPriceData) {
                originalBars.add(newPriceData);
            }
        };

        ILoadingProgressListener loadingProgressAdapter = new LoadingProgressAdapter() {

            @Override
            public boolean stopJob() {
                if (progressListener != null && progressListener.stopJob()) {
                    return true;
                }
                return false;
            }
        };
        // Starts at offset 0 with takeAnyBar true and version 5, so every bar in the file is
        // collected in file order; the wrapper only forwards a non-null progress listener's stop
        // request.
        readBarsFromChunkFile(instrument, jfPeriod, fileTime, true, true, originalBarListener, loadingProgressAdapter, 0, 5, readConnection);
        return originalBars;
    }

    @Override
    public List<RenkoData> getRenkoBarsFromEndFromFileInReverseOrder(ICacheReadConnection readConnection,
            final Instrument instrument, final JForexPeriod jfPeriod, final OfferSide side,
            boolean readLastTwoBarsOnly, final long fileTime, final ILoadingProgressListener progressListener,
            int version) throws DataCacheException, TimeoutException {
        // This File only supplies the length for the backward read; the bytes themselves come from
        // readConnection.
        File previousFile = getChunkFile(instrument, jfPeriod, side, null, fileTime, version, this.getFeedDataProvider() instanceof TesterFeedDataProvider);
        final List<RenkoData> barsInFile = new ArrayList<RenkoData>();
        IRenkoLiveFeedListener barListener = new IRenkoLiveFeedListener() {

            @Override
            public void newPriceData(RenkoData newPriceData) {
                barsInFile.add(newPriceData);
            }
        };
        ILoadingProgressListener adapter = null;
        if (readLastTwoBarsOnly) {
            adapter = createLastTwoBarProgressListener(barsInFile, progressListener);
        } else {
            adapter = createAllBarsProgressListener(progressListener);
        }
        readBarsFromEndFromChunkFile(previousFile, instrument, jfPeriod, fileTime, true, true, barListener, adapter, 5, readConnection);
        return barsInFile;
    }

    /**
     * Because the backward reader checks stopJob before each bar, this stops after exactly two
     * bars when the file has that many, or earlier if the outer listener asks.
     */
    private ILoadingProgressListener createLastTwoBarProgressListener(final List<RenkoData> barsInFile, final ILoadingProgressListener progressListener) {
        ILoadingProgressListener adapter = new LoadingProgressAdapter() {

            @Override
            public boolean stopJob() {
                if (progressListener != null && progressListener.stopJob()) {
                    return true;
                }
                if (barsInFile.size() >= 2) {
                    return true;
                }
                return false;
            }
        };
        return adapter;
    }

    /**
     * Wraps a possibly null listener so stopJob never dereferences null.
     */
    private ILoadingProgressListener createAllBarsProgressListener(final ILoadingProgressListener progressListener) {
        ILoadingProgressListener adapter = new LoadingProgressAdapter() {

            @Override
            public boolean stopJob() {
                if (progressListener != null && progressListener.stopJob()) {
                    return true;
                }
                return false;
            }
        };
        return adapter;
    }
    @Override
    public void removeRenkoIndicationBarsToLeft(Instrument instrument, JForexPeriod jfPeriod, OfferSide side, 
            long cacheFileStartTime, int version, boolean isFromHistBeginning, ILoadingProgressListener progressListener) 
                    throws DataCacheException, TimeoutException, IOException {
        // Walks chunks backward from cacheFileStartTime, removing one trailing indication renko
        // per chunk, and stops on a stop request, an empty chunk or a chunk whose last bar is a
        // normal renko.
        boolean canContinue = true;
        long checkingTime = cacheFileStartTime;
        List<RenkoData> renkos = new ArrayList<>();
        while (true) {
            if (progressListener != null && progressListener.stopJob()) {
                break;
            }
            renkos.clear();
            File fileToCheck = getChunkFile(instrument, jfPeriod, side, null, checkingTime, version, this.getFeedDataProvider() instanceof TesterFeedDataProvider);
            // One write connection serves both for reading the bars and for rewriting the file,
            // and it is closed before moving to the previous chunk.
            try (ICacheWriteConnection writeConnection = getCacheCore().getCacheWriteConnection(fileToCheck);) {
                renkos = getAllRenkoBarsInDirectOrder(writeConnection, instrument, jfPeriod, checkingTime, new LoadingProgressAdapter() {});
                if (!renkos.isEmpty()) {
                    RenkoData lastRenko = renkos.get(renkos.size() - 1);
                    if (lastRenko.isIndicationRenko()) {
                        renkos.remove(renkos.size() - 1);
                        // The file is deleted and rewritten from the remaining bars in version 5;
                        // only the final bar is removed, even when the bar before it is also an
                        // indication renko.
                        writeConnection.deleteFile();
                        writeBarsToChunkFile(instrument, jfPeriod, side, fileToCheck, renkos.toArray(new RenkoData[renkos.size()]), 5, writeConnection);
                    } else {
                        break;
                    } 
                } else {
                    break;
                }
            }
            // Unless walking from history start, the walk also ends once the previous chunk falls
            // in a different trading session of the default session period.
            canContinue = isFromHistBeginning ? true : DataCacheUtils.isTheSameTradingSession(
                    DataCacheUtils.getPAPreviousCacheFileStartTime(checkingTime), checkingTime, TimeDataUtils.getDefaultSessionPeriod());
            checkingTime = DataCacheUtils.getPAPreviousCacheFileStartTime(checkingTime);
            if (!canContinue) {
                break;
            }
        }
    }

    /**
     * Static synchronized, so purge, lookup and increment happen as one step across all manager
     * instances.
     */
    public static synchronized CustomReference<AtomicLong> getRenkoSynchronizationKey(IFeedDescriptor feedDescriptor) {
        // First removes entries whose count has dropped to zero or below, so the map does not keep
        // descriptors nobody holds.
        List<Map.Entry<IFeedDescriptor, AtomicLong>> toRemove = new ArrayList<>();
        for (Map.Entry<IFeedDescriptor, AtomicLong> entry : renkoSynchronizationMap.entrySet()) {
            if (entry.getValue().longValue() <= 0) {
                toRemove.add(entry);
            }
        }
        for (Map.Entry<IFeedDescriptor, AtomicLong> entry : toRemove) {
            renkoSynchronizationMap.remove(entry.getKey());
        }

        // Reuses the counter for an equal descriptor or adds one, then counts this caller: two
        // concurrent callers for one renko feed see a count of 2 and share one monitor, and after
        // both decrement, the next call to this method removes the entry.
        AtomicLong key = renkoSynchronizationMap.get(feedDescriptor);
        if (key == null) {
            key = new AtomicLong();
            renkoSynchronizationMap.put(feedDescriptor, key);
        }
        key.incrementAndGet();
        return new CustomReference<AtomicLong>(key);
    }
    
    @Override
    public void close() {
        // Pending bars are discarded without being written; shutdown lets running and queued tasks
        // finish but accepts nothing new, so a later flushDelayedWriteTasks call is dropped by the
        // rejection policy without an error.
        synchronized (this.delayedWriteTasks) {
            this.delayedWriteTasks.clear();
        }
        this.actionsExecutorService.shutdown();
    }

    @Override
    public void deletePAFile(File file) throws IOException, TimeoutException {
        // Deletes through a write connection only when the file exists; try-with-resources closes
        // the connection either way.
        try (ICacheWriteConnection connection = CacheCore.getInstance().getCacheWriteConnection(file)) {
            if (connection.isFileExists()) {
                connection.deleteFile();
            }
        }
    }
}
