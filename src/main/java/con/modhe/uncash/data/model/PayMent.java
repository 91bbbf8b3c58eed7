/*
 * Holds one payment order as received, with no conversion or checks: the business name, the order
 * and pay-order ids, the method, the payee name, vaNumber, the transfer target, the expiry and the
 * amount, all as strings. It is serializable through BaseModel.
 */
package con.modhe.uncash.data.model;

public class PayMent extends BaseModel{
    /**
     * The fields are public, so they can be read or written directly as well as through the
     * accessors below.
     */
    public String busName;
    public String orderId;

    public String payOrderId;

    public String methodName;

    public String desc;

    public String payType;

    public String name;

    public String vaNumber;

    public String transferObj;

    /**
     * Kept as plain text; no date format is parsed or checked here.
     */
    public String expiryTime;

    /**
     * Held as a string; callers must parse it before doing arithmetic, and a value that is not
     * numeric is not rejected here.
     */
    public String payAmount;

    public String getBusName() {
        return busName;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getTransferObj() {
        return transferObj;
    }

    public String getVaNumber() {
        return vaNumber;
    }


    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTransferObj(String transferObj) {
        this.transferObj = transferObj;
    }

    public void setVaNumber(String vaNumber) {
        this.vaNumber = vaNumber;
    }
}
