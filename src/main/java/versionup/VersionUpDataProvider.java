package versionup;

/**
 * Source of the version-up result cached at start-up (resource.versionup.VersionUpDataProvider).
 */
public interface VersionUpDataProvider {
    VersionUpResult getVersionUpData();
}
