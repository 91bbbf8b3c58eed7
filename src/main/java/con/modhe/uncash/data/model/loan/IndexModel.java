/*
 * Every field is kept as the string received, even the amount, the day counts and the repay flag.
 * Only getters are offered, so nothing here parses or checks the values. An empty or null orderId
 * is what marks the state with no open order, and the other order fields then carry no meaning.
 */
package con.modhe.uncash.data.model.loan;

import con.modhe.uncash.data.model.BaseModel;

/**
 * Home state from anon/index: the credit amount, or the open order (orderId non-empty).
 */
public class IndexModel extends BaseModel {
    public String orderId;
    public String creditAmount;
    public String duration;
    public String orderNo;
    public String approvalStatusDesc;
    public String repayFlag;
    public String applyDate;
    public String repaymentDate;
    public String overdueDays;
    public String desc;

    public String getOrderId() {
        return orderId;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getDuration() {
        return duration;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApprovalStatusDesc() {
        return approvalStatusDesc;
    }

    public String getRepayFlag() {
        return repayFlag;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public String getDesc() {
        return desc;
    }
}
