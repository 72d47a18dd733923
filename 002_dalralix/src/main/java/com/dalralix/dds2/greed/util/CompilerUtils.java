package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compiles the Java source of a strategy, indicator or plugin with the platform's own classes,
 * into the compiled pack (.jfx) beside the source: a JAR of the classes whose manifest names the
 * class to run ({@link JFXPack#TARGET_CLASS_ATTRIBUTE}) and whether it asks for full access (never,
 * in this version: the API has no way to ask). The result, errors or the pack written, goes to the
 * messages panel. A compiled indicator is registered with the charts.
 */
public class CompilerUtils implements ICompilerUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(CompilerUtils.class);
    private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

    private static final CompilerUtils INSTANCE = new CompilerUtils();

    public static CompilerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @param isNewCodeCompilation whether the source was just written (its pack is made anew)
     * @return whether the pack was written; the wrapper then names it as its binary file
     */
    @Override
    public boolean runCompilation(ServiceWrapper source, boolean isNewCodeCompilation) {
        File sourceFile = source.getSourceFile();
        if (sourceFile == null || !sourceFile.isFile()) {
            NotificationUtils.getInstance().postErrorMessage("No source file to compile: " + sourceFile);
            return false;
        }
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        if (compiler == null) {
            NotificationUtils.getInstance().postErrorMessage("Compiling needs a JDK; this Java has no compiler");
            return false;
        }
        Path classesDir = null;
        try {
            String text = new String(Files.readAllBytes(sourceFile.toPath()), StandardCharsets.UTF_8);
            Matcher packageMatcher = PACKAGE.matcher(text);
            String className = sourceFile.getName().replaceFirst("\\.java$", "");
            String targetClass = packageMatcher.find() ? packageMatcher.group(1) + "." + className : className;

            classesDir = Files.createTempDirectory("jfx");
            StringWriter errors = new StringWriter();
            List<String> options = Arrays.asList("-classpath", System.getProperty("java.class.path"), "-d", classesDir.toString(),
                "-encoding", "UTF-8", "-nowarn");
            if (!compiler.getTask(errors, null, null, options, null,
                    compiler.getStandardFileManager(null, null, StandardCharsets.UTF_8).getJavaFileObjects(sourceFile)).call()) {
                NotificationUtils.getInstance().postErrorMessage("Compilation of " + sourceFile.getName() + " failed: " + errors);
                return false;
            }
            File binaryFile = new File(sourceFile.getParentFile(), className + ".jfx");
            writePack(classesDir, targetClass, binaryFile);
            source.setBinaryFile(binaryFile);
            if (source instanceof CustIndicatorWrapper) {
                registerIndicator((CustIndicatorWrapper) source);
            }
            LOGGER.info("Compiled {} into {}{}", sourceFile, binaryFile, isNewCodeCompilation ? " (new code)" : "");
            NotificationUtils.getInstance().postInfoMessage("Compiled " + sourceFile.getName() + " into " + binaryFile.getName());
            return true;
        } catch (IOException e) {
            NotificationUtils.getInstance().postErrorMessage("Compilation of " + sourceFile.getName() + " failed: " + e.getMessage());
            return false;
        } finally {
            deleteQuietly(classesDir);
        }
    }

    /**
     * Makes the indicator of a custom indicator's pack known to the charts by its name, with the
     * wrapper's source, so that it can be added to a chart.
     *
     * @return the indicator's name, null without a pack or when it holds no indicator that may run
     */
    public static String registerIndicator(CustIndicatorWrapper wrapper) {
        if (wrapper.getBinaryFile() == null) {
            return null;
        }
        try {
            String name = IndicatorsProvider.getInstance().registerCustomIndicator(wrapper.getBinaryFile());
            if (name != null) {
                IndicatorsProvider.getInstance().getCustomIndicatorWrapperByName(name).setSourceFile(wrapper.getSourceFile());
            }
            return name;
        } catch (Exception e) {
            NotificationUtils.getInstance().postErrorMessage("Cannot register the indicator of " + wrapper.getBinaryFile() + ": " + e,
                    e, false);
            return null;
        }
    }

    private static void writePack(Path classesDir, String targetClass, File binaryFile) throws IOException {
        Manifest manifest = new Manifest();
        Attributes attributes = manifest.getMainAttributes();
        attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        attributes.putValue(JFXPack.TARGET_CLASS_ATTRIBUTE, targetClass);
        attributes.putValue(JFXPack.FULL_ACCESS_ATTRIBUTE, Boolean.FALSE.toString());
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(binaryFile), manifest);
                Stream<Path> files = Files.walk(classesDir)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                jar.putNextEntry(new JarEntry(classesDir.relativize(file).toString().replace(File.separatorChar, '/')));
                jar.write(Files.readAllBytes(file));
                jar.closeEntry();
            }
        }
    }

    private static void deleteQuietly(Path dir) {
        if (dir == null) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            LOGGER.debug("Cannot delete {}: {}", dir, e.getMessage());
        }
    }
}
