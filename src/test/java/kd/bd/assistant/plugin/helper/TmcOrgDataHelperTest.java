/*
 * Checks getSecondOrgIds against org-structure rows put into DataStore. Each test uses its own
 * view and org ids so that rows and cache entries from other tests cannot match. A trailing true
 * asks for a cached answer, and false asks the org service again.
 */
package kd.bd.assistant.plugin.helper;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

public class TmcOrgDataHelperTest {

	private static void org(long view, long org, long parent, boolean enable) {
		DataStore.put(OrgUnitServiceHelper.ORG_STRUCTURE_ENTITY, "view", view, "org", org, "parent", parent, "enable", enable);
	}

	@Test
	public void getsEnabledOrgsOneLevelBelowRoot() {
		// Only 411 and 412 sit directly under 410 in view 41. 412 is disabled, 413 is a grandchild
		// and 414 is in view 42.
		org(41L, 411L, 410L, true);
		org(41L, 412L, 410L, false);
		org(41L, 413L, 411L, true);
		org(42L, 414L, 410L, true);

		assertEquals(Collections.singletonList(411L), TmcOrgDataHelper.getSecondOrgIds(41L, 410L, false));
		assertEquals(Arrays.asList(411L, 412L), TmcOrgDataHelper.getSecondOrgIds(41L, 410L, true));
	}

	@Test
	public void cachedAnswerIsServedWithoutAskingOrgServiceAgain() {
		org(43L, 431L, 430L, true);
		assertEquals(Collections.singletonList(431L), TmcOrgDataHelper.getSecondOrgIds(43L, 430L, false, true));

		// This row is added after the first cached call, so the cached call at 187 still returns
		// only 431. The uncached call at 188 sees both orgs.
		org(43L, 432L, 430L, true);

		assertEquals(Collections.singletonList(431L), TmcOrgDataHelper.getSecondOrgIds(43L, 430L, false, true));
		assertEquals(Arrays.asList(431L, 432L), TmcOrgDataHelper.getSecondOrgIds(43L, 430L, false, false));
	}

	@Test
	public void includeDisableValuesKeepSeparateCacheEntries() {
		org(44L, 441L, 440L, true);
		org(44L, 442L, 440L, false);

		// The true and false includeDisable calls give different lists, so each must have its own
		// cache entry.
		assertEquals(Arrays.asList(441L, 442L), TmcOrgDataHelper.getSecondOrgIds(44L, 440L, true, true));
		assertEquals(Collections.singletonList(441L), TmcOrgDataHelper.getSecondOrgIds(44L, 440L, false, true));
	}
}
