/*
 * Imports dropped files, chosen by file-name extension. JFX packs and Java sources become
 * indicators or strategies, and templates open on a chart. MQ4/MQ5 sources are registered and
 * published for compilation, and XML files that pass a workspace check open as a workspace.
 * processFile is the entry point; every branch reaches the GUI through objects fetched by key from
 * GreedContext, chiefly the layout manager, so those must already be registered. Content checks
 * are line-by-line regex scans, and files over 10 MB are skipped on the Java, MQ and workspace
 * paths.
 */
package com.dalralix.dds2.greed.gui.helpers.ddimport;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.StrategyWrapper;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.CustomIndicatorBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.servicesources.CompileAndRunAction;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceLanguage;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.AddCustomIndicatorWithoutPromptAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.IChartTemplateSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The algo is:
 * 1) if java - then we can skip too large java files and .java extension
 * 
 */
public class FileDDImportManager {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(FileDDImportManager.class);    
    
    /**
     * Lazily created singleton instance, guarded by the class lock in getInstance.
     */
    private static FileDDImportManager me;
    
    public static final String JAVA_EXTENSION = ServiceSourceLanguage.JAVA.getExtension();
    public static final String JFX_EXTENSION = ServiceSourceLanguage.JFX.getExtension();
    public static final String MQ4_EXTENSION = ServiceSourceLanguage.MQ4.getExtension();
    public static final String MQ5_EXTENSION = ServiceSourceLanguage.MQ5.getExtension();
    public static final String XML_EXTENSION = ServiceSourceLanguage.XML.getExtension();
    public static final String TMPL_EXTENSION = ServiceSourceLanguage.TMPL.getExtension();
    
    /** Maximum size of an imported file - 10Mb */
    private final long MAX_JAVA_SIZE = 10 * 1024 * 1024;
    
    public static FileDDImportManager getInstance() {
        synchronized (FileDDImportManager.class) {
            if (me == null) {
                me = new FileDDImportManager();
            }
            return me;
        }
    }
    
    /** 
     * Checks if a xml file is a JForex Workspace file
     * @param file xml file
     * @return true if JForex workspace file, false otherwise
     */
    public boolean isWorkspaceXMLFile(File file) {

        if (!isXML(file)) {
            return false;
        }
        if (isLarge(file)) {
            return false;
        }
        Scanner s = null;
        try {
            s = new Scanner(file);
            s.useDelimiter("\n");

            // Each of the five node-name patterns, with names from PreferencesStorage, is searched
            // across the whole file on its own. The tags may therefore appear in any order, but
            // all five must be found. Spacing may vary, e.g. <node name = "x" > matches.
            List<Pattern> patternsInSequence = new ArrayList<Pattern>();
            
            patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" 
                                                   + PreferencesStorage.getThemesNodeName() + "\"\\s*>"));
            patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" 
                                                   + PreferencesStorage.getchartsNodeName() + "\"\\s*>"));
            patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" 
                                                   + PreferencesStorage.getClientNodeName() + "\"\\s*>"));
            patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" 
                                                   + PreferencesStorage.getCommonNodeName() + "\"\\s*>"));
            patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" 
                                                   + PreferencesStorage.getJForexNodeName() + "\"\\s*>"));
            boolean foundAll = true;
            for (Pattern pattern:patternsInSequence) {
                // &= keeps scanning for every pattern even after one fails; the result is true
                // only if each search succeeded.
                foundAll &= searchInFile(file, pattern);
            }
            return foundAll;
        } catch (Exception e) {
            return false;
        } finally {
            if (s != null) {
                s.close();
            }
        }
    }
    
    /**
     * True if the pattern occurs anywhere in the line; a null or empty line or a null pattern
     * gives false.
     */
    private boolean searchInLine(String line, Pattern pattern) {
        if ( line == null || line.equals("") || pattern == null ) {
            return false;
        }

        Matcher matcher = pattern.matcher(line);
        boolean ret = false;
        while ( matcher.find() ) {
            ret = true;
        }
        return ret;
    }
    
    
    /**
     * Reads the file split on "\n" and stops at the first matching line; a read error is printed
     * and counts as no match. Because matching is per line, a pattern never matches across a line
     * break.
     */
    private boolean searchInFile(File file, Pattern pattern) {

        if (!file.exists()) {
            return false;
        }

        Scanner s = null;

        try {
            s = new Scanner(new FileReader(file));
            s.useDelimiter("\n");

            while (s.hasNext()) {
                String next = s.next();
                if (searchInLine(next, pattern)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (s != null) {
                s.close();
            }
        }
        return false;
    }
    
    /**
     * Branches are tried in this order and only the first match runs. A null file, an unknown
     * extension or an XML file that is not a workspace does nothing.
     */
    public void processFile(File file) {
        if (file == null) {
            return;
        }
        
        if (isJFX(file)) {
            JFXPack pack = null;
            try {
                // A pack that cannot be loaded is logged and skipped; otherwise its target class
                // decides: an IIndicator implementation becomes an indicator, anything else a
                // strategy.
                pack = JFXPack.loadFromPack(file);
            } catch (Exception ex) {
                LOGGER.error(ex.getMessage(), ex);
                return;
            }
            
            if (IIndicator.class.isAssignableFrom(pack.getTargetClass())) {
                addIndicator(file);
            } else {
                addStrategy(file);
            }

        } else if (isJAVA(file)) {
            // we can skip file if it is too large
            if (isLarge(file)) {
                return;
            }
            // else this is indicator or strategy
            if (isIndicator(file)) {
                addIndicator(file);
            } else {
                addStrategy(file);
            }
        } else if (isTMPL(file)) {
            addTemplate(file);
        } else if (isMQ4(file) || isMQ5(file)) {
            processMqFile(file);
        } else if (isWorkspaceXMLFile(file)) {
            applyWorkspace(file);
        }
    }    

    
    /**
     * MQ4/MQ5 sources marked as indicators become a custom-indicator tree node and are saved to
     * client settings. Other sources are added as strategies unless the client runs in deliverable
     * XAU or contest mode. In both cases a CompileAndRunAction for the source and its tree node is
     * published on GreedContext, with both boolean flags false.
     */
    private void processMqFile(final File file) {
        
        if (file == null) {
            return;
        }
        
        if (isLarge(file)) {
            return;
        }
        
        CompileAndRunAction runAction = null;
        WorkspaceNodeFactory workspaceNodeFactory = 
                        ((JForexClientFormLayoutManager)GreedContext.get("layoutManager")).getWorkspaceNodeFactory();
        WorkspaceJTree workspaceJTree = 
                        ((JForexClientFormLayoutManager)GreedContext.get("layoutManager")).getWorkspaceJTree();
        ClientSettingsStorage clientSettingsStorage = 
                        (ClientSettingsStorage)GreedContext.get("settingsStorage");

            File tmp = file;
            if (tmp.exists()) {
                // An indicator is recognized by a line containing "#property" then whitespace then
                // "indicator_"; the same test is used for MQ4 and MQ5.
                if (isMQ4IndicatorFile(tmp)) {
                    CustIndicatorWrapper rc = new CustIndicatorWrapper();
                    rc.setSourceFile(tmp);
                    CustIndTreeNode custIndTreeNode = workspaceNodeFactory
                                    .createServiceTreeNodeFrom(rc);
                    workspaceJTree.addCustIndTreeNode(custIndTreeNode);
                    // The settings bean needs the node id, so the node is created and added to the
                    // tree first.
                    clientSettingsStorage.save(new CustomIndicatorBean(custIndTreeNode.getId(), rc.getSourceFile(),
                                    rc.getBinaryFile()));
                    runAction = new CompileAndRunAction(this, rc, getTreeNode(rc
                                    .getSourceFile()), false, false, null);
                } else {
                    if (GreedContext.isDeliverableXAU() || GreedContext.isContest()) {
                        return;
                    }
                    // The strategy is added before the action is built; getTreeNode then looks up
                    // its node by source file and yields null if none is found.
                    addStrategy(tmp);
                    StrategyWrapper rc = new StrategyWrapper();
                    rc.setSourceFile(file);
                    runAction = new CompileAndRunAction(this, 
                                                        rc, 
                                                        getTreeNode(tmp),
                                                        false,
                                                        false,
                                                        null);
                }

                if (runAction != null) {
                    GreedContext.publishEvent(runAction);
                }
            }

    }
    
    private boolean isMQ4IndicatorFile(File file) {
        Pattern pattern = Pattern.compile("#property\\s+indicator_");
        return searchInFile(file, pattern);
    }
    
    /**
     * File.length is 0 for a missing file, so a missing file never counts as large.
     */
    private boolean isLarge(File file) {
        long size = file.length();
        return size > MAX_JAVA_SIZE;
    }
    
    /**
     * The pattern is the file name without ".java" followed by "implements IIndicator". For
     * example, MyInd.java needs a line matching "MyInd implements IIndicator" with any whitespace.
     * Any matching line marks an indicator; a read error gives false. The class name and the
     * implements clause must share one line.
     */
    private boolean isIndicator(File file) {
        boolean ret = false;
        Scanner s = null;
        try {
            s = new Scanner(file);
            s.useDelimiter("\n");

            String name = file.getName().replace(".java", "");
            Pattern pattern = Pattern.compile(name + "\\s+implements\\s+IIndicator");

            while (s.hasNext()) {
                String next = s.next();
                Matcher matcher = pattern.matcher(next);
                if (matcher.find()) {
                    ret = true;
                }

            }
        } catch (Exception e) {
            ret = false;
        } finally {
            if (s != null) {
                s.close();
            }
        }
        return ret;
    }
    
    private void applyWorkspace(File file) {
        // Opening the workspace is handed to MouseController.
        MouseController.openWorkspace(file);
    }
    
    /**
     * Strategies are loaded through the strategies panel toolbar with a one-file list; nothing
     * happens in deliverable XAU or contest mode.
     */
    private void addStrategy(File file) {
        if (GreedContext.isDeliverableXAU() || GreedContext.isContest()) {
            return;
        }
        List<File> fileList = new ArrayList<File>();
        fileList.add(file);
        ((JForexClientFormLayoutManager)GreedContext.get("layoutManager")).
                                    getStrategiesPanel().
                                    getToolbar().
                                    selectStrategiesFiles(fileList, false, false);
    }
    
    /**
     * Errors from the indicator action are printed, not rethrown, so a failing file does not stop
     * the rest of a multi-file drop.
     */
    private void addIndicator(File file) {
        try {
            AddCustomIndicatorWithoutPromptAction action = new AddCustomIndicatorWithoutPromptAction();
            action.execute(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Acts only with a JForexClientFormLayoutManager. The template opens on the first chart under
     * the charts node, with that chart's instrument. Nothing happens when there is no charts node,
     * the template loads as null, or no chart is open.
     */
    private void addTemplate(File file) {
        Object omgr = GreedContext.get("layoutManager");
        if (omgr != null && omgr instanceof ClientFormLayoutManager) {
            ClientFormLayoutManager mgr = (ClientFormLayoutManager)GreedContext.get("layoutManager");
            if (mgr instanceof JForexClientFormLayoutManager) {
                JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager)mgr;
                WorkspaceJTree tree = layoutManager.getWorkspaceJTree();
                WorkspaceRootNode workspaceRootNode = tree.getWorkspaceRoot();
                ChartsNode chartsNode = workspaceRootNode.getChartsNode();
                IChartTemplateSettingsStorage storage = (IChartTemplateSettingsStorage)GreedContext
                .get("chartTemplateSettingsStorage");
                ChartBean chartBean = storage.loadChartTemplate(file);
                if (chartsNode == null || chartBean == null || chartsNode.isLeaf()) {
                    return;
                }
                ChartTreeNode chartNode = (ChartTreeNode) chartsNode.getChildAt(0);
                layoutManager.getTreeActionFactory().
                                createAction(TreeActionType.OPEN_CHART_TEMPLATE, tree).
                                execute(new Object[]{chartNode, chartNode.getInstrument(), chartBean});

            }
        }
    }
    
    /**
     * The is* helpers compare only the end of the file name with the ServiceSourceLanguage
     * extension, case-sensitively; a null file gives false.
     */
    public static boolean isXML(File file) {
        return file != null && file.getName() != null && file.getName().endsWith(XML_EXTENSION);
    }
    
    public static boolean isTMPL(File file) {
        return file != null && file.getName() != null && file.getName().endsWith(TMPL_EXTENSION);
    }
    
    public static boolean isJAVA(File file) {
        return file != null && file.getName() != null && file.getName().endsWith(JAVA_EXTENSION);
    }
    
    public static boolean isJFX(File file) {
        return file != null && file.getName() != null && file.getName().endsWith(JFX_EXTENSION);
    }
    
    public static boolean isMQ4(File file) {
        return file != null && file.getName() != null && file.getName().endsWith(MQ4_EXTENSION);
    }
    
    public static boolean isMQ5(File file) {
        return file != null && file.getName() != null && file.getName().endsWith(MQ5_EXTENSION);
    }
    
    /**
     * Looks up, from the tree model root, the workspace node whose service has this source file;
     * returns null unless that node is an AbstractServiceTreeNode.
     */
    private AbstractServiceTreeNode getTreeNode(File sourceFile) {
        WorkspaceRootNode workspaceRootNode = (WorkspaceRootNode) ((JForexClientFormLayoutManager) GreedContext
                .get("layoutManager")).getWorkspaceJTree().getModel().getRoot();
        WorkspaceTreeNode service = workspaceRootNode.getServiceBySourceFile(sourceFile);
        if (!(service instanceof AbstractServiceTreeNode)) {
            return null;
        }
        return (AbstractServiceTreeNode) service;
    }
}
