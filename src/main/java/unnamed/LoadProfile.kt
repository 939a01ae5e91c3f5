/*
 * Runs a ProfileStateFlow built from params through AccountUtils.runInScope. logger must be a
 * DefaultEventLogger, or the cast throws.
 */
package unnamed

suspend fun loadProfile(logger: EventLogger, params: ImageRequestParams) =
    AccountUtils.runInScope(ProfileStateFlow(logger as DefaultEventLogger, params))
