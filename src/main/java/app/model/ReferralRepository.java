/*
 * Stores referral records through Sugar ORM and maps them to and from ReferralModel. The
 * ModelRepository calls cast to ReferralModel and route to storeReferral, persistReferral and
 * deleteReferral. Both save entry points end in saveReferral, which writes the entity and reads it
 * back by the returned id. findOpen picks one referral whose status is anything other than closed.
 */
package app.model;

import at.dalvinix.entities.Referral;
import at.dalvinix.model.IModel;
import at.dalvinix.model.ReferralModel;
import at.dalvinix.model.mapper.ReferralModelMapper;

import app.repository.ModelRepository;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.model3.GoodieState;

public class ReferralRepository implements ModelRepository
{

    private final static Logger logger = LoggerFactory.getLogger(ReferralRepository.class);

    private final ReferralModelMapper referralMapper;


    public ReferralRepository(
            ReferralModelMapper referralMapper
    )
    {
        super();
        this.referralMapper = referralMapper;
    }

    @NotNull
    @Override
    public IModel save(@NotNull IModel model)
    {
        return storeReferral((ReferralModel) model);
    }

    @Nullable
    @Override
    public Boolean delete(@NotNull IModel model)
    {
        return deleteReferral((ReferralModel) model);
    }

    @NotNull
    @Override
    public List<ReferralModel> findAll()
    {
        // Drains the iterator into a list so all rows are unmapped in one call.
        List<Referral> loaded = new ArrayList<>();
        Iterator<Referral> it = SugarRecord.findAll(Referral.class);
        while (it.hasNext())
        {
            Referral extracted = it.next();
            loaded.add(extracted);
        }
        return referralMapper.unmap(loaded);
    }

    @NotNull
    @Override
    public IModel update(@NotNull IModel model)
    {
        return persistReferral((ReferralModel) model);
    }

    @Nullable
    public Boolean deleteReferral(@NotNull ReferralModel referral)
    {
        return SugarRecord.delete(referralMapper.map(referral));
    }

    public int deleteAll()
    {
        return SugarRecord.deleteAll(Referral.class);
    }

    public ReferralModel findOpen()
    {
        // Fetches every row whose status text differs from the CLOSED name, sorted by
        // REFEREE_COUNT from high to low, and keeps the first; for open referrals with counts 2, 5
        // and 3 the one with 5 is returned. A row with a NULL status fails the <> test in SQL and
        // is not found.
        List<Referral> list =
                SugarRecord.find(Referral.class, "STATUS <> ?", new String[]{GoodieState.CLOSED.name()}, null, "REFEREE_COUNT DESC",
                        null);

        ReferralModel ret = null;
        if (list != null && !list.isEmpty())
        {
            // The log counts every open row, though only one is returned.
            logger.debug("Found " + list.size() + " open referrals");
            ret = referralMapper.unmap(list.get(0));
        }

        return ret;
    }

    @Nullable
    @Override
    public ReferralModel findById(@Nullable Long id)
    {
        Referral ent = SugarRecord.findById(Referral.class, id);
        if (ent != null)
        {
            return referralMapper.unmap(ent);
        }
        else
        {
            return null;
        }
    }

    @Nullable
    @Override
    public ReferralModel findByRemoteId(@Nullable String remoteId)
    {
        // Only the first matching row is returned if several share a remote id.
        List<Referral> list = SugarRecord.find(Referral.class, "REMOTE_ID=?", remoteId);

        ReferralModel referral = null;
        if (!list.isEmpty())
        {
            referral = referralMapper.unmap(list.get(0));
        }

        return referral;
    }

    @NotNull
    public ReferralModel persistReferral(@NotNull ReferralModel referral)
    {
        return saveReferral(referral);
    }

    @NotNull
    public ReferralModel saveReferral(@NotNull ReferralModel referral)
    {
        // Reading back by the new id returns the stored form, including the id set on a first
        // insert.
        Long savedId = SugarRecord.save(referralMapper.map(referral));

        return findById(savedId);
    }

    @NotNull
    public ReferralModel storeReferral(@NotNull ReferralModel referral)
    {
        return saveReferral(referral);
    }

}
