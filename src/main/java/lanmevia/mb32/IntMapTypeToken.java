/*
 * Gson type token for deserializing JSON into a HashMap of String to Integer.
 */
package lanmevia.mb32;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class IntMapTypeToken extends TypeToken<HashMap<String, Integer>>
{
	public IntMapTypeToken() {}
}
