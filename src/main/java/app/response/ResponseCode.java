/*
 * Outcome codes for ApiResponse; ApiResponseTest expects responses with different codes to compare
 * unequal.
 */
package app.response;

public enum ResponseCode {
   SUCCESS,
   NETWORK_ERROR;

}
