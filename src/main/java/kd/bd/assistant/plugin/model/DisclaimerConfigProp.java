/*
 * String keys for disclaimer configuration and its records; the class only holds constants.
 */
package kd.bd.assistant.plugin.model;

public class DisclaimerConfigProp {
    public static final String HEAD_ID = "id";
    public static final String NUMBER = "number";
    public static final String OPKEY = "opkey";
    /**
     * Unlike most keys here, these values are camelCase or differ from the constant name:
     * OP_CANCEL holds "beforeTransactionOpCancel".
     */
    public static final String IS_DONE_CONFIRM = "isDoneConfirm";
    public static final String OP_CANCEL = "beforeTransactionOpCancel";
    public static final String EMBEDFORMAP = "embedformap";
    /**
     * The value is upper case and matches the constant name exactly.
     */
    public static final String DISCLAIMER_CONFIRM_BACK ="DISCLAIMER_CONFIRM_BACK";
    public static final String BTNSIGN = "btnsign";
    public static final String BTNACK = "btnack";
    public static final String BTNCANCEL = "btncancel";
    public static final String WARNTIPS = "warntips";
    public static final String SHORTTIPS = "shorttips";
    public static final String BILLENTITY = "billentity";
    public static final String PARAM= "param";
    public static final String VERSION = "version";
    public static final String MAINTEXT = "maintext";

    /**
     * From here the keys name record fields; several, such as changeparam, warntips and shorttips,
     * repeat values also defined in SensitiveParamChangeProp.
     */
    public static final String DISCLAIMER = "disclaimer";
    public static final String AWAREDISCLAIMER = "awaredisclaimer";
    public static final String SUBMITOR = "submitor";
    public static final String SUBMITTIME = "submittime";
    public static final String BILLID = "billid";
    public static final String SIGNTIME = "signtime";
    public static final String CREATER = "creater";
    public static final String CREATETIME = "createtime";
    public static final String CHANGEPARAM = "changeparam";
    public static final String TYPE = "type";
    public static final String AGREE = "agree";
    public static final String ISPRESET = "ispreset";
    public static final String LANGUAGE = "language";

}
