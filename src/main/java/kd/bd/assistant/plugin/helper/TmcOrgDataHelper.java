package kd.bd.assistant.plugin.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bd.assistant.plugin.enums.AppEnum;
import kd.bos.entity.cache.AppCache;
import kd.bos.org.model.OrgTreeParam;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

/**
 * 获取资金业务使用的组织信息
 */
public class TmcOrgDataHelper {

	/**
	 * 获取下一级的组织范围
	 * @param orgViewId       组织视图id
	 * @param rootId	     根节点
	 * @param isIncludeDisable 是否需要包含停用组织
	 * @param useCache        是否使用缓存
	 * @return 单层级获取
	 */
	public static List<Long> getSecondOrgIds(Long orgViewId, Long rootId, boolean isIncludeDisable, boolean useCache) {
		List<Long> orgIds;
		if (useCache) {
			// The key holds the view and root ids and isIncludeDisable, so the two
			// isIncludeDisable values keep separate entries.
			String key = orgViewId + "-" + rootId + "-" + isIncludeDisable;
			List<String> cacheOrgIds = AppCache.get(AppEnum.TMC.getValue()).get(key, List.class);
			// An empty cached list counts as a miss, so a root without children is reloaded from
			// the org service on every call.
			if (EmptyUtil.isEmpty(cacheOrgIds)) {
				orgIds = getSecondOrgIds(orgViewId, rootId, isIncludeDisable);
				// Ids are cached as strings and parsed back with Long.valueOf on a hit.
				cacheOrgIds = orgIds.stream().map(String::valueOf).collect(Collectors.toList());
				AppCache.get(AppEnum.TMC.getValue()).put(key, cacheOrgIds, 3000);
			} else {
				orgIds = cacheOrgIds.stream().map(Long::valueOf).collect(Collectors.toList());
			}
		} else {
			orgIds = getSecondOrgIds(orgViewId, rootId, isIncludeDisable);
		}
		return orgIds;
	}

	/**
	 * 获取下一层组织范围
	 * @param orgViewId       组织视图id
	 * @param rootId	     根节点
	 * @param isIncludeDisable 是否需要包含停用组织
	 * @return 单层级获取
	 */
	public static List<Long> getSecondOrgIds(Long orgViewId, Long rootId, boolean isIncludeDisable) {
		List<Long> orgIds = new ArrayList<>();
		OrgTreeParam param = new OrgTreeParam();
		param.setOrgViewId(orgViewId);
		param.setId(rootId);
		param.setIncludeDisable(isIncludeDisable);
		List<Map<String, Object>> subOrgMap = OrgUnitServiceHelper.getTreeChildrenMap(param);
		// A null or empty service result gives an empty, mutable list rather than null.
		if (subOrgMap != null && subOrgMap.size() > 0) {
			// Each child's "id" value must already be a Long, or the cast throws
			// ClassCastException.
			orgIds = subOrgMap.stream().map(o -> (Long) o.get("id")).collect(Collectors.toList());
		}
		return orgIds;
	}
}
