/*
 * Refreshes the database config cache; catching every exception keeps a fixed-rate schedule from
 * stopping after one failure.
 */
package gov.brivetra.config.refresh;

import gov.brivetra.config.ConfigFromDB;

import java.util.TimerTask;

public class ConfigFromDBCacheRefreshJob extends TimerTask {

	@Override
	public void run() {
		try {
			ConfigFromDB.refreshConfigCache();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
