package unnamed;

/**
 * The handler the ACPS web player's JavaScript bridge (JsBridge) reports to.
 */
public final class AcpsController {
}
