/*
 * Holds the string names used to look up configuration values through ConfigFromDB and
 * PropertyConfig, plus link group keys and arrays of app codes and group names. Those lookups are
 * exact, case-sensitive map gets, so each value here must match the stored name character for
 * character. A name with no entry makes the lookup throw ConfigPropertyNotExistException instead
 * of returning null.
 */
package gov.brivetra.config;

import gov.brivetra.config.vo.ValueObject;

/**
 * Constants that used as the key or property name of configuration settings
 * while looking up values
 */
public class ConfigPropertyName implements ValueObject {

	private static final long serialVersionUID = -7663693792912785877L;

	/**
	 * Application-wide config parameters
	 */

	// Application Node
	public static final String APP_NODE = "app.node";
	// DB Connection
	public static final String USERNAME = "app.config.db.username";
	/**
	 * Only the property names live here; the user name, password and URL values themselves are
	 * read from whichever store holds these keys.
	 */
	public static final String PASSWORD = "app.config.db.password";
	public static final String DB_URL = "app.config.db.dbUrl";

	// Datasource
	public static final String CONFIG_DATASOURCE = "db.config.dataSource";

	/**
	 * The key keeps a capitalised segment, dataSourceName2, and because lookups are case-sensitive
	 * the stored name has to keep that casing too.
	 */
	public static final String DATASOURCENAME2 = "db.dataSourceName2";

	// HPDB datasource
	public static final String HPDB_DATASOURCE = "hpdb.datasource";

	// OHFS datasource
	public static final String OHFS_DATASOURCE = "ohfs.datasource";

	// REP datasource
	public static final String REP_DATASOURCE = "rep.datasource";

	// db schema for Reporting Application
	public static final String REP_DBSCHEMA = "rep.dbschema";

	// db schema for HP Database application
	public static final String HPDB_DBSCHEMA = "hpdb.dbschema";
	
	/**
	 * The three schema keys differ only in their first segment, each ending in .dbschema.
	 */
	public static final String OHFS_DBSCHEMA = "ohfs.dbschema";

	// Application "In Service" status
	public static final String APP_IN_SERVICE = "app.in_service";

	// Application Time period
	public static final String APP_TIME_START = "app.time.start";
	/**
	 * Start and end are two separate keys; this class fixes only their names, not the format of
	 * the values read for them.
	 */
	public static final String APP_TIME_END = "app.time.end";

	// Application Environmental settings
	public static final String APP_ENV = "app.env";
	public static final String APP_VERSION = "app.version";
	public static final String APP_CACHE_INTERVAL = "app.cache.interval";

	// SMTP Host server URL
	public static final String APP_SMTP_HOST = "app.smtp.host";

	public static final String APP_OHFS_HIRD = "app.ohfs.hird";

	// Application Urls
	public static final String APP_URL_ROOT = "app.url.root";
	public static final String APP_URL_ACOL = "app.url.acol";
	public static final String APP_URL_HOME = "app.url.home";

	// Application Email setting
	public static final String APP_EMAIL_FROM = "app.email.from";

	// LDAP connection setting
	public static final String APP_LDAP_TIVOLI_URL = "app.ldap.tivoli.url";
	/**
	 * The LDAP keys from the URL down share the app.ldap.tivoli. prefix and differ only in their
	 * last segment.
	 */
	public static final String APP_LDAP_TIVOLI_USERNAME = "app.ldap.tivoli.username";
	public static final String APP_LDAP_TIVOLI_PASSWORD = "app.ldap.tivoli.password";
	public static final String APP_LDAP_TIVOLI_BASE = "app.ldap.tivoli.base";
	public static final String APP_LDAP_TIVOLI_USER_RDN = "app.ldap.tivoli.user_rdn";
	public static final String APP_LDAP_TIVOLI_GROUP_RDN = "app.ldap.tivoli.group_rdn";
	public static final String APP_LDAP_TIVOLI_ACCOUNT_LOCK_EXPIRATION_TIME = "app.ldap.tivoli.account_lock_expiration_time";

	/**
	 * Application specific config parameters
	 */

	// Document root path
	public static final String APP_DOC_ROOT = "app.doc.root";

	// OHFS
	public static final String REP_DOC_FILETYPES = "rep.doc.filetypes";
	
	public static final String OHFS_FILE_ROOT = "ohfs.file.root";
	public static final String OHFS_ENV_FILE_ROOT = "ohfs.env.file.root";	
	public static final String OHFS_FILE_UPLOAD_TEMP = "ohfs.file.upload.temp";
	public static final String OHFS_FILE_UPLOAD_ZIP = "ohfs.file.upload.zip";
	public static final String OHFS_FILE_UPLOAD_MAX = "ohfs.file.upload.max";
	public static final String OHFS_USERS_MAX = "ohfs.users.max";
	
	// REP
	public static final String REP_ENV_FILE_ROOT = "rep.env.file.root";

	public static final String OHFS_ENV_ROOT = "ohfs.env.root";	
	/**
	 * Unlike the dotted lowercase keys above, the stage and report directory names are uppercase
	 * words joined by underscores, and the exact lookup means the stored names must use that same
	 * form.
	 */
	public static final String STAGE1_PENDING_DIR = "STAGE1_PENDING_DIR";
	public static final String STAGE1_FAILED_DIR = "STAGE1_FAILED_DIR";	
	public static final String STAGE2_FAILED_DIR = "STAGE2_FAILED_DIR";	
	public static final String STAGE3_1_FAILED_DIR = "STAGE3_1_FAILED_DIR";	
	public static final String STAGE3_2_PENDING_DIR = "STAGE3_2_PENDING_DIR";	
	public static final String STAGE3_2_FAILED_DIR = "STAGE3_2_FAILED_DIR";	
	public static final String STAGE3_2_SUCCESSFUL_DIR = "STAGE3_2_SUCCESSFUL";
	public static final String ERROR_REPORT_DIR = "ERROR_REPORT_DIR";
	public static final String VF_REPORT_DIR = "VF_REPORT_DIR";	
	public static final String VF_TEMPLATE_DIR = "VF_TEMPLATE_DIR";
	
	// REP file upload root  
	public static final String REP_FILE_UPLOAD_ROOT = "rep.file.upload.root";
	/**
	 * The last segment contains hyphens, so the stored name has to read audcov-upload-dir exactly.
	 */
	public static final String REP_FILE_UPLOAD_AUDCOV_UPLOAD_DIR = "rep.file.upload.audcov-upload-dir";
	public static final String REP_FILE_DOWNLOAD = "rep.file.download";
  
	public static final String REP_VENDORREPORT_NAME = "rep.vendorreport.name";
	public static final String REP_CCOPIVOTTAB_NAME = "rep.ccopivottab.name";
		
	public static final String REP_FORMAT_YEAR = "rep.format.year";

	public static final String REP_BPS_MANDTABS = "rep.bps.mandtabs";
	
	public static final String REP_SUBMEXTENDDAYS = "rep.submextenddays";

    // HPDB files root path  
	public static final String HPDB_FILE_UPLOAD_ROOT = "hpdb.file.upload.root";  
	public static final String HPDB_FILE_DOWNLOAD_ROOT = "hpdb.file.download.root";
	
	/**
	 * Email specific config parameters
	 */

	public static final String EMAIL_FROM = "email.from";
	/**
	 * These email. keys are separate entries from APP_EMAIL_FROM, whose name is app.email.from, so
	 * the two from-address settings are stored and read independently.
	 */
	public static final String EMAIL_HOST = "email.host";
	public static final String EMAIL_URL = "email.url";  
	
	/**
	 * LinkGroup identifier
	 */
	
	public static final String WEB_LINK_GROUP_OHFS_HOME = "OHFS.OHFS_WEB_HOME";
	/**
	 * Each value has the form app code, dot, group name, matching the key
	 * ConfigFromDB.loadAppLinks builds from the app code of a group's first row and that row's
	 * link group. For example, REP.REP_WEB_HOME finds a group named REP_WEB_HOME whose first row
	 * has app code REP, and a value that matches no group makes getAppLinkGroup throw.
	 */
	public static final String WEB_LINK_GROUP_HPDB_HOME = "AHHRDB.HPDB_WEB_HOME";
	public static final String WEB_LINK_GROUP_REP_HOME = "REP.REP_WEB_HOME";
	public static final String WEB_LINK_GROUP_OHFS_DOC = "OHFS.OHFS_DOC";
	public static final String WEB_LINK_GROUP_REP_DOC = "REP.REP_DOC";
	public static final String WEB_LINK_GROUP_HPDB_DOC = "OHFS.HPDB_DOC";
	
	/**
	 * The user list generator keys share the bas.userlist.generator. prefix; the schedule and
	 * destination formats come from the stored values, not from here.
	 */
	public static final String BAS_USERLIST_GENERATOR_SCHEDULE = "bas.userlist.generator.schedule";	
	public static final String BAS_USERLIST_GENERATOR_FOR_ROLE = "bas.userlist.generator.for_role";
	public static final String BAS_USERLIST_GENERATOR_DEST = "bas.userlist.generator.dest";
	public static final String BAS_USERLIST_GENERATOR_DBSCHEMA = "bas.userlist.generator.dbschema";	

	/**
	 * Constants
	 */

	public static final String[] APP_CODES = {"REP" };



	// Link group names. Link groups are looked up as "AppCode.GroupName",
	// where the app code is one of APP_CODES above.
	public static final String[] APP_LINK_GROUPS = { "REP_DOC", "OHFS_DOC", "HPDB_DOC" };
}
