/*
 * Entry screen: it sets the splash layout, starts MainActivity and finishes at once, so back from
 * the main screen does not return here.
 */
package con.modhe.uncash.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import app.ui.BaseActivity;

import con.modhe.uncash.R;
import con.modhe.uncash.ui.main.MainActivity;

import androidx.annotation.Nullable;

/**
 * Launcher: opens the main screen and closes.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
