/*
 * Robolectric tests for the identity steps a user goes through before binding a card: ID card
 * photos, liveness, personal information, emergency contacts, and the authentication centre that
 * links them. applyStep logs in through LoanTabTest.home, posts the steps already done straight to
 * the server and taps apply, so each test opens on the first unfinished step. Screens started for
 * a result are not run on their own. asked takes the started intent off the shadow, and
 * returnResult, pickArea and pickContact build the answer and feed it back with receiveResult.
 * AddressBook answers contact queries with two fixed people, and flags reads the server's identity
 * flags to check what each step saved.
 */
package con.modhe.uncash;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import ai.advance.liveness.lib.LivenessResult;
import con.modhe.uncash.ui.auth.view.AuthenticationActivity;
import con.modhe.uncash.ui.auth.view.CompleteInformationActivity;
import con.modhe.uncash.ui.auth.view.ContactsActivity;
import con.modhe.uncash.ui.auth.view.IDCardActivity;
import con.modhe.uncash.ui.auth.view.LivingRecognitionActivity;
import con.modhe.uncash.ui.comm.ProvinceActivity;
import con.modhe.uncash.ui.main.LoanFragment;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;

import static con.modhe.uncash.LoanTabTest.click;
import static con.modhe.uncash.LoanTabTest.home;
import static con.modhe.uncash.LoanTabTest.post;
import static con.modhe.uncash.LoanTabTest.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 to 11: ID card photos, liveness, personal information, emergency contacts, authentication centre. */
@RunWith(RobolectricTestRunner.class)
public class IdentityStepsTest extends AppTestSupport {

    @Test
    public void idCardPhotosUploadShowAndGateNext() throws Exception {
        // Camera and storage are granted on the application before the photo taps.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IDCardActivity id = applyStep("9876500011");
        // With no photo yet, next asks for the PAN card first.
        click(id.tvNext);
        assertEquals(id.getString(R.string.checkPanCard), lastToast());

        click(id.imgPanFont);
        // The PAN tap first shows a dialog that must be confirmed with ok; the Aadhaar tap below
        // goes to the capture screen without one.
        clickText(ShadowDialog.getLatestDialog(), id.getString(R.string.ok));
        // The capture screen runs and its result reaches the ID screen: the server's front flag
        // turns "1" and the view holds a bitmap.
        returnResult(id);
        assertEquals("1", flags().get("idCardFrontFlag").getAsString());
        assertTrue(id.imgPanFont.getDrawable() instanceof BitmapDrawable);
        // With the PAN photo in, next now asks for the Aadhaar photo.
        click(id.tvNext);
        assertEquals(id.getString(R.string.checkAadhaarBackCard), lastToast());

        click(id.imgAadhaarFont);
        returnResult(id);
        assertEquals("1", flags().get("frontImageFlag").getAsString());
        assertTrue(id.imgAadhaarFont.getDrawable() instanceof BitmapDrawable);

        // A fresh screen shows both photos too, so they are not only held in the first screen's
        // views.
        IDCardActivity reopened = start(IDCardActivity.class, new Intent());
        assertTrue(reopened.imgPanFont.getDrawable() instanceof BitmapDrawable);
        assertTrue(reopened.imgAadhaarFont.getDrawable() instanceof BitmapDrawable);
        click(id.tvNext);
        // With both photos, next opens liveness.
        assertTrue(follow(id) instanceof LivingRecognitionActivity);
    }

    @Test
    public void livenessAsksCameraUploadsIdAndOpensPersonalInformation() throws Exception {
        LivingRecognitionActivity living = applyStep("9876500012", "00", "01");
        click(living.btNext);
        // The first next tap asks for the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(living).getLastRequestedPermission().requestedPermissions[0]);
        // A denial with request code 1 shows a dialog with the no-permission message.
        living.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog denied = ShadowDialog.getLatestDialog();
        assertEquals(living.getString(R.string.liveness_no_camera_permission),
                ((TextView) denied.findViewById(android.R.id.message)).getText().toString());
        denied.dismiss();

        grant(Manifest.permission.CAMERA);
        click(living.btNext);
        // The device's detection fails: no liveness id, so nothing is sent.
        Intent asked = asked(living);
        // The recorded outcome is a failure, and the screen is handed RESULT_OK with no data.
        LivenessResult.record(false, "No face found");
        shadowOf(living).receiveResult(asked, Activity.RESULT_OK, null);
        settle();
        // The user is asked to try again, and the face flag stays "0".
        assertEquals(living.getString(R.string.living_again), lastToast());
        assertEquals("0", flags().get("faceVerified").getAsString());

        click(living.btNext);
        // This time the liveness screen runs and its result is handed back: the face flag turns
        // "1" and the newest server operation has optType "1".
        returnResult(living);
        assertEquals("1", flags().get("faceVerified").getAsString());
        assertEquals("1", server.operations().get(server.operations().size() - 1).get("optType"));
        assertTrue(follow(living) instanceof CompleteInformationActivity);
    }

    @Test
    public void personalInformationNeedsNameAndAreaThenGoesToContacts() throws Exception {
        CompleteInformationActivity info = applyStep("9876500013", "00", "01", "02");
        // Next checks the name first, then the area, each with its own toast.
        click(info.findViewById(R.id.tv_next));
        assertEquals(info.getString(R.string.infoEnterName), lastToast());
        info.etFullName.setText("Asha Rao");
        click(info.findViewById(R.id.tv_next));
        assertEquals(info.getString(R.string.infoChooseAddress), lastToast());

        click(info.tvAddress);
        // Three picker levels, province, city and district, which the field joins with spaces.
        pickArea(info, "Maharashtra", "Mumbai", "Andheri");
        assertEquals("Maharashtra Mumbai Andheri", info.tvAddress.getText().toString());
        click(info.findViewById(R.id.tv_next));
        // The server now holds the name and the district.
        assertEquals("Asha Rao", post("cust/custInfoQuery").get("userName").getAsString());
        assertEquals("Andheri", post("cust/custInfoQuery").get("district").getAsString());
        assertTrue(follow(info) instanceof ContactsActivity);
    }

    @Test
    public void contactsArePickedCheckedAndSaved() throws Exception {
        // Registers AddressBook under the contacts authority, so queries on the picked phone URIs
        // reach it.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        ContactsActivity contacts = applyStep("9876500014", "00", "01", "02", "info");
        click(contacts.tvNext);
        // With no contact picked, next asks for a phone.
        assertEquals(contacts.getString(R.string.contactsChoosePhone), lastToast());

        click(contacts.tvSelectUrgencyContact);
        pickContact(contacts, 1);
        // The second contact is picked by tapping its phone layout.
        click(contacts.layoutOtherPhone);
        pickContact(contacts, 2);
        assertEquals("Ravi Kumar", contacts.etUrgencyName.getText().toString());
        // The number comes back without spaces or dashes: "+91 90000-00011" becomes
        // "+919000000011".
        assertEquals("+919000000011", contacts.etUrgencyPhone.getText().toString());
        click(contacts.tvNext);
        // Both contacts are set but no relation is chosen yet, so next asks for one.
        assertEquals(contacts.getString(R.string.contactsChooseRelation), lastToast());

        click(contacts.tvSelectUrgencyRelation);
        // Relations are chosen by their text in the sheet each tap opens.
        clickText(ShadowDialog.getLatestDialog(), "Parent");
        click(contacts.tvSelectOhterRelation);
        clickText(ShadowDialog.getLatestDialog(), "Friend");
        click(contacts.tvNext);
        assertEquals("1", flags().get("relationFlag").getAsString());
        // Saved contacts set the relation flag, and next goes on to card binding.
        assertEquals("BindCardActivity", follow(contacts).getClass().getSimpleName());
    }

    @Test
    public void authenticationCentreShowsFlagsAndStepsReturnToIt() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home("9876500015");
        click(main.findViewById(R.id.tv_tab_profile));
        click(main.fragments[2].getView().findViewById(R.id.rl_auth_centre));
        AuthenticationActivity auth = follow(main);
        // A new user sees the ID step waiting, with progress at index 0.
        assertEquals(auth.getString(R.string.waitingAuth), auth.tvIdStatus.getText().toString());
        assertEquals(0, auth.pbProgress.selectIndex);
        click(auth.llPersonalInformation);
        // Personal information is refused until the face scan is done, and nothing is started.
        assertEquals(auth.getString(R.string.plzScanFace), lastToast());
        assertNull(shadowOf(auth).getNextStartedActivity());

        // Both photos are uploaded on the server, so the ID screen's next goes on to liveness.
        upload("00");
        upload("01");
        click(auth.llId);
        IDCardActivity id = follow(auth);
        click(id.tvNext);
        LivingRecognitionActivity living = follow(id);
        click(living.btNext);
        returnResult(living);
        // Started from the centre, a finished liveness step closes itself and returns to a new
        // authentication screen, with the ID step succeeded and progress at 1.
        auth = follow(living);
        assertTrue(living.isFinishing());
        assertEquals(auth.getString(R.string.authSucceed), auth.tvIdStatus.getText().toString());
        assertEquals(1, auth.pbProgress.selectIndex);

        click(auth.llPersonalInformation);
        CompleteInformationActivity info = follow(auth);
        info.etFullName.setText("Asha Rao");
        click(info.tvAddress);
        pickArea(info, "Karnataka", "Mysuru", "Vijayanagar");
        click(info.findViewById(R.id.tv_next));
        // Started from the centre, saving personal information just closes the screen without
        // opening contacts.
        assertTrue(info.isFinishing());
        assertNull(shadowOf(info).getNextStartedActivity());
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        click(auth.llContacts);
        ContactsActivity contacts = follow(auth);
        click(contacts.tvSelectUrgencyContact);
        pickContact(contacts, 1);
        click(contacts.tvSelectOhterContact);
        pickContact(contacts, 2);
        // Relations are set as text instead of through the sheet, and next still accepts them and
        // closes the screen.
        contacts.tvSelectUrgencyRelation.setText("Spouse");
        contacts.tvSelectOhterRelation.setText("Colleague");
        click(contacts.tvNext);
        assertTrue(contacts.isFinishing());
        assertNull(shadowOf(contacts).getNextStartedActivity());
        // A new centre screen reads the saved state: all three steps succeeded, progress index 3,
        // and next goes on to card binding.
        auth = start(AuthenticationActivity.class, new Intent());
        assertEquals(auth.getString(R.string.authSucceed), auth.tvPersonalInformation.getText().toString());
        assertEquals(auth.getString(R.string.authSucceed), auth.tvContactsStatus.getText().toString());
        assertEquals(3, auth.pbProgress.selectIndex);
        click(auth.tvNext);
        assertTrue(follow(auth) instanceof BindCardActivity);
    }

    /** Logs in, does the given steps on the server, and taps the Loan tab's apply button. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T applyStep(String phone, String... done) throws Exception {
        // Step names: "02" posts a liveness id, "info" posts the personal information, and
        // anything else is a photo type for upload. For example, ("00", "01", "02") leaves
        // personal information as the first missing step. Because of the unchecked cast, a caller
        // expecting the wrong screen fails where it assigns the result.
        MainActivity main = home(phone);
        for (String step : done) {
            if (step.equals("02")) post("cust/identification", "type", "02", "livenessId", "LIV1");
            else if (step.equals("info")) post("cust/custinfo", "userName", "Asha Rao");
            else upload(step);
        }
        click(((LoanFragment) main.fragments[0]).tvNext);
        return (T) follow(main);
    }

    /** Runs the screen {@code from} started for a result (camera, liveness) and hands its result back. */
    private static void returnResult(Activity from) throws Exception {
        // Builds the started screen from the class named in the intent, runs it through setup
        // (create, start, resume) with that intent, then hands its result code and data back to
        // from.
        Intent asked = asked(from);
        Activity done = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName())
                .asSubclass(Activity.class), asked).setup().get();
        shadowOf(from).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // settle lets the requests that the result triggers finish before the assertions.
        settle();
    }

    /** Taps the named area on each level of the picker that {@code from} opened. */
    private static void pickArea(Activity from, String... names) {
        // Each level is a ProvinceActivity started by the one before, and its row is found by the
        // name's index in areaNames, which must list it. Deeper levels are picked before this
        // level's answer goes back, so answers flow innermost first. For Maharashtra, Mumbai,
        // Andheri, the district level answers the city level, which answers the province level,
        // which answers from.
        Intent asked = asked(from);
        ProvinceActivity level = Robolectric.buildActivity(ProvinceActivity.class, asked).setup().get();
        settle();
        click(level.rvAddress.getChildAt(level.areaNames.indexOf(names[0])));
        if (names.length > 1) pickArea(level, Arrays.copyOfRange(names, 1, names.length));
        shadowOf(from).receiveResult(asked, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
        settle();
    }

    /** The screen {@code from} started last for a result, taken off both lists of started screens. */
    private static Intent asked(Activity from) {
        // A start for a result must already have happened; popping the plain list too keeps a
        // later getNextStartedActivity from returning this same intent.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** The contact picker answers with the phone row the user chose. */
    private static void pickContact(Activity from, long row) {
        // The answer's data is the picker URI with the row id appended, so row 1 resolves to Ravi
        // Kumar in AddressBook.
        Intent asked = asked(from);
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(asked.getData(), row)));
        settle();
    }

    /** The device's address book: phone rows 1 and 2. */
    public static class AddressBook extends ContentProvider {
        /**
         * Name and phone pairs for rows 1 and 2; the numbers keep their spaces and dashes, which
         * the contacts screen strips.
         */
        private static final String[][] PEOPLE = {{"Ravi Kumar", "+91 90000-00011"}, {"Meena Iyer", "90000 00012"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Row ids are 1-based: an id of 2 selects PEOPLE[1], and any id other than 1 or 2
            // throws.
            String[] person = PEOPLE[(int) ContentUris.parseId(uri) - 1];
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            // One row with the requested columns: number and display name are filled, and any
            // other column is null.
            for (String column : projection) {
                row.add(column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? person[1]
                        : column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? person[0] : null);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the single phone item type.
            return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void clickText(Dialog dialog, String text) {
        // The text must be present, since find returns null otherwise and the click then fails.
        click(find(dialog.getWindow().getDecorView(), text));
    }

    private static View find(View view, String text) {
        // Depth-first search for the first TextView whose text equals text exactly, or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void grant(String... permissions) {
        // Grants are made on the application, so they hold for every screen it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Lets this test's requests finish here, not in the next test (whose user they would lack). */
    private static JsonObject flags() throws IOException {
        // The server's identity flags object, with each flag a string such as "0" or "1".
        return post("cust/identificationResult");
    }
}
