/*
 * Checks value types and map views in isolation under Robolectric. Entry-set views are exercised
 * for ComparableMap, which is writable and sorted by key, and for HashTable, which rejects
 * additions. Equality and hashing are checked for NetworkConnectionInfo and SafOptions. The tests
 * also cover NumberFormatSpec's argument checks and bundle output, StatusException's message, the
 * extension registry and the delegating wrapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {
    @Test
    public void mapViewSetsOfBothMaps() {
        ComparableMap map = new ComparableMap();
        map.putEntry("b", 2);
        map.putEntry("a", 1);
        // The entry set is a live view: an add or remove through it changes the map.
        Set entries = map.entrySet();
        // Adding an entry already present returns false, while a new one is inserted into the map.
        assertFalse(entries.add(Map.entry("a", 1)));
        assertTrue(entries.add(Map.entry("c", 3)));
        List<Object> keys = new ArrayList<>();
        entries.forEach(entry -> keys.add(((Map.Entry) entry).getKey()));
        // Iteration follows key order, a, b, c, not the order of insertion, which was b, a, c.
        assertEquals(List.of("a", "b", "c"), keys);
        // An absent key paired with a null value counts as contained.
        assertTrue(entries.contains(new SimpleEntry<>("absent", null)));
        assertTrue(entries.remove(Map.entry("b", 2)));
        // The first remove succeeds; the second finds nothing, so two entries remain.
        assertFalse(entries.remove(Map.entry("b", 2)));
        assertEquals(2, entries.size());
        entries.clear();
        assertTrue(map.isEmpty());

        HashTable table = new HashTable();
        table.put("x", 1);
        table.put("y", 2);
        Set tableEntries = table.entrySet();
        assertEquals(2, tableEntries.size());
        assertTrue(tableEntries.contains(Map.entry("y", 2)));
        // HashTable's entry view reads the table but throws UnsupportedOperationException on add.
        assertThrows(UnsupportedOperationException.class, () -> tableEntries.add(Map.entry("z", 3)));
    }

    @Test
    public void networkConnectionInfoComparesBothFieldsNullOrNot() {
        NetworkConnectionInfo info = new NetworkConnectionInfo(NetworkType.MOBILE, MobileSubtype.LTE);
        NetworkConnectionInfo same = new NetworkConnectionInfo(NetworkType.MOBILE, MobileSubtype.LTE);
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        // Equality covers both fields, and null fields compare equal to null, as the last line
        // shows.
        assertNotEquals(info, new NetworkConnectionInfo(NetworkType.MOBILE, null));
        assertEquals(new NetworkConnectionInfo(null, null), new NetworkConnectionInfo(null, null));
    }

    @Test
    public void numberFormatSpecChecksItsArgumentsAndWritesABundle() {
        // A null unit throws NullPointerException. A negative minimum, a maximum of 7 and a
        // minimum above the maximum each throw IllegalArgumentException naming the bad value.
        assertThrows(NullPointerException.class, () -> new NumberFormatSpec(1f, null, 0, 1));
        assertEquals("Invalid minFractionDigits: -1", assertThrows(IllegalArgumentException.class,
                () -> new NumberFormatSpec(1f, "kg", -1, 1)).getMessage());
        assertEquals("Invalid maxFractionDigits: 7", assertThrows(IllegalArgumentException.class,
                () -> new NumberFormatSpec(1f, "kg", 2, 7)).getMessage());
        assertEquals("Invalid minFractionDigits/maxFractionDigits: 4/2", assertThrows(
                IllegalArgumentException.class, () -> new NumberFormatSpec(1f, "kg", 4, 2)).getMessage());
        NumberFormatSpec spec = new NumberFormatSpec(1.5f, "kg", 1, 2);
        assertEquals(spec, new NumberFormatSpec(1.5f, "kg", 1, 2));
        Bundle bundle = new Bundle();
        // writeToBundle stores the unit under "unit" and the maximum under "maxDigits".
        spec.writeToBundle(bundle);
        assertEquals("kg", bundle.getString("unit"));
        assertEquals(2, bundle.getInt("maxDigits"));
    }

    @Test
    public void smallValuesAndRegistries() throws Exception {
        // The intEncoding member of the ProtoField annotation defaults to IntEncoding.DEFAULT.
        assertSame(IntEncoding.DEFAULT, ProtoField.class.getMethod("intEncoding").getDefaultValue());

        SafOptions options = new SafOptions(true, false, true, false);
        assertEquals(options, new SafOptions(true, false, true, false));
        assertNotEquals(options, new SafOptions(true, false, true, true));
        // Pins the hash code of the all-false options, so a change to the hash formula fails here.
        assertEquals(38079808, new SafOptions(false, false, false, false).hashCode());

        Status status = new Status(8, "boom");
        StatusException exception = new StatusException(status);
        assertSame(status, exception.getStatus());
        // The message joins the status code and its message with ": ", and getStatus returns the
        // same Status.
        assertEquals("8: boom", exception.getMessage());

        Extension extension = DefaultClientEventExtension.INSTANCE;
        assertTrue(ExtensionRegistry.names.contains("messagingClientEventExtension"));
        // transform throws NullPointerException on a null value and ClassCastException on a
        // String.
        assertThrows(NullPointerException.class, () -> extension.transform(null, null));
        assertThrows(ClassCastException.class, () -> extension.transform("value", null));

        Delegate delegate = new Delegate() {};
        assertSame(delegate, new DelegatingWrapper(delegate).delegate);
    }
}
