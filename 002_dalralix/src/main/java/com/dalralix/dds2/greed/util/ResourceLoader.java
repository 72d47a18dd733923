/*
 * Reads text resources from the thread's context class loader as lists of lines, with a shortcut
 * for only the first line; a single instance is created on first use.
 */
package com.dalralix.dds2.greed.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceLoader {

	private static final Logger LOGGER = LoggerFactory.getLogger(ResourceLoader.class);

	private static ResourceLoader resourceLoader = null;

	public static ResourceLoader getInstance() {
		if (null == resourceLoader) {
			resourceLoader = new ResourceLoader();
		}
		return resourceLoader;
	}

	private ResourceLoader() {
	}

	public String readFirstLineFromTextResource(final String path) {
		String result = null;
		List<String> lines = readTextResource(path, true);
		// A missing, unreadable or empty resource yields an empty list, so the result then stays
		// null.
		if (lines.size() > 0) {
			result = lines.get(0);
		}
		return result;
	}

	/**
	 * @param path format is "dir1/dir2/file.name" - correct, "/dir1/dir2/file.name" - incorrect
	 */
	public List<String> readTextResource(final String path) {
		return readTextResource(path, false);
	}

	/**
	 * @param path - format is "dir1/dir2/file.name" - correct, "/dir1/dir2/file.name" - incorrect
	 */
	public List<String> readTextResource(final String path, boolean readOnlyFirstLine) {
		List<String> result = new ArrayList<String>();
		// A null stream is turned into FileNotFoundException so the catch below logs it and an
		// empty list is returned.
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new FileNotFoundException(path);
			}

			// Bytes are decoded with the platform default charset.
			try (BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
				String str;
				boolean firstLineRead = false;
				while ((str = br.readLine()) != null) {
					firstLineRead = true;
					result.add(str);
					// Stops after the first stored line when only the first line is wanted.
					if (readOnlyFirstLine && firstLineRead) {
						break;
					}
				}
			}
		} catch (IOException e) {
			LOGGER.error(e.getMessage(), e);
		}
		return result;
	}
}
