/*
 * Immutable carrier of one VersionUpResult, posted to EventBus by VersionUpUseCase.
 */
package versionup;

public class VersionUpEvent {
    private final VersionUpResult info;

    public VersionUpEvent(VersionUpResult info) {
        this.info = info;
    }

    public VersionUpResult getInfo() {
        return this.info;
    }
}
