/*
 * Declares nothing of its own; implementers carry only the CancellableJob contract.
 */
package unnamed;

public interface SocialFeedListener extends CancellableJob {
}
