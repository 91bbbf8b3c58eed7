/*
 * Summarises one loan order for a list: order id, apply date and duration, amount, and status
 * fields. Each status code (approvalStatus, overdueStatus, loanStatus) sits beside a Desc field
 * holding display text, so logic should branch on the code and show the Desc. Settlement has only
 * its description here. All fields are public strings with plain getters and setters.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

public class Order extends BaseModel {
    /**
     * Status codes are strings, so test them with equals. This class defines no set of valid
     * codes, and null means none was set.
     */
    public String approvalStatus;      // 审批状态
    public String overdueStatus;       // 逾期状态
    public String applyDate;           // 申请日期
    public String orderId;     // 订单号
    public String overdueStatusDesc;   // 逾期状态描述
    /**
     * The day count is kept as text, so parse it (for example "7" to 7) before any date
     * arithmetic.
     */
    public String applyDuration;       // 申请天数
    public String loanAmount;          // 借款金额
    public String approvalStatusDesc;  // 审批状态描述
    public String loanStatusDesc;      // 借款状态描述
    public String loanStatus;  // 借款状态
    /**
     * Only the settlement description is carried here, unlike OrderDetail, which also holds a
     * settleStatus code.
     */
    public String settleStatusDesc;    // 结清状态描述

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyDuration() {
        return applyDuration;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusDesc() {
        return approvalStatusDesc;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getLoanStatusDesc() {
        return loanStatusDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOverdueStatus() {
        return overdueStatus;
    }

    public String getOverdueStatusDesc() {
        return overdueStatusDesc;
    }

    public String getSettleStatusDesc() {
        return settleStatusDesc;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyDuration(String applyDuration) {
        this.applyDuration = applyDuration;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusDesc(String approvalStatusDesc) {
        this.approvalStatusDesc = approvalStatusDesc;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setLoanStatusDesc(String loanStatusDesc) {
        this.loanStatusDesc = loanStatusDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOverdueStatus(String overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public void setOverdueStatusDesc(String overdueStatusDesc) {
        this.overdueStatusDesc = overdueStatusDesc;
    }

    public void setSettleStatusDesc(String settleStatusDesc) {
        this.settleStatusDesc = settleStatusDesc;
    }
}
