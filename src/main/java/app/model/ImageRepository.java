/*
 * Stores image records through Sugar ORM and keeps, for each saved image, an object reference of
 * kind IMAGE that pairs its local id with its remote id. The ModelRepository calls save, update
 * and delete cast their argument to ImageModel and route to storeImage, persistImage and
 * deleteImage. Both save paths end in saveWithReference, which writes the row, reloads it, then
 * creates or updates the reference. Deletion has two forms: markDeleted only flags the row with
 * the deleted sync state, while deleteImage removes the local file, the reference and the row.
 * findLocal and findByReference skip flagged rows; findAll and findByRemoteId do not.
 */
package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.Image;
import at.dalvinix.model.IModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.ObjectReferenceModel;
import at.dalvinix.model.mapper.ImageModelMapper;

import app.model3.ImageKind;
import app.repository.ModelRepository;

import com.orm.SugarRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageRepository implements ModelRepository
{

    private final static Logger logger = LoggerFactory.getLogger(ImageRepository.class);

    /**
     * Converts between ImageModel and the Image entity; map goes to the entity, unmap goes back to
     * the model.
     */
    private final ImageModelMapper imageMapper;
    /**
     * Holds the local-to-remote id links that saveWithReference keeps in step and deleteImage
     * removes.
     */
    private final ObjectReferenceRepository objectReferenceRepository;


    public ImageRepository(ImageModelMapper imageMapper,
                           ObjectReferenceRepository objectReferenceRepository)
    {
        super();

        this.imageMapper = imageMapper;
        this.objectReferenceRepository = objectReferenceRepository;
    }

    @NotNull
    @Override
    public IModel save(@NotNull IModel model)
    {
        // A model that is not an ImageModel fails here with a ClassCastException.
        return storeImage((ImageModel) model);
    }

    @Nullable
    @Override
    public Boolean delete(@NotNull IModel model)
    {
        return deleteImage((ImageModel) model);
    }

    @Override
    public List<ImageModel> findAll()
    {
        // Drains the library iterator into a list so the mapper converts every row in one call;
        // rows flagged deleted are included.
        List<Image> loaded = new ArrayList<>();
        Iterator<Image> it = SugarRecord.findAll(Image.class);
        while (it.hasNext())
        {
            Image extracted = it.next();
            loaded.add(extracted);
        }
        return imageMapper.unmap(loaded);
    }

    @NotNull
    @Override
    public IModel update(@NotNull IModel model)
    {
        return persistImage((ImageModel) model);
    }

    @Nullable
    public Boolean deleteImage(@NotNull ImageModel model)
    {
        // Delete local image
        if (model.getLocalOriginalImageUrl() != null)
        {
            // The stored value is used as a file path; a missing file is skipped, and the result
            // of the file delete is not checked.
            File imageFile = new File(model.getLocalOriginalImageUrl());
            if (imageFile.exists())
            {
                //noinspection ResultOfMethodCallIgnored
                imageFile.delete();
            }
        }

        // Delete related reference
        ObjectReferenceModel reference = objectReferenceRepository.findByLocalIdAndType(model.getId(), ImageKind.IMAGE);
        // The lookup yields null when the image has no reference; delete then returns false
        // without touching the database, and the image row is still removed.
        objectReferenceRepository.delete(reference);

        // The returned value reflects only the row delete, not the file or reference steps.
        return SugarRecord.delete(imageMapper.map(model));
    }

    public int deleteAll()
    {
        return SugarRecord.deleteAll(Image.class);
    }

    public ImageModel findByReference(ObjectReferenceModel reference)
    {
        if (reference == null)
        {
            return null;
        }

        // Matches the reference's local id against the image primary key. The IS NULL branch is
        // needed because in SQL a NULL state compared with <> is not true, so rows that never got
        // a state would otherwise be dropped.
        List<Image> imageList =
                SugarRecord.find(Image.class, "ID=? AND (SYNC_STATE IS NULL OR SYNC_STATE <> ?)", String.valueOf(reference.getLocalId()), RecordSyncState.deleted.name());

        ImageModel image = null;
        if (imageList != null && !imageList.isEmpty())
        {
            image = imageMapper.unmap(imageList.get(0));
        }

        return image;
    }

    @Override
    public ImageModel findById(Long id)
    {
        Image ent = SugarRecord.findById(Image.class, id);
        if (ent != null)
        {
            return imageMapper.unmap(ent);
        }
        else
        {
            return null;
        }
    }

    @Nullable
    @Override
    public ImageModel findByRemoteId(@Nullable String remoteId)
    {
        List<Image> imageList = SugarRecord.find(Image.class, "REMOTE_ID=?", remoteId);

        ImageModel image = null;
        if (!imageList.isEmpty())
        {
            image = imageMapper.unmap(imageList.get(0));
        }

        return image;
    }

    @NotNull
    public ImageModel persistImage(@NotNull ImageModel model)
    {
        return saveWithReference(model);
    }

    public List<ImageModel> findLocal()
    {
        // Uses the same deleted filter as findByReference, so rows with no state still count as
        // local.
        List<Image> localImages =
                SugarRecord.find(Image.class, "SYNC_STATE IS NULL OR SYNC_STATE <> ?", RecordSyncState.deleted.name());

        logger.debug("Found " + localImages.size() + " local images.");

        return imageMapper.unmap(localImages);
    }

    public void markDeleted(@NotNull ImageModel image)
    {
        // Soft delete: the row stays and only its state changes, so findLocal and findByReference
        // stop returning it while findAll still does.
        image.setSyncState(RecordSyncState.deleted);
        SugarRecord.save(imageMapper.map(image));
    }

    public ImageModel saveWithReference(@NotNull ImageModel model)
    {
        Image unmapped = imageMapper.map(model);
        Long savedId = SugarRecord.save(unmapped);

        // Reloading by the id the library returns gives the caller the stored form, including the
        // id assigned on a first insert.
        ImageModel savedImage = findById(savedId);
        ObjectReferenceModel existingReference =
                objectReferenceRepository.findByLocalIdAndType(savedImage.getId(), ImageKind.IMAGE);

        // Create the object reference or bring its remote id up to date
        if (existingReference == null)
        {
            // A new image gets a reference built from the reloaded id and remote id; an existing
            // reference only has its remote id overwritten, so a remote id that changed since the
            // last save is carried over.
            ObjectReferenceModel reference = new ObjectReferenceModel();
            reference.setType(ImageKind.IMAGE);
            reference.setLocalId(savedImage.getId());
            reference.setRemoteId(savedImage.getRemoteId());
            objectReferenceRepository.save(reference);
        }
        else
        {
            existingReference.setRemoteId(savedImage.getRemoteId());
            objectReferenceRepository.save(existingReference);
        }

        return savedImage;
    }

    @NotNull
    public ImageModel storeImage(@NotNull ImageModel model)
    {
        return saveWithReference(model);
    }

}
