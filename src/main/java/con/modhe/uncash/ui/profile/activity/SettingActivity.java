/*
 * Settings screen with a title bar and rows for going back, changing the password, picking a
 * language and logging out, all dispatched from onViewClicked. Next to this sits location code in
 * two styles: a GoogleApiClient that buildApiClient creates and requestLocationPermission connects
 * once the location permission group is granted, with onConnected reading and logging the last
 * known position, and a FusedLocationProviderClient query in requestLastLocation that logs its
 * task. The client has to be built before the permission result arrives, otherwise a grant returns
 * early and skips both the connect and its toast. The activity itself serves as the client's
 * connection and failure callbacks.
 */
package con.modhe.uncash.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import con.modhe.uncash.R;
import con.modhe.uncash.ui.comm.SetLanguageActivity;
import con.modhe.uncash.utils.GsonUtil;
import con.modhe.uncash.utils.UserManager;

import io.reactivex.functions.Consumer;

import app.ui.BaseActivity;

import permission.PermissionUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import permission.PermissionHelper;

public class SettingActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;

    /**
     * Null until buildApiClient runs; getApiClient, requestLocationPermission and onConnected all
     * read it.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Last known position stored by onConnected; null until then, and also null when the provider
     * has none.
     */
    public Location location;
    public FusedLocationProviderClient fusedLocationClient;
    public PermissionHelper rxPermissions;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tbTvTitile.setText(getString(R.string.setting));


    }

    private void requestLocationPermission() {
        // A new helper is made on each call and kept in the field; the request covers the
        // permissions PermissionUtil lists for the location group, and the subscriber receives one
        // Boolean for the whole request.
        rxPermissions = new PermissionHelper(this);
        //进行权限请求
        rxPermissions
                .request(PermissionUtil.getGroupPermissions("android.permission-group.LOCATION"))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // googleApiClient stays null until buildApiClient builds it, so
                            // connecting is skipped until then.
                            if (getApiClient(SettingActivity.this) == null) {
                                return;
                            }
                            getApiClient(SettingActivity.this).connect();
                            // The toast says locating has started, and it shows only when connect
                            // was actually called.
                            showToast("开始定位");
                        } else {
                            // On refusal a toast says permission is missing and some features
                            // won't work; nothing else changes.
                            showToast("未授权权限，部分功能不能使用");
                        }
                    }
                });

    }

    public static GoogleApiClient getApiClient(SettingActivity settingActivity) {
        return settingActivity.googleApiClient;
    }

    public void buildApiClient() {
        // The null check prevents a second build, since enableAutoManage allows one auto-managed
        // client per client id in an activity; auto-management ties connecting and disconnecting
        // to the activity's start and stop.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    // 0 为 clientId
                    .enableAutoManage(this, 0, this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
        }
    }

    @OnClick({R.id.img_back, R.id.rl_change_password, R.id.rl_set_language,R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // The saved user is cleared through UserManager before the login screen opens.
                UserManager.logout(this);
                openLoginActivity();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_change_password:
                ChangePasswordActivity.start(this);
                break;
            case R.id.rl_set_language:
                // There is no break here, so control falls into default, which only breaks; the
                // result is the same.
                SetLanguageActivity.start(this);
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void requestLastLocation() {

        // getLastLocation gives a cached position and can complete with a null result; listeners
        // added with this activity are removed when it stops.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        Log.d("okhttp", "=============addOnCompleteListener====1.2============"+ GsonUtil.createGsonString(task));
                    }
                })
        .addOnFailureListener(this, new OnFailureListener() {

            @Override
            public void onFailure(@NonNull Exception e) {

            }
        })
        .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {


        }});
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        Log.d("okhttp", "=============onConnected================");
        // Reads through the older FusedLocationApi on the connected client; the result overwrites
        // the location field, null included.
        location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        Log.d("okhttp", "=============onConnected====1============");
        Log.d("okhttp", "=============onConnected====1.2============"+ GsonUtil.createGsonString(location));
        if (location != null) {
            Log.d("okhttp", "=============onConnected====2============");
            Log.d("okhttp", "=============onConnected====3============");
            Log.d("okhttp", "定位信息： " + location.getLongitude() + "         " + location.getLatitude());
            Log.d("okhttp", "=============onConnected====4============");
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is only logged, and so is a failed connection below.
        Log.d("okhttp", "=============onConnectionSuspended================");

    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("okhttp", "=============connectionResult================");

    }


}
