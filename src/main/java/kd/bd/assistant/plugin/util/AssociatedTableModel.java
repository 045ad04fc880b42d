/*
 * Holds the database route and table name of one table whose rows link generated data back to a
 * source bill; AutoPushUtil deletes from each such table by source bill id.
 */
package kd.bd.assistant.plugin.util;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;

/**
 * @Description 关联源单表元数据
 */
public class AssociatedTableModel {

    /**
     * 库路由
     */
    private String dbRoute;

    /**
     * 表名称
     */
    private String tableName;

    /**
     * Both values are required when the object is built, and a null or empty value raises
     * KDBizException; the setters below accept any value afterwards.
     */
    public AssociatedTableModel(String dbRoute, String tableName) {
        if (StringUtils.isEmpty(dbRoute) || StringUtils.isEmpty(tableName)) {
            throw new KDBizException("dbRoute and tableName is necessary");
        }
        this.dbRoute = dbRoute;
        this.tableName = tableName;
    }

    public String getDbRoute() {
        return dbRoute;
    }

    public void setDbRoute(String dbRoute) {
        this.dbRoute = dbRoute;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
