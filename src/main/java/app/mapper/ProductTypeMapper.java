/*
 * Maps the local product type to the purchase DTO's product type enum, PRODUCT and SUBSCRIPTION
 * each going to the same-named constant.
 */
package app.mapper;

import at.dalvinix.api.dto.MobilePurchaseDTO;

import app.model3.ProductType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ProductTypeMapper {
    @NotNull
    public final MobilePurchaseDTO.ProductTypeEnum toDto(@NotNull ProductType localProductTypeEnum) {
        MobilePurchaseDTO.ProductTypeEnum result;
        switch (localProductTypeEnum) {
            case PRODUCT:
                result = MobilePurchaseDTO.ProductTypeEnum.PRODUCT;
                break;
            case SUBSCRIPTION:
                result = MobilePurchaseDTO.ProductTypeEnum.SUBSCRIPTION;
                break;
            default:
                // Reached only by a ProductType constant with no case here; it throws, so a new
                // constant needs a case to be sendable.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
