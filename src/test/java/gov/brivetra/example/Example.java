/*
 * Each record is built as a value object and handed to its own service under the app code REP. The
 * reads then look up the setting and the email by bare name, and the links by the app code and
 * link group joined with a dot.
 */
package gov.brivetra.example;

import gov.brivetra.StandInDatabase;
import gov.brivetra.authorization.service.AuthorizationService;
import gov.brivetra.config.ConfigFromDB;
import gov.brivetra.config.service.AppConfigService;
import gov.brivetra.config.service.AppEmailService;
import gov.brivetra.config.service.AppLinkService;
import gov.brivetra.config.vo.AppConfig;
import gov.brivetra.config.vo.AppEmail;
import gov.brivetra.config.vo.AppLink;

/**
 * Uses the library as a web application on the stand-ins would: makes the stand-in database,
 * stores a setting, an email and two links through the services and the authorization rows with
 * plain SQL, then reads them back through ConfigFromDB and AuthorizationService.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		StandInDatabase.make();

		AppConfig config = new AppConfig();
		config.setAppCode("REP");
		config.setPropertyName("app.env");
		config.setPropertyValue("example");
		new AppConfigService().addAppConfig(config);

		AppEmail email = new AppEmail();
		email.setAppCode("REP");
		email.setEmailName("welcome");
		email.setSubject("Welcome to the reports");
		email.setFromEmail("reports@example.org");
		email.setEmailBodyBlob("Your account is ready.".getBytes("UTF-8"));
		new AppEmailService().addAppEmail(email);

		// Each row is a link name followed by its URL.
		String[][] links = { { "Guide", "/rep/doc/guide" }, { "Release notes", "/rep/doc/notes" } };
		for (int i = 0; i < links.length; i++) {
			AppLink link = new AppLink();
			link.setAppCode("REP");
			link.setLinkGroup("REP_DOC");
			// Order comes from the position in the array: Guide is 1 and Release notes is 2.
			link.setOrderInGroup(i + 1);
			link.setLinkName(links[i][0]);
			link.setLinkUrl(links[i][1]);
			new AppLinkService().addAppLink(link);
		}

		// Nothing in the library writes the authorization tables: the host application does.
		String resource = "insert into app_resource (app_resource_id, resource_name, resource_path, context_root, protected) values (?, ?, ?, ?, ?)";
		// Home is stored with protected set to N and Reports with Y, both under context root rep.
		StandInDatabase.update(resource, 1, "Home", "/home", "rep", "N");
		StandInDatabase.update(resource, 2, "Reports", "/reports", "rep", "Y");
		StandInDatabase.update("insert into app_role (app_role_id, role_name) values (?, ?)", 1, "ADMIN");
		// Only role 1, ADMIN, is linked to a resource, and only to Reports.
		StandInDatabase.update("insert into app_role_resource (app_role_id, app_resource_id) values (?, ?)", 1, 2);

		System.out.println("app.env = " + ConfigFromDB.getConfigPropertyFromDB("app.env"));
		for (AppLink link : ConfigFromDB.getAppLinkGroup("REP.REP_DOC")) {
			System.out.println("link " + link.getOrderInGroup() + ": " + link.getLinkName() + ", " + link.getLinkUrl());
		}
		AppEmail welcome = ConfigFromDB.getEmailByName("welcome");
		// The body bytes are decoded with UTF-8, the same charset used to encode them when the
		// email was stored.
		System.out.println("email: " + welcome.getSubject() + " / " + new String(welcome.getEmailBodyBlob(), "UTF-8"));

		AuthorizationService authorization = new AuthorizationService();
		// The role names are passed in lower case while the row holds ADMIN. The three calls cover
		// a linked role on a protected path, an unlinked role on that path, and an unlinked role
		// on an unprotected path.
		System.out.println("admin may open /reports: " + authorization.doesRoleHasAccess("admin", "/reports", "rep"));
		System.out.println("guest may open /reports: " + authorization.doesRoleHasAccess("guest", "/reports", "rep"));
		System.out.println("guest may open /home: " + authorization.doesRoleHasAccess("guest", "/home", "rep"));
	}
}
