/*
 * Immutable value describing an application: identifier, versions, installation UUID and
 * development platform details. equals compares six fields, while hashCode and toString also keep
 * a slot for an organization value that is always null, so hashCode mixes seven positions.
 * identifier and version are dereferenced directly in equals and hashCode and must be non-null;
 * the other four fields may be null.
 */
package unnamed;

public final class ApplicationInfo2 extends ApplicationBase {
  public final String identifier;
  public final String version;
  public final String displayVersion;
  public final String installationUuid;
  public final String developmentPlatform;
  public final String developmentPlatformVersion;

  public ApplicationInfo2(
      String identifier,
      String version,
      String displayVersion,
      String installationUuid,
      String developmentPlatform,
      String developmentPlatformVersion) {
    this.identifier = identifier;
    this.version = version;
    this.displayVersion = displayVersion;
    this.installationUuid = installationUuid;
    this.developmentPlatform = developmentPlatform;
    this.developmentPlatformVersion = developmentPlatformVersion;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else {
      if (other instanceof ApplicationInfo2) {
        ApplicationInfo2 that = (ApplicationInfo2) other;
        // identifier and version are compared with equals directly; each nullable field counts as
        // equal when both sides are null or when equals holds.
        return this.identifier.equals(that.identifier)
            && this.version.equals(that.version)
            && (this.displayVersion == null
                ? that.displayVersion == null
                : this.displayVersion.equals(that.displayVersion))
            && (this.installationUuid == null
                ? that.installationUuid == null
                : this.installationUuid.equals(that.installationUuid))
            && (this.developmentPlatform == null
                ? that.developmentPlatform == null
                : this.developmentPlatform.equals(that.developmentPlatform))
            && (this.developmentPlatformVersion == null
                ? that.developmentPlatformVersion == null
                : this.developmentPlatformVersion.equals(that.developmentPlatformVersion));
      } else {
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running hash by 1000003 (wrapping on int overflow) and XORs in the
    // next field's hash, using 0 for null; for example, identifier hash 0 and version hash 0 give
    // (0 ^ 1000003) * 1000003 ^ 0 here.
    int hash = (this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    hash = hash * 1000003 ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode());
    // organization is always null and contributes 0
    hash = hash * 1000003 ^ 0;
    hash = hash * 1000003 ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode());
    hash =
        hash * 1000003
            ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode());
    hash =
        hash * 1000003
            ^ (this.developmentPlatformVersion == null
                ? 0
                : this.developmentPlatformVersion.hashCode());
    return hash;
  }

  @Override
  public final String toString() {
    // The builder, the last field and the closing brace are handed to LayoutUtils.appendTwoStrings
    // to produce the final text; the organization entry always prints as null.
    return LayoutUtils.appendTwoStrings(
        new StringBuilder("Application{identifier=")
            .append(this.identifier)
            .append(", version=")
            .append(this.version)
            .append(", displayVersion=")
            .append(this.displayVersion)
            .append(", organization=")
            .append((Object) null)
            .append(", installationUuid=")
            .append(this.installationUuid)
            .append(", developmentPlatform=")
            .append(this.developmentPlatform)
            .append(", developmentPlatformVersion="),
        this.developmentPlatformVersion,
        "}");
  }
}
