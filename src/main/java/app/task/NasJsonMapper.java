/*
 * A stateless cv1 function that casts its argument to JSONObject and returns its "nas" value
 * through optString, which yields an empty string when the key is absent.
 */
package app.task;

import java.util.List;

import m5.cv1;

import org.json.JSONObject;

public final class NasJsonMapper implements cv1 {
    public static final NasJsonMapper INSTANCE = new NasJsonMapper();


    @Override
    public final Object apply(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        List list = Registry.ENTRIES;
        return jSONObject.optString("nas");
    }
}
