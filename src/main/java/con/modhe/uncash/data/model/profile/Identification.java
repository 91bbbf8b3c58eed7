/*
 * Holds what the identity step returned: the URL of the stored card image and the card fields read
 * from it. Each value is a plain string with a getter and no setter. Nothing here parses or
 * validates them, so dates such as birthday and expiryDate, and coded values such as gender, stay
 * in the text form the server sent.
 */
package con.modhe.uncash.data.model.profile;

import con.modhe.uncash.data.model.BaseModel;

/**
 * Result of cust/identification: the stored card image URL and the fields read from the card.
 */
public class Identification extends BaseModel {
    /**
     * Points to the image as stored on the server, not to the local file that was uploaded.
     */
    public String frontViewUrl;
    public String name;
    public String idNumber;
    public String bloodType;
    public String religion;
    public String gender;
    public String birthday;
    public String rtrw;
    public String occupation;
    public String province;
    public String city;
    public String village;
    public String nationality;
    public String expiryDate;
    public String maritalStatus;
    public String address;

    public String getFrontViewUrl() {
        return frontViewUrl;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getReligion() {
        return religion;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRtrw() {
        return rtrw;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getVillage() {
        return village;
    }

    public String getNationality() {
        return nationality;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getAddress() {
        return address;
    }
}
