/*
 * Converts referrals between ReferralModel and ReferralDTO and copies referral data between
 * models. Status is translated by the ReferralStatusMapper given to the constructor. Id/remoteId,
 * version and referee count pass across unchanged in both directions.
 */
package app.mapper2;

import at.dalvinix.api.dto.ReferralDTO;
import at.dalvinix.model.ReferralModel;

import app.base.EntityMapper;
import app.mapper.ReferralStatusMapper;

public class ReferralMapper extends EntityMapper<ReferralModel, ReferralDTO> {

    private final ReferralStatusMapper statusMapper;

    public ReferralMapper(ReferralStatusMapper statusMapper) {
        this.statusMapper = statusMapper;
    }

    @Override
    public ReferralDTO toDto(ReferralModel model) {

        ReferralDTO dto = new ReferralDTO();
        dto.setId(model.getRemoteId());
        dto.setStatus(statusMapper.toDto(model.getStatus()));
        dto.setVersion(model.getVersion());
        dto.setRefereeCount(model.getRefereeCount());

        return dto;
    }

    /**
     * Copies referee count and status first, then lets copyBaseFields handle remoteId and version.
     * Its return value, referral1 itself, is returned.
     */
    public ReferralModel copyInto(ReferralModel referral1, ReferralModel referral2) {
        referral1.setRefereeCount(referral2.getRefereeCount());
        referral1.setStatus(referral2.getStatus());
        return copyBaseFields(referral1, referral2);
    }

    /**
     * Can be called alone to refresh only identity and version, leaving referral1's referee count
     * and status as they were.
     */
    public ReferralModel copyBaseFields(ReferralModel referral1, ReferralModel referral2) {
        referral1.setRemoteId(referral2.getRemoteId());
        referral1.setVersion(referral2.getVersion());
        return referral1;
    }

    @Override
    public ReferralModel toEntity(ReferralDTO dto) {

        ReferralModel model = new ReferralModel();

        model.setRemoteId(dto.getId());
        model.setStatus(statusMapper.toLocal(dto.getStatus()));
        model.setVersion(dto.getVersion());
        model.setRefereeCount(dto.getRefereeCount());

        return model;
    }
}
