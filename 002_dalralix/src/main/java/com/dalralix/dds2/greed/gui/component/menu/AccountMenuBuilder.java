/*
 * Builds the account menu from platform settings. createAccountMenuItems first fills a map from
 * name to menu item: optional create-demo and create-live items, a password item that is always
 * present, and report items chosen from the comma-separated "reports" property.
 * addAccountMenuItems then reads that map in a fixed order and adds the items in groups, placing a
 * separator only after a group that received at least one item. The "password" entry is added to
 * the map before the report items, so a report entry with the same name replaces it.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.CollectionUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.util.ImageFactory;
import com.dalralix.util.OperatingSystemType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.apache.commons.lang3.StringUtils;

class AccountMenuBuilder {

    /**
     * Account item keys in their canonical order. The "reports" property decides which of these
     * keys are included, but the order comes from this list, not from the property.
     */
    static final LinkedList<String> ACCOUNT_ITEMS = new LinkedList<String>();

    static {
        ACCOUNT_ITEMS.add("trader_sll");
        ACCOUNT_ITEMS.add("my_status");
        ACCOUNT_ITEMS.add("self_traded_volume");
        ACCOUNT_ITEMS.add("self_cust_traded_volume");
        ACCOUNT_ITEMS.add("my_commission");
        ACCOUNT_ITEMS.add("rollover_policy");
        ACCOUNT_ITEMS.add("client_commissions");
        ACCOUNT_ITEMS.add("action_log");
        ACCOUNT_ITEMS.add("trader_sll_action_log");
        ACCOUNT_ITEMS.add("authorized_devices");
        ACCOUNT_ITEMS.add("trader_top_up");
        ACCOUNT_ITEMS.add("funds_management");
        ACCOUNT_ITEMS.add("client_accounts_manager");
        ACCOUNT_ITEMS.add("action_log_manager");
        ACCOUNT_ITEMS.add("trading_accounts");
        ACCOUNT_ITEMS.add("password");
    }

    /**
     * Fills accountMenu in place. The menu is expected to be empty on entry, because the only
     * cleanup is removing a trailing separator afterwards.
     */
    void createAccountMenuItems(BaseMainMenu mainMenu, CommonMenu accountMenu) {
        Properties properties = (Properties) GreedContext.get("properties");
        Map<String, JMenuItem> menuItemsByName = new HashMap<String, JMenuItem>();
        JMenuItem item;

        if (CreateAccountMenuAction.isCreateDemoAccountMenuEnabled()) {
            String label = "menu.item.create.demo.account";
            item = new CommonMenuItem(label);
            item.setAction(new CreateAccountMenuAction(label, "open.demo.url", false));

            menuItemsByName.put(label, item);
        }

        if (CreateAccountMenuAction.isCreateLiveAccountMenuEnabled()) {
            String label = "menu.item.create.live.account";
            CommonMenuItem cmi = new CommonMenuItem(label);
            cmi.setAction(new CreateAccountMenuAction(label, "open.live.url", true));

            // On macOS a pre-resized, theme-aware icon is set directly. Other platforms use the
            // item's own resizable icon support.
            if (OperatingSystemType.MACOSX) {
                Icon icon = ImageFactory.getResizedIcon(
                        "account.png",
                        ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE,
                        "CustomIcons" + '.' + "menuGreyShiftPercent",
                        ImageFactory.DEFAULT_IMAGE_RATIO
                );
                cmi.setIcon(icon);
            } else {
                cmi.setResizableIcon("account.png", null, true);
            }

            menuItemsByName.put(label, cmi);
        }

        item = new CommonMenuItem("password");
        item.setAction(new ReportMenuAction("password"));
        menuItemsByName.put("password", item);

        // Example: reports="my_status,password". itemsFromProperties becomes [my_status,
        // password], and the loop adds them in ACCOUNT_ITEMS order, with trader_top_up between
        // them when showAccountTopUpItem() is true. The split does not trim, so "my_status,
        // password" would yield " password", which no key matches.
        String reportsFromProperties = properties.getProperty("reports");
        List<String> itemsFromProperties = Collections.emptyList();
        LinkedList<String> accountMenuItemNames = new LinkedList<String>();
        // When "reports" is blank or missing, no report names are chosen at all. In that case even
        // trader_top_up is skipped, although it does not need to be listed in the property.
        if (StringUtils.isNotBlank(reportsFromProperties)) {
            itemsFromProperties = Arrays.asList(reportsFromProperties.split(","));

            if (ObjectUtils.isNotNullOrEmpty(itemsFromProperties)) {
                for (String string : ACCOUNT_ITEMS) {
                    // trader_top_up is included without being listed in the property, but only on
                    // the Dalralix platform in live mode. The && binds tighter than ||, so the
                    // condition reads contains(string) || (top-up and allowed).
                    if (itemsFromProperties.contains(string) || "trader_top_up".equals(string) && showAccountTopUpItem()) {
                        accountMenuItemNames.add(string);
                    }
                }
            }
        }

        // Names from the property that are neither chosen account items nor in
        // ReportsMenuBuilder.REPORT_ITEMS, as computed by CollectionUtils.except. They are
        // appended after the account items and get map entries like the others.
        List<String> notAccountItems = CollectionUtils.except(itemsFromProperties, accountMenuItemNames);
        notAccountItems = CollectionUtils.except(notAccountItems, ReportsMenuBuilder.REPORT_ITEMS);
        if (!notAccountItems.isEmpty()) {
            accountMenuItemNames.addAll(notAccountItems);
        }

        // Each chosen name becomes a menu item whose label key and report action both use that
        // name.
        for (final String string: accountMenuItemNames) {
            item = new CommonMenuItem(string);
            item.setAction(new ReportMenuAction(string));
            menuItemsByName.put(string, item);
        }

        // The layout pass can leave a separator as the last component, so it is removed right
        // after.
        addAccountMenuItems(menuItemsByName, accountMenu);

        /* Remove the trailing separator */
        int count = accountMenu.getMenuComponentCount();
        if ((count > 0) && (accountMenu.getMenuComponent(count - 1) instanceof JSeparator)) {
            accountMenu.remove(count - 1);
        }

        // BaseMainMenu is a validate root, so validate() lays out the bar and its menus again
        // after the changes.
        mainMenu.validate();
    }

    /**
     * Adds items by name in a fixed order, skipping names that are absent from the map. addedSep
     * is set when a group adds something and is cleared after each separator. This prevents two
     * separators in a row and prevents a separator at the top.
     */
    private void addAccountMenuItems(Map<String, JMenuItem> menuItemsByName, CommonMenu accountMenu) {
        boolean addedSep = false;

        // Create Live/Demo Account
        if (!GreedContext.isLive()) {
            if (menuItemsByName.containsKey("menu.item.create.live.account")) {
                accountMenu.add(menuItemsByName.get("menu.item.create.live.account"));
                addedSep = true;
            }
            if (menuItemsByName.containsKey("menu.item.create.demo.account")) {
                accountMenu.add(menuItemsByName.get("menu.item.create.demo.account"));
                addedSep = true;
            }
            if (addedSep) {
                accountMenu.addSeparator();
                addedSep = false;
            }
        }
        // Trader SLL
        if (menuItemsByName.containsKey("trader_sll")) {
            accountMenu.add(menuItemsByName.get("trader_sll"));
            addedSep = true;
        }
        // My Status
        if (menuItemsByName.containsKey("my_status")) {
            accountMenu.add(menuItemsByName.get("my_status"));
            addedSep = true;
        }
        // Self traded volume
        if (menuItemsByName.containsKey("self_traded_volume")) {
            accountMenu.add(menuItemsByName.get("self_traded_volume"));
            addedSep = true;
        }
        // Self cust traded volume
        if (menuItemsByName.containsKey("self_cust_traded_volume")) {
            accountMenu.add(menuItemsByName.get("self_cust_traded_volume"));
            addedSep = true;
        }

        // My commission
        if (menuItemsByName.containsKey("my_commission")) {
            accountMenu.add(menuItemsByName.get("my_commission"));
            addedSep = true;
        }

        // Rollover policy
        if (menuItemsByName.containsKey("rollover_policy")) {
            accountMenu.add(menuItemsByName.get("rollover_policy"));
            addedSep = true;
        }

        // Action Log
        if (menuItemsByName.containsKey("action_log")) {
            accountMenu.add(menuItemsByName.get("action_log"));
            addedSep = true;
        }

        // Trader SLL Action Log
        if (menuItemsByName.containsKey("trader_sll_action_log")) {
            accountMenu.add(menuItemsByName.get("trader_sll_action_log"));
            addedSep = true;
        }

        // Client commissions
        if (menuItemsByName.containsKey("client_commissions")) {
            accountMenu.add(menuItemsByName.get("client_commissions"));
            addedSep = true;
        }

        if (addedSep) {
            accountMenu.addSeparator();
            addedSep = false;
        }

        // Account Top-up
        if (menuItemsByName.containsKey("trader_top_up") && showAccountTopUpItem()) {
            accountMenu.add(menuItemsByName.get("trader_top_up"));
            addedSep = true;
        }

        // Funds Management
        if (menuItemsByName.containsKey("funds_management")) {
            accountMenu.add(menuItemsByName.get("funds_management"));
            addedSep = true;
        }

        if (addedSep) {
            accountMenu.addSeparator();
            addedSep = false;
        }

        if (menuItemsByName.containsKey("client_accounts_manager")) {
            accountMenu.add(menuItemsByName.get("client_accounts_manager"));
            addedSep = true;
        }

        if (menuItemsByName.containsKey("action_log_manager")) {
            accountMenu.add(menuItemsByName.get("action_log_manager"));
            addedSep = true;
        }

        if (addedSep) {
            accountMenu.addSeparator();
            addedSep = false;
        }

        // Trading Accounts
        if (menuItemsByName.containsKey("trading_accounts")) {
            accountMenu.add(menuItemsByName.get("trading_accounts"));
            addedSep = true;
        }

        // Open Demo
        if (GreedContext.isLive() && menuItemsByName.containsKey("menu.item.create.demo.account")) {
            accountMenu.add(menuItemsByName.get("menu.item.create.demo.account"));
            addedSep = true;
        }

        // addedSep is not cleared after this separator, because no later group adds another
        // separator.
        if (addedSep) {
            accountMenu.addSeparator();
        }

        // Authorized devices
        if (menuItemsByName.containsKey("authorized_devices")) {
            accountMenu.add(menuItemsByName.get("authorized_devices"));
        }

        // Password
        if (menuItemsByName.containsKey("password")) {
            accountMenu.add(menuItemsByName.get("password"));
        }

    }

    /**
     * True only on the Dalralix platform in a live session. It is used both when choosing names
     * and when placing the item.
     */
    private boolean showAccountTopUpItem() {
        return GreedContext.isDalralixPlatform() && GreedContext.isLive();
    }
}
