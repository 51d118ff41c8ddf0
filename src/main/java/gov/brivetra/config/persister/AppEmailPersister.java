/*
 * Reads and writes rows of the APP_EMAIL table as AppEmail value objects over JDBC, using
 * connection handling inherited from DBConnectionManager. Most public operations are layered: an
 * outer overload opens a connection from the default or a named data source, delegates to an
 * overload that takes a Connection, and closes that connection in finally; the Connection
 * overloads pass null for the connection to closeConnection and leave it to the caller. Reads
 * select columns in the order of APP_EMAIL_COLUMN_NAMES and map each row back by position, turning
 * SQL NULL integers into Integer.MIN_VALUE. Inserts, updates and batch deletes build their SQL
 * from whichever fields are set, then bind parameters in exactly the same field order. Updates
 * also recognise the ValueObject null markers and write explicit NULLs for them.
 */
package gov.brivetra.config.persister;

import gov.brivetra.app.db.DBConnectionManager;
import gov.brivetra.config.vo.AppEmail;
import gov.brivetra.config.vo.ValueObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The persister class for the database table "APP_EMAIL". You can use
 * this class to update, insert, delete, and find records in the table.
 *
 */
public class AppEmailPersister extends DBConnectionManager{

   static final long serialVersionUID = 651112L;

   /**
    * Table field indexes for the case when you only want to choose a small
    * number of table fields to be retrieved rather than the whole table
    */
   public static final int EMAIL_ID = 0;
   public static final int APP_CODE = 1;
   public static final int SUBJECT = 2;
   public static final int FROM_EMAIL = 3;
   public static final int FROM_NAME = 4;
   public static final int EMAIL_BODY_BLOB = 5;
   public static final int RECIPIENT = 6;
   public static final int CREATED_BY = 7;
   public static final int UPDATED_BY = 8;
   public static final int CREATED_DATE = 9;
   public static final int UPDATED_DATE = 10;
   /**
    * Each index is both the position of a name in APP_EMAIL_COLUMN_NAMES and, plus one, the
    * result-set column that constructValueObject(rs) reads after a full select; EMAIL_NAME = 11 is
    * the last, so valid indexes run from 0 to 11.
    */
   public static final int EMAIL_NAME = 11;

   /**
    * The table field names for table APP_EMAIL as an array
    */
   final static String APP_EMAIL_COLUMN_NAMES[] = {
         "APP_EMAIL.EMAIL_ID",
         "APP_EMAIL.APP_CODE",
         "APP_EMAIL.SUBJECT",
         "APP_EMAIL.FROM_EMAIL",
         "APP_EMAIL.FROM_NAME",
         "APP_EMAIL.EMAIL_BODY_BLOB",
         "APP_EMAIL.RECIPIENT",
         "APP_EMAIL.CREATED_BY",
         "APP_EMAIL.UPDATED_BY",
         "APP_EMAIL.CREATED_DATE",
         "APP_EMAIL.UPDATED_DATE",
         "APP_EMAIL.EMAIL_NAME"
   };

   /**
    * The table data fields in one string
    */
   protected final static String ALL_COLUMNS =
         "APP_EMAIL.EMAIL_ID, APP_EMAIL.APP_CODE, APP_EMAIL.SUBJECT, APP_EMAIL.FROM_EMAIL, APP_EMAIL.FROM_NAME, APP_EMAIL.EMAIL_BODY_BLOB, APP_EMAIL.RECIPIENT, APP_EMAIL.CREATED_BY, APP_EMAIL.UPDATED_BY, APP_EMAIL.CREATED_DATE, APP_EMAIL.UPDATED_DATE, APP_EMAIL.EMAIL_NAME ";

   /**
    * Retrieve one database record by the table primary key.
    *
    * @param emailId - the primary key
    * @return a VO of the record
    */
   public AppEmail findByPK(int emailId) throws Exception{
      // Opens a connection from the default source, delegates to the Connection overload, and
      // closes the connection in finally whether the lookup succeeds or throws. The result is null
      // when no row has the key.
      Connection conn = null;
      try {
         conn = getConnection();
         return findByPK(emailId, conn);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }

   /**
    * Looks up one row on a connection the caller owns, binding the key as the single parameter
    * instead of concatenating it into the SQL. The caller must close conn; only the statement is
    * closed here.
    */
   public AppEmail findByPK(int emailId, Connection conn)
   throws Exception{
      AppEmail obj = null;
      java.sql.PreparedStatement pstmt = null;

      try {
         String sql =
               "SELECT " + ALL_COLUMNS + " FROM APP_EMAIL " +
               "WHERE APP_EMAIL.EMAIL_ID=?";
         pstmt = conn.prepareStatement(sql);
         pstmt.setInt(1, emailId);
         List<ValueObject> list = findByPreparedStatement(pstmt);
         // findByPreparedStatement returns null rather than an empty list when nothing matches, so
         // the null test is the one that normally fires; either way the caller gets null for a
         // missing key.
         if (list == null || list.size() < 1) {
            return null;
         } else {
            obj = (AppEmail) list.get(0);
         }
      } catch (Exception e) {
         throw e;
      } finally {
         // Passing null for the connection and result set closes only this statement; the result
         // set was already closed inside findByPreparedStatement.
         closeConnection(null, pstmt, null);
      }
      return obj;
   }

   /**
    * Same lookup, but the connection comes from the named data source, which lets one persister
    * read from more than one database.
    */
   public AppEmail findByPK(int emailId, String dataSourceName)
   throws Exception{
      Connection conn = null;
      try {
         conn = getConnection(dataSourceName);
         return findByPK(emailId, conn);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }

   // get all records of AppEmail from database
   public List<ValueObject> findAll() throws Exception{
      // Delegates with a null orderBy, so rows come back in whatever order the database chooses.
      java.sql.Connection conn = null;
      try {
         conn = getConnection();
         return findAll(null, conn);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }

   // get all records of AppEmail from database
   public List<ValueObject> findAll(String orderBy) throws Exception{
      // orderBy is passed through unchanged to the Connection overload, so it must be a complete
      // clause such as "ORDER BY APP_EMAIL.EMAIL_NAME", not just a column name.
      java.sql.Connection conn = null;
      try {
         conn = getConnection();
         return findAll(orderBy, conn);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }

   // get all records from database
   public List<ValueObject> findAll(String orderBy, Connection conn)
   throws Exception{
      PreparedStatement pstmt = null;
      try {
         String sql = "SELECT " + ALL_COLUMNS + " FROM APP_EMAIL";
         // orderBy is appended verbatim after one space; for example "ORDER BY APP_EMAIL.EMAIL_ID"
         // yields "SELECT <all columns> FROM APP_EMAIL ORDER BY APP_EMAIL.EMAIL_ID". A null
         // orderBy adds nothing.
         if (orderBy != null) {
            sql += " " + orderBy;
         }
         pstmt = conn.prepareStatement(sql);
         // Returns null, not an empty list, when the table has no rows.
         return findByPreparedStatement(pstmt);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(null, pstmt, null);
      }
   }

   /**
    * Generic method to return a list of VOs from a query, after setting a set of
    * parameters in the query.
    */
   public List<ValueObject> findByPreparedStatement(PreparedStatement pstmt)
   throws Exception{
      // Uses a full-column mapping and no row limit; the statement's select list must therefore
      // match ALL_COLUMNS in order.
      return findByPreparedStatement(pstmt, null, 0);
   }

   public List<ValueObject> findByPreparedStatement(
         PreparedStatement pstmt, int[] columnList)
         throws Exception{
      // columnList must list the field indexes in the same order as the statement's select list,
      // because values are read by position.
      return findByPreparedStatement(pstmt, columnList, 0);
   }

   public List<ValueObject> findByPreparedStatement(
         PreparedStatement pstmt, int maxRows)
         throws Exception{
      // maxRows caps the number of value objects built; 0 means no cap.
      return findByPreparedStatement(pstmt, null, maxRows);
   }

   /**
    * Runs a statement whose parameters the caller has already bound, and turns each row into an
    * AppEmail tagged with its zero-based position in the list. The caller keeps ownership of pstmt
    * and must close it; only the result set is closed here.
    */
   public List<ValueObject> findByPreparedStatement(
         PreparedStatement pstmt, int[] columnList, int maxRows)
         throws Exception{

      ResultSet rs = null;
      try {
         rs = pstmt.executeQuery();
         List<ValueObject> list = new ArrayList<ValueObject>();
         int indexInList = 0;
         // The limit is checked after rs.next() has advanced. With maxRows = 2 and five matching
         // rows, rows 0 and 1 are added, and on the third pass rs.next() is true but list.size()
         // is 2, so the loop stops.
         while (rs.next() &&
               (maxRows == 0 || list.size() < maxRows)) {
            if (columnList == null) {
               AppEmail vo = constructValueObject(rs);
               // indexInList records each object's position, so callers can relate a value object
               // back to its row order in this result.
               vo.setIndexInList(indexInList);
               list.add(vo);
            } else {
               AppEmail vo = constructValueObject(rs, columnList);
               vo.setIndexInList(indexInList);
               list.add(vo);
            }
            indexInList++;
         }
         // An empty result is reported as null, so callers must null-check before iterating.
         if (list.size() == 0) {
            list = null;
         }
         return list;
      } catch (Exception e) {
         throw e;
      } finally {
         // Closing only the result set leaves the statement open for the caller, who created it.
         closeConnection(null, null, rs);
      }
   }

   /**
    * In order to use the following method, you need to pass the SQL where clause
    * your self to get a list of VOs by the conditions you like.
    */
   public List<ValueObject> findByWhere(String where) throws Exception{
      // Full-column read with no row limit on a connection from the default source.
      return findByWhere(where, null, 0);
   }

   /**
    * Retrieve a list of database records by giving a list of needed data fields and
    * a where clause and possible the number of rows of query result returned
    */
   public List<ValueObject> findByWhere(String where,
         int[] columnList) throws Exception{
      // Only the listed fields are selected and filled; the remaining fields of each AppEmail are
      // left as a new AppEmail holds them.
      return findByWhere(where, columnList, 0);
   }

   /*
    * Retrieve a list of database records by giving a list of needed data fields, a where clause
    *  and possible the number of rows of query result returned.
    */
   public List<ValueObject> findByWhere(String where,
         int[] columnList, int maxRows) throws Exception{
      // Opens the default connection for the Connection overload and closes it in finally,
      // including when the query throws.
      java.sql.Connection conn = null;
      try {
         conn = getConnection();
         return findByWhere(where, conn, columnList, maxRows);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }

   public List<ValueObject> findByWhere(String where, int maxRows)
   throws Exception{
      // Full-column read limited to maxRows objects, where 0 means no limit.
      return findByWhere(where, null, maxRows);
   }

   /**
    * In order to use the following method, you need to pass the SQL where clause
    * your self to get a list of VOs by the conditions you like.
    */
   public List<ValueObject> findByWhere(String where,
         java.sql.Connection conn) throws Exception{
      // Runs on the caller's connection, which is not closed here.
      return findByWhere(where, conn, null, 0);
   }

   /*
    * Retrieve a list of database records by giving a list of needed data fields and
    * a where clause and possible the number of rows of query result returned
    */
   public List<ValueObject> findByWhere(
         String where,
         java.sql.Connection conn,
         int[] columnList) throws Exception{
      // Partial-column read on the caller's connection with no row limit.
      return findByWhere(where, conn, columnList, 0);
   }

   /**
    * columnList == null: return a list of VOs with all the data fields
    * columnList != null: return a list of VOs with only the given fields
    */
   public List<ValueObject> findByWhere(
         String where,
         java.sql.Connection conn,
         int[] columnList, int maxRows)
         throws Exception{
      // The where text goes directly after "from APP_EMAIL ", so it must carry its own WHERE
      // keyword (and may add ORDER BY); it is inlined into the SQL rather than bound as a
      // parameter. The result is null when no row matches.
      String sql = null;
      where = formatSQLParameter(where);
      // With a column list, only those columns are selected, in list order. For example {SUBJECT,
      // EMAIL_ID} gives "select APP_EMAIL.SUBJECT,APP_EMAIL.EMAIL_ID from APP_EMAIL " followed by
      // the where text, and constructValueObject(rs, columnList) then reads SUBJECT from column 1
      // and EMAIL_ID from column 2.
      if (columnList != null) {
         StringBuffer buff = new StringBuffer(128);
         buff.append("select ");

         for (int i = 0; i < columnList.length; i++) {
            // A comma is written before every name except the first, so there is no trailing comma
            // to strip.
            if (i != 0) {
               buff.append(",");
            }
            // Each entry indexes the name array directly, so a value outside 0 to 11 throws
            // ArrayIndexOutOfBoundsException before any SQL runs.
            buff.append(APP_EMAIL_COLUMN_NAMES[columnList[i]]);
         }
         buff.append(" from APP_EMAIL ");
         buff.append(where);
         sql = buff.toString();
      } else {
         // Without a column list, ALL_COLUMNS is used, which matches the fixed positions that
         // constructValueObject(rs) reads.
         sql = "select " + ALL_COLUMNS + " from APP_EMAIL " + where;
      }


      java.sql.PreparedStatement ps = null;
      java.sql.ResultSet rs = null;
      try {
         // The statement has no placeholders; every condition comes from the inlined where text.
         ps = conn.prepareStatement(sql);
         rs = ps.executeQuery();
         List<ValueObject> list = new ArrayList<ValueObject>();
         int indexInList = 0;
         // As in findByPreparedStatement, maxRows = 0 means unlimited, and otherwise the loop
         // stops once the list holds maxRows objects.
         while (rs.next() &&
               (maxRows == 0 || list.size() < maxRows)) {
            if (columnList == null) {
               AppEmail vo = constructValueObject(rs);
               vo.setIndexInList(indexInList);
               list.add(vo);
            } else {
               AppEmail vo = constructValueObject(rs, columnList);
               vo.setIndexInList(indexInList);
               list.add(vo);
            }
            indexInList++;
         }
         // No matching rows gives null instead of an empty list.
         if (list.size() == 0) {
            list = null;
         }
         return list;
      } catch (Exception e) {
         throw e;
      } finally {
         // Both the statement and the result set were created here, so both are closed; the
         // connection belongs to the caller.
         closeConnection(null, ps, rs);
      }
   }

   /**
    * If you want to insert a database record from a VO object,
    * call the following method.
    */
   public int save(ValueObject obj) throws Exception {
      // A null object returns 0 without opening a connection; otherwise the count is the number of
      // rows the insert reports.
      int saveCount = 0;
      Connection conn = null;
      try {
         if (obj != null) {
            conn = getConnection();
            saveCount = save(obj, conn);
         }
      }catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
      return saveCount;
   }


   /**
    * Same insert, with the connection taken from the named data source and closed in finally.
    */
   public int save(ValueObject obj,String dataSourceName) throws Exception{
      int saveCount = 0;
      Connection conn = null;
      try {
         if (obj != null) {
            conn = getConnection(dataSourceName);
            saveCount = save(obj,conn);
         }
      }catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
      return saveCount;
   }

   /**
    * If you want to insert a database record from a VO object,
    * call the following method. Provide a Connection from the
    * caller.
    */
   public int save(ValueObject object, java.sql.Connection conn) throws Exception {
      // Inserts one row holding only the fields that are set. populateCreateSql picks the columns
      // and this method binds them; both use identical tests in the same field order, so the Nth
      // placeholder receives the Nth chosen field. A null object returns 0.
      int saveCount = 0;
      java.sql.PreparedStatement pstmt = null;
      InputStream blobInStream1 = null;

      try {
         AppEmail obj = (AppEmail) object;
         if (obj != null) {
            String sql = populateCreateSql(obj);
            pstmt = conn.prepareStatement(sql);
            // dirtycount is the next 1-based parameter index; it rises only when a field is bound,
            // so skipped fields leave no gaps.
            int dirtycount = 0;

            // Integer.MIN_VALUE means the id is unset, so EMAIL_ID is left out of the insert
            // altogether.
            if (obj.getEmailId() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getEmailId());
            }

            // For strings on insert, both null and "" count as unset; an empty string is therefore
            // never stored by this method.
            if (obj.getAppCode() != null && !obj.getAppCode().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getAppCode());
            }

            if (obj.getSubject() != null && !obj.getSubject().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getSubject());
            }

            if (obj.getFromEmail() != null && !obj.getFromEmail().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromEmail());
            }

            if (obj.getFromName() != null && !obj.getFromName().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromName());
            }

            // The body is bound as a stream with its exact byte length. It is skipped when null or
            // when it equals ValueObject.BYTE_ARRAY_TO_NULL; because arrays compare by identity,
            // only that very instance is skipped, not an array with the same contents.
            if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {
               byte[] blobByte = obj.getEmailBodyBlob();
               int length = blobByte.length;
               blobInStream1 = new ByteArrayInputStream(blobByte);
               dirtycount++;
               pstmt.setBinaryStream(dirtycount, blobInStream1, length);
            }

            if (obj.getRecipient() != null && !obj.getRecipient().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getRecipient());
            }

            // The audit user ids follow the same rule as EMAIL_ID: Integer.MIN_VALUE means unset.
            if (obj.getCreatedBy() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getCreatedBy());
            }

            if (obj.getUpdatedBy() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getUpdatedBy());
            }

            // Dates are omitted only when null, so any non-null Timestamp, including the
            // zero-millisecond value constructValueObject uses for a NULL column, is inserted.
            if (obj.getCreatedDate() != null) {
               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
            }

            if (obj.getUpdatedDate() != null) {
               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
            }

            if (obj.getEmailName() != null && !obj.getEmailName().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getEmailName());
            }


            // executeUpdate reports the number of rows inserted, normally 1.
            saveCount = pstmt.executeUpdate();
         }
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(null,pstmt,null);
      }
      return saveCount;
   }

   /**
    * Updates the row whose EMAIL_ID equals the object's id. The id is inlined into the where text;
    * an unset id of Integer.MIN_VALUE gives " where APP_EMAIL.EMAIL_ID = -2147483648".
    */
   public int update(ValueObject obj) throws Exception{
      AppEmail o = (AppEmail)obj;
      String where = " where APP_EMAIL.EMAIL_ID = " + o.getEmailId();
      return update(obj,where);
   }


   /**
    * Same key-based update on the caller's connection, which stays open.
    */
   public int update(ValueObject obj,java.sql.Connection conn) throws Exception{
      AppEmail o = (AppEmail)obj;
      String where = " where APP_EMAIL.EMAIL_ID = " + o.getEmailId();
      return update(obj,where,conn);
   }


   /**
    * Applies the update to whatever rows the where text selects, on a connection opened from the
    * default source and closed in finally.
    */
   public int update(ValueObject obj,String where) throws Exception{
      Connection conn = null;
      try {
         conn = getConnection();
         return update(obj,where,conn);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }



   /**
    * If you want to update a set of records, you need to provide a sql where clause
    * yourself.
    */
   public int update(ValueObject object, String where,java.sql.Connection conn)
   throws Exception{
      // Builds the SET clause in one pass and binds values in a second pass, and returns the
      // number of rows the update reports (0 for a null object). Each field falls into one of
      // three cases: a real value becomes "COL=?" and is bound, a ValueObject null marker becomes
      // "COL=NULL" with nothing bound, and an unset value (Integer.MIN_VALUE or null) is left out
      // so the column keeps its stored value.
      int updateCount = 0;
      java.sql.PreparedStatement pstmt = null;
      InputStream blobInStream1 = null;

      try {

         AppEmail obj = (AppEmail) object;
         if (obj != null) {
            StringBuffer sql = new StringBuffer("UPDATE APP_EMAIL SET ");

            // For numbers, Integer.MIN_VALUE means unchanged and ValueObject.NUMBER_TO_NULL_VALUE
            // means set to NULL. A row read with a NULL CREATED_BY comes back as
            // Integer.MIN_VALUE, so updating that object leaves CREATED_BY untouched.
            if (obj.getEmailId() != Integer.MIN_VALUE && obj.getEmailId() != ValueObject.NUMBER_TO_NULL_VALUE) {
               sql.append("EMAIL_ID=?,");
            } else if (obj.getEmailId() == ValueObject.NUMBER_TO_NULL_VALUE)
            {
               sql.append("EMAIL_ID=NULL,");
            }

            // Only ValueObject.STRING_TO_NULL_VALUE writes NULL; a null string is left out, and
            // any other string, empty or not, is bound as a value.
            if (obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("APP_CODE=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAppCode()))
            {
               sql.append("APP_CODE=NULL,");
            }

            if (obj.getSubject() != null && !obj.getSubject().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("SUBJECT=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getSubject()))
            {
               sql.append("SUBJECT=NULL,");
            }

            if (obj.getFromEmail() != null && !obj.getFromEmail().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("FROM_EMAIL=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getFromEmail()))
            {
               sql.append("FROM_EMAIL=NULL,");
            }

            if (obj.getFromName() != null && !obj.getFromName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("FROM_NAME=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getFromName()))
            {
               sql.append("FROM_NAME=NULL,");
            }

            // Arrays compare by identity with equals, so only the ValueObject.BYTE_ARRAY_TO_NULL
            // instance itself selects NULL; a copy with the same bytes is bound as a value.
            if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {

               sql.append("EMAIL_BODY_BLOB=?,");
            } else if (obj.getEmailBodyBlob() != null && obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL))
            {
               sql.append("EMAIL_BODY_BLOB=NULL,");
            }

            if (obj.getRecipient() != null && !obj.getRecipient().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("RECIPIENT=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getRecipient()))
            {
               sql.append("RECIPIENT=NULL,");
            }

            if (obj.getCreatedBy() != Integer.MIN_VALUE && obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {
               sql.append("CREATED_BY=?,");
            } else if (obj.getCreatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
            {
               sql.append("CREATED_BY=NULL,");
            }

            if (obj.getUpdatedBy() != Integer.MIN_VALUE && obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {
               sql.append("UPDATED_BY=?,");
            } else if (obj.getUpdatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
            {
               sql.append("UPDATED_BY=NULL,");
            }

            // Timestamps do compare by value, so any Timestamp equal to
            // ValueObject.DATE_TO_NULL_VALUE writes NULL.
            if (obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {


               sql.append("CREATED_DATE=?,");
            } else if (obj.getCreatedDate() != null && obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
            {
               sql.append("CREATED_DATE=NULL,");
            }

            if (obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {


               sql.append("UPDATED_DATE=?,");
            } else if (obj.getUpdatedDate() != null && obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
            {
               sql.append("UPDATED_DATE=NULL,");
            }

            if (obj.getEmailName() != null && !obj.getEmailName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("EMAIL_NAME=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getEmailName()))
            {
               sql.append("EMAIL_NAME=NULL,");
            }

            // Removes the comma after the last assignment. If no field qualifies, this removes the
            // space after SET instead, so at least one field must be set or marked.
            sql.setLength(sql.length()-1);
            where = formatSQLParameter(where);
            // The where text is inlined after the SET list. For example, id 7 with only a subject
            // set gives "UPDATE APP_EMAIL SET EMAIL_ID=?,SUBJECT=? where APP_EMAIL.EMAIL_ID = 7",
            // with parameter 1 bound to 7 and parameter 2 to the subject.
            sql.append(where);
            pstmt = conn.prepareStatement(sql.toString());
            // The binding pass below must repeat the first pass's conditions exactly and in the
            // same order; a change to only one pass shifts every later parameter index.
            int dirtycount = 0;


            if (obj.getEmailId() != Integer.MIN_VALUE && obj.getEmailId() != ValueObject.NUMBER_TO_NULL_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getEmailId());
            }



            if (obj.getAppCode() != null &&  !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getAppCode());
            }



            if (obj.getSubject() != null &&  !obj.getSubject().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getSubject());
            }



            if (obj.getFromEmail() != null &&  !obj.getFromEmail().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromEmail());
            }



            if (obj.getFromName() != null &&  !obj.getFromName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromName());
            }



            // The body is streamed with its exact length, and only when the first pass wrote
            // "EMAIL_BODY_BLOB=?".
            if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {

               byte[] blobByte = obj.getEmailBodyBlob();
               int length = blobByte.length;
               blobInStream1 = new ByteArrayInputStream(blobByte);
               dirtycount++;
               pstmt.setBinaryStream(dirtycount, blobInStream1, length);
            }



            if (obj.getRecipient() != null &&  !obj.getRecipient().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getRecipient());
            }



            if (obj.getCreatedBy() != Integer.MIN_VALUE && obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {

               dirtycount++;
               pstmt.setInt(dirtycount, obj.getCreatedBy());
            }



            if (obj.getUpdatedBy() != Integer.MIN_VALUE && obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {

               dirtycount++;
               pstmt.setInt(dirtycount, obj.getUpdatedBy());
            }



            if (obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
            }



            if (obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
            }



            if (obj.getEmailName() != null &&  !obj.getEmailName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getEmailName());
            }


            // The count is the number of rows the where text matched and updated.
            updateCount = pstmt.executeUpdate();
         }
      } catch (Exception e) {
         throw e;
      } finally {
         // Only the statement is closed; the connection belongs to the caller.
         closeConnection(null, pstmt, null);
      }
      return updateCount;
   }


   /**
    * Key-based update like update(obj), but run against the named data source.
    */
   public int updateTheGivenDataSource(ValueObject obj,String dataSourcename) throws Exception{
      AppEmail o = (AppEmail)obj;
      String where = " where APP_EMAIL.EMAIL_ID = " + o.getEmailId();
      return updateTheGivenDataSource(obj,where,dataSourcename);
   }

   /**
    * Opens a connection from the named source, reuses the general update, and closes that
    * connection in finally.
    */
   public int updateTheGivenDataSource(ValueObject obj,String where,String dataSourceName)throws Exception{
      Connection conn = null;
      try {
         conn = getConnection(dataSourceName);
         return update(obj,where,conn);
      }catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }


   /**
    * The id is inlined into the where text and passed to deleteByWhere on the default connection;
    * the result is the number of rows deleted, 0 if none has that id.
    */
   public int deleteByPK(int emailId)
   throws Exception{
      String where = " where APP_EMAIL.EMAIL_ID = " + emailId;
      return deleteByWhere(where);
   }

   /**
    * The catch only rethrows; opening and closing the named connection is handled inside
    * deleteByWhere.
    */
   public int deleteByPK(int emailId, String dataSourceName)
   throws Exception{
      String where = " where APP_EMAIL.EMAIL_ID = " + emailId;
      try {
         return deleteByWhere(where,dataSourceName);
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Deletes by key on the caller's connection, which stays open.
    */
   public int deleteByPK(int emailId, java.sql.Connection conn)
   throws Exception{
      String where = " where APP_EMAIL.EMAIL_ID = " + emailId;
      return deleteByWhere(where,conn);
   }


   //delete by the user defined where clause
   public int deleteByWhere(String where) throws Exception{
      // Opens the default connection, delegates, and closes the connection in finally.
      Connection conn = null;
      try {
         conn = getConnection();
         return deleteByWhere(where,conn);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }

   /**
    * Same as above, with the connection taken from the named data source.
    */
   public int deleteByWhere(String where,String dataSourceName) throws Exception{
      Connection conn = null;
      try {
         conn = getConnection(dataSourceName);
         return deleteByWhere(where,conn);
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn);
      }
   }


   public int deleteByWhere(String where, java.sql.Connection conn)
   throws Exception{
      java.sql.PreparedStatement pstmt = null;
      try {
         // The where text supplied by the caller is the only filter on this delete, so it decides
         // which rows are removed; it is inlined, not bound.
         String sql = "DELETE from APP_EMAIL ";
         where = formatSQLParameter(where);
         sql += where;
         pstmt = conn.prepareStatement(sql);
         // Returns the number of rows removed.
         int rows = pstmt.executeUpdate();
         return rows;
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(null, pstmt, null);
      }
   }

   /**
    * Inserts each element with its own statement on one shared connection and returns the
    * per-element row counts in list order. It runs a separate executeUpdate per element rather
    * than a JDBC batch; if one insert throws, the exception propagates and no counts are returned,
    * although earlier elements have already executed. A null list throws NullPointerException at
    * volist.size().
    */
   public int[] batchCreate(List<ValueObject> volist) throws Exception{

      int[] counts = new int[volist.size()];
      java.sql.Connection conn = null;
      java.sql.PreparedStatement pstmt = null;
      InputStream blobInStream1 = null;

      try {
         conn = getConnection();
         for (int i = 0; i < volist.size(); i++) {
            AppEmail obj = (AppEmail) volist.get(i);
            // A new INSERT is built for every element because each object may have a different set
            // of filled fields, and therefore a different column list.
            String sql = populateCreateSql(obj);

            pstmt = conn.prepareStatement(sql);
            // The binding sequence below mirrors save(obj, conn) and must follow
            // populateCreateSql's field order.
            int dirtycount = 0;

            if (obj.getEmailId() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getEmailId());
            }

            if (obj.getAppCode() != null && !obj.getAppCode().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getAppCode());
            }

            if (obj.getSubject() != null && !obj.getSubject().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getSubject());
            }

            if (obj.getFromEmail() != null && !obj.getFromEmail().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromEmail());
            }

            if (obj.getFromName() != null && !obj.getFromName().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromName());
            }

            if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {
               byte[] blobByte = obj.getEmailBodyBlob();
               int length = blobByte.length;
               blobInStream1 = new ByteArrayInputStream(blobByte);
               dirtycount++;
               pstmt.setBinaryStream(dirtycount,blobInStream1,length);
            }

            if (obj.getRecipient() != null && !obj.getRecipient().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getRecipient());
            }

            if (obj.getCreatedBy() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getCreatedBy());
            }

            if (obj.getUpdatedBy() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getUpdatedBy());
            }

            if (obj.getCreatedDate() != null) {
               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
            }

            if (obj.getUpdatedDate() != null) {
               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
            }

            if (obj.getEmailName() != null && !obj.getEmailName().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getEmailName());
            }

            // counts[i] pairs each element with its own insert count.
            counts[i] = pstmt.executeUpdate();
            // Closing each statement before the next one is prepared keeps at most one open at a
            // time; the finally block still handles the last one, or the one open when an error
            // occurs.
            pstmt.close();


         }
      } catch (Exception e) {
         throw e;
      } finally {
         // Here the method owns the connection, so the connection, the last statement and no
         // result set are passed to closeConnection.
         closeConnection(conn, pstmt, null);
      }
      return counts;
   }

   /**
    * Updates each element by its own EMAIL_ID on one shared connection, one executeUpdate per
    * element, with the same three-way rule as update(obj, where, conn); counts[i] holds element
    * i's updated row count.
    */
   public int[] batchUpdate(List<ValueObject> volist)throws Exception{
      int[] counts = new int[volist.size()];
      java.sql.Connection conn = null;
      java.sql.PreparedStatement pstmt = null;
      InputStream blobInStream1 = null;

      try {
         conn = getConnection();
         for (int i = 0; i < volist.size(); i++) {
            AppEmail obj = (AppEmail) volist.get(i);
            StringBuffer sql = new StringBuffer("UPDATE APP_EMAIL SET ");

            if (obj.getEmailId() != Integer.MIN_VALUE && obj.getEmailId() != ValueObject.NUMBER_TO_NULL_VALUE) {
               sql.append("EMAIL_ID=?,");
            } else if (obj.getEmailId() == ValueObject.NUMBER_TO_NULL_VALUE)
            {
               sql.append("EMAIL_ID=NULL,");
            }

            if (obj.getAppCode() != null && !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("APP_CODE=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getAppCode()))
            {
               sql.append("APP_CODE=NULL,");
            }

            if (obj.getSubject() != null && !obj.getSubject().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("SUBJECT=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getSubject()))
            {
               sql.append("SUBJECT=NULL,");
            }

            if (obj.getFromEmail() != null && !obj.getFromEmail().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("FROM_EMAIL=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getFromEmail()))
            {
               sql.append("FROM_EMAIL=NULL,");
            }

            if (obj.getFromName() != null && !obj.getFromName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("FROM_NAME=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getFromName()))
            {
               sql.append("FROM_NAME=NULL,");
            }

            if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {

               sql.append("EMAIL_BODY_BLOB=?,");
            } else if (obj.getEmailBodyBlob() != null && obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL))
            {
               sql.append("EMAIL_BODY_BLOB=NULL,");
            }

            if (obj.getRecipient() != null && !obj.getRecipient().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("RECIPIENT=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getRecipient()))
            {
               sql.append("RECIPIENT=NULL,");
            }

            if (obj.getCreatedBy() != Integer.MIN_VALUE && obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {
               sql.append("CREATED_BY=?,");
            } else if (obj.getCreatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
            {
               sql.append("CREATED_BY=NULL,");
            }

            if (obj.getUpdatedBy() != Integer.MIN_VALUE && obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {
               sql.append("UPDATED_BY=?,");
            } else if (obj.getUpdatedBy() == ValueObject.NUMBER_TO_NULL_VALUE)
            {
               sql.append("UPDATED_BY=NULL,");
            }

            if (obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {


               sql.append("CREATED_DATE=?,");
            } else if (obj.getCreatedDate() != null && obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
            {
               sql.append("CREATED_DATE=NULL,");
            }

            if (obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {


               sql.append("UPDATED_DATE=?,");
            } else if (obj.getUpdatedDate() != null && obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE))
            {
               sql.append("UPDATED_DATE=NULL,");
            }

            if (obj.getEmailName() != null && !obj.getEmailName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               sql.append("EMAIL_NAME=?,");
            } else if (ValueObject.STRING_TO_NULL_VALUE.equals(obj.getEmailName()))
            {
               sql.append("EMAIL_NAME=NULL,");
            }

            // Drops the trailing comma from the SET list, as in the single-object update.
            sql.setLength(sql.length()-1);
            // The key is always the element's own id; no caller where text is used here.
            String where = " where APP_EMAIL.EMAIL_ID = " + obj.getEmailId();
            sql.append(where);

            // The SET list differs per element, so each one gets its own statement.
            pstmt = conn.prepareStatement(sql.toString());

            // The binding pass must match the SET pass above field for field, or the parameter
            // indexes shift.
            int dirtycount = 0;

            if (obj.getEmailId() != Integer.MIN_VALUE && obj.getEmailId() != ValueObject.NUMBER_TO_NULL_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getEmailId());
            }



            if (obj.getAppCode() != null &&  !obj.getAppCode().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getAppCode());
            }



            if (obj.getSubject() != null &&  !obj.getSubject().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getSubject());
            }



            if (obj.getFromEmail() != null &&  !obj.getFromEmail().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromEmail());
            }



            if (obj.getFromName() != null &&  !obj.getFromName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromName());
            }



            if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {

               byte[] blobByte = obj.getEmailBodyBlob();
               int length = blobByte.length;
               blobInStream1 = new ByteArrayInputStream(blobByte);
               dirtycount++;
               pstmt.setBinaryStream(dirtycount, blobInStream1, length);
            }



            if (obj.getRecipient() != null &&  !obj.getRecipient().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getRecipient());
            }



            if (obj.getCreatedBy() != Integer.MIN_VALUE && obj.getCreatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {

               dirtycount++;
               pstmt.setInt(dirtycount, obj.getCreatedBy());
            }



            if (obj.getUpdatedBy() != Integer.MIN_VALUE && obj.getUpdatedBy() != ValueObject.NUMBER_TO_NULL_VALUE) {

               dirtycount++;
               pstmt.setInt(dirtycount, obj.getUpdatedBy());
            }



            if (obj.getCreatedDate() != null && !obj.getCreatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
            }



            if (obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals(ValueObject.DATE_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
            }



            if (obj.getEmailName() != null &&  !obj.getEmailName().equals(ValueObject.STRING_TO_NULL_VALUE)) {

               dirtycount++;
               pstmt.setString(dirtycount, obj.getEmailName());
            }


            // Records the updated row count for element i, 0 if no row has that id.
            counts[i] = pstmt.executeUpdate();
            pstmt.close();


         }
      } catch (Exception e) {
         throw e;
      } finally {
         closeConnection(conn, pstmt, null);
      }
      return counts;

   }

   /**
    * Deletes, for each element, the rows that match all of its set fields, combined with AND, on
    * one shared connection; counts[i] is the number of rows element i removed.
    */
   public int[] batchDelete(List<ValueObject> volist)throws Exception{
      int[] counts = new int[volist.size()];
      java.sql.Connection conn = null;
      java.sql.PreparedStatement pstmt = null;
      InputStream blobInStream1 = null;

      try {
         conn = getConnection();
         for (int i = 0; i < volist.size(); i++) {
            AppEmail obj = (AppEmail) volist.get(i);
            // The conditions depend on which fields each element has set, so the DELETE is rebuilt
            // per element.
            String sql = populateDeleteSql(obj);

            pstmt = conn.prepareStatement(sql);

            // Binding uses the same field order as populateDeleteSql, so parameter N fills the Nth
            // condition.
            int dirtycount = 0;

            if (obj.getEmailId() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getEmailId());
            }

            if (obj.getAppCode() != null && !obj.getAppCode().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getAppCode());
            }

            if (obj.getSubject() != null && !obj.getSubject().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getSubject());
            }

            if (obj.getFromEmail() != null && !obj.getFromEmail().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromEmail());
            }

            if (obj.getFromName() != null && !obj.getFromName().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getFromName());
            }

            if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {
               byte[] blobByte = obj.getEmailBodyBlob();
               int length = blobByte.length;
               blobInStream1 = new ByteArrayInputStream(blobByte);
               dirtycount++;
               pstmt.setBinaryStream(dirtycount,blobInStream1,length);
            }

            if (obj.getRecipient() != null && !obj.getRecipient().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getRecipient());
            }

            if (obj.getCreatedBy() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getCreatedBy());
            }

            if (obj.getUpdatedBy() != Integer.MIN_VALUE) {
               dirtycount++;
               pstmt.setInt(dirtycount, obj.getUpdatedBy());
            }

            if (obj.getCreatedDate() != null) {
               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getCreatedDate());
            }

            if (obj.getUpdatedDate() != null) {
               dirtycount++;
               pstmt.setTimestamp(dirtycount, obj.getUpdatedDate());
            }

            if (obj.getEmailName() != null && !obj.getEmailName().equals("")) {
               dirtycount++;
               pstmt.setString(dirtycount, obj.getEmailName());
            }


            // One element may remove several rows if its set fields match more than one.
            counts[i] = pstmt.executeUpdate();
            pstmt.close();

         }
      } catch (Exception e) {
         throw e;
      } finally {
         // Closes the shared connection and the last statement, including when an element fails.
         closeConnection(conn, pstmt, null);
      }
      return counts;
   }

   /**
    * Builds the INSERT statement with one placeholder for each field that is set.
    */
   private String populateCreateSql(AppEmail obj){
      // dirtycount counts the chosen columns so that exactly that many placeholders are written
      // afterwards.
      int dirtycount = 0;

      StringBuffer sql = new StringBuffer("INSERT into APP_EMAIL(");



      // The column tests here must match the binding tests in save and batchCreate, both in
      // condition and in order.
      if (obj.getEmailId() != Integer.MIN_VALUE) {
         sql.append("EMAIL_ID").append(",");
         dirtycount++;
      }



      if (obj.getAppCode() != null && !obj.getAppCode().equals("")) {
         sql.append("APP_CODE").append(",");
         dirtycount++;
      }



      if (obj.getSubject() != null && !obj.getSubject().equals("")) {
         sql.append("SUBJECT").append(",");
         dirtycount++;
      }



      if (obj.getFromEmail() != null && !obj.getFromEmail().equals("")) {
         sql.append("FROM_EMAIL").append(",");
         dirtycount++;
      }



      if (obj.getFromName() != null && !obj.getFromName().equals("")) {
         sql.append("FROM_NAME").append(",");
         dirtycount++;
      }



      if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals(ValueObject.BYTE_ARRAY_TO_NULL)) {
         sql.append("EMAIL_BODY_BLOB").append(",");
         dirtycount++;
      }



      if (obj.getRecipient() != null && !obj.getRecipient().equals("")) {
         sql.append("RECIPIENT").append(",");
         dirtycount++;
      }



      if (obj.getCreatedBy() != Integer.MIN_VALUE ) {
         sql.append("CREATED_BY").append(",");
         dirtycount++;
      }



      if (obj.getUpdatedBy() != Integer.MIN_VALUE) {
         sql.append("UPDATED_BY").append(",");
         dirtycount++;
      }



      if (obj.getCreatedDate() != null ) {
         sql.append("CREATED_DATE").append(",");
         dirtycount++;
      }



      if (obj.getUpdatedDate() != null ) {
         sql.append("UPDATED_DATE").append(",");
         dirtycount++;
      }



      if (obj.getEmailName() != null && !obj.getEmailName().equals("")) {
         sql.append("EMAIL_NAME").append(",");
         dirtycount++;
      }


      // Removes the comma after the last column name. Example: with APP_CODE and SUBJECT set, the
      // result is "INSERT into APP_EMAIL(APP_CODE,SUBJECT) values (?,?)".
      sql.setLength(sql.length()-1);

      sql.append(") values (");

      // One "?," is written per chosen column, and the last comma is then trimmed.
      for (int i=0; i<dirtycount; i++) {
         sql.append("?,");
      }

      sql.setLength(sql.length()-1);//remove the last ","
      sql.append(")");

      return sql.toString();
   }

   /**
    * Builds the DELETE statement with one condition for each field that is set.
    */
   private String populateDeleteSql(AppEmail obj){
      // Every condition is written with a trailing comma. After the last comma is trimmed, all
      // remaining commas are replaced with " AND ", so EMAIL_ID and APP_CODE set gives "DELETE
      // FROM APP_EMAIL where EMAIL_ID=? AND APP_CODE=?".
      int dirtycount = 0;
      StringBuffer sql = new StringBuffer("DELETE FROM APP_EMAIL where ");

      if (obj.getEmailId() != Integer.MIN_VALUE) {
         // Both branches append the same text; the first condition needs no separate handling
         // because the separators are added later by the replace.
         if (dirtycount == 0) {
            sql.append("EMAIL_ID=?").append(",");
            dirtycount++;
         }else {
            sql.append("EMAIL_ID=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getAppCode() != null && !obj.getAppCode().equals("")) {
         if (dirtycount == 0) {
            sql.append("APP_CODE=?").append(",");
            dirtycount++;
         }else {
            sql.append("APP_CODE=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getSubject() != null && !obj.getSubject().equals("")) {
         if (dirtycount == 0) {
            sql.append("SUBJECT=?").append(",");
            dirtycount++;
         }else {
            sql.append("SUBJECT=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getFromEmail() != null && !obj.getFromEmail().equals("")) {
         if (dirtycount == 0) {
            sql.append("FROM_EMAIL=?").append(",");
            dirtycount++;
         }else {
            sql.append("FROM_EMAIL=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getFromName() != null && !obj.getFromName().equals("")) {
         if (dirtycount == 0) {
            sql.append("FROM_NAME=?").append(",");
            dirtycount++;
         }else {
            sql.append("FROM_NAME=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getEmailBodyBlob() != null && !obj.getEmailBodyBlob().equals("")) {
         if (dirtycount == 0) {
            sql.append("EMAIL_BODY_BLOB=?").append(",");
            dirtycount++;
         }else {
            sql.append("EMAIL_BODY_BLOB=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getRecipient() != null && !obj.getRecipient().equals("")) {
         if (dirtycount == 0) {
            sql.append("RECIPIENT=?").append(",");
            dirtycount++;
         }else {
            sql.append("RECIPIENT=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getCreatedBy() != Integer.MIN_VALUE) {
         if (dirtycount == 0) {
            sql.append("CREATED_BY=?").append(",");
            dirtycount++;
         }else {
            sql.append("CREATED_BY=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getUpdatedBy() != Integer.MIN_VALUE) {
         if (dirtycount == 0) {
            sql.append("UPDATED_BY=?").append(",");
            dirtycount++;
         }else {
            sql.append("UPDATED_BY=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getCreatedDate() != null && !obj.getCreatedDate().equals("")) {
         if (dirtycount == 0) {
            sql.append("CREATED_DATE=?").append(",");
            dirtycount++;
         }else {
            sql.append("CREATED_DATE=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getUpdatedDate() != null && !obj.getUpdatedDate().equals("")) {
         if (dirtycount == 0) {
            sql.append("UPDATED_DATE=?").append(",");
            dirtycount++;
         }else {
            sql.append("UPDATED_DATE=?").append(",");
            dirtycount++;
         }
      }

      if (obj.getEmailName() != null && !obj.getEmailName().equals("")) {
         if (dirtycount == 0) {
            sql.append("EMAIL_NAME=?").append(",");
            dirtycount++;
         }else {
            sql.append("EMAIL_NAME=?").append(",");
            dirtycount++;
         }
      }


      // The replace covers the whole string, which holds only fixed column names and placeholders,
      // so each comma is a separator between conditions.
      sql.setLength(sql.length()-1);
      return sql.toString().replace(",", " AND ");
   }

   /**
    * Construct a VO and return it from the result set, which has all the table fields
    */
   private AppEmail constructValueObject(ResultSet rs) throws Exception{
      // Maps one row selected with ALL_COLUMNS by fixed positions 1 to 12, so the order of
      // ALL_COLUMNS and the positions read here must stay in step.
      AppEmail vo = new AppEmail();


      int value0 = rs.getInt(1);
      // getInt returns 0 for SQL NULL, so wasNull separates a real 0 from NULL; NULL becomes
      // Integer.MIN_VALUE, the value the write methods treat as unset.
      if (value0 == 0 && rs.wasNull()) {
         vo.setEmailId(Integer.MIN_VALUE);
      } else {
         vo.setEmailId(value0);
      }


      // Strings are stored as returned; a NULL column yields null.
      vo.setAppCode(rs.getString(2));



      vo.setSubject(rs.getString(3));



      vo.setFromEmail(rs.getString(4));



      vo.setFromName(rs.getString(5));


      //blob field

      Blob blob1 = null;
      byte[] bt;
      java.io.InputStream inputStream = null;
      // A NULL body returns a null Blob, and the setter is not called.
      blob1 = rs.getBlob(6);
      if (blob1 != null) {
         // The buffer is sized from the blob's length cast to int, so a body must fit in
         // Integer.MAX_VALUE bytes.
         bt = new byte[(int)blob1.length()];
         inputStream = blob1.getBinaryStream();
         // readFully either fills the whole buffer or throws EOFException, so a body that is set
         // is never partly read.
         new java.io.DataInputStream(inputStream).readFully(bt);
         vo.setEmailBodyBlob(bt);
         // The stream is closed only after a successful read; if readFully throws, this line is
         // skipped.
         if (inputStream != null) inputStream.close();
      }



      vo.setRecipient(rs.getString(7));


      // CREATED_BY and UPDATED_BY use the same NULL-to-Integer.MIN_VALUE rule as EMAIL_ID.
      int value7 = rs.getInt(8);
      if (value7 == 0 && rs.wasNull()) {
         vo.setCreatedBy(Integer.MIN_VALUE);
      } else {
         vo.setCreatedBy(value7);
      }


      int value8 = rs.getInt(9);
      if (value8 == 0 && rs.wasNull()) {
         vo.setUpdatedBy(Integer.MIN_VALUE);
      } else {
         vo.setUpdatedBy(value8);
      }

      // getTimestamp returns null for SQL NULL. The object then gets a Timestamp of zero
      // milliseconds instead of null, and save and update treat that as a set value unless it
      // equals ValueObject.DATE_TO_NULL_VALUE.
      Timestamp value9 = rs.getTimestamp(10);
      if (value9 == null && rs.wasNull()) {
         vo.setCreatedDate(new java.sql.Timestamp(0));
      } else {
         vo.setCreatedDate(value9);
      }

      Timestamp value10 = rs.getTimestamp(11);
      if (value10 == null && rs.wasNull()) {
         vo.setUpdatedDate(new java.sql.Timestamp(0));
      } else {
         vo.setUpdatedDate(value10);
      }


      vo.setEmailName(rs.getString(12));



      return vo;
   }

   /**
    * This method construct a VO and return from the result set which only has
    * partial table's fields
    */
   private AppEmail constructValueObject(ResultSet rs, int[] columnList) throws Exception{
      // Maps a row from a select whose columns were chosen by columnList; only the listed fields
      // are set, and the others keep the values a new AppEmail holds.
      AppEmail vo = new AppEmail();

      // pos is the result-set column to read next; it advances once per listed entry, so the Nth
      // entry reads column N whatever its field index.
      int pos = 0;
      for (int i=0; i<columnList.length; i++) {
         // The switch has no default, so an entry outside EMAIL_ID..EMAIL_NAME reads nothing and
         // leaves pos where it is. A repeated index reads the next column again, and the last read
         // wins.
         switch (columnList[i]) {
            case EMAIL_ID:
               pos++;
               int value0 = rs.getInt(pos);
               if (value0 == 0 && rs.wasNull()) {
                  vo.setEmailId(Integer.MIN_VALUE);
               } else {
                  vo.setEmailId(value0);
               }
               break;
            case APP_CODE:
               pos++;
               vo.setAppCode(rs.getString(pos));
               break;
            case SUBJECT:
               pos++;
               vo.setSubject(rs.getString(pos));
               break;
            case FROM_EMAIL:
               pos++;
               vo.setFromEmail(rs.getString(pos));
               break;
            case FROM_NAME:
               pos++;
               vo.setFromName(rs.getString(pos));
               break;
            case EMAIL_BODY_BLOB:

               //blob field
               pos++;
               Blob blob1 = null;
               byte[] bt;
               java.io.InputStream inputStream = null;
               // The blob case uses the same whole-body read as the full mapping, but at the
               // position given by pos.
               blob1 = rs.getBlob(pos);
               if (blob1 != null) {
                  bt = new byte[(int)blob1.length()];
                  inputStream = blob1.getBinaryStream();
                  new java.io.DataInputStream(inputStream).readFully(bt);
                  vo.setEmailBodyBlob(bt);
                  if (inputStream != null) inputStream.close();
               }

               break;
            case RECIPIENT:
               pos++;
               vo.setRecipient(rs.getString(pos));
               break;
            case CREATED_BY:
               pos++;
               int value7 = rs.getInt(pos);
               // The NULL-to-Integer.MIN_VALUE rule here matches the full mapping, so partial and
               // full reads give the same values for the same row.
               if (value7 == 0 && rs.wasNull()) {
                  vo.setCreatedBy(Integer.MIN_VALUE);
               } else {
                  vo.setCreatedBy(value7);
               }
               break;
            case UPDATED_BY:
               pos++;
               int value8 = rs.getInt(pos);
               if (value8 == 0 && rs.wasNull()) {
                  vo.setUpdatedBy(Integer.MIN_VALUE);
               } else {
                  vo.setUpdatedBy(value8);
               }
               break;
            case CREATED_DATE:
               pos++;
               Timestamp value9 = rs.getTimestamp(pos);
               // A NULL date again becomes a zero-millisecond Timestamp, matching the full
               // mapping.
               if (value9 == null && rs.wasNull()) {
                  vo.setCreatedDate(new java.sql.Timestamp(0));
               } else {
                  vo.setCreatedDate(value9);
               }
               break;
            case UPDATED_DATE:
               pos++;
               Timestamp value10 = rs.getTimestamp(pos);
               if (value10 == null && rs.wasNull()) {
                  vo.setUpdatedDate(new java.sql.Timestamp(0));
               } else {
                  vo.setUpdatedDate(value10);
               }
               break;
            case EMAIL_NAME:
               pos++;
               vo.setEmailName(rs.getString(pos));
      	   break;

         }
      }
      // Fields not named in columnList were never touched, so they do not reflect the database
      // row.
      return vo;
   }

}
