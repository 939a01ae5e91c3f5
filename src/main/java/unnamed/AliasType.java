/*
 * Declares two constants, ALIAS_TYPE_SONG and ALIAS_TYPE_ARTIST, separating song entries from
 * artist entries.
 */
package unnamed;

public enum AliasType
{
	ALIAS_TYPE_SONG, ALIAS_TYPE_ARTIST;
}
