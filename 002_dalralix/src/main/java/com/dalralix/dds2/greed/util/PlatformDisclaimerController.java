/*
 * Keeps one PlatformDisclaimer per language (the default code and the Japanese code) for every
 * disclaimer type ID, and fills these entries from three sources. The constructor builds
 * placeholders, init applies a JSON acceptance list, and update applies Disclaimer messages. The
 * JSON gives an ID, an accepted flag and the available languages, and these go to all language
 * entries of a type. update copies text, revision and language from each message into the matching
 * entry, notifies the listeners subscribed to that type, and then trips a static two-party barrier
 * that another thread can wait on through awaitBarrier. Lookups go by type ID and language code,
 * through getDisclaimerByType and its fixed-ID shortcuts, and requestDisclaimersDetails sends
 * detail request messages through a transport client.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds3.transport.msg.dfs.Disclaimer;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerLanguage;
import com.dalralix.dds4.transport.client.ITransportClient;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformDisclaimerController {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformDisclaimerController.class);

    /**
     * Two parties: the thread finishing update and one thread blocked in awaitBarrier. The log
     * action runs only when both have arrived. Being static, the barrier is shared by every
     * controller instance.
     */
    private static final CyclicBarrier UPDATE_DISCLAIMERS_BARRIER = new CyclicBarrier(2, () -> LOGGER.info("Desclaimers are updated"));

    /**
     * Maps type ID, then language code, to a disclaimer. The outer map is concurrent, and the
     * inner maps are plain HashMaps that are created in the constructor or in initDisclaimer and
     * never get keys added or removed afterwards.
     */
    private final Map<Long, Map<String, PlatformDisclaimer>> disclaimersByType = new ConcurrentHashMap<>();
    /**
     * Listeners are keyed by type ID, so a listener hears updates for every language entry of that
     * type. All access to the inner HashSets happens while holding the lock on this map.
     */
    private final Map<Long, Set<IDisclaimerUpdateListener>> disclaimerUpdateListeners = new ConcurrentHashMap<>();
    private final PlatformDisclaimerFactory factory = new PlatformDisclaimerFactory();

    public PlatformDisclaimerController() {
        // Each known type starts with a default-language entry and a Japanese entry, both marked
        // accepted until init says otherwise. If the factory cannot instantiate the class, that
        // language entry is left out and lookups for it return null.
        Iterator<Long> typeIDsIterator = PlatformDisclaimer.ALL_TYPE_IDS.iterator();
        while (typeIDsIterator.hasNext()) {
            Long typeId = typeIDsIterator.next();

            Map<String, PlatformDisclaimer> disclaimersByLanguage = new HashMap<>();

            this.disclaimersByType.put(typeId, disclaimersByLanguage);
            initPlatformDisclaimer(typeId, PlatformDisclaimer.LANGUAGE_CODE.DEFAULT.getCode(), disclaimersByLanguage);
            initPlatformDisclaimer(typeId, PlatformDisclaimer.LANGUAGE_CODE.JAPANESE.getCode(), disclaimersByLanguage);
        }
    }

    /**
     * Null or empty input leaves the constructor's placeholders as they are. Any parse error is
     * logged and swallowed, and entries from array elements before the failing one stay applied.
     */
    public void init(String disclaimerIdList) {
        if (!ObjectUtils.isNullOrEmpty(disclaimerIdList)) {
            try {
                parse(disclaimerIdList);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    public void update(Collection<Disclaimer> newDisclaimers) {
        // Each message is routed by its type ID and its language code, falling back to the default
        // code when the message has no language. A message whose language has no stored entry is
        // skipped without notification.
        Iterator<Disclaimer> newDisclaimersIterator = newDisclaimers.iterator();
        while (newDisclaimersIterator.hasNext()) {
            Disclaimer newDisclaimer = newDisclaimersIterator.next();
            String code = newDisclaimer.getLanguage() != null ? newDisclaimer.getLanguage().getCode() : PlatformDisclaimer.LANGUAGE_CODE.DEFAULT.getCode();
            Map<String, PlatformDisclaimer> platformDisclaimers = this.disclaimersByType.get(newDisclaimer.getTypeId());
            PlatformDisclaimer platformDisclaimer = platformDisclaimers.get(code);
            if (platformDisclaimer != null) {
                updateDisclaimer(platformDisclaimer, newDisclaimer);
                fireDisclaimerUpdated(platformDisclaimer);
            }
        }

        // With a zero timeout the barrier trips only if another thread is already waiting in
        // awaitBarrier. Otherwise the await times out at once, which under CyclicBarrier rules
        // leaves the barrier broken until resetBarrier is called, and the exception is swallowed.
        awaitBarrier(0, TimeUnit.MILLISECONDS);
    }

    /**
     * Marks every language entry of each given type as accepted. Each ID must be a type already
     * held in the map.
     */
    public void acceptDisclaimer(Set<Long> typeIds) {
        Iterator<Long> typeIdsIterator = typeIds.iterator();
        while (typeIdsIterator.hasNext()) {
            Long typeId = typeIdsIterator.next();
            Map<String, PlatformDisclaimer> platformDisclaimers = this.disclaimersByType.get(typeId);
            for (PlatformDisclaimer disclaimer : platformDisclaimers.values()) {
                disclaimer.setAccepted(true);
            }
        }
    }

    /**
     * langCode must match a stored key exactly, and any other code returns null.
     */
    public PlatformDisclaimer getDisclaimerByType(Long typeId, String langCode) {
        Map<String, PlatformDisclaimer> disclaimersLookup = this.disclaimersByType.get(typeId);
        return disclaimersLookup.get(langCode);
    }

    /**
     * The shortcuts below fix the type IDs 1 to 9. The two exotic-instrument shortcuts cast the
     * entry, which the factory creates as ExoticInstrumentsPlatformDisclaimer for IDs 5 and 8.
     */
    public PlatformDisclaimer getStrategyDisclaimer(String langCode) {
        return getDisclaimerByType(1L, langCode);
    }

    public PlatformDisclaimer getRemoteStrategyDisclaimer(String langCode) {
        return getDisclaimerByType(2L, langCode);
    }

    public PlatformDisclaimer getHistoricalTesterDisclaimer(String langCode) {
        return getDisclaimerByType(3L, langCode);
    }

    public PlatformDisclaimer getFullAccessDisclaimer(String langCode) {
        return getDisclaimerByType(4L, langCode);
    }

    public ExoticInstrumentsPlatformDisclaimer getExoticInstrumentDisclaimer(String langCode) {
        return ExoticInstrumentsPlatformDisclaimer.class.cast(getDisclaimerByType(5L, langCode));
    }

    public PlatformDisclaimer getPatternWidgetDisclaimer(String langCode) {
        return getDisclaimerByType(6L, langCode);
    }

    public PlatformDisclaimer getEuLiveDisclaimer(String langCode) {
        return getDisclaimerByType(7L, langCode);
    }

    public ExoticInstrumentsPlatformDisclaimer getExoticInstrumentWlDisclaimer(String langCode) {
        return ExoticInstrumentsPlatformDisclaimer.class.cast(getDisclaimerByType(8L, langCode));
    }

    public PlatformDisclaimer getPluginDisclaimer(String langCode) {
        return getDisclaimerByType(9L, langCode);
    }

    /**
     * Does nothing when the client is null or offline. With forJapan, a Japanese request is sent
     * first and a default request second; otherwise only the default request is sent.
     */
    public void requestDisclaimersDetails(ITransportClient transportClient, boolean forJapan) {
        if ((transportClient != null) && (transportClient.isOnline())) {
            DisclaimerDetailsRequestMessage detailsRequestMessage = prepareDisclaimerDetailsRequestMessage(PlatformDisclaimer.LANGUAGE_CODE.DEFAULT);
            if (forJapan) {
                detailsRequestMessage = prepareDisclaimerDetailsRequestMessage(PlatformDisclaimer.LANGUAGE_CODE.JAPANESE);
                transportClient.sendMessageNaive(detailsRequestMessage);
                detailsRequestMessage = prepareDisclaimerDetailsRequestMessage(PlatformDisclaimer.LANGUAGE_CODE.DEFAULT);
            }
            transportClient.sendMessageNaive(detailsRequestMessage);
        }
    }

    /**
     * Blocks up to the given timeout waiting for the thread in update. Timeouts, interruption and
     * a broken barrier are all swallowed, so callers cannot tell whether the barrier tripped.
     */
    public void awaitBarrier(long timeout, TimeUnit unit) {
        try {
            UPDATE_DISCLAIMERS_BARRIER.await(timeout, unit);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the shared barrier to its initial state, which is needed after a timeout has broken
     * it. Any thread waiting at that moment gets a BrokenBarrierException inside awaitBarrier,
     * which swallows it.
     */
    public synchronized void resetBarrier() {
        UPDATE_DISCLAIMERS_BARRIER.reset();
    }

    /**
     * Only the Japanese request can carry a language code, and only when every stored disclaimer
     * of every type lists that code among its available languages. A single entry without it, for
     * example one whose JSON had an empty langs array, leaves the code unset. The default request
     * is sent with no fields set.
     */
    private DisclaimerDetailsRequestMessage prepareDisclaimerDetailsRequestMessage(PlatformDisclaimer.LANGUAGE_CODE language_code) {
        DisclaimerDetailsRequestMessage detailsRequestMessage = new DisclaimerDetailsRequestMessage();

        if (ObjectUtils.isEqual(language_code, PlatformDisclaimer.LANGUAGE_CODE.JAPANESE)) {
            String code = language_code.getCode();
            boolean available = Boolean.TRUE;
            Iterator<Map<String, PlatformDisclaimer>> disDisclaimerTypesIterator = disclaimersByType.values().iterator();
            while (disDisclaimerTypesIterator.hasNext()) {
                Map<String, PlatformDisclaimer> disclaimersByLang = disDisclaimerTypesIterator.next();
                Iterator<PlatformDisclaimer> disclaimersIterator = disclaimersByLang.values().iterator();
                while (disclaimersIterator.hasNext()) {
                    PlatformDisclaimer disclaimer = disclaimersIterator.next();
                    // The first entry lacking the code ends both loops.
                    if (!disclaimer.getAvailableLanguageCodes().contains(code)) {
                        available = Boolean.FALSE;
                        break;
                    }
                }
                if (!available) {
                    break;
                }
            }
            if (available) {
                detailsRequestMessage.setLanguageCode(code);
            }

            return detailsRequestMessage;
        } else {
            return detailsRequestMessage;
        }
    }

    /**
     * Expects an object with an optional "discl_type_acceptance" array. Each element needs numeric
     * "discl_id" and "type_id" fields, since getLong throws otherwise, and may have a "status"
     * string and a "langs" string array.
     */
    private void parse(String disclaimerIdList) throws Exception {
        JSONObject jsonDisclaimerIdList = new JSONObject(disclaimerIdList);

        String disclTypeAcceptance = "discl_type_acceptance";
        String langs = "langs";

        if (jsonDisclaimerIdList.has(disclTypeAcceptance)) {
            JSONArray jsonArray = JSONArray.class.cast(jsonDisclaimerIdList.get(disclTypeAcceptance));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonDisclaimer = jsonArray.getJSONObject(i);

                Long id = jsonDisclaimer.getLong("discl_id");
                Long typeId = jsonDisclaimer.getLong("type_id");
                String status = jsonDisclaimer.optString("status", null);
                // Accepted unless the status is "N", and type 7 is never accepted from JSON. For
                // example, {"discl_id":10,"type_id":3,"status":"N"} gives false, the same object
                // with "Y" gives true, and type_id 7 gives false with any status. A missing status
                // counts as accepted.
                boolean accepted = !ObjectUtils.isEqual(status, "N") && !typeId.equals(7l);

                Set<String> languageCodes = new HashSet<>();
                if (jsonDisclaimer.has(langs)) {
                    JSONArray jsonLangsArray = JSONArray.class.cast(jsonDisclaimer.get(langs));
                    for (int j = 0; j < jsonLangsArray.length(); j++) {
                        String code = jsonLangsArray.getString(j);
                        languageCodes.add(code);
                    }
                }

                initDisclaimer(id, typeId, accepted, languageCodes);
            }
        }
    }

    /**
     * An unknown type ID first gets its map and both language placeholders created. Then the same
     * ID, accepted flag and language set are written to every language entry of the type, so the
     * JSON data cannot differ per language.
     */
    private void initDisclaimer(Long id, Long typeId, boolean accepted, Set<String> languageCodes) {
        Map<String, PlatformDisclaimer> platformDisclaimers = this.disclaimersByType.get(typeId);
        if (platformDisclaimers == null) {
            platformDisclaimers = new HashMap<>();
            this.disclaimersByType.put(typeId, platformDisclaimers);
            initPlatformDisclaimer(typeId, PlatformDisclaimer.LANGUAGE_CODE.DEFAULT.getCode(), platformDisclaimers);
            initPlatformDisclaimer(typeId, PlatformDisclaimer.LANGUAGE_CODE.JAPANESE.getCode(), platformDisclaimers);
        }

        for (PlatformDisclaimer disclaimer : platformDisclaimers.values()) {
            disclaimer.setId(id);
            disclaimer.setTypeId(typeId);
            disclaimer.setAccepted(accepted);
            disclaimer.setAvailableLanguageCodes(languageCodes);
        }
    }

    /**
     * Copies the message fields into the entry. The entry keeps its previous language object when
     * the message has none.
     */
    private void updateDisclaimer(PlatformDisclaimer platformDisclaimer, Disclaimer disclaimer) {
        platformDisclaimer.setId(disclaimer.getId());
        platformDisclaimer.setDetails(disclaimer.getDetails());
        platformDisclaimer.setRevision(disclaimer.getRevision());
        platformDisclaimer.setText(disclaimer.getText());
        platformDisclaimer.setTypeId(disclaimer.getTypeId());
        platformDisclaimer.setTypeName(disclaimer.getTypeName());

        DisclaimerLanguage disclaimerLanguage = disclaimer.getLanguage();
        if (disclaimerLanguage != null) {
            PlatformDisclaimer.PlatformDisclaimerLanguage platformLanguage = new PlatformDisclaimer.PlatformDisclaimerLanguage(
                disclaimerLanguage.getCode(),
                disclaimerLanguage.getName(),
                disclaimerLanguage.isDefaultLanguage());

            platformDisclaimer.setLanguage(platformLanguage);
        }
    }

    /**
     * Adding the same listener twice has no extra effect, since the set holds it once.
     */
    public void subscribeToDisclaimerUpdate(PlatformDisclaimer disclaimer, IDisclaimerUpdateListener listener) {
        LOGGER.trace("Subscribing one more listener to disclaimer [" + disclaimer.getTypeName() + "] update");
        Long typeId = disclaimer.getTypeId();
        synchronized (disclaimerUpdateListeners) {
            Set<IDisclaimerUpdateListener> listeners = disclaimerUpdateListeners.computeIfAbsent(typeId, k -> new HashSet<>());
            listeners.add(listener);
        }
    }

    public void unsubscribeFromDisclaimerUpdate(PlatformDisclaimer disclaimer, IDisclaimerUpdateListener listener) {
        LOGGER.trace("Unsubscribing listener from disclaimer [" + disclaimer.getTypeName() + "] update");
        Long typeId = disclaimer.getTypeId();
        synchronized (disclaimerUpdateListeners) {
            Set<IDisclaimerUpdateListener> listeners = disclaimerUpdateListeners.get(typeId);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Listeners run on the caller's thread while the map lock is held, so a slow listener delays
     * subscribe and unsubscribe calls on other threads.
     */
    private void fireDisclaimerUpdated(PlatformDisclaimer disclaimer) {
        synchronized (disclaimerUpdateListeners) {
            Set<IDisclaimerUpdateListener> listeners = this.disclaimerUpdateListeners.get(disclaimer.getTypeId());
            if (!ObjectUtils.isNullOrEmpty(listeners)) {
                for (IDisclaimerUpdateListener listener : listeners) {
                    listener.disclaimerUpdated(disclaimer);
                }
            }
        }
    }

    /**
     * Placeholder entries start accepted and carry only the type ID. A creation failure is logged
     * and that language is left unmapped.
     */
    private void initPlatformDisclaimer(Long typeId, String code, Map<String, PlatformDisclaimer> disclaimersByLanguage) {
        try {
            PlatformDisclaimer defaultDisclaimer = factory.createDisclaimer(typeId);
            defaultDisclaimer.setTypeId(typeId);
            defaultDisclaimer.setAccepted(true);
            disclaimersByLanguage.put(code, defaultDisclaimer);
        } catch (InstantiationException | IllegalAccessException e) {
            LOGGER.error(String.format("Unable create Disclaimer for type: %s", typeId), e);
        }
    }

    public interface IDisclaimerUpdateListener {

        void disclaimerUpdated(PlatformDisclaimer disclaimer);
    }

    /**
     * Chooses the class to instantiate per type ID, and IDs without an entry, such as 9, fall back
     * to PlatformDisclaimer. Class.newInstance needs an accessible no-argument constructor.
     */
    private static class PlatformDisclaimerFactory {

        private static final Map<Long, Class<? extends PlatformDisclaimer>> IMPLEMENTATIONS = new HashMap<>();

        static {
            IMPLEMENTATIONS.put(1L, PlatformDisclaimer.class);
            IMPLEMENTATIONS.put(2L, PlatformDisclaimer.class);
            IMPLEMENTATIONS.put(3L, PlatformDisclaimer.class);
            IMPLEMENTATIONS.put(4L, PlatformDisclaimer.class);
            IMPLEMENTATIONS.put(5L, ExoticInstrumentsPlatformDisclaimer.class);
            IMPLEMENTATIONS.put(6L, PlatformDisclaimer.class);
            IMPLEMENTATIONS.put(7L, PlatformDisclaimer.class);
            IMPLEMENTATIONS.put(8L, ExoticInstrumentsPlatformDisclaimer.class);
        }

        private PlatformDisclaimer createDisclaimer(Long typeId)
            throws InstantiationException, IllegalAccessException {

            Class<? extends PlatformDisclaimer> clazz = IMPLEMENTATIONS.get(typeId);
            if (clazz == null) {
                clazz = PlatformDisclaimer.class;
            }
            return clazz.newInstance();
        }
    }

}
