package gov.brivetra.app.db;

import gov.brivetra.config.ConfigPropertyName;
import gov.brivetra.config.PropertyConfig;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.jdbc.pool.OracleDataSource;

import org.apache.log4j.Logger;

/** 
 * Class: DataSourceManager <br>
 */

public class DataSourceManager {

	//Class Variables
	protected Logger log = Logger.getLogger(getClass());
	/**
	 * Shared by every instance. It holds JNDI data sources under their JNDI name and built Oracle
	 * data sources under a user, password and URL key, both in one map.
	 */
	private static Hashtable<String, DataSource> dsHash= new Hashtable<String, DataSource> ();
	
	//Construtor
	public DataSourceManager () {

	}

	/** Get Connection given a JNDI name.
	 * The DataSource is looked up once and cached in the hashtable.
	 * If no DataSource is available, a simple connection is made with
	 * the configured DB user name, password and url.
	 */
	public Connection getConnection(String dataSourceName) throws Exception {

		DataSource ds = null;
		// initialize data source
		if (dataSourceName != null && !dataSourceName.equals("")) {
			// A failed lookup leaves ds null, which sends the call down the configured user name,
			// password and URL path instead of failing.
			try {
				ds = getDataSource(dataSourceName);
			}
			catch (Exception e) {
				// do nothing
			}
		}

		Connection conn = null;
		try {
			// if no data source, use connection with DB user name and password
			if (ds != null) conn = ds.getConnection();
			else {
				String userId = PropertyConfig.getProperty(ConfigPropertyName.USERNAME).trim();
				String pwd = PropertyConfig.getProperty(ConfigPropertyName.PASSWORD).trim();
				String url = PropertyConfig.getProperty(ConfigPropertyName.DB_URL).trim();
				conn = getSimpleConnection(url, userId, pwd);
				
			}
		}
		catch (Exception e) {
			log.error("In getConnection() method", e);
			// The cause is logged here, and the rethrown exception keeps only its message.
			throw new Exception("can't get connection, for :\n" + e.getMessage());
		}
		if (conn == null)
			throw new Exception("can't get connection, " + "\n");
		else {

			return conn;
		}
	}
	
	/** Get Connection using the JNDI name from the property <db.config.dataSource>
	 * @return Connection
	 * @throws Exception
	 */
	
	
	public Connection getConnection() throws Exception {

		// An empty property value skips the JNDI lookup and connects with the configured
		// credentials.
		String dataSourceName = PropertyConfig.getProperty(ConfigPropertyName.CONFIG_DATASOURCE).trim(); 
		return getConnection(dataSourceName);
	}

	
	/** Get the Simple Connection by name, password and url
	 */
	
	public Connection getSimpleConnection(String dbUrl, String userID, String password) throws Exception {

		Connection conn = null;
		try {
			// The key joins user, "_", password and URL, so changing any of the three builds and
			// caches a separate OracleDataSource.
			OracleDataSource ds = (OracleDataSource)dsHash.get(userID+"_"+password+dbUrl);
			if(ds==null) {
				ds = new OracleDataSource();
				ds.setURL(dbUrl);
				ds.setUser(userID);
				ds.setPassword(password);
				// This turns on the driver's implicit connection cache, so repeated calls for the
				// same key draw from one cache.
				ds.setConnectionCachingEnabled(true);
				dsHash.put(userID+"_"+password+dbUrl, ds);
			}
			conn = ds.getConnection();
		
		} catch(Exception e) {
			log.error("In getSimpleConnection(), Oracle Connection problem", e);
			throw new Exception("Can't get simple connection, for :\n" + e.getMessage());
		}

		return conn;
	}
	
	/** return the dataSource from the hash list
	 *  If it has not stored yet, it will store into the Hash Table
	 */

	public DataSource getDataSource(String dataSourceName) throws Exception {
		DataSource dataSource = dsHash.get(dataSourceName);
		if (dataSource == null) {
			try { 
				InitialContext ctx = new InitialContext();  
				dataSource = (DataSource)ctx.lookup (dataSourceName); 
			}
			catch (Exception e) {
				throw e;
			}

			// This is reached only after a successful lookup, because a failed one rethrows before
			// the put.
			dsHash.put(dataSourceName, dataSource);

		}
	
		return dataSource;
	}
		
	/**
	 * Manual check that connects with the configured data source name and runs one query. Nothing
	 * is closed afterwards.
	 */
	public static void main (String args[]) {
		//test to get connection and query some data from the database
		DataSourceManager dsMgr = new DataSourceManager();
		try {
			Connection conn = dsMgr.getConnection();
			Statement stmt = conn.createStatement();
			System.out.println("Connection = "+ conn);
			ResultSet rs = stmt.executeQuery("select * from tab");
			System.out.println("ResultSet = "+ rs);
		}
		catch (Exception e) {
			e.printStackTrace();
			dsMgr.log.error("In main method.", e);
		}
	}
}
