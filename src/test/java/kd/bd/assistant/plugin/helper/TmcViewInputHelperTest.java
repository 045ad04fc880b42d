/*
 * Checks that TmcViewInputHelper writes form values without leaving traces on the model. The
 * setter without property-changed events must record no change events, leave dataChanged false and
 * refresh the field on the view. The setters without data-changed must keep the model's earlier
 * dataChanged flag, whether it was false or true.
 */
package kd.bd.assistant.plugin.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import kd.bos.entity.datamodel.MapDataModel;
import kd.bos.form.RecordingFormView;

public class TmcViewInputHelperTest {

	@Test
	public void setsValueWithoutPropertyChangedEventAndRefreshesField() {
		MapDataModel model = new MapDataModel();
		RecordingFormView view = new RecordingFormView();

		// Row 2 is used, so both the model key and the view refresh read "amount#2".
		TmcViewInputHelper.setValWithoutPropChgEvt(view, model, "amount", 5, 2);

		assertEquals(5, model.getValue("amount", 2));
		assertTrue(model.getChangeEvents().isEmpty());
		assertFalse(model.getDataChanged());
		// The view must be told to refresh the field, because no property-changed event fired that
		// would otherwise update it.
		assertEquals(Collections.singletonList("amount#2"), view.getUpdated());
	}

	@Test
	public void cleanModelStaysClean() {
		MapDataModel model = new MapDataModel();
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("currency", "CNY");
		values.put("rate", 7);

		// Covers all three overloads: header field, row field and a map of several fields.
		TmcViewInputHelper.setValWithoutDataChanged(model, "name", "acct");
		TmcViewInputHelper.setValWithoutDataChanged(model, "amount", 3, 1);
		TmcViewInputHelper.setValWithoutDataChanged(model, values);

		assertEquals("acct", model.getValue("name"));
		assertEquals(3, model.getValue("amount", 1));
		assertEquals("CNY", model.getValue("currency"));
		assertEquals(7, model.getValue("rate"));
		assertFalse(model.getDataChanged());
	}

	@Test
	public void changedModelStaysChanged() {
		MapDataModel model = new MapDataModel();
		// This plain setValue fires an event and marks the model changed. The helper must leave
		// that flag true and not reset it to false.
		model.setValue("name", "old");

		TmcViewInputHelper.setValWithoutDataChanged(model, "name", "new");
		TmcViewInputHelper.setValWithoutDataChanged(model, "amount", 4, 0);

		assertEquals("new", model.getValue("name"));
		assertTrue(model.getDataChanged());
	}
}
