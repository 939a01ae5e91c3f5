/*
 * Enumerates four identifier kinds; declaration order fixes each ordinal.
 */
package unnamed;

public enum IdentifierType {
	RSS_LINK,
	ITUNES_ID,
	MB_ID,
	MB_GUID
}
