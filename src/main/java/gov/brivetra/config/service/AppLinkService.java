/*
 * Wraps AppLinkManager for listing, searching, adding, updating and deleting AppLink records.
 * Every method creates a new manager and lets its exceptions pass through unchanged. Lookups yield
 * null instead of an empty list when nothing matches.
 */
package gov.brivetra.config.service;

import gov.brivetra.config.dao.AppLinkManager;
import gov.brivetra.config.vo.AppLink;
import gov.brivetra.config.vo.ValueObject;

import java.util.ArrayList;
import java.util.List;

public class AppLinkService {

	static final long serialVersionUID = 1603730L;

	public List<AppLink> listAllAppLink() throws Exception {
		List<AppLink> appLinkList = null;
		try {
			AppLinkManager appLinkManager = new AppLinkManager();
			List<ValueObject> dataList = appLinkManager.findAll();
			if (dataList != null && dataList.size() > 0) {
				appLinkList = new ArrayList<AppLink>();
				for (ValueObject vo : dataList) {
					// Assumes findAll returns only AppLink instances; another ValueObject type
					// fails this cast with ClassCastException.
					appLinkList.add((AppLink)vo);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return appLinkList;
	}
	
	public List<AppLink> searchAppLink(AppLink appLink) throws Exception {
		List<AppLink> appLinkList = null;
		try {
			AppLinkManager appLinkManager = new AppLinkManager();
			List<ValueObject> dataList = appLinkManager.findByObject(appLink);
			if (dataList != null && dataList.size() > 0) {
				appLinkList = new ArrayList<AppLink>();
				for (ValueObject vo : dataList) {
					appLinkList.add((AppLink)vo);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return appLinkList;
	}
	
	public AppLink addAppLink(AppLink appLink) throws Exception {
		try {
			AppLinkManager appLinkManager = new AppLinkManager();
			appLinkManager.create(appLink);
		} catch (Exception e) {
			throw e;
		}
		
		// The caller gets back its own argument, not a copy reloaded from storage.
		return appLink;
	}
	
	public AppLink updateAppLink(AppLink appLink) throws Exception {
		try {
			AppLinkManager appLinkManager = new AppLinkManager();
			appLinkManager.update(appLink);
		} catch (Exception e) {
			throw e;
		}
		
		return appLink;
	}
	
	public Boolean deleteAppLink(AppLink appLink) throws Exception {
		try {
			AppLinkManager appLinkManager = new AppLinkManager();
			appLinkManager.delete(appLink);
		} catch (Exception e) {
			throw e;
		}
		
		// Reaching this line means delete did not throw, so the result is never false.
		return new Boolean(true);
	}
}
