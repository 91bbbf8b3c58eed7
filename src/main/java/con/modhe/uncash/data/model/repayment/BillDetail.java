/*
 * Holds one bill's repayment date, flags, amounts and overdue days as plain strings. Each field is
 * public and also has a getter and setter that read or write that same field with no checks.
 * Direct access and the accessors therefore always agree, and an unset field stays null.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

public class BillDetail extends BaseModel {
    /**
     * Amounts, day counts and flags are all kept as text. Callers must parse them before any
     * arithmetic, and a blank or non-numeric value only fails at that point.
     */
    public String repaymentDate;
    public String extendFlag;
    public String lateFee;
    public String repayFlag;
    public String loanAmount;
    public String repayAmt;
    public String overDueDays;
    public String interest;

    public String getExtendFlag() {
        return extendFlag;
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

    public String getOverDueDays() {
        return overDueDays;
    }

    public String getRepayAmt() {
        return repayAmt;
    }

    public String getRepayFlag() {
        return repayFlag;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setExtendFlag(String extendFlag) {
        this.extendFlag = extendFlag;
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

    public void setOverDueDays(String overDueDays) {
        this.overDueDays = overDueDays;
    }

    public void setRepayAmt(String repayAmt) {
        this.repayAmt = repayAmt;
    }

    public void setRepayFlag(String repayFlag) {
        this.repayFlag = repayFlag;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }
}
