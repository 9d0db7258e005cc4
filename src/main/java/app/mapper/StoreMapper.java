/*
 * Converts the subscription store between the local StoreProvider and the subscription DTO's store
 * enum. The five named stores map by name both ways, but the directions treat unknown values
 * differently: toLocal maps any unlisted DTO constant to UNKNOWN, while toDto throws for any
 * unlisted local constant, UNKNOWN included. So a value that came back from toLocal as UNKNOWN
 * cannot be sent back through toDto.
 */
package app.mapper;

import at.dalvinix.api.dto.SubscriptionInfoDTO;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.StoreProvider;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class StoreMapper {
    /**
     * Empty injectable constructor lets dependency injection build the mapper; StoreMapperProvider
     * calls it.
     */
    @Inject
    public StoreMapper() {

    }

    @NotNull
    public final SubscriptionInfoDTO.StoreEnum toDto(@NotNull StoreProvider localStoreEnum) {
        SubscriptionInfoDTO.StoreEnum result;
        switch (localStoreEnum) {
            case APPSTORE:
                result = SubscriptionInfoDTO.StoreEnum.APPSTORE;
                break;
            case PLAYSTORE:
                result = SubscriptionInfoDTO.StoreEnum.PLAYSTORE;
                break;
            case CHARGEBEE:
                result = SubscriptionInfoDTO.StoreEnum.CHARGEBEE;
                break;
            case VOUCHERSTORE:
                result = SubscriptionInfoDTO.StoreEnum.VOUCHERSTORE;
                break;
            case SENDOWL:
                result = SubscriptionInfoDTO.StoreEnum.SENDOWL;
                break;
            default:
                // StoreProvider.UNKNOWN has no case above and lands here, so toDto(UNKNOWN) throws
                // EnumNotMappedException with the name "UNKNOWN".
                throw new EnumNotMappedException("Unable to map LocalStoreEnum to SubscriptionInfoDTO.StoreEnum!", localStoreEnum.name());
        }

        return result;
    }

    @NotNull
    public final StoreProvider toLocal(@NotNull SubscriptionInfoDTO.StoreEnum storeEnum) {
        StoreProvider result;
        switch (storeEnum) {
            case APPSTORE:
                result = StoreProvider.APPSTORE;
                break;
            case PLAYSTORE:
                result = StoreProvider.PLAYSTORE;
                break;
            case CHARGEBEE:
                result = StoreProvider.CHARGEBEE;
                break;
            case VOUCHERSTORE:
                result = StoreProvider.VOUCHERSTORE;
                break;
            case SENDOWL:
                result = StoreProvider.SENDOWL;
                break;
            default:
                // Any unlisted DTO store becomes UNKNOWN instead of failing, unlike toDto.
                result = StoreProvider.UNKNOWN;
        }

        return result;
    }
}
