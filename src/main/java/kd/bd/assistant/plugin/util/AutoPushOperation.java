/*
 * Pushes one source bill to a target entity through the conversion service, then saves the
 * generated records and optionally submits and audits them. pushAction drives the chain: push,
 * then saveOperate, then executeOperate for "submit" and then for "audit". Each step runs in its
 * own new transaction, which is marked for rollback on any exception before that exception is
 * rethrown. When save, submit or audit reports failure, deletePushObject removes the pushed
 * record, and AutoPushUtil removes the rows in the associated tables keyed by the source bill id.
 * All steps share the push arguments, source key, target entity number and table list that the
 * constructors set.
 */
package kd.bd.assistant.plugin.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.botp.runtime.SourceBillReport;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * @Description 自动下推源单，并对生成的目标单执行保存/提交/审核，失败时删除下推数据及关联记录
 */
public class AutoPushOperation {
    /**
     * 运行时日志
     */
    private static final Log LOG = LogFactory.getLog(AutoPushOperation.class);
    /**
     * State shared by every step; the delete path reads srcBillPk, targetBill and
     * associatedTableModels together.
     */
    private PushArgs pushArgs;
    private Object srcBillPk;
    private String sourceBill;
    private String targetBill;
    private List<AssociatedTableModel> associatedTableModels;
    // 仅保存
    private static final String action_save = "save";
    // 保存提交
    private static final String action_submit = "submit";

    /**
     * Builds push arguments for one selected source row. A non-null ruleId fixes the conversion
     * rule; the next constructor passes null, so no rule is set.
     */
    public AutoPushOperation(Object srcBillPk,String sourceBill, String targetBill, String appId, String ruleId,
                             List<AssociatedTableModel> associatedTableModels) {
        initPushArgs(srcBillPk,sourceBill,targetBill,appId,ruleId,associatedTableModels);
    }

    public AutoPushOperation(Object srcBillPk,String sourceBill, String targetBill, String appId
            , List<AssociatedTableModel> associatedTableModels) {
        initPushArgs(srcBillPk,sourceBill,targetBill,appId,null,associatedTableModels);
    }

    /**
     * Uses push arguments the caller prepared and reads the source and target entity numbers from
     * them rather than from separate parameters.
     */
    public AutoPushOperation(PushArgs pushArgs,Object srcBillPk) {
        this.pushArgs = pushArgs;
        this.srcBillPk = srcBillPk;
        this.sourceBill = pushArgs.getSourceEntityNumber();
        this.targetBill = pushArgs.getTargetEntityNumber();
    }

    /**
     * Replaces only the push arguments; the source key, entity numbers and associated tables keep
     * their earlier values.
     */
    public void initPushArgs(PushArgs pushArgs){
        this.pushArgs = pushArgs;
    }

    private void initPushArgs(Object srcBillPk,String sBill, String tBill, String appId, String ruleId,
                              List<AssociatedTableModel> associatedTableModels){
        // The source key, both entity numbers and a non-empty table list are all required;
        // otherwise IllegalArgumentException is thrown and no field is changed.
        if (srcBillPk != null
                && !StringUtils.isEmpty(sBill) && !StringUtils.isEmpty(tBill)
                && !CollectionUtils.isEmpty(associatedTableModels)) {
            PushArgs pushArgs = new PushArgs();
            pushArgs.setSourceEntityNumber(sBill);
            pushArgs.setTargetEntityNumber(tBill);
            // Rights checks are marked as already passed, and a conversion report is requested
            // with the push.
            pushArgs.setHasRight(true);
            pushArgs.setAppId(appId);
            if (ruleId != null) {
                pushArgs.setRuleId(ruleId);
            }
            pushArgs.setBuildConvReport(true);
            // Exactly one selected row, keyed by the source bill key, is pushed.
            List<ListSelectedRow> selectedRows = new ArrayList<>();
            ListSelectedRow srcBill = new ListSelectedRow(srcBillPk);
            selectedRows.add(srcBill);
            pushArgs.setSelectedRows(selectedRows);
            this.pushArgs = pushArgs;
            this.srcBillPk = srcBillPk;
            this.sourceBill = sBill;
            this.targetBill = tBill;
            this.associatedTableModels = associatedTableModels;
        } else {
            throw new IllegalArgumentException("auto push operation lose necessary param");
        }
    }


    /**
     * 下推单据/基础资料
     * @return 下推数据包 若未取得目标单数据则返回null
     */
    public DynamicObject pushAction(String endAction) {
        // 单据/基础资料名称
        if (targetBill == null) {
            throw new KDBizException("AutoPushOperation.pushAction error:targetBill is null.");
        }
        // The target metadata supplies the display name used in every message and the type used to
        // load the pushed records; a null target bill fails before any transaction starts.
        MainEntityType targetMainType = EntityMetadataCache.getDataEntityType(targetBill);
        String billName = targetMainType.getDisplayName().getLocaleValue();
        if (pushArgs == null) {
            throw new KDBizException(String.format(ResManager.loadKDString("自动下推单据/基础资料：%s时，下推参数为空。",
                    "AutoPushOperation_0", "bd-assistant-common"), billName));
        }
        // push throws on any failure, so reaching the next line means the conversion succeeded and
        // its transaction was committed.
        ConvertOperationResult pushResult = push(billName);
        // 获取下推目标单数据
        List<DynamicObject> targetBillObjs = pushResult.loadTargetDataObjects(BusinessDataReader::loadRefence, targetMainType);
        // Every loaded record is saved, but only the first one is used for the control strategy
        // update, for deletion on failure and as the return value.
        if (!CollectionUtils.isEmpty(targetBillObjs)) {
            DynamicObject proObject = targetBillObjs.get(0);
            OperationResult saveResult = saveOperate(billName, targetBillObjs, proObject);
            // 保存
            if (endAction.equals(action_save)) {
                return proObject;
            }
            // 保存提交
            String exceptionMsg = ResManager.loadKDString("自动下推单据/基础资料：%1$s时，提交失败：%2$s。",
                    "AutoPushOperation_8", "bd-assistant-common");
            // Submit uses the keys that save reported as successful, so a record the save did not
            // accept is not submitted.
            executeOperate(billName, proObject, saveResult, "submit", exceptionMsg
                    , ResManager.loadKDString("系统云主数据项目提交成功。",
                            "AutoPushOperation_2", "bd-assistant-common"));
            if (endAction.equals(action_submit)) {
                return proObject;
            }

            // 保存提交审核
            exceptionMsg = ResManager.loadKDString("自动下推单据/基础资料：%1$s时，审核失败：%2$s。",
                    "AutoPushOperation_9", "bd-assistant-common");
            // Audit also takes its keys from saveResult, not from the submit result.
            executeOperate(billName, proObject, saveResult, "audit", exceptionMsg
                    , ResManager.loadKDString("系统云主数据项目审核成功。",
                            "AutoPushOperation_4", "bd-assistant-common"));
            return proObject;
        }
        // Null is returned when no target data could be loaded, as a null or an empty list.
        return null;
    }

    /**
     * The conversion runs in a new transaction. A failed result becomes a KDBizException that
     * holds the overall message plus each failed bill's message. Any exception marks the
     * transaction for rollback before it is rethrown.
     */
    private ConvertOperationResult push(String billName) {
        // 在新事务中下推，出错时回滚
        try(TXHandle h = TX.requiresNew()) {
            try {
                ConvertOperationResult pushResult = ConvertServiceHelper.push(pushArgs);
                // 下推结果检查
                if (!pushResult.isSuccess()) {
                    StringBuilder errMessage = pushErrorMsgHandle(pushResult);
                    throw new KDBizException(String.format(ResManager.loadKDString("自动下推单据/基础资料：%1$s时，下推失败：%2$s。",
                            "AutoPushOperation_10", "bd-assistant-common"), billName, errMessage.toString()));
                }
                return pushResult;
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * 保存动作
     *
     * @param billName       单据名称
     * @param targetBillObjs 下推后的目标单
     * @param proObject 下推单
     * @return saveResult，执行成功结果
     */
    protected OperationResult saveOperate(String billName, List<DynamicObject> targetBillObjs
            , DynamicObject proObject) {
        // 保存
        try(TXHandle h = TX.requiresNew()) {
            try {
                // These options suppress warnings and interactive prompts, ask for strict
                // validation and pass the rights flag; executeOperate sets the same four.
                OperateOption saveOption = OperateOption.create();
                saveOption.setVariableValue("ignorewarn", String.valueOf(true));
                saveOption.setVariableValue("ignoreinteraction", String.valueOf(true));
                saveOption.setVariableValue("strictvalidation", String.valueOf(true));
                saveOption.setVariableValue("ishasright", String.valueOf(true));
                // 保存动作
                OperationResult saveResult = SaveServiceHelper.saveOperate(targetBill, targetBillObjs.toArray(new DynamicObject[0]), saveOption);
                if (!saveResult.isSuccess()) {
                    StringBuilder errMessage = errorMsgHandle(saveResult);
                    // deletePushObject opens its own new transaction, so the pushed record and the
                    // associated rows are deleted and committed even though the exception below
                    // rolls this transaction back.
                    deletePushObject(proObject);
                    LOG.error(String.format(ResManager.loadKDString("自动下推单据/基础资料：%1$s时，项目保存失败：%2$s。",
                            "AutoPushOperation_11", "bd-assistant-common"), billName, errMessage.toString()));
                    throw new KDBizException(String.format(ResManager.loadKDString("自动下推单据/基础资料：%1$s时，项目保存失败：%2$s。",
                            "AutoPushOperation_11", "bd-assistant-common"),
                    billName, errMessage.toString()));
                }
                // 更新控制策略
                updateProFieldValue(proObject);
                LOG.info(ResManager.loadKDString("系统云主数据项目保存成功。",
                        "AutoPushOperation_7", "bd-assistant-common"));
                // Reached only after both the save and the control strategy update succeed; an
                // exception from either one marks this transaction for rollback.
                return saveResult;
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * 保存后的提交/审核动作
     *
     * @param billName      单据名称
     * @param proObject     下推单，失败时删除
     * @param saveResult    保存动作的执行结果，取里面保存成功的id参与操作
     * @param operateKey    提交或审核的key
     * @param exceptionMsg  异常的提示信息
     * @param logMsg        成功的日志信息
     */
    protected void executeOperate(String billName, DynamicObject proObject, OperationResult saveResult,
                                  String operateKey, String exceptionMsg, String logMsg) {
        // 提交/提交审核
        try(TXHandle h = TX.requiresNew()) {
            try {
                OperateOption operateOption = OperateOption.create();
                operateOption.setVariableValue("ignorewarn", String.valueOf(true));
                operateOption.setVariableValue("ignoreinteraction", String.valueOf(true));
                operateOption.setVariableValue("strictvalidation", String.valueOf(true));
                operateOption.setVariableValue("ishasright", String.valueOf(true));
                // pushAction passes "submit" or "audit" as operateKey. exceptionMsg must hold two
                // positional format slots, filled with the bill name and then the collected
                // errors.
                OperationResult operateResult = OperationServiceHelper
                        .executeOperate(operateKey, targetBill, saveResult.getSuccessPkIds().toArray(), operateOption);
                if (!operateResult.isSuccess()) {
                    StringBuilder errMessage = errorMsgHandle(operateResult);
                    // On failure, the pushed record and the associated rows are removed in a
                    // separate transaction before the exception is thrown.
                    deletePushObject(proObject);
                    LOG.error(String.format(exceptionMsg, billName, errMessage.toString()));
                    throw new KDBizException(String.format(exceptionMsg, billName, errMessage.toString()));
                }
                LOG.info(logMsg);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Starts with the overall push message and appends, with no separator, the fail message of
     * each source bill report that did not succeed, logging each one.
     */
    private StringBuilder pushErrorMsgHandle(ConvertOperationResult pushResult) {
        StringBuilder errMessage = new StringBuilder();
        errMessage.append(pushResult.getMessage());
        // 遍历单据下推结果
        for (SourceBillReport billReport : pushResult.getBillReports()) {
            if (!billReport.isSuccess()) {
                String billMessage = billReport.getFailMessage();
                LOG.error(billMessage);
                errMessage.append(billMessage);
            }
        }
        return errMessage;
    }

    /**
     * Follows the same pattern for operation results: the overall message comes first, then every
     * error or validation message is appended and logged.
     */
    private StringBuilder errorMsgHandle(OperationResult operationResult) {
        StringBuilder errMessage = new StringBuilder();
        errMessage.append(operationResult.getMessage());
        // 遍历校验提示信息
        for (IOperateInfo errInfo : operationResult.getAllErrorOrValidateInfo()) {
            String detailMessage = errInfo.getMessage();
            LOG.error(detailMessage);
            errMessage.append(detailMessage);
        }
        return errMessage;
    }

    /**
     * 根据创建组织更新控制策略
     * @param proObject 下推单
     */
    protected void updateProFieldValue(DynamicObject proObject) {
        // 子类重写更新其他字段...
        Object createOrg = proObject.get("createorg");
        // createorg may hold the raw id as a Long or a referenced object whose primary key is cast
        // to Long. Any other value, null included, skips the update. For example, with createorg
        // id 100, the strategy for targetBill and org "100" is written to ctrlstrategy.
        Long orgCU = null;
        if (createOrg instanceof Long) {
            orgCU = (Long) createOrg;
        } else if (createOrg instanceof DynamicObject) {
            orgCU = (Long) (((DynamicObject) createOrg).getPkValue());
        }
        if (orgCU != null) {
            String bdCtrlStrgy = BaseDataServiceHelper.getBdCtrlStrgy(targetBill, orgCU.toString());
            proObject.set("ctrlstrategy",bdCtrlStrgy);
            // This update runs inside saveOperate's transaction, so it is rolled back together
            // with the save.
            SaveServiceHelper.update(new DynamicObject[]{proObject});
        }
    }

    /**
     * Delegates directly to pushAction with the same endAction.
     */
    public DynamicObject pushActionTx(String endAction) {
        return pushAction(endAction);
    }

    /**
     * 删除下推的数据
     * @param pushObj 下推的数据包
     */
    protected void deletePushObject(DynamicObject pushObj) {
        // 删除下推数据及关联记录
        try (TXHandle h = TX.requiresNew()) {
            try {
                // The pushed record is deleted by its primary key, and then the associated rows
                // are removed by the source key parsed as a Long. srcBillPk must therefore print
                // as a number; otherwise NumberFormatException marks this transaction for
                // rollback.
                DeleteServiceHelper.delete(EntityMetadataCache.getDataEntityType(targetBill), new Object[]{pushObj.getPkValue()});
                AutoPushUtil.deleteAssociation(Long.valueOf(srcBillPk.toString()), associatedTableModels);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }
}
