/*
 * A static access point that returns the shared ReviewUseCase from ReviewUseCaseHolder.
 */
package talmeno;

public abstract class ReviewUseCaseLocator {

    public static final ReviewUseCase getUseCase(){
        return ReviewUseCaseHolder.getInstance();
    }
}
