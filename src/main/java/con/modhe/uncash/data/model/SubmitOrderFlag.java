/*
 * Interface constants with the two-digit string codes "01", "02" and "03".
 */
package con.modhe.uncash.data.model;

public interface SubmitOrderFlag {
    String type_01 = "01";
    String type_02 = "02";
    String type_03 = "03";
}
