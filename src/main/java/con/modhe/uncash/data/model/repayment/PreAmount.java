/*
 * Pairs the amount expected to arrive with the amount paid out, both as strings with plain getters
 * and setters. Neither value is computed from the other here.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

/**
 * 预到款数额
 */
public class PreAmount extends BaseModel {
    public String preAmount;          // 预到账数额
    public String disbursalAmount;    // 出账金额

    public String getDisbursalAmount() {
        return disbursalAmount;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public void setDisbursalAmount(String disbursalAmount) {
        this.disbursalAmount = disbursalAmount;
    }

    public void setPreAmount(String preAmount) {
        this.preAmount = preAmount;
    }
}
