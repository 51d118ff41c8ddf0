package gov.brivetra.config;

import gov.brivetra.config.exception.ConfigPropertyNotExistException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Property configuration object obtained from properties file under the
 * configuration folder. The purpose of this object is to provide a
 * programmatic accessing class for obtaining configuration settings locally
 * from the application.
 */
public class PropertyConfig {

	/**
	 * System property naming the configuration folder.
	 */
	private static final String CONFIG_FOLDER = "ohfs.configuration.folder";

	private static String waspath;
	private static String propertyPath;
	private static String configFilePath;

	private static volatile Map<String, String> appConfigCache;

	private static Logger log = Logger.getLogger(PropertyConfig.class);

	/**
	 * This method is to get config property from cache that is initialized from
	 * the config file path gotten from getConfigFilePath()
	 * 
	 * @param propertyName
	 *            - the property name of config property
	 * @return propertyValue of the config property
	 * @throws Exception
	 */
	public static String getProperty(String propertyName) throws Exception {
		// The returned value is discarded, so this system property has no effect on the path used.
		System.getProperty(CONFIG_FOLDER);

		// The file is read only once. Later edits are not seen unless appConfigCache is reset,
		// which this class never does.
		if (appConfigCache == null) {
			waspath = getWaspath();
			String configPath = getConfigFilePath();

			File file = new File(configPath);

			if (file.exists()) {
				appConfigCache = loadConfigInfo(configPath);
			} else {
				// When the file is missing, the cache stays null, every lookup throws below, and
				// the next call retries the load.
				log.error("Config file " + configPath
						+ " not exists, please check system configuration");
			}
		}

		String property = appConfigCache == null ? null : appConfigCache.get(propertyName);

		if (property == null) {
			log.warn("Property '" + propertyName
					+ "' is not set in the config. Please Add it in");
			throw new ConfigPropertyNotExistException("Property '"
					+ propertyName
					+ "' is not set in the config. Please Add it in");
		}

		return property;
	}

	/**
	 * this method getConfigInfo() is to initial configcache with key-value from
	 * file. it will be called locally when necessary.
	 */
	public static Map<String, String> getConfigInfo() throws Exception {

		if (appConfigCache == null) {
			String configPath = getConfigFilePath();

			// Unlike getProperty, this does not check that the file exists, so a missing file
			// raises an IOException here.
			appConfigCache = loadConfigInfo(configPath);
		}

		return appConfigCache;
	}

	/**
	 * This method is used to load configuration information to memory from the
	 * path specified in parameter settings
	 * 
	 * @param configPath
	 * @return the cached config properties
	 * @throws IOException
	 */
	private static Map<String, String> loadConfigInfo(String configPath)
			throws IOException {

		FileInputStream fis = null;
		BufferedInputStream bis = null;
		Properties props = null;

		// The map is cached only once it is filled, so no other thread sees it half filled and a
		// failed read leaves nothing cached for the next call to retry.
		if (appConfigCache == null) {
			Map<String, String> configCache = new HashMap<String, String>();

			try {
				fis = new FileInputStream(configPath);
				bis = new BufferedInputStream(fis);

				props = new Properties();
				props.load(bis);
			} catch (IOException e) {
				throw e;
			} finally {
				// bis.close() also closes fis, and closing fis again afterwards is harmless.
				if (bis != null) {
					bis.close();
				}

				if (fis != null) {
					fis.close();
				}
			}

			if (props != null) {
				String value;
				Enumeration<Object> keys = props.keys();

				while (keys.hasMoreElements()) {
					String key = (String) keys.nextElement();

					try {
						value = props.getProperty(key);
						configCache.put(key, value);
					} catch (MissingResourceException e) {
						// skip the key
					}
				}
			}
			appConfigCache = configCache;
		}

		return appConfigCache;
	}

	public static String getWaspath() {
		if (waspath == null) {
			// Uses the application server's install root when no path has been set explicitly.
			waspath = System.getProperty("was.install.root");
		}

		return waspath;
	}

	public static void setWaspath(String waspath) {
		PropertyConfig.waspath = waspath;
	}

	public static void setPropertyPath(String path) {
		PropertyConfig.propertyPath = path;
	}

	protected String getConfigFileName() {
		return "app-config.properties";
	}

	public static String getConfigFilePath() {
		waspath = getWaspath();

		if (waspath != null) {
			// With a root of "C:\\IBM", this gives "C:\\IBM\\ohfsConfigs\\app-config.properties"
			// on Windows.
			configFilePath = waspath + File.separator + "ohfsConfigs"
					+ File.separator
					+ new PropertyConfig().getConfigFileName();
		} else
			configFilePath = propertyPath;

		return configFilePath;
	}

	public static void setConfigFilePath(String configFilePath) {
		PropertyConfig.configFilePath = configFilePath;
	}
}
