/*
 * Drives AutoPushOperation end to end on DataStore tables and H2 association tables. Each test
 * uses its own entity and route names, so rows from other tests cannot interfere. Successful tests
 * check the target bill's status for each final action and the control strategy copied from the
 * org's row. Failing tests expect a KDBizException and check what was cleaned up. The cleanup
 * deletes the association rows for the source bill and, once a target was saved, the target bill
 * too.
 */
package kd.bd.assistant.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;

public class AutoPushOperationTest {

    @Test
    public void pushesSourceBillThroughAudit() {
        // The source's createorg 501 matches the strategy row, so the target should get
        // ctrlstrategy "2".
        DynamicObject source = DataStore.put("push_src_audit", "billno", "PA-1", "createorg", 501L);
        DataStore.put(BaseDataServiceHelper.CTRL_STRATEGY_ENTITY, "entity", "push_tgt_audit", "org", 501L, "ctrlstrategy", "2");
        List<AssociatedTableModel> tables = Collections.singletonList(new AssociatedTableModel("push_route_audit", "t_link"));

        DynamicObject target = new AutoPushOperation(source.getPkValue(), "push_src_audit", "push_tgt_audit", "tmc", tables)
                .pushAction("audit");

        DynamicObject stored = DataStore.table("push_tgt_audit").get(target.getPkValue());
        assertEquals("PA-1", stored.get("billno"));
        assertEquals("C", stored.get("billstatus"));
        assertEquals("2", stored.get("ctrlstrategy"));
    }

    @Test
    public void stopsAfterSaveOrSubmitWhenAsked() {
        DynamicObject org = DataStore.put("push_org", "name", "org");
        // Here createorg is the org object itself, not its id. The strategy row still keys on the
        // org's id, and "7" is still expected on the target.
        DynamicObject source = DataStore.put("push_src_stop", "billno", "PS-1", "createorg", org);
        DataStore.put(BaseDataServiceHelper.CTRL_STRATEGY_ENTITY, "entity", "push_tgt_stop", "org", org.getPkValue(), "ctrlstrategy", "7");
        List<AssociatedTableModel> tables = Collections.singletonList(new AssociatedTableModel("push_route_stop", "t_link"));

        // The six-argument constructor also takes a rule id. pushActionTx("save") should stop with
        // the target saved in status "A".
        DynamicObject saved = new AutoPushOperation(source.getPkValue(), "push_src_stop", "push_tgt_stop", "tmc", "rule", tables)
                .pushActionTx("save");
        assertEquals("A", DataStore.table("push_tgt_stop").get(saved.getPkValue()).get("billstatus"));
        assertEquals("7", saved.get("ctrlstrategy"));

        // Builds the push from PushArgs, with the source bill given as a selected row. Submit
        // should leave the target in status "B".
        PushArgs args = new PushArgs();
        args.setSourceEntityNumber("push_src_stop");
        args.setTargetEntityNumber("push_tgt_submit");
        args.setSelectedRows(Collections.singletonList(new ListSelectedRow(source.getPkValue())));
        DynamicObject submitted = new AutoPushOperation(args, source.getPkValue()).pushAction("submit");
        assertEquals("B", DataStore.table("push_tgt_submit").get(submitted.getPkValue()).get("billstatus"));
    }

    @Test
    public void missingSourceBillThrowsWithReportMessage() {
        List<AssociatedTableModel> tables = Collections.singletonList(new AssociatedTableModel("push_route_miss", "t_link"));
        // No bill has id 424242, so the failure message must name that id and no target may be
        // written.
        AutoPushOperation operation = new AutoPushOperation(424242L, "push_src_miss", "push_tgt_miss", "tmc", tables);

        KDBizException e = assertThrows(KDBizException.class, () -> operation.pushAction("audit"));

        assertTrue(e.getMessage(), e.getMessage().contains("424242"));
        assertTrue(DataStore.table("push_tgt_miss").isEmpty());
    }

    @Test
    public void refusedSaveDeletesAssociationRowsFromEveryTable() throws SQLException {
        DynamicObject source = DataStore.put("push_src_save", "billno", "PV-1");
        // A target bill with the same bill number already exists before the push. The test expects
        // the push to fail with a message naming PV-1, and this existing bill to be the only
        // target left.
        DynamicObject holder = DataStore.put("push_tgt_save", "billno", "PV-1");
        long pk = (Long) source.getPkValue();
        AssociatedTableModel first = AutoPushUtilTest.linkTable("push_route_save_a", "t_link", pk, 1L);
        AssociatedTableModel second = AutoPushUtilTest.linkTable("push_route_save_b", "t_link", pk);
        AutoPushOperation operation = new AutoPushOperation(pk, "push_src_save", "push_tgt_save", "tmc", Arrays.asList(first, second));

        KDBizException e = assertThrows(KDBizException.class, () -> operation.pushAction("audit"));

        assertTrue(e.getMessage(), e.getMessage().contains("PV-1"));
        assertEquals(Collections.singleton(holder.getPkValue()), DataStore.table("push_tgt_save").keySet());
        // The first table keeps only the row of another bill (id 1). The second table held only
        // this bill's row and ends empty.
        assertEquals(Collections.singletonList(1L), AutoPushUtilTest.fsbillids(first));
        assertTrue(AutoPushUtilTest.fsbillids(second).isEmpty());
    }

    @Test
    public void refusedSubmitDeletesTargetBillAndAssociationRows() throws SQLException {
        DynamicObject source = DataStore.put("push_src_submit", "billno", "PU-1");
        long pk = (Long) source.getPkValue();
        AssociatedTableModel table = AutoPushUtilTest.linkTable("push_route_submit", "t_link", pk);
        // A plug-in's own field update that leaves the bill in a status submit refuses.
        AutoPushOperation operation = new AutoPushOperation(pk, "push_src_submit", "push_tgt_submit_refused", "tmc",
                Collections.singletonList(table)) {
            @Override
            protected void updateProFieldValue(DynamicObject proObject) {
                proObject.set("billstatus", "C");
            }
        };

        KDBizException e = assertThrows(KDBizException.class, () -> operation.pushAction("audit"));

        assertTrue(e.getMessage(), e.getMessage().contains("提交失败"));
        assertTrue(DataStore.table("push_tgt_submit_refused").isEmpty());
        assertTrue(AutoPushUtilTest.fsbillids(table).isEmpty());
    }

    @Test
    public void missingConstructorArgumentsThrow() {
        List<AssociatedTableModel> tables = Collections.singletonList(new AssociatedTableModel("push_route_args", "t_link"));
        // Null or empty ids, entity numbers and association lists are rejected when the object is
        // built, before any push.
        assertThrows(IllegalArgumentException.class, () -> new AutoPushOperation(null, "src", "tgt", "tmc", tables));
        assertThrows(IllegalArgumentException.class, () -> new AutoPushOperation(1L, "", "tgt", "tmc", tables));
        assertThrows(IllegalArgumentException.class, () -> new AutoPushOperation(1L, "src", null, "tmc", tables));
        assertThrows(IllegalArgumentException.class, () -> new AutoPushOperation(1L, "src", "tgt", "tmc", Collections.emptyList()));
    }
}
