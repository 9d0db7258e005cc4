/*
 * Two tests. The first maps a full MedicalDataDTO, persists it, and reads it back by remote id,
 * checking the plain fields, the enums, the language list and all three tag lists in order; it
 * then deletes the data and findFirst returns null. The second checks that clone() on a stored
 * model gives a copy that is equal to it but independent of it.
 */
package app.model;

import android.app.Application;

import app.mapper2.MedicalDataMapper;
import app.model3.BloodGroup;
import app.model3.DiabetesType;
import app.model3.Gender;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.api.dto.TagDTO;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;
import at.dalvinix.model.tags.TagModel;

import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Medical data from the server, with its tag lists and languages, is stored through Sugar (the
 * tags and languages as rows of their own) and read back as the model the medical data screen
 * binds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicalDataRepositoryTest {

    /**
     * The three tag mappers are shared by the model mapper and the repository. Note the different
     * argument order: the model mapper takes allergy, drug, special, while the repository takes
     * allergy, special, drug.
     */
    private final AllergyTagModelMapper allergyTagModelMapper = new AllergyTagModelMapper();
    private final DrugTagModelMapper drugTagModelMapper = new DrugTagModelMapper();
    private final SpecialTagModelMapper specialTagModelMapper = new SpecialTagModelMapper();
    private final MedicalDataRepository repository = new MedicalDataRepository(
            new MedicalDataModelMapper(allergyTagModelMapper, drugTagModelMapper, specialTagModelMapper),
            allergyTagModelMapper, specialTagModelMapper, drugTagModelMapper);

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    /**
     * Builds one TagDTO per name with only its name set, in the order given. No names gives an
     * empty list.
     */
    private static List<TagDTO> tags(String... names) {
        List<TagDTO> tags = new ArrayList<>();
        for (String name : names) {
            TagDTO tag = new TagDTO();
            tag.setName(name);
            tags.add(tag);
        }
        return tags;
    }

    /**
     * Collects the tag names in list order, so tag lists can be compared as plain string lists.
     */
    private static List<String> names(List<? extends TagModel> tags) {
        List<String> names = new ArrayList<>();
        for (TagModel tag : tags) {
            names.add(tag.getName());
        }
        return names;
    }

    @Test
    public void storesReadsBackAndDeletesTheMedicalData() {
        MedicalDataDTO dto = new MedicalDataDTO();
        dto.setId("m-1");
        dto.setBirthday(86400000L);
        dto.setBleeder(false);
        dto.setOrganDonor(true);
        dto.setBloodGroup(MedicalDataDTO.BloodGroupEnum.A_POSITIVE);
        dto.setDiabetes(MedicalDataDTO.DiabetesEnum.TYPE_1);
        dto.setGender(MedicalDataDTO.GenderEnum.FEMALE);
        dto.setHeight(172.5);
        dto.setWeight(64.0);
        dto.setLanguage(new ArrayList<>(Arrays.asList("de", "en")));
        dto.setAllergies(tags("pollen", "penicillin"));
        dto.setDrugs(tags("insulin"));
        dto.setSpecials(tags("contact lenses"));

        // The DTO is mapped with toEntity before persisting. The read below goes by the DTO's id,
        // "m-1".
        repository.persistMedicalData(new MedicalDataMapper().toEntity(dto));

        MedicalDataModel read = repository.findByRemoteId("m-1");
        assertNotNull(read);
        assertEquals(Long.valueOf(86400000L), read.getBirthday());
        assertEquals(Boolean.FALSE, read.getBleeder());
        assertEquals(Boolean.TRUE, read.getOrganDonor());
        assertEquals(BloodGroup.A_POSITIVE, read.getBloodGroup());
        assertEquals(DiabetesType.TYPE_1, read.getDiabetes());
        assertEquals(Gender.FEMALE, read.getGender());
        assertEquals(Double.valueOf(172.5), read.getHeight());
        assertEquals(Double.valueOf(64.0), read.getWeight());
        // The languages come back in their stored order, "de" then "en".
        assertEquals(Arrays.asList("de", "en"), read.getLanguages());
        // Tag order is kept as well: "pollen" before "penicillin".
        assertEquals(Arrays.asList("pollen", "penicillin"), names(read.getAllergies()));
        assertEquals(Arrays.asList("insulin"), names(read.getDrugs()));
        assertEquals(Arrays.asList("contact lenses"), names(read.getSpecials()));

        assertTrue(repository.deleteMedicalData(read));
        // A null findFirst shows that no medical data row remains.
        assertNull(repository.findFirst());
    }

    @Test
    public void theSnapshotTheSyncTakesBeforeAMergeIsAnIndependentCopy() throws Exception {
        MedicalDataDTO dto = new MedicalDataDTO();
        dto.setId("m-2");
        dto.setLanguage(new ArrayList<>(Arrays.asList("de")));
        dto.setAllergies(tags("pollen"));
        dto.setBloodGroup(MedicalDataDTO.BloodGroupEnum.B_NEGATIVE);
        // Only a few fields are set here. persistMedicalData returns the stored model, which is
        // cloned next.
        MedicalDataModel stored = repository.persistMedicalData(new MedicalDataMapper().toEntity(dto));

        // clone() returns Object, so the cast is needed. The copy must start out equal to the
        // stored model.
        MedicalDataModel snapshot = (MedicalDataModel) stored.clone();
        assertEquals(stored, snapshot);

        // Renaming the original's first allergy to "nuts" and adding "en" must leave the snapshot
        // at ["pollen"] and ["de"]. This fails if the clone shares the tag objects or the language
        // list with the original.
        stored.getAllergies().get(0).setName("nuts");
        stored.getLanguages().add("en");
        assertEquals(Arrays.asList("pollen"), names(snapshot.getAllergies()));
        assertEquals(Arrays.asList("de"), snapshot.getLanguages());
        // After these changes the two models must differ, which shows that equals compares the
        // contents of those lists.
        assertTrue(!snapshot.equals(stored));
    }
}
