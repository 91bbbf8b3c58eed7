/*
 * Envelope for a server reply that carries a numeric code, a message and an UpdateVersion payload.
 * It is serializable, so it can be passed between components whole.
 */
package con.modhe.uncash.data.model;

import java.io.Serializable;

public class AppResponse implements Serializable {

    public int code;

    public String message;

    public UpdateVersion result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UpdateVersion getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(UpdateVersion result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The text starts with the label ReleaseInfo, not the class name, so log searches must use
        // that label.
        return "ReleaseInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
