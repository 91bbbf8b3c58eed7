/*
 * Read-only holder for one bound card's bank and card details, including the logo URL and IFSC
 * code. All values are strings as received, and the card number is not masked or formatted here.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

/**
 * A bound bank card from cust/bankCardList.
 */
public class Bankcard extends BaseModel {
    public String bankCode;
    public String cardNo;
    public String logoUrl;
    public String bankName;
    public String ifscCode;

    public String getBankCode() {
        return bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }
}
