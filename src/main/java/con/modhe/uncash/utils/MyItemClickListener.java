/*
 * Callback for a tapped list item: its view and position.
 */
package con.modhe.uncash.utils;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
