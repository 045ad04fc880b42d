/*
 * Shared string constants for bank-account fields, account-style codes and proxy and transfer-view
 * entries, plus a fixed set of bill entity codes. The class holds no state or behavior beyond
 * these values, so callers use it only to avoid repeating literals.
 */
package kd.bd.assistant.plugin.model;

import java.util.HashSet;
import java.util.Set;

public class BankAccountModel {

    /**
     * In this group each value is the constant's name in lower case, e.g. ACCTMANAGEAMT is
     * "acctmanageamt" and BD_ACCOUNTBANKS is "bd_accountbanks"; keep that pattern when adding
     * keys.
     */
    public static final String ACCTMANAGEAMT = "acctmanageamt";
    public static final String ISMULCURRENCY = "ismulcurrency";
    public static final String COMPANY = "company";
    public static final String OPENORG = "openorg";
    public static final String USEORG = "useorg";
    public static final String ACCTSTATUS = "acctstatus";
    public static final String BANKACCOUNTNUMBER = "bankaccountnumber";
    public static final String CLOSEDATE = "closedate";
    public static final String CLOSEREASON = "closereason";
    /**
     * UNCLOSEACCT and CLOSEACCT hold separate values that differ only by the "un" prefix, so
     * swapping them selects the other key without any error.
     */
    public static final String UNCLOSEACCT = "uncloseacct";
    public static final String BANKACCTID = "bankacctid";
    public static final String BD_ACCOUNTBANKS = "bd_accountbanks";
    public static final String CLOSEACCT = "closeacct";
    public static final String  ACCTTYPE = "accttype";
    public static final String ACCTSTYLE = "acctstyle";
    public static final String BANK = "bank";
    public static final String CURRENCY = "currency";
    public static final String DEFAULTCURRENCY = "defaultcurrency";
    public static final String MANAGECURRENCY = "managecurrency";
    public static final String MANAGER = "manager";
    public static final String CURRENCYNAME = "currencyname";
    public static final String NAME = "name";
    public static final String FINORGTYPE = "finorgtype";
    public static final String OPENDATE = "opendate";
    public static final String BAR_SHOWLOG = "bar_showlog";
    public static final String NUMBER = "number";
    public static final String ISDEFAULTREC = "isdefaultrec";
    public static final String ISDEFAULTPAY = "isdefaultpay";

    /** 基本户 */
    public static final String ACCOUNTSTYLE_BASICACCT = "basic";
    /** 一般户 */
    public static final String ACCOUNTSTYLE_NORMALYACCT = "normal";
    /** 临时户 */
    public static final String ACCOUNTSTYLE_TEMPACCT = "temp";
    /** 专户 */
    public static final String ACCOUNTSTYLE_SPCLACCT = "spcl";
    /** 外汇额度户 */
    public static final String ACCOUNTSTYLE_CURRACCT = "fgn_curr";
    /** 账号存款账户 */
    public static final String ACCOUNTSTYLE_FINACCT = "fng_fin";
    /** 转账授权界面-基础资料分录标识 */
    public static final String ENTRY_TRANSFER_VIEW_ORG_ENTITY = "transfervieworgentry";
    /** 转账授权界面-授权组织 */
    public static final String ENTRY_TRANSFER_VIEW_ORG = "transfervieworg";

    /** 委托人 */
    public static final String ENTRY_PROXY = "proxyentry";
    /** 我的币种 */
    public static final String P_CURRENCY = "p_currency";
    /** 查询账户 */
    public static final String P_QUERYACCOUNT = "p_queryaccount";
    /** 付款账户 */
    public static final String P_PAYACCOUNT = "p_payaccount";
    /** 收付款-SWIFTCode */
    public static final String P_SWIFTCODE = "swift_code";
    /** 付款账户查询账号；收款账户查询账号 */
    public static final String PROXYINQUIRYACCOUNT = "proxyinquiryaccount";
    /** 付款账户；收款账户 */
    public static final String PAYACCOUNT = "payaccount";

    /**
     * Built by an instance initializer on an anonymous HashSet subclass, so its eleven codes are
     * added once when the class initializes; the set stays mutable and has no iteration order.
     */
    public static final Set<String> CAS_FILTER_VIEW_ORG_BILL_ENTITY = new HashSet<String>() {

        {
            // 在资金组织过滤的单据
            add("cas_payapplybill");
            // The three paybill variants are listed separately, so a membership check on
            // cas_paybill does not match cas_paybill_synonym or cas_paybill_cash.
            add("cas_paybill");
            add("cas_paybill_synonym");
            add("cas_paybill_cash");
            add("cas_agentpaybill");
            add("cas_recbill");
            add("cas_exchangebill");
            add("cas_addpayee");
            add("cas_recaddpayer");
            add("cas_changepayer");
            // Codes are matched by exact string equality in contains, so any difference in case or
            // spacing misses.
            add("cas_changepayee");
        }
    };
}
