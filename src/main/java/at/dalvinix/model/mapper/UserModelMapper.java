/*
 * Copies a user account between UserModel and the User entity, field for field in both directions.
 * The fields are identity and sync state, profile data, language and unit preference, the premium
 * and log-sending dates, the emergency gateway id, the consent flags, visibility and display name.
 * map and unmap list the same fields in the same order, which makes a missing counterpart easy to
 * spot when a field is added.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.User;
import at.dalvinix.model.UserModel;

public class UserModelMapper extends BaseModelMapper<UserModel, User> {

    @Override
    public User map(UserModel dto) {
        // The dto must be non-null; a null argument throws at the first getter call.
        User entity = new User();
        entity.setId(dto.getId());
        entity.setRemoteId(dto.getRemoteId());
        entity.setVersion(dto.getVersion());
        entity.setSyncState(dto.getSyncState());
        entity.setLanguage(dto.getLanguage());
        entity.setCountry(dto.getCountry());
        entity.setFirstName(dto.getFirstName());
        entity.setLastName(dto.getLastName());
        entity.setEmail(dto.getEmail());
        // Boolean flags are read through is-prefixed getters on both sides.
        entity.setMetricUnits(dto.isMetricUnits());
        entity.setPicture(dto.getPicture());
        entity.setPremiumUntil(dto.getPremiumUntil());
        entity.setSendLogsUntil(dto.getSendLogsUntil());
        entity.setEmergencyGatewayId(dto.getEmergencyGatewayId());
        entity.setLocalImageUrl(dto.getLocalImageUrl());
        // The marketing-consent accessors are named differently on each side. The model uses
        // getIsAcceptedMarketingConsent and setIsAcceptedMarketingConsent, while the entity uses
        // setAcceptedMarketingConsent and isAcceptedMarketingConsent, so this line and its twin in
        // unmap pair them by hand.
        entity.setAcceptedMarketingConsent(dto.getIsAcceptedMarketingConsent());
        entity.setAcceptedPrivacyPolicy(dto.isAcceptedPrivacyPolicy());
        entity.setAcceptedTerms(dto.isAcceptedTerms());
        entity.setBasicCalreTorActive(dto.isBasicCalreTorActive());
        entity.setDisplayName(dto.getDisplayName());
        entity.setVisibility(dto.getVisibility());
        return entity;
    }

    @Override
    public UserModel unmap(User entity) {
        UserModel dto = new UserModel();
        dto.setId(entity.getId());
        dto.setRemoteId(entity.getRemoteId());
        dto.setVersion(entity.getVersion());
        dto.setSyncState(entity.getSyncState());
        dto.setLanguage(entity.getLanguage());
        dto.setCountry(entity.getCountry());
        dto.setFirstName(entity.getFirstName());
        dto.setLastName(entity.getLastName());
        dto.setEmail(entity.getEmail());
        dto.setMetricUnits(entity.isMetricUnits());
        dto.setPicture(entity.getPicture());
        dto.setPremiumUntil(entity.getPremiumUntil());
        dto.setSendLogsUntil(entity.getSendLogsUntil());
        dto.setEmergencyGatewayId(entity.getEmergencyGatewayId());
        dto.setLocalImageUrl(entity.getLocalImageUrl());
        dto.setIsAcceptedMarketingConsent(entity.isAcceptedMarketingConsent());
        dto.setAcceptedPrivacyPolicy(entity.isAcceptedPrivacyPolicy());
        dto.setAcceptedTerms(entity.isAcceptedTerms());
        dto.setBasicCalreTorActive(entity.isBasicCalreTorActive());
        dto.setDisplayName(entity.getDisplayName());
        dto.setVisibility(entity.getVisibility());
        return dto;
    }
}
