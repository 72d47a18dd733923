/*
 * Finds iCustom calls in MQL source and takes each call's third argument as an indicator name. It
 * also builds a @CustomIndicators annotation listing indicator files and offers a one-group regex
 * lookup.
 */
package com.dalralix.converter.helpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomIndicatorHelper {
	private static Logger LOGGER = LoggerFactory.getLogger(CustomIndicatorHelper.class);

	/**
	 * Matches one argument: a first character other than ')', then text up to the next ',' or ')'.
	 * An argument therefore ends at its first comma or closing parenthesis.
	 */
	private static String arg = "([^)])[^,)]*";
	private static String comma = ",";
	private static String blank = "\\p{Blank}*";
	private static Pattern patternICustom = Pattern.compile("([\\p{Punct}*" + blank + "]*iCustom" + blank + "\\(" + arg + comma + arg + comma + ")" + arg + "([,\\)])", Pattern.DOTALL);
	private static Pattern patternICustomIndName = Pattern.compile("[\\p{Punct}*\\p{Blank}*]*iCustom\\p{Blank}*\\(" + arg + comma + arg + comma + "(" + arg + ")[,\\)]", Pattern.DOTALL);

	/**
	 * get custom indicator names
	 * @param src source code to search
	 * @return list of the indicator names
	 */
	public static List<String> getIndNames(String src) {
		List<String> custIndNames = new ArrayList<String>();
		Matcher m = patternICustom.matcher(src);
		while (m.find()) {
			// Re-applies the name pattern to the match to keep only group 3, the third argument.
			String indName = m.group().replaceFirst(patternICustomIndName.pattern(), "$3");
			LOGGER.debug("Found: " + m.group() + " ind name:" + indName );
			// For example, iCustom(NULL, 0, "MyInd", 14) yields MyInd once the quotes and outer
			// blanks are removed. If a variable is passed instead, the variable's name is stored.
			custIndNames.add(indName.replace("\"", "").trim());
		}
		return custIndNames;
	}

	public static String getCustomIndicatorAnnotations(Map<String, File> indFileMap) {

		StringBuilder sb = new StringBuilder();
		String prefix = "";
		// An empty map yields an empty string. Otherwise all paths are joined with ';' inside one
		// annotation, in the map's value iteration order.
		if (indFileMap.size() > 0) {
			sb.append("@CustomIndicators(\"");
		}
		for (File file : indFileMap.values()) {
			sb.append(prefix);
			// Doubling backslashes keeps the paths valid inside the annotation's Java string
			// literal.
			sb.append(file.getAbsolutePath().replace("\\", "\\\\"));
			prefix = ";";
		}
		if (indFileMap.size() > 0) {
			sb.append("\")\n");
		}
		return sb.toString();
	}

	/**
	 * Compiles the pattern with DOTALL on every call. Returns the given group of the first match,
	 * or an empty string when nothing matches.
	 */
	public static String regex(String src, String regex, int group) {
		Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
		Matcher matcher = pattern.matcher(src);
		if (matcher.find()) {
			return matcher.group(group);
		}
		return "";
	}
}
