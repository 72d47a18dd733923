/*
 * Decides which cross-origin browser requests a server accepts and builds the headers for
 * preflight answers. initCORSOriginPatterns turns origin strings, which may hold "*" wildcards,
 * into regexes, and isOriginAllowed matches a request origin against them.
 * generateCORSOptionsHeaders also checks the requested method and headers before filling the
 * response map. checkAndAddCORSOrigins can add origins later, so the pattern list is guarded by
 * SYNC.
 */
package com.dalralix.dds4.transport.common.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Various utils for CORS support
 */
public class CORSSupport {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(CORSSupport.class);
	
	/* CORS related */
	public static final String OPTIONS = "OPTIONS";
	public static final String ORIGIN = "Origin";
	public static final String ACCESS_CONTROL_REQUEST_METHOD = "Access-Control-Request-Method";
	public static final String ACCESS_CONTROL_REQUEST_HEADERS = "Access-Control-Request-Headers";
	public static final String ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin";
	public static final String ACCESS_CONTROL_ALLOW_METHODS = "Access-Control-Allow-Methods";
	public static final String ACCESS_CONTROL_ALLOW_HEADERS = "Access-Control-Allow-Headers";
	public static final String ACCESS_CONTROL_MAX_AGE = "Access-Control-Max-Age";
	public static final String ACCESS_CONTROL_EXPOSE_HEADERS = "Access-Control-Expose-Headers";
	
	/**
	 * Guards only allowedCORSOriginPatterns; the other lists are read and written without it.
	 */
	private final Object SYNC = new Object();
	
	private List<Pattern> allowedCORSOriginPatterns;
	private final List<String> allowedCORSOrigins;
	private final List<String> allowedCORSMethods;
	private final List<String> allowedCORSHeaders;
	
	public CORSSupport(List<String> allowedCORSOrigins, List<String> allowedCORSMethods,
			List<String> allowedCORSHeaders) {
		this.allowedCORSOrigins = allowedCORSOrigins;
		this.allowedCORSMethods = allowedCORSMethods;
		this.allowedCORSHeaders = allowedCORSHeaders;
		synchronized (SYNC) {
			this.allowedCORSOriginPatterns = initCORSOriginPatterns(allowedCORSOrigins);
		}
	}
	
	public boolean isOriginAllowed(String origin){
		List<Pattern> allowedPatterns = new ArrayList<Pattern>();
		synchronized(SYNC) {
			allowedPatterns.addAll(allowedCORSOriginPatterns);
		}
		for(Pattern pattern : allowedPatterns){
			Matcher matcher = pattern.matcher(origin);
			if(matcher.matches())
				return true;
		}
		return false;
	}
	
	public void checkAndAddCORSOrigins(Set<String> additionalOrigins){
		LOGGER.info("Try to update CORS with {}", additionalOrigins);
		Set<String> ao = new HashSet<>();
		ao.addAll(additionalOrigins);
		ao.removeAll(allowedCORSOrigins);
		if(!ao.isEmpty()) {
			List<String> aoList = new ArrayList<>(ao);
			List<Pattern> patterns = initCORSOriginPatterns(aoList);
			if(patterns != null) {
				synchronized(SYNC) {
					allowedCORSOriginPatterns.addAll(patterns);
				}
				// Appends to the list given to the constructor, which was stored as is, so that
				// list must accept additions.
				allowedCORSOrigins.addAll(ao);
				LOGGER.info("CORS updated with patterns {}", patterns);
			} else {
				LOGGER.info("CORS was not updated - no patterns");
			}
		} else {
			LOGGER.info("Updating CORS skipped - no new domains");
		}
		
	}
	
	List<Pattern> initCORSOriginPatterns(List<String> origins) {
		List<Pattern> patterns = new ArrayList<Pattern>();
		// Each origin becomes one regex of protocol, domain and optional path parts; literal text
		// stays inside \Q...\E quotes and each "*" is spliced in by closing and reopening the
		// quote.
		Pattern protocolPattern = Pattern.compile("^(http|https|\\*)://");
		Pattern protocolSubstitutionPattern = Pattern.compile("\\*");
		Pattern domainPattern = Pattern.compile("^([^:\\/\\s]+)");
		Pattern domainSubstitutionPattern = Pattern.compile("(\\.?)\\*(\\.?)");
		Pattern pathSubstitutionPattern = Pattern.compile("(/?)\\*(/?)");
		
		for(String origin : origins){
			origin = origin.toLowerCase().trim();
			// A lone "*" accepts any origin and ends the loop, so origins after it get no pattern.
			if(origin.equals("*")){
				patterns.add(Pattern.compile(".*"));
				break;
			}
			int offset = 0;
			StringBuilder patternString = new StringBuilder();
			
			Matcher protocolMatcher = protocolPattern.matcher(origin);
			if(protocolMatcher.find()){
				assert protocolMatcher.start() == 0;
				String protocol = origin.substring(offset, offset + protocolMatcher.end());
				Matcher matcher = protocolSubstitutionPattern.matcher(Pattern.quote(protocol));
				protocol = matcher.replaceAll("\\\\E(http|https)\\\\Q");
				patternString.append(protocol);
				offset += protocolMatcher.end();
			} else {
				patternString.append("(http|https)://");
			}

			Matcher domainMatcher = domainPattern.matcher(origin.substring(offset));
			if(domainMatcher.find()){
				assert domainMatcher.start() == 0;
				String domain = origin.substring(offset, offset + domainMatcher.end());
				Matcher  matcher = domainSubstitutionPattern.matcher(Pattern.quote(domain));
				domain = matcher.replaceAll("$1\\\\E[^:/\\\\.\\\\s]*\\\\Q$2");
				patternString.append(domain);
				offset += domainMatcher.end();
				if((offset + 1) < origin.length() && origin.startsWith("/", offset)) {
					if (!origin.substring(offset).equals("/*")){
						patternString.append("/");
						offset++;						
					}
					String path = origin.substring(offset);
					Matcher pathMatcher = pathSubstitutionPattern.matcher(Pattern.quote(path));
					path = pathMatcher.replaceAll("\\\\E(($1.*)|\\$)$2\\?\\\\Q");
					patternString.append(path);
				}
				patterns.add(Pattern.compile(patternString.toString()));
			} else {
				LOGGER.error("Origin [{}] does not have domain", origin);
				continue;
			}	
		}
		
		return patterns;
	}
	
	public boolean isCORSOptionsRequest(String method, String origin, String accessControlRequestMethod){
		// Preflight means method exactly "OPTIONS" with both Origin and
		// Access-Control-Request-Method present; method must not be null.
		return method.equals(OPTIONS) && origin != null && accessControlRequestMethod != null;
	}

	public Map<String,String> generateCORSOptionsHeaders(String origin, String method, String headersStr){
		Map<String,String> headers = new HashMap<String,String>();
		
		// headersStr must not be null, since isRequestedHeadersAllowed splits it.
		if (isOriginAllowed(origin) 
				&& allowedCORSMethods.contains(method) 
				&& isRequestedHeadersAllowed(headersStr)) {
			//if CORS then add response headers
			headers.put(ACCESS_CONTROL_ALLOW_ORIGIN, origin);
			
			StringBuilder methodsHeaderValue = new StringBuilder();
			for (Iterator<String> iterator = allowedCORSMethods.iterator(); iterator.hasNext();) {
				String allowedMethod = iterator.next();
				methodsHeaderValue.append(allowedMethod);
				if (iterator.hasNext()){
					methodsHeaderValue.append(",");
				}
			}
			
			headers.put(ACCESS_CONTROL_ALLOW_METHODS, methodsHeaderValue.toString());
			
			StringBuilder headersValue = new StringBuilder();
			for (Iterator<String> iterator = allowedCORSHeaders.iterator(); iterator.hasNext();) {
				String allowedHeader = iterator.next();
				headersValue.append(allowedHeader);
				if (iterator.hasNext()){
					headersValue.append(",");
				}
			}
			
			headers.put(ACCESS_CONTROL_ALLOW_HEADERS, headersValue.toString());
			
			// 172800 seconds is 48 hours of allowed preflight caching.
			headers.put(ACCESS_CONTROL_MAX_AGE, "172800");
		} else {
			// Any failed check yields an empty immutable map, so no CORS headers are sent.
			return Collections.emptyMap();
		}
		return headers;
	}

	private boolean isRequestedHeadersAllowed(String headers){
		String []requestedHeaders = headers.split(",");
		boolean allowed = true;
		for (String requestedHeader : requestedHeaders) {
			// Names are trimmed and lowercased first, so allowedCORSHeaders must hold lowercase
			// names to match.
			if(!allowedCORSHeaders.contains(requestedHeader.trim().toLowerCase())){
				allowed = false;
				break;
			}
		}
		return allowed;
	}
}
