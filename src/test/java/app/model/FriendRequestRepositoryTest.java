/*
 * Stores one friend request in the Sugar database that Robolectric provides and reads it back,
 * checking that the user type, the status and the user's fields survive the round trip. The
 * request's user is saved first through PublicUserRepository, and the stored user is put back on
 * the request before saveAll, so the request refers to a stored user row. Deleting the request
 * then leaves findAll empty. Sugar is opened before each test and terminated after it.
 */
package app.model;

import android.app.Application;

import app.mapper.FriendRequestStatusEnumMapper;
import app.mapper.FriendRequestUserTypeEnumMapper;
import app.mapper2.FriendRequestMapper;
import app.mapper2.PublicUserMapper;
import app.model3.RequestStatus;
import app.model3.ShareRole;
import at.dalvinix.api.dto.FriendRequestDTO;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.model.FriendRequestModel;
import at.dalvinix.model.mapper.FriendRequestModelMapper;
import at.dalvinix.model.mapper.PublicUserModelMapper;

import com.orm.SugarContext;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A friend request from the server is stored the way the friend request sync stores it (its user
 * first, then the request pointing at the stored user) and read back as the model the friends
 * screen lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendRequestRepositoryTest {

    /**
     * One PublicUserModelMapper instance is shared by the user repository and the friend request
     * model mapper, so the user is mapped the same way on both sides.
     */
    private final PublicUserModelMapper publicUserModelMapper = new PublicUserModelMapper();
    private final PublicUserRepository publicUserRepository = new PublicUserRepository(publicUserModelMapper);
    private final FriendRequestRepository repository =
            new FriendRequestRepository(new FriendRequestModelMapper(publicUserModelMapper));
    private final FriendRequestMapper friendRequestMapper = new FriendRequestMapper(new PublicUserMapper(),
            new FriendRequestUserTypeEnumMapper(), new FriendRequestStatusEnumMapper());

    @Before
    public void openDatabase() {
        // Sugar must be initialised before any repository call, because each store and read below
        // goes through it.
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        // Terminating the context after each test makes the next test start with a fresh init.
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackAndDeletesAFriendRequest() {
        PublicUserDTO user = new PublicUserDTO();
        user.setId("p-7");
        user.setVersion(1);
        user.setFirstName("Bob");
        user.setLastName("Biker");
        user.setDisplayName("bob");
        user.setCountry("DE");
        user.setPicture("https://pictures.invalid/bob.png");
        FriendRequestDTO dto = new FriendRequestDTO();
        dto.setUser(user);
        dto.setUserType(FriendRequestDTO.UserTypeEnum.REQUESTER);
        dto.setStatus(FriendRequestDTO.StatusEnum.SENT);

        // The mapper turns the DTO's enums into the model's own enums: the asserts below expect
        // REQUESTER to become ShareRole.REQUESTER and SENT to become RequestStatus.SENT.
        FriendRequestModel request = friendRequestMapper.toModel(dto);
        // The unsaved user is replaced by the stored one that save returns, so the request saved
        // next points at a persisted user row.
        request.setUser(publicUserRepository.save(request.getUser()));
        repository.saveAll(Collections.singletonList(request));

        List<FriendRequestModel> read = repository.findLocal();
        assertEquals(1, read.size());
        FriendRequestModel stored = read.get(0);
        assertEquals(ShareRole.REQUESTER, stored.getUserType());
        assertEquals(RequestStatus.SENT, stored.getStatus());
        assertEquals("p-7", stored.getUser().getRemoteId());
        // The full name joins the first and last name with a space: "Bob" and "Biker" give "Bob
        // Biker".
        assertEquals("Bob Biker", stored.getUser().getFullName());
        assertEquals("bob", stored.getUser().getDisplayName());
        assertEquals("DE", stored.getUser().getCountry());
        assertEquals("https://pictures.invalid/bob.png", stored.getUser().getPicture());

        // delete must report success, and the empty findAll afterwards shows that no request row
        // is left.
        assertTrue(repository.delete(stored));
        assertTrue(repository.findAll().isEmpty());
    }
}
