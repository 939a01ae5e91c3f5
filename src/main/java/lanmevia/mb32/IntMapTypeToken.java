package lanmevia.mb32;

import java.util.HashMap;

import unnamed.TypeTokenBase;

/**
 * The subclass carries HashMap<String, Integer> as its generic superclass type, which survives
 * erasure.
 */
class IntMapTypeToken extends TypeTokenBase<HashMap<String, Integer>>
{
	public IntMapTypeToken() {}
}
