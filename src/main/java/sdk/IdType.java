/*
 * Identifier kinds UDID, SN and IMEI, plus EMPTY.
 */
package sdk;

public enum IdType {
    UDID,
    SN,
    IMEI,
    EMPTY
}
