/*
 * Stand-in for the strategy server's store of strategies (a host, not part of this project), whose
 * lists and files the client reads through api/impl/util/ComponentDownloaderUtils at its setting
 * components.server.url. It answers from a folder (a folder path, else a class path folder) whose
 * strategies.csv lists one strategy a line, "id|category|name|publisher|access type|requires full
 * access|modified (ms since 1970, UTC)|source file", the category "My Strategies" holding the user's
 * own; the sources stand at their paths in the folder. It serves
 *   strategies                             the user's own strategies
 *   subcategories                          the other categories (id: their place, from 1) with their
 *                                          number of strategies
 *   subcategories/<id>/strategies          the strategies of a category
 *   source/<id>?type=<component type>      a strategy's Java source
 *   compiled/<id>?type=<component type>    its source compiled here (the JDK's compiler, on this
 *                                          program's class path) into a pack: a JAR whose manifest
 *                                          names the class to run and whether it asks for full access
 * A strategy asked for as another component type than its category's (BLOCK_OWN_STRATEGY for the
 * user's own, BLOCK_STRATEGY else) is not found.
 */
package com.dalralix.stubs.components;

import com.dalralix.stubs.http.HttpStandIn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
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

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComponentsServerStub extends HttpStandIn {

    private static final String OWN_CATEGORY = "My Strategies";
    private static final Pattern SUBCATEGORY_STRATEGIES = Pattern.compile("subcategories/(\\d+)/strategies");
    private static final Pattern FILE = Pattern.compile("(source|compiled)/(\\d+)");
    private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

    private static final class Strategy {
        final String id;
        final String category;
        final String name;
        final String publisher;
        final String accessType;
        final boolean fullAccess;
        final String modified;
        final String file;

        Strategy(String line) {
            String[] fields = line.split("\\|");
            if (fields.length < 8) {
                throw new IllegalArgumentException("Bad strategy line: " + line);
            }
            id = fields[0].trim();
            category = fields[1].trim();
            name = fields[2].trim();
            publisher = fields[3].trim();
            accessType = fields[4].trim();
            fullAccess = Boolean.parseBoolean(fields[5].trim());
            modified = fields[6].trim();
            file = fields[7].trim();
        }

        String componentType() {
            return OWN_CATEGORY.equals(category) ? "BLOCK_OWN_STRATEGY" : "BLOCK_STRATEGY";
        }
    }

    private final String folder;

    public ComponentsServerStub(String folder) {
        this.folder = folder;
    }

    @Override
    protected Answer answer(String path, Map<String, String> query) throws IOException {
        List<Strategy> strategies = readStrategies();
        List<String> categories = new ArrayList<>(strategies.stream().map(s -> s.category).filter(c -> !OWN_CATEGORY.equals(c))
                .collect(Collectors.toCollection(LinkedHashSet::new)));
        if ("strategies".equals(path)) {
            return Answer.json(toList(strategies, OWN_CATEGORY));
        }
        if ("subcategories".equals(path)) {
            JSONArray list = new JSONArray();
            for (String category : categories) {
                list.put(new JSONObject().put("id", String.valueOf(categories.indexOf(category) + 1)).put("Name", category)
                        .put("numProducts", toList(strategies, category).length()));
            }
            return Answer.json(list);
        }
        Matcher matcher = SUBCATEGORY_STRATEGIES.matcher(path);
        if (matcher.matches()) {
            int index = Integer.parseInt(matcher.group(1)) - 1;
            return index < 0 || index >= categories.size() ? null : Answer.json(toList(strategies, categories.get(index)));
        }
        matcher = FILE.matcher(path);
        if (matcher.matches()) {
            byte[] file = file(matcher.group(2), query.get("type"), "compiled".equals(matcher.group(1)));
            return file == null ? null : new Answer(file, "application/octet-stream");
        }
        return null;
    }

    /**
     * The source of the strategy of the id and component type, or that source compiled into a
     * pack; null when the store holds no such strategy.
     */
    public byte[] file(String id, String componentType, boolean compiled) throws IOException {
        for (Strategy strategy : readStrategies()) {
            if (strategy.id.equals(id) && strategy.componentType().equals(componentType)) {
                byte[] source = read(folder, strategy.file);
                return source == null || !compiled ? source : compile(strategy, source);
            }
        }
        return null;
    }

    private List<Strategy> readStrategies() throws IOException {
        List<Strategy> strategies = new ArrayList<>();
        for (String line : lines(folder + "/strategies.csv")) {
            strategies.add(new Strategy(line));
        }
        return strategies;
    }

    private static JSONArray toList(List<Strategy> strategies, String category) {
        JSONArray list = new JSONArray();
        for (Strategy strategy : strategies) {
            if (strategy.category.equals(category)) {
                list.put(new JSONObject().put("id", strategy.id).put("Name", strategy.name).put("RFA", strategy.fullAccess)
                        .put("ModifyDate", strategy.modified).put("accessType", strategy.accessType).put("publisherName", strategy.publisher));
            }
        }
        return list;
    }

    /**
     * The pack of the source: its classes, and a manifest with the class to run (the file's class,
     * in the source's package) and whether it asks for full access.
     */
    private static byte[] compile(Strategy strategy, byte[] source) throws IOException {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        if (compiler == null) {
            throw new IOException("Compiling needs a JDK");
        }
        Path dir = Files.createTempDirectory("components");
        try {
            // the path's part that names the Java file, e.g. of a version of the remote storage's file
            String fileName = strategy.file.replaceFirst("^(.*/)?(\\w+\\.java)(/\\d+)?$", "$2");
            Path sourceFile = dir.resolve(fileName);
            Files.write(sourceFile, source);
            Path classes = Files.createDirectory(dir.resolve("classes"));
            StringWriter errors = new StringWriter();
            List<String> options = Arrays.asList("-classpath", System.getProperty("java.class.path"), "-d", classes.toString(),
                    "-encoding", "UTF-8", "-nowarn");
            if (!compiler.getTask(errors, null, null, options, null,
                    compiler.getStandardFileManager(null, null, StandardCharsets.UTF_8).getJavaFileObjects(sourceFile.toFile())).call()) {
                throw new IOException("Compilation of " + fileName + " failed: " + errors);
            }
            Matcher packageMatcher = PACKAGE.matcher(new String(source, StandardCharsets.UTF_8));
            String className = fileName.replaceFirst("\\.java$", "");
            Manifest manifest = new Manifest();
            Attributes attributes = manifest.getMainAttributes();
            attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
            attributes.putValue("Target-Class", packageMatcher.find() ? packageMatcher.group(1) + "." + className : className);
            attributes.putValue("Full-Access", String.valueOf(strategy.fullAccess));
            ByteArrayOutputStream pack = new ByteArrayOutputStream();
            try (JarOutputStream jar = new JarOutputStream(pack, manifest); Stream<Path> files = Files.walk(classes)) {
                for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace('\\', '/')));
                    jar.write(Files.readAllBytes(file));
                    jar.closeEntry();
                }
            }
            return pack.toByteArray();
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
    }
}
