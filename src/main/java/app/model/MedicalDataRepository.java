/*
 * Stores the medical data record together with its languages and three tag kinds (allergy,
 * special, drug), each in its own table and linked by the record's id. The ModelRepository calls
 * cast to MedicalDataModel; both save entry points end in saveMedicalData, which marks the record
 * dirty when it differs from what is stored, writes it, then rewrites all language and tag rows.
 * The code treats the data as a single record: the dirty check and the returned value both use
 * findFirst, and each child table is wiped before new rows are added. deleteAll clears the child
 * tables before the parent table.
 */
package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.Language;
import at.dalvinix.entities.MedicalData;
import at.dalvinix.entities.tags.AllergyTag;
import at.dalvinix.entities.tags.DrugTag;
import at.dalvinix.entities.tags.MedicalDataTagBase;
import at.dalvinix.entities.tags.SpecialTag;
import at.dalvinix.model.IModel;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;

import app.repository.ModelRepository;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalDataRepository implements ModelRepository
{
    private final static Logger logger = LoggerFactory.getLogger(MedicalDataRepository.class);

    private final MedicalDataModelMapper medicalDataMapper;
    private final AllergyTagModelMapper allergyTagMapper;
    private final SpecialTagModelMapper specialTagMapper;
    private final DrugTagModelMapper drugTagMapper;



    public MedicalDataRepository(
            MedicalDataModelMapper medicalDataMapper,
            AllergyTagModelMapper allergyTagMapper,
            SpecialTagModelMapper specialTagMapper,
            DrugTagModelMapper drugTagMapper
    )
    {
        super();
        this.medicalDataMapper = medicalDataMapper;
        this.allergyTagMapper = allergyTagMapper;
        this.specialTagMapper = specialTagMapper;
        this.drugTagMapper = drugTagMapper;
    }

    /**
     * Deletes every Language row, not only those tied to medicalDataId, then inserts one row per
     * name in list order; an empty list leaves the table empty.
     */
    private void replaceLanguages(long medicalDataId, List<String> languageList) {

        SugarRecord.deleteAll(Language.class);
        for(String languageName : languageList)
        {
            Language language = new Language();
            language.setMedicalData(medicalDataId);
            language.setLanguage(languageName);
            language.save();
        }
    }

    /**
     * Same pattern for one tag class: clears the whole table for clazz, then stamps each mapped
     * tag with medicalDataId and saves it.
     */
    private <T extends MedicalDataTagBase> void replaceTags(Class<T> clazz, long medicalDataId, List<T> items) {

        SugarRecord.deleteAll(clazz);
        for (T tag : items) {
            tag.setMedicalData(medicalDataId);
            tag.save();
        }
    }

    @NotNull
    @Override
    public IModel save(@NotNull IModel model)
    {
        return storeMedicalData((MedicalDataModel) model);
    }

    @Nullable
    @Override
    public Boolean delete(@NotNull IModel model)
    {
        return deleteMedicalData((MedicalDataModel) model);
    }

    @NotNull
    @Override
    public List<MedicalDataModel> findAll()
    {
        List<MedicalData> loaded = new ArrayList<>();
        Iterator<MedicalData> it = SugarRecord.findAll(MedicalData.class);
        while (it.hasNext())
        {
            MedicalData extracted = it.next();
            loaded.add(extracted);
        }
        return medicalDataMapper.unmap(loaded);
    }

    @NotNull
    @Override
    public IModel update(@NotNull IModel entity)
    {
        return persistMedicalData((MedicalDataModel) entity);
    }

    @Nullable
    public Boolean deleteMedicalData(@NotNull MedicalDataModel medicalData)
    {
        // Only the parent row is deleted here; language and tag rows stay, unlike in deleteAll.
        return SugarRecord.delete(medicalDataMapper.map(medicalData));
    }

    public int deleteAll()
    {
        // Child tables are cleared first; only the parent row count is returned and the child
        // counts are discarded.
        SugarRecord.deleteAll(AllergyTag.class);
        SugarRecord.deleteAll(DrugTag.class);
        SugarRecord.deleteAll(SpecialTag.class);
        SugarRecord.deleteAll(Language.class);
        return SugarRecord.deleteAll(MedicalData.class);
    }

    @Nullable
    public MedicalDataModel findFirst()
    {
        // first yields null on an empty table, which is passed on to the caller.
        MedicalData first = SugarRecord.first(MedicalData.class);

        if(first == null) {
            return null;
        }

        return medicalDataMapper.unmap(first);
    }

    @Nullable
    @Override
    public MedicalDataModel findById(@Nullable Long id)
    {
        MedicalData ent = SugarRecord.findById(MedicalData.class, id);
        if (ent != null)
        {
            return medicalDataMapper.unmap(ent);
        }
        else
        {
            return null;
        }
    }

    @Nullable
    @Override
    public MedicalDataModel findByRemoteId(@Nullable String remoteId)
    {
        List<MedicalData> list = SugarRecord.find(MedicalData.class, "REMOTE_ID=?", remoteId);

        MedicalDataModel medicalData = null;
        if (!list.isEmpty())
        {
            medicalData = medicalDataMapper.unmap(list.get(0));
        }

        return medicalData;
    }

    @NotNull
    public MedicalDataModel persistMedicalData(@NotNull MedicalDataModel medicalData)
    {
        return saveMedicalData(medicalData);
    }

    @NotNull
    public MedicalDataModel saveMedicalData(@NotNull  MedicalDataModel model)
    {
        MedicalDataModel stored = findFirst();
        // The flag is set only when a stored record exists, differs from the incoming model by
        // equals, was unchanged, and the incoming model is not being deleted. An edited model over
        // an unchanged record becomes isDirty; a model already marked deleted keeps that state.
        if (stored != null && !stored.equals(model) && stored.getSyncState() == RecordSyncState.unchanged && model.getSyncState() != RecordSyncState.deleted)
        {
            model.setSyncState(RecordSyncState.isDirty);
        }

        // The saved id links the child rows written next, so the parent must be saved before them.
        long medicalDataId = SugarRecord.save(medicalDataMapper.map(model));

        // Each replace step wipes its whole table, so the model's lists must hold the full set,
        // not only the changes.
        replaceLanguages(medicalDataId, model.getLanguages());
        replaceTags(AllergyTag.class, medicalDataId, allergyTagMapper.map(model.getAllergies()));
        replaceTags(SpecialTag.class, medicalDataId, specialTagMapper.map(model.getSpecials()));
        replaceTags(DrugTag.class, medicalDataId, drugTagMapper.map(model.getDrugs()));

        // The result is read back through findFirst, not looked up by medicalDataId.
        return findFirst();
    }

    @NotNull
    public MedicalDataModel storeMedicalData(@NotNull MedicalDataModel medicalData)
    {
        return saveMedicalData(medicalData);
    }

}
