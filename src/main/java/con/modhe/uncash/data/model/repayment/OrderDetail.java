/*
 * Carries the full state of one loan order for a detail view: disbursal bank data, fee and
 * repayment amounts, overdue figures, dates, extension count, status code and description pairs,
 * and an agreement link. Every value is a public String with a matching getter and setter that
 * assign directly, so nothing here is validated, converted or defaulted. Status fields come in
 * code and Desc pairs: branch on the code with equals and show the Desc. The order is keyed by
 * orderNo, not the orderId used in Order and CashBill, so code joining them must map between the
 * two names.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

public class OrderDetail extends BaseModel {
    /**
     * Fee and payment amounts are strings, so sum or compare them only after parsing. For
     * instance, a processingAmt of "100" and a paymentAmt of "900" must become numbers before any
     * total is worked out.
     */
    public String processingAmt;           // 服务费金额
    public String approvalStatus;          // 审核状态
    /**
     * disbursalBankNo, disbursalBank, disbursalIfscCode and disbursalDate describe where and when
     * money was paid out; they are held as plain text with no format check.
     */
    public String disbursalBankNo;         // 入账账号
    public String repaymentAmount;         // 当前还款金额
    public String paymentAmt;              // 支付金额
    /**
     * This name differs from the orderId used by the sibling models, so any name-based mapping
     * must use orderNo for this class.
     */
    public String orderNo;         // 订单号
    /**
     * repaymentDate, applicationDate and disbursalDate are unparsed text, so any comparison of
     * dates must parse them first.
     */
    public String repaymentDate;           // 还款日期
    public String overdueStatus;           // 逾期状态
    public String interestFee;             // 当前利息
    public String overdueStatusDesc;       // 逾期状态描述
    public String applyDuration;           // 申请期限
    public String loanStatus;      // 借款状态
    public String approvalStatusDesc;      // 审核状态描述
    public String loanStatusDesc;          // 借款状态描述
    public String loanAmount;              // 借款金额
    /**
     * Unlike Order, this class keeps settleStatus as a code alongside its description, so a check
     * for settlement can branch on the code.
     */
    public String settleStatus;    // 结清状态
    public String applicationDate;         // 申请日期
    /**
     * overdueDays and extendsTimes are counts held as text. Parse them before comparing, since
     * string order puts "10" before "9".
     */
    public String overdueDays;             // 逾期天数
    public String settleStatusDesc;        // 结清状态描述
    public String lateRepaymentFee;        // 当前逾期费
    public String extendsTimes;            // 展期次数
    public String disbursalBank;           // 入账银行
    public String disbursalIfscCode;       // 入账IFSC编码
    public String disbursalDate;           // 出账日期
    /**
     * Holds the agreement address only as a string; opening or downloading it is left to callers,
     * and it is null when unset.
     */
    public String loanAgreementUrl;        // 合同地址

    public String getApplicationDate() {
        return applicationDate;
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

    public String getDisbursalBank() {
        return disbursalBank;
    }

    public String getDisbursalBankNo() {
        return disbursalBankNo;
    }

    public String getDisbursalDate() {
        return disbursalDate;
    }

    public String getDisbursalIfscCode() {
        return disbursalIfscCode;
    }

    public String getExtendsTimes() {
        return extendsTimes;
    }

    public String getInterestFee() {
        return interestFee;
    }

    public String getLateRepaymentFee() {
        return lateRepaymentFee;
    }

    public String getLoanAgreementUrl() {
        return loanAgreementUrl;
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

    public String getOrderNo() {
        return orderNo;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public String getOverdueStatus() {
        return overdueStatus;
    }

    public String getOverdueStatusDesc() {
        return overdueStatusDesc;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public String getProcessingAmt() {
        return processingAmt;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getSettleStatusDesc() {
        return settleStatusDesc;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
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

    public void setDisbursalBank(String disbursalBank) {
        this.disbursalBank = disbursalBank;
    }

    public void setDisbursalBankNo(String disbursalBankNo) {
        this.disbursalBankNo = disbursalBankNo;
    }

    public void setDisbursalDate(String disbursalDate) {
        this.disbursalDate = disbursalDate;
    }

    public void setDisbursalIfscCode(String disbursalIfscCode) {
        this.disbursalIfscCode = disbursalIfscCode;
    }

    public void setExtendsTimes(String extendsTimes) {
        this.extendsTimes = extendsTimes;
    }

    public void setInterestFee(String interestFee) {
        this.interestFee = interestFee;
    }

    public void setLateRepaymentFee(String lateRepaymentFee) {
        this.lateRepaymentFee = lateRepaymentFee;
    }

    public void setLoanAgreementUrl(String loanAgreementUrl) {
        this.loanAgreementUrl = loanAgreementUrl;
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setOverdueStatus(String overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public void setOverdueStatusDesc(String overdueStatusDesc) {
        this.overdueStatusDesc = overdueStatusDesc;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setProcessingAmt(String processingAmt) {
        this.processingAmt = processingAmt;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setSettleStatusDesc(String settleStatusDesc) {
        this.settleStatusDesc = settleStatusDesc;
    }
}
