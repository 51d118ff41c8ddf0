/*
 * Checks when the database config cache refreshes: with the interval property set to 2 and the
 * refresh started, a property added next must become readable through ConfigFromDB between 2 and 5
 * seconds in, and one added after that no sooner than 10 seconds in.
 */
package gov.brivetra.config.refresh;

import static org.junit.Assert.assertTrue;

import gov.brivetra.StandInDatabase;
import gov.brivetra.config.ConfigFromDB;
import gov.brivetra.config.service.AppConfigService;
import gov.brivetra.config.vo.AppConfig;

import org.junit.Test;

public class ConfigFrmDBRefreshServiceTest {

	private static void addConfig(String name, String value) throws Exception {
		AppConfig config = new AppConfig();
		config.setPropertyName(name);
		config.setPropertyValue(value);
		new AppConfigService().addAppConfig(config);
	}

	/** Seconds until the cache holds the property, or -1 if not within the limit. */
	private static long secondsUntilCached(String name, long start, int limit) throws Exception {
		// The limit and the result are both measured from the caller's start, not from this call.
		// A lookup that throws counts as not yet cached and is retried every 100 ms.
		while (System.currentTimeMillis() - start < limit * 1000L) {
			try {
				ConfigFromDB.getConfigPropertyFromDB(name);
				return (System.currentTimeMillis() - start) / 1000;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		return -1;
	}

	@Test
	public void refreshesOnceAfterTheIntervalThenEveryTenSeconds() throws Exception {
		StandInDatabase.make();
		addConfig("app.cache.interval", "2");
		long start = System.currentTimeMillis();
		ConfigFrmDBRefreshService.refreshobjectCache();
		addConfig("app.first", "yes");
		long first = secondsUntilCached("app.first", start, 5);
		assertTrue("refreshed after " + first + " s", first >= 2 && first < 5);
		addConfig("app.second", "yes");
		long second = secondsUntilCached("app.second", start, 13);
		assertTrue("refreshed after " + second + " s", second >= 10);
	}
}
