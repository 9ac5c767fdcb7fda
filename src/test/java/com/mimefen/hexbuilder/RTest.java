/*
 * Reflects over R's six nested classes, requiring every id to have top byte 0x7f, each class to
 * use a single type byte that no other class claims, and no id to repeat anywhere.
 */
package com.mimefen.hexbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsCarryPackageByteOneTypeBytePerClassAndNeverRepeat() throws Exception {
    Map<Integer, String> typeOwners = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    assertEquals(6, R.class.getDeclaredClasses().length);
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> typeBytes = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        // getInt(null) reads a static int field; an instance or non-int field would throw instead.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        assertTrue(name + " repeats an id", ids.add(id));
        // Takes bits 16 to 23, so 0x7f030001 yields 0x03.
        typeBytes.add((id >> 16) & 0xff);
      }
      // Also fails for a class with no fields, since the set stays empty.
      assertEquals(type.getSimpleName() + " type bytes", 1, typeBytes.size());
      String other = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
      assertEquals(type.getSimpleName() + " shares its type byte", null, other);
    }
  }
}
