/*
 * Null-or-empty checks for strings, numbers, BigDecimal, arrays, collections, maps and data
 * objects, each isEmpty paired with an isNoEmpty that negates it. The Object overload is the hub:
 * it tests the runtime type and forwards to the typed check. The array check and isAnyoneEmpty
 * send their elements through that hub. Overloads are chosen at compile time, so a value declared
 * as Object always goes through the hub.
 */
package kd.bd.assistant.plugin.helper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 判空工具类
 */
public class EmptyUtil extends StringUtils {
    /**
     * 判空字符串-已废弃，请改用StringUtils.isEmpty
     */
	@SdkDeprecated
    public static boolean isEmpty(String string) {
		// Whitespace-only text counts as empty: "  " trims to length 0 and returns true.
		return string == null || string.trim().length() == 0;
    }

    /**
     *判断对象非空字符串-已废弃，请改用StringUtils.isNotEmpty
     */
	@SdkDeprecated
    public static boolean isNoEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * 判空长整型-已废弃
     */
	@SdkDeprecated
    public static boolean isEmpty(Long l) {
		// Zero is treated like null, so isNoEmpty(0L) is false.
		return l == null || l == 0L;
	}

    /**
     * 判断对象非空长整型-已废弃
     */
    @SdkDeprecated
    public static boolean isNoEmpty(Long l) {
        return !isEmpty(l);
    }

    /**
     * 判空BigDecimal-已废弃
     */
	@SdkDeprecated
	public static boolean isEmpty(BigDecimal l) {
		// compareTo ignores scale, so 0.00 counts as empty here, while BigDecimal.equals would
		// treat 0.00 and 0 as different.
		return l == null || l.compareTo(BigDecimal.ZERO) == 0;
	}

    /**
     * 判断对象非空BigDecimal-已废弃
     */
    @SdkDeprecated
    public static boolean isNoEmpty(BigDecimal o) {
        return !isEmpty(o);
    }

    /**
     * 判空整型-已废弃
     */
	@SdkDeprecated
    public static boolean isEmpty(Integer l) {
		return l == null || l == 0;
	}

    /**
     * 判断对象非空整型-已废弃
     */
    @SdkDeprecated
    public static boolean isNoEmpty(Integer l) {
        return !isEmpty(l);
    }

    /**
     * 判空数组（null、长度为0或首个元素为空）-已废弃
     */
	@SdkDeprecated
    public static boolean isEmpty(Object[] param){
        // Only the first element is checked, through the Object dispatcher: {null, "a"} and {"",
        // 5} are empty, while {"a", null} is not.
        return param == null || param.length == 0 || isEmpty(param[0]);
    }

    /**
     * 判断对象非空数组-已废弃
     */
    @SdkDeprecated
    public static boolean isNoEmpty(Object[] param) {
        return !isEmpty(param);
    }

    /**
     * 判空集合-已废弃
     */
	@SdkDeprecated
    public static boolean isEmpty(Collection<?> coll) {
		return coll == null || coll.isEmpty();
	}

    /**
     * 判空动态集合-已废弃
     */
	@SdkDeprecated
    public static boolean isEmpty(DynamicObjectCollection coll) {
		return coll == null || coll.isEmpty();
	}

    /**
     * 判空动态集合-已废弃
     */
    @SdkDeprecated
    public static boolean isNoEmpty(DynamicObjectCollection coll) {
        return !isEmpty(coll);
    }

    /**
     * 判空业务数据-已废弃
     */
	@SdkDeprecated
    public static boolean isEmpty(DynamicObject info) {
		// Only null counts; a data object with no property values set is still non-empty.
		return info == null;
	}

    /**
     * 判断对象非空-已废弃
     */
    @SdkDeprecated
    public static boolean isNoEmpty(DynamicObject info) {
        return !isEmpty(info);
    }

    /**
     * 统一判空：空字符串、0、空集合，用于兼容传入对象类型不确定的情况-已废弃
     * @param obj
     */
	@SdkDeprecated
    public static boolean isEmpty(Object obj) {
        // instanceof is false for null, so a null argument skips every branch and reaches the
        // final one, which returns true.
        if (obj instanceof String) {
            return isEmpty((String) obj);
        }
        else if (obj instanceof Long) {
            return isEmpty((Long) obj);
        }
		else if (obj instanceof Integer) {
			return isEmpty((Integer) obj);
		}
		else if (obj instanceof BigDecimal) {
			return isEmpty((BigDecimal) obj);
		}
		else if (obj instanceof DynamicObjectCollection) {
			// Tested before the general Collection branch so this type reaches its own overload.
			return isEmpty((DynamicObjectCollection) obj);
		}
		else if (obj instanceof Collection) {
            return isEmpty((Collection<?>) obj);
        }
		else if (obj instanceof Object[]) {
			return isEmpty((Object[]) obj);
		}
		else if (obj instanceof Map) {
			return ((Map<?,?>) obj).isEmpty();
		}
		else {
            // Any other type, such as Short 0 or Boolean false, is empty only when null.
            return obj == null;
        }
    }

    /**
     * 统一判空：非空字符串、非0、非空集合，用于兼容传入对象类型不确定的情况-已废弃
     */
    @SdkDeprecated
    public static boolean isNoEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * 判断任意入参是否为空
     * @param objects
     */
    public static boolean isAnyoneEmpty(Object ...objects) {
        // With no arguments this returns false; each argument goes through the Object dispatcher,
        // so 0, blank text or an empty list counts as empty.
        for (Object object : objects ) {
            if (isEmpty(object)) {
                return true;
            }
        }
        return false;
    }
}
