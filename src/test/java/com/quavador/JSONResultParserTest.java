/*
 * Feeds JSONResultParser four layouts and reads its fields: a result nested under "result", a flat
 * result, an error object and malformed input. For the malformed input it checks that fields
 * before the bad part are kept and missing ones fall back to defaults.
 */
package com.quavador;

import static org.junit.Assert.*;

import com.quavador.common.JSONResultParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONResultParserTest {

    @Test
    public void readsTheThreeLayoutsAndKeepsWhatPrecedesMalformedParts() {
        JSONResultParser nested = new JSONResultParser(
                "{\"recordId\":\"r1\",\"result\":{\"rec\":\"打 电话\",\"version\":\"2\",\"RTF\":0.5,\"wavtime\":900}}");
        // The space inside rec is dropped, and the same happens in the flat layout.
        assertEquals("打电话", nested.getRec());
        assertEquals("2", nested.getAsr_version());
        assertEquals(0.5, nested.getRtf(), 0);
        assertEquals(900, nested.getWavtime());
        assertEquals("r1", nested.getRecordId());

        JSONResultParser flat = new JSONResultParser("{\"rec\":\"张 三\",\"systime\":12}");
        assertEquals("张三", flat.getRec());
        assertEquals(12, flat.getSystime());
        // RTF is absent in the flat layout and reads as 0.0.
        assertEquals(0.0, flat.getRtf(), 0);

        JSONResultParser error = new JSONResultParser("{\"errId\":70904,\"error\":\"bad\",\"info\":\"i\"}");
        assertEquals(70904, error.getErrId());
        assertEquals("bad", error.getError());
        // An error object has no rec, which reads as the empty string, not null.
        assertEquals("", error.getRec());

        // Here "result" is a number, not an object: the version before it is still read and rec
        // stays empty.
        JSONResultParser broken = new JSONResultParser("{\"version\":\"1\",\"result\":5}");
        assertEquals("1", broken.getVersion());
        assertEquals("", broken.getRec());
        // Input that is not JSON at all gives an empty rec instead of an exception.
        assertEquals("", new JSONResultParser("not json").getRec());
    }
}
