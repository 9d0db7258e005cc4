/*
 * Maps the local server environment to the purchase DTO's environment enum, each constant going to
 * the same-named constant.
 */
package app.mapper;

import at.dalvinix.api.dto.MobilePurchaseDTO;

import app.model3.ServerEnvironment;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class EnvironmentMapper {
    @NotNull
    public final MobilePurchaseDTO.EnvironmentEnum toDto(@NotNull ServerEnvironment localEnvironmentEnum) {
        MobilePurchaseDTO.EnvironmentEnum result;
        switch (localEnvironmentEnum) {
            case PRODUCTION:
                result = MobilePurchaseDTO.EnvironmentEnum.PRODUCTION;
                break;
            case SANDBOX:
                result = MobilePurchaseDTO.EnvironmentEnum.SANDBOX;
                break;
            // Reached only by a ServerEnvironment constant with no case above, so adding one
            // without a case makes every call with it throw.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
