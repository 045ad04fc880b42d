package kd.bd.assistant.plugin.enums;

/**
 * 资金相关应用：应用id与应用编码
 * <p>
 * The platform's real app ids are not known here, so each app uses its lower-case app number
 * as its id as well.
 */
public enum AppEnum {
	TMC("tmc", "tmc"),
	FCS("fcs", "fcs"),
	BEI("bei", "bei");

	/**
	 * 应用id，AppParam.setAppId 使用
	 */
	private final String id;

	/**
	 * 应用编码，AppCache.get 使用
	 */
	private final String value;

	AppEnum(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
