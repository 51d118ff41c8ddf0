-- Stand-in for Oracle's TAB dictionary view (run on the H2 stand-in database when it is made):
-- one row per table or view of the schema, as DataSourceManager.main queries it.
CREATE VIEW TAB AS
    SELECT TABLE_NAME AS TNAME, TABLE_TYPE AS TABTYPE
    FROM INFORMATION_SCHEMA.TABLES
    WHERE TABLE_SCHEMA = 'PUBLIC';
