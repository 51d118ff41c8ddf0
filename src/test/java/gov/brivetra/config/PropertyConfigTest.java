/*
 * Checks PropertyConfig against the settings file under the configured root. A known key is read
 * through getProperty and through the map from getConfigInfo, and an absent key must throw
 * ConfigPropertyNotExistException with exactly the message asserted.
 */
package gov.brivetra.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import gov.brivetra.config.exception.ConfigPropertyNotExistException;

import org.junit.Test;

public class PropertyConfigTest {

	@Test
	public void readsSettingsBelowTheInstallRoot() throws Exception {
		assertEquals("jdbc/ohfs", PropertyConfig.getProperty("db.config.dataSource"));
		assertEquals("ohfs", PropertyConfig.getConfigInfo().get("app.config.db.username"));
	}

	@Test
	public void missingKeyThrows() throws Exception {
		try {
			PropertyConfig.getProperty("no.such.key");
			fail();
		} catch (ConfigPropertyNotExistException e) {
			assertEquals("Property 'no.such.key' is not set in the config. Please Add it in", e.getMessage());
		}
	}
}
