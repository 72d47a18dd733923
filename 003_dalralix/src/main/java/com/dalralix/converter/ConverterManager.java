/*
 * Turns an MQL source file into a Java source file. convert picks a conversion engine from the
 * file extension and the strategy flag and runs MainConverter. writeConvertedToFile then renames
 * the generated class after the file name and writes the result as a .java file. The shorter
 * convertToJavaFile overloads pass null for the connector properties and the output directory.
 * Stack traces of failed conversions go to a shared static stream, and setPrintStream replaces it
 * for every later call.
 */
package com.dalralix.converter;

import com.dalralix.converter.helpers.ExternalEngine;
import com.dalralix.converter.mt4.MainConverter;
import com.dalralix.converter.properties.ConnectorProperties;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConverterManager {

    private static Logger LOGGER = LoggerFactory.getLogger(ConverterManager.class);

    /**
     * Shared by all callers. It is System.out until setPrintStream is called.
     */
    private static PrintStream printStream = System.out;

    public static void setPrintStream(PrintStream ps) {
        printStream = ps;
    }

    public static File convertToJavaFile(File mqlFile, boolean isStrategyConversion) throws ConverterException {
        return convertToJavaFile(mqlFile, isStrategyConversion, null);
    }

    public static File convertToJavaFile(File mqlFile, boolean isStrategyConversion, ConnectorProperties connectorProperties) throws ConverterException {
        return convertToJavaFile(mqlFile, isStrategyConversion, connectorProperties, null);
    }

    /**
     * A null javaSrcDir writes the Java file next to the MQL file. The returned File points at the
     * written path.
     */
    public static File convertToJavaFile(File mqlFile, boolean isStrategyConversion, ConnectorProperties connectorProperties, File javaSrcDir) throws ConverterException {
        String result = convert(mqlFile, isStrategyConversion, connectorProperties);
        String javaFilePath = writeConvertedToFile(result.toString(), mqlFile, javaSrcDir);
        LOGGER.info("Find the converted file at:\n" + javaFilePath);
        return new File(javaFilePath);
    }

    private static String convert(File mqlFile, boolean isStrategyConversion, ConnectorProperties connectorProperties) throws ConverterException {
        if (mqlFile == null) {
            throw new ConverterException("No MQL file found.");
        }

        ExternalEngine engine;
        // Only a path ending in .mq5 selects an MT5 engine; .mq4 and any other extension fall back
        // to MT4.
        if (mqlFile.getPath().endsWith(".mq5")) {
            engine = isStrategyConversion ? ExternalEngine.MT5STRATEGY : ExternalEngine.MT5INDICATOR;
        } else {
            engine = isStrategyConversion ? ExternalEngine.MT4STRATEGY : ExternalEngine.MT4INDICATOR;
        }
        String result = null;
        try {
            result = new MainConverter().convert(mqlFile, engine, connectorProperties);
        } catch (Exception e) {
            e.printStackTrace(printStream);
            throw new ConverterException("Conversion failed! " + e);
        }
        if (result == null) {
            throw new ConverterException("Conversion result is null!");
        }
        LOGGER.info("Conversion successful.");
        return result;
    }

    public static String writeConvertedToFile(String content, File mqlFile, File javaSrcDir) throws ConverterException {
        FileWriter fstream = null;
        String fullPath = mqlFile.getAbsolutePath();
        int dirSep = fullPath.lastIndexOf(File.separator);
        int extSep = fullPath.lastIndexOf(".");
        // Takes the text between the last separator and the last dot. For example,
        // /home/u/My-EA.mq4 gives My-EA, which becomes class MyEA, written to /home/u/MyEA.java.
        String mqlFileName = fullPath.substring(dirSep + 1, extSep);

        String className = getJavaClassName(mqlFileName);
        String dirPath = javaSrcDir == null ? mqlFile.getAbsolutePath().substring(0, dirSep) : javaSrcDir.getAbsolutePath();

        String javaFileName = className + ".java";
        String fileName = dirPath + File.separator + javaFileName;

        // The regex dot stops at line ends, so only the first single-line 'class ... extends'
        // declaration is renamed to match the file it is written to.
        content = content.replaceFirst("class .+ extends", "class " + className + " extends");

        try {
            // Passing false truncates an existing file of the same name instead of appending to
            // it.
            fstream = new FileWriter(fileName, false);
            BufferedWriter out = new BufferedWriter(fstream);
            out.append(content);
            out.flush();
            out.close();
        } catch (IOException e) {
            throw new ConverterException("Error while writing to " + javaFileName + " " + e);
        }
        return fileName;
    }

    /**
     * Keeps only letters, digits and underscores, then prefixes j if the result starts with a
     * digit. For example, '2 Moving-Avg' becomes 2MovingAvg, then j2MovingAvg. The stripped name
     * must be non-empty, because substring(0, 1) throws on an empty string.
     */
    public static String getJavaClassName(String mqlFileName) {
        String javaClassName = mqlFileName.replaceAll("[^a-zA-Z0-9_]", "");
        if (javaClassName.substring(0, 1).matches("[0-9]")) {
            javaClassName = "j" + javaClassName;
        }
        return javaClassName;
    }

}
