/*
 * Holds the outcome of an API call as a response code plus either result data or a LineApiError.
 * Callers build instances only through success or error, check them with isSuccess or
 * isNetworkError, and only then read getResponseData, which throws when no data was stored. Every
 * success with null data returns one shared instance, which the static block builds.
 */
package app.response;

import com.linecorp.linesdk.LineApiError;

import java.util.NoSuchElementException;

public class ApiResponse {
   /**
    * The shared result for success(null), built once in the static block, so empty successes
    * allocate no new objects.
    */
   private static final ApiResponse emptySuccess;
   private final ResponseCode responseCode;
   private final Object responseData;
   private final LineApiError errorData;

   private ApiResponse(ResponseCode responseCode, Object responseData, LineApiError errorData) {
      this.responseCode = responseCode;
      this.responseData = responseData;
      this.errorData = errorData;
   }

   public static ApiResponse error(ResponseCode responseCode, LineApiError errorData) {
      return new ApiResponse(responseCode, null, errorData);
   }

   public static ApiResponse success(Object responseData) {
      // A null payload returns the shared emptySuccess. Any other payload gets a new SUCCESS
      // instance holding the same error value as emptySuccess, so the two compare equal on
      // errorData.
      return responseData == null ? emptySuccess : new ApiResponse(ResponseCode.SUCCESS, responseData, LineApiError.c);
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         ApiResponse that = (ApiResponse)o;
         if(this.responseCode != that.responseCode) {
            return false;
         } else {
            // This comparison allows nulls: two null payloads match, but a null payload and a
            // non-null payload do not.
            if(this.responseData != null?!this.responseData.equals(that.responseData):that.responseData != null) {
               return false;
            }

            return this.errorData.equals(that.errorData);
         }
      } else {
         return false;
      }
   }

   public boolean isSuccess() {
      return this.responseCode == ResponseCode.SUCCESS;
   }

   public int hashCode() {
      int result = this.responseCode.hashCode();
      // A null payload adds 0, so emptySuccess hashes the same as any other SUCCESS response with
      // null data and an equal errorData, which keeps hashCode consistent with equals.
      result = 31 * result + (this.responseData != null?this.responseData.hashCode():0);
      result = 31 * result + this.errorData.hashCode();
      return result;
   }

   public Object getResponseData() {
      // This throws instead of returning null, so it fails for emptySuccess and for every error
      // response. Check isSuccess before calling it.
      if(this.responseData == null) {
         throw new NoSuchElementException("response data is null. Please check result by isSuccess before.");
      } else {
         return this.responseData;
      }
   }

   public LineApiError getErrorData() {
      return this.errorData;
   }

   public boolean isNetworkError() {
      return this.responseCode == ResponseCode.NETWORK_ERROR;
   }

   public ResponseCode getResponseCode() {
      return this.responseCode;
   }

   public String toString() {
      return "LineApiResponse{errorData=" + this.errorData + ", responseCode=" + this.responseCode + ", responseData=" + this.responseData + '}';
   }

   static {
      emptySuccess = new ApiResponse(ResponseCode.SUCCESS, null, LineApiError.c);
   }
}
