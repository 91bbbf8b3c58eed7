/*
 * Gathers two emergency contacts and posts them to cust/contacts. Tapping a contact's label or
 * phone row starts the system phone picker, and the request code says which contact it fills.
 * onActivityResult reads the chosen name and number and writes them into that contact's fields.
 * Relations come from an action sheet built over the contactRelations string array and are written
 * straight into the tapped text view. submitContacts reads everything back from the views and
 * checks phones, then names, then relations, before sending all six values. The views are the only
 * state shared between picking and submitting.
 */
package con.modhe.uncash.ui.auth.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.actionSheet.ActionSheetHelper;
import con.modhe.uncash.widget.actionSheet.ActionSheetPlus;

import java.util.Arrays;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * Emergency contacts: an urgency contact and an other contact, each picked from the device
 * contacts with a relation chosen from a list, then saved.
 */
public class ContactsActivity extends BaseActivity {
    /**
     * The request codes tell onActivityResult which contact's fields get the picked name and
     * number.
     */
    public static final int REQUEST_URGENCY_CONTACT = 2001;
    public static final int REQUEST_OTHER_CONTACT = 2002;

    /**
     * Fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.tv_select_urgency_contact)
    public TextView tvSelectUrgencyContact;
    @BindView(R.id.tv_select_urgency_relation)
    public TextView tvSelectUrgencyRelation;
    @BindView(R.id.et_urgency_name)
    public EditText etUrgencyName;
    /**
     * Typed as TextView. Its text comes from the contact picker and is read back at submit.
     */
    @BindView(R.id.et_urgency_phone)
    public TextView etUrgencyPhone;
    @BindView(R.id.tv_select_ohter_contact)
    public TextView tvSelectOhterContact;
    @BindView(R.id.tv_select_ohter_relation)
    public TextView tvSelectOhterRelation;
    @BindView(R.id.et_ohter_name)
    public EditText etOhterName;
    @BindView(R.id.et_other_phone)
    public TextView etOtherPhone;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.layout_urgency_phone)
    public LinearLayout layoutUrgencyPhone;
    @BindView(R.id.layout_other_phone)
    public LinearLayout layoutOtherPhone;

    /**
     * Created in onCreate and reused for each relation list.
     */
    public ActionSheetHelper actionSheetHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        tbTvTitile.setText(R.string.contact1);
        actionSheetHelper = new ActionSheetHelper(this);
    }

    /**
     * For the other contact, its phone field itself also opens the picker. For the urgency
     * contact, only its label and phone row do.
     */
    @OnClick({R.id.img_back, R.id.tv_select_urgency_contact, R.id.tv_select_urgency_relation,
            R.id.tv_select_ohter_contact, R.id.tv_select_ohter_relation, R.id.et_other_phone,
            R.id.tv_next, R.id.layout_urgency_phone, R.id.layout_other_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_select_urgency_contact:
            case R.id.layout_urgency_phone:
                pickContact(REQUEST_URGENCY_CONTACT);
                break;
            case R.id.tv_select_ohter_contact:
            case R.id.layout_other_phone:
            case R.id.et_other_phone:
                pickContact(REQUEST_OTHER_CONTACT);
                break;
            case R.id.tv_select_urgency_relation:
                showRelationList(tvSelectUrgencyRelation);
                break;
            case R.id.tv_select_ohter_relation:
                showRelationList(tvSelectOhterRelation);
                break;
            case R.id.tv_next:
                submitContacts();
                break;
        }
    }

    private void pickContact(int requestCode) {
        // Picking from Phone.CONTENT_URI returns the URI of a single phone row, so the query below
        // gets that number rather than the whole contact.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both contacts' fields as they were.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode != REQUEST_URGENCY_CONTACT && requestCode != REQUEST_OTHER_CONTACT) {
            return;
        }
        String name = null;
        String phone = null;
        Uri uri = data.getData();
        Cursor cursor = null;
        try {
            // Only two columns are requested, so index 0 below is the name and index 1 the number.
            cursor = getContentResolver().query(uri, new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            // Only the first row is read, because the picked URI names one phone row.
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                phone = cursor.getString(1);
            }
        } catch (Exception e) {
            // A failing query is logged and leaves phone null, which the check below turns into a
            // toast.
            e.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is released on an error too.
            if (cursor != null) {
                cursor.close();
            }
        }
        // A contact without a number is rejected, and neither field changes. The name is not
        // checked, so a null name is set as empty text.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.contactsNoPhone);
            return;
        }
        // Numbers come as the user typed them in the address book; only spaces and dashes go.
        phone = phone.replace(" ", "").replace("-", "");
        // Any other request code was already filtered out, so the else branch means the other
        // contact.
        if (requestCode == REQUEST_URGENCY_CONTACT) {
            etUrgencyName.setText(name);
            etUrgencyPhone.setText(phone);
        } else {
            etOhterName.setText(name);
            etOtherPhone.setText(phone);
        }
    }

    private void showRelationList(final TextView target) {
        // Read fresh on each tap. The position passed by the sheet indexes this same list.
        final List<String> relations = Arrays.asList(getResources().getStringArray(R.array.contactRelations));
        actionSheetHelper.showActionSheetList(relations, new ActionSheetHelper.ActionSheetListener() {
            // Dismissing or cancelling the sheet changes nothing, and the view keeps its previous
            // relation.
            @Override
            public void onDismiss(ActionSheetPlus actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheetPlus actionSheet, View clickedView, int pos) {
                // This shown text is exactly what submitContacts later sends as the relation.
                target.setText(relations.get(pos));
            }
        });
    }

    private void submitContacts() {
        // Every value is read from the views at submit time and trimmed, so an entry of only
        // whitespace counts as empty.
        String urgencyName = etUrgencyName.getText().toString().trim();
        String urgencyPhone = etUrgencyPhone.getText().toString().trim();
        String urgencyRelation = tvSelectUrgencyRelation.getText().toString().trim();
        String otherName = etOhterName.getText().toString().trim();
        String otherPhone = etOtherPhone.getText().toString().trim();
        String otherRelation = tvSelectOhterRelation.getText().toString().trim();
        // The checks run in the order phone, name, relation, and only the first failure is shown.
        // For example, with a phone missing and both names empty, the phone message appears.
        if (TextUtils.isEmpty(urgencyPhone) || TextUtils.isEmpty(otherPhone)) {
            showToast(R.string.contactsChoosePhone);
            return;
        }
        if (TextUtils.isEmpty(urgencyName) || TextUtils.isEmpty(otherName)) {
            showToast(R.string.contactsEnterName);
            return;
        }
        if (TextUtils.isEmpty(urgencyRelation) || TextUtils.isEmpty(otherRelation)) {
            showToast(R.string.contactsChooseRelation);
            return;
        }
        // As in the personal-information step, the token goes both as a header and as a parameter.
        User user = getLoginUser();
        HttpManager.post("cust/contacts")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("urgencyName", urgencyName)
                .params("urgencyPhone", urgencyPhone)
                .params("urgencyRelation", urgencyRelation)
                .params("otherName", otherName)
                .params("otherPhone", otherPhone)
                .params("otherRelation", otherRelation)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Hidden again in onError on failure or in onCompleted after success.
                        showProgress();
                    }

                    // Action type "02" came from the authentication centre, which is still below
                    // this screen; the apply flow goes on to the bank card.
                    @Override
                    public void onSuccess(String result) {
                        if (!"02".equals(UserManager.getSubmitOrder(ContactsActivity.this).getActionType())) {
                            BindCardActivity.start(ContactsActivity.this);
                        }
                        // Finished in both cases, so going back from the next screen skips this
                        // form.
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // After a failure only onError runs, so progress is hidden here. The
                        // entered contacts stay in place for a retry.
                        dismissProgress();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }
                });
    }
}
