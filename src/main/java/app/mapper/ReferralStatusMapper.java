/*
 * Converts a referral's goodie state between the local GoodieState and the referral DTO's status
 * enum, in both directions, by matching constant names. OPEN, SELECT_GOODIE and CLOSED map one to
 * one, so a round trip returns the input.
 */
package app.mapper;

import at.dalvinix.api.dto.ReferralDTO;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.GoodieState;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ReferralStatusMapper {
    @NotNull
    public final ReferralDTO.StatusEnum toDto(@NotNull GoodieState localReferralStatusEnum) {
        ReferralDTO.StatusEnum result;
        switch (localReferralStatusEnum) {
            case OPEN:
                result = ReferralDTO.StatusEnum.OPEN;
                break;
            case SELECT_GOODIE:
                result = ReferralDTO.StatusEnum.SELECT_GOODIE;
                break;
            case CLOSED:
                result = ReferralDTO.StatusEnum.CLOSED;
                break;
            default:
                // Reached only by a GoodieState constant with no case above; it throws rather than
                // choosing a status.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @NotNull
    public final GoodieState toLocal(@NotNull ReferralDTO.StatusEnum statusEnum) {
        GoodieState result;
        switch (statusEnum) {
            case OPEN:
                result = GoodieState.OPEN;
                break;
            case SELECT_GOODIE:
                result = GoodieState.SELECT_GOODIE;
                break;
            case CLOSED:
                result = GoodieState.CLOSED;
                break;
            default:
                // A DTO status with no case fails with EnumNotMappedException holding the status
                // name, not a default state.
                throw new EnumNotMappedException("Unable to unmap ReferralDTO.StatusEnum to LocalReferralStatusEnum!", statusEnum.name());
        }

        return result;
    }
}
