package ai.advance.liveness.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.LivenessResult;

/**
 * Stand-in for the face-liveness SDK's detection screen (a small stand-in; the camera check is a
 * device): it records a detection at once, passed when the SDK was set up, and returns
 * RESULT_OK. The outcome is read through {@link LivenessResult}.
 */
public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean ready = GuardianLivenessDetectionSDK.isInitialized();
        LivenessResult.record(ready, ready ? null : "GuardianLivenessDetectionSDK is not initialised");
        setResult(RESULT_OK);
        finish();
    }
}
