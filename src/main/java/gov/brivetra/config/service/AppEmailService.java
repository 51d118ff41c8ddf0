/*
 * Passes AppEmail reads and writes straight to a fresh AppEmailManager on each call and rethrows
 * failures as they are. Listings and searches come back as AppEmail lists, or null when nothing is
 * found. Add and update hand back the same object, and delete returns true whenever the manager
 * does not throw.
 */
package gov.brivetra.config.service;

import gov.brivetra.config.dao.AppEmailManager;
import gov.brivetra.config.vo.AppEmail;
import gov.brivetra.config.vo.ValueObject;

import java.util.ArrayList;
import java.util.List;

public class AppEmailService {

	static final long serialVersionUID = 651112L;

	public List<AppEmail> listAllAppEmail() throws Exception {
		List<AppEmail> appEmailList = null;
		try {
			AppEmailManager appEmailManager = new AppEmailManager();
			List<ValueObject> dataList = appEmailManager.findAll();
			if (dataList != null && dataList.size() > 0) {
				appEmailList = new ArrayList<AppEmail>();
				for (ValueObject vo : dataList) {
					// Each row is cast to AppEmail, so the manager must return only AppEmail
					// objects or a ClassCastException propagates.
					appEmailList.add((AppEmail)vo);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return appEmailList;
	}
	
	public List<AppEmail> searchAppEmail(AppEmail appEmail) throws Exception {
		List<AppEmail> appEmailList = null;
		try {
			AppEmailManager appEmailManager = new AppEmailManager();
			// The search result follows the same rule as the full listing: null, never an empty
			// list, for zero rows.
			List<ValueObject> dataList = appEmailManager.findByObject(appEmail);
			if (dataList != null && dataList.size() > 0) {
				appEmailList = new ArrayList<AppEmail>();
				for (ValueObject vo : dataList) {
					appEmailList.add((AppEmail)vo);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return appEmailList;
	}
	
	public AppEmail addAppEmail(AppEmail appEmail) throws Exception {
		try {
			AppEmailManager appEmailManager = new AppEmailManager();
			appEmailManager.create(appEmail);
		} catch (Exception e) {
			throw e;
		}
		
		return appEmail;
	}
	
	public AppEmail updateAppEmail(AppEmail appEmail) throws Exception {
		try {
			AppEmailManager appEmailManager = new AppEmailManager();
			appEmailManager.update(appEmail);
		} catch (Exception e) {
			throw e;
		}
		
		return appEmail;
	}
	
	public Boolean deleteAppEmail(AppEmail appEmail) throws Exception {
		try {
			AppEmailManager appEmailManager = new AppEmailManager();
			appEmailManager.delete(appEmail);
		} catch (Exception e) {
			throw e;
		}
		
		// Always true here; a failed delete shows up as the exception, not as false.
		return new Boolean(true);
	}
}
