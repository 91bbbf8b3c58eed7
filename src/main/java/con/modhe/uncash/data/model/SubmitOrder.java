/*
 * Mutable holder for one loan order submission. It keeps the amounts, term, fees, purpose and bank
 * details as strings, beside the nested Prodetail, Bankcard and CashProduct objects and their ids.
 * Callers fill it with setters or public field writes, and the one-argument constructor presets
 * actionType. Unlike the other models here, it does not extend BaseModel, so it is not
 * Serializable.
 */
package con.modhe.uncash.data.model;

import con.modhe.uncash.data.model.profile.CashProduct;
import con.modhe.uncash.data.model.profile.Prodetail;
import con.modhe.uncash.data.model.repayment.Bankcard;

public class SubmitOrder {


    /**
     * Every amount and fee is a string with no numeric checks, so nothing here ensures, for
     * example, that the disbursal amount is at most the applied amount.
     */
    public String applyAmount ;
    public String loanTerm ;
    public String disbursalAmount ;
    public String disbursalBank ;
    public String disbursalAccountNo ;
    public String repaymentBank ;
    public String repaymentBankNo ;
    /**
     * The accessor names copy the field spellings exactly, for example getProfessingFee and
     * getRpaymentAmount, so renaming a field means renaming its accessors and every caller.
     */
    public String professingFee ;
    public String interestFee ;
    public String rpaymentAmount ;
    public String loanPurpose ;
    public String actionType ;

    /**
     * detailId and prodetail are set separately, and nothing keeps the id equal to the nested
     * object's own id.
     */
    public String  detailId;
    public Prodetail prodetail;

    public Bankcard bankcard;
    /**
     * Like detailId and prodetail, product and productId are independent fields that the caller
     * must keep consistent.
     */
    public CashProduct product;
    public String  productId;

    /**
     * Leaves every field null.
     */
    public SubmitOrder() {
    }

    /**
     * Sets only actionType; every other field stays null until it is set.
     */
    public SubmitOrder(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public Bankcard getBankcard() {
        return bankcard;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDisbursalAccountNo() {
        return disbursalAccountNo;
    }

    public String getDisbursalAmount() {
        return disbursalAmount;
    }

    public String getDisbursalBank() {
        return disbursalBank;
    }

    public String getInterestFee() {
        return interestFee;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public Prodetail getProdetail() {
        return prodetail;
    }

    public CashProduct getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getProfessingFee() {
        return professingFee;
    }

    public String getRepaymentBank() {
        return repaymentBank;
    }

    public String getRepaymentBankNo() {
        return repaymentBankNo;
    }

    public String getRpaymentAmount() {
        return rpaymentAmount;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setBankcard(Bankcard bankcard) {
        this.bankcard = bankcard;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDisbursalAccountNo(String disbursalAccountNo) {
        this.disbursalAccountNo = disbursalAccountNo;
    }

    public void setDisbursalAmount(String disbursalAmount) {
        this.disbursalAmount = disbursalAmount;
    }

    public void setDisbursalBank(String disbursalBank) {
        this.disbursalBank = disbursalBank;
    }

    public void setInterestFee(String interestFee) {
        this.interestFee = interestFee;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public void setProdetail(Prodetail prodetail) {
        this.prodetail = prodetail;
    }

    public void setProduct(CashProduct product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProfessingFee(String professingFee) {
        this.professingFee = professingFee;
    }

    public void setRepaymentBank(String repaymentBank) {
        this.repaymentBank = repaymentBank;
    }

    public void setRepaymentBankNo(String repaymentBankNo) {
        this.repaymentBankNo = repaymentBankNo;
    }

    public void setRpaymentAmount(String rpaymentAmount) {
        this.rpaymentAmount = rpaymentAmount;
    }
}
