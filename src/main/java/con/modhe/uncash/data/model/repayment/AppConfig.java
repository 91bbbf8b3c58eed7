package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

/**
 * One entry of anon/getAppConfig: code sent back to the server, value shown.
 */
public class AppConfig extends BaseModel {
    public String code;
    public String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
