/*
 * Runs one pass of the library against in-memory platform classes and prints each result. Each
 * block first seeds rows with DataStore or DB, then calls the helper that reads them, so the
 * seeding must come first. The first block pushes an audited source bill to a target entity with
 * AutoPushOperation. The later blocks read next-level orgs, read an integer app parameter, and set
 * a form field without firing a change event.
 */
package kd.bd.assistant.plugin.example;

import java.util.Collections;

import kd.bd.assistant.plugin.enums.AppEnum;
import kd.bd.assistant.plugin.helper.TmcOrgDataHelper;
import kd.bd.assistant.plugin.helper.TmcParameterHelper;
import kd.bd.assistant.plugin.helper.TmcViewInputHelper;
import kd.bd.assistant.plugin.util.AssociatedTableModel;
import kd.bd.assistant.plugin.util.AutoPushOperation;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.MapDataModel;
import kd.bos.form.RecordingFormView;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

/**
 * Does the host's part on the stand-in platform in stubs/, then calls the library as a plug-in
 * would.
 */
public class Example {

    public static void main(String[] args) {
        // 源单、控制策略与关联表
        DynamicObject source = DataStore.put("ex_sourcebill", "billno", "EX-001", "createorg", 100L, "billstatus", "C");
        // The strategy row is keyed by the target entity and org 100, the source bill's createorg.
        // The tests expect the pushed target to take ctrlstrategy from the matching row, so this
        // run should print "5".
        DataStore.put(BaseDataServiceHelper.CTRL_STRATEGY_ENTITY, "entity", "ex_targetbill", "org", 100L, "ctrlstrategy", "5");
        DB.execute(DBRoute.of("ex_route"), "create table t_ex_link (fsbillid bigint, ftbillid bigint)");
        // Links the source bill's id to target id 0. This table is the operation's association
        // list, whose rows for the bill the tests expect to be deleted when a push fails.
        DB.execute(DBRoute.of("ex_route"), "insert into t_ex_link values (" + source.getPkValue() + ", 0)");
        AutoPushOperation operation = new AutoPushOperation(source.getPkValue(), "ex_sourcebill", "ex_targetbill",
                AppEnum.TMC.getId(), Collections.singletonList(new AssociatedTableModel("ex_route", "t_ex_link")));
        // The tests expect "audit" to leave the target in status "C", where "save" gives "A" and
        // "submit" gives "B".
        DynamicObject target = operation.pushAction("audit");
        System.out.println("pushed target: billno " + target.get("billno") + ", status " + target.get("billstatus")
                + ", ctrlstrategy " + target.get("ctrlstrategy"));

        // 组织结构：根组织 1 下的 2（启用）和 3（停用）
        DataStore.put(OrgUnitServiceHelper.ORG_STRUCTURE_ENTITY, "view", 8L, "org", 2L, "parent", 1L, "enable", true);
        // Org 3 is disabled, so with includeDisable false only 2 is printed, as [2].
        DataStore.put(OrgUnitServiceHelper.ORG_STRUCTURE_ENTITY, "view", 8L, "org", 3L, "parent", 1L, "enable", false);
        System.out.println("next-level orgs of 1: " + TmcOrgDataHelper.getSecondOrgIds(8L, 1L, false, true));

        // 应用参数
        DataStore.put(SystemParamServiceHelper.APP_PARAM_ENTITY, "app", AppEnum.BEI.getId(), "org", 1L,
                "viewtype", "08", "key", "ex_days", "value", "30");
        // Only a row with view type "08" is read, and "30" is printed as the int 30.
        System.out.println("int parameter ex_days: " + TmcParameterHelper.getAppIntParameter(AppEnum.BEI.getId(), 1L, "ex_days"));

        // 表单赋值
        MapDataModel model = new MapDataModel();
        TmcViewInputHelper.setValWithoutPropChgEvt(new RecordingFormView(), model, "amount", 12, 0);
        // Row 0 keeps 12 and no change event is recorded, so this prints a count of 0.
        System.out.println("field amount on row 0: " + model.getValue("amount", 0)
                + ", change events " + model.getChangeEvents().size());
    }
}
