package usecase;

import di.Factory;

public abstract class TiidaCampaignUseCaseFactory implements Factory {

  /**
   * Returns an instance without dependencies; TiidaCampaignUseCaseInjector must fill its fields.
   */
  public static TiidaCampaignUseCase create() {
    return new TiidaCampaignUseCase();
  }
}
