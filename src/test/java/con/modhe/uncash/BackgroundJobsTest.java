/*
 * Checks two background senders against the stub server. One is the operation log, which is sent
 * only for a logged-in user and carries location and device fields. The other is the Epoch SDK
 * sync broadcast receiver, which forwards the broadcast's extras for the saved user. Both tests
 * count the server's records before acting, because the server is shared across the class. They
 * then expect no new record while logged out and exactly one after login.
 */
package con.modhe.uncash;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import con.modhe.uncash.data.model.comm.Location;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.auth.view.CreditAuthActivity;
import con.modhe.uncash.utils.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 22: the operation log after login and the Epoch SDK sync receiver. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppTestSupport {

    @Test
    public void uploadOperationSendsUserDeviceAndLocationOnlyWhenLoggedIn() {
        Context app = RuntimeEnvironment.getApplication();
        int before = server.operations().size();
        // A logged-out upload must add nothing to the server's operation list.
        start(CreditAuthActivity.class, new Intent()).uploadOperation("6");
        settle();
        assertEquals(before, server.operations().size());

        Location location = new Location();
        location.setLatitude("12.97");
        location.setLongitude("77.59");
        location.setFormatted_address("MG Road, Bengaluru");
        // The location is saved before login so the login operation picks it up.
        UserManager.saveLocation(app, location);
        login("9876500001");
        User user = UserManager.getUser(app);
        List<Map<String, String>> ops = server.operations();
        assertEquals(before + 1, ops.size());
        Map<String, String> op = ops.get(ops.size() - 1);
        assertEquals("0", op.get("optType"));
        assertEquals(user.getUserId(), op.get("userId"));
        // lbs joins latitude and longitude with a comma, "12.97" and "77.59" giving "12.97,77.59".
        // gpsInfo carries the formatted address.
        assertEquals("12.97,77.59", op.get("lbs"));
        assertEquals("MG Road, Bengaluru", op.get("gpsInfo"));
        assertFalse(op.get("versionName").isEmpty());
        assertFalse(op.get("versionCode").isEmpty());
        assertEquals(android.os.Build.MANUFACTURER, op.get("equipmentBrand"));
        assertEquals(android.os.Build.MODEL, op.get("equipmentType"));
        assertEquals(UserManager.getImei(app), op.get("imei"));
    }

    @Test
    public void epochBroadcastPostsSyncResultForSavedUserAndNothingWhenLoggedOut() {
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's own package. Its extras reach the server under
        // lower-camel keys.
        Intent sync = new Intent("con.modhe.uncash.action.EPOCH_DATA_SYNC").setPackage(app.getPackageName())
                .putExtra("SyncedMsg", "synced").putExtra("SyncedBorrowId", "B-77")
                .putExtra("SyncedType", "sms").putExtra("SyncedState", true).putExtra("SyncedCode", 200);
        int before = server.epochCallbacks().size();
        app.sendBroadcast(sync);
        settle();
        // With no saved user, the receiver must post nothing.
        assertEquals(before, server.epochCallbacks().size());

        login("9876500002");
        app.sendBroadcast(sync);
        settle();
        List<Map<String, String>> calls = server.epochCallbacks();
        assertEquals(before + 1, calls.size());
        Map<String, String> call = calls.get(calls.size() - 1);
        assertEquals(UserManager.getUser(app).getUserId(), call.get("userId"));
        assertEquals("synced", call.get("syncedMsg"));
        assertEquals("B-77", call.get("syncedBorrowId"));
        assertEquals("sms", call.get("syncedType"));
        // Extras arrive as strings, so the boolean true becomes "true" and the int 200 becomes
        // "200".
        assertEquals("true", call.get("syncedState"));
        assertEquals("200", call.get("syncedCode"));
    }
}
