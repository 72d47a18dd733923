package com.dalralix.api.system;

import com.dalralix.api.Filter;

/**
 * Preferences of the platform a strategy can read and change, as a tree of groups. Each setter
 * returns its group, so calls can be chained.
 */
public interface IPreferences {

    Chart chart();

    /**
     * A group of preferences; preferences() leads back to the root.
     */
    interface PreferenceRoot {

        IPreferences preferences();
    }

    /**
     * Preferences of the charts.
     */
    interface Chart extends PreferenceRoot {

        Orders orders();

        Positions positions();

        Filtration filtration();

        interface Orders extends PreferenceRoot {

            Orders entryOrders(boolean entryOrders);

            boolean showEntryOrders();
        }

        interface Positions extends PreferenceRoot {

            Positions openPositions(boolean openPositions);

            Positions closedPositions(boolean closedPositions);

            Positions positionExternalIdLabels(boolean positionExternalIdLabels);

            boolean showOpenPositions();

            boolean showClosedPositions();

            boolean showPositionExternalIdLabels();
        }

        interface Filtration extends PreferenceRoot {

            /**
             * What daily candles do with the sunday's trading.
             */
            enum SundayFilter {
                NONE, SKIP_SUNDAY, SUNDAY_IN_MONDAY
            }

            Filtration filter(Filter filter);

            Filtration sundayCandleFilter(SundayFilter sundayCandles);

            Filter getFilter();

            SundayFilter getSundayCandleFilter();
        }
    }
}
