/*
 * String keys for a sensitive-parameter change bill's header and entry fields.
 */
package kd.bd.assistant.plugin.model;

public class SensitiveParamChangeProp {
    public static final String HEAD_ID = "id";
    public static final String NUMBER = "number";
    /**
     * The values of these header keys differ from the constant names: HEAD_STATUS is "billstatus"
     * and HEAD_ORG is "org".
     */
    public static final String HEAD_STATUS = "billstatus";
    public static final String HEAD_ORG = "org";
    public static final String CHANGEPARAM = "changeparam";
    public static final String WARNTIPS = "warntips";
    public static final String SHORTTIPS = "shorttips";
    public static final String ENTRY = "entry";
    public static final String CHANGEORG = "changeorg";
    public static final String CHANGEBEFORE = "changebefore";
    public static final String BEFOREPROP = "beforeprop";
    public static final String AFTERPROP = "afterprop";

    /**
     * These keys follow the entry keys; each value matches its name in lower case.
     */
    public static final String CUSTOMMIN = "custommin";
    public static final String AFTERPROPMUL = "afterpropmul";
    public static final String AFTERPROPBOX = "afterpropbox";
    public static final String CHANGEAFTER = "changeafter";
}
