package com.dalralix.api.feed.util;

import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.IFeedInfo;
import com.dalralix.api.feed.RenkoCreationPoint;

/**
 * Null-safe defaults for feed parameters. Most validators return their argument unchanged, or a
 * default when it is null.
 */
public class ValidateParameters {

    /**
     * Validate system bar period.
     *
     * @param basePeriod bar period to be validated
     * @return {@link Period#INFINITY} for an infinity period, otherwise the default base period
     */
    public static Period validateBasePeriod(Period basePeriod) {
        Period basePer = null;
        // The base period is never kept as given. An infinity period becomes Period.INFINITY, and
        // any other period, such as one minute, becomes DEFAULT_BASE_PERIOD.
        if (Period.isInfinity(basePeriod)) {
            basePer = Period.INFINITY;
        } else {
            basePer = IFeedInfo.DEFAULT_BASE_PERIOD;
        }
        return basePer;
    }

    /**
     * Validate system bar period.
     *
     * @param renkoSession bar period to be validated
     * @return the same value or valid value
     */
    public static Period validateRenkoSession(Period renkoSession) {
        // Renko sessions follow the time-session rule, so null becomes Period.TICK.
        return validateTimeSession(renkoSession);
    }

    /**
     * Validate system bar period.
     *
     * @param timeSession bar period to be validated
     * @return the same value or valid value
     */
    public static Period validateTimeSession(Period timeSession) {
        // Null means no session was set, and ticks are used.
        if (timeSession == null) {
            return Period.TICK;
        }
        return timeSession;
    }

    /**
     * Validate {@link PriceRange} amount. Default value is {@link PriceRange#ONE_PIP}.
     *
     * @param turnaroundAmount {@link PriceRange} amount to be validated
     * @return the same value or default value
     */
    public static PriceRange validateTurnaroundAmount(PriceRange turnaroundAmount) {
        if (turnaroundAmount == null) {
            return PriceRange.ONE_PIP;
        }
        return turnaroundAmount;
    }

    /**
     * Validate creation point. Default value is {@link RenkoCreationPoint#CLOSE}.
     *
     * @param creationPoint creation point to validate
     * @return the same value or default value
     */
    public static RenkoCreationPoint validateRenkoCreationPoint(RenkoCreationPoint creationPoint) {
        // Converts to CreationPoint and back so renko creation points use the same null handling
        // as validateCreationPoint.
        return CreationPoint.convertToRenkoCreationPoint(validateCreationPoint(RenkoCreationPoint.convertToCreationPoint(creationPoint)));
    }

    /**
     * Validate creation point. Default value is {@link CreationPoint#CLOSE}.
     *
     * @param creationPoint creation point to validate
     * @return the same value or default value
     */
    public static CreationPoint validateCreationPoint(CreationPoint creationPoint) {
        if (creationPoint == null) {
            return CreationPoint.CLOSE;
        }
        return creationPoint;
    }

    /**
     * Validate line break look back parameter. Default value is {@link LineBreakLookback#getDefault()}.
     *
     * @param lookbackLines lines count to look back at
     * @return the same value or default value
     */
    public static LineBreakLookback validateLineBreakLookback(LineBreakLookback lookbackLines) {
        if (lookbackLines == null) {
            return LineBreakLookback.getDefault();
        }
        return lookbackLines;
    }
}
