/*
 * Assigns the gateway to the use case's package-private field. getInterfaceId dereferences that
 * field, so this call must come first.
 */
package usecase;

import dagger.MembersInjector;
import errormessage.HttpServiceGateway;

/**
 * Writes ExchangeInterfaceUseCase's package-private field directly.
 */
public abstract class ExchangeInterfaceUseCaseInjector implements MembersInjector {

  public static void injectInterfaceIdMapper(ExchangeInterfaceUseCase instance, HttpServiceGateway interfaceIdMapper) {
    instance.interfaceIdMapper = interfaceIdMapper;
  }
}
