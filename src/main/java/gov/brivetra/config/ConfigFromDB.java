package gov.brivetra.config;

import gov.brivetra.config.exception.ConfigPropertyNotExistException;
import gov.brivetra.config.service.AppConfigService;
import gov.brivetra.config.service.AppEmailService;
import gov.brivetra.config.service.AppLinkService;
import gov.brivetra.config.vo.AppConfig;
import gov.brivetra.config.vo.AppEmail;
import gov.brivetra.config.vo.AppLink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Property configuration object obtained from database. The purpose of this
 * object is to provide a programmatic accessing class for obtaining
 * configuration settings locally from the application.
 */
public class ConfigFromDB implements Serializable {

	private static Logger log = Logger.getLogger(ConfigFromDB.class);

	static final long serialVersionUID = 4970131L;

	// Each map is filled before it is published, so a reader never sees one half built.
	private static volatile Map<String, List<AppLink>> linkMap;
	private static volatile Map<String, List<AppEmail>> emailMap;

	private static volatile Map<String, String> configFromDBCache;

	private static volatile Map<String, AppEmail> allEmails;

	/**
	 * This method is to get config property from cache that is initialized from
	 * DB properties table
	 * 
	 * @param propertyName
	 *            - the property name of config property
	 * @return propertyValue of the config property
	 * @throws Exception
	 */
	public static String getConfigPropertyFromDB(String propertyName) throws Exception {
		// The cache is built lazily on first use with no synchronization, so concurrent first
		// calls may each load it.
		if (configFromDBCache == null) {
			log.debug("Initial config cache from DB");
			loadConfigFromDB();
		}

		// A property stored with a null value is indistinguishable from a missing one and also
		// throws.
		String property = configFromDBCache.get(propertyName);

		if (property == null) {
			log.debug("Property '" + propertyName + "' is not set in the APP_CONFIG table. Please Add it in");
			throw new ConfigPropertyNotExistException(
					"Property '" + propertyName + "' is not set in the APP_CONFIG table. Please Add it in");
		}

		return property;
	}

	/**
	 * This method is used to get a list of links in a group. When load the
	 * AppLinks, the links are load to the map according to their inner group
	 * orders
	 * 
	 * @param appGroup
	 * @return List<AppLink>
	 * @throws Exception
	 */
	public static List<AppLink> getAppLinkGroup(String appGroup) throws Exception {
		if (linkMap == null) {
			log.debug("Initial appLinks cache from DB");
			loadAppLinks();
		}

		// Keys are "AppCode.LinkGroup", e.g. "REP.REP_DOC", as built in loadAppLinks.
		List<AppLink> linkList = linkMap.get(appGroup);

		if (linkList == null) {
			log.debug(
					"Link Group '" + appGroup + "' is not set in the APP_LINK table. Please Add it in");
			throw new ConfigPropertyNotExistException(
					"Link Group '" + appGroup + "' is not set in the APP_LINK table. Please Add it in");
		}

		return linkList;
	}

	/**
	 * This method is used to get an AppEmail by its emailName
	 * 
	 * @param emailName
	 * @return AppEmail
	 * @throws Exception
	 */
	public static AppEmail getEmailByName(String emailName) throws Exception {

		if (allEmails == null) {
			log.debug("Initial email config cache from DB");
			loadAppEmails();
		}

		// Email names are looked up across all app codes, so a later row with the same name
		// replaces an earlier one.
		AppEmail email = allEmails.get(emailName);

		if (email == null) {
			log.debug("Email '" + emailName + "' is not in the APP_EMAIL table. Please Add it in");
			throw new ConfigPropertyNotExistException(
					"Email '" + emailName + "' is not in the APP_EMAIL table. Please Add it in");
		}

		return email;
	}

	/**
	 * this method refreshConfigCache(); is to initial the configuration cache
	 * from database. it will be called locally when necessary.
	 */
	public static void refreshConfigCache() throws Exception {
		// Each load replaces its map only when the query returns rows. An empty result leaves the
		// link and email maps as they were, while an empty config table throws.
		loadConfigFromDB();
		loadAppLinks();
		loadAppEmails();
	}

	/**
	 * This method will load config properties from database
	 * 
	 * @return the cached config properties
	 * @throws Exception
	 */
	private static Map<String, String> loadConfigFromDB() throws Exception {
		try {
			List<AppConfig> configs = new AppConfigService().listAllAppConfig();

			// A null or empty table throws here, so configFromDBCache keeps its previous contents
			// and stays null on first load.
			if (configs != null && configs.size() > 0) {
				Map<String, String> configCache = new HashMap<String, String>();

				for (AppConfig config : configs) {
					configCache.put(config.getPropertyName(), config.getPropertyValue());
				}
				configFromDBCache = configCache;
			} else {
				throw new Exception("error occurs in loading configuration from database.");
			}
		} catch (Exception e) {
			throw e;
		}

		return configFromDBCache;
	}

	private static Map<String, List<AppLink>> loadAppLinks() throws Exception {
		try {
			AppLink lk = new AppLink();
			// links come back sorted by group, then by their order in the group
			lk.setOrderByMap(AppLink.LINK_GROUP);
			lk.setOrderByMap(AppLink.ORDER_IN_GROUP);

			List<AppLink> links = new AppLinkService().searchAppLink(lk);

			if (links != null && links.size() > 0) {
				Map<String, List<AppLink>> groups = new HashMap<String, List<AppLink>>();
				List<AppLink> linkList = new ArrayList<AppLink>();
				String app = null;
				String group = null;

				// Grouping relies on the sort order. Rows of one group must be adjacent, or a
				// later run of the same group overwrites the earlier list under the same key.
				for (AppLink link : links) {
					if (group == null) {
						app = link.getAppCode();
						group = link.getLinkGroup();
						linkList.add(link);
					} else if (group != null && group.equals(link.getLinkGroup())) {
						linkList.add(link);
					} else if (group != null && !group.equals(link.getLinkGroup())) {
						// The key uses the app code of the group's first row, so rows sharing a
						// group name under different app codes merge into one list.
						groups.put(app + "." + group, linkList);
						app = link.getAppCode();
						group = link.getLinkGroup();
						linkList = new ArrayList<AppLink>();
						linkList.add(link);
					}
				}

				// Flushes the last group, which the loop never reaches a change for.
				groups.put(app + "." + group, linkList);
				linkMap = groups;
			}
		} catch (Exception e) {
			throw e;
		}

		return linkMap;
	}

	private static Map<String, List<AppEmail>> loadAppEmails() throws Exception {
		try {
			AppEmail email = new AppEmail();
			// emails come back sorted by app code
			email.setOrderByMap(AppEmail.APP_CODE);
			List<AppEmail> emails = new AppEmailService().searchAppEmail(email);

			if (emails != null && emails.size() > 0) {
				Map<String, List<AppEmail>> appEmails = new HashMap<String, List<AppEmail>>();
				Map<String, AppEmail> namedEmails = new HashMap<String, AppEmail>();
				List<AppEmail> emailList = new ArrayList<AppEmail>();
				String app = null;

				// Consecutive rows with the same app code form one list. This depends on the
				// APP_CODE ordering set above.
				for (AppEmail mail : emails) {
					namedEmails.put(mail.getEmailName(), mail);

					if (app == null) {
						app = mail.getAppCode();
						emailList.add(mail);
					} else if (app != null && app.equals(mail.getAppCode())) {
						emailList.add(mail);
					} else if (app != null && !app.equals(mail.getAppCode())) {
						appEmails.put(app, emailList);
						app = mail.getAppCode();
						emailList = new ArrayList<AppEmail>();
						emailList.add(mail);
					}
				}
				// Flushes the final app code's list after the loop.
				appEmails.put(app, emailList);
				emailMap = appEmails;
				allEmails = namedEmails;
			}
		} catch (Exception e) {
			throw e;
		}

		return emailMap;
	}

	public static void main(String[] args) throws Exception {
		// Points configuration lookup at a fixed local install root before loading from the
		// database.
		String wasroot = "C:\\IBM\\WebSphere\\AppServer";

		PropertyConfig.setWaspath(wasroot);

		refreshConfigCache();

		Set<String> emailNames = allEmails.keySet();

		for (String mailname : emailNames) {
			AppEmail mail = allEmails.get(mailname);

			System.out.println(mail.getEmailName());
			System.out.println(mail.getSubject());
			System.out.println(new String(mail.getEmailBodyBlob()));
		}

		System.out.println();
		System.out.println();

		Set<String> propertyNames = configFromDBCache.keySet();

		System.out.println("=================== Property Config in DB ===============");

		for (String name : propertyNames) {
			System.out.println(name + "/" + configFromDBCache.get(name));
		}

		System.out.println();
		System.out.println();

		Set<String> groups = linkMap.keySet();

		for (String group : groups) {
			List<AppLink> links = linkMap.get(group);
			System.out.println("------- " + group + " -----------");

			for (AppLink link : links) {
				System.out.println(link.getLinkName() + ", " + link.getLinkUrl());
			}
		}

	}
}
