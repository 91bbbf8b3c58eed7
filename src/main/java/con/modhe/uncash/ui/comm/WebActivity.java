package con.modhe.uncash.ui.comm;

import android.content.Context;
import android.content.Intent;

/**
 * 网页
 */

public class WebActivity extends BaseWebActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Returns the "url" extra that start() stores, so both must use the same key; it is null when
     * the activity was started without that extra.
     */
    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
