/*
 * Maps rows of the APP_LINK table to AppLink objects and back, with lookups by key, full scans,
 * free-form where clauses, inserts, partial updates, deletes and list-based batch versions of the
 * writes. Most public methods come in layers: an outer overload takes a connection from the
 * inherited getConnection (default or named data source), calls the overload that takes a
 * Connection, and closes what it opened in finally. The Connection overloads close only their own
 * statements and result sets. Reads end in constructValueObject, which relies on the column order
 * fixed by APP_LINK_COLUMN_NAMES and ALL_COLUMNS. Writes build SQL from whichever fields are set,
 * then bind values in the same field order, so each SQL builder and its binder must change
 * together.
 */
package gov.brivetra.config.persister;

import gov.brivetra.app.db.DBConnectionManager;
import gov.brivetra.config.vo.AppLink;
import gov.brivetra.config.vo.ValueObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Persister for the APP_LINK table.
 */
public class AppLinkPersister extends DBConnectionManager
{
	static final long serialVersionUID = 1603730L;
	/**
	 * Sequence whose nextval supplies LINK_ID in populateCreateSql, so an insert never uses the
	 * linkId held by the object.
	 */
	static final String APP_LINK_SEQ = "APP_LINK_SEQ";//for PK sequence name of this table
	/**
	 * CREATED_BY value bound by save and batchCreate when the object's createdBy is
	 * Integer.MIN_VALUE, the marker this class uses for an unset int field.
	 */
	static final int DEFAULT_CREATED_BY = 1;
	//column indexes
	public static final int LINK_GROUP = 0;
	/**
	 * Each index constant is a position in APP_LINK_COLUMN_NAMES, and one more than it is the JDBC
	 * column position in any query that selects ALL_COLUMNS; e.g. LINK_ID = 5 is read with
	 * rs.getInt(6). The same values serve as entries of a columnList and as case labels in
	 * constructValueObject(rs, columnList).
	 */
	public static final int UPDATED_BY = 1;
	public static final int CREATED_BY = 2;
	public static final int UPDATED_DATE = 3;
	public static final int ORDER_IN_GROUP = 4;
	public static final int LINK_ID = 5;
	public static final int APP_CODE = 6;
	public static final int LINK_NAME = 7;
	public static final int CREATED_DATE = 8;
	public static final int LINK_URL = 9;
	public static final int DESCS = 10;
	public static final int ACCESS_ROLE = 11;
	/**
	 * Table-qualified column names in index-constant order; this array order, not the table's own
	 * order, decides the order of every SELECT built here.
	 */
	static final String[] APP_LINK_COLUMN_NAMES = {"APP_LINK.LINK_GROUP",
        	"APP_LINK.UPDATED_BY",
		"APP_LINK.CREATED_BY",
		"APP_LINK.UPDATED_DATE",
		"APP_LINK.ORDER_IN_GROUP",
		"APP_LINK.LINK_ID",
		"APP_LINK.APP_CODE",
		"APP_LINK.LINK_NAME",
		"APP_LINK.CREATED_DATE",
		"APP_LINK.LINK_URL",
		"APP_LINK.DESCS",
		"APP_LINK.ACCESS_ROLE"

    };
	
	/**
	 * All twelve names joined by ", " in array order, with a trailing space;
	 * constructValueObject(rs) reads positions 1 to 12 assuming exactly this order.
	 */
	protected static final String ALL_COLUMNS = APP_LINK_COLUMN_NAMES[LINK_GROUP] +
			", "+APP_LINK_COLUMN_NAMES[UPDATED_BY] +
			", "+APP_LINK_COLUMN_NAMES[CREATED_BY] +
			", "+APP_LINK_COLUMN_NAMES[UPDATED_DATE] +
			", "+APP_LINK_COLUMN_NAMES[ORDER_IN_GROUP] +
			", "+APP_LINK_COLUMN_NAMES[LINK_ID] +
			", "+APP_LINK_COLUMN_NAMES[APP_CODE] +
			", "+APP_LINK_COLUMN_NAMES[LINK_NAME] +
			", "+APP_LINK_COLUMN_NAMES[CREATED_DATE] +
			", "+APP_LINK_COLUMN_NAMES[LINK_URL] +
			", "+APP_LINK_COLUMN_NAMES[DESCS] +
			", "+APP_LINK_COLUMN_NAMES[ACCESS_ROLE] +
        " ";

	/**
	 * Implementation of findByPK 
	 * @param linkId as linkId
	 * @return AppLink 
	 * @throws Exception
	 */
	 public   AppLink findByPK ( int linkId ) throws Exception {
    	// Opens a default connection, delegates to findByPK(linkId, conn) and returns its result,
    	// which is null when no row has this LINK_ID. The catch only rethrows, so exceptions reach
    	// the caller unchanged.
    	Connection conn = null;
    	try{
    		conn = getConnection();
    		return findByPK(linkId, conn);
    	}
    	catch (Exception e) {
    		throw e;
    	}
    	finally {
    		// Runs after the delegated call has produced its value, so the connection is released
    		// whether the lookup finds a row, returns null or throws.
    		closeConnection(conn);
    	}
    }

	/**
	 * Implementation of findByPK with connection
	 * @param linkId as linkId
	 * @param conn as Connection
	 * @return AppLink 
	 * @exception Exception
	 */
		public AppLink findByPK (int linkId , Connection conn )	throws Exception {

	    	
	    	PreparedStatement pstmt = null;
	    	AppLink vo = null;
	    	try{
	    		    		    		
	    		// The key is a bound parameter; for linkId 7 the statement ends in WHERE
	    		// APP_LINK.LINK_ID=? with 7 set at position 1.
	    		pstmt = conn.prepareStatement("SELECT "
                		+ ALL_COLUMNS + 
                 	                        		
                		" FROM APP_LINK"+
                		" WHERE "+APP_LINK_COLUMN_NAMES[LINK_ID]+"=?");
                		pstmt.setInt(1,linkId);                         		
	    		
	    		// findByPreparedStatement returns null rather than an empty list when nothing
	    		// matches, which is why the null test comes first.
	    		List<ValueObject> list = findByPreparedStatement(pstmt);
	    		
	    		if(list == null || list.size() < 1) 
	    			return null;
	    		// Only the first row is returned; any further rows with the same LINK_ID are not
	    		// read into objects.
	    		vo = (AppLink)list.get(0);
	    		
	    	}
	    	catch (Exception e) {
	    		throw e;
	    	}
	    	finally {
	    		// Only the statement is passed to closeConnection; the connection is not, since
	    		// the caller owns it.
	    		closeConnection(null, pstmt, null);
	    	}
	    	
	    	return vo;
	   }

	
	/**
	 * Implementation of findByPK in the dataSourceName
	 * @param linkId as linkId
	 * @param dataSourceName as datasource
	 * @return AppLink 
	 * @throws Exception
	 */
	 public   AppLink findByPK ( int linkId , String dataSourceName ) throws Exception {
    	Connection conn = null;
    	try{
    		// Same lookup as findByPK(int), but the connection comes from the named data source
    		// and is closed in finally.
    		conn = getConnection( dataSourceName );
    		return findByPK(linkId , conn);
    	}
    	catch (Exception e) {
    		throw e;
    	}
    	finally {
    		closeConnection( conn );
    	}
    }

	 
	/**
	 * Implementation of findAll 
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findAll( ) throws Exception {
    	Connection conn = null;
    	try{
    		conn = getConnection();
    		// Passes a null orderBy, so no ORDER BY is added and rows come back in whatever order
    		// the database returns them.
    		return findAll( null, conn );
    	}
    	catch (Exception e) {
    		throw e;
    	}
    	finally {
    		closeConnection( conn );
    	}
    }
    
	/**
	 * Implementation of findAll with sort order
	 * @param orderBy as orderBy
	 * @return List<ValueObject>
	 * @exception Exception
	 * @throws Exception
	 */
	public  List<ValueObject> findAll(String orderBy) throws Exception {
    	Connection conn = null;
    	try{
    		// Opens a default connection for findAll(orderBy, conn) and closes it in finally.
    		conn = getConnection();
    		return findAll( orderBy, conn );
    	}
    	catch (Exception e) {
    		throw e;
    	}
    	finally {
    		closeConnection( conn );
    	}
    }
	/**
	 * Implementation of findAll with connection
	 * @param orderBy as orderBy
	 * @param conn as Connection
	 * @exception Exception
	 * @throws Exception
	 */
	public List<ValueObject> findAll(String orderBy,Connection conn ) throws Exception 
	{
	    	
		PreparedStatement pstmt = null;
		
		try
		{
			// ALL_COLUMNS ends in a space, so this gives SELECT, the twelve columns and FROM
			// APP_LINK with no filter.
			String sql = "SELECT "
                		+ ALL_COLUMNS +                    		                 		
                		" FROM APP_LINK";
			 
			 // orderBy is appended verbatim after one space, so it must hold the ORDER BY keywords
			 // itself; e.g. "order by APP_LINK.ORDER_IN_GROUP" yields "... FROM APP_LINK order by
			 // APP_LINK.ORDER_IN_GROUP".
			 if( orderBy != null )
				 sql += " " + orderBy;
			 
			pstmt = conn.prepareStatement( sql );
			// Returns null, not an empty list, when the table has no rows.
			return findByPreparedStatement( pstmt	);
			 			
	    }
	    catch (Exception e) 
		{
	    	
			throw e;
	    }
	    finally 
		{
			closeConnection( null, pstmt, null  );
	    }
	    
   	} 
	
	/**
	 * Implementation of findByPreparedStatement
	 * @param pstmt(PreparedStatement)
	 * @return list(List<ValueObject>)
	 * @throws Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt) throws Exception 
	{
		// A maxRows of 0 means no row limit, and a null columnList means each row is read as a
		// full ALL_COLUMNS row.
		return findByPreparedStatement(pstmt, null, 0);
	}
	
	/**
	 * Implementation of findByPreparedStatement
	 * @param pstmt as PreparedStatement
	 * @param columnList(int[])
	 * @return list (List<ValueObject>)
	 * @throws Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt, int[] columnList) throws Exception 
	{
		// The caller's statement must select exactly the columns in columnList, in that order,
		// because constructValueObject(rs, columnList) reads them by consecutive position.
		return findByPreparedStatement(pstmt, columnList, 0);
	}
	
	/**
	 * Implementation of findByPreparedStatement up to max returned size
	 * @param pstmt as PreparedStatement
	 * @param maxRows as int
	 * @return list (List<ValueObject>)
	 * @throws Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt, int maxRows) throws Exception 
	{
		// The statement must select ALL_COLUMNS in order; at most maxRows objects are built.
		return findByPreparedStatement(pstmt, null, maxRows);
	}
	
	/**
	 * Implementation of findByPreparedStatement up to max returned size
	 * @param pstmt as PreparedStatement
	 * @param columnList(int[])
	 * @param maxRows as int
	 * @return list (List<ValueObject>)
	 * @throws Exception
	 */
	public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt, int[] columnList, int maxRows) throws Exception{
		// Executes the statement, builds one AppLink per row and stamps each with its zero-based
		// position through setIndexInList. Only the result set is passed to closeConnection in
		// finally; the statement is left to the caller that prepared it.
		ResultSet rs = null;
		
		try{
			rs = pstmt.executeQuery();
			List<ValueObject> list = new ArrayList<ValueObject>();
			int indexInList = 0;
			 
			// rs.next() runs before the size test, so with maxRows 2 and five rows the loop
			// fetches the third row, sees size 2 and stops, keeping objects indexed 0 and 1. A
			// maxRows of 0 disables the limit; a negative maxRows makes the size test false at
			// once, so nothing is kept and null is returned.
			while (rs.next()&&(maxRows==0||list.size() < maxRows))
			{
				// A null columnList means every row is read as a full twelve-column row by
				// position.
				if(columnList == null){
					AppLink vo = constructValueObject(rs);
					vo.setIndexInList(indexInList);
					list.add(vo);
				}
				else{
					AppLink vo = constructValueObject(rs, columnList);
					vo.setIndexInList(indexInList);
					list.add(vo);
				}
				indexInList++;
			}
			// An empty result becomes null, so callers must test for null rather than for an empty
			// list.
			if(list.size() == 0) 
				list = null;
			return list;
    	}
		catch(Exception e){
			throw e;
		}
    	finally{closeConnection(null, null, rs);
		}
    	
   	}
	/**
	 * Implementation of findByWhere without connection
	 * @param where as String
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findByWhere(String where)throws Exception 
	{
		// Delegates with no column list and no row limit; a default connection is opened and
		// closed by the three-argument overload.
		return findByWhere(where, null, 0);
    }
    
	/**
	 * Implementation of findByWhere without connection
	 * @param where as String
	 * @param columnList(int [])
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findByWhere(String where, int[] columnList)throws Exception 
	{
		return findByWhere(where, columnList, 0);
    }
    
	/**
	 * Implementation of findByWhere without connection
	 * @param where as String
	 * @param columnList(int[])
	 * @param maxRows as int
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findByWhere(String where, int[] columnList, int maxRows)throws Exception 
	{
    	// Opens a default connection just for this query, delegates to the Connection overload and
    	// closes it in finally.
    	Connection conn = null;
    	try {
    		conn = getConnection();
    		return findByWhere( where, conn, columnList, maxRows );
    	}
    	catch (Exception e) {
    		throw e;
    	}
    	finally {
    		closeConnection( conn );
    	}
    }
    
	/**
	 * Implementation of findByWhere without connection up to max returned size
	 * @param where as String
	 * @param maxRows as int
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findByWhere(String where, int maxRows)throws Exception 
	{
		// Full rows, limited to maxRows, through a default connection.
		return findByWhere(where, null, maxRows);
    }

	/**
	 * Implementation of findByWhere with connection
	 * @param where as String
	 * @param conn as Connection
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findByWhere(String where, Connection conn) throws Exception 
	{
		// Uses the caller's connection, which this method does not close.
		return findByWhere(where, conn, null, 0);
    }

	/**
	 * Implementation of findByWhere with connection
	 * @param where as String
	 * @param conn as Connection
	 * @param columnList(int[])
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findByWhere(String where, Connection conn, int[] columnList) throws Exception 
	{
		return findByWhere(where, conn, columnList, 0);
    }

	/**
	 * Implementation of findByWhere with connection and max returned size
	 * @param where as String
	 * @param conn as Connection
	 * @param columnList(int[])
	 * @param maxRows as int
	 * @return List<ValueObject> 
	 * @throws Exception
	 */
    public List<ValueObject> findByWhere(String where, Connection conn, int[] columnList, int maxRows) throws Exception 
	{    	
		// Builds the SELECT as text, appends the where string passed through the inherited
		// formatSQLParameter directly after "from APP_LINK ", then reads rows with the same loop
		// as findByPreparedStatement. The where text therefore supplies its own WHERE keyword; the
		// key-based helpers in this class pass text of the form " where APP_LINK.LINK_ID = n".
		String sql = null;
		where = formatSQLParameter(where);
		// With a columnList only those columns are selected, in list order; e.g. {LINK_ID,
		// LINK_NAME} gives "select APP_LINK.LINK_ID,APP_LINK.LINK_NAME from APP_LINK " followed by
		// the where text. An entry outside 0 to 11 throws ArrayIndexOutOfBoundsException when the
		// array is indexed.
		if(columnList != null)
		{
			StringBuffer buff = new StringBuffer(1280);
			buff.append("select ");
	    	for(int i = 0; i < columnList.length; i++)
	    	{
	    		// A comma goes before every name except the first, so no trailing comma has to be
	    		// removed.
	    		if(i != 0)
	    			buff.append(",");
	    		buff.append(APP_LINK_COLUMN_NAMES[columnList[i]]);
	    	}
			buff.append(" from APP_LINK ");
	    	buff.append(where);
			sql = buff.toString();
		}
		else
			sql = "select "
        		+ ALL_COLUMNS +				
        		" from APP_LINK " + where;
	    
	    PreparedStatement ps =null;
	    ResultSet rs =null;
	    try
	    {
			// The where text is part of the SQL string, not a bound parameter, so the statement
			// has no placeholders to set.
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			List<ValueObject> list = new ArrayList<ValueObject>();
			int indexInList = 0;
			// Same limit rule as findByPreparedStatement: 0 means unlimited, and one row past the
			// last kept one is still fetched by rs.next().
			while (rs.next()&&(maxRows==0||list.size() <maxRows))
			{
				if(columnList == null){
					AppLink vo = constructValueObject(rs);	
					vo.setIndexInList(indexInList);
					list.add(vo);
				}
				else{
					AppLink vo = constructValueObject(rs, columnList);	
					vo.setIndexInList(indexInList);
					list.add(vo);	
				}
				indexInList++;
			}
			// No matching row gives null, not an empty list.
			if(list.size() == 0) 
				list = null;
			return list;
		}
		catch(Exception e){
			throw e;
	    }
	    finally
	    {
	    	// Both the statement and the result set were opened here, so both go to
	    	// closeConnection; the connection stays with the caller.
	    	closeConnection(null,ps,rs);
	    }
	    
	}

	/**
	 * Implementation of save method
	 * @param obj as ValueObject contains the data to be saved into database
	 * @return int - number of rows saves
	 * @throws Exception
	 */
	public int save( ValueObject obj ) throws Exception {
		
		// Returns 0 without opening a connection when obj is null; otherwise opens a default
		// connection for save(obj, conn) and closes it in finally.
		int saveCount = 0;
		Connection conn = null;
		if( obj != null ) {
			try {
				conn = getConnection();
				saveCount = save( obj, conn );
			}catch (Exception e) {
		    	throw e;
			}
		    finally {
		    	closeConnection( conn );
			}
		}
		return saveCount;
	}
	
	/**
	 * Implementation of save method in the dataSourceName
	 * @param obj as ValueObject contains the data to be saved into database
	 * @param dataSourceName as datasource
	 * @return int - number of rows saves
	 * @throws Exception
	 */
	public int save( ValueObject obj, String dataSourceName ) throws Exception {
		
		Connection conn = null;
		// The null check guards only the connection; for a null obj the last line calls save(null,
		// null), which returns 0 because that overload tests obj before it touches the connection.
		if( obj != null ) 
		{
			try 
			{
				conn = getConnection(dataSourceName);
				return save( obj, conn );
			}catch (Exception e) {
		    	throw e;
			}
		    finally {
		    	closeConnection(conn);
			}			
		}
		return save( obj, conn );
	}

	/**
	 * Implementation of save method with connection
	 * @param object as ValueObject contains the data to be saved into database
	 * @param conn as Connection
	 * @return int - number of rows saves
	 * @throws Exception
	 */

	public int save( ValueObject object, Connection conn ) throws Exception {
		// Inserts one row. populateCreateSql lists the columns that have values and this method
		// binds those values in the same order, so each field's test here must match the test
		// there. LINK_ID is never bound because the sequence fills it. Returns the JDBC row count,
		// or 0 when obj is null or a required field is missing.
		int saveCount = 0;
		PreparedStatement pstmt = null;
		
		try {
			// A ValueObject that is not an AppLink throws ClassCastException here.
			AppLink obj = (AppLink)object;
			
			if( obj != null ) {
				
				// A null SQL means APP_CODE, LINK_NAME or LINK_URL is null or empty;
				// populateCreateSql has already logged it, and nothing is executed.
				String sql = populateCreateSql(obj);
				
				// Logs the generated SQL text, which holds ? placeholders rather than the values.
				log.debug("sql="+sql);

				
				if(sql != null)
				{

					pstmt = conn.prepareStatement( sql );
					// dirtycount is the next JDBC parameter position, raised before each bind.
					// Example: an object with only appCode, linkName and linkUrl set binds
					// CREATED_BY at 1, APP_CODE at 2, LINK_NAME at 3, CREATED_DATE at 4 and
					// LINK_URL at 5, matching "values (APP_LINK_SEQ.nextval,?,?,?,?,?)".
					int dirtycount = 0;
					
					//LINK_GROUP
					if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(""))
					{
						dirtycount++;
						pstmt.setString( dirtycount, obj.getLinkGroup() );
					}
					//UPDATED_BY
					if( obj.getUpdatedBy() != Integer.MIN_VALUE)
					{
						// Integer.MIN_VALUE marks an unset int field; such fields are left out of
						// the insert, as in populateCreateSql.
						dirtycount++;
						pstmt.setInt( dirtycount, obj.getUpdatedBy() );
					}
					//CREATED_BY
					if( obj.getCreatedBy() != Integer.MIN_VALUE)
					{
						dirtycount++;
						pstmt.setInt( dirtycount, obj.getCreatedBy() );
					}
					else{
						
						// CREATED_BY always has a placeholder in the INSERT, so this branch must
						// still bind a value; it binds DEFAULT_CREATED_BY.
						dirtycount++;
						pstmt.setInt( dirtycount, DEFAULT_CREATED_BY );
						
					}
					//UPDATED_DATE
					if( obj.getUpdatedDate() != null)
					{
						dirtycount++;
						pstmt.setTimestamp( dirtycount, obj.getUpdatedDate() );
					}
					//ORDER_IN_GROUP
					if( obj.getOrderInGroup() != Integer.MIN_VALUE)
					{
						dirtycount++;
						pstmt.setInt( dirtycount, obj.getOrderInGroup() );
					}
					//APP_CODE
					if( obj.getAppCode() != null && !obj.getAppCode().equals(""))
					{
						dirtycount++;
						pstmt.setString( dirtycount, obj.getAppCode() );
					}
					//LINK_NAME
					if( obj.getLinkName() != null && !obj.getLinkName().equals(""))
					{
						dirtycount++;
						pstmt.setString( dirtycount, obj.getLinkName() );
					}
					//CREATED_DATE
					if( obj.getCreatedDate() != null)
					{
						dirtycount++;
						pstmt.setTimestamp( dirtycount, obj.getCreatedDate() );
					}
					else{
						// CREATED_DATE also always has a placeholder; an unset date is filled with
						// the current time from System.currentTimeMillis.
						dirtycount++;
						pstmt.setTimestamp( dirtycount, new java.sql.Timestamp(System.currentTimeMillis()) );
						
					}
					//LINK_URL
					if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(""))
					{
						dirtycount++;
						pstmt.setString( dirtycount, obj.getLinkUrl() );
					}
					//DESC
					if( obj.getDesc() != null && !obj.getDesc().equals(""))
					{
						dirtycount++;
						pstmt.setString( dirtycount, obj.getDesc() );
					}
					//ACCESS_ROLE
					if( obj.getAccessRole() != null && !obj.getAccessRole().equals(""))
					{
						dirtycount++;
						pstmt.setString( dirtycount, obj.getAccessRole() );
					}
					saveCount = pstmt.executeUpdate();
				}
			}
	    }
		catch (Exception e) {
	    	throw e;
		}
	    finally {
			// Only the statement is closed here; the connection belongs to the caller.
			closeConnection( null, pstmt, null  );
		}
		
		return saveCount;
	}

	/***
	 * Implementation of update
	 * @param obj as ValueObject
	 * @return int
	 * @throws Exception
	 */
	public int update( ValueObject obj )throws Exception 
	{
		// Builds a where clause on the object's own LINK_ID, e.g. " where APP_LINK.LINK_ID = 7"
		// with its leading space, and updates through a default connection. A null obj throws
		// NullPointerException at getLinkId, before the null check inside update(obj, where, conn)
		// is reached.
		AppLink o = (AppLink)obj;
		String where = " where "+APP_LINK_COLUMN_NAMES[LINK_ID]+" = " + o.getLinkId() ;
		return update( obj, where );
	}

	/***
	 * Implementation of update with connection
	 * @param obj as ValueObject
	 * @param conn as Connection
	 * @return int
	 * @throws Exception
	 */
	public int update( ValueObject obj, Connection conn ) throws Exception
	{
		// Same key-based where clause as update(obj), run on the caller's connection.
		AppLink o = (AppLink)obj;
		String where = " where "+APP_LINK_COLUMN_NAMES[LINK_ID]+" = " + o.getLinkId() ;		
		return update( obj, where, conn );
	}

	/***
	 * Implementation of update with multi condition
	 * @param obj as ValueObject
	 * @param where as String
	 * @return int
	 * @throws Exception
	 */
	public int update( ValueObject obj, String where )throws Exception 
	{				
		// Opens a default connection for update(obj, where, conn) and closes it in finally.
		Connection conn = null;
		try
		{		
			conn= getConnection();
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
	 * Implementation of update with multi condition
	 * @param object as ValueObject
	 * @param where as String
	 * @param conn as Connection
	 * @return int
	 * @throws Exception
	 */
	public int update( ValueObject object, String where, Connection conn ) throws Exception
	{
		// Builds a partial UPDATE. Each field adds "COL=?" when it holds a value, "COL=NULL" when
		// it equals the ValueObject null marker for its type, and nothing when unset (null, or
		// Integer.MIN_VALUE for ints). A second pass binds values for exactly the "?" fields in
		// the same order, so the two passes must stay in step. Returns the JDBC row count, or 0
		// for a null obj.
		int updateCount = 0;
		PreparedStatement pstmt = null;
		try 
		{
			AppLink obj = (AppLink)object;
			if( obj != null ) 
			{
				// LINK_ID takes part in the SET list too when set, so a key-based update writes
				// the key back with its own value.
				StringBuffer sql = new StringBuffer("UPDATE APP_LINK SET ");				
               	//LINK_GROUP
      			if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(ValueObject.STRING_TO_NULL_VALUE) )
       				sql.append( "LINK_GROUP=?," );
       			else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getLinkGroup()))
       				sql.append( "LINK_GROUP=NULL," );
             	//UPDATED_BY
      			if( (obj.getUpdatedBy() != Integer.MIN_VALUE)&&(obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) )
       				sql.append( "UPDATED_BY=?," );
       			else if(obj.getUpdatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
					sql.append( "UPDATED_BY=NULL," );
             	//CREATED_BY
      			if( (obj.getCreatedBy() != Integer.MIN_VALUE)&&(obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) )
       				sql.append( "CREATED_BY=?," );
       			else if(obj.getCreatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
					sql.append( "CREATED_BY=NULL," );
             	//UPDATED_DATE
      			if( obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
       				sql.append( "UPDATED_DATE=?," );
       			else if(obj.getUpdatedDate() != null && obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
					sql.append( "UPDATED_DATE=NULL," );
             	//ORDER_IN_GROUP
      			if( (obj.getOrderInGroup() != Integer.MIN_VALUE)&&(obj.getOrderInGroup() != ValueObject.NUMBER_TO_NULL_VALUE) )
       				sql.append( "ORDER_IN_GROUP=?," );
       			else if(obj.getOrderInGroup() == ValueObject.NUMBER_TO_NULL_VALUE)
					sql.append( "ORDER_IN_GROUP=NULL," );
             	//LINK_ID
      			if( (obj.getLinkId() != Integer.MIN_VALUE)&&(obj.getLinkId() != ValueObject.NUMBER_TO_NULL_VALUE) )
       				sql.append( "LINK_ID=?," );
       			else if(obj.getLinkId() == ValueObject.NUMBER_TO_NULL_VALUE)
					sql.append( "LINK_ID=NULL," );
             	//APP_CODE
      			if( obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE) )
       				sql.append( "APP_CODE=?," );
       			else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAppCode()))
       				sql.append( "APP_CODE=NULL," );
             	//LINK_NAME
      			if( obj.getLinkName() != null && !obj.getLinkName().equals(ValueObject.STRING_TO_NULL_VALUE) )
       				sql.append( "LINK_NAME=?," );
       			else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getLinkName()))
       				sql.append( "LINK_NAME=NULL," );
             	//CREATED_DATE
      			if( obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
       				sql.append( "CREATED_DATE=?," );
       			else if(obj.getCreatedDate() != null && obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
					sql.append( "CREATED_DATE=NULL," );
             	//LINK_URL
      			if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(ValueObject.STRING_TO_NULL_VALUE) )
       				sql.append( "LINK_URL=?," );
       			else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getLinkUrl()))
       				sql.append( "LINK_URL=NULL," );
             	//DESC
      			if( obj.getDesc() != null && !obj.getDesc().equals(ValueObject.STRING_TO_NULL_VALUE) )
       				sql.append( "DESCS=?," );
       			else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getDesc()))
       				sql.append( "DESCS=NULL," );
             	//ACCESS_ROLE
      			if( obj.getAccessRole() != null && !obj.getAccessRole().equals(ValueObject.STRING_TO_NULL_VALUE) )
       				sql.append( "ACCESS_ROLE=?," );
       			else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAccessRole()))
       				sql.append( "ACCESS_ROLE=NULL," );

				// Drops the comma left after the last assignment.
				sql.setLength(sql.length()-1);
				
				where = formatSQLParameter(where);
				
				// The where text, after formatSQLParameter, is joined with no separator, so it
				// must begin with a space as the key helpers' " where ..." does.
				sql.append(where);
				pstmt = conn.prepareStatement( sql.toString() );
				
				// Example: linkName "A", linkUrl equal to STRING_TO_NULL_VALUE, linkId 7 and the
				// rest unset give "UPDATE APP_LINK SET LINK_ID=?,LINK_NAME=?,LINK_URL=NULL" plus
				// the where text; 7 is bound at 1 and "A" at 2, while LINK_URL takes no position
				// because NULL is written literally.
				int dirtycount = 0;
              			if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkGroup());
             			}
              			if( (obj.getUpdatedBy() != Integer.MIN_VALUE)&&(obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getUpdatedBy());
             			}
              			if( (obj.getCreatedBy() != Integer.MIN_VALUE)&&(obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getCreatedBy());
             			}
              			// Dates use null as their unset state, unlike the int fields, and an
              			// equals test against DATE_TO_NULL_VALUE for the NULL case.
              			if( obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
             			}
              			if( (obj.getOrderInGroup() != Integer.MIN_VALUE)&&(obj.getOrderInGroup() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getOrderInGroup());
             			}
              			if( (obj.getLinkId() != Integer.MIN_VALUE)&&(obj.getLinkId() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getLinkId());
             			}
              			if( obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getAppCode());
             			}
              			if( obj.getLinkName() != null && !obj.getLinkName().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkName());
             			}
              			if( obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
             			}
              			if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkUrl());
             			}
              			if( obj.getDesc() != null && !obj.getDesc().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getDesc());
             			}
              			if( obj.getAccessRole() != null && !obj.getAccessRole().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getAccessRole());
             			}

			    	// Returns the JDBC row count of the UPDATE.
			    	updateCount = pstmt.executeUpdate();
			}
	    }
	    catch (Exception e) 
	    {
	    	throw e;
	    }
	    finally 
	    {
		closeConnection(null, pstmt, null);
	    }
	
		return updateCount;
	}	

	/***
	 * Implementation of updateTheGivenDataSource
	 * @param obj as ValueObject
	 * @param dataSourcename as String
	 * @return int
	 * @throws Exception
	 */
	public int updateTheGivenDataSource( ValueObject obj, String dataSourcename ) throws Exception 
	{
		// Key-based update on the named data source; the where clause is built from the object's
		// LINK_ID exactly as in update(obj).
		AppLink o = (AppLink)obj;
		String where = " where "+APP_LINK_COLUMN_NAMES[LINK_ID]+" = " + o.getLinkId() ;		
		return updateTheGivenDataSource( obj, where, dataSourcename ); 		
	}
	/**
	 * Implementation of updateTheGivenDataSource
	 * @param obj as ValueObject
	 * @param where as String
	 * @param dataSourceName as String
	 * @return int
	 * @throws Exception
	 */
	public int updateTheGivenDataSource( ValueObject obj, String where, String dataSourceName ) throws Exception
	{
		Connection conn = null;
		try
		{		
			// Opens a connection from the named data source, delegates to update(obj, where, conn)
			// and closes it in finally.
			conn= getConnection( dataSourceName );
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
	 * Deletes by LINK_ID through a default connection; the id is written into the SQL text, e.g. "
	 * where APP_LINK.LINK_ID = 7", and not bound as a parameter.
	 */
	public int deleteByPK(int linkId) throws Exception
	{
		String where = " where "+APP_LINK_COLUMN_NAMES[LINK_ID]+" = " + linkId ;		
		return deleteByWhere(where);
	}
	
	/**
	 * Same key-based delete on the named data source; the catch only rethrows.
	 */
	public int deleteByPK(int linkId, String dataSourceName ) throws Exception
	{
		String where = " where "+APP_LINK_COLUMN_NAMES[LINK_ID]+" = " + linkId;		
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
	 * Same key-based delete on the caller's connection, which this method does not close.
	 */
	public int deleteByPK(int linkId, Connection conn) throws Exception
	{
		String where = " where "+APP_LINK_COLUMN_NAMES[LINK_ID]+" = " + linkId;		
		return deleteByWhere(where, conn);
	}
	
	/**
	 * Opens a default connection for deleteByWhere(where, conn) and closes it in finally.
	 */
	public int deleteByWhere(String where) throws Exception	
	{
		Connection conn= null;
		try
		{		
			conn= getConnection();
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
	 * Opens a connection from the named data source for deleteByWhere(where, conn) and closes it
	 * in finally.
	 */
	public int deleteByWhere(String where, String dataSourceName ) throws Exception
	{
		Connection conn= null;
		try
		{		
			conn= getConnection(dataSourceName);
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
	 * Implementation of deleteByWhere with connection
	 * @param where as String
	 * @param conn as Connection
	 * @return int
	 * @throws Exception
	 */
	public int deleteByWhere(String where, Connection conn ) throws Exception
	{
		// Appends the where text, after formatSQLParameter, to "DELETE from APP_LINK " and returns
		// the JDBC row count; only the statement is closed here.
		PreparedStatement pstmt = null;
		
		try 
		{			
			String sql = "DELETE from APP_LINK ";
			
			where = formatSQLParameter(where);
			
			sql+=where;			
			pstmt = conn.prepareStatement( sql );
			int rows = pstmt.executeUpdate();
			return rows;
	    }
		catch (Exception e) 
		{
			throw e;
		}
	    finally 
		{			
			closeConnection(null, pstmt, null);
	    }
	}	

	/**
	 * Implementation of batchCreate
	 * @param volist as List<ValueObject>
	 * @return int[]
	 * @throws Exception
	 */
	public int[] batchCreate(List<ValueObject> volist) throws Exception
	{
		// Inserts each AppLink in the list on one default connection, with the same column choice
		// and default values as save(obj, conn). counts[i] receives the row count for element i. A
		// null list throws NullPointerException here, and an empty list returns an empty array.
		int counts[] = new int[volist.size()];
		Connection conn = null;
		PreparedStatement pstmt = null;
	
	    try 
		{
			conn= getConnection();
			for (int i=0; i<volist.size(); i++)
			{
				AppLink obj = (AppLink)volist.get(i);
				String sql = populateCreateSql(obj);
				// An element whose SQL is null, because a required string field is missing, is
				// skipped and keeps the default count 0, so callers can tell which elements were
				// not inserted.
				if(sql == null)
					continue;
				pstmt = conn.prepareStatement( sql );
				// Binding order and tests must match populateCreateSql exactly, as in save;
				// CREATED_BY and CREATED_DATE always take a position.
				int dirtycount = 0;
              			if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals("")){
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkGroup());
             			}
              			if( obj.getUpdatedBy() != Integer.MIN_VALUE){
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getUpdatedBy());
             			}
              			if( obj.getCreatedBy() != Integer.MIN_VALUE){
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getCreatedBy());
             			} else {
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, DEFAULT_CREATED_BY);
             			}
              			if( obj.getUpdatedDate() != null){
                 			dirtycount++;
                 			pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
             			}
              			if( obj.getOrderInGroup() != Integer.MIN_VALUE){
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getOrderInGroup());
             			}
              			if( obj.getAppCode() != null && !obj.getAppCode().equals("")){
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getAppCode());
             			}
              			if( obj.getLinkName() != null && !obj.getLinkName().equals("")){
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkName());
             			}
              			if( obj.getCreatedDate() != null){
                 			dirtycount++;
                 			pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
             			} else {
                 			dirtycount++;
                 			pstmt.setTimestamp(dirtycount, new java.sql.Timestamp(System.currentTimeMillis()));
             			}
              			if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals("")){
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkUrl());
             			}
              			if( obj.getDesc() != null && !obj.getDesc().equals("")){
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getDesc());
             			}
              			if( obj.getAccessRole() != null && !obj.getAccessRole().equals("")){
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getAccessRole());
             			}                 			
                 			// A new statement is prepared for every element, so each one is closed
                 			// right after use; rows already inserted are not undone by this method
                 			// if a later element throws.
                 			counts[i] = pstmt.executeUpdate();
                 			pstmt.close();
     			}
			return counts;
	    }
	    catch (Exception e) 
		{
	    	throw e;
	    }
	    finally 
		{
			// Passes the connection and the last prepared statement, which the loop may already
			// have closed, to closeConnection.
			closeConnection(conn, pstmt, null);
	    }
	}

	/**
	 * Implementation of batchUpdate
	 * @param volist as List<ValueObject>
	 * @return int[]
	 * @throws Exception
	 */
	public int[] batchUpdate(List<ValueObject> volist) throws Exception
	{
		// Updates each AppLink by its own LINK_ID on one default connection, using the same
		// SET-building and binding rules as update(obj, where, conn), and stores each row count in
		// counts[i].
		int counts[] = new int[volist.size()];
		Connection conn = null;
		PreparedStatement pstmt = null;
		try 
		{
			conn= getConnection();
			for (int i=0; i<volist.size(); i++)
			{
				AppLink obj = (AppLink)volist.get(i);
				StringBuffer sql = new StringBuffer("UPDATE APP_LINK SET ");				
              		  	//LINK_GROUP
        			if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(ValueObject.STRING_TO_NULL_VALUE) )
         				sql.append( "LINK_GROUP=?," );
         			else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getLinkGroup()))
         				sql.append( "LINK_GROUP=NULL," );
             		  	//UPDATED_BY
        			if( (obj.getUpdatedBy() != Integer.MIN_VALUE)&&(obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) )
         				sql.append( "UPDATED_BY=?," );
         			else if(obj.getUpdatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
	 				sql.append( "UPDATED_BY=NULL," );
             	  		//CREATED_BY
              			if( (obj.getCreatedBy() != Integer.MIN_VALUE)&&(obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) )
       					sql.append( "CREATED_BY=?," );
			       	else if(obj.getCreatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
						sql.append( "CREATED_BY=NULL," );
			       	//UPDATED_DATE
                  		if( obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
       					sql.append( "UPDATED_DATE=?," );
       				else if(obj.getUpdatedDate() != null && obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
						sql.append( "UPDATED_DATE=NULL," );
             		  	//ORDER_IN_GROUP
      					if( (obj.getOrderInGroup() != Integer.MIN_VALUE)&&(obj.getOrderInGroup() != ValueObject.NUMBER_TO_NULL_VALUE) )
       					sql.append( "ORDER_IN_GROUP=?," );
       				else if(obj.getOrderInGroup() == ValueObject.NUMBER_TO_NULL_VALUE)
						sql.append( "ORDER_IN_GROUP=NULL," );
             	  		//LINK_ID
      				      	       
              				if( (obj.getLinkId() != Integer.MIN_VALUE)&&(obj.getLinkId() != ValueObject.NUMBER_TO_NULL_VALUE) )
       					sql.append( "LINK_ID=?," );
       				else if(obj.getLinkId() == ValueObject.NUMBER_TO_NULL_VALUE)
						sql.append( "LINK_ID=NULL," );
             		  	//APP_CODE
      				      	       
              				if( obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE) )
       					sql.append( "APP_CODE=?," );
       				else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAppCode()))
	  				sql.append( "APP_CODE=NULL," );
             		  	//LINK_NAME
      					if( obj.getLinkName() != null && !obj.getLinkName().equals(ValueObject.STRING_TO_NULL_VALUE) )
       					sql.append( "LINK_NAME=?," );
       				else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getLinkName()))
	  				sql.append( "LINK_NAME=NULL," );
             		  	//CREATED_DATE
      					if( obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
       					sql.append( "CREATED_DATE=?," );
       				else if(obj.getCreatedDate() != null && obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
						sql.append( "CREATED_DATE=NULL," );
             		  	//LINK_URL
      					if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(ValueObject.STRING_TO_NULL_VALUE) )
       					sql.append( "LINK_URL=?," );
       				else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getLinkUrl()))
	  				sql.append( "LINK_URL=NULL," );
             		  	//DESC
      					if( obj.getDesc() != null && !obj.getDesc().equals(ValueObject.STRING_TO_NULL_VALUE) )
       					sql.append( "DESCS=?," );
       				else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getDesc()))
	  				sql.append( "DESCS=NULL," );
             		  	//ACCESS_ROLE
      					if( obj.getAccessRole() != null && !obj.getAccessRole().equals(ValueObject.STRING_TO_NULL_VALUE) )
       					sql.append( "ACCESS_ROLE=?," );
       				else if(ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAccessRole()))
	  				sql.append( "ACCESS_ROLE=NULL," );

				// Drops the comma left after the last assignment.
				sql.setLength(sql.length()-1);
				
				// The key clause is built here and appended without passing through
				// formatSQLParameter; for linkId 7 it is " where APP_LINK.LINK_ID = 7".
				String where = " where "+APP_LINK_COLUMN_NAMES[LINK_ID]+" = " + obj.getLinkId() ;
				
				sql.append(where);
				pstmt = conn.prepareStatement( sql.toString() );
	
				// Binds the "?" fields in the same order and with the same tests as the SET list
				// above; NULL-literal and unset fields take no position.
				int dirtycount = 0;
              			if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkGroup());
             			}
              			if( (obj.getUpdatedBy() != Integer.MIN_VALUE)&&(obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getUpdatedBy());
             			}
              			if( (obj.getCreatedBy() != Integer.MIN_VALUE)&&(obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getCreatedBy());
             			}
              			if( obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
             			}
              			if( (obj.getOrderInGroup() != Integer.MIN_VALUE)&&(obj.getOrderInGroup() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getOrderInGroup());
             			}
              			if( (obj.getLinkId() != Integer.MIN_VALUE)&&(obj.getLinkId() != ValueObject.NUMBER_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setInt(dirtycount, obj.getLinkId());
             			}
              			if( obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getAppCode());
             			}
              			if( obj.getLinkName() != null && !obj.getLinkName().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkName());
             			}
              			if( obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
             			}
              			if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getLinkUrl());
             			}
              			if( obj.getDesc() != null && !obj.getDesc().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getDesc());
             			}
              			if( obj.getAccessRole() != null && !obj.getAccessRole().equals(ValueObject.STRING_TO_NULL_VALUE))
              			{
                 			dirtycount++;
                 			pstmt.setString(dirtycount, obj.getAccessRole());
             			}

				counts[i] = pstmt.executeUpdate();
				// Each per-element statement is closed before the next one is prepared.
				pstmt.close();
			}
			return counts;
	    }
		catch (Exception e) 
		{
	    	throw e;
	    }
	    finally 
		{
			closeConnection(conn, pstmt, null);
	    }
	}

	/**
	 * Implementation of batchDelete
	 * @param volist as List<ValueObject>
	 * @return int[]
	 * @throws Exception
	 */
	public int[] batchDelete(List<ValueObject> volist) throws Exception
	{
		// Deletes, for each AppLink, the rows whose columns equal every set field of that object,
		// all on one default connection; counts[i] is the number of rows deleted for element i.
		// Unset fields (null, empty string or Integer.MIN_VALUE) do not narrow the match, so an
		// object with only appCode set deletes every row with that APP_CODE.
		int counts[] = new int[volist.size()];
		Connection conn = null;
		PreparedStatement pstmt = null;
		try 
		{
			conn= getConnection();
			for (int i=0; i<volist.size(); i++)
			{
				AppLink obj = (AppLink)volist.get(i);
				// populateDeleteSql writes one "COL=?" per set field joined by AND, in the field
				// order the binds below follow.
				String sql = populateDeleteSql(obj);
				pstmt = conn.prepareStatement( sql );
				// Example: linkId 7 and appCode "X" with the other fields unset give "DELETE FROM
				// APP_LINK where LINK_ID=? AND APP_CODE=?", with 7 at position 1 and "X" at 2.
				int dirtycount = 0;
			 		if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(""))
			 		{
			 			dirtycount++;
			 			pstmt.setString(dirtycount, obj.getLinkGroup());
			 		}
			 		if( obj.getUpdatedBy() != Integer.MIN_VALUE)
			 		{
			 			dirtycount++;
			 			pstmt.setInt(dirtycount, obj.getUpdatedBy());
			 		}
			 		if( obj.getCreatedBy() != Integer.MIN_VALUE)
			 		{
			 			dirtycount++;
			 			pstmt.setInt(dirtycount, obj.getCreatedBy());
			 		}
			 		// Dates count as set here whenever they are not null.
			 		if( obj.getUpdatedDate() != null)
			 		{
			 			dirtycount++;
			 			pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
			 		}
			 		if( obj.getOrderInGroup() != Integer.MIN_VALUE)
			 		{
			 			dirtycount++;
			 			pstmt.setInt(dirtycount, obj.getOrderInGroup());
			 		}
			 		if( obj.getLinkId() != Integer.MIN_VALUE)
			 		{
			 			dirtycount++;
			 			pstmt.setInt(dirtycount, obj.getLinkId());
			 		}
			 		if( obj.getAppCode() != null && !obj.getAppCode().equals(""))
			 		{
			 			dirtycount++;
			 			pstmt.setString(dirtycount, obj.getAppCode());
			 		}
			 		if( obj.getLinkName() != null && !obj.getLinkName().equals(""))
			 		{
			 			dirtycount++;
			 			pstmt.setString(dirtycount, obj.getLinkName());
			 		}
			 		if( obj.getCreatedDate() != null)
			 		{
			 			dirtycount++;
			 			pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
			 		}
			 		if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(""))
			 		{
			 			dirtycount++;
			 			pstmt.setString(dirtycount, obj.getLinkUrl());
			 		}
			 		if( obj.getDesc() != null && !obj.getDesc().equals(""))
			 		{
			 			dirtycount++;
			 			pstmt.setString(dirtycount, obj.getDesc());
			 		}
			 		if( obj.getAccessRole() != null && !obj.getAccessRole().equals(""))
			 		{
			 			dirtycount++;
			 			pstmt.setString(dirtycount, obj.getAccessRole());
			 		}                        				

				counts[i] = pstmt.executeUpdate();
				// Each per-element statement is closed before the next one is prepared.
				pstmt.close();
			}
			return counts;
	    }
	    catch (Exception e) 
		{
	    	throw e;
	    }
	    finally 
		{
		closeConnection(conn, pstmt, null);
	    }
	}


	/**
	 * Builds the INSERT text for one AppLink and counts its placeholders in dirtycount. LINK_ID
	 * always comes first with the sequence as its value, CREATED_BY and CREATED_DATE are always
	 * listed, and other optional columns appear only when set. APP_CODE, LINK_NAME and LINK_URL
	 * are required: if any is null or empty the method logs an error and returns null. Callers
	 * bind values in the order columns are appended here.
	 */
	private String populateCreateSql(AppLink obj)
	{	
		int dirtycount = 0;
		StringBuffer sql = new StringBuffer( "INSERT into APP_LINK(LINK_ID," );
								//LINK_GROUP
		if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(""))
		{
				sql.append("LINK_GROUP").append( "," );
				dirtycount++;
		}
								//UPDATED_BY
		if( obj.getUpdatedBy() != Integer.MIN_VALUE)
		{
				sql.append("UPDATED_BY").append( "," );
				dirtycount++;
		}
								//CREATED_BY
		 
		 sql.append("CREATED_BY").append( "," );
			// Listed unconditionally because save and batchCreate bind DEFAULT_CREATED_BY when the
			// object has no value.
			dirtycount++;
		 
								//UPDATED_DATE
		if( obj.getUpdatedDate() != null)
		{
				sql.append("UPDATED_DATE").append( "," );
				dirtycount++;
		}
								//ORDER_IN_GROUP
		if( obj.getOrderInGroup() != Integer.MIN_VALUE)
		{
				sql.append("ORDER_IN_GROUP").append( "," );
				dirtycount++;
		}
			//APP_CODE
		if( obj.getAppCode() != null && !obj.getAppCode().equals(""))
		{
				sql.append("APP_CODE").append( "," );
				dirtycount++;
		}else{
			
			// Returning null stops the insert; callers check for null and execute nothing.
			log.error("APP_CODE is not nunnable");
			return null;
			
		}
								//LINK_NAME
		if( obj.getLinkName() != null && !obj.getLinkName().equals(""))
		{
				sql.append("LINK_NAME").append( "," );
				dirtycount++;
		}else{
			
			log.error("LINK_NAME is not nunnable");
			return null;
			
		}
								//CREATED_DATE
		 
		 sql.append("CREATED_DATE").append( "," );
			// Listed unconditionally; the binders supply the current time when the object has no
			// date.
			dirtycount++;
		 
								//LINK_URL
		if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(""))
		{
				sql.append("LINK_URL").append( "," );
				dirtycount++;
		}else{
			
			log.error("LINK_URL is not nunnable");
			return null;
			
		}
								//DESC
		if( obj.getDesc() != null && !obj.getDesc().equals(""))
		{
				sql.append("DESCS").append( "," );
				dirtycount++;
		}
								//ACCESS_ROLE
		if( obj.getAccessRole() != null && !obj.getAccessRole().equals(""))
		{
				sql.append("ACCESS_ROLE").append( "," );
				dirtycount++;
		}
		

	 	// Removes the trailing comma of the column list before the values list starts.
	 	sql.setLength(sql.length()-1);
	 	// The sequence expression fills LINK_ID, so dirtycount counts only the columns after it.
	 	sql.append(") values (" + APP_LINK_SEQ + ".nextval,");
		
		// One placeholder per counted column; e.g. dirtycount 5 gives "values
		// (APP_LINK_SEQ.nextval,?,?,?,?,?)".
		for(int i=0;i<dirtycount;i++){
			sql.append("?,");
		}
		// Drops the comma after the last placeholder; dirtycount is at least 5 by this point
		// (CREATED_BY, CREATED_DATE and the three required columns), so there is always one to
		// drop.
		sql.setLength(sql.length()-1);
		sql.append(")");

		return sql.toString();
	}

	/**
	 * Builds a DELETE whose condition holds one "COL=?" per set field, in the same order
	 * batchDelete binds them. Conditions are first joined with commas, which are then all replaced
	 * by " AND "; this works because no other text in the statement contains a comma.
	 */
	private String populateDeleteSql(AppLink obj)
	{
		int dirtycount = 0;
		StringBuffer sql = new StringBuffer( "DELETE FROM APP_LINK where " );
								//LINK_GROUP
		if( obj.getLinkGroup() != null && !obj.getLinkGroup().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("LINK_GROUP=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("LINK_GROUP=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//UPDATED_BY
		if( obj.getUpdatedBy() != Integer.MIN_VALUE)
		{
					if(dirtycount==0)
					{ 
						sql.append("UPDATED_BY=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("UPDATED_BY=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//CREATED_BY
		if( obj.getCreatedBy() != Integer.MIN_VALUE)
		{
					if(dirtycount==0)
					{ 
						sql.append("CREATED_BY=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("CREATED_BY=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//UPDATED_DATE
		if( obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("UPDATED_DATE=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("UPDATED_DATE=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//ORDER_IN_GROUP
		if( obj.getOrderInGroup() != Integer.MIN_VALUE)
		{
					if(dirtycount==0)
					{ 
						sql.append("ORDER_IN_GROUP=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("ORDER_IN_GROUP=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//LINK_ID
		if( obj.getLinkId() != Integer.MIN_VALUE)
		{
					if(dirtycount==0)
					{ 
						sql.append("LINK_ID=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("LINK_ID=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//APP_CODE
		if( obj.getAppCode() != null && !obj.getAppCode().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("APP_CODE=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("APP_CODE=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//LINK_NAME
		if( obj.getLinkName() != null && !obj.getLinkName().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("LINK_NAME=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("LINK_NAME=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//CREATED_DATE
		if( obj.getCreatedDate() != null && !obj.getCreatedDate().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("CREATED_DATE=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("CREATED_DATE=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//LINK_URL
		if( obj.getLinkUrl() != null && !obj.getLinkUrl().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("LINK_URL=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("LINK_URL=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//DESC
		if( obj.getDesc() != null && !obj.getDesc().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("DESCS=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("DESCS=?").append( "," ); 
						dirtycount++; 
					} 
          	}
								//ACCESS_ROLE
		if( obj.getAccessRole() != null && !obj.getAccessRole().equals(""))
		{
					if(dirtycount==0)
					{ 
						sql.append("ACCESS_ROLE=?").append( "," ); 
						dirtycount++;
					} 
					else 
					{ 
						sql.append("ACCESS_ROLE=?").append( "," ); 
						dirtycount++; 
					} 
          	}

	 	// Removes the comma after the last condition before the replacement; e.g.
	 	// "LINK_ID=?,APP_CODE=?," becomes "LINK_ID=? AND APP_CODE=?".
	 	sql.setLength(sql.length()-1);
		return sql.toString().replace(",", " AND ");
	}	

	/**
	 * Maps the current row of a query selecting ALL_COLUMNS into a new AppLink, reading positions
	 * 1 to 12 in APP_LINK_COLUMN_NAMES order. Strings are stored as getString returns them, so SQL
	 * NULL becomes null. A NULL int column becomes Integer.MIN_VALUE, the same unset marker the
	 * write methods skip, and a NULL date becomes a Timestamp of 0 milliseconds rather than null.
	 */
	private AppLink constructValueObject(ResultSet rs) throws Exception
	{
		AppLink vo = new AppLink();  
		//LINK_GROUP
		vo.setLinkGroup(rs.getString(1));
		
		//UPDATED_BY
		int value1 = rs.getInt(2);
		// getInt returns 0 for SQL NULL, so wasNull is needed only to tell a stored 0 from NULL; a
		// nonzero value skips that call.
		if(value1 == 0 && rs.wasNull())//null
			vo.setUpdatedBy(Integer.MIN_VALUE);
		else
			vo.setUpdatedBy(value1);
		
		//CREATED_BY
		int value2 = rs.getInt(3);
		if(value2 == 0 && rs.wasNull())//null
			vo.setCreatedBy(Integer.MIN_VALUE);
		else
			vo.setCreatedBy(value2);
		
		//UPDATED_DATE
		java.sql.Timestamp value3 = rs.getTimestamp(4);
		// getTimestamp already returns null for SQL NULL; that null is replaced by new
		// Timestamp(0), so code reading this object sees a non-null date instead of null.
		if(value3 == null && rs.wasNull())//null
			vo.setUpdatedDate(new java.sql.Timestamp(0));
		else
			vo.setUpdatedDate(value3);
		
		//ORDER_IN_GROUP
		int value4 = rs.getInt(5);
		if(value4 == 0 && rs.wasNull())//null
			vo.setOrderInGroup(Integer.MIN_VALUE);
		else
			vo.setOrderInGroup(value4);
		
		//LINK_ID
		int value5 = rs.getInt(6);
		if(value5 == 0 && rs.wasNull())//null
			vo.setLinkId(Integer.MIN_VALUE);
		else
			vo.setLinkId(value5);
				
		//APP_CODE
		vo.setAppCode(rs.getString(7));
		
		//LINK_NAME
		vo.setLinkName(rs.getString(8));
		
		//CREATED_DATE
		java.sql.Timestamp value8 = rs.getTimestamp(9);
		if(value8 == null && rs.wasNull())//null
			vo.setCreatedDate(new java.sql.Timestamp(0));
		else
			vo.setCreatedDate(value8);
		
		//LINK_URL
		vo.setLinkUrl(rs.getString(10));
		
		//DESC
		vo.setDesc(rs.getString(11));
		
		//ACCESS_ROLE
		vo.setAccessRole(rs.getString(12));
		
		return vo;
	}

	private AppLink constructValueObject(ResultSet rs, int[] columnList) throws Exception
	{
		// Fills only the fields named in columnList, reading them at consecutive positions 1, 2,
		// ... in list order, so the query must select the columns in that same order, as
		// findByWhere does. Fields not listed keep whatever a new AppLink holds. NULL handling
		// matches constructValueObject(rs).
		AppLink vo = new AppLink();

		// pos counts columns read so far; e.g. {LINK_ID, LINK_NAME} reads getInt(1) into linkId
		// and getString(2) into linkName.
		int pos = 0;
        for(int i = 0; i < columnList.length; i++)
        {
            // An index with no case label, outside 0 to 11, neither reads a column nor advances
            // pos.
            switch(columnList[i])
            {
            case LINK_GROUP:
            	pos++; vo.setLinkGroup(rs.getString(pos));
                break;
            case UPDATED_BY:
            	pos++; 
	            int value1 = rs.getInt(pos);
				if(value1 == 0 && rs.wasNull())//null
					vo.setUpdatedBy(Integer.MIN_VALUE);
				else
					vo.setUpdatedBy(value1);
                break;
            case CREATED_BY:
            	pos++; 
	            int value2 = rs.getInt(pos);
				if(value2 == 0 && rs.wasNull())//null
					vo.setCreatedBy(Integer.MIN_VALUE);
				else
					vo.setCreatedBy(value2);
                break;
            case UPDATED_DATE:
            	pos++; 
	            java.sql.Timestamp value3 = rs.getTimestamp(pos);
				if(value3 == null && rs.wasNull())//null
					vo.setUpdatedDate(new java.sql.Timestamp(0));
				else
					vo.setUpdatedDate(value3);
                break;
            case ORDER_IN_GROUP:
            	pos++; 
	            int value4 = rs.getInt(pos);
				if(value4 == 0 && rs.wasNull())//null
					vo.setOrderInGroup(Integer.MIN_VALUE);
				else
					vo.setOrderInGroup(value4);
                break;
            case LINK_ID:
            	pos++; 
	            int value5 = rs.getInt(pos);
				if(value5 == 0 && rs.wasNull())//null
					vo.setLinkId(Integer.MIN_VALUE);
				else
					vo.setLinkId(value5);
                break;
            case APP_CODE:
            	pos++; vo.setAppCode(rs.getString(pos));
                break;
            case LINK_NAME:
            	pos++; vo.setLinkName(rs.getString(pos));
                break;
            case CREATED_DATE:
            	pos++; 
	            java.sql.Timestamp value8 = rs.getTimestamp(pos);
				if(value8 == null && rs.wasNull())//null
					vo.setCreatedDate(new java.sql.Timestamp(0));
				else
					vo.setCreatedDate(value8);
                break;
            case LINK_URL:
            	pos++; vo.setLinkUrl(rs.getString(pos));
                break;
            case DESCS:
            	pos++; vo.setDesc(rs.getString(pos));
                break;
            case ACCESS_ROLE:
            	pos++; vo.setAccessRole(rs.getString(pos));
                break;
            }
        }
        return vo;
	}

}
