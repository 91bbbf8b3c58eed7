package con.modhe.uncash.utils.theme;

public class SignUtils {

    /**
     * True when the given theme resource id is unset (0).
     */
    public boolean getSingInfo(int theme) {
        return theme == 0;
    }
}
