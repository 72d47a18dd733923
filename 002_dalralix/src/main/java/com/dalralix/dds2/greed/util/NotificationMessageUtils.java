/*
 * Converts server notification messages into Notification objects and later renders their display
 * text. convert first tries a bare translation key for a fixed set of codes, else builds one from
 * the code's localization key with parameters, or from raw text. Either way, an "EXPIRES:" date in
 * the text is moved into a {0} placeholder and carried as a Date argument.
 * formatNotificationContent translates the key and reformats amount and price parameters, writing
 * them back into the map from getParameters. It then substitutes parameter tokens into the text
 * and fills placeholders from the arguments. Parsing locks the shared
 * GreedContext.PLATFORM_DATE_FORMAT while setting its time zone.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.model.OrderGoodTillType;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationMessageUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationMessageUtils.class);

    /**
     * checkOnExpiredDate matches this marker only as a whole whitespace-delimited token, after a
     * cheaper contains check on the full text.
     */
    public static final String EXPIRES = "EXPIRES:";

    // parameters from notification
    public static final String ORDER_AS_STRING = "<ORDER.AS_STRING>";
    /**
     * These tokens are both parameter map keys and the text patterns replaced in the rendered
     * message.
     */
    public static final String ORDER_AMOUNT = "<ORDER.AMOUNT>";
    public static final String ORDER_EXECUTED_AMOUNT = "<ORDER.EXECUTED_AMOUNT>";
    public static final String ORDER_ORDERED_AMOUNT = "<ORDER.ORDERED_AMOUNT>";
    public static final String ACCOUNT_EQUITY_LIMIT = "<ACCOUNT.EQUITY_LIMIT>";
    public static final String MIN_OPEN_AMOUNT = "<MIN_OPEN_AMOUNT>";
    public static final String MAX_INSTR_EXPOSURE = "<MAX_INSTR_EXPOSURE>";
    public static final String GROUP_PRICE = "<GROUP.PRICE>";
    public static final String ORDER_PRICE_CLIENT = "<ORDER.PRICE_CLIENT>";
    public static final String ORDER_PRICE_STOP = "<ORDER.PRICE_STOP>";
    public static final String ORDER_INSTRUMENT = "<ORDER.INSTRUMENT>";
    public static final String ORDER_COMMISION = "<ORDER.COMMISION>";

    /**
     * A parameter whose value is the literal string "null" is treated like a missing one: it is
     * neither formatted nor substituted.
     */
    private static final String NULL = "null";


    /**
     * The code-specific builder returns null for codes it does not handle, so createNotification
     * is the fallback.
     */
    public static Notification convert(NotificationMessage message) {
        Notification notification = null;

        notification = createNotificationForSpecifiedMessages(message);

        if (notification == null) {
            notification = createNotification(message);
        }
        // Timestamp and priority are set here for both paths, so neither builder sets them itself.
        notification.setServerTimestamp(GreedContext.LOGGER_DATE_FORMAT.format(message.getTimestamp()));
        notification.setPriority(message.getLevel().toString());

        return notification;
    }

    /**
     * With a null lang a translation key is resolved in the current default language.
     * LOCALIZED_TEXT and other types keep the raw content; for LOCALIZED_TEXT a non-null lang is
     * only logged.
     */
    public static String formatNotificationContent(Notification originalNotification, LocalizationManager.Language lang) {
        Notification notification = originalNotification;
        Notification.NotificationMessageType notificationMessageType = notification.getNotificationMessageType();
        String result = notification.getRawContent();
        if (notificationMessageType == Notification.NotificationMessageType.TRANSLATION_KEY) {
            // translation key
            if (lang != null) {
                result = LocalizationManager.getTextForLang(lang, result);
            } else {
                result = LocalizationManager.getText(result);
            }
        } else if (notificationMessageType == Notification.NotificationMessageType.LOCALIZED_TEXT) {
            if (lang != null) {
                LOGGER.error("Cannot translate, notificationMessageType=" + notificationMessageType);
            }
        }

        Map<String, String> parameters = notification.getParameters();

        if (!ObjectUtils.isNullOrEmpty(parameters)) {
            // The order description embeds the raw amount. It is swapped for a localized one: for
            // forex or crypto "1500000" becomes 1.5, so " 1.5 " is replaced by the formatted
            // "1.5". For other instruments " 2500 " becomes " 2,500 " with a comma grouping
            // separator.
            String orderAsString = parameters.get(ORDER_AS_STRING);
            if (!ObjectUtils.isNullOrEmpty(orderAsString) && !ObjectUtils.isEqual(orderAsString, NULL)) {
                try {
                    String orderAmount = parameters.get(ORDER_AMOUNT);
                    String amountStringFormatted = null;
                    String instrumentName = parameters.get(ORDER_INSTRUMENT);

                    if (!ObjectUtils.isNullOrEmpty(orderAmount) && !ObjectUtils.isEqual(orderAmount, NULL)
                            && !ObjectUtils.isNullOrEmpty(instrumentName) && !ObjectUtils.isEqual(instrumentName, NULL)) {
                        Instrument instrument = Instrument.fromString(instrumentName);
                        if (instrument != null) {
                            BigDecimal amount = new BigDecimal(orderAmount);
                            if (InstrumentUtils.isForex(instrument) || InstrumentUtils.isCrypto(instrument)) {
                                // Forex and crypto amounts arrive in units and are shown in
                                // millions, keeping up to 10 decimals rounded half-up before
                                // formatting.
                                amount = amount.divide(MathConstants.ONE_MILLION, 10, RoundingMode.HALF_UP);
                            }
                            orderAmount = amount.stripTrailingZeros().toPlainString();
                            amountStringFormatted = formatAmount(amount);
                        }
                    }
                    if (!ObjectUtils.isNullOrEmpty(amountStringFormatted)) {
                        // The amount must stand between whitespace on both sides to be replaced,
                        // and the matched whitespace becomes single spaces.
                        String plainAmount = "\\s" + orderAmount + "\\s";
                        String formattedAmount = " " + amountStringFormatted + " ";
                        orderAsString = orderAsString.replaceAll(plainAmount, formattedAmount);
                    }
                    parameters.put(ORDER_AS_STRING, orderAsString);
                } catch (Throwable t) {
                    LOGGER.debug("Unable format " + ORDER_AS_STRING + " parameter.", t);
                }
            }

            // ORDER_AMOUNT is formatted here from the map value itself, not from the
            // million-divided value used above. A price such as "1.23450" gets a format chosen by
            // its scale of 5.
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                String parameterString = entry.getValue();
                String parameter = entry.getKey();
                if (!ObjectUtils.isNullOrEmpty(parameterString) && !ObjectUtils.isEqual(parameterString, NULL)) {
                    try {
                        if (ObjectUtils.isEqual(ORDER_EXECUTED_AMOUNT, parameter) || ObjectUtils.isEqual(ORDER_ORDERED_AMOUNT, parameter)
                                || ObjectUtils.isEqual(ORDER_AMOUNT, parameter) || ObjectUtils.isEqual(ACCOUNT_EQUITY_LIMIT, parameter)
                                || ObjectUtils.isEqual(MIN_OPEN_AMOUNT, parameter) || ObjectUtils.isEqual(MAX_INSTR_EXPOSURE, parameter)) {
                            BigDecimal amount = new BigDecimal(parameterString);
                            parameterString = formatAmount(amount);
                        } else if (ObjectUtils.isEqual(GROUP_PRICE, parameter) || ObjectUtils.isEqual(ORDER_PRICE_CLIENT, parameter)
                                || ObjectUtils.isEqual(ORDER_PRICE_STOP, parameter) || ObjectUtils.isEqual(ORDER_COMMISION, parameter)) {
                            BigDecimal price = new BigDecimal(parameterString);
                            DecimalFormat priceFormat = FormattedPriceUtil.getPriceFormat(price.scale());
                            parameterString = priceFormat.format(price);
                        }
                        // Writing through the entry changes no keys, so iterating the entry set
                        // stays valid. Any parse failure leaves the value unchanged.
                        entry.setValue(parameterString);
                    } catch (Throwable t) {
                        LOGGER.debug("Unable format " + parameter + " parameter.", t);
                    }
                }
            }
        }

        // Substitution runs after all formatting, so the text receives the localized values, in
        // the map's iteration order.
        if (!ObjectUtils.isNullOrEmpty(parameters)) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                String parameterString = entry.getValue();
                String parameter = entry.getKey();
                if (!ObjectUtils.isNullOrEmpty(parameterString) && !ObjectUtils.isEqual(parameterString, NULL)) {
                    // Keys go to replaceAll as a regex. Values are quoted as the replacement, so a
                    // '$' or '\' in a value is taken literally.
                    result = result.replaceAll(parameter, Matcher.quoteReplacement(parameterString));
                }
            }
        }

        Object[] arguments = notification.getArguments();
        // Without arguments the text is returned as is: quotes are not doubled and braces stay
        // literal.
        if (arguments != null && arguments.length > 0 && !ObjectUtils.isNullOrEmpty(result)) {
            Object[] args = new String[arguments.length];
            for (int i = 0; i < arguments.length; i++) {
                Object arg = arguments[i];
                if (arg instanceof Date) {
                    // This is how an expiry Date from checkOnExpiredDate reaches the text,
                    // formatted with the same platform format it was parsed with.
                    String dateString = GreedContext.PLATFORM_DATE_FORMAT.format(arg);
                    args[i] = dateString;
                } else {
                    args[i] = arg;
                }
            }

            // we need to replace all ' to '', because in other case MessageFormat will parse it as a rule
            result = result.replaceAll("(?<!')'(?!')", "''");

            // Example: "Order 'X' expires {0}" is first turned into "Order ''X'' expires {0}", so
            // MessageFormat prints the quotes literally and puts the date at {0}. A pair that is
            // already doubled is left alone by the lookarounds.
            result = MessageFormat.format(result, args);
        }

        return result;
    }

    /**
     * A new pattern is applied to the locale's decimal format: grouping separators, at most seven
     * fraction digits and no trailing zeros. For example 1234.5 gives "1,234.5" with comma
     * grouping.
     */
    private static String formatAmount(BigDecimal amount) {
        DecimalFormat amountFormat = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
        amountFormat.applyPattern("#,##0.#######");
        String amountString = amountFormat.format(amount);
        return amountString;
    }


    /**
     * A localization key "CODE_<name>" is used only if it exists and the message has parameters.
     * Otherwise the raw text is used. Expiry handling runs on each parameter value or on the text,
     * and only the first Date found becomes the single argument.
     */
    private static Notification createNotification(NotificationMessage message) {
        Object[] args = null;
        String contentAsString = message.getText();
        String translationKey = null;
        Map<String, String> parameters = message.getParameters();

        NotificationMessageCode code = message.getCode();

        if (code != null) {
            String key = "CODE_" + code.name();

            if (LocalizationManager.containsKey(key)) {
                if (!ObjectUtils.isNullOrEmpty(parameters)) {
                    translationKey = key;
                    for (String parameter: parameters.keySet()) {
                        String parameterString = parameters.get(parameter);
                        Object[] result = checkOnExpiredDate(parameterString);
                        // Replacing the value of an existing key leaves the key set unchanged, so
                        // the loop over it goes on.
                        parameters.put(parameter, (String)result[0]);
                        if (args == null && result[1] != null) {
                            args = new Object[]{result[1]};
                        }
                    }
                }
            }
        }

        // Reached when the code is null, the key is unknown or there are no parameters; the raw
        // text then gets the expiry handling instead.
        if (translationKey == null) {
            Object[] result = checkOnExpiredDate(contentAsString);
            contentAsString = (String)result[0];
            if (args == null && result[1] != null) {
                args = new Object[]{result[1]};
            }
        }

        Notification notification = null;
        Date timeStamp = new Date(message.getTimestamp());
        if (translationKey != null) {
            notification = new Notification(timeStamp, Notification.NotificationMessageType.TRANSLATION_KEY, translationKey);
            notification.setParameters(parameters);
        } else {
            notification = new Notification(timeStamp, contentAsString);
        }
        if (args != null) {
            notification.setArguments(args);
        }

        return notification;
    }

    /**
     * The listed codes always become a bare translation key with no parameters or arguments, and
     * the key is not checked against LocalizationManager.
     */
    private static Notification createNotificationForSpecifiedMessages(NotificationMessage message) {
        message.getParameters();
        boolean toBeHandled = false;
        Notification notification = null;
        String translationKey = null;

        NotificationMessageCode code = message.getCode();
        if (code == null) {
            return null;
        }

        switch (code) {
            case EQUITY_LIMIT_REACHED:
            case EQUITY_LIMIT:
            case LOSS_LIMIT:
            case LOSS_LIMIT_REACHED:
                toBeHandled = true;
                break;
            case PAMM_BLOCKED:
            case POSITION_LIMIT:
                toBeHandled = true;
                break;
            default:
                break;

        }

        if(!toBeHandled) {
            return null;
        }

        translationKey = "CODE_" + code.name();
        Date timeStamp = new Date(message.getTimestamp());
        notification = new Notification(timeStamp, Notification.NotificationMessageType.TRANSLATION_KEY, translationKey);


        return notification;
    }

    /**
     * Returns {text, Date or null}. Tokens are rejoined with single spaces. For example "Order X
     * EXPIRES: <d> <t> placed" becomes "Order X EXPIRES: {0} placed", with the Date parsed from
     * "<d> <t>".
     */
    private static Object[] checkOnExpiredDate(String contentAsString) {
        Date d = null;
        if (!ObjectUtils.isNullOrEmpty(contentAsString)) {
            if (contentAsString.contains(EXPIRES)) {
                String[] tokens = contentAsString.split("\\s+");
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i];
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append(token);
                    if (ObjectUtils.isEqual(EXPIRES, token)) {
                        if (i + 1 >= tokens.length) {
                            break;
                        } else {
                            // the next token will be "GTC" (without quotes) in case of EXPIRES:GTC; or time.
                            String expiredDetailedText = tokens[i + 1];
                            // For GTC the loop continues, so the GTC token is appended unchanged
                            // on the next pass.
                            if (expiredDetailedText.contains(OrderGoodTillType.GTC.name())) {
                                // in case of GTC we leave everything as is
                                continue;
                            }

                            // the next 2 tokens will be strings with date. Will be parsed with formatter.
                            if (i + 2 >= tokens.length) {
                                // With only one token after the marker the loop stops, so the
                                // returned text ends at the marker.
                                break;
                            } else {
                                if (sb.length() > 0) {
                                    sb.append(" ");
                                }

                                sb.append("{0}");
                                String dateString = tokens[i + 1] + " " + tokens[i + 2];

                                try {
                                    // The format is shared, so its time zone change, parse and
                                    // handoff to updateTimeZone happen under one lock.
                                    synchronized (GreedContext.PLATFORM_DATE_FORMAT) {
                                        TimeZone timeZone = PlatformTimeZoneManager.getDefault().getTimeZone();
                                        GreedContext.PLATFORM_DATE_FORMAT.setTimeZone(timeZone);
                                        d = GreedContext.PLATFORM_DATE_FORMAT.parse(dateString);
                                        PlatformTimeZoneManager.updateTimeZone(GreedContext.PLATFORM_DATE_FORMAT);
                                    }
                                    // Skips both date tokens, which were replaced by the single
                                    // {0}.
                                    i = i + 2;
                                } catch (ParseException e) {
                                    LOGGER.warn("Unable to parse expired date: {}", dateString);
                                    sb = null;
                                    break;
                                }
                            }
                        }
                    }
                }
                // After a parse failure sb is null, and the original text is returned unchanged.
                if (sb != null) {
                    contentAsString = sb.toString();
                }
            }
        }

        return new Object[] {contentAsString, d};
    }
}
