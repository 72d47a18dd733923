/*
 * Reads text resources through the current thread's context class loader, line by line, into a
 * list, or reads only the first line. A missing resource or an I/O error is logged, not thrown.
 * The caller then gets an empty list for a missing resource, or the lines read before the error.
 * One shared instance is created on first use.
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

	private final static Logger LOGGER = (Logger)LoggerFactory.getLogger(ResourceLoader.class);

	private static ResourceLoader resourceLoader = null;

	public static ResourceLoader getInstance() {
		// Created on the first call and returned on every later call.
		if (resourceLoader == null) {
			resourceLoader = new ResourceLoader();
		}
		return resourceLoader;
	}

	private ResourceLoader() {
	}

	public String readFirstLineFromTextResource(String resource) {
		String result = null;
		List<String> resourceStrings = readTextResource(resource, true);
		// Stays null when the resource is missing, empty or unreadable.
		if (resourceStrings.size() > 0)  {
			result = resourceStrings.get(0);
		}
		return result;
	}

	public List<String> readTextResource(String resource) {
		return readTextResource(resource, false);
	}

	public List<String> readTextResource(String resource, boolean bStopOnFirstLine) {
		List<String> result = new ArrayList<String>();
		InputStream is = null;
		
		try {
			is = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
			if (is == null) {
				throw new FileNotFoundException(resource);
			}
			// No charset is given, so the platform default charset decodes the bytes.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			boolean bFirstLine = false;
			while ((line = reader.readLine()) != null) {
				bFirstLine = true;
				result.add(line);
				// `bFirstLine` is already true here, so `bStopOnFirstLine` alone decides, and with
				// it set only one line is read.
				if (bStopOnFirstLine && bFirstLine) break;
			}
			reader.close();
		} catch (FileNotFoundException fnfe) {
			LOGGER.error(fnfe.getMessage(), fnfe);
		} catch (IOException ioe) {
			LOGGER.error(ioe.getMessage(), ioe);
		}

		// On an `IOException` partway through, the lines read before the failure are returned.
		return result;
	}
}
