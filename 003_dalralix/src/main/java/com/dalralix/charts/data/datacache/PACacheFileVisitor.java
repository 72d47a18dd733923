/*
 * Walks a cache directory tree to find price-aggregated chunk files (renko, tick bar, range bar,
 * point and figure) built from the feed given to the constructor whose start time lies in a
 * requested range, and records the time span each covers. preVisitDirectory prunes subtrees that
 * are not under the PA cache directory name or that, at the period folder level, do not match the
 * feed's period. visitFile filters files by offer side or intraperiod name and by start time, then
 * hands each candidate to analyzeFile. analyzeFile parses bar parameters from the file name and
 * path into a new descriptor and appends a {start, inclusive end} interval to a map keyed by that
 * descriptor and an interpolation descriptor. After the walk the caller reads the map with
 * getDataIntervalsForDeletion and checks isTerminated to learn whether an error cut the walk
 * short.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.DataType;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.charts.data.datacache.pamanager.PACacheManager;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.utils.map.TwoKeyMap;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance holds the results of one walk: the interval map only grows and the terminated flag
 * is never reset, so every walk needs a fresh visitor.
 */
public class PACacheFileVisitor extends SimpleFileVisitor<Path> {

    private static final Logger LOGGER = LoggerFactory.getLogger(PACacheFileVisitor.class);

    /**
     * Feed whose period selects which folder and file patterns apply, and whose instrument and
     * offer side are copied into each recorded descriptor.
     */
    private IFeedDescriptor feedDescriptor;
    /**
     * Inclusive bounds on chunk file start times, rounded in the constructor by
     * getPACacheFileStartTime so they compare directly with values from getPAChunkFileStartTime.
     */
    private long lookingFrom;
    private long lookingTo;
    /**
     * May be null; when set, its stopJob is polled before every directory and every file.
     */
    private ILoadingProgressListener progressListener;

    /**
     * File name prefixes for a tick feed, anchored only at the start and used with find, so
     * getPeriodStringFromFileName can pull out the leading side and period part of a longer name.
     */
    private Pattern tickFilePatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_\\D+_sec(s)?");
    private Pattern tickFilePatternB = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Ss]{1}econd_\\d+");
    private Pattern tickFilePatternC = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_tick");

    /**
     * Period folder names, matched against the whole name: A is a non-digit word ending in _sec or
     * _secs, B a Second_N custom period, C the literal tick folder.
     */
    private Pattern tickFolderPatternA = Pattern.compile("^\\D+_sec(s)?$");
    private Pattern tickFolderPatternB = Pattern.compile("^[Ss]{1}econd_\\d+$");
    private Pattern tickFolderPatternC = Pattern.compile("^tick$");

    /**
     * Prefixes tested with find on names of files inside intraperiod directories, to decide
     * whether such a file belongs to the feed's period.
     */
    private Pattern tickBasedIntradayPatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_\\D+_sec(s)?.?");
    private Pattern tickBasedIntradayPatternB = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Ss]{1}econd_\\d+.?");
    private Pattern tickBasedIntradayPatternC = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_tick.?");

    /**
     * Same prefix scheme as the tick patterns, for a one minute feed.
     */
    private Pattern minuteFilePatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_\\D+_min(s)?");
    private Pattern minuteFilePatternB = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Mm]{1}inute_\\d+");

    private Pattern minuteFolderPatternA = Pattern.compile("^\\D+_min(s)?$");
    private Pattern minuteFolderPatternB = Pattern.compile("^[Mm]{1}inute_\\d+$");

    private Pattern minuteBasedIntradayPatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_\\D+_min(s)?.?");
    private Pattern minuteBasedIntradayPatternB = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Mm]{1}inute_\\d+.?");

    /**
     * Same prefix scheme, for a one hour feed.
     */
    private Pattern hourFilePatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_\\D+_hour(s)?");
    private Pattern hourFilePatternB = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Hh]{1}our_\\d+");

    private Pattern hourFolderPatternA = Pattern.compile("^\\D+_hour(s)?$");
    private Pattern hourFolderPatternB = Pattern.compile("^[Hh]{1}our_\\d+$");

    private Pattern hourBasedIntradayPatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_\\D+_hour(s)?.?");
    private Pattern hourBasedIntradayPatternB = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Hh]{1}our_\\d+.?");

    /**
     * Daily names carry exactly one digit after Day_.
     */
    private Pattern dayFilePatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Dd]{1}ay_\\d{1}");
    private Pattern dayFolderPatternA = Pattern.compile("^[Dd]{1}ay_\\d{1}$");

    private Pattern dayBasedIntradayPatternA = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_[Dd]{1}ay_\\d{1}.?");

    /**
     * Bar type markers searched anywhere in a file name; analyzeFile tries them in the order
     * renko, tick bar, range bar, point and figure, and the first that matches decides the type.
     */
    private Pattern fullCacheFileRenkoPattern = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_.+_renko_.+_\\d+_pips_.+");
    private Pattern fullCacheFileTickBarPattern = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_.+_tickbar_\\d+_ticks_.+");
    private Pattern fullCacheFileRangeBarPattern = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_.+_rangebar_\\d+_pips_.+");
    private Pattern fullCacheFilePnFPattern = Pattern.compile("^(" + OfferSide.ASK.name() + "|" + OfferSide.BID.name() + "){1}_.+_pnf_\\d+_x_\\d+_pips_.+$");

    /**
     * Result map: for each (bar descriptor, interpolation descriptor) pair, a list of two-element
     * arrays {start, inclusive end} in visiting order; duplicate or overlapping intervals are not
     * merged.
     */
    private TwoKeyMap<IFeedDescriptor, DataInterpolationDescriptor, List<long[]>> shouldDeletePAIntervals;
    /**
     * Set only after a DataCacheException in visitFile or a failed file visit; a stop requested
     * through the progress listener ends the walk without setting it.
     */
    private boolean terminated;

    /**
     * deleteFrom and deleteTo are not kept as given but rounded to cache file start times, so a
     * file whose start equals the rounded deleteTo still passes the inclusive check in visitFile.
     */
    public PACacheFileVisitor(IFeedDescriptor feedDescriptor, long deleteFrom, long deleteTo, ILoadingProgressListener progressListener) {
        this.shouldDeletePAIntervals = new TwoKeyMap<IFeedDescriptor, DataInterpolationDescriptor, List<long[]>>();
        this.terminated = false;

        this.feedDescriptor = feedDescriptor;
        this.lookingFrom = DataCacheUtils.getPACacheFileStartTime(deleteFrom);
        this.lookingTo = DataCacheUtils.getPACacheFileStartTime(deleteTo);
        this.progressListener = progressListener;
    }

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
        // Checked first so that a stop request ends the walk before any path work.
        if ((progressListener != null) && progressListener.stopJob()) {
            return FileVisitResult.TERMINATE;
        }
        int elementCount = dir.getNameCount();
        // Index of the last path element equal to the PA cache directory name, or
        // Integer.MIN_VALUE when the path has none.
        int pacacheLevel = getPacacheLevelInPath(dir);

        // Subtrees outside the cache directory are pruned unless their path mentions intraperiod;
        // then pacacheLevel stays Integer.MIN_VALUE, the level test below can never hold, and the
        // directory is entered.
        if (pacacheLevel == Integer.MIN_VALUE && !dir.toString().contains("intraperiod")) {
            return FileVisitResult.SKIP_SUBTREE;
        }
        // getNameCount is one more than the last index, so this holds for the directory whose own
        // name sits two elements below the cache directory, the element getPeriodFolderName reads.
        // Example: with the cache directory at index 4, a 7-element directory is a period folder.
        if (elementCount == pacacheLevel + 3) { // period folder level
            String dirName = dir.getFileName().toString();
            boolean isTheRequiredPeriodFolder = false;
            if (Period.TICK.equals(feedDescriptor.getPeriod())) {
                if (tickFolderPatternA.matcher(dirName).matches() || tickFolderPatternB.matcher(dirName).matches() || tickFolderPatternC.matcher(dirName).matches()) {
                    isTheRequiredPeriodFolder = true;
                }
            } else if (Period.ONE_MIN.equals(feedDescriptor.getPeriod())) {
                if (minuteFolderPatternA.matcher(dirName).matches() || minuteFolderPatternB.matcher(dirName).matches()) {
                    isTheRequiredPeriodFolder = true;
                }
            } else if (Period.ONE_HOUR.equals(feedDescriptor.getPeriod())) {
                if (hourFolderPatternA.matcher(dirName).matches() || hourFolderPatternB.matcher(dirName).matches()) {
                    isTheRequiredPeriodFolder = true;
                }
            } else if (Period.DAILY.equals(feedDescriptor.getPeriod())) {
                if (dayFolderPatternA.matcher(dirName).matches()) {
                    isTheRequiredPeriodFolder = true;
                }
            }
            // Any feed period other than the four above leaves the flag false, so every period
            // folder is skipped.
            if (isTheRequiredPeriodFolder) return FileVisitResult.CONTINUE; else return FileVisitResult.SKIP_SUBTREE;
        } else {
            // Directories above or below the period folder level are always entered.
            return FileVisitResult.CONTINUE;
        }
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attr) {
        if ((progressListener != null) && progressListener.stopJob()) {
            return FileVisitResult.TERMINATE;
        }
        long fileTime = Long.MIN_VALUE;
        try {
            // The start time is read from the file; Long.MIN_VALUE marks a file that is not a PA
            // chunk, and it is passed over.
            fileTime = DataCacheUtils.getPAChunkFileStartTime(file.toFile());

            if (fileTime == Long.MIN_VALUE) {
                return FileVisitResult.CONTINUE;
            }
            // The directory holding the file; its name decides below whether the intraperiod rules
            // apply.
            File dayDir = file.toFile().getParentFile();

            if (dayDir == null) {
                throw new DataCacheException("Cannot extract day from file. Day directory: " + dayDir);
            }
            // In an intraperiod directory a file is kept only if its name begins with a side and a
            // period of the feed's kind; elsewhere a tick feed keeps every file and other feeds
            // keep only files prefixed with their own offer side.
            boolean probablyShouldDeleteFile = false;
            if (dayDir.getName().contains("intraperiod")) {
                if (Period.TICK.equals(feedDescriptor.getPeriod())) {
                    if (tickBasedIntradayPatternA.matcher(file.getFileName().toString()).find() ||
                        tickBasedIntradayPatternB.matcher(file.getFileName().toString()).find() ||
                        tickBasedIntradayPatternC.matcher(file.getFileName().toString()).find()) {
                        probablyShouldDeleteFile = true;
                    }
                } else if (Period.ONE_MIN.equals(feedDescriptor.getPeriod())) {
                    if (minuteBasedIntradayPatternA.matcher(file.getFileName().toString()).find() ||
                        minuteBasedIntradayPatternB.matcher(file.getFileName().toString()).find()) {
                        probablyShouldDeleteFile = true;
                    }
                } else if (Period.ONE_HOUR.equals(feedDescriptor.getPeriod())) {
                    if (hourBasedIntradayPatternA.matcher(file.getFileName().toString()).find() ||
                        hourBasedIntradayPatternB.matcher(file.getFileName().toString()).find()) {
                        probablyShouldDeleteFile = true;
                    }
                } else if (Period.DAILY.equals(feedDescriptor.getPeriod())) {
                    if (dayBasedIntradayPatternA.matcher(file.getFileName().toString()).find()) {
                        probablyShouldDeleteFile = true;
                    }
                }
            } else if (Period.TICK.equals(feedDescriptor.getPeriod()) ||
                    (OfferSide.ASK.equals(feedDescriptor.getOfferSide()) && file.getFileName().toString().startsWith(OfferSide.ASK.name())) ||
                    (OfferSide.BID.equals(feedDescriptor.getOfferSide()) && file.getFileName().toString().startsWith(OfferSide.BID.name()))) {
                probablyShouldDeleteFile = true;
            }
            // Both bounds are inclusive. Example: with lookingFrom 100 and lookingTo 300, files
            // starting at 100, 200 and 300 are analysed, one at 301 is not.
            if (probablyShouldDeleteFile && (lookingFrom <= fileTime) && (fileTime <= lookingTo)) {
                String fileName = file.getFileName().toString();
                // Only instrument and offer side are set here; analyzeFile fills in data type,
                // base period and bar parameters.
                IFeedDescriptor mustLoadDescriptor = new FeedDescriptor();
                mustLoadDescriptor.setInstrument(feedDescriptor.getInstrument());
                // For a tick feed the file is analysed once per offer side, since bars built from
                // either side's ticks may need the same interval.
                if (Period.TICK.equals(feedDescriptor.getPeriod())) { // check both offer sides
                    for (OfferSide side : OfferSide.values()) {
                        mustLoadDescriptor.setOfferSide(side);
                        // Each call gets its own copy because analyzeFile mutates the descriptor
                        // and stores it as a map key; sharing one object would let the next loop
                        // pass change a key already stored.
                        IFeedDescriptor descriptorCopy = new FeedDescriptor(mustLoadDescriptor);

                        // The result is ignored here, so a name matching no bar type just moves on
                        // to the other side.
                        analyzeFile(descriptorCopy, fileName, fileTime, file);
                    }
                } else {
                    mustLoadDescriptor.setOfferSide(feedDescriptor.getOfferSide());

                    // analyzeFile returns CONTINUE when the name matches no bar type and null once
                    // an interval was recorded; either way the walk goes on.
                    FileVisitResult fVisitResult = analyzeFile(mustLoadDescriptor, fileName, fileTime, file);
                    if (fVisitResult != null) {
                        return fVisitResult;
                    }
                }
            }
        } catch (DataCacheException e) {
            // A parameter failure aborts the whole walk and marks it terminated, so the caller can
            // tell the map is partial.
            LOGGER.error(e.getMessage(), e);
            this.terminated = true;
            return FileVisitResult.TERMINATE;
        }
        return FileVisitResult.CONTINUE;
    }

    /**
     * Identifies the bar type from the file name, completes mustLoadDescriptor and appends one
     * interval for the file. Returns CONTINUE when no bar type matches, null after recording, and
     * throws DataCacheException when a type matches but one of its parameters cannot be derived.
     */
    private FileVisitResult analyzeFile(IFeedDescriptor mustLoadDescriptor, String fileName, long fileTime, Path file) throws DataCacheException {
        boolean delete = false;

        if (fullCacheFileRenkoPattern.matcher(fileName).find()) { // for renko
            mustLoadDescriptor.setDataType(DataType.RENKO);
            PriceRange brickSize = null;
            Period renkoSession = null;
            RenkoCreationPoint renkoPoint = null;
            Period basePeriod = null;
            // The first _N_pips_ group gives the brick size; non-digits are stripped, so
            // "_20_pips_" becomes PriceRange.valueOf(20).
            Pattern renkoPriceRangePattern = Pattern.compile("_\\d+_pips_");
            Matcher renkoPriceRangeMatcher = renkoPriceRangePattern.matcher(fileName);
            if (renkoPriceRangeMatcher.find()) {
                String pipString = renkoPriceRangeMatcher.group();
                String pips = pipString.replaceAll("\\D", "");
                brickSize = PriceRange.valueOf(Integer.parseInt(pips));
            }
            // The renko session comes from the period folder when the path has one, otherwise from
            // the leading side and period part of the file name with everything up to the first
            // underscore removed, so "ASK_Minute_5" becomes "Minute_5".
            String periodFolderName = getPeriodFolderName(file); // paths contain folders
            if (periodFolderName == null) { // paths do not contain folders
                periodFolderName = getPeriodStringFromFileName(fileName, feedDescriptor.getPeriod());
                if (periodFolderName != null) {
                    periodFolderName = periodFolderName.substring(periodFolderName.indexOf('_') + 1); // drop offer side prefix
                }
            }

            // Null when the name fits none of the patterns for the feed's period; that case fails
            // the validation below.
            renkoSession = getPeriodFromFolderName(periodFolderName); // can be null
            // Tick sessions need no creation point; otherwise the first RenkoCreationPoint, in
            // declaration order, whose text appears in the file name is taken.
            if (!Period.TICK.equals(renkoSession)) {
                for (RenkoCreationPoint p : RenkoCreationPoint.values()) {
                    if (fileName.contains(p.toString())) {
                        renkoPoint = p;
                        break;
                    }
                }
            }
            // A name containing _inf_ gives Period.INFINITY, any other the default session period
            // from TimeDataUtils.
            basePeriod = getBasePeriodFromFilePath(file);
            // Every parameter a renko descriptor needs must have been found; otherwise the
            // exception aborts the walk through the catch in visitFile.
            if (brickSize == null || renkoSession == null || (!Period.TICK.equals(renkoSession) && renkoPoint == null) || basePeriod == null) {
                throw new DataCacheException("Cannot fix price aggregated cache. Invalid renko bar parameters! " +
                        "Brick size [" + brickSize + "], renko session [" + renkoSession + "], renko creation point " +
                        "[" + renkoPoint + "], base period [" + basePeriod + "].");
            }
            mustLoadDescriptor.setPeriod(basePeriod);
            mustLoadDescriptor.setPriceRange(brickSize);
            mustLoadDescriptor.setRenkoCreationPoint(renkoPoint);
            mustLoadDescriptor.setRenkoSession(renkoSession);

            delete = true;
        } else if (fullCacheFileTickBarPattern.matcher(fileName).find()) { // for tick bar
            mustLoadDescriptor.setDataType(DataType.TICK_BAR);
            TickBarSize tickBarSize = null;
            Period basePeriod = null;
            // Tick count from the first _N_ticks_ group, e.g. "_100_ticks_" gives
            // TickBarSize.valueOf(100).
            Pattern tickBarSizePattern = Pattern.compile("_\\d+_ticks_");
            Matcher tickBarSizeMatcher = tickBarSizePattern.matcher(fileName);
            if (tickBarSizeMatcher.find()) {
                String tickString = tickBarSizeMatcher.group();
                String ticks = tickString.replaceAll("\\D", "");
                tickBarSize = TickBarSize.valueOf(Integer.parseInt(ticks));
            }
            basePeriod = getBasePeriodFromFilePath(file);
            if (tickBarSize == null || basePeriod == null) {
                throw new DataCacheException("Cannot fix price aggregated cache. Invalid tick bar parameters! " +
                        "TickBarSize [" + tickBarSize + "], base period [" + basePeriod + "].");
            }
            mustLoadDescriptor.setPeriod(basePeriod);
            mustLoadDescriptor.setTickBarSize(tickBarSize);

            delete = true;
        } else if (fullCacheFileRangeBarPattern.matcher(fileName).find()) { // for range bar
            mustLoadDescriptor.setDataType(DataType.PRICE_RANGE_AGGREGATION);
            PriceRange priceRange = null;
            Period basePeriod = null;
            // Range bars use the same _N_pips_ format as renko; because the renko check runs
            // first, a name carrying both markers is treated as renko.
            Pattern priceRangePattern = Pattern.compile("_\\d+_pips_");
            Matcher priceRangeMatcher = priceRangePattern.matcher(fileName);
            if (priceRangeMatcher.find()) {
                String pipString = priceRangeMatcher.group();
                String pips = pipString.replaceAll("\\D", "");
                priceRange = PriceRange.valueOf(Integer.parseInt(pips));
            }

            basePeriod = getBasePeriodFromFilePath(file);
            if (priceRange == null || basePeriod == null) {
                throw new DataCacheException("Cannot fix price aggregated cache. Invalid range bar parameters! " +
                        "PriceRange [" + priceRange + "], base period [" + basePeriod + "].");
            }
            mustLoadDescriptor.setPriceRange(priceRange);
            mustLoadDescriptor.setPeriod(basePeriod);
            delete = true;
        } else if (fullCacheFilePnFPattern.matcher(fileName).find()) { // for pnf bar
            mustLoadDescriptor.setDataType(DataType.POINT_AND_FIGURE);

            PriceRange boxSize = null;
            ReversalAmount reversalAmount = null;
            Period basePeriod = null;

            // The box size is the number between _pnf_ and _x_, the reversal amount the number
            // between _x_ and _pips_; "_pnf_10_x_3_pips_" gives box 10 and reversal 3.
            Pattern priceRangePattern = Pattern.compile("_pnf_\\d+_x_");
            Matcher priceRangeMatcher = priceRangePattern.matcher(fileName);
            if (priceRangeMatcher.find()) {
                String pipString = priceRangeMatcher.group();
                String pips = pipString.replaceAll("\\D", "");
                boxSize = PriceRange.valueOf(Integer.parseInt(pips));
            }

            Pattern reversalAmountPattern = Pattern.compile("_x_\\d+_pips_");
            Matcher reversalAmountMatcher = reversalAmountPattern.matcher(fileName);
            if (reversalAmountMatcher.find()) {
                String pipString = reversalAmountMatcher.group();
                String pips = pipString.replaceAll("\\D", "");
                reversalAmount = ReversalAmount.valueOf(Integer.parseInt(pips));
            }
            basePeriod = getBasePeriodFromFilePath(file);
            if (boxSize == null || reversalAmount == null || basePeriod == null) {
                throw new DataCacheException("Cannot fix price aggregated cache. Invalid point and figure bar parameters! " +
                        "Box size [" + boxSize + "], reversal amount [" + reversalAmount + "], base period [" + basePeriod + "].");
            }
            mustLoadDescriptor.setPriceRange(boxSize);
            mustLoadDescriptor.setReversalAmount(reversalAmount);
            mustLoadDescriptor.setPeriod(basePeriod);

            delete = true;
        }
        if (!delete) {
            return FileVisitResult.CONTINUE;
        } else {
            // Tick bar and renko intervals always use the DEFAULT interpolation key; the other bar
            // types take it from the file name.
            DataInterpolationDescriptor dInterpolationDescriptor = DataInterpolationDescriptor.DEFAULT;
            if(!(DataType.TICK_BAR.equals(mustLoadDescriptor.getDataType()) || DataType.RENKO.equals(mustLoadDescriptor.getDataType()))) {
                dInterpolationDescriptor = getDataInterpolationDescriptorFromPath(file, mustLoadDescriptor);
            }
            // A list is created on first use, so each key pair owns one list that collects every
            // matching file.
            List<long[]> intervalList = shouldDeletePAIntervals.get(mustLoadDescriptor, dInterpolationDescriptor);
            if (intervalList == null) {
                intervalList = new ArrayList<long[]>();
                shouldDeletePAIntervals.put(mustLoadDescriptor, dInterpolationDescriptor, intervalList);
            }
            long deleteFrom = fileTime;
            // The interval ends one unit before the next trading session of the base period; a
            // file starting at 1000 whose next session begins at 5000 yields {1000, 4999}.
            long deleteTo = DataCacheUtils.getNextTradingSessionStart(deleteFrom, mustLoadDescriptor.getPeriod());
            // An infinite base period has no next session, so its interval runs to Long.MAX_VALUE.
            if (Period.isInfinity(mustLoadDescriptor.getPeriod())) {
                deleteTo = Long.MAX_VALUE;
            } else {
                deleteTo--;
            }
            intervalList.add(new long[] {fileTime, deleteTo});
        }

        // Null tells visitFile that the file was recorded.
        return null;
    }

    /**
     * Gets the DataInterpolationDescriptor for the file path which was found.
     */
    private DataInterpolationDescriptor getDataInterpolationDescriptorFromPath(Path file, IFeedDescriptor descriptor) {
        // Only the file's own name is searched, case-sensitively, for the upper-cased
        // interpolation folder name; a descriptor matches only if its interpolate-from period, for
        // the given price range and reversal amount, also equals the feed's period. The first
        // match in values() order wins; DEFAULT is never tested and is the fallback.
        for (DataInterpolationDescriptor intDescriptor : DataInterpolationDescriptor.values()) {
            String interpolationMethodName = DataCacheUtils.getPAInterpolationFolderName(intDescriptor, null, null).toUpperCase();
            if(!DataInterpolationDescriptor.DEFAULT.equals(intDescriptor)) {
                if (file.getFileName().toString().contains(interpolationMethodName) && feedDescriptor.getPeriod().equals(intDescriptor.getInterpolateFromPeriod(descriptor.getPriceRange(), descriptor.getReversalAmount())) ) {
                    return intDescriptor;
                }
            }
        }

        return DataInterpolationDescriptor.DEFAULT;
    }

    /**
     * Errors reported for a directory here are ignored and the walk goes on.
     */
    @Override
    public FileVisitResult postVisitDirectory(Path dir, IOException exc) {
        return FileVisitResult.CONTINUE;
    }

    /**
     * Any unreadable file ends the walk and marks it terminated.
     */
    @Override
    public FileVisitResult visitFileFailed(Path file, IOException e) {
        LOGGER.error(e.getMessage(), e);
        this.terminated = true;
        return FileVisitResult.TERMINATE;
    }

    /**
     * Returns the live map, so entries added later show through it; read it once the walk is over.
     */
    public TwoKeyMap<IFeedDescriptor, DataInterpolationDescriptor, List<long[]>> getDataIntervalsForDeletion() {
        return shouldDeletePAIntervals;
    }

    public boolean isTerminated() {
        return terminated;
    }

    /**
     * Maps a period folder name, or a file name part with its side prefix removed, to a Period
     * using the pattern set of the feed's period. Word-style names are looked up among Period
     * constants ignoring case, NAME_N names become a custom period of N units, tick gives
     * Period.TICK and Day_N gives Period.DAILY. Returns null for null input, an unmatched name, or
     * any other feed period.
     */
    private Period getPeriodFromFolderName(String periodFolderName) {
        if (periodFolderName == null) {
            return null;
        }
        if (Period.TICK.equals(feedDescriptor.getPeriod())) {
            if (tickFolderPatternA.matcher(periodFolderName).matches()) {
                return getPredefinedPeriodByName(periodFolderName);
            } else if (tickFolderPatternB.matcher(periodFolderName).matches()) {
                // Only digits remain, so "Second_10" gives a custom period of 10 seconds.
                int unitsCount = Integer.parseInt(periodFolderName.replaceAll("\\D", "")); // digits only
                return Period.createCustomPeriod(Unit.Second, unitsCount);
            } else if (tickFolderPatternC.matcher(periodFolderName).matches()) {
                return Period.TICK;
            }
        } else if (Period.ONE_MIN.equals(feedDescriptor.getPeriod())) {
            if (minuteFolderPatternA.matcher(periodFolderName).matches()) {
                return getPredefinedPeriodByName(periodFolderName);
            } else if (minuteFolderPatternB.matcher(periodFolderName).matches()) {
                int unitsCount = Integer.parseInt(periodFolderName.replaceAll("\\D", "")); // digits only
                return Period.createCustomPeriod(Unit.Minute, unitsCount);
            }
        } else if (Period.ONE_HOUR.equals(feedDescriptor.getPeriod())) {
            if (hourFolderPatternA.matcher(periodFolderName).matches()) {
                return getPredefinedPeriodByName(periodFolderName);
            } else if (hourFolderPatternB.matcher(periodFolderName).matches()) {
                int unitsCount = Integer.parseInt(periodFolderName.replaceAll("\\D", "")); // digits only
                return Period.createCustomPeriod(Unit.Hour, unitsCount);
            }
        } else if (Period.DAILY.equals(feedDescriptor.getPeriod())) {
            if (dayFolderPatternA.matcher(periodFolderName).matches()) {
                return Period.DAILY;
            }
        }
        return null;
    }

    /**
     * Returns the path element two below the last cache directory element, the one
     * preVisitDirectory treats as the period folder, or null when the path has no cache directory
     * or is not that deep.
     */
    private String getPeriodFolderName(Path path) {
        int elementCount = path.getNameCount();
        int pacacheLevel = getPacacheLevelInPath(path);
        if (pacacheLevel == Integer.MIN_VALUE) {
            return null;
        }
        if (elementCount > pacacheLevel + 2) {
            return path.getName(pacacheLevel + 2).toString();
        } else {
            return null;
        }
    }

    /**
     * Case-insensitive match on the constant name; null when no predefined Period has that name.
     */
    private Period getPredefinedPeriodByName(String name) {
        for (Period p : Period.values()) { // compare with predefined one
            if (p.name().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    private Period getBasePeriodFromFilePath(Path path) {
        if (path.getFileName().toString().contains("_inf_")) {
            return Period.INFINITY;
        }
        return TimeDataUtils.getDefaultSessionPeriod();

    }

    /**
     * Keeps the last matching index, so with nested directories of the same name the deepest one
     * counts.
     */
    private int getPacacheLevelInPath(Path path) {
        int elementCount = path.getNameCount();
        int pacacheLevel = Integer.MIN_VALUE;
        for (int x = 0; x < elementCount; x++) {
            if (path.getName(x).toString().equals(PACacheManager.getPACacheDirectoryName())) {
                pacacheLevel = x;
            }
        }
        return pacacheLevel;
    }

    /**
     * Returns the leading side and period part of a file name, as matched by the given period's
     * file patterns tried in order A, B, C; a name starting "BID_Hour_4_" on an hour feed gives
     * "BID_Hour_4". Null when nothing matches or the period is none of tick, one minute, one hour
     * and daily.
     */
    private String getPeriodStringFromFileName(String fileName, Period changedPeriod) {
        if (Period.TICK.equals(changedPeriod)) {
            Matcher m1 = tickFilePatternA.matcher(fileName);
            Matcher m2 = tickFilePatternB.matcher(fileName);
            Matcher m3 = tickFilePatternC.matcher(fileName);

            if (m1.find()) {
                return m1.group();
            } else if (m2.find()) {
                return  m2.group();
            } else if (m3.find()) {
                return  m3.group();
            }
        } else if (Period.ONE_MIN.equals(changedPeriod)) {
            Matcher m1 = minuteFilePatternA.matcher(fileName);
            Matcher m2 = minuteFilePatternB.matcher(fileName);

            if (m1.find()) {
                return m1.group();
            } else if (m2.find()) {
                return  m2.group();
            }
        } else if (Period.ONE_HOUR.equals(changedPeriod)) {
            Matcher m1 = hourFilePatternA.matcher(fileName);
            Matcher m2 = hourFilePatternB.matcher(fileName);

            if (m1.find()) {
                return m1.group();
            } else if (m2.find()) {
                return  m2.group();
            }
        } else if (Period.DAILY.equals(changedPeriod)) {
            Matcher m1 = dayFilePatternA.matcher(fileName);

            if (m1.find()) {
                return m1.group();
            }
        }
        return null;
    }
}
