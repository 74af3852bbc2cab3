package androidx.databinding;

/**
 * The data-binding component that a Gradle build generates from instance binding adapters. The
 * project's adapters are all static, so it declares no getter.
 */
public interface DataBindingComponent {
}
