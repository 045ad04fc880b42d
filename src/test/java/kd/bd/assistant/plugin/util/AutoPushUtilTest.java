/*
 * Checks AutoPushUtil.deleteAssociation and AssociatedTableModel's argument checks on H2 tables.
 * linkTable and fsbillids are shared with AutoPushOperationTest. linkTable creates tables through
 * the DB class. fsbillids reads them back with plain JDBC, opening the same per-route in-memory
 * database.
 */
package kd.bd.assistant.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;

public class AutoPushUtilTest {

    /**
     * Creates the table on the route, with one association row for each source bill id.
     */
    static AssociatedTableModel linkTable(String route, String table, long... fsbillids) {
        // The table has only the fsbillid column, which is all deleteAssociation needs from it.
        DB.execute(DBRoute.of(route), "create table " + table + " (fsbillid bigint)");
        for (long fsbillid : fsbillids) {
            // One row is inserted per id, so a repeated id gives repeated rows.
            DB.execute(DBRoute.of(route), "insert into " + table + " values (" + fsbillid + ")");
        }
        return new AssociatedTableModel(route, table);
    }

    /**
     * The source bill ids left in the table, read with plain JDBC.
     */
    static List<Long> fsbillids(AssociatedTableModel model) throws SQLException {
        List<Long> ids = new ArrayList<>();
        // The URL matches the one the DB class builds for the route, so this opens the same
        // in-memory database. DB_CLOSE_DELAY=-1 keeps that database alive after the DB class
        // closes its connection.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + model.getDbRoute() + ";DB_CLOSE_DELAY=-1");
             ResultSet rows = connection.createStatement().executeQuery("select fsbillid from " + model.getTableName() + " order by fsbillid")) {
            while (rows.next()) {
                ids.add(rows.getLong(1));
            }
        }
        return ids;
    }

    @Test
    public void deleteAssociationRemovesOnlyThatBillsRowsFromEveryTable() throws SQLException {
        // Id 11 appears twice in the first table and once in the second. After the delete, 12 and
        // 13 remain, which shows that every copy of 11 is removed from every table.
        AssociatedTableModel first = linkTable("util_route_a", "t_util_link_a", 11L, 12L, 11L);
        AssociatedTableModel second = linkTable("util_route_b", "t_util_link_b", 11L, 13L);

        AutoPushUtil.deleteAssociation(11L, Arrays.asList(first, second));

        assertEquals(Collections.singletonList(12L), fsbillids(first));
        assertEquals(Collections.singletonList(13L), fsbillids(second));
    }

    @Test
    public void missingIdTablesRouteOrTableThrow() {
        List<AssociatedTableModel> tables = Collections.singletonList(new AssociatedTableModel("util_route_c", "t_util_link_c"));
        // A null id, an empty list and a null list throw KDBizException, not
        // IllegalArgumentException.
        assertThrows(KDBizException.class, () -> AutoPushUtil.deleteAssociation(null, tables));
        assertThrows(KDBizException.class, () -> AutoPushUtil.deleteAssociation(1L, Collections.emptyList()));
        assertThrows(KDBizException.class, () -> AutoPushUtil.deleteAssociation(1L, null));
        // An empty route or a null table name is rejected when the model is built.
        assertThrows(KDBizException.class, () -> new AssociatedTableModel("", "t_util_link_c"));
        assertThrows(KDBizException.class, () -> new AssociatedTableModel("util_route_c", null));
    }
}
