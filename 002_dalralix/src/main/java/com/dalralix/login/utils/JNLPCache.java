/*
 * Copies four jnlp.* settings from a JNLPObject into a properties file named jnlp.properties_cache
 * in the cache directory given by ResourcesProvider, and later from that file into JVM system
 * properties. savePropertiesToCache keeps only non-null, non-empty values;
 * updateJVMWithPropertiesFromCache reads the file only if it exists and sets each non-empty value,
 * replacing any system property of the same key. Both catch any Throwable and log it, so callers
 * never see a failure. The four key strings are repeated in both methods, so a new key must be
 * added in both places.
 */
package com.dalralix.login.utils;

import com.dalralix.login.resources.ResourcesProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JNLPCache {
	private static final Logger LOGGER = LoggerFactory.getLogger(JNLPCache.class);

	private static final String REGISTER_CACHE_FILE_NAME = "jnlp.properties_cache";

	public static void savePropertiesToCache(JNLPObject jnlpObject) {
		try {
			Properties properties = new Properties();
			String registerNewDemoUrl = jnlpObject.getResource("jnlp.register.new.demo.url");
			String localizeRegFormurl = jnlpObject.getResource("jnlp.localize.reg.form.url");
			String japaneseRegFormUrl = jnlpObject.getResource("jnlp.japanese.reg.form.url");
			String platformName = jnlpObject.getResource("jnlp.platform.name");
			if (!ObjectUtils.isNullOrEmpty(registerNewDemoUrl)) {
				properties.put("jnlp.register.new.demo.url", registerNewDemoUrl);
			}
			if (!ObjectUtils.isNullOrEmpty(localizeRegFormurl)) {
				properties.put("jnlp.localize.reg.form.url", localizeRegFormurl);
			}
			if (!ObjectUtils.isNullOrEmpty(japaneseRegFormUrl)) {
				properties.put("jnlp.japanese.reg.form.url", japaneseRegFormUrl);
			}
			if (!ObjectUtils.isNullOrEmpty(platformName)) {
				properties.put("jnlp.platform.name", platformName);
			}
			// Returning here before the stream is opened keeps an existing cache file intact;
			// opening a FileOutputStream would truncate it even if nothing were written.
			if (properties.size() == 0) {
				return;
			}

			File propertiesFile = getPropertiesFile();
			// try-with-resources closes the stream even if store throws; the exception then
			// reaches the outer catch and is only logged.
			try (OutputStream outputStream = new FileOutputStream(propertiesFile)) {
				properties.store(outputStream, null);
			}
		} catch (Throwable e) {
			LOGGER.error("Cannot save register urls to cache");
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * When the file does not exist nothing is changed, so system properties keep whatever values
	 * they already had.
	 */
	public static void updateJVMWithPropertiesFromCache() {
		try {
			File propertiesFile = getPropertiesFile();
			if (propertiesFile.exists()) {
				Properties properties = new Properties();
				try (InputStream in = new FileInputStream(propertiesFile)) {
					properties.load(in);
				}
				// Values loaded from a properties file are strings, so the casts hold; a key
				// absent from the file gives null and is skipped below.
				String registerNewDemoUrl = (String) properties.get("jnlp.register.new.demo.url");
				String localizeRegFormUrl = (String) properties.get("jnlp.localize.reg.form.url");
				String japaneseRegformUrl = (String) properties.get("jnlp.japanese.reg.form.url");
				String platformName = (String) properties.get("jnlp.platform.name");

				if (!ObjectUtils.isNullOrEmpty(registerNewDemoUrl)) {
					System.getProperties().put("jnlp.register.new.demo.url", registerNewDemoUrl);
				}
				if (!ObjectUtils.isNullOrEmpty(localizeRegFormUrl)) {
					System.getProperties().put("jnlp.localize.reg.form.url", localizeRegFormUrl);
				}
				if (!ObjectUtils.isNullOrEmpty(japaneseRegformUrl)) {
					System.getProperties().put("jnlp.japanese.reg.form.url", japaneseRegformUrl);
				}
				if (!ObjectUtils.isNullOrEmpty(platformName)) {
					System.getProperties().put("jnlp.platform.name", platformName);
				}
			}
		} catch (Throwable e) {
			LOGGER.error("Cannot load register urls from cache");
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * The path is resolved on every call, and any exception from ResourcesProvider propagates to
	 * the caller's catch block.
	 */
	private static File getPropertiesFile() throws Exception {
		Path cachePath = ResourcesProvider.getCachePath();
		Path cacheFilePath = cachePath.resolve(REGISTER_CACHE_FILE_NAME);
		File propertiesFile = cacheFilePath.toFile();

		return propertiesFile;
	}
}
