package com.valrara.banban.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.valrara.banban.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        assertEquals(sign.toLowerCase(), sign);
    }

    @Test
    public void theBackendRefusesARequestWhoseSignDoesNotMatch() throws Exception {
        new Host();
        assertTrue(new LoginClient().login("alice", "123456").contains("\"token\""));
        String refused = new LoginClient() {
            @Override
            protected String getSign(List<String> signParams) {
                signParams.set(1, "654321");
                return super.getSign(signParams);
            }
        }.login("alice", "123456");
        assertTrue(refused, refused.contains("\"state\"") && !refused.contains("\"token\""));
    }
}
