/*
 * Serves as the data-access layer for email records held as AppEmail value objects, handing every
 * read, write and delete to one AppEmailPersister owned by each manager instance. The query
 * methods turn the set fields of a sample AppEmail into an SQL where clause. Fields left at their
 * unset marker are skipped: null or blank strings, null dates, and 0 or Integer.MIN_VALUE for the
 * integer fields. Text fields match as case-insensitive substrings, and the set conditions are
 * joined with AND. An optional order-by list is checked against a fixed column whitelist before it
 * is appended. Create, update and batch calls pass their objects straight through to the
 * persister.
 */
package gov.brivetra.config.dao;

import gov.brivetra.config.persister.AppEmailPersister;
import gov.brivetra.config.vo.AppEmail;
import gov.brivetra.config.vo.ValueObject;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AppEmailManager {
    static final long serialVersionUID = 651112L;
    
    /**
     * The single persister shared by all methods of this instance; the manager keeps no other
     * state between calls.
     */
    private AppEmailPersister persister = new AppEmailPersister();
    
    /**
     * Column names an order-by entry may name, upper case; orderByColumn upper-cases the entry
     * with Locale.ROOT before looking it up here.
     */
    private static final Set<String> ORDER_BY_COLUMNS = new HashSet<String>(Arrays.asList(
            "EMAIL_ID", "APP_CODE", "SUBJECT", "FROM_EMAIL", "FROM_NAME", "RECIPIENT",
            "CREATED_BY", "UPDATED_BY", "CREATED_DATE", "UPDATED_DATE", "EMAIL_NAME"));
    
    /**
     * Accepts an order-by entry only if it is one allowed column, optionally followed by ASC or
     * DESC in any case, and otherwise throws IllegalArgumentException. For example "created_date
     * desc" passes, while "EMAIL_ID ASC x" has three tokens and is rejected. A null entry is
     * rejected, and so is an empty one, because it splits to a single empty token that is not in
     * the set.
     */
    private static String orderByColumn(String column) {
        if (column != null) {
            // Trimming before splitting on runs of whitespace lets "SUBJECT   DESC" split into two
            // tokens instead of producing an empty first token.
            String[] parts = column.trim().split("\\s+");
            if (parts.length <= 2
                    && ORDER_BY_COLUMNS.contains(parts[0].toUpperCase(Locale.ROOT))
                    && (parts.length == 1 || parts[1].equalsIgnoreCase("ASC") || parts[1].equalsIgnoreCase("DESC"))) {
                // Returns the caller's string rather than the trimmed tokens, so any surrounding
                // spaces end up in the SQL as given.
                return column;
            }
        }
        throw new IllegalArgumentException("Invalid order by column: " + column);
    }
    
    /*---------------------------------------------------------------------
     * Retrieve operations
     *---------------------------------------------------------------------*/
     
    public ValueObject findByPK(long pk) throws Exception{
        // The narrowing cast keeps only the low 32 bits, so a long outside the int range looks up
        // a different key; for example 4294967297L becomes 1.
        return persister.findByPK((int)pk);
    }  
    
    public ValueObject findByPK(ValueObject vo) throws Exception{
        // Throws ClassCastException for any value object that is not an AppEmail; only the email
        // id is used for the lookup.
        AppEmail obj = (AppEmail)vo;
        return persister.findByPK(obj.getEmailId());
    }  
    
    public List<ValueObject> findAll() throws Exception{
                return persister.findAll();
    }  
    
    public List<ValueObject> findAll(ValueObject vo)throws Exception{
        // A null sample returns every row in the persister's default order, with no order-by
        // validation.
        if(vo == null)
                return persister.findAll();
        try{
            AppEmail obj = (AppEmail)vo;
            String orderbyStr = null;
            Map<Integer, String> orderByMap = obj.getOrderByMap();
            if(orderByMap != null){
                // Reads keys 0 through size-1 in turn, so the map must hold consecutive keys
                // starting at 0. With keys {0, 2}, get(1) returns null and orderByColumn throws.
                for(int i=0; i< orderByMap.size(); i++){
                    String column = orderByColumn(orderByMap.get(new Integer(i)));
                    if(orderbyStr == null){
                        orderbyStr = " order by " + column;
                                            }else{
                        orderbyStr += ", " + column;
                    }
                }
            }
            if(orderbyStr != null){
                orderbyStr = orderbyStr.substring(0,orderbyStr.length());
                                
            }
            // orderbyStr stays null when the map is null or empty, and that null is handed to the
            // persister.
            return persister.findAll(orderbyStr);
        }catch(SQLException e){
            throw e;
        }
    }
     
    
    /*
     * Find objects by many values, which link together by 'AND'
     * 
     */
     
    public List<ValueObject> findByObject(ValueObject vo) throws Exception{
        List<ValueObject> volist = null;
        AppEmail obj = (AppEmail)vo;
        // Starts with "where" and no leading space, unlike the other two builders. Each set field
        // appends " <condition> AND", and the trailing connector is cut off afterwards.
        String where = "where";
        // Zero and Integer.MIN_VALUE both count as unset, so this filter cannot search for an id
        // of 0; the number is compared as a quoted literal.
        if(obj.getEmailId() != Integer.MIN_VALUE && obj.getEmailId() != 0){
            where += " EMAIL_ID='" + obj.getEmailId() + "' AND";
        }
        // Single quotes in the value are doubled before being placed in the LIKE pattern, so
        // "it's" becomes 'it''s'. The % on each side makes this a substring match, and UPPER on
        // both sides ignores case.
        if(obj.getAppCode() != null && !obj.getAppCode().trim().equals("")){
            where += " UPPER(APP_CODE) like UPPER('%" + obj.getAppCode().replace("'", "''") + "%') AND";
        }
        if(obj.getSubject() != null && !obj.getSubject().trim().equals("")){
            where += " UPPER(SUBJECT) like UPPER('%" + obj.getSubject().replace("'", "''") + "%') AND";
        }
        if(obj.getFromEmail() != null && !obj.getFromEmail().trim().equals("")){
            where += " UPPER(FROM_EMAIL) like UPPER('%" + obj.getFromEmail().replace("'", "''") + "%') AND";
        }
        if(obj.getFromName() != null && !obj.getFromName().trim().equals("")){
            where += " UPPER(FROM_NAME) like UPPER('%" + obj.getFromName().replace("'", "''") + "%') AND";
        }
        if(obj.getRecipient() != null && !obj.getRecipient().trim().equals("")){
            where += " UPPER(RECIPIENT) like UPPER('%" + obj.getRecipient().replace("'", "''") + "%') AND";
        }
        if(obj.getCreatedBy() != Integer.MIN_VALUE && obj.getCreatedBy() != 0){
            where += " CREATED_BY='" + obj.getCreatedBy() + "' AND";
        }
        if(obj.getUpdatedBy() != Integer.MIN_VALUE && obj.getUpdatedBy() != 0){
            where += " UPDATED_BY='" + obj.getUpdatedBy() + "' AND";
        }
        // The date is written with SIMPLE_DATE_FORMAT and read back by to_date with
        // SQL_DATE_FORMAT, so those two constants must describe the same layout for the equality
        // test to match.
        if(obj.getCreatedDate() != null){
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getCreatedDate());
            where += " CREATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if(obj.getUpdatedDate() != null){
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getUpdatedDate());
            where += " UPDATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if(obj.getEmailName() != null && !obj.getEmailName().trim().equals("")){
            where += " UPPER(EMAIL_NAME) like UPPER('%" + obj.getEmailName().replace("'", "''") + "%') AND";
        }
        
        // Removes the last AND, which is always the connector appended by the last set field. With
        // only emailId 5 set, "where EMAIL_ID='5' AND" becomes "where EMAIL_ID='5' ". With no
        // field set there is no AND, and the else branch cuts the text at "where", which leaves an
        // empty string.
        int andIndex = where.lastIndexOf("AND");
        if(andIndex != -1){
            where = where.substring(0,andIndex);
        }else{
            int whereIndex = where.indexOf("where");
            if(whereIndex != -1){
                where = where.substring(0, whereIndex);
            }
        }
        

        String orderbyStr = null;
        Map<Integer, String> orderByMap = obj.getOrderByMap();
        if(orderByMap != null){
            for(int i=0; i< orderByMap.size(); i++){
                // The order-by is built exactly as in findAll(ValueObject) and appended after the
                // conditions, so each entry passes the same whitelist check.
                String column = orderByColumn(orderByMap.get(new Integer(i)));
                if(orderbyStr == null){
                    orderbyStr = " order by " + column;
                }else{
                    orderbyStr += ", " + column;
                }
            }
        }
        if(orderbyStr != null){
            orderbyStr = orderbyStr.substring(0,orderbyStr.length());
            where += orderbyStr;
        }
        
        // An empty result comes back as null rather than an empty list, so callers must check for
        // null.
        volist = persister.findByWhere(where);
        if(volist != null && volist.size()!=0){
            return volist;
        }else{
            return null;
        }       
    }
    
    
    /*
     * Find by any where clause
     * 
     */
     
    public List<ValueObject> findByWhereClause(String where) throws Exception{
                // The where text is passed unchanged, with none of the quote doubling or order-by
                // checks of the builder methods.
                return persister.findByWhere(where);
    }
    
    
    /*
     * Find objects by many values, which link together by 'AND'. Return the list of some needed specified columns.
     * 
     */
     
    public List<ValueObject> findNeedColumnObject(ValueObject vo) throws Exception{
        List<ValueObject> volist = null;
        AppEmail obj = (AppEmail)vo;
        // The needed-columns array is read here and passed with the where clause to the
        // persister's two-argument findByWhere.
        int[] neededColumns = obj.getNeededColumns();
        // The leading space means an empty filter reduces to " " instead of "".
        String where = " where";
        
        if(obj.getEmailId() != Integer.MIN_VALUE && obj.getEmailId() != 0){
            where += " EMAIL_ID='" + obj.getEmailId() + "' AND";
        }
        if(obj.getAppCode() != null && !obj.getAppCode().trim().equals("")){
            where += " UPPER(APP_CODE) like UPPER('%" + obj.getAppCode().replace("'", "''") + "%') AND";
        }
        if(obj.getSubject() != null && !obj.getSubject().trim().equals("")){
            where += " UPPER(SUBJECT) like UPPER('%" + obj.getSubject().replace("'", "''") + "%') AND";
        }
        if(obj.getFromEmail() != null && !obj.getFromEmail().trim().equals("")){
            where += " UPPER(FROM_EMAIL) like UPPER('%" + obj.getFromEmail().replace("'", "''") + "%') AND";
        }
        if(obj.getFromName() != null && !obj.getFromName().trim().equals("")){
            where += " UPPER(FROM_NAME) like UPPER('%" + obj.getFromName().replace("'", "''") + "%') AND";
        }
        if(obj.getRecipient() != null && !obj.getRecipient().trim().equals("")){
            where += " UPPER(RECIPIENT) like UPPER('%" + obj.getRecipient().replace("'", "''") + "%') AND";
        }
        if(obj.getCreatedBy() != Integer.MIN_VALUE && obj.getCreatedBy() != 0){
            where += " CREATED_BY='" + obj.getCreatedBy() + "' AND";
        }
        if(obj.getUpdatedBy() != Integer.MIN_VALUE && obj.getUpdatedBy() != 0){
            where += " UPDATED_BY='" + obj.getUpdatedBy() + "' AND";
        }
        if(obj.getCreatedDate() != null){
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getCreatedDate());
            where += " CREATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if(obj.getUpdatedDate() != null){
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getUpdatedDate());
            where += " UPDATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if(obj.getEmailName() != null && !obj.getEmailName().trim().equals("")){
            where += " UPPER(EMAIL_NAME) like UPPER('%" + obj.getEmailName().replace("'", "''") + "%') AND";
        }
        
        int andIndex = where.lastIndexOf("AND");
        if(andIndex != -1){
            where = where.substring(0,andIndex);
        }else{
            int whereIndex = where.indexOf("where");
            if(whereIndex != -1){
                where = where.substring(0, whereIndex);
            }
        }
        
        
        String orderbyStr = null;
        Map<Integer, String> orderByMap = obj.getOrderByMap();
        if(orderByMap != null){
            for(int i=0; i< orderByMap.size(); i++){
                String column = orderByColumn(orderByMap.get(new Integer(i)));
                if(orderbyStr == null){
                    orderbyStr = " order by " + column;
                }else{
                    orderbyStr += ", " + column;
                }
            }
        }
        if(orderbyStr != null){
            orderbyStr = orderbyStr.substring(0,orderbyStr.length());
            where += orderbyStr;
        }
        
        
        // Same conditions and ordering as findByObject, but the persister call includes the needed
        // columns; an empty result again becomes null.
        volist = persister.findByWhere(where, neededColumns);
        if(volist != null && volist.size()!=0){
            return volist;
        }else{
            return null;
        }       
    }
    
 
    
    
    
    /*---------------------------------------------------------------------
     * Create operations
     *--------------------------------------------------------------------*/    
    public ValueObject create(ValueObject vo) throws Exception{
        // Returns the same instance that was passed in, after the persister has handled it.
        persister.save(vo);
        return vo;
    }
    
    
    /*---------------------------------------------------------------------
     * Update operations
     *--------------------------------------------------------------------*/    
    public ValueObject update(ValueObject vo) throws SQLException, Exception{
        // Returns the caller's object; the row count from the update is not reported.
        persister.update(vo);
        return vo;
    }
    
       
    /*
     * Update new values for any record with specified where clause
     * 
     */
     
    public ValueObject updateByWhereClause(ValueObject vo, String where) throws Exception{
        // The where text goes to the persister as given, next to the new values in vo.
        persister.update(vo, where);
        return vo;
    }
    
   
    /*---------------------------------------------------------------------
     * Delete operations
     *--------------------------------------------------------------------*/
    public void delete(ValueObject vo) throws Exception{
        AppEmail obj = (AppEmail)vo;
        // Deletes by email id alone; every other field of the object is ignored.
        persister.deleteByPK(obj.getEmailId());
    }
    
    public int deleteByObject(ValueObject vo) throws Exception{
        AppEmail obj = (AppEmail)vo;
        int rows = 0;
        // Uses the same condition building as findNeedColumnObject, but takes no order-by. The
        // leading space makes " where" exactly six characters, which the guard below relies on.
        String where = " where";
        
        if(obj.getEmailId() != Integer.MIN_VALUE && obj.getEmailId() != 0){
            where += " EMAIL_ID='" + obj.getEmailId() + "' AND";
        }
        if(obj.getAppCode() != null && !obj.getAppCode().trim().equals("")){
            where += " UPPER(APP_CODE) like UPPER('%" + obj.getAppCode().replace("'", "''") + "%') AND";
        }
        if(obj.getSubject() != null && !obj.getSubject().trim().equals("")){
            where += " UPPER(SUBJECT) like UPPER('%" + obj.getSubject().replace("'", "''") + "%') AND";
        }
        if(obj.getFromEmail() != null && !obj.getFromEmail().trim().equals("")){
            where += " UPPER(FROM_EMAIL) like UPPER('%" + obj.getFromEmail().replace("'", "''") + "%') AND";
        }
        if(obj.getFromName() != null && !obj.getFromName().trim().equals("")){
            where += " UPPER(FROM_NAME) like UPPER('%" + obj.getFromName().replace("'", "''") + "%') AND";
        }
        if(obj.getRecipient() != null && !obj.getRecipient().trim().equals("")){
            where += " UPPER(RECIPIENT) like UPPER('%" + obj.getRecipient().replace("'", "''") + "%') AND";
        }
        if(obj.getCreatedBy() != Integer.MIN_VALUE && obj.getCreatedBy() != 0){
            where += " CREATED_BY='" + obj.getCreatedBy() + "' AND";
        }
        if(obj.getUpdatedBy() != Integer.MIN_VALUE && obj.getUpdatedBy() != 0){
            where += " UPDATED_BY='" + obj.getUpdatedBy() + "' AND";
        }
        if(obj.getCreatedDate() != null){
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getCreatedDate());
            where += " CREATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if(obj.getUpdatedDate() != null){
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getUpdatedDate());
            where += " UPDATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if(obj.getEmailName() != null && !obj.getEmailName().trim().equals("")){
            where += " UPPER(EMAIL_NAME) like UPPER('%" + obj.getEmailName().replace("'", "''") + "%') AND";
        }
        
        int andIndex = where.lastIndexOf("AND");
        if(andIndex != -1){
            where = where.substring(0,andIndex);
        }else{
            int whereIndex = where.indexOf("where");
            if(whereIndex != -1){
                where = where.substring(0, whereIndex);
            }
        }
        // refuse an empty condition so the whole table is never deleted
        if(where == null || where.length() < 6 || where.substring(6) == null || where.substring(6).trim().equals("")){
            throw new Exception("You can not delete all records of the table!");
        }else{
            // rows takes the count returned by the persister and is the method's result.
            rows = persister.deleteByWhere(where);
        }
        return rows;
    }
    
    
        
    public void deleteByWhereClause(String where) throws Exception{ 
        // Unlike deleteByObject, this applies no empty-condition check before the call and
        // discards the persister's returned count.
        persister.deleteByWhere(where);
    }
    
     /*---------------------------------------------------------------------
     * Batch Create operations
     *--------------------------------------------------------------------*/    
    public int[] batchCreate(List<ValueObject> voList) throws Exception {
        // Returns the persister's per-item result array unchanged.
        return persister.batchCreate(voList);
    }
    
    
    /*---------------------------------------------------------------------
     * Batch Update operations
     *--------------------------------------------------------------------*/    
    public int[] batchUpdate(List<ValueObject> voList) throws Exception {
        // Hands the whole list to the persister in one call and returns its result array as is.
        return persister.batchUpdate(voList);
    }
    
    
    /*---------------------------------------------------------------------
     * Batch Delete operations
     *--------------------------------------------------------------------*/    
    public int[] batchDelete(List<ValueObject> voList) throws Exception {
        // The returned array comes straight from the persister's batch delete.
        return persister.batchDelete(voList);
    }
    
}
