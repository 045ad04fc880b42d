/*
 * Reads app parameters for an org under a fixed view type, and maps a change-parameter code to an
 * org view id, view type, app id and org-type field. The four mapping methods accept the same
 * three codes; other codes yield 0 or an empty string.
 */
package kd.bd.assistant.plugin.helper;

import kd.bd.assistant.plugin.enums.AppEnum;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 各组件参数获取帮助类
 */
public class TmcParameterHelper {
	/**
	 * The same code is sent as the AppParam view type and returned by getOrgViewType for the three
	 * known change parameters.
	 */
	private static final String viewType = "08";
	/**
	 * 获取各组件的int类型参数-同步方式
	 * @param appId
	 * @param orgId
	 * @param key
	 */
	public static int getAppIntParameter(String appId, long orgId, String key) {
		Object value = getAppParameter(appId, orgId, key);
		// A missing parameter reads as 0; any other value goes through toString and parseInt, so
		// non-numeric text throws NumberFormatException.
		if(value == null)
			return 0;
		else
			return Integer.parseInt(value.toString());
	}

	/**
	 * 获取各组件参数-同步方式
	 * @param appId
	 * @param orgId
	 * @param key
	 */
	@SdkDeprecated
	public static Object getAppParameter(String appId, Long orgId, String key) {
		AppParam param = new AppParam();
		param.setAppId(appId);
		param.setOrgId(orgId);
		param.setViewType(viewType);
		return SystemParamServiceHelper.loadAppParameterFromCache(param,key);
	}

	public static long getOrgViewTypeId(String changeParam){
		long orgViewId = 0L;
		// A null changeParam throws NullPointerException at the switch; unknown codes keep the
		// default 0.
		switch(changeParam){
			case "bei003":
			case "bei014":
			case "landapproval":
				orgViewId= 8L;
				break;
			default:
		}
		return orgViewId;
	}
	/**
	 * 获取变更参数对应的组织视图类型
	 * @param changeParam
	 */
	public static String getOrgViewType(String changeParam) {
		String orgViewType = "";
		switch(changeParam){
			case "bei003":
			case "bei014":
			case "landapproval":
				orgViewType =  viewType;
				break;
			default:
		}
		return orgViewType;
	}

	/**
	 * 获取变更参数对应的应用id
	 *
	 * @param changeParam
	 */
	public static String getAppId(String changeParam) {
		String appId = "";
		switch (changeParam) {
			case "landapproval":
				appId = AppEnum.FCS.getId();
				break;
			case "bei003":
			case "bei014":
				appId = AppEnum.BEI.getId();
				break;
			default:
		}
		return appId;
	}

	public static String getOrgTypeField(String changeParam) {
		String orgTypeField = "";
		switch(changeParam){
			case "bei003":
			case "bei014":
			case "landapproval":
				orgTypeField = "fisbankroll";
				break;
			default:
		}
		return orgTypeField;
	}
}
