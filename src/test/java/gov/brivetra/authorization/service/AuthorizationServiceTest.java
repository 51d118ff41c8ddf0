/*
 * Checks AuthorizationService against rows stored before each test: three resources under context
 * root "rep", two roles and three grants. ADMIN may reach /reports and /audit, CLERK only
 * /reports, and /home is stored with PROTECTED "N". Role names, paths and context roots match
 * regardless of case.
 */
package gov.brivetra.authorization.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.brivetra.StandInDatabase;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class AuthorizationServiceTest {

	private final AuthorizationService service = new AuthorizationService();

	@Before
	public void storeRoles() throws Exception {
		StandInDatabase.make();
		String resource = "insert into APP_RESOURCE (APP_RESOURCE_ID, RESOURCE_NAME, RESOURCE_PATH, CONTEXT_ROOT, PROTECTED) values (?, ?, ?, ?, ?)";
		StandInDatabase.update(resource, 1, "Home", "/home", "rep", "N");
		StandInDatabase.update(resource, 2, "Reports", "/reports", "rep", "Y");
		StandInDatabase.update(resource, 3, "Audit", "/audit", "rep", "Y");
		String role = "insert into APP_ROLE (APP_ROLE_ID, ROLE_NAME) values (?, ?)";
		StandInDatabase.update(role, 1, "ADMIN");
		StandInDatabase.update(role, 2, "CLERK");
		String grant = "insert into APP_ROLE_RESOURCE (APP_ROLE_ID, APP_RESOURCE_ID) values (?, ?)";
		// Each grant pairs a role id with a resource id: ADMIN gets resources 2 and 3, CLERK gets
		// resource 2.
		StandInDatabase.update(grant, 1, 2);
		StandInDatabase.update(grant, 1, 3);
		StandInDatabase.update(grant, 2, 2);
	}

	@Test
	public void roleAccess() throws Exception {
		assertTrue(service.doesRoleHasAccess("ADMIN", "/audit", "rep"));
		assertTrue(service.doesRoleHasAccess("admin", "/audit", "rep"));
		assertFalse(service.doesRoleHasAccess("CLERK", "/audit", "rep"));
		// an unprotected resource is open to every role
		assertTrue(service.doesRoleHasAccess("GUEST", "/home", "rep"));
		// GUEST has no grants, so a protected resource is refused even though the unprotected
		// /home was allowed.
		assertFalse(service.doesRoleHasAccess("GUEST", "/reports", "rep"));
	}

	@Test
	public void rolesAndProtectionMatchWhateverTheCase() throws Exception {
		// Both ADMIN and CLERK hold a grant on resource 2, so the roles for "/REPORTS" are both of
		// them, in this order.
		assertEquals(Arrays.asList("ADMIN", "CLERK"), service.getRolesToAccess("/REPORTS", "Rep"));
		assertFalse(service.isProtected("/HOME", "REP"));
		assertTrue(service.isProtected("/reports", "rep"));
		// an unknown resource counts as protected
		assertTrue(service.isProtected("/unknown", "rep"));
	}

	@Test
	public void protectedLinksOfARole() throws Exception {
		// Each link is the context root followed by the path, so "rep" and "/reports" give
		// "rep/reports". A role with no grants gets null rather than an empty list.
		assertEquals(Arrays.asList("rep/reports", "rep/audit"), service.getProtectedPageLinkFor("admin", "rep"));
		assertNull(service.getProtectedPageLinkFor("guest", "rep"));
	}
}
