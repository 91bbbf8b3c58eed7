/*
 * Address details together with coordinates: a formatted address, the province, city and street,
 * and latitude and longitude, all held as strings. It is serializable through BaseModel. It
 * repeats the four address fields of Lbsinfo and adds the two coordinates.
 */
package con.modhe.uncash.data.model.comm;

import con.modhe.uncash.data.model.BaseModel;

public class Location extends BaseModel {
    public String formatted_address;
    public String gps_address_province;
    public String gps_address_city;
    public String gps_address_street;
    /**
     * Latitude and longitude are strings with no parsing or range check, so a value outside
     * -90..90 or -180..180, or one that is not numeric, is stored as given.
     */
    public String latitude;
    public String longitude;

    public String getFormatted_address() {
        return formatted_address;
    }

    public String getGps_address_city() {
        return gps_address_city;
    }

    public String getGps_address_province() {
        return gps_address_province;
    }

    public String getGps_address_street() {
        return gps_address_street;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setGps_address_city(String gps_address_city) {
        this.gps_address_city = gps_address_city;
    }

    public void setGps_address_province(String gps_address_province) {
        this.gps_address_province = gps_address_province;
    }

    public void setGps_address_street(String gps_address_street) {
        this.gps_address_street = gps_address_street;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
