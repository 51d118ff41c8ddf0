/*
 * Checks ConfigFromDB, which serves config properties, link groups and emails from a cache loaded
 * from the database. Before each test, rows are stored through the services and then
 * refreshConfigCache is called, because reads go to the cache and not to the tables. Link groups
 * are looked up by app code and group joined with a dot. Names that are missing throw
 * ConfigPropertyNotExistException.
 */
package gov.brivetra.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.brivetra.StandInDatabase;
import gov.brivetra.config.exception.ConfigPropertyNotExistException;
import gov.brivetra.config.service.AppConfigService;
import gov.brivetra.config.service.AppEmailService;
import gov.brivetra.config.service.AppLinkService;
import gov.brivetra.config.vo.AppConfig;
import gov.brivetra.config.vo.AppEmail;
import gov.brivetra.config.vo.AppLink;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ConfigFromDBTest {

	@Before
	public void storeRows() throws Exception {
		StandInDatabase.make();
		addConfig("app.env", "test");
		// stored out of order: the cache sorts by group, then by order in the group
		addLink("REP", "REP_DOC", 2, "notes");
		addLink("REP", "REP_DOC", 1, "guide");
		addLink("OHFS", "OHFS_HOME", 1, "home");
		AppEmail email = new AppEmail();
		email.setAppCode("REP");
		email.setEmailName("welcome");
		email.setSubject("Welcome");
		// The body is stored as UTF-8 bytes, and the reads decode it with the same charset.
		email.setEmailBodyBlob("Hello".getBytes("UTF-8"));
		new AppEmailService().addAppEmail(email);
		// Without this refresh the rows just inserted would not be in the cache that every read
		// uses.
		ConfigFromDB.refreshConfigCache();
	}

	private static void addConfig(String name, String value) throws Exception {
		AppConfig config = new AppConfig();
		config.setAppCode("REP");
		config.setPropertyName(name);
		config.setPropertyValue(value);
		new AppConfigService().addAppConfig(config);
	}

	private static void addLink(String appCode, String group, int order, String name) throws Exception {
		AppLink link = new AppLink();
		link.setAppCode(appCode);
		link.setLinkGroup(group);
		link.setOrderInGroup(order);
		link.setLinkName(name);
		link.setLinkUrl("/" + name);
		new AppLinkService().addAppLink(link);
	}

	@Test
	public void readsPropertiesLinkGroupsAndEmails() throws Exception {
		assertEquals("test", ConfigFromDB.getConfigPropertyFromDB("app.env"));
		// The key is the app code, a dot and the group. The rows were stored with order 2 and then
		// 1, yet they come back guide (1) then notes (2).
		List<AppLink> links = ConfigFromDB.getAppLinkGroup("REP.REP_DOC");
		assertEquals(2, links.size());
		assertEquals("guide", links.get(0).getLinkName());
		assertEquals("notes", links.get(1).getLinkName());
		assertEquals("home", ConfigFromDB.getAppLinkGroup("OHFS.OHFS_HOME").get(0).getLinkName());
		// Emails are found by name alone, without an app code.
		assertEquals("Hello", new String(ConfigFromDB.getEmailByName("welcome").getEmailBodyBlob(), "UTF-8"));
	}

	@Test
	public void missingOnesThrow() throws Exception {
		try {
			ConfigFromDB.getConfigPropertyFromDB("no.such.property");
			fail();
		} catch (ConfigPropertyNotExistException e) {
		}
		try {
			ConfigFromDB.getAppLinkGroup("REP.NO_SUCH_GROUP");
			fail();
		} catch (ConfigPropertyNotExistException e) {
		}
		try {
			ConfigFromDB.getEmailByName("no.such.email");
			fail();
		} catch (ConfigPropertyNotExistException e) {
		}
	}

	@Test
	public void refreshSeesRowsAddedAfterTheFirstLoad() throws Exception {
		// This row is added after the refresh in the @Before method, so the first read must throw.
		// If it did not, fail() would raise an AssertionError, which the catch does not take. The
		// catch refreshes the cache, and then the read succeeds.
		addConfig("app.added", "yes");
		try {
			ConfigFromDB.getConfigPropertyFromDB("app.added");
			fail();
		} catch (ConfigPropertyNotExistException e) {
			ConfigFromDB.refreshConfigCache();
		}
		assertEquals("yes", ConfigFromDB.getConfigPropertyFromDB("app.added"));
	}

	@Test
	public void mainPrintsEmailsPropertiesAndLinkGroups() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ConfigFromDB.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		// main prints each email as name, subject and body on separate lines, each property as
		// name/value, and each link group under a dashed header followed by "name, url" lines in
		// group order.
		assertTrue(text, text.contains("welcome\nWelcome\nHello\n"));
		assertTrue(text, text.contains("app.env/test"));
		assertTrue(text, text.contains("------- REP.REP_DOC -----------\nguide, /guide\nnotes, /notes\n"));
	}
}
