/*
 * Holds one ReviewUseCase, built from five separately created setting lists when the class is
 * first initialized, and returns that same instance on every call.
 */
package talmeno;

import app.collection.AbstractSettingList;

public abstract class ReviewUseCaseHolder {
    private static final ReviewUseCase instance;

    static{
        instance = new ReviewUseCaseImpl(
            AbstractSettingList.create(),
            AbstractSettingList.create(),
            AbstractSettingList.create(),
            AbstractSettingList.create(),
            AbstractSettingList.create()
        );
    }

    public static final ReviewUseCase getInstance() {
        return instance;
    }
}
