/*
 * Value holding the wait time a response asks for before the next request, with a parser that
 * reads it from a JSON object.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {

  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  public static LogResponse parse(BufferedReader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);

    try {
      jsonReader.beginObject();

      // Returns as soon as nextRequestWaitMillis is found, skipping other values; reaching the end
      // of the object without it throws IOException.
      while (jsonReader.hasNext()) {
        if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
          long millis;
          // The value may be a JSON string or number, so "5000" and 5000 both give 5000; a
          // non-numeric string makes Long.parseLong throw NumberFormatException.
          if (jsonReader.peek() == JsonToken.STRING) {
            millis = Long.parseLong(jsonReader.nextString());
          } else {
            millis = jsonReader.nextLong();
          }

          return new LogResponse(millis);
        }
        jsonReader.skipValue();
      }

      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Runs on return and on throw, closing the JsonReader and with it the underlying
      // BufferedReader.
      jsonReader.close();
    }
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (other == this) {
      return true;
    } else {
      if (other instanceof LogResponse) {
        LogResponse that = (LogResponse)other;
        if (this.nextRequestWaitMillis != that.nextRequestWaitMillis) {
          result = false;
        }

        return result;
      } else {
        return false;
      }
    }
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
    return LayoutUtils.appendLongAndString(builder, this.nextRequestWaitMillis, "}");
  }

  @Override
  public final int hashCode() {
    long millis = this.nextRequestWaitMillis;
    // Folds the high and low 32 bits together, then XORs 1000003; for example 1 gives 1 ^ 1000003
    // = 1000002.
    return (int) (millis >>> 32 ^ millis) ^ 1000003;
  }
}
