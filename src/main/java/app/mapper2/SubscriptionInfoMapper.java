/*
 * Converts subscription info between SubscriptionInfoModel and SubscriptionInfoDTO. The store
 * value is translated with the injected StoreMapper, while auto-renew, premium-until and product
 * token are copied directly. toDto boxes the model's long premium-until value into a Long.
 * toEntity requires all four DTO fields to be present before it unboxes or maps them.
 */
package app.mapper2;

import at.dalvinix.api.dto.SubscriptionInfoDTO;
import at.dalvinix.model.SubscriptionInfoModel;

import app.base.EntityMapper;
import app.mapper.StoreMapper;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionInfoMapper extends EntityMapper<SubscriptionInfoModel, SubscriptionInfoDTO> {
    @NotNull
    private final StoreMapper storeMapper;

    @Inject
    public SubscriptionInfoMapper(@NotNull StoreMapper storeEnumMapper) {
        super();
        Intrinsics.checkNotNullParameter(storeEnumMapper, "storeEnumMapper");
        this.storeMapper = storeEnumMapper;
    }

    @Override // app.base.EntityMapper
    @NotNull
    public SubscriptionInfoDTO toDto(@NotNull SubscriptionInfoModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        SubscriptionInfoDTO dto = new SubscriptionInfoDTO();
        dto.setAutoRenew(model.getAutoRenew());
        dto.setPremiumUntil(Long.valueOf(model.getPremiumUntil()));
        dto.setProductToken(model.getProductToken());
        dto.setStore(this.storeMapper.toDto(model.getStore()));
        return dto;
    }

    /**
     * Every DTO field is mandatory. A null autoRenew, premiumUntil, productToken or store fails at
     * its check with an exception naming that field, before later fields are converted.
     */
    @Override // app.base.EntityMapper
    @NotNull
    public SubscriptionInfoModel toEntity(@NotNull SubscriptionInfoDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        SubscriptionInfoModel subscriptionInfo = new SubscriptionInfoModel();
        Boolean autoRenew = dto.getAutoRenew();
        Intrinsics.checkNotNullExpressionValue(autoRenew, "dto.autoRenew");
        subscriptionInfo.setAutoRenew(autoRenew.booleanValue());
        Number premiumUntil = dto.getPremiumUntil();
        Intrinsics.checkNotNullExpressionValue(premiumUntil, "dto.premiumUntil");
        // Number.longValue accepts whatever numeric type the DTO holds. An integral value such as
        // 1700 is kept exactly; a fractional one would be truncated toward zero.
        subscriptionInfo.setPremiumUntil(premiumUntil.longValue());
        String productToken = dto.getProductToken();
        Intrinsics.checkNotNullExpressionValue(productToken, "dto.productToken");
        subscriptionInfo.setProductToken(productToken);
        StoreMapper storeMapper = this.storeMapper;
        SubscriptionInfoDTO.StoreEnum store = dto.getStore();
        Intrinsics.checkNotNullExpressionValue(store, "dto.store");
        subscriptionInfo.setStore(storeMapper.toLocal(store));
        return subscriptionInfo;
    }
}
