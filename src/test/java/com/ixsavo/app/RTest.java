/*
 * Checks that every static field in R's nested classes holds an id with top byte 0x7f, that each
 * nested class owns one distinct second byte, and that no id repeats.
 */
package com.ixsavo.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsCarryPackageAndOneTypeBytePerClassAndNeverRepeat() throws Exception {
        Class<?>[] types = R.class.getDeclaredClasses();
        Set<Integer> ids = new HashSet<>();
        Map<Integer, Class<?>> typeOwners = new HashMap<>();
        for (Class<?> type : types) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f030005 the type byte is 0x03; putIfAbsent returns whichever class
                // claimed it first.
                Class<?> owner = typeOwners.putIfAbsent((id >> 16) & 0xff, type);
                assertTrue(name + " shares a type byte", owner == null || owner == type);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // A nested class with no fields claims no byte and fails here.
        assertEquals("one type byte per class", types.length, typeOwners.size());
    }
}
