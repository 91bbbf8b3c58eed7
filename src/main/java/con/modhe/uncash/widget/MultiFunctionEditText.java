package con.modhe.uncash.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text for codes and account numbers, which users often type with spaces between groups.
 * getTextWithoutSpace gives the text with every whitespace character removed.
 */
public class MultiFunctionEditText extends AppCompatEditText {

    public MultiFunctionEditText(Context context) {
        super(context);
    }

    public MultiFunctionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiFunctionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTextWithoutSpace() {
        return getText() == null ? "" : getText().toString().replaceAll("\\s", "");
    }
}
