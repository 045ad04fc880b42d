/*
 * Removes the rows that link generated data to a source bill from each listed table. It builds one
 * delete statement per table and runs it on that table's own database route.
 */
package kd.bd.assistant.plugin.util;

import java.util.List;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * @Description 自动下推工具类
 */
public class AutoPushUtil {
    /**
     * 运行时日志
     */
    private static final Log LOG = LogFactory.getLog(AutoPushUtil.class);

    /**
     * 删除关联数据
     * @param fsbillid 源单id
     * @param associatedTableModels 关联表
     */
    public static void deleteAssociation(Long fsbillid, List<AssociatedTableModel> associatedTableModels) {
        // A null id, or a null or empty table list, raises KDBizException before any statement
        // runs.
        if (fsbillid == null || associatedTableModels == null || associatedTableModels.isEmpty()) {
            throw new KDBizException("fsbillid or associatedTableModels is null.");
        }
        associatedTableModels.forEach(tableModel -> {
            String dbRoute = tableModel.getDbRoute();
            String tableName = tableModel.getTableName();
            // For fsbillid 123 and table t_a, the statement is delete from t_a where fsbillid =
            // 123. A false result from DB.execute is only logged and does not stop the loop.
            String execSql = String.format("delete from %s where fsbillid = %s", tableName, fsbillid);
            LOG.info("AutoPushUtils#deleteAssociation exec: " + execSql);
            boolean execute = DB.execute(DBRoute.of(dbRoute), execSql);
            LOG.info("AutoPushUtils#deleteAssociation exec result: " + execute);
        });
    }
}
