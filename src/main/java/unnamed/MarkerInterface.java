/*
 * Declares no members of its own, so implementing it means implementing ProviderBase.
 */
package unnamed;

public interface MarkerInterface extends ProviderBase {
}
