/*
 * Thin service over AppConfigManager: each method builds a new manager, makes one call and
 * rethrows any exception unchanged. The list methods cast each returned ValueObject to AppConfig.
 * The write methods return their argument, or true, once the manager call returns without
 * throwing.
 */
package gov.brivetra.config.service;

import gov.brivetra.config.dao.AppConfigManager;
import gov.brivetra.config.vo.AppConfig;
import gov.brivetra.config.vo.ValueObject;

import java.util.ArrayList;
import java.util.List;

public class AppConfigService {

	static final long serialVersionUID = 4970130L;

	/**
	 * Returns null, not an empty list, when the manager gives null or no rows, so callers must
	 * check for null.
	 */
	public List<AppConfig> listAllAppConfig() throws Exception {
		List<AppConfig> appConfigList = null;
		try {
			AppConfigManager appConfigManager = new AppConfigManager();
			List<ValueObject> dataList = appConfigManager.findAll();
			if (dataList != null && dataList.size() > 0) {
				appConfigList = new ArrayList<AppConfig>();
				for (ValueObject vo : dataList) {
					// A ValueObject of any other class makes this cast throw ClassCastException,
					// which the catch below rethrows.
					appConfigList.add((AppConfig)vo);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return appConfigList;
	}
	
	public List<AppConfig> searchAppConfig(AppConfig appConfig) throws Exception {
		List<AppConfig> appConfigList = null;
		try {
			AppConfigManager appConfigManager = new AppConfigManager();
			// The argument is passed to findByObject as it is, and the result follows the same
			// null-when-empty rule as listAllAppConfig.
			List<ValueObject> dataList = appConfigManager.findByObject(appConfig);
			if (dataList != null && dataList.size() > 0) {
				appConfigList = new ArrayList<AppConfig>();
				for (ValueObject vo : dataList) {
					appConfigList.add((AppConfig)vo);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return appConfigList;
	}
	
	public AppConfig addAppConfig(AppConfig appConfig) throws Exception {
		try {
			AppConfigManager appConfigManager = new AppConfigManager();
			appConfigManager.create(appConfig);
		} catch (Exception e) {
			throw e;
		}
		
		return appConfig;
	}
	
	public AppConfig updateAppConfig(AppConfig appConfig) throws Exception {
		try {
			AppConfigManager appConfigManager = new AppConfigManager();
			appConfigManager.update(appConfig);
		} catch (Exception e) {
			throw e;
		}
		
		return appConfig;
	}
	
	public Boolean deleteAppConfig(AppConfig appConfig) throws Exception {
		try {
			AppConfigManager appConfigManager = new AppConfigManager();
			appConfigManager.delete(appConfig);
		} catch (Exception e) {
			throw e;
		}
		
		return new Boolean(true);
	}
}
