/*
 * Fills the Reports menu from the comma-separated reports property, grouping known report keys
 * between separators in a fixed order. createReportsMenuItems works in two passes: it first turns
 * the wanted keys into CommonMenuItems stored by key in a map, then takes them out group by group.
 * Each item is removed once added, so the last loop sees only leftovers. When running from SWFX
 * only the remote strategy log item can appear; otherwise REPORT_ITEMS sets the order, a currency
 * exposure item is added unless the deliverable is XAU, and keys outside REPORT_ITEMS go last.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.detached.CurrencyExposureFrame;
import com.dalralix.dds2.greed.util.CollectionUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.apache.commons.lang3.StringUtils;

public class ReportsMenuBuilder {
    /**
     * STRATEGY_LOG_KEY is the report key handed to ReportMenuAction for the strategy log, while
     * its menu entry is stored and looked up under menu.item.view.remote.strategy.log.
     */
    public static final String STRATEGY_LOG_KEY = "strategy_log";

    /**
     * This key and the next one never get a menu item, even when the reports property lists them.
     */
    private static final String SMS_NOTIF_KEY = "sms_notificator";
    private final static String SIGNAL_SERVER_KEY = "signal_server_consumer";
    
    //Known report items in their preferred order.
    final static LinkedList<String> REPORT_ITEMS = new LinkedList<String>();
    static {
        // Only membership and position in this list matter: a key appears in the menu before the
        // keys listed after it here, whatever its position in the reports property. For example,
        // reports=trade_log,portfolio_client yields portfolio_client before trade_log.
        REPORT_ITEMS.add("portfolio_client");
        REPORT_ITEMS.add("portfolio_manager");
        REPORT_ITEMS.add("portfolio_self_kakaku");
        REPORT_ITEMS.add("portfolio_statement_jp");        
        REPORT_ITEMS.add("intraday_manager");
        REPORT_ITEMS.add("intraday_client");
        REPORT_ITEMS.add("intraday_report");
        REPORT_ITEMS.add("intraday_report");
        REPORT_ITEMS.add("position_manager");
        REPORT_ITEMS.add("position_report");
        REPORT_ITEMS.add("position_client");
        REPORT_ITEMS.add("position_report");
        REPORT_ITEMS.add("annual_report");
        REPORT_ITEMS.add("consolidated_report");
        REPORT_ITEMS.add("spread_commission");
        REPORT_ITEMS.add("deposit_receipt");
        REPORT_ITEMS.add("activity_log");
        REPORT_ITEMS.add("merge_log");
        REPORT_ITEMS.add("trade_log");
        REPORT_ITEMS.add("menu.item.view.remote.strategy.log");
    }
    
    void createReportsMenuItems(BaseMainMenu mainMenu, CommonMenu reportsMenu) {
        // Expects GreedContext to hold a Properties object under properties; it is only read in
        // the non-SWFX branch.
        Properties properties = (Properties) GreedContext.get("properties");
    	Map<String, JMenuItem> menuItemsByName = new HashMap<String, JMenuItem>();
        if (GreedContext.isRunFromSWFX()) {
            // In SWFX mode the reports property is ignored entirely, and the strategy log item is
            // the only candidate.
            if (isStrategyLogEnabled()) {
                JMenuItem menuItem = new CommonMenuItem();
                menuItem.setAction(new ReportMenuAction(STRATEGY_LOG_KEY));
                menuItemsByName.put("menu.item.view.remote.strategy.log", menuItem);
            }
        } else {
            String list = properties.getProperty("reports");
            List<String> reports = Collections.emptyList();
            
            LinkedList<String> buildedList = new LinkedList<String>();
            
            if (StringUtils.isNotBlank(list)) {
                // Entries are split on commas without trimming, so reports=trade_log, activity_log
                // yields ' activity_log' with a leading space, which matches no key in
                // REPORT_ITEMS or in the checks below.
                reports = Arrays.asList(list.split(","));

                //first goes reports in correct order.
                // It needs to skip reports that are not in the received list
                if (ObjectUtils.isNotNullOrEmpty(reports)) {
                    for (String item : REPORT_ITEMS) {
                        if (reports.contains(item) 
                                || ("menu.item.view.remote.strategy.log".equals(item) && !GreedContext.isDeliverableXAU())) {
                            buildedList.add(item); 
                        }
                    }
                }
                
                //Add last item that are not present in to pre defined list.
                List<String> remainElems = CollectionUtils.except(reports, buildedList);
                //but we don't need account keys
                remainElems = CollectionUtils.except(remainElems, AccountMenuBuilder.ACCOUNT_ITEMS);
                // Keys outside REPORT_ITEMS are appended after the known ones, once the entries
                // already in buildedList and the account keys from AccountMenuBuilder have been
                // taken out.
                if (!remainElems.isEmpty()) {
                    buildedList.addAll(remainElems);
                }
            }
            
            for(String item : buildedList) {
                JMenuItem menuItem = null;
                
                // When the strategy log is enabled, its item runs ReportMenuAction with
                // STRATEGY_LOG_KEY, and calling setText after setAction makes the label the menu
                // key instead of text taken from the action.
                if ("menu.item.view.remote.strategy.log".equals(item) && isStrategyLogEnabled()) {
                    menuItem = new CommonMenuItem();

                    menuItem.setAction(new ReportMenuAction(STRATEGY_LOG_KEY));
                    menuItem.setText("menu.item.view.remote.strategy.log");
                    menuItemsByName.put(item, menuItem);
                } else if (!SMS_NOTIF_KEY.equals(item) && !SIGNAL_SERVER_KEY.equals(item)) {
                    menuItem = new CommonMenuItem(item);
    
                    menuItem.setAction(new ReportMenuAction(item));
                    menuItemsByName.put(item, menuItem);
                }
                
                if (menuItem != null) {
                    // For an XAU deliverable, every built item except activity_log and trade_log
                    // is hidden rather than left out, so it still sits in the menu and counts as
                    // one of its components.
                    if (GreedContext.isDeliverableXAU() && !"activity_log".equals(item) && !"trade_log".equals(item)) {
                        menuItem.setVisible(false);
                    }
                }
            }
            
            // Each click on the currency exposure item constructs and displays a new
            // CurrencyExposureFrame.
            if (!GreedContext.isDeliverableXAU()) {
                JMenuItem item = new CommonMenuItem();
                item.setAction(new AbstractAction("menu.item.currency.exposure") {
                    private static final long serialVersionUID = -3543163515554828960L;

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        CurrencyExposureFrame exposure =new CurrencyExposureFrame();
                        exposure.display();
                    }
                });
                menuItemsByName.put("menu.item.currency.exposure", item);
            }
        }

        // build group of report menu items
        // SWFX only shows remote strategy log item
        if (GreedContext.isRunFromSWFX()) {
            // In SWFX mode the map holds at most this one item, and it is added only while the
            // strategy log is enabled.
            if (menuItemsByName.containsKey("menu.item.view.remote.strategy.log") && isStrategyLogEnabled()) {
                reportsMenu.add(menuItemsByName.get("menu.item.view.remote.strategy.log"));
            }
        } else {
            // report viewer is the first
            boolean addSeparator = false;
            // Each group below adds an item only if its key is in the map, then removes it, so the
            // final loop sees only keys that no group claimed. addSeparator records that the
            // current group is non-empty, which keeps empty groups from producing doubled
            // separators.
            if (menuItemsByName.containsKey("menu.item.fxdd.report.viewer")) {
                reportsMenu.add(menuItemsByName.get("menu.item.fxdd.report.viewer"));
                menuItemsByName.remove("menu.item.fxdd.report.viewer");
                addSeparator = true;
            }
            // then goes fx portfolio statements
            if (menuItemsByName.containsKey("portfolio_client")) {
                // add client portfolio statement
                reportsMenu.add(menuItemsByName.get("portfolio_client"));
                menuItemsByName.remove("portfolio_client");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("portfolio_manager")) {
                // add manager portfolio statement
                reportsMenu.add(menuItemsByName.get("portfolio_manager"));
                menuItemsByName.remove("portfolio_manager");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("portfolio_self_kakaku")) {
                // add client portfolio statement
                reportsMenu.add(menuItemsByName.get("portfolio_self_kakaku"));
                menuItemsByName.remove("portfolio_self_kakaku");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("portfolio_statement_jp")) {
                // add client portfolio and collateral statement
                reportsMenu.add(menuItemsByName.get("portfolio_statement_jp"));
                menuItemsByName.remove("portfolio_statement_jp");
                addSeparator = true;
            }
            // then goes fx intraday statements
            if (addSeparator) {
                reportsMenu.addSeparator();
                addSeparator = false;
            }
            if (menuItemsByName.containsKey("intraday_manager")) {
                // add manager intraday statement
                reportsMenu.add(menuItemsByName.get("intraday_manager"));
                menuItemsByName.remove("intraday_manager");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("intraday_client")) {
                // add client intraday statement
                reportsMenu.add(menuItemsByName.get("intraday_client"));
                menuItemsByName.remove("intraday_client");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("intraday_report")) {
                // add broker intraday statement
                reportsMenu.add(menuItemsByName.get("intraday_report"));
                menuItemsByName.remove("intraday_report");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("intraday_report")) {
                // add intraday statement
                reportsMenu.add(menuItemsByName.get("intraday_report"));
                menuItemsByName.remove("intraday_report");
                addSeparator = true;
            }
            // then goes fx positions open statements
            if (menuItemsByName.containsKey("position_manager")) {
                // add manager positions statement
                reportsMenu.add(menuItemsByName.get("position_manager"));
                menuItemsByName.remove("position_manager");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("position_report")) {
                // add broker positions statement
                reportsMenu.add(menuItemsByName.get("position_report"));
                menuItemsByName.remove("position_report");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("position_client")) {
                // add client positions statement
                reportsMenu.add(menuItemsByName.get("position_client"));
                menuItemsByName.remove("position_client");
                addSeparator = true;
            }
            if (menuItemsByName.containsKey("position_report")) {
                // add positions statement
                reportsMenu.add(menuItemsByName.get("position_report"));
                menuItemsByName.remove("position_report");
                addSeparator = true;
            }
            // then goes annual report
            if (menuItemsByName.containsKey("annual_report")) {
                reportsMenu.add(menuItemsByName.get("annual_report"));
                menuItemsByName.remove("annual_report");
                addSeparator = true;
            }
            // then goes consolidated report
            if (menuItemsByName.containsKey("consolidated_report")) {
                reportsMenu.add(menuItemsByName.get("consolidated_report"));
                menuItemsByName.remove("consolidated_report");
                addSeparator = true;
            }
            // then goes spread commission report
            if (menuItemsByName.containsKey("spread_commission")) {
                reportsMenu.add(menuItemsByName.get("spread_commission"));
                menuItemsByName.remove("spread_commission");
                addSeparator = true;
            }
            // then goes deposit receipt report
            if (menuItemsByName.containsKey("deposit_receipt")) {
                reportsMenu.add(menuItemsByName.get("deposit_receipt"));
                menuItemsByName.remove("deposit_receipt");
                addSeparator = true;
            }
            // then goes activity log report
            if (addSeparator) {
                reportsMenu.addSeparator();
                addSeparator = false;
            }
            if (menuItemsByName.containsKey("activity_log")) {
                reportsMenu.add(menuItemsByName.get("activity_log"));
                menuItemsByName.remove("activity_log");
                addSeparator = true;
            }
            // then goes merge log report
            if (menuItemsByName.containsKey("merge_log")) {
                reportsMenu.add(menuItemsByName.get("merge_log"));
                menuItemsByName.remove("merge_log");
                addSeparator = true;
            }
            // then goes trade log report
            if (menuItemsByName.containsKey("trade_log")) {
                reportsMenu.add(menuItemsByName.get("trade_log"));
                menuItemsByName.remove("trade_log");
                addSeparator = true;
            }
            // add one more group for remote strategy
            if (menuItemsByName.containsKey("menu.item.view.remote.strategy.log") && isStrategyLogEnabled()) {
                reportsMenu.add(menuItemsByName.get("menu.item.view.remote.strategy.log"));
                menuItemsByName.remove("menu.item.view.remote.strategy.log");
                addSeparator = true;
            }
            // add separator
            if (addSeparator) {
                // addSeparator is not cleared here, so the check before the leftover items also
                // passes whenever an earlier group had items.
                reportsMenu.addSeparator();
            }
            // add separate currency exposure item
            if (menuItemsByName.containsKey("menu.item.currency.exposure")) {
                reportsMenu.add(menuItemsByName.get("menu.item.currency.exposure"));
                menuItemsByName.remove("menu.item.currency.exposure");
                addSeparator = true;
            }
            // now add all other report items
            if (addSeparator) {
                reportsMenu.addSeparator();
            }
            
            // Leftover items come out in HashMap iteration order, not in the order of the reports
            // property, and the three listed keys are skipped even when present.
            for (String itemName : menuItemsByName.keySet()) {
                //account creation and strategy log keys are skipped here
                if ("menu.item.create.live.account".equals(itemName) 
                        || "menu.item.create.demo.account".equals(itemName) 
                        || STRATEGY_LOG_KEY.equals(itemName)) {
                    continue;
                }

                reportsMenu.add(menuItemsByName.get(itemName));
            }         
        }
        
        // Only the very last component is checked, so a single trailing separator is dropped;
        // hidden items count as components, so a separator followed only by hidden items stays.
        int count = reportsMenu.getMenuComponentCount();
        if (count > 0 && reportsMenu.getMenuComponent(count - 1) instanceof JSeparator) {
            reportsMenu.remove(count - 1); //drop trailing separator
        }

        // Validates the main menu so the newly added items are laid out.
        mainMenu.validate();
    }

    /**
     * The strategy log counts as enabled only when the jss.logserver.url property is available and
     * the build is not the kakaku label; this check gates the item both when it is built and when
     * it is placed.
     */
    private boolean isStrategyLogEnabled() {
        return GreedContext.isPropertyAvailable("jss.logserver.url") && !GreedContext.IS_KAKAKU_LABEL;
    }
}
