/*
 * Four access outcomes: ALLOW, INDECISIVE, BLOCK_INACCESSIBLE and BLOCK_ALL.
 */
package unnamed;

public enum AccessDecision {
	ALLOW,
	INDECISIVE,
	BLOCK_INACCESSIBLE,
	BLOCK_ALL
}
