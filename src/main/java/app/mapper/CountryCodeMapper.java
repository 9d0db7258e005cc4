/*
 * Turns a country code string into the purchase DTO's country enum by exact, case-sensitive
 * constant name; null throws NullPointerException and an unmatched name throws
 * IllegalArgumentException.
 */
package app.mapper;

import at.dalvinix.api.dto.MobilePurchaseDTO;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountryCodeMapper {
    @NotNull
    public final MobilePurchaseDTO.CountryCodeEnum toCountryCode(@Nullable String countryCode) {
        Objects.requireNonNull(countryCode);
        return MobilePurchaseDTO.CountryCodeEnum.valueOf(countryCode);
    }
}
