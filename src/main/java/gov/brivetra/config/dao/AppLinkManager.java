package gov.brivetra.config.dao;

import gov.brivetra.config.persister.AppLinkPersister;
import gov.brivetra.config.vo.AppLink;
import gov.brivetra.config.vo.ValueObject;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * Builds SQL conditions from the fields set on an AppLink and delegates all data access to
 * AppLinkPersister. Each method casts its ValueObject to AppLink, so passing any other subtype
 * throws ClassCastException.
 */
public class AppLinkManager {

    static final long serialVersionUID = 1603730l;

    /**
     * Each manager holds its own persister instance.
     */
    private AppLinkPersister persister = new AppLinkPersister();

    public AppLinkManager() {
    }

    /**
     * Doubles single quotes so a value can be embedded in a quoted SQL literal.
     */
    private static String escapeSql(String value) {
        // The value must be non-null; every call site checks for null and blank first. For
        // example, it's becomes it''s.
        return value.replace("'", "''");
    }

    /**
     * This method finds an object from the data source with the primary key.
     * @param pk
     * @return ValueObject
     * @throws Exception
     */
    public ValueObject findByPK( long pk ) throws Exception {
        // The cast keeps only the low 32 bits, so a key outside the int range wraps to a different
        // value. Keys passed here must fit in an int.
        return persister.findByPK((int)pk);
    }

    /**
     * This method finds an object from the data source with the primary key.
     * 
     * @param vo, an PK object passed in
     * @return ValueObject
     * @throws Exception
     */
    public ValueObject findByPK( ValueObject vo )
        throws Exception
    {
        AppLink obj = (AppLink) vo;
        // Only the link id is used; all other fields of the object are ignored.
        return persister.findByPK(obj.getLinkId());
    }

    /**
     * This method finds all records from the data source.
     * @return List<ValueObject>
     * @throws Exception
     */
    public List<ValueObject> findAll() throws Exception {
        return persister.findAll();
    }

    /**
     * This method finds all records from the data source, sorted to the arranged.
     * @param vo, that may have the order by various columns.
     * @return List<ValueObject>
     * @throws Exception
     */
    public List<ValueObject> findAll(ValueObject vo) throws Exception {
        // With no object, the persister's unsorted findAll is used.
        if (vo != null){
            try {

                AppLink obj = (AppLink) vo;
                String orderbyStr = null;
                Map<Integer, String> orderByMap = obj.getOrderByMap();
                if (orderByMap != null) {
                    // The same positional rule applies: keys run from 0 to size-1. A null or empty
                    // map leaves orderbyStr null, and the persister is then called with null.
                    for (int i = 0; i < orderByMap.size(); i++) {
                        String column = orderByMap.get(new Integer(i));
                        if (orderbyStr == null ) {
                            orderbyStr = " order by " + column;
                        } 
                        else {
                            orderbyStr += ", " + column;
                        }
                    }
                }
                if (orderbyStr != null ) {
                    orderbyStr = orderbyStr.substring(0, orderbyStr.length());
                }
                return persister.findAll(orderbyStr);
            } catch (SQLException e){
                throw e;
            }
        } 
        else {
            return persister.findAll();
        }
    }

    /**
     * This method finds an object from the data source that matches the particular object.
     * This method differs from findByPK in that not only the primary key, but also other fields are used in
     * the finding operation.
     * It provides the find facility based on an object.
     * 
     * @param vo, an object, and all its non-null or non-zero values will be considered in the searching
     * @return List<ValueObject>
     * @throws Exception
     */
    public List<ValueObject> findByObject(ValueObject vo)
        throws Exception {
        java.util.List<ValueObject> volist = null;
        AppLink obj = (AppLink) vo;
        String where = "where";
        // Null or blank text fields are skipped. Any other value becomes a case-insensitive
        // contains match, so "abc" matches "xABCy". Only quotes are escaped, so % and _ in the
        // value still act as LIKE wildcards.
        if ( obj.getLinkGroup() != null && !obj.getLinkGroup().trim().equals("")) {
            where += " UPPER(LINK_GROUP) like UPPER('%" + escapeSql(obj.getLinkGroup()) + "%') AND";
        }
        // Integer.MIN_VALUE and 0 both mean "not set" for numeric fields, so a filter on a stored
        // value of 0 can't be expressed through this object.
        if ( obj.getUpdatedBy() != Integer.MIN_VALUE &&  obj.getUpdatedBy() != 0) {
            where += " UPDATED_BY='" + obj.getUpdatedBy() + "' AND";
        }
        if ( obj.getCreatedBy() != Integer.MIN_VALUE &&  obj.getCreatedBy() != 0) {
            where += " CREATED_BY='" + obj.getCreatedBy() + "' AND";
        }
        if ( obj.getUpdatedDate() != null) {
            // A new formatter is made on each call because SimpleDateFormat keeps mutable state
            // and is not thread-safe. The match is exact equality on the date as this pattern
            // renders it.
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getUpdatedDate());
            where += " UPDATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if ( obj.getOrderInGroup() != Integer.MIN_VALUE &&  obj.getOrderInGroup() != 0) {
            where += " ORDER_IN_GROUP='" + obj.getOrderInGroup() + "' AND";
        }
        if ( obj.getLinkId() != Integer.MIN_VALUE &&  obj.getLinkId() != 0) {
            where += " LINK_ID='" + obj.getLinkId() + "' AND";
        }
        if ( obj.getAppCode() != null && !obj.getAppCode().trim().equals("")) {
            where += " UPPER(APP_CODE) like UPPER('%" + escapeSql(obj.getAppCode()) + "%') AND";
        }
        if ( obj.getLinkName() != null && !obj.getLinkName().trim().equals("")) {
            where += " UPPER(LINK_NAME) like UPPER('%" + escapeSql(obj.getLinkName()) + "%') AND";
        }
        if ( obj.getCreatedDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getCreatedDate());
            where += " CREATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if ( obj.getLinkUrl() != null && !obj.getLinkUrl().trim().equals("")) {
            where += " UPPER(LINK_URL) like UPPER('%" + escapeSql(obj.getLinkUrl()) + "%') AND";
        }
        if ( obj.getDesc() != null && !obj.getDesc().trim().equals("")) {
            where += " UPPER(DESCS) like UPPER('%" + escapeSql(obj.getDesc()) + "%') AND";
        }
        if ( obj.getAccessRole() != null && !obj.getAccessRole().trim().equals("")) {
            where += " UPPER(ACCESS_ROLE) like UPPER('%" + escapeSql(obj.getAccessRole()) + "%') AND";
        }
        // Every clause ends with "AND", so the last occurrence is always the trailing connector,
        // even when a value itself contains "AND". Cutting there leaves one trailing space before
        // any order by.
        int andIndex = where.lastIndexOf("AND");
        if (andIndex != -1) {
            where  = where.substring(0, andIndex);
        } else {
            // Reached only when no field was set. "where" sits at index 0 in this method, so the
            // clause becomes the empty string and only an order by, if any, is passed on. For
            // example, no fields set and an order map of {0: "LINK_NAME"} gives " order by
            // LINK_NAME".
            int whereIndex = where.indexOf("where");
            if (whereIndex != -1) {
                where = where.substring(0, whereIndex);
            }
        }
        String orderbyStr = null;
        Map<Integer, String> orderByMap = obj.getOrderByMap();
        if (orderByMap != null) {
            // Keys are read as positions 0 to size-1, so the map must be keyed contiguously from
            // 0. For example, {0: "LINK_GROUP", 1: "ORDER_IN_GROUP"} gives " order by LINK_GROUP,
            // ORDER_IN_GROUP".
            for (int i = 0; i < orderByMap.size(); i++) {
                String column = orderByMap.get(new Integer(i));
                if (orderbyStr == null ) {
                    orderbyStr = " order by " + column;
                } 
                else {
                    orderbyStr += ", " + column;
                }
            }
        }
        if (orderbyStr != null ) {
            orderbyStr = orderbyStr.substring(0, orderbyStr.length());
            where += orderbyStr;
        }
        volist = persister.findByWhere(where);
        // An empty result is returned as null rather than as an empty list, so callers must check
        // for null.
        if (volist != null && volist.size() != 0 ) {
            return volist;
        } else {
            return null;
        }
    }

    /**
     * This method finds objects from the data source by using the whereClause specified.
     * 
     * @param whereClause, a string that will be used with 'where' clause, and so it can be a clause of joining
     * @return List<ValueObject>
     * @throws Exception
     */
    public List<ValueObject> findByWhereClause(String whereClause)
        throws Exception {
        return persister.findByWhere(whereClause);
    }

    /**
     * This method finds the objects matching the fields of the specified object,
     * fetching only its needed columns.
     * 
     * @param vo, an object with all its columns needed to be fetched.
     * @return List<ValueObject>
     * @throws Exception
     */
    public List<ValueObject> findNeedColumnObject(ValueObject vo)
        throws Exception {
        java.util.List<ValueObject> volist = null;
        AppLink obj = (AppLink) vo;
        int[] neededColumns = obj.getNeededColumns();
        // Unlike findByObject, this prefix has a leading space, so with no field set the clause
        // reduces to " " rather than "".
        String where = " where";
        if ( obj.getLinkGroup() != null && !obj.getLinkGroup().trim().equals("")) {
            where += " UPPER(LINK_GROUP) like UPPER('%" + escapeSql(obj.getLinkGroup()) + "%') AND";
        }
        if ( obj.getUpdatedBy() != Integer.MIN_VALUE &&  obj.getUpdatedBy() != 0) {
            where += " UPDATED_BY='" + obj.getUpdatedBy() + "' AND";
        }
        if ( obj.getCreatedBy() != Integer.MIN_VALUE &&  obj.getCreatedBy() != 0) {
            where += " CREATED_BY='" + obj.getCreatedBy() + "' AND";
        }
        if ( obj.getUpdatedDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getUpdatedDate());
            where += " UPDATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if ( obj.getOrderInGroup() != Integer.MIN_VALUE &&  obj.getOrderInGroup() != 0) {
            where += " ORDER_IN_GROUP='" + obj.getOrderInGroup() + "' AND";
        }
        if ( obj.getLinkId() != Integer.MIN_VALUE &&  obj.getLinkId() != 0) {
            where += " LINK_ID='" + obj.getLinkId() + "' AND";
        }
        if ( obj.getAppCode() != null && !obj.getAppCode().trim().equals("")) {
            where += " UPPER(APP_CODE) like UPPER('%" + escapeSql(obj.getAppCode()) + "%') AND";
        }
        if ( obj.getLinkName() != null && !obj.getLinkName().trim().equals("")) {
            where += " UPPER(LINK_NAME) like UPPER('%" + escapeSql(obj.getLinkName()) + "%') AND";
        }
        if ( obj.getCreatedDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getCreatedDate());
            where += " CREATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if ( obj.getLinkUrl() != null && !obj.getLinkUrl().trim().equals("")) {
            where += " UPPER(LINK_URL) like UPPER('%" + escapeSql(obj.getLinkUrl()) + "%') AND";
        }
        if ( obj.getDesc() != null && !obj.getDesc().trim().equals("")) {
            where += " UPPER(DESCS) like UPPER('%" + escapeSql(obj.getDesc()) + "%') AND";
        }
        if ( obj.getAccessRole() != null && !obj.getAccessRole().trim().equals("")) {
            where += " UPPER(ACCESS_ROLE) like UPPER('%" + escapeSql(obj.getAccessRole()) + "%') AND";
        }
        int andIndex = where.lastIndexOf("AND");
        if (andIndex != -1) {
            where  = where.substring(0, andIndex);
        } else {
            int whereIndex = where.indexOf("where");
            if (whereIndex != -1) {
                where = where.substring(0, whereIndex);
            }
        }
        String orderbyStr = null;
        Map<Integer, String> orderByMap = obj.getOrderByMap();
        if (orderByMap != null) {
            for (int i = 0; i < orderByMap.size(); i++) {
                String column = orderByMap.get(new Integer(i));
                if (orderbyStr == null ) {
                    orderbyStr = " order by " + column;
                } 
                else {
                    orderbyStr += ", " + column;
                }
            }
        }
        if (orderbyStr != null ) {
            orderbyStr = orderbyStr.substring(0, orderbyStr.length());
            where += orderbyStr;
        }
        // The neededColumns array is passed through to limit which columns are fetched.
        volist = persister.findByWhere(where, neededColumns);
        if (volist != null && volist.size() != 0 ) {
            return volist;
        } else {
            return null;
        }
    }

    /**
     * This method inserts an object in the data source.
     * 
     * @param vo, the object to be created persistently.
     * @return ValueObject
     * @throws Exception
     */
    public ValueObject create(ValueObject vo)
        throws Exception {
        persister.save(vo);
        // Returns the same instance that was passed in.
        return vo;
    }

    /**
     * This method provides the update ability for a persistent object.
     * @param vo, a persistent object
     * @return ValueObject
     * @throws Exception
     */
    public ValueObject update(ValueObject vo)
        throws SQLException, Exception {
        persister.update(vo);
        return vo;
    }

    /**
     * This method provides the update ability for a persistent object.
     * @param vo, a persistent object
     * @param whereClause, a string that will be used with 'where' clause
     * @return ValueObject
     * @throws Exception
     */
    public ValueObject updateByWhereClause(ValueObject vo, String whereClause)
        throws Exception {
        persister.update(vo, whereClause);
        return vo;
    }

    /**
     * This method method deletes the object from data source by its primary key.
     * 
     * @param vo, an object having primary key
     * @throws Exception
     */
    public void delete(ValueObject vo)
        throws Exception {
        AppLink obj = (AppLink) vo;
        // Deletes by link id alone, whatever the other fields hold.
        persister.deleteByPK(obj.getLinkId());
    }

    /**
     * This method deletes the object from data source by fields of object.
     * 
     * @param vo, an object which contains the where clause
     * @return int, the number of objects being deleted
     * @throws Exception
     */
    public int deleteByObject(ValueObject vo) throws Exception {
        AppLink obj = (AppLink) vo;
        int rows = 0;
        String where = " where";
        if ( obj.getLinkGroup() != null && !obj.getLinkGroup().trim().equals("")) {
            where += " UPPER(LINK_GROUP) like UPPER('%" + escapeSql(obj.getLinkGroup()) + "%') AND";
        }
        if ( obj.getUpdatedBy() != Integer.MIN_VALUE &&  obj.getUpdatedBy() != 0) {
            where += " UPDATED_BY='" + obj.getUpdatedBy() + "' AND";
        }
        if ( obj.getCreatedBy() != Integer.MIN_VALUE &&  obj.getCreatedBy() != 0) {
            where += " CREATED_BY='" + obj.getCreatedBy() + "' AND";
        }
        if ( obj.getUpdatedDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getUpdatedDate());
            where += " UPDATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if ( obj.getOrderInGroup() != Integer.MIN_VALUE &&  obj.getOrderInGroup() != 0) {
            where += " ORDER_IN_GROUP='" + obj.getOrderInGroup() + "' AND";
        }
        if ( obj.getLinkId() != Integer.MIN_VALUE &&  obj.getLinkId() != 0) {
            where += " LINK_ID='" + obj.getLinkId() + "' AND";
        }
        if ( obj.getAppCode() != null && !obj.getAppCode().trim().equals("")) {
            where += " UPPER(APP_CODE) like UPPER('%" + escapeSql(obj.getAppCode()) + "%') AND";
        }
        if ( obj.getLinkName() != null && !obj.getLinkName().trim().equals("")) {
            where += " UPPER(LINK_NAME) like UPPER('%" + escapeSql(obj.getLinkName()) + "%') AND";
        }
        if ( obj.getCreatedDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat(ValueObject.SIMPLE_DATE_FORMAT);
            String formattedDate = format.format(obj.getCreatedDate());
            where += " CREATED_DATE = to_date('" + formattedDate + "','" + ValueObject.SQL_DATE_FORMAT + "') AND";
        }
        if ( obj.getLinkUrl() != null && !obj.getLinkUrl().trim().equals("")) {
            where += " UPPER(LINK_URL) like UPPER('%" + escapeSql(obj.getLinkUrl()) + "%') AND";
        }
        if ( obj.getDesc() != null && !obj.getDesc().trim().equals("")) {
            where += " UPPER(DESCS) like UPPER('%" + escapeSql(obj.getDesc()) + "%') AND";
        }
        if ( obj.getAccessRole() != null && !obj.getAccessRole().trim().equals("")) {
            where += " UPPER(ACCESS_ROLE) like UPPER('%" + escapeSql(obj.getAccessRole()) + "%') AND";
        }
        int andIndex = where.lastIndexOf("AND");
        if (andIndex != -1) {
            where  = where.substring(0, andIndex);
        } else {
            int whereIndex = where.indexOf("where");
            if (whereIndex != -1) {
                where = where.substring(0, whereIndex);
            }
        }
        // The prefix " where" is six characters, so anything past index 6 is the criteria. With no
        // field set, the branch above cuts at index 1 and leaves " ", which fails the length check
        // here, so a delete with no conditions never reaches the persister.
        if (where == null || where.length() <= 6 || where.substring(6)== null || where.substring(6).trim().equals("")) {
            // IMPORTANT!! this case may cause dangerous deletion, so do some checking
            throw new Exception("You can not delete all records of the table!");
        } else {
            rows = persister.deleteByWhere(where);
        }
        return rows;
    }

    /**
     * This method delete objects from data source by using the whereClause specified.
     * 
     * @param whereClause, a string that will be used with 'where' clause
     * @throws Exception
     */
    public void deleteByWhereClause(String whereClause)
        throws Exception {
        // The clause is passed through unchanged, without the empty-criteria check that
        // deleteByObject makes.
        persister.deleteByWhere(whereClause);
    }

    /**
     * This method creates the objects in the data source.
     * 
     * @param voList, the objects to be created persistently.
     * @return int[], the update counts
     * @throws Exception
     */
    public int[] batchCreate(List<ValueObject> voList) throws Exception {
        return persister.batchCreate(voList);
    }

    /**
     * This method updates the objects in the data source.
     * 
     * @param voList, the objects to be updated.
     * @return int[], the update counts
     * @throws Exception
     */
    public int[] batchUpdate(List<ValueObject> voList) throws Exception {
        return persister.batchUpdate(voList);
    }

    /**
     * This method deletes the objects from the data source.
     * 
     * @param voList, a list of objects
     * @return int[], the update counts
     * @throws Exception
     */
    public int[] batchDelete(List<ValueObject> voList) throws Exception {
        return persister.batchDelete(voList);
    }
}
