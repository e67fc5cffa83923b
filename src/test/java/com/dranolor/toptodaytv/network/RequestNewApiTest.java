package com.dranolor.toptodaytv.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestNewApiTest {

    @Test
    public void securityStringCopiesFirstDigitToIndexFourAndLastToIndexNine() {
        String s = RequestNewApi.getSecurityString(18);
        assertEquals(20, s.length());
        assertEquals(s.charAt(0), s.charAt(4));
        String original = s.substring(0, 4) + s.substring(5, 9) + s.substring(10);
        assertEquals(original.charAt(original.length() - 1), s.charAt(9));
    }
}
