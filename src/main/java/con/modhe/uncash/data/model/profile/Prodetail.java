package con.modhe.uncash.data.model.profile;

import con.modhe.uncash.data.model.BaseModel;
import java.math.BigDecimal;

/**
 * One term option of a product: term in days, amount range, daily interest rate and
 * processing-fee rate (decimal strings, e.g. "0.001").
 */
public class Prodetail extends BaseModel {
    public String detailId;
    public String duration;
    public BigDecimal minCreditAmount;
    public BigDecimal maxCreditAmount;
    public String interestRate;
    public String serviceRate;

    public String getDetailId() {
        return detailId;
    }

    public String getDuration() {
        return duration;
    }

    public BigDecimal getMinCreditAmount() {
        return minCreditAmount;
    }

    public BigDecimal getMaxCreditAmount() {
        return maxCreditAmount;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getServiceRate() {
        return serviceRate;
    }
}
