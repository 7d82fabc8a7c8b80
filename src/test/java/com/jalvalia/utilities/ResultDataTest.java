/*
 * Checks ResultData's JSON: a key whose value is null is left out even after an earlier value was
 * set, and success is a JSON boolean.
 */
package com.jalvalia.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultDataTest {

    @Test
    public void nullLeavesItsKeyOutAndSuccessIsABoolean() {
        ResultData data = new ResultData();
        data.setResultCommand("pay");
        data.setSuccess(false);
        data.setMessage(null);
        data.setErrorCode(7);
        data.setUserName("u");
        // Setting null after "u" removes userName from the output.
        data.setUserName(null);
        assertEquals("{\"cmd\":\"pay\",\"success\":false,\"errorCode\":7}", data.toString());
    }
}
