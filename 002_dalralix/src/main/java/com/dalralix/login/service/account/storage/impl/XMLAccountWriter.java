/*
 * Builds an XML document from a Users object and writes it, indented and in UTF-8, to the users
 * file. write creates a "users" root and then appends, in this order, a disclaimer element, a
 * deviceID element, lastLogin entries and one environment element per platform environment. Each
 * environment holds user-name children with remember-me and optional remember-me-token elements.
 * User names and remember-me tokens go through EncoderUtil, keyed by the account service id, so
 * setAccountService must be called before write whenever a non-blank user name or token is
 * written. Null or empty parts are left out instead of being written as empty elements.
 */
package com.dalralix.login.service.account.storage.impl;

import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.service.account.DeviceIDBean;
import com.dalralix.login.service.account.DisclaimerBean;
import com.dalralix.login.service.account.LastLoginBean;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.Users;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.service.account.storage.api.IAccountWriter;
import com.dalralix.login.util.EncoderUtil;
import com.dalralix.login.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLAccountWriter implements IAccountWriter {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(XMLAccountWriter.class);
	
	/**
	 * Supplies the encodeUserNames flag and the id used as the EncoderUtil key; read by encode and
	 * by the list overload of add.
	 */
	private IAccountService accountService;

	@Override
	public void write(Users users) throws Exception {
		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
		// A new empty document is built on each call, and save overwrites the file, so each write
		// replaces the whole stored content instead of merging with it.
		Document doc = docBuilder.newDocument();
		
		Element rootElement = createRootElement(doc);

		DisclaimerBean disclaimerBean = users.getDisclaimerBean();
		addDisclaimer(disclaimerBean, doc, rootElement);
		
		DeviceIDBean deviceIDBean = users.getDeviceIDBean();
		addDeviceID(deviceIDBean, doc, rootElement);
		
		LastLoginBean lastLoginBean = users.getLastLoginBean();
		// The static type LastLoginBean selects the last-login overload of add, not the
		// single-user one.
		add(lastLoginBean, doc, rootElement);
		
		Map<PlatformEnvironment, List<UserBean>> allUsers = users.getUsers();
		// A null map writes no environment elements; environments appear in the map's key
		// iteration order.
		if (allUsers != null) {
			Set<PlatformEnvironment> environments = allUsers.keySet();
			for (PlatformEnvironment platformEnvironment : environments) {
				List<UserBean> userBeans = allUsers.get(platformEnvironment);
				add(userBeans, platformEnvironment, doc, rootElement);
			}
		}

		// The file is opened only here, after the tree is complete, so an exception thrown while
		// building the tree leaves the existing file untouched.
		save(doc);
	}

	/**
	 * Writes an empty disclaimer element whose agree attribute is "true" or "false"; any exception
	 * is logged and the element is dropped, so write carries on.
	 */
	private void addDisclaimer(DisclaimerBean disclaimerBean, Document doc, Element parentElemnt) {
		if (disclaimerBean == null) {
			return;
		}

		try {
			boolean agree = disclaimerBean.isAgree();
			Element disclaimerElement = doc.createElement("disclaimer");
			disclaimerElement.setAttribute("agree", String.valueOf(agree));
			parentElemnt.appendChild(disclaimerElement);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}
	
	private void addDeviceID(DeviceIDBean deviceIDBean, Document doc, Element parentElemnt) {
		// A bean that reports itself empty writes no element; otherwise both attributes are always
		// present, with "" used for null or empty parts.
		if ((deviceIDBean == null) || deviceIDBean.isEmpty()) {
			return;
		}
		
		Element deviceIdElement = doc.createElement("deviceID");
		
		String deviceId = deviceIDBean.getDeviceId();
		if ((deviceId != null) && !deviceId.isEmpty()) {
			deviceIdElement.setTextContent(deviceId);
		} else {
			// Null and empty ids both become empty text, so a reader cannot tell them apart.
			deviceIdElement.setTextContent("");
		}
		
		String deviceName = deviceIDBean.getDeviceName();
		if ((deviceName != null) && !deviceName.isEmpty()) {
			deviceIdElement.setAttribute("device-name", deviceName);
		} else {
			deviceIdElement.setAttribute("device-name", "");
		}
		
		String deviceOS = deviceIDBean.getDeviceOS();
		if ((deviceOS != null) && !deviceOS.isEmpty()) {
			deviceIdElement.setAttribute("device-os", deviceOS);
		} else {
			deviceIdElement.setAttribute("device-os", "");
		}
		
		parentElemnt.appendChild(deviceIdElement);
	}
	
	/**
	 * Writes one environment element with a user-name child per user, and writes nothing when the
	 * list is empty or the environment or its name is null or empty. Example: users "alice" and "
	 * " produce one environment element holding one user-name for alice.
	 */
	private void add(List<UserBean> userBeans, PlatformEnvironment platformEnvironment, Document doc, Element parentElemnt) {
		Element environmentElement = null;
		Element userNameElement = null;
		Element rememberMeElement = null;
		Element rememberMeTokenElement = null;

		if ((userBeans == null) || userBeans.isEmpty()) {
			return;
		}
		
		if (platformEnvironment == null) {
			return;
		}
		
		String environmentAsString = platformEnvironment.getEnvironment();
		if ((environmentAsString == null) || environmentAsString.isEmpty()) {
			return;
		}
		
		environmentElement = doc.createElement("environment");
		environmentElement.setAttribute("name", environmentAsString);
		
		parentElemnt.appendChild(environmentElement);
		
		// The environment element is already appended, so an environment whose users all have
		// blank names is written with no children.
		for (UserBean userBean : userBeans) {
			String userName = userBean.getUserName();
			if (userName == null) {
				continue;
			}
			
			userName = userName.trim();
			if (userName.isEmpty()) {
				continue;
			}
			
			// When encoding is off or fails, the trimmed plain name is kept and marked
			// encoded="false".
			Pair<Boolean, String> encodedResult = encode(userName);
			boolean userNameEncoded = encodedResult.getFirst();
			if (userNameEncoded) {
				userName = encodedResult.getSecond();
			}
			
			userNameElement = doc.createElement("user-name");
			userNameElement.setAttribute("name", userName);
			userNameElement.setAttribute("encoded", Boolean.toString(userNameEncoded));
			
			environmentElement.appendChild(userNameElement);
			
			boolean rememberMe = userBean.isRememberMe();
			rememberMeElement = doc.createElement("remember-me");
			rememberMeElement.setTextContent(Boolean.toString(rememberMe));
			
			userNameElement.appendChild(rememberMeElement);
			
			String rememberMeToken = userBean.getRememberMeToken();
			if ((rememberMeToken != null) && !rememberMeToken.isEmpty()) {
				// The token is always encoded here, whatever the encodeUserNames flag says, and
				// the password length is stored next to it as the "index" attribute.
				rememberMeToken = EncoderUtil.encode(rememberMeToken, accountService.getId());
				
				rememberMeTokenElement = doc.createElement("remember-me-token");
				rememberMeTokenElement.setTextContent(rememberMeToken);
				
				int passwordLength = userBean.getPasswordLength();
				rememberMeTokenElement.setAttribute("index", String.valueOf(passwordLength));
				
				userNameElement.appendChild(rememberMeTokenElement);
			}
		}
	}
	
	/**
	 * Single-user variant that takes the environment from the bean itself and writes the
	 * remember-me token unencoded; the environment element is appended before the name is checked,
	 * so a blank name leaves an empty environment element.
	 */
	private void add(UserBean userBean, Document doc, Element parentElemnt) {
		Element environmentElement = null;
		Element userNameElement = null;
		Element rememberMeElement = null;
		Element rememberMeTokenElement = null;
		
		if (userBean == null) {
			return;
		}
		
		String environmentAsString = null;
		PlatformEnvironment platformEnvironment = userBean.getPlatformEnvironment();
		if (platformEnvironment == null) {
			return;
		}
		
		environmentAsString = platformEnvironment.getEnvironment();
		if ((environmentAsString == null) || environmentAsString.isEmpty()) {
			return;
		}
		
		environmentElement = doc.createElement("environment");
		environmentElement.setAttribute("name", environmentAsString);
		
		parentElemnt.appendChild(environmentElement);
		
		String userName = userBean.getUserName();
		if (userName == null) {
			return;
		}
		
		userName = userName.trim();
		if (userName.isEmpty()) {
			return;
		}
		
		Pair<Boolean, String> encodedResult = encode(userName);
		boolean userNameEncoded = encodedResult.getFirst();
		if (userNameEncoded) {
			userName = encodedResult.getSecond();
		}
		
		userNameElement = doc.createElement("user-name");
		userNameElement.setAttribute("name", userName);
		userNameElement.setAttribute("encoded", Boolean.toString(userNameEncoded));
		
		environmentElement.appendChild(userNameElement);
		
		boolean rememberMe = userBean.isRememberMe();
		rememberMeElement = doc.createElement("remember-me");
		rememberMeElement.setTextContent(Boolean.toString(rememberMe));
		
		userNameElement.appendChild(rememberMeElement);
		
		String rememberMeToken = userBean.getRememberMeToken();
		if ((rememberMeToken != null) && !rememberMeToken.isEmpty()) {
			rememberMeTokenElement = doc.createElement("remember-me-token");
			rememberMeTokenElement.setTextContent(rememberMeToken);
			
			userNameElement.appendChild(rememberMeTokenElement);
		}
	}
	
	/**
	 * Writes one lastLogin element per map entry, with optional environment and user-name
	 * children. getEnvironments must not return null, because entrySet is called on it directly. A
	 * failure on one entry is logged and the remaining entries are still written.
	 */
	private void add(LastLoginBean lastLoginBean, Document doc, Element parentElemnt) {
		if (lastLoginBean == null) {
			return;
		}
		
		Map<PlatformEnvironment, String> environments = lastLoginBean.getEnvironments();
		
		Set<Entry<PlatformEnvironment, String>> entries = environments.entrySet();
		for (Entry<PlatformEnvironment, String> entry : entries) {
			try {
				PlatformEnvironment platformEnvironment = entry.getKey();
				String userName = entry.getValue();
				
				Element environmentElement = null;
				Element userNameElement = null;
				Element lastLoginElement = doc.createElement("lastLogin");
				
				String environmentAsString = null;
				if (platformEnvironment != null) {
					environmentAsString = platformEnvironment.getEnvironment();
					if (environmentAsString != null) {
						// Unlike the user-list path, the environment name is trimmed here, and a
						// blank name just omits the environment child.
						environmentAsString = environmentAsString.trim();
						if (!environmentAsString.isEmpty()) {
							environmentElement = doc.createElement("environment");
							environmentElement.setAttribute("name", environmentAsString);
						}
					}
				}
				
				if (userName != null) {
					userName = userName.trim();
					
					if (!userName.isEmpty()) {
						Pair<Boolean, String> encodedResult = encode(userName);
						boolean userNameEncoded = encodedResult.getFirst();
						if (userNameEncoded) {
							userName = encodedResult.getSecond();
						}
						
						userNameElement = doc.createElement("user-name");
						userNameElement.setAttribute("name", userName);
						userNameElement.setAttribute("encoded", Boolean.toString(userNameEncoded));
					}
				}
	
				// lastLoginElement is always created above, so an entry whose environment and name
				// are both blank still produces an empty lastLogin element.
				if (lastLoginElement != null) {
					Node lastLoginNode = parentElemnt.appendChild(lastLoginElement);
					
					if (environmentElement != null) { 
						lastLoginNode.appendChild(environmentElement);
					}
					
					if (userNameElement != null) {
						lastLoginNode.appendChild(userNameElement);
					}
				}
			} catch (Throwable e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
	}

	private Element createRootElement(Document doc) {
		Element rootElement = doc.createElement("users");
		doc.appendChild(rootElement);
		return rootElement;
	}

	private void save(Document doc) throws Exception {
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // indent-amount is an Apache XSLT output property; it sets four spaces per nesting level.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        transformer.setOutputProperty(OutputKeys.ENCODING, StandardCharsets.UTF_8.name());

        DOMSource source = new DOMSource(doc);
        
        File usersFile = UsersStorageUtils.getUsersFile(true);
        // FileOutputStream without append truncates the file before the new content is written.
        OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(usersFile), StandardCharsets.UTF_8.name());
        
        StreamResult sr = new StreamResult(osw);
        transformer.transform(source, sr);
        
        // Closing flushes the buffered writer so that the full XML reaches the file.
        osw.close();
	}
	
	@Override
	public void setAccountService(IAccountService accountService) {
		this.accountService = accountService;
	}
	
	/**
	 * Returns (true, encoded name) only when encoding is enabled and EncoderUtil returns a
	 * non-empty string. Otherwise the first value is false and callers keep the plain name.
	 * Encoding errors are logged, not thrown. Example: with encoding disabled, the result is
	 * (false, null).
	 */
	private Pair<Boolean, String> encode(String userName)  {
		boolean userNameEncoded = false;
		String encodedUserName = null;
		Pair<Boolean, String> pair = new Pair<Boolean, String>();
		
		if (accountService.encodeUserNames()) {
			try {
				encodedUserName = EncoderUtil.encode(userName, accountService.getId());
				if ((encodedUserName != null) && !encodedUserName.isEmpty()) {
					userNameEncoded = true;
				}
			} catch (Throwable e) {
				LOGGER.error(e.getMessage(), e);
			}
			
			pair.setFirst(userNameEncoded);
			pair.setSecond(encodedUserName);
		} else {
			// userName is stored as plain text
			pair.setFirst(false);
			pair.setSecond(null);
		}
		
		return pair;
	}
}
