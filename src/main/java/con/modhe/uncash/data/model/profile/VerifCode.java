/*
 * Holds the SMS verification code string returned by the server.
 */
package con.modhe.uncash.data.model.profile;

import con.modhe.uncash.data.model.BaseModel;

public class VerifCode extends BaseModel {
    public String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}
