/*
 * Carries the progress of each verification step as a separate flag, plus the URLs of the stored
 * images. Every field is a plain string read through a getter. Because the flags are strings and
 * not booleans, a check for "1" treats null or any other value as unfinished. bankCardFlag is the
 * one flag with the further value "2".
 */
package con.modhe.uncash.data.model.profile;

import con.modhe.uncash.data.model.BaseModel;

/**
 * Result of cust/identificationResult: "1" marks a finished step (bankCardFlag "2": card under
 * check, see bankCardDesc), and the URLs of the stored images.
 */
public class IdentificationResult extends BaseModel {
    public String idCardFrontFlag;
    public String frontImageFlag;
    public String faceVerified;
    public String custInfoFlag;
    public String relationFlag;
    public String bankCardFlag;
    public String bankCardDesc;
    public String idCardFrontUrl;
    public String frontImageUrl;
    public String afaceUrl;

    public String getIdCardFrontFlag() {
        return idCardFrontFlag;
    }

    public String getFrontImageFlag() {
        return frontImageFlag;
    }

    public String getFaceVerified() {
        return faceVerified;
    }

    public String getCustInfoFlag() {
        return custInfoFlag;
    }

    public String getRelationFlag() {
        return relationFlag;
    }

    public String getBankCardFlag() {
        return bankCardFlag;
    }

    public String getBankCardDesc() {
        return bankCardDesc;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public String getAfaceUrl() {
        return afaceUrl;
    }
}
