/*
 * Carries the figures for one repayment or extension detail: amounts, fees, overdue days,
 * extension terms and the order id. payType tells the two kinds apart by matching
 * REPAY_DETAIL_TYPE_REPAY or REPAY_DETAIL_TYPE_EXTENDS. The remaining fields are plain strings,
 * reached either directly or through getter and setter pairs that assign and return without
 * checks.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

public class CashBill extends BaseModel {
    /**
     * The two load-type tags are exposed as string constants, so test them with equals, not ==.
     */
    public final static String LOAD_TYPE_FOR_INIT = "LOAD_TYPE_FOR_INIT";
    public final static String LOAD_TYPE_FOR_NEXT = "LOAD_TYPE_FOR_NEXT";

    /**
     * These codes are two-character strings, so a payType of "0" or " 00" matches neither; compare
     * payType with equals against these constants.
     */
    public final static String REPAY_DETAIL_TYPE_REPAY = "00";     // 标记还款详情的类型
    public final static String REPAY_DETAIL_TYPE_EXTENDS = "01";   // 标记展期详情的类型

    /**
     * Money values are text, so a value such as "1500.00" must be parsed before any arithmetic,
     * and null means the field was never set.
     */
    public String repayAmt;                 // 还款金额
    public String overDueDays;              // 逾期天数
    public String loanAmount;               // 当前订单金额
    public String interest;                 // 利息
    public String lateFee;                  // 逾期费
    public String extendDuration;           // 展期天数(天)
    public String extendDate;               // 展期时间
    public String afterExtendOrderAmt;      // 展期后订单金额
    public String orderId;              // 订单号码
    public String deductionFee;         // 减免费用
    public String payType;              // 还款详情类型,00代表还款,01代表展期
    public String getAfterExtendOrderAmt() {
        return afterExtendOrderAmt;
    }

    public String getDeductionFee() {
        return deductionFee;
    }

    public String getExtendDate() {
        return extendDate;
    }

    public String getExtendDuration() {
        return extendDuration;
    }

    public String getInterest() {
        return interest;
    }

    public String getLateFee() {
        return lateFee;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOverDueDays() {
        return overDueDays;
    }

    public String getPayType() {
        return payType;
    }

    public String getRepayAmt() {
        return repayAmt;
    }

    public void setAfterExtendOrderAmt(String afterExtendOrderAmt) {
        this.afterExtendOrderAmt = afterExtendOrderAmt;
    }

    public void setDeductionFee(String deductionFee) {
        this.deductionFee = deductionFee;
    }

    public void setExtendDate(String extendDate) {
        this.extendDate = extendDate;
    }

    public void setExtendDuration(String extendDuration) {
        this.extendDuration = extendDuration;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOverDueDays(String overDueDays) {
        this.overDueDays = overDueDays;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRepayAmt(String repayAmt) {
        this.repayAmt = repayAmt;
    }

    /**
     * Builds a readable line from the first eight fields in declaration order, so orderId,
     * deductionFee and payType do not appear in it. A null field prints as the word null inside
     * the quotes: with repayAmt unset the output starts CashBill{repayAmt='null', ...}.
     */
    @Override
    public String toString() {
        return "CashBill{" +
                "repayAmt='" + repayAmt + '\'' +
                ", overDueDays='" + overDueDays + '\'' +
                ", loanAmount='" + loanAmount + '\'' +
                ", interest='" + interest + '\'' +
                ", lateFee='" + lateFee + '\'' +
                ", extendDuration='" + extendDuration + '\'' +
                ", extendDate='" + extendDate + '\'' +
                ", afterExtendOrderAmt='" + afterExtendOrderAmt + '\'' +
                '}';
    }
}
