/*
 * Forwards the result of a data sync, delivered as broadcast extras, to the lending backend as a
 * POST tagged with the stored user's token and id. Each extra is read, logged and sent as a string
 * parameter. The request is sent without waiting for a reply, and the response is only logged. Any
 * exception raised while building the request is caught and printed, so the receiver never
 * crashes.
 */
package con.modhe.uncash.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;

import logging.LogUtils;

import request.HttpRequest;

public class EpochDataSyncReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            String SyncedMsg = intent.getStringExtra("SyncedMsg");
            String SyncedBorrowId = intent.getStringExtra("SyncedBorrowId");
            String SyncedType = intent.getStringExtra("SyncedType");
            // Missing extras default to false and 0, so the server cannot tell an absent state or
            // code from a real false or 0; absent strings stay null.
            boolean SyncedState = intent.getBooleanExtra("SyncedState", false);
            int SyncedCode = intent.getIntExtra("SyncedCode", 0);
            LogUtils.log("SyncedBorrowId:" + SyncedBorrowId + "   同步状态: " + SyncedState + ",  code: " + SyncedCode +"" +
                    ",   msg: " + SyncedMsg + ",   type: " + SyncedType);
            // If no user comes back, the getToken call below throws a NullPointerException, which
            // the outer catch handles, and no request is sent.
            User user = UserManager.getUser(context);
            // The same token goes out both as a header and as a form parameter; booleans and ints
            // are turned into strings by appending an empty string.
            HttpRequest request = HttpManager.post("https://app.lending.example/api/app/callback/epochSdkCallBack").headers("token", user.getToken())
                    .params("token", user.getToken())
                    .params("userId", user.getUserId())
                    .params("syncedMsg", SyncedMsg)
                    .params("syncedBorrowId", SyncedBorrowId)
                    .params("syncedType", SyncedType)
                    .params("syncedState", SyncedState + "")
                    .params("syncedCode",  SyncedCode + "");

            request.execute(new ApiCallback<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onSuccess(String s) {
                    LogUtils.log("SyncedBorrowId:");

                }

                // Errors are swallowed, so a failed callback is neither retried nor logged.
                @Override
                public void onError(ApiException e) {

                }
            });
        } catch (Exception e) {
            LogUtils.log("SyncedBorrowId:ExceptionExceptionException");
            e.printStackTrace();
        }

    }
}
