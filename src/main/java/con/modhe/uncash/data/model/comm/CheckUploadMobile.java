/*
 * Carries one isExist string, stored as received without being converted to a boolean.
 */
package con.modhe.uncash.data.model.comm;

public class CheckUploadMobile {

    public String isExist ;

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }
}
