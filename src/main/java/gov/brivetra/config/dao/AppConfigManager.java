/*
 * Builds SQL filter and ordering clauses from the fields of an AppConfig value object and passes
 * them to an AppConfigPersister, which runs the queries, updates and deletes. The query-by-example
 * methods share one pattern. Each non-blank text field adds a case-insensitive UPPER(...) like
 * '%value%' condition, and a config id other than 0 or Integer.MIN_VALUE adds an equality test.
 * Every condition ends with AND, and the last AND is cut off afterwards. Ordering comes from the
 * object's order-by map, and create, update and batch calls pass their arguments straight to the
 * persister.
 */
package gov.brivetra.config.dao;

import gov.brivetra.config.persister.AppConfigPersister;
import gov.brivetra.config.vo.AppConfig;
import gov.brivetra.config.vo.ValueObject;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * A manager class for AppConfig object
 *
 */
public class AppConfigManager {

    static final long serialVersionUID = 4970130L;


    /**
     * A single persister is created per manager, and every method in the class delegates to it.
     */
    private AppConfigPersister persister = new AppConfigPersister();


    /**
     * The long key is cast to int, so only its low 32 bits reach the persister; for example,
     * 4294967297 becomes 1.
     */
    public ValueObject findByPK(long pk) throws Exception {
        return persister.findByPK((int) pk);
    }

    /**
     * find the unique object by primary key
     */
    public ValueObject findByPK(ValueObject vo) throws Exception {
        // The argument must be an AppConfig, or the cast throws ClassCastException; only its
        // config id is used.
        AppConfig obj = (AppConfig) vo;
        return persister.findByPK(obj.getConfigId());
    }

    public List<ValueObject> findAll() throws Exception {

        return persister.findAll();
    }

    public List<ValueObject> findAll(ValueObject vo) throws Exception {
        // A null object means no ordering, so this falls back to the persister's plain findAll.
        if (vo==null) return persister.findAll();
        try {
            AppConfig obj = (AppConfig) vo;
            String orderbyStr = null;
            Map<Integer, String> orderByMap = obj.getOrderByMap();
            if(orderByMap != null){
                // Keys are read as 0, 1, 2 up to size minus one, so the map must use consecutive
                // keys from 0; {0:"APP_CODE", 1:"PROPERTY_NAME"} yields " order by APP_CODE,
                // PROPERTY_NAME".
                for(int i = 0; i < orderByMap.size(); i++){
                    String column = orderByMap.get(new Integer(i));
                    if (orderbyStr == null) orderbyStr = " order by " + column;
                    else orderbyStr += ", " + column;
                }
            }
            if (orderbyStr != null) {
                orderbyStr = orderbyStr.substring(0, orderbyStr.length());
            }
            // When the map is null or empty, orderbyStr stays null and is passed on as null.
            return persister.findAll(orderbyStr);
        } catch (SQLException e) {
            throw e;
        }
    }

    public List<ValueObject> findByObject(ValueObject vo) throws Exception {
        List<ValueObject> volist = null;
        AppConfig obj = (AppConfig) vo;
        // This clause starts without a leading space, so with no conditions indexOf finds "where"
        // at 0 and the clause becomes an empty string.
        String where = "where";
        // Single quotes are doubled before the value is put into the like pattern, so it's becomes
        // it''s.
        if (obj.getPropertyValue() != null && !obj.getPropertyValue().trim().equals("")) {
            where = where + " UPPER(PROPERTY_VALUE) like UPPER('%" + obj.getPropertyValue().replace("'", "''") + "%') AND";

        }
        if (obj.getPropertyName() != null && !obj.getPropertyName().trim().equals("")) {
            where = where + " UPPER(PROPERTY_NAME) like UPPER('%" + obj.getPropertyName().replace("'", "''") + "%') AND";

        }
        if (obj.getAppCode() != null && !obj.getAppCode().trim().equals("")) {
            where = where + " UPPER(APP_CODE) like UPPER('%" + obj.getAppCode().replace("'", "''") + "%') AND";

        }
        // The id is compared as a quoted literal; with id 7 the clause gains CONFIG_ID='7' AND.
        if (obj.getConfigId() != Integer.MIN_VALUE && obj.getConfigId() != 0) {
            where = where + " CONFIG_ID=" + "'" + obj.getConfigId() + "' AND";
        }
        // drop the trailing AND, or the bare "where" when no condition was added
        int andIndex = where.lastIndexOf("AND");

        // Cutting at the last AND keeps the space before it, so a name of db gives where
        // UPPER(PROPERTY_NAME) like UPPER('%db%') followed by one space.
        if (andIndex != -1) {
            where = where.substring(0, andIndex);
        } else {
            int whereIndex = where.indexOf("where");
            if (whereIndex != -1) {
                where = where.substring(0, whereIndex);
            }
        }
        String orderbyStr = null;
        Map<Integer, String> orderByMap = obj.getOrderByMap();
        if(orderByMap != null){
            for(int i = 0; i < orderByMap.size(); i++){
                String column = orderByMap.get(new Integer(i));
                if (orderbyStr == null) orderbyStr = " order by " + column;
                else orderbyStr += ", " + column;
            }
        }
        if (orderbyStr != null) {
            orderbyStr = orderbyStr.substring(0, orderbyStr.length());
            where = where + orderbyStr;
        }
        volist = persister.findByWhere(where);

        // A null or empty result is returned as null rather than an empty list, so callers must
        // check for null.
        if (volist!=null && volist.size() !=0) return volist;
        else return null;
    }


    /**
     * The clause is handed to the persister exactly as given.
     */
    public List<ValueObject> findByWhereClause(String where) throws Exception {
        return persister.findByWhere(where);

    }

    public List<ValueObject> findNeedColumnObject(ValueObject vo) throws Exception {
        List<ValueObject> volist = null;
        AppConfig obj = (AppConfig) vo;
        // These column indexes go to the persister's two-argument findByWhere together with the
        // built clause.
        int neededColumns[] = obj.getNeededColumns();
        // The leading space means that with no conditions the clause shrinks to a single space
        // rather than an empty string.
        String where = " where";
        if (obj.getPropertyValue() != null && !obj.getPropertyValue().trim().equals("")) {
            where = where + " UPPER(PROPERTY_VALUE) like UPPER('%" + obj.getPropertyValue().replace("'", "''") + "%') AND";

        }
        if (obj.getPropertyName() != null && !obj.getPropertyName().trim().equals("")) {
            where = where + " UPPER(PROPERTY_NAME) like UPPER('%" + obj.getPropertyName().replace("'", "''") + "%') AND";

        }
        if (obj.getAppCode() != null && !obj.getAppCode().trim().equals("")) {
            where = where + " UPPER(APP_CODE) like UPPER('%" + obj.getAppCode().replace("'", "''") + "%') AND";

        }
        if (obj.getConfigId() != Integer.MIN_VALUE && obj.getConfigId() != 0) {
            where = where + " CONFIG_ID=" + "'" + obj.getConfigId() + "' AND";
        }
        int andIndex = where.lastIndexOf("AND");

        if (andIndex != -1) {
            where = where.substring(0, andIndex);
        } else {
            int whereIndex = where.indexOf("where");
            if (whereIndex != -1) {
                where = where.substring(0, whereIndex);
            }
        }
        String orderbyStr = null;
        Map<Integer, String> orderByMap = obj.getOrderByMap();
        if(orderByMap != null){
            for(int i = 0; i < orderByMap.size(); i++){
                String column = orderByMap.get(new Integer(i));
                if (orderbyStr == null) orderbyStr = " order by " + column;
                else orderbyStr += ", " + column;
            }
        }
        if (orderbyStr != null) {
            orderbyStr = orderbyStr.substring(0, orderbyStr.length());
            where = where + orderbyStr;
        }
        volist = persister.findByWhere(where, neededColumns);
        // As in findByObject, no matching rows yields null.
        if (volist!=null && volist.size() != 0) return volist;
        else return null;

    }


    public ValueObject create(ValueObject vo) throws Exception {
        persister.save(vo);
        return vo;
    }


    public ValueObject update(ValueObject vo) throws SQLException, Exception {
        persister.update(vo);
        return vo;
    }


    public ValueObject updateByWhereClause(ValueObject vo, String where) throws Exception {
        // The where text goes straight to the persister's update, and the object is returned as
        // passed.
        persister.update(vo, where);
        return vo;
    }

    public void delete(ValueObject vo) throws Exception {
        AppConfig obj = (AppConfig) vo;
        // Deletes by config id only; other fields of the object are ignored.
        persister.deleteByPK(obj.getConfigId());
    }

    public int deleteByObject(ValueObject vo) throws Exception {
        AppConfig obj = (AppConfig) vo;
        int rows = 0;
        String where = " where";
        if (obj.getPropertyValue() != null && !obj.getPropertyValue().trim().equals("")) {
            where = where + " UPPER(PROPERTY_VALUE) like UPPER('%" + obj.getPropertyValue().replace("'", "''") + "%') AND";

        }
        if (obj.getPropertyName() != null && !obj.getPropertyName().trim().equals("")) {
            where = where + " UPPER(PROPERTY_NAME) like UPPER('%" + obj.getPropertyName().replace("'", "''") + "%') AND";

        }
        if (obj.getAppCode() != null && !obj.getAppCode().trim().equals("")) {
            where = where + " UPPER(APP_CODE) like UPPER('%" + obj.getAppCode().replace("'", "''") + "%') AND";

        }
        if (obj.getConfigId() != Integer.MIN_VALUE && obj.getConfigId() != 0) {
            where = where + " CONFIG_ID=" + "'" + obj.getConfigId() + "' AND";
        }
        int andIndex = where.lastIndexOf("AND");

        if (andIndex != -1) {
            where = where.substring(0, andIndex);
        } else {
            int whereIndex = where.indexOf("where");
            if (whereIndex != -1) {
                where = where.substring(0, whereIndex);
            }
        }

        // refuse to run a delete without any condition
        if (where != null && where.length() > 6 && where.substring(6) != null && !where.substring(6).trim().equals("")) {
            rows = persister.deleteByWhere(where);
        } else {
            // Reached when no field produced a condition: the clause is then a single space,
            // length 1, which fails the length check.
            throw new Exception("You can not delete all records of the table!");
        }
        return rows;
    }

    public void deleteByWhereClause(String where) throws Exception {

        // deleteByObject's check for an empty condition is not applied here, and the persister's
        // return value is dropped.
        persister.deleteByWhere(where);
    }


    public int[] batchCreate(List<ValueObject> voList) throws Exception {
        // Returns the persister's per-item batch results unchanged.
        return persister.batchCreate(voList);
    }

    public int[] batchUpdate(List<ValueObject> voList) throws Exception {
        return persister.batchUpdate(voList);
    }

    public int[] batchDelete(List<ValueObject> voList) throws Exception {
        return persister.batchDelete(voList);
    }

}
