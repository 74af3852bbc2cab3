package app.mvno;

/**
 * What the card screens ask of the MVNO check; MvnoRepositoryImpl answers it from mvno.MvnoChecker.
 */
public interface MvnoChecker {
    boolean isMvno();
}
