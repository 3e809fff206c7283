/*
 * Checks the ApiResponse factories and equality against the LineApiError stub. A success carries
 * its data and the shared LineApiError.c, an empty success is one shared instance with no data to
 * read, and an error keeps both its code and its error object.
 */
package app.response;

import static org.junit.jupiter.api.Assertions.*;

import java.util.NoSuchElementException;

import com.linecorp.linesdk.LineApiError;
import org.junit.jupiter.api.Test;

class ApiResponseTest {
   @Test
   void successEmptySuccessAndError() {
      ApiResponse success = ApiResponse.success("x");
      assertTrue(success.isSuccess());
      assertEquals("x", success.getResponseData());
      assertSame(LineApiError.c, success.getErrorData());
      assertSame(ApiResponse.success(null), ApiResponse.success(null));
      // Reading the data of an empty success throws instead of returning null.
      assertThrows(NoSuchElementException.class, () -> ApiResponse.success(null).getResponseData());
      LineApiError error = new LineApiError("down");
      ApiResponse failed = ApiResponse.error(ResponseCode.NETWORK_ERROR, error);
      assertTrue(failed.isNetworkError());
      assertFalse(failed.isSuccess());
      assertSame(error, failed.getErrorData());
   }

   @Test
   void equality() {
      ApiResponse response = ApiResponse.error(ResponseCode.NETWORK_ERROR, new LineApiError("down"));
      ApiResponse same = ApiResponse.error(ResponseCode.NETWORK_ERROR, new LineApiError("down"));
      // Equal because the two errors carry the same message, even though they are different
      // objects.
      assertEquals(response, same);
      assertEquals(response.hashCode(), same.hashCode());
      assertNotEquals(response, ApiResponse.error(ResponseCode.SUCCESS, new LineApiError("down")));
      // Differs only in the error message, which alone is enough to make the responses unequal.
      assertNotEquals(response, ApiResponse.error(ResponseCode.NETWORK_ERROR, new LineApiError("other")));
   }
}
