/*
 * Schedules repeated config-cache refreshes on a single-thread scheduler and replaces any earlier
 * scheduler held in the static field. Nothing is scheduled when the interval property is null.
 */
package gov.brivetra.config.refresh;

import gov.brivetra.config.ConfigFromDB;
import gov.brivetra.config.ConfigPropertyName;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConfigFrmDBRefreshService {

	private static ScheduledExecutorService scheduler;

	public static void refreshobjectCache() {
		try {
			String interval = ConfigFromDB.getConfigPropertyFromDB(ConfigPropertyName.APP_CACHE_INTERVAL);
			if (interval != null) {
				// Parsing comes before the shutdown, so a non-numeric interval leaves an earlier
				// scheduler running.
				int waitTime = Integer.parseInt(interval);
				// A repeated call replaces the scheduler, so its jobs do not run twice.
				if (scheduler != null)
					scheduler.shutdown();
				scheduler = Executors.newScheduledThreadPool(1);
				// Repeats every 10 seconds after a 10-second delay, whatever the interval;
				// waitTime only times the one-shot run below.
				scheduler.scheduleAtFixedRate(new ConfigFromDBCacheRefreshJob(), 10, 10, TimeUnit.SECONDS);
				scheduler.schedule(new ConfigFromDBCacheRefreshJob(), waitTime, TimeUnit.SECONDS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
