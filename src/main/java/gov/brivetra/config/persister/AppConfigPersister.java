package gov.brivetra.config.persister;

import gov.brivetra.app.db.DBConnectionManager;
import gov.brivetra.config.vo.AppConfig;
import gov.brivetra.config.vo.ValueObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class AppConfigPersister extends DBConnectionManager 
{
	static final long serialVersionUID = 4970130L;
	
	/**
	 * These codes are indexes into APP_CONFIG_COLUMN_NAMES and the switch cases in
	 * constructValueObject. Their order must stay the same as ALL_COLUMNS, because the full-row
	 * reader uses fixed positions 1 to 4.
	 */
	public static final int PROPERTY_VALUE = 0;
	public static final int PROPERTY_NAME = 1;
	public static final int APP_CODE = 2;
	public static final int CONFIG_ID = 3;
	
	final static String[] APP_CONFIG_COLUMN_NAMES = {
		"APP_CONFIG.PROPERTY_VALUE","APP_CONFIG.PROPERTY_NAME","APP_CONFIG.APP_CODE","APP_CONFIG.CONFIG_ID"
	};
	
	protected final static String ALL_COLUMNS = 
		"APP_CONFIG.PROPERTY_VALUE, APP_CONFIG.PROPERTY_NAME, APP_CONFIG.APP_CODE, APP_CONFIG.CONFIG_ID ";
	
	/**
	 * Find by primary key.
	 * @param configId
	 * @return AppConfig
	 * @exception java.lang.Exception
	 */
	public AppConfig findByPK(int configId) throws java.lang.Exception 
	{
		// The no-connection and data-source overloads open their own connection and always close
		// it. The overloads that take a Connection never close it.
		Connection conn = null;
		try
		{
			conn = getConnection();
			return findByPK(configId, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * Find by primary key.
	 * @param configId
	 * @param conn
	 * @return AppConfig
	 * @exception java.lang.Exception
	 */
	public AppConfig findByPK(int configId, Connection conn) throws java.lang.Exception 
	{
		PreparedStatement pstmt = null;
		try
		{
			pstmt = conn.prepareStatement("SELECT "+ALL_COLUMNS+" FROM APP_CONFIG WHERE APP_CONFIG.CONFIG_ID=?");
			pstmt.setInt(1, configId);
			List<ValueObject> list = findByPreparedStatement(pstmt);
			// Returns the first row if the query returns more than one, and null if none.
			if (list == null || list.size() < 1)
				return null;
			return (AppConfig) list.get(0);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			// Only the statement is closed. The connection was passed in and stays open for the
			// caller.
			closeConnection(null, pstmt, null);
		}
	}
	
	/**
	 * Find by primary key.
	 * @param configId
	 * @return AppConfig
	 * @exception java.lang.Exception
	 */
	public AppConfig findByPK(int configId, String dataSourceName)
		throws Exception 
	{
		Connection conn = null;
		try
		{
			conn = getConnection(dataSourceName);
			return findByPK(configId, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * Find all records in the table
	 * @return List a list of value objects
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findAll() throws java.lang.Exception 
	{
		Connection conn = null;
		try
		{
			conn = getConnection();
			return findAll(null, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * find all records in the table using specific order by statement. 
	 * For example: order by PK.
	 * @param orderBy
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findAll(String orderBy) throws java.lang.Exception 
	{
		Connection conn = null;
		try
		{
			conn = getConnection();
			return findAll(orderBy, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
	}
	}
	
	/**
	 * find all records in the table using specific order by statement. 
	 * For example: order by PK.
	 * @param orderBy
	 * @param conn
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findAll(String orderBy, Connection conn) throws java.lang.Exception 
	{
		PreparedStatement pstmt = null;
		try
		{
			String sql = "SELECT "+ALL_COLUMNS+" FROM APP_CONFIG";
			if (orderBy != null) 
			{
				// orderBy is added to the SQL exactly as given, so it must include the keywords,
				// for example "order by CONFIG_ID".
				sql += " "+orderBy;
			}
			pstmt = conn.prepareStatement(sql);
			return findByPreparedStatement(pstmt);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(null, pstmt, null);
		}
	}
	
	/**
	 * find by PreparedStatement. 
	 * The PreparedStatement should be created from the other methods in this class, otherwise won't work.
	 * @param pstmt
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt)
	    throws Exception 
	{
		return findByPreparedStatement(pstmt, null, 0);
	}	
	
	/**
	 * find by PreparedStatement. 
	 * The PreparedStatement should be created from the other methods in this class, otherwise won't work.
	 * @param pstmt
	 * @param columnList
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt, int[] columnList)
	    throws Exception 
	{
		return findByPreparedStatement(pstmt, columnList, 0);
	}	
	
	/**
	 * find by PreparedStatement. 
	 * The PreparedStatement should be created from the other methods in this class, otherwise won't work.
	 * @param pstmt
	 * @param maxRows
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt, int maxRows)
	    throws Exception 
	{
		return findByPreparedStatement(pstmt, null, maxRows);
	}	
	

	/**
	 * find by PreparedStatement. 
	 * The PreparedStatement should be created from the other methods in this class, otherwise won't work.
	 * @param pstmt
	 * @param columnList
	 * @param maxRows
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt, int[] columnList, int maxRows)
	    throws Exception 
	{
		// The statement must select the columns in the order the readers expect: all four in
		// ALL_COLUMNS order when columnList is null, or exactly the columnList columns in list
		// order otherwise.
		ResultSet rs = null;
		try
		{
			rs = pstmt.executeQuery();
			List<ValueObject> list = new ArrayList<ValueObject>();
			int indexInList = 0;
			// maxRows 0 means no limit. rs.next() runs before the size check, so the cursor moves
			// one row past the last row that is kept.
			while ((rs.next()) &&(maxRows == 0 || list.size() < maxRows))
			{
				if (columnList == null)
		{
			AppConfig vo = constructValueObject(rs);
					vo.setIndexInList(indexInList);
			list.add(vo);
		}
		else
				{
					AppConfig vo = constructValueObject(rs, columnList);
					vo.setIndexInList(indexInList);
					list.add(vo);
	}
				indexInList++;
			}
			// An empty result gives null, not an empty list. Callers such as findByPK depend on
			// that null check.
			if (list.size() == 0) 
			{
				list = null;
			}
		return list;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			// Only the result set is closed here. The statement belongs to the caller, who closes
			// it.
			closeConnection(null, null, rs);
		}
	}
	
	/**
	 * Find by a WHERE clause. 
	 * For example: findByWhere("where id=1 order by id").
	 * @param where
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByWhere(String where) throws java.lang.Exception
	{
		return findByWhere(where, null, 0);
	}
	
	/**
	 * Find by a WHERE clause. 
	 * For example: findByWhere("where id=1 order by id").
	 * @param where
	 * @param columnList
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByWhere(String where, int[] columnList) throws java.lang.Exception
	{
		return findByWhere(where, columnList, 0);
	}
	
	/**
	 * Find by a WHERE clause. 
	 * For example: findByWhere("where id=1 order by id").
	 * @param where
	 * @param columnList
	 * @param maxRows
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByWhere(String where, int[] columnList, int maxRows) throws java.lang.Exception 
	{
		Connection conn = null;
		try
		{
			conn = getConnection();
			return findByWhere(where, conn, columnList, maxRows);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * Find by a WHERE clause. 
	 * For example: findByWhere("where id=1 order by id").
	 * @param where
	 * @param maxRows
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByWhere(String where, int maxRows) throws java.lang.Exception
	{
		return findByWhere(where, null, maxRows);
	}
	
	/**
	 * Find by a WHERE clause. 
	 * For example: findByWhere("where id=1 order by id").
	 * @param where
	 * @param conn
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByWhere(String where, Connection conn) throws java.lang.Exception
	{
		return findByWhere(where, conn, null, 0);
	}
	
	/**
	 * Find by a WHERE clause. 
	 * For example: findByWhere("where id=1 order by id").
	 * @param where
	 * @param conn
	 * @param columnList
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByWhere(String where, Connection conn, int[] columnList) throws java.lang.Exception
	{
		return findByWhere(where, conn, columnList, 0);
	}
	
	/**
	 * Find by a WHERE clause. 
	 * For example: findByWhere("where id=1 order by id").
	 * @param where
	 * @param conn
	 * @param columnList
	 * @param maxRows
	 * @return java.util.List
	 * @exception java.lang.Exception
	 */
	public List<ValueObject> findByWhere(String where, Connection conn, int[] columnList, int maxRows)
		throws java.lang.Exception 
	{
		String sql = null;
		where = formatSQLParameter(where);
		if (columnList != null)
		{
			StringBuffer buff = new StringBuffer(128);
			buff.append("select ");
			for (int i=0; i<columnList.length; i++)
			{
				if (i != 0)
				{
					buff.append(",");
				}
				// Each columnList entry must be 0 to 3 (PROPERTY_VALUE..CONFIG_ID); any other
				// value throws ArrayIndexOutOfBoundsException here before any SQL runs.
				buff.append(APP_CONFIG_COLUMN_NAMES[columnList[i]]);
			}
			buff.append(" from APP_CONFIG ");
			buff.append(where);
			sql = buff.toString();
		}
		else
		{
		sql = "select "+ALL_COLUMNS+" from APP_CONFIG "+ where;
		}
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			List<ValueObject> list = new ArrayList<ValueObject>();
			int indexInList = 0;
			// Same loop as findByPreparedStatement: maxRows 0 means unlimited, and indexInList is
			// the row's position in the returned list.
			while ((rs.next()) &&(maxRows == 0 || list.size() < maxRows))
			{
				if (columnList == null)
				{
					AppConfig vo = constructValueObject(rs);
					vo.setIndexInList(indexInList);
					list.add(vo);
				}
				else
				{
					AppConfig vo = constructValueObject(rs, columnList);
					vo.setIndexInList(indexInList);
					list.add(vo);
				}
				indexInList++;
			}
			// No matching rows gives null, not an empty list.
			if (list.size() == 0) 
			{
				list = null;
			}
			return list;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			// Statement and result set are closed, but the passed-in connection stays open.
			closeConnection(null, ps, rs);
		}
	}
	
	/**
	 * Save the value object to database.
	 * @param obj
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int save(ValueObject obj) throws java.lang.Exception
	{
		int saveCount = 0;
		Connection conn = null;
		// A null object returns 0 without opening a connection.
		if (obj != null)
		{
			try
			{
				conn = getConnection();
				saveCount = save(obj, conn);
			}
			catch(Exception e)
			{
				throw e;
			}
			finally
			{
				closeConnection(conn);
			}
		}
		return saveCount;
	}

	/**
	 * Save the value object to database using the passed in data source.
	 * @param obj
	 * @param dataSourceName
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int save(ValueObject obj, String dataSourceName) throws java.lang.Exception
	{
		int saveCount = 0;
		Connection conn = null;
		if (obj != null)
		{
			try
			{
				conn = getConnection(dataSourceName);
				saveCount = save(obj, conn);
			}
			catch(Exception e)
			{
				throw e;
			}
			finally
			{
				closeConnection(conn);
			}
		}
		return saveCount;
	}
	
	/**
	 * Save the value object to database using the connection passed in.
	 * @param obj
	 * @param conn
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int save(ValueObject object, Connection conn) throws java.lang.Exception
	{
		int saveCount = 0;
		PreparedStatement pstmt = null;
		try
		{
			// A ValueObject that is not an AppConfig throws ClassCastException here, before any
			// SQL runs.
			AppConfig obj = (AppConfig)object;
			if (obj != null)
			{
				String sql = populateCreateSql(obj);
				pstmt = conn.prepareStatement(sql);
				// The parameter index counts only the fields that populateCreateSql put in the
				// column list, so these tests must stay the same as that method's tests.
				int dirtycount = 0;
				/** Deal with PROPERTY_VALUE */
				if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(""))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyValue());
				}
				/** Deal with PROPERTY_NAME */
				if (obj.getPropertyName() != null && !obj.getPropertyName().equals(""))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyName());
				}
				/** Deal with APP_CODE */
				if (obj.getAppCode() != null && !obj.getAppCode().equals(""))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getAppCode());
				}
				/** Deal with CONFIG_ID */
				if (obj.getConfigId() != Integer.MIN_VALUE)
				{
					dirtycount += 1;
					pstmt.setInt(dirtycount, obj.getConfigId());
				}
				saveCount = pstmt.executeUpdate();
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(null, pstmt, null);
		}
		return saveCount;
	}

	/**
	 * Update the value object to database using the primary key.
	 * @param obj
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int update(ValueObject obj) throws java.lang.Exception
	{
		AppConfig o = (AppConfig)obj;
		// The key is written into the text as a decimal literal, for example " where
		// APP_CONFIG.CONFIG_ID = 7". The same id is also bound to CONFIG_ID=? in SET, so the key
		// keeps its value.
		String where = " where APP_CONFIG.CONFIG_ID = "+o.getConfigId();
		return update(obj, where);
	}
	
	/**
	 * Update the value object to database using the primary key and the passed in connection.
	 * @param obj
	 * @param conn
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int update(ValueObject obj, Connection conn) throws java.lang.Exception
	{
		AppConfig o = (AppConfig)obj;
		String where = " where APP_CONFIG.CONFIG_ID = "+o.getConfigId();
		return update(obj, where, conn);
	}

	/**
	 * Update the value object to database using a Where clause.
	 * For example: update connection using where:"where id=1 order by id".
	 * @param obj
	 * @param where
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int update(ValueObject obj, String where) throws java.lang.Exception
	{
		Connection conn = null;
		try
		{
			conn = getConnection();
			return update(obj, where, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}

	/**
	 * Update the value object to database using a Where clause and the passed in connection.
	 * For example: update connection passed in using Where:"where id=1 order by id".
	 * @param obj
	 * @param where
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int update(ValueObject object, String where, Connection conn) throws java.lang.Exception
	{
		int updateCount = 0;
		PreparedStatement pstmt = null;
		try
		{
			AppConfig obj = (AppConfig)object;
			if (obj != null)
			{
				// A null field is left out of SET and keeps its stored value. STRING_TO_NULL_VALUE
				// writes NULL. For CONFIG_ID, Integer.MIN_VALUE is skipped and
				// NUMBER_TO_NULL_VALUE writes NULL. Unlike insert, an empty string is bound as a
				// value. Example: propertyValue "x", propertyName null, appCode
				// STRING_TO_NULL_VALUE and configId 7 give "SET
				// PROPERTY_VALUE=?,APP_CODE=NULL,CONFIG_ID=?" with parameter 1 = "x" and 2 = 7.
				StringBuffer sql = new StringBuffer("UPDATE APP_CONFIG SET ");
				/** Deal With PROPERTY_VALUE */
				if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(ValueObject.STRING_TO_NULL_VALUE))
				{
					sql.append("PROPERTY_VALUE=?,");
				}
				else
					if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getPropertyValue()))
				{
					sql.append("PROPERTY_VALUE=NULL,");
				}
				/** Deal With PROPERTY_NAME */
				if (obj.getPropertyName() != null && !obj.getPropertyName().equals(ValueObject.STRING_TO_NULL_VALUE))
				{
					sql.append("PROPERTY_NAME=?,");
				}
				else
					if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getPropertyName()))
				{
					sql.append("PROPERTY_NAME=NULL,");
				}
				/** Deal With APP_CODE */
				if (obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE))
				{
					sql.append("APP_CODE=?,");
				}
				else
					if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAppCode()))
				{
					sql.append("APP_CODE=NULL,");
				}
				/** Deal With CONFIG_ID */
				if (obj.getConfigId() != Integer.MIN_VALUE && obj.getConfigId() != ValueObject.NUMBER_TO_NULL_VALUE)
				{
					sql.append("CONFIG_ID=?,");
				}
				else
					if (obj.getConfigId() == ValueObject.NUMBER_TO_NULL_VALUE)
				{
					sql.append("CONFIG_ID=NULL,");
				}
				// Removes the comma after the last assignment, before the where clause is added.
				sql.setLength(sql.length() - 1);
				where = formatSQLParameter(where);
				sql.append(where);
				pstmt = conn.prepareStatement(sql.toString());
				// The binding conditions must match the SET conditions above field for field and
				// in the same order, or the parameters shift onto the wrong columns.
				int dirtycount = 0;
				/**Deal With PROPERTY_VALUE */
				if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(ValueObject.STRING_TO_NULL_VALUE))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyValue());
				}
				/**Deal With PROPERTY_NAME */
				if (obj.getPropertyName() != null && !obj.getPropertyName().equals(ValueObject.STRING_TO_NULL_VALUE))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyName());
				}
				/**Deal With APP_CODE */
				if (obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getAppCode());
				}
				/**Deal With CONFIG_ID */
				if (obj.getConfigId() != Integer.MIN_VALUE && obj.getConfigId() != ValueObject.NUMBER_TO_NULL_VALUE)
				{
					dirtycount += 1;
					pstmt.setInt(dirtycount, obj.getConfigId());
				}
				updateCount = pstmt.executeUpdate();
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(null, pstmt, null);
		}
		return updateCount;
	}
	
	/**
	 * Update the value object to database using the primary key and the passed in data source.
	 * For example: update connection passed in using PK.
	 * @param obj
	 * @param dataSourcename
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int updateTheGivenDataSource(ValueObject obj, String dataSourcename) throws java.lang.Exception
	{
		AppConfig o = (AppConfig)obj;
		String where = " where APP_CONFIG.CONFIG_ID = "+o.getConfigId();
		return updateTheGivenDataSource(obj, where, dataSourcename);
	}
	
	/**
	 * Update the value object to database using a Where clause and the passed in data source.
	 * For example: update connection passed in using Where:"where id=1 order by id".
	 * @param obj
	 * @param where
	 * @param dataSourceName
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int updateTheGivenDataSource(ValueObject obj, String where, String dataSourceName) throws java.lang.Exception
	{
		Connection conn = null;
		try
		{
			conn = getConnection(dataSourceName);
			return update(obj, where, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * Delete the record using the primary key.
	 * @param configId
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int deleteByPK(int configId)
		throws Exception
	{
		// The id is written into the SQL as a decimal literal, for example " where
		// APP_CONFIG.CONFIG_ID = 42".
		String where = " where APP_CONFIG.CONFIG_ID = "+configId;
		return deleteByWhere(where);
	}
	
	/**
	 * Delete the record using the primary key in a give data source.
	 * @param configId
	 * @param dataSourceName
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int deleteByPK(int configId, String dataSourceName)
		throws Exception
	{
		String where = " where APP_CONFIG.CONFIG_ID = "+configId;
		try
		{
			return deleteByWhere(where, dataSourceName);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Delete the record using the primary key in a give connection.
	 * @param configId
	 * @param conn
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int deleteByPK(int configId, Connection conn)
		throws Exception
	{
		String where = " where APP_CONFIG.CONFIG_ID = "+configId;
		return deleteByWhere(where, conn);
	}
	
	/**
	 * Delete the record using a WHERE clause.
	 * For example: deleteByWhere("where id=1 order by id").
	 * @param where
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int deleteByWhere(String where) throws java.lang.Exception
	{
		Connection conn = null;
		try
		{
			conn = getConnection();
			return deleteByWhere(where, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * Delete the record using a WHERE clause in a give data source.
	 * For example: deleteByWhere("where id=1 order by id").
	 * @param where
	 * @param dataSourceName
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int deleteByWhere(String where, String dataSourceName)
	    throws java.lang.Exception
	{
		Connection conn = null;
		try
		{
			conn = getConnection(dataSourceName);
			return deleteByWhere(where, conn);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn);
		}
	}
	
	/**
	 * Delete the record using a WHERE clause in a give connection.
	 * For example: deleteByWhere("where id=1 order by id").
	 * @param where
	 * @param conn
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int deleteByWhere(String where, Connection conn)
	    throws java.lang.Exception 
	{
		PreparedStatement pstmt = null;
		try
		{
			String sql = "DELETE from APP_CONFIG ";
			where = formatSQLParameter(where);
			sql += where;
			pstmt = conn.prepareStatement(sql);
			// Returns the number of rows deleted, which is 0 when nothing matched.
			int rows = pstmt.executeUpdate();
			return rows;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(null, pstmt, null);
		}
	}
	
	/**
	 * Batch create the records in a List
	 * @param volist
	 * @return int[]
	 * @exception java.lang.Exception
	 */
	public int[] batchCreate(List<ValueObject> volist)
		throws java.lang.Exception 
	{
		// An empty list returns an empty array but still opens and closes a connection.
		int[] counts = new int[volist.size()];
		Connection conn = null;
		PreparedStatement pstmt = null;
		try
		{
			conn = getConnection();
			// Each element runs as its own statement, not as a JDBC batch. An exception stops the
			// loop, and later elements are not processed. counts[i] holds the row count for
			// element i. A null element throws NullPointerException.
			for (int i=0; i< volist.size(); i++)
			{
				AppConfig obj = (AppConfig)volist.get(i);
				String sql = populateCreateSql(obj);
				pstmt = conn.prepareStatement(sql);
		int dirtycount = 0;
		/** Deal with PROPERTY_VALUE */
		if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(""))
		{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyValue());
		}
		/** Deal with PROPERTY_NAME */
		if (obj.getPropertyName() != null && !obj.getPropertyName().equals(""))
		{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyName());
		}
		/** Deal with APP_CODE */
		if (obj.getAppCode() != null && !obj.getAppCode().equals(""))
		{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getAppCode());
		}
		/** Deal with CONFIG_ID */
		if (obj.getConfigId() != Integer.MIN_VALUE)
		{
					dirtycount += 1;
					pstmt.setInt(dirtycount, obj.getConfigId());
				}
				counts[i] = pstmt.executeUpdate();
				// Each statement is closed before the next one is prepared. Only the last
				// reference is still held in finally, and closing an already-closed statement has
				// no effect.
				pstmt.close();
			}
			return counts;
			}
		catch(Exception e)
			{
			throw e;
	}
		finally
		{
			// This method opens its own connection and closes it here together with the last
			// statement.
			closeConnection(conn, pstmt, null);
	}
	}
	
	/**
	 * Batch update the records in a List
	 * @param volist
	 * @return int[]
	 * @exception java.lang.Exception
	 */
	public int[] batchUpdate(List<ValueObject> volist)
		throws java.lang.Exception 
	{
		int[] counts = new int[volist.size()];
		Connection conn = null;
		PreparedStatement pstmt = null;
		try
		{
			conn = getConnection();
			for (int i=0; i< volist.size(); i++)
	{
				AppConfig obj = (AppConfig)volist.get(i);
				StringBuffer sql = new StringBuffer("UPDATE APP_CONFIG SET ");
/** Deal With PROPERTY_VALUE */
if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(ValueObject.STRING_TO_NULL_VALUE))
{
					sql.append("PROPERTY_VALUE=?,");
}
else
if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getPropertyValue()))
{
					sql.append("PROPERTY_VALUE=NULL,");
}
/** Deal With PROPERTY_NAME */
if (obj.getPropertyName() != null && !obj.getPropertyName().equals(ValueObject.STRING_TO_NULL_VALUE))
{
					sql.append("PROPERTY_NAME=?,");
}
else
if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getPropertyName()))
{
					sql.append("PROPERTY_NAME=NULL,");
}
/** Deal With APP_CODE */
if (obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE))
{
					sql.append("APP_CODE=?,");
}
else
if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAppCode()))
{
					sql.append("APP_CODE=NULL,");
}
/** Deal With CONFIG_ID */
if (obj.getConfigId() != Integer.MIN_VALUE && obj.getConfigId() != ValueObject.NUMBER_TO_NULL_VALUE)
{
					sql.append("CONFIG_ID=?,");
}
else
if (obj.getConfigId() == ValueObject.NUMBER_TO_NULL_VALUE)
{
					sql.append("CONFIG_ID=NULL,");
	}
				sql.setLength(sql.length() - 1);
				// Each entry is matched by its own configId, so every entry needs that id set. The
				// SET part follows the same null and sentinel rules as update.
				String where = " where APP_CONFIG.CONFIG_ID = "+obj.getConfigId();
				sql.append(where);
				pstmt = conn.prepareStatement(sql.toString());
				int dirtycount = 0;
/**Deal With PROPERTY_VALUE */
if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(ValueObject.STRING_TO_NULL_VALUE))
{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyValue());
}
/**Deal With PROPERTY_NAME */
if (obj.getPropertyName() != null && !obj.getPropertyName().equals(ValueObject.STRING_TO_NULL_VALUE))
{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyName());
}
/**Deal With APP_CODE */
if (obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE))
{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getAppCode());
}
/**Deal With CONFIG_ID */
if (obj.getConfigId() != Integer.MIN_VALUE && obj.getConfigId() != ValueObject.NUMBER_TO_NULL_VALUE)
{
					dirtycount += 1;
					pstmt.setInt(dirtycount, obj.getConfigId());
	}
				// The count is 0 when no row has the entry's configId.
				counts[i] = pstmt.executeUpdate();
				pstmt.close();
			}
			return counts;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn, pstmt, null);
		}
	}
	
	/**
	 * Batch delete the records in a List
	 * @param volist
	 * @return int[]
	 * @exception java.lang.Exception
	 */
	public int[] batchDelete(List<ValueObject> volist)
		throws Exception 
	{
		int[] counts = new int[volist.size()];
		Connection conn = null;
		PreparedStatement pstmt = null;
		try
		{
			conn = getConnection();
			for (int i=0; i< volist.size(); i++)
			{
				AppConfig obj = (AppConfig)volist.get(i);
				String sql = populateDeleteSql(obj);
				pstmt = conn.prepareStatement(sql);
				// The binding tests must match populateDeleteSql's condition tests and order, so
				// each value lands on its own condition.
				int dirtycount = 0;
				/** Deal with PROPERTY_VALUE */
				if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(""))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyValue());
				}
				/** Deal with PROPERTY_NAME */
				if (obj.getPropertyName() != null && !obj.getPropertyName().equals(""))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getPropertyName());
				}
				/** Deal with APP_CODE */
				if (obj.getAppCode() != null && !obj.getAppCode().equals(""))
				{
					dirtycount += 1;
					pstmt.setString(dirtycount, obj.getAppCode());
				}
				/** Deal with CONFIG_ID */
				if (obj.getConfigId() != Integer.MIN_VALUE)
				{
					dirtycount += 1;
					pstmt.setInt(dirtycount, obj.getConfigId());
				}
				counts[i] = pstmt.executeUpdate();
				pstmt.close();
			}
			return counts;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			closeConnection(conn, pstmt, null);
		}
	}
	
	/**
	 * Populate the create SQL.
	 * @param obj
	 * @return String
	 */
	private String populateCreateSql(AppConfig obj)
	{
		int dirtycount = 0;
		StringBuffer sql = new StringBuffer("INSERT into APP_CONFIG(");
		// Insert treats null and empty strings as unset and Integer.MIN_VALUE as an unset id, so
		// those columns are left out. The binding code in save and batchCreate uses the same tests
		// in the same order.
		if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(""))
		{
			sql.append("PROPERTY_VALUE").append(",");
			dirtycount +=1;
		}
		if (obj.getPropertyName() != null && !obj.getPropertyName().equals(""))
		{
			sql.append("PROPERTY_NAME").append(",");
			dirtycount +=1;
		}
		if (obj.getAppCode() != null && !obj.getAppCode().equals(""))
		{
			sql.append("APP_CODE").append(",");
			dirtycount +=1;
		}
		if (obj.getConfigId() != Integer.MIN_VALUE)
		{
			sql.append("CONFIG_ID").append(",");
			dirtycount +=1;
		}
		// Removes the last column comma; the second trim below removes the last "?," comma.
		// Example: two set fields give "INSERT into APP_CONFIG(PROPERTY_NAME,CONFIG_ID) values
		// (?,?)".
		sql.setLength(sql.length() - 1);
		sql.append(") values (");
		for (int i=0; i<dirtycount; i++)
		{
			sql.append("?,");
		}
		sql.setLength(sql.length() - 1);
		sql.append(")");
		return sql.toString();
	}
	
	/**
	 * Populate the delete SQL.
	 * @param obj
	 * @return String
	 */
	private String populateDeleteSql(AppConfig obj)
	{
		int dirtycount = 0;
		// Every set field becomes an equality condition, so a row is deleted only if it matches
		// all of them. The conditions follow the same field order and rules as the parameter
		// binding in batchDelete.
		StringBuffer sql = new StringBuffer("DELETE FROM APP_CONFIG where ");
		if (obj.getPropertyValue() != null && !obj.getPropertyValue().equals(""))
		{
			
			if (dirtycount == 0)
			{
				sql.append("PROPERTY_VALUE=?").append(",");
				dirtycount += 1;
			}
			else
			{
				sql.append("PROPERTY_VALUE=?").append(",");
				dirtycount += 1;
			}
		}
		if (obj.getPropertyName() != null && !obj.getPropertyName().equals(""))
		{
			
			if (dirtycount == 0)
			{
				sql.append("PROPERTY_NAME=?").append(",");
				dirtycount += 1;
			}
			else
			{
				sql.append("PROPERTY_NAME=?").append(",");
				dirtycount += 1;
			}
		}
		if (obj.getAppCode() != null && !obj.getAppCode().equals(""))
		{
			
			if (dirtycount == 0)
			{
				sql.append("APP_CODE=?").append(",");
				dirtycount += 1;
			}
			else
			{
				sql.append("APP_CODE=?").append(",");
				dirtycount += 1;
			}
		}
		if (obj.getConfigId() != Integer.MIN_VALUE)
		{
			
			if (dirtycount == 0)
			{
				sql.append("CONFIG_ID=?").append(",");
				dirtycount += 1;
			}
			else
			{
				sql.append("CONFIG_ID=?").append(",");
				dirtycount += 1;
			}
		}
		sql.setLength(sql.length() - 1);
		// Each condition is written with a trailing comma, so after the last comma is cut, every
		// remaining comma is a separator and becomes " AND ". This works only because no column
		// name or fixed text here has a comma. Example: propertyName "a" and configId 7 give
		// "DELETE FROM APP_CONFIG where PROPERTY_NAME=? AND CONFIG_ID=?".
		return sql.toString().replace(",", " AND ");
	}
	
	/**
	 * Construct value object
	 * @param rs
	 * @return AppConfig
	 */
	private AppConfig constructValueObject(java.sql.ResultSet rs) throws Exception
	{
		AppConfig vo = new AppConfig();
		vo.setPropertyValue(rs.getString(1));
		vo.setPropertyName(rs.getString(2));
		vo.setAppCode(rs.getString(3));
		int value3 = rs.getInt(4);
		// getInt returns 0 for SQL NULL, so wasNull must be checked right after the read. NULL
		// maps to Integer.MIN_VALUE, the same value the write methods treat as "not set", so a
		// stored 0 stays a real 0.
		if (value3 == 0 && rs.wasNull())
		{
			vo.setConfigId(Integer.MIN_VALUE);
		}
		else
		{
			vo.setConfigId(value3);
		}
		return vo;
	}
	
	/**
	 * Construct value object
	 * @param rs
	 * @param columnList
	 * @return AppConfig
	 */
	private AppConfig constructValueObject(java.sql.ResultSet rs, int[] columnList) throws Exception
	{
		AppConfig vo = new AppConfig();
		int pos = 0;
		// pos advances only for recognised codes, so result positions match the select list that
		// findByWhere builds from the same columnList. If a code repeats, the later read wins.
		for (int i=0; i<columnList.length; i++)
		{
			switch(columnList[i])
			{
				case PROPERTY_VALUE:
					pos += 1;
					vo.setPropertyValue(rs.getString(pos));
					break;
				
				case PROPERTY_NAME:
					pos += 1;
					vo.setPropertyName(rs.getString(pos));
					break;
				
				case APP_CODE:
					pos += 1;
					vo.setAppCode(rs.getString(pos));
					break;
				
				case CONFIG_ID:
					{
					pos += 1;
					int value = rs.getInt(pos);
		            // Same NULL handling as the full-row reader: wasNull refers to this getInt, so
		            // no other column may be read between them.
		            if (value == 0 && rs.wasNull())
			      {
	    				vo.setConfigId(Integer.MIN_VALUE);
					}
					else
					{
						vo.setConfigId(value);
					}
					}
					break;
				
				default: break;
			}
		}
		return vo;
	}
	
}
