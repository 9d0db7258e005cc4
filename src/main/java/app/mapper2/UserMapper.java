/*
 * Converts API UserDTO objects into UserModel and merges them into an existing model, with
 * visibility translated by the UserVisibilityMapper passed to the constructor. updateFromDto
 * combines the two steps: toEntity builds a complete temporary model from the DTO, and copyInto
 * transfers it field by field onto the existing object, which is returned. Building a DTO from a
 * model is not supported, and toDto throws after its null check.
 */
package app.mapper2;

import at.dalvinix.api.dto.UserDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.UserModel;

import app.base.EntityMapper;
import app.mapper.UserVisibilityMapper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserMapper extends EntityMapper<UserModel, UserDTO> {
    @NotNull
    private final UserVisibilityMapper visibilityMapper;

    public UserMapper(@NotNull UserVisibilityMapper visibilityEnumMapper) {
        super();
        Intrinsics.checkNotNullParameter(visibilityEnumMapper, "visibilityEnumMapper");
        this.visibilityMapper = visibilityEnumMapper;
    }

    @Override // app.base.EntityMapper
    @NotNull
    public UserDTO toDto(@NotNull UserModel entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedException();
    }

    /**
     * Overwrites user1's fields with user2's, including remoteId and version, and returns user1.
     * Visibility is already the local type here, so no mapper is involved.
     */
    @NotNull
    public UserModel copyInto(@NotNull UserModel user1, @NotNull UserModel user2) {
        Intrinsics.checkNotNullParameter(user1, "user1");
        Intrinsics.checkNotNullParameter(user2, "user2");
        user1.setRemoteId(user2.getRemoteId());
        // Language is the only field copyInto insists on. If user2's language is null,
        // checkNotNull throws, and by then remoteId has already been written to user1.
        String language = user2.getLanguage();
        Intrinsics.checkNotNull(language);
        user1.setLanguage(language);
        user1.setCountry(user2.getCountry());
        user1.setFirstName(user2.getFirstName());
        user1.setLastName(user2.getLastName());
        user1.setEmail(user2.getEmail());
        user1.setMetricUnits(user2.isMetricUnits());
        user1.setPicture(user2.getPicture());
        user1.setVersion(user2.getVersion());
        user1.setPremiumUntil(user2.getPremiumUntil());
        user1.setSendLogsUntil(user2.getSendLogsUntil());
        user1.setEmergencyGatewayId(user2.getEmergencyGatewayId());
        user1.setIsAcceptedMarketingConsent(user2.getIsAcceptedMarketingConsent());
        user1.setAcceptedPrivacyPolicy(user2.isAcceptedPrivacyPolicy());
        user1.setAcceptedTerms(user2.isAcceptedTerms());
        user1.setBasicCalreTorActive(user2.isBasicCalreTorActive());
        user1.setDisplayName(user2.getDisplayName());
        user1.setVisibility(user2.getVisibility());
        return user1;
    }

    /**
     * Requires the DTO's language, metricUnits, version, the marketing-consent, privacy-policy and
     * terms flags, basicCalreTorActive and visibility; each null one fails with an exception
     * naming the field. Id, country, names, email, picture, premiumUntil, sendLogsUntil,
     * emergencyGatewayId and displayName may be null and are copied as they are.
     */
    @Override // app.base.EntityMapper
    @NotNull
    public UserModel toEntity(@NotNull UserDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        UserModel model = new UserModel();
        model.setRemoteId(dto.getId());
        String language = dto.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "dto.language");
        model.setLanguage(language);
        model.setCountry(dto.getCountry());
        model.setFirstName(dto.getFirstName());
        model.setLastName(dto.getLastName());
        model.setEmail(dto.getEmail());
        Boolean metricUnits = dto.getMetricUnits();
        Intrinsics.checkNotNullExpressionValue(metricUnits, "dto.metricUnits");
        model.setMetricUnits(metricUnits.booleanValue());
        model.setPicture(dto.getPicture());
        // Number.intValue narrows the version, so a value beyond int range would lose its high
        // bits.
        Number version = dto.getVersion();
        Intrinsics.checkNotNullExpressionValue(version, "dto.version");
        model.setVersion(version.intValue());
        model.setPicture(dto.getPicture());
        model.setPremiumUntil(dto.getPremiumUntil());
        model.setSendLogsUntil(dto.getSendLogsUntil());
        model.setEmergencyGatewayId(dto.getEmergencyGatewayId());
        Boolean acceptedMarketingConsent = dto.getAcceptedMarketingConsent();
        Intrinsics.checkNotNullExpressionValue(acceptedMarketingConsent, "dto.acceptedMarketingConsent");
        model.setIsAcceptedMarketingConsent(acceptedMarketingConsent.booleanValue());
        Boolean acceptedPrivacyPolicy = dto.getAcceptedPrivacyPolicy();
        Intrinsics.checkNotNullExpressionValue(acceptedPrivacyPolicy, "dto.acceptedPrivacyPolicy");
        model.setAcceptedPrivacyPolicy(acceptedPrivacyPolicy.booleanValue());
        Boolean acceptedTerms = dto.getAcceptedTerms();
        Intrinsics.checkNotNullExpressionValue(acceptedTerms, "dto.acceptedTerms");
        model.setAcceptedTerms(acceptedTerms.booleanValue());
        Boolean basicCalreTorActive = dto.getBasicCalreTorActive();
        Intrinsics.checkNotNullExpressionValue(basicCalreTorActive, "dto.basicCalreTorActive");
        boolean value = basicCalreTorActive.booleanValue();
        model.setBasicCalreTorActive(value);
        model.setDisplayName(dto.getDisplayName());
        // The injected mapper turns the DTO's VisibilityEnum into the model's visibility type. How
        // it treats any particular constant is decided by that mapper.
        UserVisibilityMapper userVisibilityMapper = this.visibilityMapper;
        UserDTO.VisibilityEnum visibility = dto.getVisibility();
        Intrinsics.checkNotNullExpressionValue(visibility, "dto.visibility");
        model.setVisibility(userVisibilityMapper.toLocal(visibility));
        return model;
    }

    /**
     * Because toEntity finishes before copyInto starts, a DTO missing a required field throws
     * without touching user. The returned object is user itself, not the temporary model.
     */
    @NotNull
    public UserModel updateFromDto(@NotNull UserModel user, @NotNull UserDTO dto) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(dto, "dto");
        return copyInto(user, toEntity(dto));
    }
}
