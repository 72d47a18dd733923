/*
 * Stand-in for the data feed server's disclaimers (a host, not part of this project). It reads the
 * disclaimers of the file named by the setting "disclaimers" (a file path, else a class path
 * resource): one a line, "id|type id|type name|revision|language code|text". A details request
 * is answered with the disclaimers of its language (English when it names none) and of its types
 * (all when it names none) that the account has not accepted; an accept request accepts those of
 * its ids, for as long as the server runs.
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds3.transport.msg.dfs.Disclaimer;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerLanguage;
import com.dalralix.stubs.http.HttpStandIn;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class DisclaimerDesk {

    private static final String DEFAULT_LANGUAGE = "en";

    private final Map<Long, Disclaimer> disclaimers = new LinkedHashMap<>();
    private final Set<Long> accepted = ConcurrentHashMap.newKeySet();

    DisclaimerDesk(String file) throws IOException {
        for (String line : HttpStandIn.lines(file)) {
            String[] fields = line.split("\\|", 6);
            if (fields.length < 6) {
                throw new IllegalArgumentException("Bad disclaimer line: " + line);
            }
            Disclaimer disclaimer = new Disclaimer();
            disclaimer.setId(Long.parseLong(fields[0].trim()));
            disclaimer.setTypeId(Long.parseLong(fields[1].trim()));
            disclaimer.setTypeName(fields[2].trim());
            disclaimer.setRevision(fields[3].trim());
            DisclaimerLanguage language = new DisclaimerLanguage();
            language.setCode(fields[4].trim());
            language.setName(Locale.forLanguageTag(language.getCode()).getDisplayLanguage(Locale.ENGLISH));
            language.setDefaultLanguage(DEFAULT_LANGUAGE.equals(language.getCode()));
            disclaimer.setLanguage(language);
            disclaimer.setText(fields[5].trim());
            disclaimers.put(disclaimer.getId(), disclaimer);
        }
    }

    DisclaimerDetailsResponseMessage getDetails(DisclaimerDetailsRequestMessage request) {
        String language = request.getLanguageCode() == null ? DEFAULT_LANGUAGE : request.getLanguageCode();
        Set<Long> types = request.getTypeIds();
        DisclaimerDetailsResponseMessage response = new DisclaimerDetailsResponseMessage();
        for (Disclaimer disclaimer : disclaimers.values()) {
            if (!accepted.contains(disclaimer.getId()) && language.equals(disclaimer.getLanguage().getCode())
                    && (types == null || types.isEmpty() || types.contains(disclaimer.getTypeId()))) {
                response.getDisclaimers().put(disclaimer.getId(), new Disclaimer(disclaimer));
            }
        }
        return response;
    }

    /**
     * @return the ids accepted: those of the request that the file holds
     */
    DisclaimerAcceptResponseMessage accept(DisclaimerAcceptRequestMessage request) {
        DisclaimerAcceptResponseMessage response = new DisclaimerAcceptResponseMessage();
        for (Long id : request.getIds()) {
            if (disclaimers.containsKey(id)) {
                accepted.add(id);
                response.getIds().add(id);
            }
        }
        return response;
    }
}
