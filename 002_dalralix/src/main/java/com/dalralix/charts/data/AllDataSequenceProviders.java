/*
 * Holds the chart's eight data sequence providers: a combined ticks provider, a combined
 * time-period candles provider, and six price-aggregated providers. Callers either pick one
 * provider by DataType or act on all of them at once. The bulk methods (deactivate, dispose,
 * reload, listener add/remove) reach the ticks and candles providers through their all-sequence
 * calls and the other six through priceAggregatedProviders. All fields are final and set once in
 * the constructor, so every call works on the same instances.
 */
package com.dalralix.charts.data;

import com.dalralix.api.DataType;
import com.dalralix.charts.dataprovider.CombinedKagiSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedLineBreakSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedPointAndFigureSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedRangeBarSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedRenkoSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedTickBarSequenceProvider;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.multinstr.MIAbstractCombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
import com.dalralix.charts.listeners.datachange.MainDataChangeListener;
import com.dalralix.charts.listeners.datachange.SubDataChangeListener;

public class AllDataSequenceProviders {

    /**
     * The first two providers each wrap several sequence providers reached by index; the remaining
     * six are single providers used directly.
     */
    private final MICombinedTicksSequenceProvider miTicksDataSequenceProvider;
    private final MICombinedCandlesSequenceProvider miCandlesDataSequenceProvider;
    private final CombinedRangeBarSequenceProvider priceRangeDataSequenceProvider;
    private final CombinedPointAndFigureSequenceProvider pointAndFigureDataSequenceProvider;
    private final CombinedTickBarSequenceProvider tickBarDataSequenceProvider;
    private final CombinedRenkoSequenceProvider renkoDataSequenceProvider;
    private final CombinedLineBreakSequenceProvider lineBreakDataSequenceProvider;
    private final CombinedKagiSequenceProvider kagiSequenceProvider;

    /**
     * Arguments are stored as given with no checks, so a null provider only fails later when a
     * method calls into it.
     */
    public AllDataSequenceProviders(MICombinedTicksSequenceProvider miTicksDataSequenceProvider,
            MICombinedCandlesSequenceProvider miCandlesDataSequenceProvider,
            CombinedRangeBarSequenceProvider priceRangeDataSequenceProvider,
            CombinedPointAndFigureSequenceProvider pointAndFigureDataSequenceProvider,
            CombinedTickBarSequenceProvider tickBarDataSequenceProvider,
            CombinedRenkoSequenceProvider renkoDataSequenceProvider,
            CombinedLineBreakSequenceProvider lineBreakDataSequenceProvider,
            CombinedKagiSequenceProvider kagiSequenceProvider) {

        this.miTicksDataSequenceProvider = miTicksDataSequenceProvider;
        this.miCandlesDataSequenceProvider = miCandlesDataSequenceProvider;
        this.priceRangeDataSequenceProvider = priceRangeDataSequenceProvider;
        this.pointAndFigureDataSequenceProvider = pointAndFigureDataSequenceProvider;
        this.tickBarDataSequenceProvider = tickBarDataSequenceProvider;
        this.renkoDataSequenceProvider = renkoDataSequenceProvider;
        this.lineBreakDataSequenceProvider = lineBreakDataSequenceProvider;
        this.kagiSequenceProvider = kagiSequenceProvider;
    }

    public MICombinedTicksSequenceProvider getMITicksDataSequenceProvider() {
        return miTicksDataSequenceProvider;
    }

    public MICombinedCandlesSequenceProvider getMICandlesDataSequenceProvider() {
        return miCandlesDataSequenceProvider;
    }

    /**
     * Only TIME_PERIOD_AGGREGATION and TICKS are mapped. Every other value, including the
     * price-aggregated types and null (the == tests never dereference it), ends at the
     * IllegalStateException.
     */
    public MIAbstractCombinedDataSequenceProvider<?, ?, ?> getTimeAggregatedDataSequenceProvider(DataType dataType) {
        if (dataType == DataType.TIME_PERIOD_AGGREGATION) {
            return miCandlesDataSequenceProvider;
        }
        if (dataType == DataType.TICKS) {
            return miTicksDataSequenceProvider;
        }
        throw new IllegalStateException("Unsupported DataType");
    }

    /**
     * TICKS and TIME_PERIOD_AGGREGATION fall out of the switch to the IllegalStateException. A
     * null dataType throws NullPointerException at the switch itself.
     */
    public ICombinedDataSequenceProvider<?, ?, ?> getPriceAggregatedDataSequenceProvider(DataType dataType) {
        switch (dataType) {
            case PRICE_RANGE_AGGREGATION:
                return priceRangeDataSequenceProvider;
            case POINT_AND_FIGURE:
                return pointAndFigureDataSequenceProvider;
            case TICK_BAR:
                return tickBarDataSequenceProvider;
            case RENKO:
                return renkoDataSequenceProvider;
            case LINE_BREAK:
                return lineBreakDataSequenceProvider;
            case KAGI:
                return kagiSequenceProvider;
        }
        throw new IllegalStateException("Unsupported DataType");
    }

    /**
     * For ticks and candles this returns the sequence provider at index 0 inside the combined
     * provider, not the combined provider that getTimeAggregatedDataSequenceProvider returns. Any
     * other type goes through the price-aggregated switch, so it inherits that method's
     * exceptions.
     */
    public ICombinedDataSequenceProvider<?, ?, ?> getFirstDataSequenceProvider(DataType dataType) {
        if (dataType == DataType.TIME_PERIOD_AGGREGATION) {
            return getMICandlesDataSequenceProvider().getDataSequenceProvider(0);
        }
        if (dataType == DataType.TICKS) {
            return getMITicksDataSequenceProvider().getDataSequenceProvider(0);
        }
        return getPriceAggregatedDataSequenceProvider(dataType);
    }

    /**
     * Builds a new array on each call, in the same order as the switch above. The count must equal
     * the number of assignments: one more assignment overflows the array, and one fewer leaves a
     * null slot that the bulk loops below would dereference. A provider that is left out of this
     * array is skipped by deactivate, dispose, reloadFromTime and all listener methods.
     */
    public ICombinedDataSequenceProvider<?, ?, ?>[] priceAggregatedProviders() {
        int PRICE_AGGREGATED_PROVIDERS_COUNT = 6;
        ICombinedDataSequenceProvider<?, ?, ?>[] result = new ICombinedDataSequenceProvider[PRICE_AGGREGATED_PROVIDERS_COUNT];
        result[0] = priceRangeDataSequenceProvider;
        result[1] = pointAndFigureDataSequenceProvider;
        result[2] = tickBarDataSequenceProvider;
        result[3] = renkoDataSequenceProvider;
        result[4] = lineBreakDataSequenceProvider;
        result[5] = kagiSequenceProvider;
        return result;
    }

    /**
     * Slots 0 and 1 hold only the index-0 sequence providers of ticks and candles. Slots 2 to 7
     * repeat priceAggregatedProviders in the same order. The bulk methods, by contrast, reach
     * every sequence provider inside the two combined providers.
     */
    public ICombinedDataSequenceProvider<?, ?, ?>[] allMainProviders() {
        int ALL_DATA_SEQUENCE_COUNT = 8;
        ICombinedDataSequenceProvider<?, ?, ?>[] result = new ICombinedDataSequenceProvider[ALL_DATA_SEQUENCE_COUNT];
        result[0] = getMITicksDataSequenceProvider().getDataSequenceProvider(0);
        result[1] = getMICandlesDataSequenceProvider().getDataSequenceProvider(0);
        result[2] = priceRangeDataSequenceProvider;
        result[3] = pointAndFigureDataSequenceProvider;
        result[4] = tickBarDataSequenceProvider;
        result[5] = renkoDataSequenceProvider;
        result[6] = lineBreakDataSequenceProvider;
        result[7] = kagiSequenceProvider;
        return result;
    }

    /**
     * Only clears each provider's active flag. Releasing resources is left to dispose.
     */
    public void deactivate() {
        getMICandlesDataSequenceProvider().setActive(false);
        getMITicksDataSequenceProvider().setActive(false);
        for (ICombinedDataSequenceProvider<?, ?, ?> dp : priceAggregatedProviders()) {
            dp.setActive(false);
        }
    }

    /**
     * The two combined providers use disposeAll so that each of their wrapped sequence providers
     * is released. The six price-aggregated providers use their own dispose.
     */
    public void dispose() {
        getMICandlesDataSequenceProvider().disposeAll();
        getMITicksDataSequenceProvider().disposeAll();
        for (ICombinedDataSequenceProvider<?, ?, ?> dp : priceAggregatedProviders()) {
            dp.dispose();
        }
    }

    /**
     * The same time value is passed unchanged to every provider. The price-aggregated providers
     * are reloaded first, then candles, then ticks.
     */
    public void reloadFromTime(Long time) {
        for (ICombinedDataSequenceProvider<?, ?, ?> dp : priceAggregatedProviders()) {
            dp.reloadDataFrom(time);
        }
        getMICandlesDataSequenceProvider().reloadDataFrom(time);
        getMITicksDataSequenceProvider().reloadDataFrom(time);
    }

    /**
     * One listener instance is registered with every sequence provider inside candles and ticks
     * and with each price-aggregated provider. Calling this twice with the same listener repeats
     * every registration.
     */
    public void addMainDataChangeListener(MainDataChangeListener dataChangeListener) {
        getMICandlesDataSequenceProvider().addDataChangeListenerToAllSequenceProviders(dataChangeListener);
        getMITicksDataSequenceProvider().addDataChangeListenerToAllSequenceProviders(dataChangeListener);

        for (ICombinedDataSequenceProvider<?, ?, ?> dp : priceAggregatedProviders()) {
            dp.addDataChangeListener(dataChangeListener);
        }
    }

    /**
     * Each registration carries subPanelId, which is the only key that
     * removeSubDataChangeListeners accepts when it later drops them.
     */
    public void addSubDataChangeListener(SubDataChangeListener dataChangeListener, int subPanelId) {
        getMICandlesDataSequenceProvider().addDataChangeListenerToAllSequenceProviders(dataChangeListener, subPanelId);
        getMITicksDataSequenceProvider().addDataChangeListenerToAllSequenceProviders(dataChangeListener, subPanelId);

        for (ICombinedDataSequenceProvider<?, ?, ?> dp : priceAggregatedProviders()) {
            dp.addDataChangeListener(dataChangeListener, subPanelId);
        }
    }

    /**
     * Removes by sub-panel id rather than by listener instance. It covers the same set of
     * providers that addSubDataChangeListener registers with.
     */
    public void removeSubDataChangeListeners(int subPanelId) {
        getMICandlesDataSequenceProvider().removeDataChangeListenersFromAllSequenceProviders(subPanelId);
        getMITicksDataSequenceProvider().removeDataChangeListenersFromAllSequenceProviders(subPanelId);
        for (ICombinedDataSequenceProvider<?, ?, ?> dp : priceAggregatedProviders()) {
            dp.removeDataChangeListeners(subPanelId);
        }
    }

}
