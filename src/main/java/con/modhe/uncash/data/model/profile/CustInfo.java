/*
 * Holds the customer's name from the profile query, read through its getter only.
 */
package con.modhe.uncash.data.model.profile;

import con.modhe.uncash.data.model.BaseModel;

/**
 * Customer information from cust/custInfoQuery.
 */
public class CustInfo extends BaseModel {
    public String userName;

    public String getUserName() {
        return userName;
    }
}
