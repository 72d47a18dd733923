/*
 * Collects the base names of DLLs named in #import directives. It also rewrites quoted
 * toString(name) expressions so that each DLL's absolute path follows them.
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

public class DllHelper {
    private static Logger LOGGER = LoggerFactory.getLogger(DllHelper.class);
    private static String arg = "[^,]*";
    private static String comma = ",";

    private static Pattern pattern = Pattern.compile("#import\\p{Blank}*\\\"(.*?)\\\"", Pattern.DOTALL);

    public static List<String> getDllNames(String src) {
        List<String> dllNames = new ArrayList<String>();
        Matcher matcher = pattern.matcher(src);
        while (matcher.find()) {
            String dllName = matcher.group(1);
            // Keeps names ending in dll in any letter case; for example, libs/Foo.dll gives Foo
            // and user32.dll gives user32. The name starts after the last character with code 92,
            // or else after the last '/', or else at index 0.
            if (dllName.toLowerCase().endsWith("dll")) {
                int start = dllName.lastIndexOf(92);
                if (start == -1) {
                    start = dllName.lastIndexOf('/');
                }
                int end = dllName.lastIndexOf('.');
                if (end == -1) {
                    end = dllName.length();
                }
                dllNames.add(dllName.substring(start + 1, end));
            }
        }
        return dllNames;
    }

    public static String replaceDllNames(Map<String, File> dllFileMap, String src) {
        for (Map.Entry<String, File> entry : dllFileMap.entrySet()) {
            // Matches a quote, the shortest text up to toString(key), then a quote; the key goes
            // in as raw regex text. The replacement drops the opening quote and appends the path
            // as its own literal: "x.toString(user32)" becomes
            // x.toString(user32)"C:/w/user32.dll".
            Pattern pattern = Pattern.compile("\\\"(.*?toString\\(" + entry.getKey() + "\\))\\\"", Pattern.DOTALL);
            Matcher matcher = pattern.matcher(src);
            // Turning backslashes into '/' also keeps them from acting as escapes in the
            // replacement string.
            String path = entry.getValue().getAbsolutePath().replaceAll("\\\\", "/");
            src = matcher.replaceAll("$1\"" + path+"\"");
        }
        return src;
    }
}
