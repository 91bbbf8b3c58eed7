package con.modhe.uncash.data.model.profile;

/**
 * What one cust/identification upload sends: type "00" PAN image, "01" Aadhaar front image,
 * "02" liveness id; images are local file paths.
 */
public class IdentificationParam {
    public String type;
    public String livenessId;
    public String frontImage;
    public String backImage;

    public IdentificationParam(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLivenessId() {
        return livenessId;
    }

    public void setLivenessId(String livenessId) {
        this.livenessId = livenessId;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }
}
