/*
 * The dialog's views are built in code in onCreateView, which keeps references to the picture and
 * the input field. refreshCode draws a fresh code into that picture; checkCode compares the typed
 * text against the current code and either calls the onVerified hook or starts again with a new
 * code. Subclasses override onVerified to report success. The code, its picture and the random
 * source are shared state between these methods.
 */
package dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.SecureRandom;

import app.ui.BaseDialogFragment;
import con.modhe.uncash.R;

/**
 * A picture-code check for the phone number given as the "mobile" argument. The dialog draws a
 * random code into a picture (a tap on the picture draws a new one); the user types it, and a
 * matching entry (case ignored) closes the dialog and calls onVerified. A wrong entry shows an
 * error and a new code. Cancel closes the dialog without verifying.
 */
public class VerifyDialog extends BaseDialogFragment {
    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    /**
     * With 32 characters, four positions give 32^4 = 1,048,576 possible codes.
     */
    private static final int CODE_LENGTH = 4;

    /**
     * Holds only the latest code: each refresh replaces it, so an older picture stops matching.
     */
    public String code;
    public ImageView ivCode;
    public EditText etCode;
    /**
     * One generator supplies the characters, the noise lines, the colours and the glyph rotations.
     */
    public SecureRandom random = new SecureRandom();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(12));
        root.setBackgroundColor(Color.WHITE);

        // Without arguments, or with an empty number, no phone line is shown.
        String mobile = getArguments() == null ? null : getArguments().getString("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            TextView tvMobile = new TextView(getContext());
            tvMobile.setText(mobile);
            tvMobile.setGravity(Gravity.CENTER);
            tvMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            root.addView(tvMobile);
        }

        ivCode = new ImageView(getContext());
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCode();
            }
        });
        // The same 120x44dp size that refreshCode draws, so the bitmap shows at one-to-one scale.
        LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(dp(120), dp(44));
        codeParams.gravity = Gravity.CENTER_HORIZONTAL;
        codeParams.topMargin = dp(12);
        root.addView(ivCode, codeParams);

        etCode = new EditText(getContext());
        etCode.setHint(R.string.imageCodeHint);
        etCode.setSingleLine(true);
        // The suggestions flag keeps the keyboard from proposing or altering words in the entry.
        etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        root.addView(etCode, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button btnCancel = new Button(getContext());
        btnCancel.setText(android.R.string.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button btnOk = new Button(getContext());
        btnOk.setText(android.R.string.ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });
        buttons.addView(btnCancel);
        buttons.addView(btnOk);
        root.addView(buttons);

        // Must run after ivCode exists, since refreshCode writes its bitmap into it.
        refreshCode();
        return root;
    }

    private void checkCode() {
        // Surrounding spaces are trimmed and case is ignored, so " ab3k" matches "AB3K".
        String input = etCode.getText().toString().trim();
        if (code != null && code.equalsIgnoreCase(input)) {
            // The dialog closes before the hook runs, so a subclass's listener acts with the
            // dialog already dismissed.
            dismiss();
            onVerified();
        } else {
            // A failed try clears the field, shows the error and draws a new code, so every retry
            // is against a fresh picture.
            etCode.setText("");
            etCode.setError(getString(R.string.imageCodeWrong));
            refreshCode();
        }
    }

    /**
     * Called once the typed code matches. Subclasses report it.
     */
    protected void onVerified() {
    }

    private void refreshCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        code = builder.toString();
        ivCode.setImageBitmap(drawCode(code, dp(120), dp(44)));
    }

    private Bitmap drawCode(String text, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Noise lines make the code harder to read by machine.
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i < 5; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width),
                    random.nextInt(height), paint);
        }
        // The glyphs are 60% of the picture height; at density 2 the 44dp height is 88px, which
        // gives about 52.8px text.
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        // Width is split into length+1 slots. For 240px and four characters the step is 48, so the
        // glyphs start at x = 24, 72, 120 and 168.
        float step = width / (float) (text.length() + 1);
        for (int i = 0; i < text.length(); i++) {
            paint.setColor(randomColor());
            float x = step * (i + 0.5f);
            // Baseline at 70% of the height; with text 60% tall, the glyphs sit roughly centred
            // vertically.
            float y = height * 0.7f;
            canvas.save();
            // A tilt from -20 to 19 degrees around the glyph's start point; save and restore keep
            // one glyph's rotation from carrying over to the next.
            canvas.rotate(random.nextInt(40) - 20, x, y);
            canvas.drawText(String.valueOf(text.charAt(i)), x, y, paint);
            canvas.restore();
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays within 0–149, well below the 238 grey of the background, so lines and
        // glyphs stay darker than it.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
