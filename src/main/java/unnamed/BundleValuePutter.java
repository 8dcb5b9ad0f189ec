/*
 * Writes a named value into a Bundle as a double, or into a JSONObject unchanged.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleValuePutter implements ValueWriters.ValueWriter {

  @Override public void write(final Bundle bundle, final String name, final Object value)
      throws JSONException {
    // A value that is not a Double fails the cast, and null fails on unboxing.
    bundle.putDouble(name, (Double) value);
  }

  @Override public void write(final JSONObject jsonObject, final String name, final Object value)
      throws JSONException {
    jsonObject.put(name, value);
  }
}
