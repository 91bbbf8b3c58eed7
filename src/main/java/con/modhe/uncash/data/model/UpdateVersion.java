/*
 * Describes an available app release: a force-update flag, the name, version and id, download,
 * show and logo URLs, and a prompt message, all as strings. It is the payload type of AppResponse
 * and is serializable through BaseModel.
 */
package con.modhe.uncash.data.model;

public class UpdateVersion extends BaseModel{
    /**
     * A string, not a boolean; this class does not interpret its value, so callers decide which
     * values force an update.
     */
    public String forceUpdateFlag;
    public String appName;
    /**
     * Kept as text, and no version comparison happens here.
     */
    public String appVersion;
    public String appssid;
    /**
     * Neither this download URL nor the other URLs are checked for format here.
     */
    public String appDownUrl;
    public String showUrl;
    public String logoUrl;
    public String promptMsg;


    public String getAppDownUrl() {
        return appDownUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppssid() {
        return appssid;
    }

    public String getForceUpdateFlag() {
        return forceUpdateFlag;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setAppDownUrl(String appDownUrl) {
        this.appDownUrl = appDownUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppssid(String appssid) {
        this.appssid = appssid;
    }

    public void setForceUpdateFlag(String forceUpdateFlag) {
        this.forceUpdateFlag = forceUpdateFlag;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }
}
