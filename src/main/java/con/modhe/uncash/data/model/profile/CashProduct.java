/*
 * Holds a product's id and name and its term options as a list of Prodetail entries, read through
 * getters only.
 */
package con.modhe.uncash.data.model.profile;

import con.modhe.uncash.data.model.BaseModel;
import java.util.List;

/**
 * A loan product from product/queryProduct with its term options.
 */
public class CashProduct extends BaseModel {
    public String productId;
    public String productName;
    public List<Prodetail> prodetailList;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<Prodetail> getProdetailList() {
        return prodetailList;
    }
}
