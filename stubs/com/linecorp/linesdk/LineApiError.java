package com.linecorp.linesdk;

import java.util.Objects;

/**
 * Stand-in for the error type of the outside sign-in service, which can't be had here: it only
 * carries a message, so that ApiResponse can hold and compare its error data.
 */
public class LineApiError {
   /**
    * The "no error" value that success responses carry.
    */
   public static final LineApiError c = new LineApiError(null);
   private final String message;

   public LineApiError(String message) {
      this.message = message;
   }

   public boolean equals(Object o) {
      return o instanceof LineApiError && Objects.equals(this.message, ((LineApiError)o).message);
   }

   public int hashCode() {
      return Objects.hashCode(this.message);
   }

   public String toString() {
      return "LineApiError{message=" + this.message + '}';
   }
}
