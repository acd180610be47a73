/*
 * Checks BaseClient.getSign on a list of values: swapping their order keeps the sign, changing one
 * value changes it, and the result has no upper-case letters.
 */
package com.valrara.banban.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Test
    public void theSignCoversEveryValueWhateverTheirOrder() {
        BaseClient client = new BaseClient();
        String sign = client.getSign(new ArrayList<>(Arrays.asList("alice", "123456")));
        assertEquals(sign, client.getSign(new ArrayList<>(Arrays.asList("123456", "alice"))));
        assertNotEquals(sign, client.getSign(new ArrayList<>(Arrays.asList("alice", "654321"))));
        // The sign must equal its own lower-case form.
        assertEquals(sign.toLowerCase(), sign);
    }
}
