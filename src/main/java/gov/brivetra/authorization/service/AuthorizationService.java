package gov.brivetra.authorization.service;

import gov.brivetra.authorization.dao.AuthorizationDAO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Answers role and resource checks by combining the lists and maps supplied by AuthorizationDAO.
 * Resources are matched as contextRoot followed directly by resource, with no separator, and
 * unprotected ones as "/" + contextRoot + resource, the form the DAO lists them in.
 */
public class AuthorizationService implements Serializable {

	private static final long serialVersionUID = -8151671658102281285L;
	

    public boolean doesRoleHasAccess(String role, String resource, String contextRoot) throws Exception{	
    	
    	boolean hasAccess = false;
    	
    	List<String> notProtectedList = AuthorizationDAO.getInstance().findNotProtectedResourceList(contextRoot);  
    	
    	// An unprotected resource grants access to any role, so the role map is only consulted
    	// when this check fails.
    	if(notProtectedList!=null && notProtectedList.contains( "/" + contextRoot + resource )) {
    		hasAccess = true;
    	}
    	
    	if(!hasAccess) {
    	
	        Map<String, List<String>> roleResourceMap = AuthorizationDAO.getInstance().findroleAccessResourceMap();       
	             
	        // Role keys are upper-cased "contextRoot.ROLE", e.g. "rep" and "admin" give
	        // "REP.ADMIN". Resource entries are not upper-cased, so their case must match exactly.
	        List<String> roleAccessList = roleResourceMap.get( (contextRoot + "." + role).toUpperCase() );
	               
	        if(roleAccessList!=null && roleAccessList.contains(contextRoot + resource)) {
	        	hasAccess = true;
	        }	      
    	} 
    	
        return hasAccess;
    }
    
    public List<String> getRolesToAccess(String resource, String contextRoot) throws Exception{	
    	return AuthorizationDAO.getInstance().getRolesToAccess(resource, contextRoot);
    } 
    
    public boolean isProtected(String resource, String contextRoot) throws Exception {  	
    	return AuthorizationDAO.getInstance().isProtected( resource, contextRoot); 
    }
    
    public List<String> getProtectedPageLinkFor(String role, String contextRoot) throws Exception {
    	
    	 Map<String, List<String>> roleResourceMap = AuthorizationDAO.getInstance().findroleAccessResourceMap();
    	
    	 // Returns null, not an empty list, when the role has no entry for this context root.
    	 return roleResourceMap.get( (contextRoot + "." + role).toUpperCase() );
    	
    }
}
