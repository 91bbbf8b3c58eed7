/*
 * Wraps the status string from a check query. CHECK_ING ("2") marks a check still running and
 * CHECK_SUCCESS ("1") one that succeeded; compare checkResult against these constants with equals.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

/**
 * 标记查询 checkResult 接口返回的数据
 */
public class CheckResult extends BaseModel {
    public static final String CHECK_ING = "2";
    public static final String CHECK_SUCCESS = "1";

    public String checkResult;

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }
}
