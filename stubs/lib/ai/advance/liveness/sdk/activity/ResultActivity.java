package ai.advance.liveness.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ai.advance.liveness.lib.LivenessResult;

/**
 * Stand-in for the face-liveness SDK's result screen (a small stand-in): it shows the last
 * detection's outcome; "Try again" returns RESULT_OK, "Done" (or back) returns RESULT_CANCELED.
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(LivenessResult.isSuccess()
                ? "Liveness passed: " + LivenessResult.getLivenessId()
                : "Liveness failed: " + LivenessResult.getErrorMsg());
        layout.addView(text);
        layout.addView(button("Try again", RESULT_OK));
        layout.addView(button("Done", RESULT_CANCELED));
        setContentView(layout);
    }

    private Button button(String label, final int result) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(result);
                finish();
            }
        });
        return button;
    }
}
