/*
 * Parses the users XML file into a Users object, or returns null when the file is missing or
 * empty. The root's direct child elements are dispatched by tag name. Disclaimer and deviceID
 * elements are built inline, lastLogin and environment elements go to helpers, and unknown tags
 * are ignored. Each helper catches and logs its own failures, so one bad entry loses only itself,
 * while a file that cannot be parsed at all still makes read throw. The account service must be
 * set before any encoded name or token is read.
 */
package com.dalralix.login.service.account.storage.impl;

import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.service.account.DeviceIDBean;
import com.dalralix.login.service.account.DisclaimerBean;
import com.dalralix.login.service.account.LastLoginBean;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.Users;
import com.dalralix.login.service.account.storage.api.IAccountReader;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.util.EncoderUtil;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the users file that XMLAccountWriter writes. Names stored with encoded="true" and the
 * remember-me tokens are decoded with the account service's id; a token that cannot be decoded
 * is dropped and its user marked, so the service can delete it.
 */
public class XMLAccountReader implements IAccountReader {

    private static final Logger LOGGER = LoggerFactory.getLogger(XMLAccountReader.class);

    private IAccountService accountService;

    @Override
    public Users read() throws Exception {
        if (!UsersStorageUtils.isUsersFileExists()) {
            return null;
        }
        File usersFile = UsersStorageUtils.getUsersFile(false);
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(usersFile);
        Element root = doc.getDocumentElement();

        Users users = new Users();
        // Walks only the root's direct children; the helpers reach the elements nested below them.
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            switch (element.getTagName()) {
            case "disclaimer":
                // A missing agree attribute reads as an empty string, which parseBoolean turns
                // into false.
                users.setDisclaimerBean(new DisclaimerBean(Boolean.parseBoolean(element.getAttribute("agree"))));
                break;
            case "deviceID":
                // The id is the element's trimmed text, so whitespace around it in the file does
                // not change it.
                users.setDeviceIDBean(new DeviceIDBean(element.getAttribute("device-name"), element.getAttribute("device-os"),
                        element.getTextContent().trim()));
                break;
            case "lastLogin":
                readLastLogin(element, users);
                break;
            case "environment":
                readEnvironment(element, users);
                break;
            default:
                break;
            }
        }
        return users;
    }

    private void readLastLogin(Element lastLoginElement, Users users) {
        Element environmentElement = firstChild(lastLoginElement, "environment");
        Element userNameElement = firstChild(lastLoginElement, "user-name");
        // A lastLogin entry that lacks either child is skipped without a log message.
        if (environmentElement == null || userNameElement == null) {
            return;
        }
        try {
            PlatformEnvironment platformEnvironment = PlatformEnvironment.fromValue(environmentElement.getAttribute("name"));
            String userName = readUserName(userNameElement);
            // The first entry creates the bean and later entries add to it; a repeated environment
            // overwrites the earlier name.
            LastLoginBean lastLoginBean = users.getLastLoginBean();
            if (lastLoginBean == null) {
                users.setLastLoginBean(new LastLoginBean(platformEnvironment, userName));
            } else {
                lastLoginBean.add(platformEnvironment, userName);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void readEnvironment(Element environmentElement, Users users) {
        PlatformEnvironment platformEnvironment;
        try {
            // If fromValue throws, the whole block is skipped together with all its users.
            platformEnvironment = PlatformEnvironment.fromValue(environmentElement.getAttribute("name"));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return;
        }
        // getElementsByTagName searches all descendants, not only direct children, so user-name
        // elements at any depth are read.
        NodeList userNameElements = environmentElement.getElementsByTagName("user-name");
        for (int i = 0; i < userNameElements.getLength(); i++) {
            Element userNameElement = (Element) userNameElements.item(i);
            try {
                String userName = readUserName(userNameElement);
                Element rememberMeElement = firstChild(userNameElement, "remember-me");
                // A missing remember-me child, or text other than true in any case, leaves
                // remember-me off.
                boolean rememberMe = rememberMeElement != null && Boolean.parseBoolean(rememberMeElement.getTextContent().trim());
                UserBean userBean = new UserBean(platformEnvironment, userName, rememberMe, null);

                Element tokenElement = firstChild(userNameElement, "remember-me-token");
                if (tokenElement != null) {
                    // The index attribute gives the password length for the fictive password,
                    // which stays 0 when the attribute is absent. A non-numeric index throws, and
                    // the outer catch drops this user.
                    String index = tokenElement.getAttribute("index");
                    if (!index.isEmpty()) {
                        userBean.setPasswordLength(Integer.parseInt(index));
                    }
                    try {
                        // A decode failure keeps the user but leaves the token null and marks it
                        // as not decoded; without a token element the marker stays null.
                        userBean.setRememberMeToken(EncoderUtil.decode(tokenElement.getTextContent().trim(), accountService.getId()));
                        userBean.setTokenSuccessfullyDecoded(Boolean.TRUE);
                    } catch (Exception e) {
                        LOGGER.error("Cannot decode the remember me token of " + userName, e);
                        userBean.setTokenSuccessfullyDecoded(Boolean.FALSE);
                    }
                }
                users.addUser(userBean);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    private String readUserName(Element userNameElement) throws Exception {
        String name = userNameElement.getAttribute("name");
        // Only encoded="true", in any case, triggers decoding; otherwise the attribute is used as
        // it is, an empty string when absent.
        if (Boolean.parseBoolean(userNameElement.getAttribute("encoded"))) {
            name = EncoderUtil.decode(name, accountService.getId());
        }
        return name;
    }

    /**
     * Unlike getElementsByTagName, this looks only at direct children and returns the first match,
     * or null.
     */
    private static Element firstChild(Element parent, String tagName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && tagName.equals(((Element) node).getTagName())) {
                return (Element) node;
            }
        }
        return null;
    }

    @Override
    public void setAccountService(IAccountService accountService) {
        this.accountService = accountService;
    }
}
