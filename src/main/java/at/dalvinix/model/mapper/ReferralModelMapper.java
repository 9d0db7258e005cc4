/*
 * Copies a referral between ReferralModel and the Referral entity: the id, remote id, version and
 * sync state, plus the referee count and status. map and unmap set the same six fields.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.Referral;
import at.dalvinix.model.ReferralModel;

public class ReferralModelMapper extends BaseModelMapper<ReferralModel, Referral> {

    @Override
    public Referral map(ReferralModel dto) {
        // There is no null guard, so a null dto throws when its id is read.
        Referral entity = new Referral();
        entity.setId(dto.getId());
        entity.setRemoteId(dto.getRemoteId());
        entity.setVersion(dto.getVersion());
        entity.setSyncState(dto.getSyncState());
        entity.setRefereeCount(dto.getRefereeCount());
        entity.setStatus(dto.getStatus());
        return entity;
    }

    @Override
    public ReferralModel unmap(Referral entity) {
        ReferralModel dto = new ReferralModel();
        dto.setId(entity.getId());
        dto.setRemoteId(entity.getRemoteId());
        dto.setVersion(entity.getVersion());
        dto.setSyncState(entity.getSyncState());
        dto.setRefereeCount(entity.getRefereeCount());
        dto.setStatus(entity.getStatus());
        return dto;
    }
}
