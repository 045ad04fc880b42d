/*
 * Checks TmcParameterHelper's parameter reads against app-parameter rows in DataStore. It also
 * checks the fixed mapping from a change-parameter name to a view type, app id and org-type field.
 * Unknown names give 0L or the empty string.
 */
package kd.bd.assistant.plugin.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import kd.bd.assistant.plugin.enums.AppEnum;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

public class TmcParameterHelperTest {

	private static void param(String app, long org, String viewType, String key, Object value) {
		DataStore.put(SystemParamServiceHelper.APP_PARAM_ENTITY, "app", app, "org", org, "viewtype", viewType, "key", key, "value", value);
	}

	@Test
	public void readsAppParameterOfOrgInViewType08() {
		// Only this row matches app "bei", org 51, view type "08" and the key. The other rows each
		// differ in exactly one of view type, org or app.
		param("bei", 51L, "08", "par_days", "5");
		param("bei", 51L, "07", "par_days", "9");
		param("bei", 52L, "08", "par_days", "8");
		param("fcs", 51L, "08", "par_days", "7");

		assertEquals("5", TmcParameterHelper.getAppParameter("bei", 51L, "par_days"));
		// The text "5" is read as the int 5.
		assertEquals(5, TmcParameterHelper.getAppIntParameter("bei", 51L, "par_days"));
	}

	@Test
	public void missingParameterGivesNullAndIntZero() {
		// A missing key gives null as text but 0 as an int, so a caller cannot tell a stored 0
		// from an absent key.
		assertNull(TmcParameterHelper.getAppParameter("bei", 53L, "par_none"));
		assertEquals(0, TmcParameterHelper.getAppIntParameter("bei", 53L, "par_none"));
	}

	@Test
	public void changeParamsMapToViewTypeAppAndOrgField() {
		// All three names share view type 8, written "08", and the field fisbankroll. Only the app
		// differs: bei for the first two and fcs for landapproval.
		for (String changeParam : new String[]{"bei003", "bei014", "landapproval"}) {
			assertEquals(8L, TmcParameterHelper.getOrgViewTypeId(changeParam));
			assertEquals("08", TmcParameterHelper.getOrgViewType(changeParam));
			assertEquals("fisbankroll", TmcParameterHelper.getOrgTypeField(changeParam));
		}
		assertEquals(AppEnum.BEI.getId(), TmcParameterHelper.getAppId("bei003"));
		assertEquals(AppEnum.BEI.getId(), TmcParameterHelper.getAppId("bei014"));
		assertEquals(AppEnum.FCS.getId(), TmcParameterHelper.getAppId("landapproval"));

		assertEquals(0L, TmcParameterHelper.getOrgViewTypeId("other"));
		assertEquals("", TmcParameterHelper.getOrgViewType("other"));
		assertEquals("", TmcParameterHelper.getAppId("other"));
		assertEquals("", TmcParameterHelper.getOrgTypeField("other"));
	}
}
