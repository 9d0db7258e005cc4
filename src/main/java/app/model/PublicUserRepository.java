/*
 * Stores public user records through Sugar ORM and maps them to and from PublicUserModel. The
 * ModelRepository calls cast to PublicUserModel and route to storePublicUser, persistPublicUser
 * and deletePublicUser. Both save entry points end in savePublicUser, which writes the entity and
 * reads it back by the returned id. There is no sync-state handling here.
 */
package app.model;

import at.dalvinix.entities.PublicUser;
import at.dalvinix.model.IModel;
import at.dalvinix.model.PublicUserModel;
import at.dalvinix.model.mapper.PublicUserModelMapper;

import app.repository.ModelRepository;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PublicUserRepository implements ModelRepository
{

    private final PublicUserModelMapper publicUserMapper;


    public PublicUserRepository(
            PublicUserModelMapper publicUserMapper
    )
    {
        super();
        this.publicUserMapper = publicUserMapper;
    }


    /**
     * The return type is narrowed to PublicUserModel, which the interface's IModel return allows.
     */
    @NotNull
    @Override
    public PublicUserModel save(@NotNull IModel model)
    {
        return storePublicUser((PublicUserModel) model);
    }

    @Nullable
    @Override
    public Boolean delete(@NotNull IModel model)
    {
        return deletePublicUser((PublicUserModel) model);
    }

    @NotNull
    @Override
    public List<PublicUserModel> findAll()
    {
        // Drains the iterator into a list so all rows are unmapped in one call.
        List<PublicUser> loaded = new ArrayList<>();
        Iterator<PublicUser> it = SugarRecord.findAll(PublicUser.class);
        while (it.hasNext())
        {
            PublicUser extracted = it.next();
            loaded.add(extracted);
        }

        return publicUserMapper.unmap(loaded);
    }

    @NotNull
    @Override
    public IModel update(@NotNull IModel model)
    {
        return persistPublicUser((PublicUserModel) model);
    }

    @Nullable
    public Boolean deletePublicUser(@NotNull PublicUserModel publicUser)
    {
        // Deletes by the mapped entity, so the model must carry the id of the row to remove.
        return SugarRecord.delete(publicUserMapper.map(publicUser));
    }

    public int deleteAll()
    {
        return SugarRecord.deleteAll(PublicUser.class);
    }

    @Nullable
    @Override
    public PublicUserModel findById(@Nullable Long id)
    {
        PublicUser ent = SugarRecord.findById(PublicUser.class, id);
        if (ent != null)
        {
            return publicUserMapper.unmap(ent);
        }
        else
        {
            return null;
        }
    }

    @Nullable
    @Override
    public PublicUserModel findByRemoteId(@Nullable String remoteId)
    {
        // Only the first matching row is returned if several share a remote id.
        List<PublicUser> list = SugarRecord.find(PublicUser.class, "REMOTE_ID=?", remoteId);

        PublicUserModel publicUser = null;
        if (!list.isEmpty())
        {
            publicUser = publicUserMapper.unmap(list.get(0));
        }

        return publicUser;
    }

    @NotNull
    public PublicUserModel persistPublicUser(@NotNull PublicUserModel publicUser)
    {
        return savePublicUser(publicUser);
    }

    @NotNull
    public PublicUserModel savePublicUser(@NotNull PublicUserModel publicUser)
    {
        // Reading back by the new id returns the stored form, including the id set on a first
        // insert.
        Long savedId = SugarRecord.save(publicUserMapper.map(publicUser));

        return findById(savedId);
    }

    @NotNull
    public PublicUserModel storePublicUser(@NotNull PublicUserModel publicUser)
    {
        return savePublicUser(publicUser);
    }

}
