/*
 * Pins what EmptyUtil treats as empty, for each overload and for the Object overload that chooses
 * by runtime type. Blank strings, numeric zero, zero-valued BigDecimal and empty collections count
 * as empty. An array is judged by its first element.
 */
package kd.bd.assistant.plugin.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.MainEntityType;

public class EmptyUtilTest {

	@Test
	public void typedChecks() {
		assertTrue(EmptyUtil.isEmpty("   "));
		assertTrue(EmptyUtil.isNoEmpty("a"));
		assertTrue(EmptyUtil.isEmpty(0L));
		assertTrue(EmptyUtil.isNoEmpty(2L));
		assertTrue(EmptyUtil.isEmpty(Integer.valueOf(0)));
		// Judged by value, not scale: 0.00 is empty, 0.01 is not.
		assertTrue(EmptyUtil.isEmpty(new BigDecimal("0.00")));
		assertTrue(EmptyUtil.isNoEmpty(new BigDecimal("0.01")));
		// {"", "a"} is empty while {"a", null} is not, because only the first element decides.
		assertTrue(EmptyUtil.isEmpty(new Object[]{"", "a"}));
		assertTrue(EmptyUtil.isNoEmpty(new Object[]{"a", null}));
		assertTrue(EmptyUtil.isEmpty(Collections.emptyList()));
		assertTrue(EmptyUtil.isEmpty(new DynamicObjectCollection()));
		// A data object with no values still counts as non-empty.
		assertTrue(EmptyUtil.isNoEmpty(new DynamicObject(new MainEntityType("empty_util"))));
	}

	@Test
	public void objectCheckDispatchesOnType() {
		assertTrue(EmptyUtil.isEmpty((Object) " "));
		assertTrue(EmptyUtil.isEmpty((Object) 0L));
		assertTrue(EmptyUtil.isEmpty((Object) 0));
		assertTrue(EmptyUtil.isEmpty((Object) new BigDecimal("0.0")));
		assertTrue(EmptyUtil.isEmpty((Object) new DynamicObjectCollection()));
		assertTrue(EmptyUtil.isEmpty((Object) Collections.emptySet()));
		assertTrue(EmptyUtil.isEmpty((Object) new Object[]{null, "a"}));
		assertTrue(EmptyUtil.isEmpty((Object) Collections.emptyMap()));
		// A map with one entry is non-empty even when the entry's value is null.
		assertFalse(EmptyUtil.isEmpty((Object) Collections.singletonMap("k", null)));
		assertTrue(EmptyUtil.isEmpty((Object) null));
		// An object of no known kind is never empty.
		assertFalse(EmptyUtil.isEmpty(new Object()));
		assertTrue(EmptyUtil.isNoEmpty((Object) 1));
	}

	@Test
	public void anyoneEmpty() {
		assertFalse(EmptyUtil.isAnyoneEmpty("a", 1L, Collections.singletonList(1)));
		assertTrue(EmptyUtil.isAnyoneEmpty("a", 0, 1L));
		// With no arguments, nothing is empty, so the result is false.
		assertFalse(EmptyUtil.isAnyoneEmpty());
	}
}
