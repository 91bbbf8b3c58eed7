package con.modhe.uncash.data.model.profile;

import con.modhe.uncash.data.model.BaseModel;

/**
 * The logged-in user returned by login/loginForSms; token and userId go with every request.
 */
public class User extends BaseModel {
    public String token;
    public String userId;
    public String phone;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
