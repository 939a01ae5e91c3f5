package unnamed;

/**
 * The owner's callback of one common-lib start (AcpsOptions.owner), handed to the native flow
 * (ActivityInfoCoroutine). Nothing in the tree calls a member on it, so it holds none.
 */
public final class OwnerCallback {
}
