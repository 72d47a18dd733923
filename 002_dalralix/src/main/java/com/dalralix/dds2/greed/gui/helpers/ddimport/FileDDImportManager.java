/*
 * Imports files dropped into the client by their file-name extension and, for some types, by their
 * contents. `processFile` is the single entry point. It picks a handler from the extension checks
 * and a regex scan of the file, then hands the file to a tree action, the strategies toolbar, the
 * chart-template storage or `MouseController`. Every content check goes through `searchInFile`,
 * which reopens and rescans the file line by line for each pattern. The shared state is the lazily
 * created singleton and the layout manager and settings objects fetched from `GreedContext` on
 * each call.
 */
package com.dalralix.dds2.greed.gui.helpers.ddimport;

import com.dalralix.api.IStrategy;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.StrategyWrapper;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.CustomIndicatorBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.servicesources.CompileAndRunAction;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceLanguage;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.OpenCustIndAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.OpenPluginAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.IMqlDetectorService;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;
import com.dalralix.ui.l10n.LocalizationManager;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileDDImportManager {
	private final static Logger LOGGER = LoggerFactory.getLogger(FileDDImportManager.class);

	/**
	 * Lazily created singleton, guarded by the class lock in `getInstance`.
	 */
	private static FileDDImportManager me;
    /**
     * Extension suffixes come from `ServiceSourceLanguage` so that the `is*` checks below match
     * the suffixes used elsewhere in the client.
     */
    public static final String JAVA_EXTENSION = ServiceSourceLanguage.JAVA.getExtension();
    public static final String JFX_EXTENSION = ServiceSourceLanguage.JFX.getExtension();
    public static final String JAR_EXTENSION = ServiceSourceLanguage.JAR.getExtension();
    public static final String MQ4_EXTENSION = ServiceSourceLanguage.MQ4.getExtension();
    public static final String MQ5_EXTENSION = ServiceSourceLanguage.MQ5.getExtension();
    public static final String XML_EXTENSION = ServiceSourceLanguage.XML.getExtension();
	public static final String TMPL_EXTENSION = ServiceSourceLanguage.TMPL.getExtension();
    /**
     * Size ceiling of 50 * 1024 * 1024 = 52,428,800 bytes, applied to XML, Java and MQ sources
     * before any line scanning; a file one byte larger is rejected without being read.
     */
    private final long MAX_JAVA_SIZE = 50 * 1024 * 1024;

	/**
	 * Creation and read both happen inside the synchronized block, so concurrent first calls still
	 * produce one instance.
	 */
	public static FileDDImportManager getInstance() {
		synchronized (FileDDImportManager.class) {
			if (me == null) {
				me = new FileDDImportManager();
			}
			return me;
		}
	}

	/**
	 * Returns true only for an XML file under the size limit that contains every expected
	 * preferences node tag; any exception while scanning yields false rather than propagating.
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

			// Whether the file carries the workspace-version entry key decides which node set to
			// expect: versioned files use the node names from `PreferencesStorage`, older ones the
			// fixed literal names.
			Pattern versionPattern = Pattern.compile("<\\s*entry\\s+key\\s*=\\s*\"" + SettingsNode.WORKSPACE_FILE_VERSION.getTagTitle() + "\"");
			boolean hasVersion = searchInFile(file, versionPattern);

			List<Pattern> patternsInSequence = new ArrayList<>();

			if (hasVersion) {
				patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" + PreferencesStorage.getClientNodeName() + "\"\\s*>"));
				patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" + PreferencesStorage.getCommonNodeName() + "\"\\s*>"));
				patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"" + PreferencesStorage.getJForexNodeName() + "\"\\s*>"));
			} else {
				patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"charts\"\\s*>"));
				patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"client\"\\s*>"));
				patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"common\"\\s*>"));
				patternsInSequence.add(Pattern.compile("<\\s*node\\s+name\\s*=\\s*\"jforex\"\\s*>"));
			}

			// Each pattern triggers a separate full scan of the file, and all must be found for
			// true. Their relative order in the file is not checked, only that each appears on
			// some line.
			boolean foundAll = true;
			for (Pattern pattern : patternsInSequence) {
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
	 * A null or empty line, or a null pattern, never matches. Otherwise `find` lets the pattern
	 * match anywhere inside the line.
	 */
	private boolean searchInLine(String line, Pattern pattern) {
		if (line == null || line.equals("") || pattern == null) {
			return false;
		}

		Matcher matcher = pattern.matcher(line);
		boolean ret = false;
		if (matcher.find()) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Reads the file split on "\n" and stops at the first matching line. A pattern that spans a
	 * line break therefore never matches. A missing file or a read error gives false, and the
	 * error is logged.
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
				String line = s.next();
				if (searchInLine(line, pattern)) {
					return true;
				}
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			return false;
		} finally {
			if (s != null) {
				s.close();
			}
		}
		return false;
	}

	/**
	 * Extension checks run in a fixed order, and the first match wins. A null file, or one
	 * matching no branch, is silently ignored.
	 */
	public void processFile(File file) {
		if (file == null) {
			return;
		}

		if (isJFX(file)) {
			JFXPack pack = null;
			// A pack that cannot be loaded is logged and the import stops, since `pack` is needed
			// below.
			try {
				pack = JFXPack.loadFromPack(file);
			} catch (Exception ex) {
                LOGGER.error(ex.getMessage(), ex);
				return;
			}
			// Packs carrying converter files are not imported. A failing warning dialog is only
			// logged, so the localized warning notification is still posted.
			if (pack.hasConverterFiles()) {
				try {
					IMqlDetectorService mqlDetectorService = PlatformServiceProvider.getInstance().getMqlDetectorService();
					mqlDetectorService.showMqlWarningDialog();
				} catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
				}
                String converterNotSupported = LocalizationManager.getText("converter.not.supported");
				NotificationUtilsProvider.getNotificationUtils().postWarningMessage(converterNotSupported);
                LOGGER.warn(converterNotSupported);
				return;
			}
			Class<?> clazz = pack.getTargetClass();
			// The loaded class is tested as indicator first, then strategy, then plugin; a class
			// implementing none of these is ignored.
			if (IIndicator.class.isAssignableFrom(clazz)) {
				addIndicator(file);
			} else if (IStrategy.class.isAssignableFrom(clazz)) {
				addStrategy(file);
			} else if (Plugin.class.isAssignableFrom(clazz)) {
				addPlugin(file);
			}
		} else if (isJAVA(file)) {
			// Java sources are classified by a text search rather than by compiling them.
			if (isLarge(file)) {
				return;
			}
			if (implementsInterface(file, "IIndicator")) {
				addIndicator(file);
			} else if (implementsInterface(file, "IStrategy")) {
				addStrategy(file);
			} else if (extendsClass(file, "Plugin")) {
				addPlugin(file);
			}
		} else if (isJAR(file)) {
			addPlugin(file);
        } else if (isTMPL(file)) {
			addTemplate(file);
		} else if (isMQ4(file) || isMQ5(file)) {
			try {
				IMqlDetectorService mqlDetectorService = PlatformServiceProvider.getInstance().getMqlDetectorService();
				mqlDetectorService.showMqlWarningDialog();
			} catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
			}
            String converterNotSupported = LocalizationManager.getText("converter.not.supported");
			NotificationUtilsProvider.getNotificationUtils().postWarningMessage(converterNotSupported);
            LOGGER.warn(converterNotSupported);
			// MQ4 and MQ5 files only produce the warning and are never imported here.
			return;
        } else if (isWorkspaceXMLFile(file)) {
			applyWorkspace(file);
		} else if (isWorkspaceBackupFile(file)) {
			applyWorkspaceBackup(file);
		}
	}

	/**
	 * Registers an MQ source as a custom indicator or a strategy and publishes a compile-and-run
	 * event for it. Indicators are saved to the settings storage as a `CustomIndicatorBean` keyed
	 * by the new tree node's id.
	 */
	private void processMqFile(File file) {
		if (file == null || isLarge(file)) {
			return;
		}

		WorkspaceNodeFactory workspaceNodeFactory = ((JForexClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceNodeFactory();
		WorkspaceJTree workspaceJTree = ((JForexClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceJTree();
		ClientSettingsStorage clientSettingsStorage = ((ClientSettingsStorage) GreedContext.get("settingsStorage"));

		File tmp = file;
		if (tmp.exists()) {
			CompileAndRunAction runAction;
			// A file with an "#property indicator_" line becomes an indicator; every other MQ file
			// is treated as a strategy.
			if (isMQ4IndicatorFile(tmp)) {
				CustIndicatorWrapper rc = new CustIndicatorWrapper();
				rc.setSourceFile(tmp);
				CustIndTreeNode custIndTreeNode = workspaceNodeFactory.createCustIndTreeNodeFrom(rc);
				workspaceJTree.addCustIndTreeNode(custIndTreeNode);
				clientSettingsStorage.save(new CustomIndicatorBean(custIndTreeNode.getId(), rc.getSourceFile(), rc.getBinaryFile()));
				runAction = new CompileAndRunAction(this, rc, getTreeNode(rc.getSourceFile()), false, false, null);
			} else {
				// The strategy is added first so that `getTreeNode` can find its tree node when
				// the action is built.
				addStrategy(tmp);
				StrategyWrapper rc = new StrategyWrapper();
				rc.setSourceFile(file);
				runAction = new CompileAndRunAction(this, rc, getTreeNode(tmp), false, false, null);
			}

			GreedContext.publishEvent(runAction);
		}

	}

	private boolean isMQ4IndicatorFile(File file) {
		Pattern pattern = Pattern.compile("#property\\s+indicator_");
		boolean matches = searchInFile(file, pattern);
		return matches;
	}

	/**
	 * `File.length()` returns 0 for a file that does not exist, so a missing file is never
	 * considered large.
	 */
	private boolean isLarge(File file) {
		long size = file.length();
		return size > MAX_JAVA_SIZE;
	}

	/**
	 * Builds the pattern from the file name, e.g. "MyInd.java" gives
	 * "MyInd\s+implements\s+IIndicator". This matches "class MyInd implements IIndicator" but not
	 * "class MyInd implements IFoo, IIndicator", where another name comes first.
	 */
	private boolean implementsInterface(File file, String interfaceName) {
		String className = file.getName().replace(".java", "");
		Pattern pattern = Pattern.compile(className + "\\s+implements\\s+" + interfaceName);
		return searchInFile(file, pattern);
	}

	/**
	 * Same approach as `implementsInterface`: "MyPlugin.java" gives "MyPlugin\s+extends\s+Plugin",
	 * which must appear within one line.
	 */
	private boolean extendsClass(File file, String parentClassName) {
		String className = file.getName().replace(".java", "");
		Pattern pattern = Pattern.compile(className + "\\s+extends\\s+" + parentClassName);
		return searchInFile(file, pattern);
	}

	private void applyWorkspace(File file) {
		MouseController.openWorkspace(file);

	}

	private void applyWorkspaceBackup(File file) {
		MouseController.restoreExternalBackupFile(file);
	}

	/**
	 * Does nothing when the client runs as the XAU deliverable or in contest mode. Otherwise the
	 * single file is passed to the strategies toolbar as a one-element list.
	 */
	private void addStrategy(File file) {
		if (!GreedContext.isDeliverableXAU() && !GreedContext.isContest() )
		{
			List<File> fileList = new ArrayList<File>();
	        fileList.add(file);
	
	        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager") ;
	
	        layoutManager.getStrategiesPanel().getToolbar().selectStrategiesFiles((JFrame) GreedContext.get("clientGui"), fileList, true, false, false);
    	}
    }

	/**
	 * Wraps the file in a `FileHolder` and runs the open action with a null argument. Any failure
	 * is logged and not rethrown.
	 */
	private void addPlugin(File file) {
		try {
			OpenPluginAction action = new OpenPluginAction(new FileHolder(file));
			action.execute(null);
		} catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Same pattern as `addPlugin`, using the custom indicator open action.
	 */
	private void addIndicator(File file) {
		try {
			OpenCustIndAction action = new OpenCustIndAction(new FileHolder(file));
			action.execute(null);
		} catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Works only when the layout manager is the JForex variant. For any other manager, or none,
	 * the template is ignored. The tree node is added even if the template then fails to load.
	 */
	private void addTemplate(File file) {
		Object omgr = GreedContext.get("layoutManager");
		if (omgr != null
				&& omgr instanceof ClientFormLayoutManager) {
			ClientFormLayoutManager mgr = (ClientFormLayoutManager) GreedContext.get("layoutManager");
			if (mgr instanceof JForexClientFormLayoutManager) {
				JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) mgr;
				FileHolder fileHolder = new FileHolder(file);
			    CustomChartTemplateTreeNode chartTemplateTreeNode = layoutManager.getWorkspaceHelper().addCustomChartTemplateTreeNode(fileHolder);

			    IChartTemplateSettingsStorage storage = GreedContext.getChartTemplateSettingsStorage();
			    ChartBean chartBean = storage.loadChartTemplate(file);
			    // A template that loads to null stays in the tree but is not opened or recorded as
			    // recent. When it loads, it opens with the first instrument stored in the bean.
			    if (chartBean != null) {
			        layoutManager.getTreeActionFactory().createAction(TreeActionType.OPEN_CHART_TEMPLATE).execute(new Object[]{null, chartBean.getInstruments()[0], chartBean});
			        layoutManager.getWorkspaceHelper().addRecentChartTemplateTreeNode(chartTemplateTreeNode.getId(), fileHolder);
			    }
			}
		}
	}


	/**
	 * These suffix checks are case-sensitive `endsWith` tests on the name, and all return false
	 * for a null file.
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

	public static boolean isJAR(File file) {
		return file != null && file.getName() != null && file.getName().endsWith(JAR_EXTENSION);
	}

	public static boolean isMQ4(File file) {
		return file != null && file.getName() != null && file.getName().endsWith(MQ4_EXTENSION);
	}

	public static boolean isMQ5(File file) {
		return file != null && file.getName() != null && file.getName().endsWith(MQ5_EXTENSION);
	}

	/**
	 * Looks up the workspace node whose source file matches. It returns null when no node is
	 * found, or when the node found is not a service node.
	 */
	private AbstractServiceTreeNode getTreeNode(File sourceFile) {
		JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
		WorkspaceRootNode workspaceRootNode = (WorkspaceRootNode) layoutManager.getWorkspaceJTree().getModel().getRoot();
		WorkspaceTreeNode service = workspaceRootNode.getServiceBySourceFile(sourceFile);
		if (!(service instanceof AbstractServiceTreeNode)) {
			return null;
		} else {
			return (AbstractServiceTreeNode) service;
		}
	}

	/**
	 * True when ".backup_" occurs after the first character of the name, e.g. "ws.xml.backup_1". A
	 * name that starts with ".backup_" gives index 0 and is rejected.
	 */
	public boolean isWorkspaceBackupFile(File f) {
		String name = f.getName();
		return name.lastIndexOf(".backup_") > 0;
	}

}
