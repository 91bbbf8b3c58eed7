/*
 * Opens screens one at a time through their static start methods or a bare intent, and checks each
 * screen's fields, buttons and results apart from the rest of the app. A plain Activity from
 * caller() acts as the starter, so the request code and the returned intent of
 * startActivityForResult can be read from its shadow. Taps go through click(), which drains the
 * main looper after each one. Permission answers and activity results are delivered by hand
 * through Robolectric's shadows.
 */
package con.modhe.uncash;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ai.advance.liveness.sdk.activity.LivenessActivity;
import ai.advance.liveness.sdk.activity.ResultActivity;
import con.modhe.uncash.data.model.profile.Identification;
import con.modhe.uncash.ui.auth.view.AadhaarFontActivity;
import con.modhe.uncash.ui.auth.view.CreditAuthActivity;
import con.modhe.uncash.ui.auth.view.IDCardConfirmDialogFragment;
import con.modhe.uncash.ui.auth.view.IDCardFailActivity;
import con.modhe.uncash.ui.auth.view.KTPCardActivity;
import con.modhe.uncash.ui.information.RealNameActivity;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.profile.activity.UserCenterActivity;
import con.modhe.uncash.ui.repayment.view.SubmitSuccessDialogFragment;

import static con.modhe.uncash.IdentityStepsTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: screens that nothing in the first commit opens, each from its own starter or intent. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneScreensTest extends AppTestSupport {

    private static Activity caller() {
        // A bare framework Activity, set up to resumed and with no layout; it serves only as the
        // starter and the receiver of results.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps a view and lets ButterKnife's debounce reset, as it does between a user's taps. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void ocrResultScreensFillTheirFieldsFromTheIdentification() throws Exception {
        Identification id = new Identification();
        id.idNumber = "3171234567890001";
        id.name = "Budi Santoso";
        id.bloodType = "O";
        id.religion = "Islam";
        id.gender = "Laki-laki";
        id.birthday = "Jakarta, 17-08-1990";
        id.rtrw = "001/002";
        id.occupation = "Karyawan";
        id.province = "DKI Jakarta";
        id.city = "Jakarta Selatan";
        id.village = "Kebayoran";
        id.nationality = "WNI";
        id.expiryDate = "Seumur hidup";
        id.maritalStatus = "Kawin";
        id.address = "Jl. Sudirman 1";
        Activity from = caller();
        // Request code 7 is passed on to startActivityForResult, which the next assertion reads
        // back from the caller's shadow.
        KTPCardActivity.start(from, 7, id);
        assertEquals(7, shadowOf(from).peekNextStartedActivityForResult().requestCode);
        KTPCardActivity ktp = follow(from);
        assertEquals(ktp.getString(R.string.kipTitle), text(ktp.tbTvTitile));
        // Fields and values are paired by index, so both arrays must keep the same order and
        // length.
        TextView[] fields = {ktp.etNik, ktp.etName, ktp.etBloodType, ktp.etReligion, ktp.etGender,
                ktp.etPlaceDateOfBirth, ktp.etRtRw, ktp.etOccupation, ktp.etProvince, ktp.etCity, ktp.etVillage,
                ktp.etNationality, ktp.etExpiryDate, ktp.etMaritalStatus, ktp.etAddress};
        String[] values = {id.idNumber, id.name, id.bloodType, id.religion, id.gender, id.birthday, id.rtrw,
                id.occupation, id.province, id.city, id.village, id.nationality, id.expiryDate, id.maritalStatus,
                id.address};
        for (int i = 0; i < fields.length; i++) assertEquals(values[i], text(fields[i]));
        // Editing one field before next shows the result is read back from the views: the name
        // comes back changed while the untouched address comes back as given.
        ktp.etName.setText("Budi S.");
        click(ktp.tvNext);
        assertTrue(ktp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ktp).getResultCode());
        assertEquals("Budi S.", returned(ktp).name);
        assertEquals(id.address, returned(ktp).address);

        Identification aadhaar = new Identification();
        aadhaar.name = "Asha Verma";
        aadhaar.idNumber = "2345 6789 0123";
        AadhaarFontActivity.start(from, 8, aadhaar);
        AadhaarFontActivity font = follow(from);
        assertEquals("Asha Verma", text(font.etName));
        assertEquals("2345 6789 0123", text(font.etIdNumber));
        // Back finishes the screen; a fresh instance is started for the edit path because a
        // finishing activity cannot be used again.
        click(font.imgBack);
        assertTrue(font.isFinishing());
        AadhaarFontActivity.start(from, 8, aadhaar);
        font = follow(from);
        font.etIdNumber.setText("2345 6789 0124");
        click(font.tvNext);
        assertTrue(font.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(font).getResultCode());
        assertEquals("2345 6789 0124", returned(font).idNumber);
    }

    private static Identification returned(Activity screen) {
        // Reads the Identification stored under the identification extra of the result; a screen
        // that set no result intent makes this throw.
        return (Identification) shadowOf(screen).getResultIntent().getSerializableExtra("identification");
    }

    @Test
    public void failAndCreditScreensCloseFromBothButtons() throws Exception {
        // Started directly with an empty intent; the back arrow and the other button each finish
        // the screen, so each needs its own instance.
        IDCardFailActivity fail = start(IDCardFailActivity.class, new Intent());
        click(fail.imgBack);
        assertTrue(fail.isFinishing());
        fail = start(IDCardFailActivity.class, new Intent());
        click(fail.loadingLayoutAgainWarrantyBtn);
        assertTrue(fail.isFinishing());

        Activity from = caller();
        CreditAuthActivity.start(from);
        CreditAuthActivity credit = follow(from);
        // Tapping llZhima leaves the screen open; only back and next close it.
        click(credit.llZhima);
        assertFalse(credit.isFinishing());
        click(credit.imgBack);
        assertTrue(credit.isFinishing());
        CreditAuthActivity.start(from);
        credit = follow(from);
        click(credit.tvNext);
        assertTrue(credit.isFinishing());
    }

    @Test
    public void dialogFragmentsShowTheirViewsAndSubmitSuccessOpensMainAfterFourSeconds() {
        AppCompatActivity host = start(IDCardFailActivity.class, new Intent());
        IDCardConfirmDialogFragment confirm = new IDCardConfirmDialogFragment();
        confirm.show(host.getSupportFragmentManager(), "confirm");
        // show() commits the fragment asynchronously, so the looper is drained before the dialog
        // and its views exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.getDialog().isShowing());
        assertEquals(host, confirm.context);
        assertEquals(host.getString(R.string.idcard_confirm_title), text(confirm.tvTitle));
        assertTrue(confirm.llIdCardInfo.isShown() && confirm.tvCancel.isShown() && confirm.tvConfirm.isShown()
                && confirm.ivClose.isShown() && confirm.tvName.isShown() && confirm.tvCardNumber.isShown());

        SubmitSuccessDialogFragment success = new SubmitSuccessDialogFragment();
        success.show(host.getSupportFragmentManager(), "success");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = success.getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(success.ivGif.isShown());
        // At 3900 ms nothing has been started yet; 100 ms more reaches 4000 ms, when main is
        // started with CLEAR_TOP and the dialog is dismissed, which pins the delay to four seconds
        // on the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(host).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void realNameRunsLivenessAfterCameraPermissionAndShowsDialogWhenDenied() throws Exception {
        Activity from = caller();
        RealNameActivity.start(from);
        RealNameActivity realName = follow(from);
        realName.findViewById(R.id.liveness_button).performClick();
        // The button only asks for the camera permission; Robolectric records the request on the
        // shadow but does not answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(realName).getLastRequestedPermission();
        assertEquals(RealNameActivity.REQUEST_PERMISSION, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // The grant is set on the application and the callback is invoked by hand; the screen then
        // starts the liveness activity for a result.
        shadowOf(realName.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        realName.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult liveness = shadowOf(realName).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), liveness.intent.getComponent().getClassName());
        assertEquals(RealNameActivity.REQUEST_LIVENESS, liveness.requestCode);
        // Under Robolectric the liveness activity finishes at once with RESULT_OK; its result
        // intent is handed back to the real-name screen, which then opens ResultActivity.
        LivenessActivity sdk = Robolectric.buildActivity(LivenessActivity.class, liveness.intent).setup().get();
        assertTrue(sdk.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).getResultCode());
        shadowOf(realName).receiveResult(liveness.intent, Activity.RESULT_OK, shadowOf(sdk).getResultIntent());
        ShadowActivity.IntentForResult result = shadowOf(realName).getNextStartedActivityForResult();
        assertEquals(ResultActivity.class.getName(), result.intent.getComponent().getClassName());

        // The denial path uses a fresh screen; the permission is denied on the application and the
        // callback reports DENIED, so the screen shows its no-camera dialog.
        shadowOf(realName.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        RealNameActivity.start(from);
        realName = follow(from);
        realName.findViewById(R.id.liveness_button).performClick();
        realName.onRequestPermissionsResult(RealNameActivity.REQUEST_PERMISSION,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        assertTrue(visibleTexts(denied.getWindow().getDecorView())
                .contains(realName.getString(R.string.liveness_no_camera_permission)));
        // The dialog's positive button also closes the real-name screen.
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(realName.isFinishing());
    }

    @Test
    public void userCenterShowsToolbarAndVersionDialogWhoseSecondActionDismissesIt() {
        UserCenterActivity center = start(UserCenterActivity.class, new Intent());
        assertTrue(center.toolbar.isShown());
        assertEquals(center.getString(R.string.user_center), center.toolbar.getTitle().toString());
        // The version dialog appears as soon as the screen starts, with no tap needed.
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version.isShowing());
        // The first action leaves the dialog showing; only the second, found by its label through
        // clickText, dismisses it.
        clickText(version, "立即更新");
        assertTrue(version.isShowing());
        clickText(version, "稍后更新");
        assertFalse(version.isShowing());
    }
}
