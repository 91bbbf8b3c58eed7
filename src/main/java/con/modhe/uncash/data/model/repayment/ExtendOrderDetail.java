/*
 * Holds one extension order: its id, apply date, end date, day count and repayment amount. All are
 * strings, reached either as public fields or through matching getters and setters that assign
 * without checks.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

public class ExtendOrderDetail extends BaseModel {
    /**
     * Dates are stored as text in whatever form is supplied, so ordering them or counting days
     * needs parsing first; extendDuration is likewise a string.
     */
    public String extendEndDate;        // 展期到期日
    public String extendDuration;       // 展期天数
    public String applyDate;            // 展期申请日期
    public String repaymentAmt;         // 展期还款金额
    public String orderId;              // 展期订单号

    public String getApplyDate() {
        return applyDate;
    }

    public String getExtendDuration() {
        return extendDuration;
    }

    public String getExtendEndDate() {
        return extendEndDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRepaymentAmt() {
        return repaymentAmt;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setExtendDuration(String extendDuration) {
        this.extendDuration = extendDuration;
    }

    public void setExtendEndDate(String extendEndDate) {
        this.extendEndDate = extendEndDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRepaymentAmt(String repaymentAmt) {
        this.repaymentAmt = repaymentAmt;
    }
}
