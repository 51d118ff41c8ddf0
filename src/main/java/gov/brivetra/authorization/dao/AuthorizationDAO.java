/*
 * Reads web resource access rules from the app_resource, app_role_resource and app_role tables
 * through connections from DBConnectionManager. One method lists the unprotected paths of an
 * application, one builds a map from context root and role to reachable paths, and two answer, for
 * a single path, which roles may reach it and whether it is protected. Each method opens its own
 * connection and releases it, with its statement and result set, in a finally block.
 */
package gov.brivetra.authorization.dao;

import gov.brivetra.app.db.DBConnectionManager;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorizationDAO implements Serializable {

	private static final long serialVersionUID = 3782452626017536126L;
	/**
	 * Created on the first call to getInstance and shared afterwards.
	 */
	private static AuthorizationDAO instance;
	
	private AuthorizationDAO() {}
	
	public static AuthorizationDAO getInstance() {
		if ( instance == null ) {
			instance = new AuthorizationDAO();
		}
		
		return instance;
	}
	
	/**
	 * provide the not protected resources
	 * (protected = 'N').
	 * @param contextRoot - the context root of each deployed application
	 * @return List<String> - list of not protected resource, or null on error
	 * @throws Exception
	 */
	public List<String> findNotProtectedResourceList(String contextRoot) throws Exception {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<String> notProtected = null;
		String sql = "select resource_path from app_resource where protected = 'N' and context_root = ?";
		
		try {
			conn = DBConnectionManager.getManager().getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, contextRoot);
			
			rs = ps.executeQuery();
			
			if ( rs != null ) {
				notProtected = new ArrayList<String>();
				while (rs.next()) {
					String path = rs.getString("resource_path");
					// Each path is prefixed with a slash and the context root, so context root
					// "portal" and path "/home" give "/portal/home".
					String uri = "/" + contextRoot + path;
					notProtected.add(uri);
				}
			}
		} catch (Exception e) {
			// On failure the list is returned as far as it was filled, or null when the failure
			// came before the query ran; the exception is not rethrown.
			return notProtected;
		} finally {
			DBConnectionManager.getManager().closeConnection(conn, ps, rs);
		}
		
		return notProtected;
	}
	
	/**
	 * return a hash map which key is CONTEXTROOT.ROLE (upper case).
	 * @return Map<String, List<String>> - Map<contextRoot.role, ResourceList>
	 * @throws Exception
	 */
	public Map<String, List<String>> findroleAccessResourceMap() throws Exception {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Map<String, List<String>> roleAccessMap = null;
		String sql = "select ar.resource_name, ar.resource_path, ar.context_root, arl.role_name " +
				   "from app_resource ar " +
				   "inner join app_role_resource arr on ar.app_resource_id = arr.app_resource_id " +
				   "inner join app_role arl on arr.app_role_id = arl.app_role_id " +
				   "order by ar.context_root, arl.role_name";
		
		try {
			conn = DBConnectionManager.getManager().getConnection();
			ps = conn.prepareStatement(sql);
			
			rs = ps.executeQuery();
			
			if ( rs != null ) {
				roleAccessMap = new HashMap<String, List<String>>();
				List<String> roleAccessResourceList = null;
				String key = null;
				while (rs.next()) {
					String path = rs.getString("resource_path").toLowerCase();
					String contextRoot = rs.getString("context_root").toLowerCase();
					String roleName = rs.getString("role_name");
					// Context root and path are lower-cased and the key upper-cased, so context
					// root "Portal", role "admin" and path "/Home" give key "PORTAL.ADMIN" and
					// entry "portal/home", without the leading slash the first method adds.
					key = (contextRoot + "." + roleName).toUpperCase();
					String uri = contextRoot + path;
					
					roleAccessResourceList = roleAccessMap.get(key);
					if ( roleAccessResourceList == null ) {
						roleAccessResourceList = new ArrayList<String>();
					}
					
					// A path reached through several rows for the same key is stored once.
					if ( !roleAccessResourceList.contains(uri)) {
						roleAccessResourceList.add(uri);
					}
					
					roleAccessMap.put(key, roleAccessResourceList);
				}
			}
		} catch (Exception e) {
			// A failure, such as a null resource_path or context_root making toLowerCase throw,
			// returns the map built so far, or null if the query never ran.
			return roleAccessMap;
		} finally {
			DBConnectionManager.getManager().closeConnection(conn, ps, rs);
		}
		
		return roleAccessMap;
	}
	
	/**
	 * get User Roles to access a resource.
	 * @param resource - resource name
	 * @param contextRoot - context root of application
	 * @return List<String> - List of User roles
	 * @throws Exception
	 */
	public List<String> getRolesToAccess(String resource, String contextRoot) throws Exception {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<String> roles = new ArrayList<String>();
		String sql = "select distinct arl.role_name " +
				"from app_resource ar " +
				"inner join app_role_resource arr on ar.app_resource_id = arr.app_resource_id " +
				"inner join app_role arl on arr.app_role_id = arl.app_role_id " +
				"where lower(ar.context_root) = ? and lower(ar.resource_path) = ?";
		try {
			conn = DBConnectionManager.getManager().getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, contextRoot.toLowerCase());
			ps.setString(2, resource.toLowerCase());
			
			rs = ps.executeQuery();
			
			if ( rs != null ) {
				while (rs.next()) {
					String roleName = rs.getString("role_name");
					roles.add(roleName);
				}
			}
			
		} catch ( Exception e ) {
			// Errors are printed and swallowed, leaving the roles read so far; an empty list can
			// mean no roles or a failed query.
			e.printStackTrace();
		} finally {
			DBConnectionManager.getManager().closeConnection(conn, ps, rs);	
		}
		
		return roles;
	}
	
	public boolean isProtected(String resource, String contextRoot) throws Exception {
		// A resource with no row, or a failed query, counts as protected.
		boolean ret = true;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = "select distinct ar.protected " +
				"from app_resource ar " +
				"where lower(ar.context_root) = ? and lower(ar.resource_path) = ?";
		
		try {
			conn = DBConnectionManager.getManager().getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, contextRoot.toLowerCase());
			ps.setString(2, resource.toLowerCase());
			
			rs = ps.executeQuery();
			
			if ( rs != null ) {
				// Only the first row is read; only "N" in either case marks the resource
				// unprotected, and any other value, including null, keeps it protected.
				if (rs.next()) {
					String protectS = rs.getString("protected");
					if ( "n".equalsIgnoreCase(protectS) ) {
						ret = false;
					} else {
						ret = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DBConnectionManager.getManager().closeConnection(conn, ps, rs);
		}
				
		return ret;
	}
}
