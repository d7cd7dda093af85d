/*
 * Checks RemoteRestClient.initConfig: with 5000 and 2 it passes the context to NetworkKit and
 * builds a service.
 */
package credential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;

import messages.MessageEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteRestClientTest {
    @Test
    public void initConfigBuildsClientOrFailsWith2001() {
        Context ctx = RuntimeEnvironment.getApplication();
        RemoteRestClient client = new RemoteRestClient(ctx);
        client.initConfig(5000, 2);
        assertSame(ctx, NetworkKit.context);
        assertNotNull(client.service);
        try {
            // A negative first value fails the value < 0 check and throws MessageEntry with code
            // 2001 and a message quoting -1, whereas 5000 above passed.
            new RemoteRestClient(ctx).initConfig(-1, 2);
            fail();
        } catch (MessageEntry e) {
            assertEquals(2001, e.code);
            assertEquals("RemoteRestClient init failed, value < 0: -1", e.getMessage());
        }
    }
}
