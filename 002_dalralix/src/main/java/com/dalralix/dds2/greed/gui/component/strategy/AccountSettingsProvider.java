/*
 * Supplies account-setup defaults and commission tier data for the strategy GUI, choosing between
 * two fixed variants by calling GreedContext.isJapanWL() on every request. The scalar getters
 * return hard-coded numbers. The label getters build spinner texts, partly from
 * LocalizationManager templates. The limit getters read the key sets of both a Commissions and a
 * CommissionsJP instance and pass them to getLimits, which keeps one list and may put 0.0 at its
 * front. No state is kept between calls, so each result follows the flag at call time and every
 * call returns a new array or list.
 */
package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.api.ICurrency;
import com.dalralix.api.JFCurrency;
import com.dalralix.api.system.Commissions;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.AbstractCurrencyConverter;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 
 * This class encapsulate all multiple if-else behavior of initial deposit, margin call, leverage, mc equity
 *
 */
class AccountSettingsProvider {

    /**
     * @return initial deposit, either the default value or the redefined Japan value
     */
    public static double getInitialDeposit() {
        // Returns 50000.0 by default and 1000000 when isJapanWL() is true; the int literal widens
        // to double.
        double initialDeposit = 50000.0;
        if(GreedContext.isJapanWL()) {
            initialDeposit = 1000000;
        }
        return initialDeposit;
    }

    /**
     * @return margin call
     */
    public static int getMarginCall() {
        // The margin call level is 200 by default and 100 in the isJapanWL() branch.
        int mc = 200;
        if(GreedContext.isJapanWL()) {
            mc = 100;
        }
        return mc;
    }

    /**
     * @return leverage
     */
    public static int getLeverage() {
        // Leverage is 100 by default and 25 when isJapanWL() is true.
        int leverage = 100;
        if(GreedContext.isJapanWL()) {
            leverage = 25;
        }
        return leverage;
    }

    /**
     * @return margin call equity
     */
    public static double getMarginCallEquity() {
        // Defaults to 0.0, so only the isJapanWL() branch gets a nonzero margin call equity,
        // 2000.0.
        double mcEquity = 0.0;
        if(GreedContext.isJapanWL()) {
            mcEquity = 2000.0;
        }
        return mcEquity;
    }

    /**
     * @return available account currencies
     */
    public static ICurrency[] getAccountCurrencies() {
        ICurrency[] currencies;
        if(GreedContext.isJapanWL()) {
            // The isJapanWL() branch offers exactly one account currency, so its array has a
            // single JPY entry.
            currencies = new ICurrency[] {JFCurrency.getInstance("JPY")};
        } else {
            Set<ICurrency> majors = AbstractCurrencyConverter.getMajors();
            // The array follows the iteration order of the set from getMajors(); a typed array of
            // matching size is passed so toArray fills it directly.
            currencies = majors.toArray(new ICurrency[majors.size()]);
        }
        return currencies;
    }

    /**
     * @return spinner labels for deposit spinner 
     */
    public static List<String> getDepositSpinnerLabels() {
        // Each branch adds ten labels in ascending order. The first is a "<" entry and every later
        // one is a "≥" threshold; the larger amounts come from LocalizationManager templates given
        // the comparison sign and the number.
        List<String> deposits = new ArrayList<>();
        if(GreedContext.isJapanWL()) {
            deposits.add("< 500,000 JPY");
            deposits.add("≥ 500,000 JPY");
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "1"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "2.5"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "5"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "25"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "50"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "100"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "500"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "1"));
        } else {
            deposits.add("< 5 000");
            deposits.add("\u2265 5 000");
            deposits.add("\u2265 10 000");
            deposits.add("\u2265 25 000");
            deposits.add("\u2265 50 000");
            deposits.add("\u2265 250 000");
            deposits.add("\u2265 500 000");
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "1"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "5"));
            deposits.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "10"));
        }
        return deposits;
    }

    /**
     * @return spinner labels for equity spinner
     */
    public static List<String> getEquitySpinnerLabels() {
        // Builds the same ten labels per branch as getDepositSpinnerLabels, so any change to one
        // list probably needs the same change in the other.
        List<String> equities = new ArrayList<>();
        if(GreedContext.isJapanWL()) {
            equities.add("< 500,000 JPY");
            equities.add("≥ 500,000 JPY");
            equities.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "1"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "2.5"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "5"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "25"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "50"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "100"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "500"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "1"));
        } else {
            equities.add("< 5 000");
            equities.add("\u2265 5 000");
            equities.add("\u2265 10 000");
            equities.add("\u2265 25 000");
            equities.add("\u2265 50 000");
            equities.add("\u2265 250 000");
            equities.add("\u2265 500 000");
            equities.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "1"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "5"));
            equities.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "10"));
        }
        return equities;
    }

    /**
     * @return spinner labels for turnover spinner
     */
    public static List<String> getTurnoverSpinnerLabels() {
        // Both branches use only localized million and billion templates. The isJapanWL() branch
        // has ten labels opening with "< 500 million"; the default branch has nine, all "≥",
        // starting at 5 million. This matches getTurnoverLimits, where only the Japanese list gets
        // a leading 0.0.
        List<String> turnover = new ArrayList<>();
        if(GreedContext.isJapanWL()) {
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "<", "500"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million.jpy", "≥", "500"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "1"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "2.5"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "5"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "25"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "50"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "100"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "200"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion.jpy", "≥", "400"));
        } else {
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "5"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "10"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "25"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "50"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "250"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.million", "≥", "500"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion", "≥", "1"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion", "≥", "2"));
            turnover.add(LocalizationManager.getTextWithArguments("commissions.billion", "≥", "4"));
        }
        return turnover;
    }

    /**
     * @return deposit limits
     */
    public static Double[] getDepositLimits() {
        // Both key sets are always copied into new ArrayLists, even though getLimits keeps only
        // one. The copies let getLimits insert 0.0 without touching the maps' key sets, and their
        // order is the key set's iteration order.
        List<Double> defaultDepositLimitsList = new ArrayList<>(new Commissions(false).getDepositLimits().keySet());
        List<Double> japaneseDepositLimitsList = new ArrayList<>(new CommissionsJP().getDepositLimits().keySet());
        
        // addFirst is true, so the chosen list gains a leading 0.0; for example, keys [a, b]
        // become [0.0, a, b].
        Double[] depositLimits = getLimits(defaultDepositLimitsList, japaneseDepositLimitsList, true);
        return depositLimits;
    }

    /**
     * @return equity limits
     */
    public static Double[] getEquityLimits() {
        // Works the same way as getDepositLimits, but reads the equity limit maps instead.
        List<Double> defaultEquityLimitsList = new ArrayList<>(new Commissions(false).getEquityLimits().keySet());
        List<Double> japaneseEquityLimitsList = new ArrayList<>(new CommissionsJP().getEquityLimits().keySet());
        
        Double[] equityLimits = getLimits(defaultEquityLimitsList, japaneseEquityLimitsList, true);
        return equityLimits;
    }

    /**
     * @return turnover limits
     */
    public static Double[] getTurnoverLimits() {
        List<Double> defaultTurnoverLimitsList = new ArrayList<>(new Commissions(false).getTurnoverLimits().keySet());
        List<Double> japaneseTurnoverLimitsList = new ArrayList<>(new CommissionsJP().getTurnoverLimits().keySet()); // Missing -- zero limit
        // The zero is inserted here, and only into the Japanese list, because getLimits is called
        // with addFirst false below; the default turnover list therefore starts at its first map
        // key.
        japaneseTurnoverLimitsList.add(0, 0.0);
        
        Double[] turnoverLimits = getLimits(defaultTurnoverLimitsList, japaneseTurnoverLimitsList, false);
        return turnoverLimits;
    }

    /**
     * @return commissions instance depending on akk setup
     */
    public static Commissions createCommissions() {
        // The no-argument form builds the default with guaranteeDeposit false, just as the limit
        // getters do.
        if(GreedContext.isJapanWL()) {
            return  new CommissionsJP();
        }
        return new Commissions(false);
    }
    
    /**
     * @return commissions instance depending on akk setup
     */
    public static Commissions createCommissions(boolean guaranteeDeposit) {
        // Under isJapanWL() the guaranteeDeposit argument is ignored and a CommissionsJP is
        // returned; otherwise the flag goes to the Commissions constructor.
        if(GreedContext.isJapanWL()) {
            return new CommissionsJP();
        }
        return new Commissions(guaranteeDeposit);
    }
    
    /**
     * Chooses japaneseLimits when isJapanWL() is true and defaultLimits otherwise. When addFirst
     * is set, it inserts 0.0 at index 0 of the chosen list, which changes the caller's list. Every
     * caller here passes a fresh ArrayList, so the insert is allowed and no shared data is
     * changed.
     */
    private static Double[] getLimits(List<Double> defaultLimits, List<Double> japaneseLimits , boolean addFirst) {
        List<Double> limitsList;
        if(GreedContext.isJapanWL()) {
            limitsList = japaneseLimits;
        } else {
            limitsList = defaultLimits;
        }
        if(addFirst) { 
            limitsList.add(0, 0.0);
        }
        // The returned array is a snapshot. Changes to the list after this point do not affect it.
        Double[] limits = limitsList.toArray(new Double[limitsList.size()]);
        return limits;
    }
    
}
