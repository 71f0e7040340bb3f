/*
 * Checks MapWrapper's lenient reads: for a null map, a missing key or non-numeric text the test
 * expects 0 or an empty string, not an exception.
 */
package com.zenvovel.asdk;

import static org.junit.Assert.assertEquals;

import com.zenvovel.asdk.core.common.MapWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The report-param rules that ReYun's amounts and ad ids rest on. */
public class MapWrapperTest {

    @Test
    public void nullMapsAndMissingKeysGiveZeroOrEmptyAndNumberStringsParse() {
        Map<String, Object> map = new HashMap<>();
        map.put("number", 250);
        map.put("text", "250");
        map.put("word", "abc");
        assertEquals(0, MapWrapper.getInt("number", null));
        assertEquals("", MapWrapper.getStr("text", null));
        assertEquals(0, MapWrapper.getInt("missing", map));
        assertEquals("", MapWrapper.getStr("missing", map));
        assertEquals(250, MapWrapper.getInt("number", map));
        // The String "250" parses to the same int as the Integer 250, while "abc" on the next line
        // falls back to 0.
        assertEquals(250, MapWrapper.getInt("text", map));
        assertEquals(0, MapWrapper.getInt("word", map));
        // getStr converts the other way, turning the stored Integer 250 into "250".
        assertEquals("250", MapWrapper.getStr("number", map));
    }
}
